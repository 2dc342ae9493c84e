/*
 * Abstract model mapping source store connections to destination ones, kept under two separate
 * roles. The contains methods can ask about the same connection under either role. Each method
 * forwards its role name to inherited link methods and casts single lookups to MIRStoreConnection.
 * A connection added under one role is not seen under the other.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A model mapping source stores to destination stores.
 */
public abstract class MIRMappingModel extends MIRModel
{
	protected MIRMappingModel()
	{
	}

	public boolean addDestinationStoreConnection(MIRStoreConnection value)
	{
		return addLink("DestinationStoreConnection", value);
	}

	public boolean addSourceStoreConnection(MIRStoreConnection value)
	{
		return addLink("SourceStoreConnection", value);
	}

	public boolean containsDestinationStoreConnection(MIRStoreConnection value)
	{
		return containsLink("DestinationStoreConnection", value);
	}

	public boolean containsSourceStoreConnection(MIRStoreConnection value)
	{
		return containsLink("SourceStoreConnection", value);
	}

	public SortedSet<MIRStoreConnection> getDestinationStoreConnections()
	{
		return getLinks("DestinationStoreConnection");
	}

	public MIRStoreConnection getSourceStoreConnection(String name)
	{
		return (MIRStoreConnection) getLink("SourceStoreConnection", name);
	}

	public SortedSet<MIRStoreConnection> getSourceStoreConnections()
	{
		return getLinks("SourceStoreConnection");
	}
}
