package MITI.web.mm.actions.navigator;

import MITI.web.mm.models.entity.UINavigatorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class to return list of collection items with paging information
 *
 */
public class ListNavigatorCollectionEntitiesResponse {
	/**
	 * This may be a subList view of a larger list; totalCount holds the size before paging.
	 */
	private List<UINavigatorEntity> entities = new ArrayList<>();
	private int totalCount; // total number of collection items avaiable

	public ListNavigatorCollectionEntitiesResponse(List<UINavigatorEntity> entities, int totalCount) {
		super();
		// The list passed in is stored as given, without a copy.
		this.entities = entities;
		this.totalCount = totalCount;
	}

	/**
	 * Default constructor
	 */
	public ListNavigatorCollectionEntitiesResponse() {
		// Leaves an empty entity list and a total count of zero.
		super();
	}

	/**
	 * The entities to return
	 * @return the entities
	 */
	public List<UINavigatorEntity> getEntities() {
		return entities;
	}

	/**
	 * The count of the total requested number of all entities
	 * @return the totalCount
	 */
	public int getTotalCount() {
		return totalCount;
	}

	/**
	 * @param totalCount the totalCount to set
	 */
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
