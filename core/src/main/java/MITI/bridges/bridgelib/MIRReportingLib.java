package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRReportPageBody;
import MITI.sdk.MIRReportPageFooter;
import MITI.sdk.MIRReportPageHeader;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the item trees of reports: items keep the order they are added in, by position.
 */
public class MIRReportingLib {

	private MIRReportingLib() {
	}

	/** Adds the item to the report, after the items it has. */
	public static boolean addReportItem(MIRReport report, MIRReportItem item) {
		item.setPosition((short) report.getReportItemCount());
		return report.addReportItem(item);
	}

	/** Adds the item below the parent, after the children it has. */
	public static boolean addChildReportItem(MIRReportItem parent, MIRReportItem child) {
		child.setPosition((short) parent.getChildReportItemCount());
		return parent.addChildReportItem(child);
	}

	/** Makes the item refer to another, once. */
	public static boolean addReferencedReportItem(MIRReportItem item, MIRReportItem referenced) {
		if (item.containsReferencedReportItem(referenced)) {
			return false;
		}
		return item.addReferencedReportItem(referenced);
	}

	/**
	 * Removes the pages (with their bodies, headers and footers) from the reports of the model:
	 * what they held takes their place, in its order, among the items of the report.
	 */
	public static void deleteReportPageStructure(MIRModel model) throws MIRException {
		for (MIRReport report : new ObjectCollector<MIRReport>(new short[] { 102 }).collect(model)) {
			List<MIRReportItem> items = new ArrayList<MIRReportItem>();
			for (MIRReportItem item : report.getReportItemByPosition()) {
				report.removeReportItem(item);
				if (isPageStructure(item)) {
					lift(item, items);
					item.delete();
				} else {
					items.add(item);
				}
			}
			for (MIRReportItem item : items) {
				addReportItem(report, item);
			}
		}
	}

	/** Takes the children out of the page item, those of the page items below it in their place. */
	private static void lift(MIRReportItem page, List<MIRReportItem> items) {
		for (MIRReportItem child : page.getChildReportItemByPosition()) {
			page.removeChildReportItem(child);
			if (isPageStructure(child)) {
				lift(child, items);
				child.delete();
			} else {
				items.add(child);
			}
		}
	}

	private static boolean isPageStructure(MIRReportItem item) {
		return item instanceof MIRReportPage || item instanceof MIRReportPageBody || item instanceof MIRReportPageHeader || item instanceof MIRReportPageFooter;
	}
}
