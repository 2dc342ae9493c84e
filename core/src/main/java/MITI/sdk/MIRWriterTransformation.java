package MITI.sdk;

/**
 * A transformation writing a store.
 */
public class MIRWriterTransformation extends MIRConnectedTransformation
{
	public MIRWriterTransformation()
	{
	}
}
