package MITI.sdk;

import java.util.SortedSet;

/**
 * A content whose model is the design of a data integration job.
 */
public class MIRDiDesignContent extends MIRExternalContentComponent
{
	public MIRDiDesignContent()
	{
	}

	public boolean addParameterDiDesignContent(MIRDiDesignContent value)
	{
		return addLink("ParameterDiDesignContent", value);
	}

	public SortedSet<MIRDiDesignContent> getParameterDiDesignContents()
	{
		return getLinks("ParameterDiDesignContent");
	}

	public SortedSet<MIRDiEmbedding> getClientOfDiEmbeddings()
	{
		return getLinks("ClientOfDiEmbedding");
	}

	public boolean getExecutable()
	{
		return getBoolean("Executable");
	}

	public boolean setExecutable(boolean value)
	{
		return set("Executable", value);
	}

	/**
	 * A new di design content with the attribute values of another; its links are not copied.
	 */
	public MIRDiDesignContent(MIRDiDesignContent other)
	{
		copyValues(other);
	}
}
