package MITI.bridges.Talend.Import;

import MITI.messages.MIRTalend.MBI_TALEND;

import java.util.Map;
import java.util.TreeMap;

/**
 * Counts the components of the kinds whose conversion is partial (custom code, extracted fields),
 * to tell at the end of an import how many of each were met.
 */
public class LoaderLog
{
	private static LoaderLog instance;

	private final Map<String, Integer> components = new TreeMap<String, Integer>();

	private LoaderLog()
	{
	}

	public static synchronized LoaderLog getInstance()
	{
		if (instance == null)
			instance = new LoaderLog();
		return instance;
	}

	public synchronized void LogComponent(String componentName)
	{
		components.merge(componentName, 1, Integer::sum);
	}

	/** Logs the count of each kind met, and starts counting again. */
	public synchronized void logSummary()
	{
		for (Map.Entry<String, Integer> entry : components.entrySet())
			MBI_TALEND.DBG.log(entry.getValue() + " component(s) " + entry.getKey());
		components.clear();
	}
}
