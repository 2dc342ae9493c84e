package MITI.sf.client.axis.gen;

/**
 * A request for a new process, whose runs log to one log.
 */
public class CreateProcessRequest {
}
