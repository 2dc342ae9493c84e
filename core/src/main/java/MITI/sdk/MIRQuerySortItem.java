/*
 * Names one query column of a sort and whether it sorts ascending.
 */
package MITI.sdk;

/**
 * A column of a sort.
 */
public class MIRQuerySortItem extends MIRModelObject
{
	public MIRQuerySortItem()
	{
	}

	public boolean addQueryColumn(MIRQueryColumn value)
	{
		return addLink("QueryColumn", value);
	}

	public boolean setAscending(boolean value)
	{
		return set("Ascending", value);
	}
}
