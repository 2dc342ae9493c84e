/*
 * Builds the tree of report items. Each item links child items, a parent item, conditions, the
 * other items it references and its report.
 */
package MITI.sdk;

import java.util.List;

/**
 * An item of a report.
 */
public abstract class MIRReportItem extends MIRModelObject
{
	protected MIRReportItem()
	{
	}

	public boolean addChildReportItem(MIRReportItem value)
	{
		return addLink("ChildReportItem", value);
	}

	public boolean addCondition(MIRCondition value)
	{
		return addLink("Condition", value);
	}

	public boolean addReferencedReportItem(MIRReportItem value)
	{
		return addLink("ReferencedReportItem", value);
	}

	/**
	 * False for null; otherwise tells whether value is among this item's references.
	 */
	public boolean containsReferencedReportItem(MIRReportItem value)
	{
		return containsLink("ReferencedReportItem", value);
	}

	/**
	 * Ordered by position into a new list; getChildReportItemCount counts the same link without
	 * sorting.
	 */
	public List<MIRReportItem> getChildReportItemByPosition()
	{
		return getLinksByPosition("ChildReportItem");
	}

	public int getChildReportItemCount()
	{
		return getLinkCount("ChildReportItem");
	}

	public MIRReportItem getParentReportItem()
	{
		return (MIRReportItem) getLink("ParentReportItem");
	}

	public MIRReport getReport()
	{
		return (MIRReport) getLink("Report");
	}

	public boolean removeChildReportItem(MIRReportItem value)
	{
		return removeLink("ChildReportItem", value);
	}
}
