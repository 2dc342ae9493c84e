package MITI.sdk;

/**
 * A namespace of a store connection.
 */
public class MIRConnectionNamespace extends MIRConnectionDataPackage
{
	public MIRConnectionNamespace()
	{
	}
}
