package MITI.server.services.remoterequest;

/**
 * The exchange of requests with remote agents that poll the server: an agent waits for the next
 * request meant for it and sends back the response to it.
 */
public abstract class RemoteRequest {
	/**
	 * The next request for the agent; null when none came within the time (in seconds).
	 */
	public abstract RequestMessage waitForRequest(String serverName, int time) throws RemoteRequestException;

	/** Hands the agent's response to the request of the same id. */
	public abstract void sendResponse(String serverName, ResponseMessage response) throws RemoteRequestException;

	/** Whether the agent polled recently. */
	public abstract boolean checkAgentStatus(String serverName) throws RemoteRequestException;
}
