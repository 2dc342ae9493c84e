/*
 * Attaches group by and sort clauses to a query table through two links.
 */
package MITI.sdk;

/**
 * A table of a query.
 */
public class MIRQueryTable extends MIRTransformationDataSet
{
	public MIRQueryTable()
	{
	}

	public boolean addQueryGroupBy(MIRQueryGroupBy value)
	{
		return addLink("QueryGroupBy", value);
	}

	public boolean addQuerySort(MIRQuerySort value)
	{
		return addLink("QuerySort", value);
	}
}
