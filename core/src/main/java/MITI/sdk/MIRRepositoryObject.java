package MITI.sdk;

/**
 * An object of a repository: a folder or a content, with its dates and authors.
 */
public abstract class MIRRepositoryObject extends MIRElement
{
	protected MIRRepositoryObject()
	{
	}

	public MIRDate getLastModificationTime()
	{
		return getDate("LastModificationTime");
	}

	public boolean setAuthor(String value)
	{
		return set("Author", value);
	}

	public boolean setCreationTime(MIRDate value)
	{
		return set("CreationTime", value);
	}

	public boolean setLastModificationTime(MIRDate value)
	{
		return set("LastModificationTime", value);
	}

	public boolean setModifier(String value)
	{
		return set("Modifier", value);
	}
}
