package MITI.sf.client.axis.gen;

/**
 * A request for the version of the bridge agent.
 */
public class GetVersionRequest {
}
