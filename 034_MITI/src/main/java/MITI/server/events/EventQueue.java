package MITI.server.events;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.Services;

import java.util.LinkedList;

/**
 * The Event Queue. It is implemented as single separate type daemon thread. You
 * receive and require a queued event by creating an instance of class
 * <code>Event</code> and call the static <code>postEvent()</code> method.
 */
public class EventQueue extends Thread {
	
	private static LinkedList<Event> events = new LinkedList<Event>();
    private static EventQueue thread = null;
    private Services services = null;
	private boolean isStopped = false;

    /**
     * Adds event to the end of the queue.
     * 
     * @param event The event.
     */
    public static void postEvent(Event event) {
        synchronized (events) {
            events.addLast(event);
            events.notify();
        }
    }

	/**
	 * Starts the processing of event queue.
	 */
	public static synchronized void startEventProcessing(Services services) {
		if (thread == null) {
			thread = new EventQueue(services);
			thread.start();
		}
	}

    /**
     * Stops and deinitializes the thread. Blocks until deinitialization is
     * finished.
     */
    public static synchronized void deinit() {
        if (thread != null) {
            thread.isStopped = true;
            
            // The null entry only wakes a thread blocked in wait(). Since poll returns null for
            // it, run treats it like an empty queue and then sees isStopped.
            postEvent(null);
            try {
                thread.join();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Private constructor of singleton pattern implementation.
     */
    private EventQueue(Services services) {
        this.services = services;
        // Must be set before start(), which startEventProcessing calls only after this
        // constructor. A daemon thread does not keep the JVM alive.
        this.setDaemon(true);
    }

    /**
     * The run() loop reads tasks from the queue until there are none and then
     * waits.
     */
    @Override
    public void run() {
        this.setName("EventQueue");

        while (!isStopped) {
            // Catching Throwable keeps one failing event from ending the thread.
            try {
                Event event = null;
                synchronized (events) {
                    event = events.poll();
                    // Loops on wait() to get past spurious wakeups and null entries. It exits once
                    // stopped, and any events still queued are left unprocessed.
                    while (!isStopped && (event == null)) {
                        events.wait();
                        event = events.poll();
                    }
                }

                if (event != null) {
                    try {
                        int hEvent = event.execute(services);
                        SVRUTL.MSG_STARTED_EVENT.log(event.toString(), hEvent);
                    } catch (EventException e) {
                        SVRUTL.ERR_FAILED_TO_START_EVENT.log(e, event.toString(), e.getMessage());
                    }
                }
            } catch (Throwable e) {
                SVRUTL.ERR_GENERAL_EVENT_PROCESSING.log(e, e.getMessage());
            }
        }
    }
}
