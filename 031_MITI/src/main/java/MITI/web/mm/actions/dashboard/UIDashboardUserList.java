/*
 * Payload serialized for the user-list block: the collection, the entities actually shown and a
 * total counted before the limit was applied, so the total can exceed the list size.
 */
package MITI.web.mm.actions.dashboard;

import MITI.web.mm.models.entity.UICollection;
import MITI.web.mm.models.entity.UINavigatorEntity;

import java.util.ArrayList;
import java.util.List;

public class UIDashboardUserList {
	private UICollection collection;
	private List<UINavigatorEntity> entities;
	private int totalCount;

	public UIDashboardUserList(UICollection collection, List<UINavigatorEntity> entities, int totalCount) {
		// This default list is replaced at once by the argument, so a null argument leaves
		// `entities` null.
		this.entities = new ArrayList();
		this.collection = collection;
		this.entities = entities;
		this.totalCount = totalCount;
	}

	/**
	 * The no-argument form leaves the collection null and the count 0, with an empty entity list.
	 */
	public UIDashboardUserList() {
		this.entities = new ArrayList();
	}

	public UICollection getUserList() {
		return this.collection;
	}

	public void setUserList(UICollection collection) {
		this.collection = collection;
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
