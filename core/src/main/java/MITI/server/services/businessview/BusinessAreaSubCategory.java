package MITI.server.services.businessview;

import MITI.server.services.common.external.EntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * A sub category of a business area category: its entity types and the types they are shown as.
 */
public class BusinessAreaSubCategory {
	private String name;
	private String displayName;
	private List<EntityType> entityTypes = new ArrayList<EntityType>();
	private List<DisplayEntityType> displayTypes = new ArrayList<DisplayEntityType>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public List<EntityType> getEntityTypes() {
		return entityTypes;
	}

	public List<DisplayEntityType> getDisplayTypes() {
		return displayTypes;
	}
}
