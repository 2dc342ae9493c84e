package MITI.sdk;

/**
 * How a flat file lays out its rows.
 */
public abstract class MIRFlatFileDescriptor extends MIRElement
{
	protected MIRFlatFileDescriptor()
	{
	}

	public boolean setFirstRowsToSkip(int value)
	{
		return set("FirstRowsToSkip", value);
	}
}
