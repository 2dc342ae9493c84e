/*
 * Turns a server-side BusinessSemanticObject into a UI-facing form: the mapping identifier and the
 * type are taken over as they are, while the nested entity is wrapped in a new UIBusinessEntity.
 * The no-argument constructor leaves all three fields null for callers that fill them through
 * setters.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BusinessSemanticObject;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.semantic.SemanticObject;

public class UISemanticObject {
	
	private UIBusinessEntity entity ;
	private SemanticObject.SemanticObjectType type ; 
	private ObjectIdentifier semanticMappingId ; 
	
	/**
	 * A null argument fails with a NullPointerException at the first getter call.
	 */
	public UISemanticObject(BusinessSemanticObject semanticObject){
		this.semanticMappingId = semanticObject.getSemanticMappingId() ;
		this.type = semanticObject.getType() ; 
		this.entity = new UIBusinessEntity( semanticObject.getEntity() ) ; 
	}
	
	public UISemanticObject(){}
	
	public UIBusinessEntity getEntity() {
		return entity;
	}
	public void setEntity(UIBusinessEntity entity) {
		this.entity = entity;
	}
	public SemanticObject.SemanticObjectType getType() {
		return type;
	}
	public void setType(SemanticObject.SemanticObjectType type) {
		this.type = type;
	}
	public ObjectIdentifier getSemanticMappingId() {
		return semanticMappingId;
	}
	public void setSemanticMappingId(ObjectIdentifier semanticMappingId) {
		this.semanticMappingId = semanticMappingId;
	}
}
