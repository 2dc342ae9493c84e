package MITI.sdk;

/**
 * A file of delimited fields.
 */
public class MIRDelimitedFileDescriptor extends MIRFlatFileDescriptor
{
	public MIRDelimitedFileDescriptor()
	{
	}
}
