/*
 * Describes an entity type by numeric id, system type, display name and profile name. Both filled
 * constructors look up the profile name through ProfileHelper from the type id.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.external.EntityType;

public class UIEntityType {

	private int entityType; 		
	private int systemType; 		
	private String displayType; 	
	private String profileName;

	public UIEntityType(){
		
	}
	
	public UIEntityType(EntityType entityType) {

		this.entityType = entityType.getId();
		this.systemType = entityType.getSystemType();
		this.displayType = entityType.getDisplayName();
		
		// assign profile name
		profileName = ProfileHelper.getProfileNameByEntityType(entityType.getId());
	}

	/**
	 * The system type is not set here and stays 0.
	 */
	public UIEntityType(int entityType, String displayType){
		
		this.entityType = entityType;
		this.displayType = displayType;
		
		// assign profile name based on the assigned entityType
		profileName = ProfileHelper.getProfileNameByEntityType(entityType);
	}

	public int getEntityType() {
		return entityType;
	}
	/**
	 * Changing the type id later does not look up the profile name again; it keeps the value from
	 * construction unless setProfileName is called.
	 */
	public void setEntityType(int entityType) {
		this.entityType = entityType;
	}

	public int getSystemType() {
		return systemType;
	}
	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	public String getDisplayType() {
		return displayType;
	}
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}
	
	public String getProfileName() {
		return profileName;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	
}
