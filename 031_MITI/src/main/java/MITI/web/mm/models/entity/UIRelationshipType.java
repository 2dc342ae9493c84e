package MITI.web.mm.models.entity;

import MITI.server.services.common.external.RelationshipType;

/**
 * Relationship type id, system type code and display label.
 */
public class UIRelationshipType {
	
	private int type;
	private int systemType;
	private String displayType;
	
	public UIRelationshipType() {
		
	}
	
	public UIRelationshipType(int type, int systemType, String displayType) {
		this.type = type;
		this.systemType = systemType;
		this.displayType = displayType;
	}
	
	/**
	 * Maps id to type and display name to displayType. The three-argument constructor takes the
	 * same values in the order id, system type, label.
	 */
	public UIRelationshipType(RelationshipType relationshipType) {
		this.type = relationshipType.getId();
		this.systemType = relationshipType.getSystemType();
		this.displayType = relationshipType.getDisplayName();
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the systemType
	 */
	public int getSystemType() {
		return systemType;
	}

	/**
	 * @param systemType the systemType to set
	 */
	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	/**
	 * @return the displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * @param displayType the displayType to set
	 */
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}
	
	

}
