/*
 * Base of transformations tied to a store: links the connection data sets and flat file
 * descriptors they use and stores their ConnectionName attribute.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A transformation reading or writing a store through its connection data sets.
 */
public abstract class MIRConnectedTransformation extends MIRTransformation
{
	protected MIRConnectedTransformation()
	{
	}

	public boolean addConnectionDataSet(MIRConnectionDataSet value)
	{
		return addLink("ConnectionDataSet", value);
	}

	public boolean addFlatFileDescriptor(MIRFlatFileDescriptor value)
	{
		return addLink("FlatFileDescriptor", value);
	}

	public MIRConnectionDataSet getConnectionDataSet(String name)
	{
		// Finds one connection data set by name.
		return (MIRConnectionDataSet) getLink("ConnectionDataSet", name);
	}

	public SortedSet<MIRConnectionDataSet> getConnectionDataSets()
	{
		// All connection data sets in the set's sort order.
		return getLinks("ConnectionDataSet");
	}

	public boolean setConnectionName(String value)
	{
		return set("ConnectionName", value);
	}
}
