/*
 * Holds a report's classifiers and its top-level items. Items are read back by position;
 * classifiers are read by name or in creation order.
 */
package MITI.sdk;

import java.util.List;
import java.util.SortedSet;

/**
 * A report.
 */
public class MIRReport extends MIRNamespaceElement
{
	public MIRReport()
	{
	}

	public boolean addClassifier(MIRClassifier value)
	{
		return addLink("Classifier", value);
	}

	public boolean addReportItem(MIRReportItem value)
	{
		return addLink("ReportItem", value);
	}

	/**
	 * Null when no classifier has that name; the global setting in MIRObjectCollections decides
	 * whether case counts.
	 */
	public MIRClassifier getClassifier(String name)
	{
		return (MIRClassifier) getLink("Classifier", name);
	}

	public SortedSet<MIRClassifier> getClassifiers()
	{
		return getLinks("Classifier");
	}

	public List<MIRReportItem> getReportItemByPosition()
	{
		return getLinksByPosition("ReportItem");
	}

	public int getReportItemCount()
	{
		return getLinkCount("ReportItem");
	}

	public boolean removeReportItem(MIRReportItem value)
	{
		return removeLink("ReportItem", value);
	}
}
