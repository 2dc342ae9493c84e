package MITI.bridges.json.rest.http;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Runs GET requests (tasks, by their path relative to a base URL) against a REST server and
 * keeps the bodies of the responses that succeeded.
 */
public abstract class HttpTransport {

	protected final ArrayList<String> tasks = new ArrayList<String>();
	protected final ArrayList<String> responses = new ArrayList<String>();

	public void addTask(String path) {
		tasks.add(path);
	}

	public int getTasksCount() {
		return tasks.size();
	}

	/** The bodies of the responses of the tasks that succeeded, in the order of the tasks. */
	public ArrayList<String> getResponsesText() {
		return new ArrayList<String>(responses);
	}

	/** Forgets the tasks and their responses. */
	public void clear() {
		tasks.clear();
		responses.clear();
	}

	/** Runs the tasks not run yet. */
	public abstract void run() throws IOException;

	/** Lets the resources of the transport go. */
	public abstract void close();
}
