/*
 * Adds a string stable id to UIBaseEntity. Each constructor only forwards its arguments to the
 * matching superclass constructor, so stableId stays null until setStableId is called.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

public class UIStableEntity extends UIBaseEntity{

	private String stableId ;  

	public UIStableEntity(Entity entity ){
		super ( entity ); 
	}
	
	public UIStableEntity( ObjectIdentifier identifier , String name , int type ){
		super ( identifier , name , type ) ; 
	}
	
	public UIStableEntity( ObjectIdentifier identifier , String name ){
		super ( identifier , name ) ; 
	}	
	
	public UIStableEntity(){}

	public String getStableId() {
		return stableId;
	}

	public void setStableId(String stableId) {
		this.stableId = stableId;
	}

}
