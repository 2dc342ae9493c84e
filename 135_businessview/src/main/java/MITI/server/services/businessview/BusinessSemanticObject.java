/*
 * Links a business entity to a semantic object type taken from SemanticObject and to a semantic
 * mapping identifier; all three are plain fields filled through setters.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.semantic.SemanticObject;

public class BusinessSemanticObject {
	private BusinessEntity entity;

	private SemanticObject.SemanticObjectType type;

	/**
	 * Starts null, since no constructor takes it; only setSemanticMappingId fills it.
	 */
	private ObjectIdentifier semanticMappingId;

	public ObjectIdentifier getSemanticMappingId() {
		return semanticMappingId;
	}

	public void setSemanticMappingId(ObjectIdentifier semanticMappingId) {
		this.semanticMappingId = semanticMappingId;
	}

	public BusinessEntity getEntity() {
		return entity;
	}

	public void setEntity(BusinessEntity entity) {
		this.entity = entity;
	}

	public SemanticObject.SemanticObjectType getType() {
		return type;
	}

	public void setType(SemanticObject.SemanticObjectType type) {
		this.type = type;
	}
}
