/*
 * Payload serialized for the worksheet description and attribute-profiling blocks. It holds the
 * worksheet model, the attribute names its entities can carry, the value counts for one attribute
 * sorted from most to least frequent, and the total number of matching entities.
 */
package MITI.web.mm.actions.dashboard;

import MITI.server.services.businessview.DataProfileValue;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.ArrayList;
import java.util.List;

public class UIDashboardWorksheetAttribute {
	private UIWorksheet worksheet;
	private List<String> attributeNames;
	private List<DataProfileValue> distinctValues;
	private int totalCount;

	public UIDashboardWorksheetAttribute(UIWorksheet worksheet, List<String> attributeNames, List<DataProfileValue> values, int totalCount) {
		// Both defaults are replaced at once by the arguments. When the worksheet action passes
		// null values, `distinctValues` ends up null rather than empty.
		this.attributeNames = new ArrayList();
		this.distinctValues = new ArrayList();
		this.worksheet = worksheet;
		this.attributeNames = attributeNames;
		this.distinctValues = values;
		this.totalCount = totalCount;
	}

	/**
	 * The no-argument form leaves the worksheet null and the count 0, with both lists empty.
	 */
	public UIDashboardWorksheetAttribute() {
		this.attributeNames = new ArrayList();
		this.distinctValues = new ArrayList();
	}

	public UIWorksheet getWorksheet() {
		return this.worksheet;
	}

	public void setWorksheet(UIWorksheet worksheet) {
		this.worksheet = worksheet;
	}

	public List<String> getAttributeNames() {
		return this.attributeNames;
	}

	public List<DataProfileValue> getDistinctValues() {
		return this.distinctValues;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
