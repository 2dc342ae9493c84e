package MITI.sdk;

/**
 * A file of fixed width fields.
 */
public class MIRFixedWidthFileDescriptor extends MIRFlatFileDescriptor
{
	public MIRFixedWidthFileDescriptor()
	{
	}

	public boolean setDecimalSeparator(String value)
	{
		return set("DecimalSeparator", value);
	}
}
