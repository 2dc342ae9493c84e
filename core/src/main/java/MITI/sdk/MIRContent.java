/*
 * A multi-model object holding a model of its own through the Model link, with a ModelKey text and
 * the connections of which it is the client.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * A content: an object of a multi-model with a model of its own.
 */
public abstract class MIRContent extends MIRFolderContent
{
	protected MIRContent()
	{
	}

	public boolean addClientOfConnection(MIRConnection value)
	{
		return addLink("ClientOfConnection", value);
	}

	public boolean addModel(MIRModel value)
	{
		return addLink("Model", value);
	}

	public MIRConnection getClientOfConnection(String name)
	{
		// Finds a client connection by name.
		return (MIRConnection) getLink("ClientOfConnection", name);
	}

	public <T> Iterator<T> getClientOfConnectionIterator()
	{
		// T is not checked; the caller picks it.
		return getLinkIterator("ClientOfConnection");
	}

	public SortedSet<MIRConnection> getClientOfConnections()
	{
		return getLinks("ClientOfConnection");
	}

	public MIRModel getModel()
	{
		return (MIRModel) getLink("Model");
	}

	public String getModelKey()
	{
		return getString("ModelKey");
	}

	public boolean removeModel()
	{
		// Passes whatever the Model link holds to removeLink, so the caller need not name the
		// model.
		return removeLink("Model", getLink("Model"));
	}

	public boolean setModelKey(String value)
	{
		return set("ModelKey", value);
	}
}
