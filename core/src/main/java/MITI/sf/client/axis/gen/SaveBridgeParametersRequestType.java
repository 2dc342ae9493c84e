package MITI.sf.client.axis.gen;

/**
 * A request to save the parameter values of a bridge.
 */
public class SaveBridgeParametersRequestType {
}
