package MITI.sdk;

/**
 * A package of a store connection.
 */
public class MIRConnectionPackage extends MIRConnectionDataPackage
{
	public MIRConnectionPackage()
	{
	}
}
