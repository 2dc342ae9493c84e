/*
 * Keeps call counts and times for each service provider, keyed by the provider's name, and renders
 * them as an HTML table. Both register methods fetch or create the provider's entry, then raise
 * its success or failure count and add the time, all while holding the lock on the map. Printing
 * takes the same lock, so a row never shows an update that is only half done. Rows come out sorted
 * by name because the map is a TreeMap.
 */
package MITI.mimbagent;

import MITI.server.services.common.LogEvent;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;

import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

/**
 * Counts the calls served by each service provider, with their execution times, and prints them
 * as HTML.
 */
public class ExecutionStatistics {

	/** The calls of one provider. */
	private static class ProviderCalls {
		int successCount;
		int failureCount;
		long totalTime;
		long maxTime;
	}

	/**
	 * Also serves as the lock for every read and write of the counters, since the ProviderCalls
	 * fields have no locking of their own.
	 */
	private final Map<String, ProviderCalls> calls = new TreeMap<String, ProviderCalls>();

	public void registerSuccessCall(ServiceProvider provider, HttpServletRequest request, long executionTime) {
		synchronized (calls) {
			ProviderCalls pc = get(provider);
			pc.successCount++;
			add(pc, executionTime);
		}
	}

	public void registerFailedCall(ServiceProvider provider, HttpServletRequest request, long executionTime) {
		synchronized (calls) {
			ProviderCalls pc = get(provider);
			pc.failureCount++;
			add(pc, executionTime);
		}
	}

	/**
	 * Must be called with the lock on calls held. Two providers that return the same name share
	 * one row.
	 */
	private ProviderCalls get(ServiceProvider provider) {
		ProviderCalls pc = calls.get(provider.getName());
		if (pc == null)
			calls.put(provider.getName(), pc = new ProviderCalls());
		return pc;
	}

	/**
	 * maxTime starts at 0, so the first call of a provider always sets it unless that call took 0
	 * ms or less.
	 */
	private static void add(ProviderCalls pc, long executionTime) {
		pc.totalTime += executionTime;
		if (executionTime > pc.maxTime)
			pc.maxTime = executionTime;
	}

	public void printHtmlStatistics(PrintWriter writer) {
		writer.println("<h3>Service calls:</h3>");
		writer.println("<p>Last request: " + LogEvent.formatLogEventTime(ServiceProviderEnvironment.getLastRequestTime()) + "</p>");
		writer.println("<table border='1'><tr><td><b>Service provider</b></td><td><b>Successful calls</b></td>"
				+ "<td><b>Failed calls</b></td><td><b>Average time (ms)</b></td><td><b>Longest time (ms)</b></td></tr>");
		synchronized (calls) {
			for (Map.Entry<String, ProviderCalls> e : calls.entrySet()) {
				ProviderCalls pc = e.getValue();
				// The average uses integer division, for example 250 ms over 3 calls prints 83. A
				// row has at least one call once it is registered, so the zero check only guards
				// the division.
				int count = pc.successCount + pc.failureCount;
				writer.println("<tr><td>" + e.getKey() + "</td><td>" + pc.successCount + "</td><td>" + pc.failureCount
						+ "</td><td>" + (count == 0 ? 0 : pc.totalTime / count) + "</td><td>" + pc.maxTime + "</td></tr>");
			}
		}
		writer.println("</table>");
	}
}
