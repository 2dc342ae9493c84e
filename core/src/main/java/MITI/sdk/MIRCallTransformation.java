/*
 * Links a call transformation to its input and output connection data sets.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A transformation calling a job.
 */
public class MIRCallTransformation extends MIRTransformation
{
	public MIRCallTransformation()
	{
	}

	public boolean addInputConnectionDataSet(MIRConnectionDataSet value)
	{
		return addLink("InputConnectionDataSet", value);
	}

	public boolean addOutputConnectionDataSetUniqueName(MIRConnectionDataSet value)
	{
		// Outputs go through addLinkUniqueName with '_' as the separator, while inputs are added
		// plainly by addInputConnectionDataSet.
		return addLinkUniqueName("OutputConnectionDataSet", value, '_');
	}

	public SortedSet<MIRConnectionDataSet> getInputConnectionDataSets()
	{
		return getLinks("InputConnectionDataSet");
	}

	public SortedSet<MIRConnectionDataSet> getOutputConnectionDataSets()
	{
		return getLinks("OutputConnectionDataSet");
	}
}
