/*
 * Sets a delimited file's delimiter, decimal separator and escape character, each as a text
 * attribute.
 */
package MITI.sdk;

/**
 * A file of delimited fields.
 */
public class MIRDelimitedFileDescriptor extends MIRFlatFileDescriptor
{
	public MIRDelimitedFileDescriptor()
	{
	}

	public boolean setDelimiter(String value)
	{
		return set("Delimiter", value);
	}

	public boolean setDecimalSeparator(String value)
	{
		return set("DecimalSeparator", value);
	}

	public boolean setEscapeCharacter(String value)
	{
		return set("EscapeCharacter", value);
	}
}
