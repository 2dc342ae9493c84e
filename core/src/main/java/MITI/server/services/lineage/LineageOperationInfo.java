/*
 * A mutable holder for what is known of one operation of a lineage link. Every field starts null
 * or false, and each is read and written only through its own getter and setter, with no checks.
 * Callers fill it piece by piece, and the object keeps no rule linking one field to another.
 */
package MITI.server.services.lineage;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The operation of a lineage link: its object and name, the text of its operation, its
 * description and context, the entity that holds it, and the kind of model it comes from (ETL,
 * data mapping, semantic mapping).
 */
public class LineageOperationInfo {
	private ObjectIdentifier operationId;
	private String operationName;
	private String operationText;
	private String operationDescription;
	private String operationContext;
	/**
	 * setEntity stores the given object itself, so later changes to that entity show through
	 * getEntity.
	 */
	private Entity entity;
	/**
	 * The three model-kind flags are set one by one, and setting one never clears another, so more
	 * than one can be true.
	 */
	private boolean etl;
	private boolean dataMapping;
	private boolean semanticMapping;

	public ObjectIdentifier getOperationId() {
		return operationId;
	}

	public void setOperationId(ObjectIdentifier operationId) {
		this.operationId = operationId;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getOperationText() {
		return operationText;
	}

	public void setOperationText(String operationText) {
		this.operationText = operationText;
	}

	public String getOperationDescription() {
		return operationDescription;
	}

	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}

	public String getOperationContext() {
		return operationContext;
	}

	public void setOperationContext(String operationContext) {
		this.operationContext = operationContext;
	}

	public Entity getEntity() {
		return entity;
	}

	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public boolean isEtl() {
		return etl;
	}

	public void setEtl(boolean etl) {
		this.etl = etl;
	}

	public boolean isDataMapping() {
		return dataMapping;
	}

	public void setDataMapping(boolean dataMapping) {
		this.dataMapping = dataMapping;
	}

	public boolean isSemanticMapping() {
		return semanticMapping;
	}

	public void setSemanticMapping(boolean semanticMapping) {
		this.semanticMapping = semanticMapping;
	}
}
