package MITI.sf.client.axis.gen;

/**
 * A request for a new temporary directory of the agent.
 */
public class GenerateTemporaryDirectoryRequest {
}
