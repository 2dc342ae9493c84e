/*
 * Typed access to a stored procedure's parameters data set and result data set, both kept as named
 * links.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A stored procedure.
 */
public class MIRStoredProcedure extends MIROperation
{
	public MIRStoredProcedure()
	{
	}

	public boolean addParametersDataSet(MIRDataSet value)
	{
		return addLink("ParametersDataSet", value);
	}

	public boolean addResultDataSet(MIRDataSet value)
	{
		return addLink("ResultDataSet", value);
	}

	public MIRDataSet getParametersDataSet()
	{
		return (MIRDataSet) getLink("ParametersDataSet");
	}

	public MIRDataSet getResultDataSet()
	{
		SortedSet<MIRDataSet> objects = getLinks("ResultDataSet");
		// Read from the whole link set: null when no result set is linked, and the first in sorted
		// order when several are.
		return objects.isEmpty() ? null : objects.first();
	}
}
