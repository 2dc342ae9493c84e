package MITI.sdk;

/**
 * A package of the store's system.
 */
public class MIRSystemPackage extends MIRDataPackage
{
	public MIRSystemPackage()
	{
	}
}
