package MITI.sf.client.axis.gen;

/**
 * A request for the configuration directory of the bridge agent.
 */
public class GetConfigurationDirectoryRequest {
}
