package MITI.sdk;

/**
 * The group by of a query table.
 */
public class MIRQueryGroupBy extends MIRModelObject
{
	public MIRQueryGroupBy()
	{
	}

	public boolean addQueryColumn(MIRQueryColumn value)
	{
		return addLink("QueryColumn", value);
	}

	public int getQueryColumnCount()
	{
		return getLinkCount("QueryColumn");
	}
}
