package MITI.sdk;

/**
 * The sort of a query table.
 */
public class MIRQuerySort extends MIRModelObject
{
	public MIRQuerySort()
	{
	}

	public boolean addQuerySortItem(MIRQuerySortItem value)
	{
		return addLink("QuerySortItem", value);
	}

	public int getQuerySortItemCount()
	{
		return getLinkCount("QuerySortItem");
	}
}
