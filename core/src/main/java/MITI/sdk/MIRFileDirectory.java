package MITI.sdk;

/**
 * A directory of files.
 */
public class MIRFileDirectory extends MIRDataPackage
{
	public MIRFileDirectory()
	{
	}
}
