/*
 * Passes request messages from local callers to named remote agents and carries their responses
 * back, with all state shared through three static maps. Each map is locked by synchronizing on
 * the map itself. A caller of the static sendRequest queues a RequestMessage under the agent name
 * and blocks on responseQueue until a response with the same id arrives. An agent polls
 * waitForRequest, which also renews its activity deadline, and replies through sendResponse. A
 * daemon tracker thread, started by the constructor and interrupted by deinit, drops agents whose
 * deadline has passed and wakes blocked threads.
 */
package MITI.server.services.remoterequest.impl;

import MITI.messages.MIRRemoteRequestImpl.RREQ;
import MITI.server.services.remoterequest.RemoteRequest;
import MITI.server.services.remoterequest.RemoteRequestException;
import MITI.server.services.remoterequest.RequestMessage;
import MITI.server.services.remoterequest.ResponseMessage;
import MITI.sf.client.axis.gen.OEMLicenseToken;
import MITI.util.XmlUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Element;

// *********************************************************************************************************************************
public class RemoteRequestImpl extends RemoteRequest
// *********************************************************************************************************************************
{

	/**
	 * Define the maximum time a server can be silent (i.e. not call waitForRequest) before agent is marked as offline
	 */
	private final static long REMOTE_SERVER_MAX_SILENT_TIME = 1000 * 30;

	/**
	 * Shared by all agents and only incremented under the requestQueue lock, so ids are unique and
	 * increasing; because the per-agent TreeMap is keyed by id, its first key is the oldest
	 * pending request.
	 */
	private static long nextRequestId = 1; 
	private static TreeMap<String,TreeMap<Long,RequestMessage>> requestQueue = new TreeMap<String,TreeMap<Long,RequestMessage>>();
	private static TreeMap<String,TreeMap<Long,ResponseMessage>> responseQueue = new TreeMap<String,TreeMap<Long,ResponseMessage>>();
	/**
	 * Holds a deadline rather than a past time: the end of the agent's latest poll plus 30
	 * seconds, so waitForRequest(name, 60) at t=0 keeps the agent active until t=90s.
	 */
	private static Map<String, Long> lastServerActiveTime = new TreeMap<String, Long>();
	private Thread agentTrackerThread = null;

	// *******************************************************************************************************************
	public RemoteRequestImpl()
	// *******************************************************************************************************************
	{
		// The maps are static, so every instance starts its own tracker thread over the same
		// shared state.
		RemoteAgentTracker agentTracker = new RemoteAgentTracker();

		// Being a daemon, the tracker does not keep the JVM alive; it stops only through deinit's
		// interrupt.
		agentTrackerThread = new Thread(agentTracker, "Remote MIMB Agent Tracker");
		agentTrackerThread.setDaemon(true);
		agentTrackerThread.start();
	}

	// *******************************************************************************************************************
	public void deinit()
	// *******************************************************************************************************************
	{
		// The interrupt makes the tracker's wait throw InterruptedException, which ends its loop.
		if ( agentTrackerThread != null &&  ! agentTrackerThread.isInterrupted() )
			agentTrackerThread.interrupt();
	}

	/**
	 * The class used by agent tracker thread to detect that agents are offline
	 *
	 */
	private class RemoteAgentTracker implements Runnable
	{
		// *******************************************************************************************************************
		public void run()
		// *******************************************************************************************************************
		{
			while (true)
			{
				try
				{
					ArrayList<String> deadAgentsList = new ArrayList<String>();
					// Starts one full silent period ahead and is then lowered to the earliest
					// deadline that has not yet expired, so the tracker wakes just after the next
					// agent could go stale.
					long nextCheck = System.currentTimeMillis() + REMOTE_SERVER_MAX_SILENT_TIME;
						
					synchronized ( lastServerActiveTime )
					{
						Iterator<String> iter = lastServerActiveTime.keySet().iterator();
						while ( iter.hasNext() )
						{
							String id = iter.next();
							Long timeoutValue = lastServerActiveTime.get(id);
									
							// For example, with deadlines of 10s and 50s and a current time of
							// 20s, the first agent is collected as dead and nextCheck becomes 50s.
							if ( timeoutValue < System.currentTimeMillis() )
								deadAgentsList.add(id);
							else
								if ( timeoutValue < nextCheck )
									nextCheck = timeoutValue;
						}
					}
							
					Iterator<String> iter = deadAgentsList.iterator();
					while ( iter.hasNext() )
					{
						String id = iter.next();
						synchronized ( lastServerActiveTime )
						{
							// Rechecks under the lock because the agent may have polled again
							// after the snapshot; if so it keeps its entry and queues.
							if ( lastServerActiveTime.get(id) > System.currentTimeMillis() )
								continue;
							lastServerActiveTime.remove(id);
						}

						synchronized ( requestQueue )
						{
							// Any requests still queued for the dead agent are discarded; the
							// notify wakes a blocked thread so it can recheck its state.
							requestQueue.remove(id);
							requestQueue.notify();
						}
						synchronized ( responseQueue )
						{
							// Waking a sendRequest caller lets it see the agent is inactive and
							// throw the offline error instead of waiting out its two hours.
							responseQueue.remove(id);
							responseQueue.notify();
						}
					}
									
					synchronized ( lastServerActiveTime )
					{
						// The +1 keeps the timeout from being zero, which would make wait block
						// indefinitely; waitForRequest's notify cuts this wait short so nextCheck
						// is recomputed.
						lastServerActiveTime.wait(nextCheck - System.currentTimeMillis() + 1);
					}
				}
				catch (InterruptedException e)
				{
					break;
				}
				catch (Throwable e)
				{
					// Errors other than interruption are logged and the tracker keeps running.
					RREQ.ERR_GENERAL_ERROR.log(e,e.getMessage());
				}
			}
		}
	};

	// *******************************************************************************************************************
	public RequestMessage waitForRequest(String serverName, int time) throws RemoteRequestException
	// *******************************************************************************************************************
	{
		// time is in seconds.
		long endTime = System.currentTimeMillis() + ( time * 1000L );

		synchronized ( lastServerActiveTime )
		{
			// The deadline extends 30 seconds past the end of this poll, so an agent that polls
			// again promptly never appears offline.
			lastServerActiveTime.put(serverName, endTime + REMOTE_SERVER_MAX_SILENT_TIME);
			// Wakes the tracker so it recomputes its next check with the new deadline.
			lastServerActiveTime.notify();
		}

		// wait for up to "time" seconds
		while ( System.currentTimeMillis() < endTime )
		{
			synchronized (requestQueue)
			{
				TreeMap<Long,RequestMessage> tm = requestQueue.get(serverName);

				// is there a request to return immediately?
				if ( tm != null && tm.size() > 0 )
				{
					// The lowest key is the oldest request, so requests are handed out in order of
					// creation.
					Iterator<Long> iter = tm.keySet().iterator();
					if ( iter.hasNext() )
						return tm.remove(iter.next());
				}
				try
				{
					// The wait releases the lock and lasts at most the remaining poll time; the
					// loop condition keeps that value positive when checked.
					requestQueue.wait(endTime - System.currentTimeMillis());
				}
				catch (InterruptedException e)
				{
					// interrupted while waiting: no request is returned
					return null;
				}
			}
		}
		
		// no request found
		return null;
	}

	// *******************************************************************************************************************
	public void sendResponse(String serverName, ResponseMessage response) throws RemoteRequestException
	// *******************************************************************************************************************
	{
		synchronized (responseQueue)
		{
			// The per-agent map is created on first use; responses are keyed by the id of the
			// request they answer.
			TreeMap<Long,ResponseMessage> tm = responseQueue.get(serverName);
			if ( tm == null )
				responseQueue.put(serverName, tm = new TreeMap<Long,ResponseMessage>());
			tm.put(response.getId(), response);
			// Wakes a thread blocked in sendRequest so it can look for its id.
			responseQueue.notify();
		}
	}

	/**
	 * Query if a given agent is active
	 * @param serverName is agent id
	 * @return true is agent active, false otherwise
	 */
	// *******************************************************************************************************************
	private static boolean isAgentActive(String serverName)
	// *******************************************************************************************************************
	{
		synchronized ( lastServerActiveTime )
		{
			Long lastTime = lastServerActiveTime.get(serverName);
			// Null means the agent has never polled or has been removed by the tracker.
			if ( lastTime == null )
			{
				return false;
			}
			else
				if ( lastTime < System.currentTimeMillis() )
				{
					return false;
				}
		}
		return true;
	}

	// *******************************************************************************************************************
	public boolean checkAgentStatus(String serverName) throws RemoteRequestException
	// *******************************************************************************************************************
	{
		return isAgentActive(serverName);
	}

	// *******************************************************************************************************************
	public static ResponseMessage sendRequest(String serverName, String serviceName, Element request) throws RemoteException
	// *******************************************************************************************************************
	{
		// Sends without license tokens.
		return sendRequest(serverName, serviceName, request, null);
	}
	
	// *******************************************************************************************************************
	public static ResponseMessage sendRequest(String serverName, String serviceName, Element request, OEMLicenseToken license) throws RemoteException
	// *******************************************************************************************************************
	{
		StringBuffer sb = new StringBuffer();

		// The DOM element is serialized to XML text, which is what the queued message carries.
		XmlUtil.printXml(request, sb);
		return sendRequest(serverName, serviceName, sb.toString(), license);
	}

	// *******************************************************************************************************************
	public static ResponseMessage sendRequest(String serverName, String serviceName, String request, OEMLicenseToken license) throws RemoteException
	// *******************************************************************************************************************
	{
		// Make sure we retrieve an active VL agent
		if ( !RemoteRequestImpl.isAgentActive(serverName) )
		{
			// There is no active VL agent - return error
			throw new RemoteException(
				RREQ.ERR_REMOTE_AGENT_IS_OFFLINE.getMessage(serverName)
			);
		}

		long requestId;
		synchronized (requestQueue)
		{
			// The id is taken under the same lock that guards the queue, so ids and queue
			// insertion stay consistent.
			requestId = nextRequestId++;

			// build request message
			RequestMessage rm = new RequestMessage();
			rm.setId(requestId);
			rm.setServiceName(serviceName);
			rm.setText(request);
			// Both tokens are set only when a license is given; otherwise they are left unset.
			if ( license != null )
			{
				rm.setOemPartnerToken(license.getOemPartnerToken());
				rm.setLicenseToken(license.getTemporaryLicenseToken());
			}

			// get the outgoing request queue for target agent
			TreeMap<Long,RequestMessage> tm = requestQueue.get(serverName);
			// Creates the agent's queue if this is its first pending request.
			if ( tm == null )
				requestQueue.put(serverName, tm = new TreeMap<Long,RequestMessage>());
			
			// add new request to work queue
			tm.put(requestId, rm);

			// notify the other side that something is waiting in the request queue
			requestQueue.notify();
		}

		// wait max 2 hours for agent to report request completion
		long endTime = System.currentTimeMillis() + ( 1000 * 60 * 60 * 2 );

		// wait for response from client
		while ( endTime > System.currentTimeMillis() )
		{
			// check if agent has gone offline while waiting for the requet to be completed
			if ( !RemoteRequestImpl.isAgentActive(serverName) )
			{
				// the agent is offline - return error
				throw new RemoteException(
					RREQ.ERR_REMOTE_AGENT_IS_OFFLINE.getMessage(serverName)
				);
			}
			
			// Each pass checks activity first, so a tracker removal or an expired deadline ends
			// the wait with the offline error.
			synchronized (responseQueue)
			{
				// get response queue for agent
				TreeMap<Long,ResponseMessage> responses = responseQueue.get(serverName);
				
				if ( responses != null )
				{
					// The response is matched by id, so responses to other requests for the same
					// agent are ignored.
					ResponseMessage response = responses.get(requestId);
					if ( response != null )
					{
						return response;
					}
				}
				try
				{
					// Waits at most until the two-hour deadline; sendResponse and the tracker wake
					// it early.
					responseQueue.wait(endTime - System.currentTimeMillis());
				}
				catch (InterruptedException e)
				{
					// Interruption is reported to the caller as a RemoteException with the
					// original cause.
					throw new RemoteException(e.getMessage(),e);
				}
			}
		}
		// Reached only when the two hours pass while the agent stays active and no matching
		// response arrives.
		throw new RemoteException(RREQ.ERR_TIMEOUT.getMessage());
	}
}
