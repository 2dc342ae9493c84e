package MITI.server.events;

import MITI.server.services.Services;

/**
 * Something to do that is posted to the EventQueue and run on its thread.
 */
public abstract class Event {
	/**
	 * Starts what the event asks for and gives the handle of what was started.
	 */
	public abstract int execute(Services services) throws EventException;
}
