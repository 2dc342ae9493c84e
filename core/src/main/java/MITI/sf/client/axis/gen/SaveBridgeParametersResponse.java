package MITI.sf.client.axis.gen;

/**
 * The answer to saving bridge parameters.
 */
public class SaveBridgeParametersResponse {
}
