package MITI.sdk;

/**
 * A package of stored data: a schema, a directory.
 */
public class MIRDataPackage extends MIRPackage
{
	public MIRDataPackage()
	{
	}
}
