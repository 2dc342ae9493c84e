package MITI.sf.client.mimb;

/**
 * What a MIMB driver runs for (an operation of the server): whether it asks for the run to stop.
 */
public interface InterruptibleEnvironment {

	boolean isAbortRequested();
}
