/*
 * Sets a note's author, modification time, status and text; passing null to a setter puts that
 * attribute back to its default.
 */
package MITI.sdk;

/**
 * A note on an element.
 */
public class MIRNote extends MIRElement
{
	public MIRNote()
	{
	}

	public boolean setAuthor(String value)
	{
		return set("Author", value);
	}

	public boolean setModificationTime(MIRDate value)
	{
		return set("ModificationTime", value);
	}

	public boolean setStatus(String value)
	{
		return set("Status", value);
	}

	public boolean setValue(String value)
	{
		return set("Value", value);
	}
}
