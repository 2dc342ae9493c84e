/*
 * Payload serialized for the worksheet block: the worksheet model, one page of entities and a
 * total. The total comes from a separate count when the page was full, so it can exceed the list
 * size.
 */
package MITI.web.mm.actions.dashboard;

import MITI.web.mm.models.entity.UINavigatorEntity;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.ArrayList;
import java.util.List;

public class UIDashboardWorksheet {
	private UIWorksheet worksheet;
	private List<UINavigatorEntity> entities;
	private int totalCount;

	public UIDashboardWorksheet(UIWorksheet worksheet, List<UINavigatorEntity> entities, int totalCount) {
		// This default list is replaced at once by the argument, so a null argument leaves
		// `entities` null.
		this.entities = new ArrayList();
		this.worksheet = worksheet;
		this.entities = entities;
		this.totalCount = totalCount;
	}

	/**
	 * The no-argument form leaves the worksheet null and the count 0, with an empty entity list.
	 */
	public UIDashboardWorksheet() {
		this.entities = new ArrayList();
	}

	public UIWorksheet getWorksheet() {
		return this.worksheet;
	}

	public void setWorksheet(UIWorksheet worksheet) {
		this.worksheet = worksheet;
	}

	public List<UINavigatorEntity> getEntities() {
		return this.entities;
	}

	public int getTotalCount() {
		return this.totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
