/*
 * Typed access to a SQL query's links: each method passes a link name to the link methods it
 * inherits. Its top join, sub-queries and variable data set are read back through the same names.
 */
package MITI.sdk;

import java.util.SortedSet;

/**
 * A SQL query.
 */
public class MIRSqlQuery extends MIRTransformation
{
	public MIRSqlQuery()
	{
	}

	public boolean addTopQueryJoin(MIRQueryJoin value)
	{
		return addLink("TopQueryJoin", value);
	}

	public boolean addVariableTransformationDataSet(MIRTransformationDataSet value)
	{
		return addLink("VariableTransformationDataSet", value);
	}

	public SortedSet<MIRSqlQuery> getSubSqlQueries()
	{
		return getLinks("SubSqlQuery");
	}

	public MIRQueryJoin getTopQueryJoin()
	{
		return (MIRQueryJoin) getLink("TopQueryJoin");
	}

	public MIRTransformationDataSet getVariableTransformationDataSet()
	{
		SortedSet<MIRTransformationDataSet> objects = getLinks("VariableTransformationDataSet");
		// Null when no variable set is linked; otherwise the first set in the sorted set's order.
		return objects.isEmpty() ? null : objects.first();
	}
}
