/*
 * Copies a LineageOperationInfo into a web model: an optional entity wrapped as UIBaseEntity,
 * three texts for the operation's context, text and description, and three flags marking it as
 * ETL, data mapping or semantic mapping. All values are copied once in the constructor, and the
 * setters change only this copy.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.lineage.LineageOperationInfo;

/**
 * Lineage operation info.
 */

public class UILineageOperation {

	private UIBaseEntity entity;
	
    private String operationContext;
    private String operationText;
    private String operationDescription;

    private boolean etl;
    private boolean dataMapping;
    private boolean semanticMapping;

    /**
     * This is the only constructor and it needs an operation info, so an instance cannot be made
     * empty.
     */
    public UILineageOperation(LineageOperationInfo operationInfo) {
    	
    	// A null entity in the source stays null here instead of being wrapped, so getEntity can
    	// return null.
    	this.entity = operationInfo.getEntity() != null ? new UIBaseEntity(operationInfo.getEntity()) : null;
    	
        this.operationContext = operationInfo.getOperationContext(); 
        this.operationText = operationInfo.getOperationText();
        this.operationDescription = operationInfo.getOperationDescription();
        // The three flags are copied as they are; nothing here makes them exclusive, so more than
        // one can be true.
        this.etl = operationInfo.isEtl();
        this.dataMapping = operationInfo.isDataMapping();
        this.semanticMapping = operationInfo.isSemanticMapping();
    }

    public UIBaseEntity getEntity() {
		return entity;
	}

	public void setEntity(UIBaseEntity entity) {
		this.entity = entity;
	}

	public String getOperationContext() {
        return operationContext;
    }

    public void setOperationContext(String operationContext) {
        this.operationContext = operationContext;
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
