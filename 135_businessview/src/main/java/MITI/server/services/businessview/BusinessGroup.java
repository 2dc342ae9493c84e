/*
 * Describes a group of entities under one entity type, with flags for being empty and for showing
 * relationship types, the browse settings that apply to it, and the int type codes of its leaf
 * entities.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.external.EntityType;

public class BusinessGroup {
	private EntityType groupType;

	/**
	 * isEmpty reports this stored flag as set by callers; it is not worked out from any contents.
	 */
	private boolean empty = false;
	
	private boolean showRelationshipType = false;

	/**
	 * Starts null until setBrowseSettings is called.
	 */
	private BrowseSettings browseSettings ;
	
	private int[] leafEntityTypes;

	public EntityType getGroupType() {
		return groupType;
	}

	public void setGroupType(EntityType groupType) {
		this.groupType = groupType;
	}

	public boolean isEmpty() {
		return empty;
	}

	public void setEmpty(boolean empty) {
		this.empty = empty;
	}
	
	public boolean isShowRelationshipType()
	{
		return showRelationshipType;
	}
	
	public void setShowRelationshipType(boolean value)
	{
		this.showRelationshipType = value;
	}
	
	public BrowseSettings getBrowseSettings()
	{
		return browseSettings;
	}
	
	public void setBrowseSettings(BrowseSettings browseSettings)
	{
		this.browseSettings = browseSettings;
	}

	
	public int[] getLeafEntityTypes() {
		return leafEntityTypes;
	}

	
	public void setLeafEntityTypes(int[] leafEntityTypes) {
		this.leafEntityTypes = leafEntityTypes;
	}
}
