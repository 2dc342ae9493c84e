/*
 * Payload serialized for the worksheet count block: the worksheet model together with the number
 * of entities matching its filter.
 */
package MITI.web.mm.actions.dashboard;

import MITI.web.mm.models.entity.UIWorksheet;

public class UIDashboardWorksheetCount {
	private UIWorksheet worksheet;
	private int totalCount;

	public UIDashboardWorksheetCount(UIWorksheet worksheet, int totalCount) {
		this.worksheet = worksheet;
		this.totalCount = totalCount;
	}

	/**
	 * The no-argument form leaves the worksheet null and the count 0.
	 */
	public UIDashboardWorksheetCount() {
	}

	public UIWorksheet getWorksheet() {
		return this.worksheet;
	}

	public void setWorksheet(UIWorksheet worksheet) {
		this.worksheet = worksheet;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
