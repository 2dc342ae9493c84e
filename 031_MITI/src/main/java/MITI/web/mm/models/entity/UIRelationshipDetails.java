/*
 * Gathers the details of one relationship for display: its id and operation text, its from and to
 * entities, the column entities on each side, the column pairs and a foreign key flag. The full
 * constructor builds every wrapper and list once, from a RelationshipOperation plus two column
 * lists supplied by the caller. The list getters return this object's own lists and have no
 * setters, so list contents can only change through the returned lists.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.documenter.RelationshipOperation;

import java.util.ArrayList;
import java.util.List;

public class UIRelationshipDetails {
    
    private ObjectIdentifier relationshipId;
    private String operation;
    private UIBaseEntity fromEntity;
    private List<UIBaseEntity> fromColumns = new ArrayList<UIBaseEntity>();
    private UIBaseEntity toEntity;
    private List<UIBaseEntity> toColumns = new ArrayList<UIBaseEntity>();
    private List<ColumnPair> columnPairs = new ArrayList<ColumnPair>();
    private boolean foreignKeyRelationship;

    /**
     * Leaves every reference null except the three lists, which start empty.
     */
    public UIRelationshipDetails() {
        // no-arg constructor
    }
    
    /**
     * Both column lists must be non-null, because iterating a null list throws; empty lists leave
     * the matching field empty. The foreign key flag comes from the caller, not from the
     * relationship.
     */
    public UIRelationshipDetails(RelationshipOperation relationship, List<Entity> fromColumns, List<Entity> toColumns, boolean foreignKeyRelationship) {
    	this.relationshipId = relationship.getId();
    	this.operation = relationship.getOperation();
    	this.fromEntity = new UIBaseEntity(relationship.getFromEntity());
    	this.toEntity = new UIBaseEntity(relationship.getToEntity());
    	for (Entity entity : fromColumns) {
    		this.fromColumns.add(new UIEntity(entity));
    	}
    	for (Entity entity : toColumns) {
    		this.toColumns.add(new UIBaseEntity(entity));
    	}
    	// The pairs go into this object's own list, so later changes to the relationship's pair
    	// collection do not show here, but the ColumnPair objects themselves are shared.
    	for (ColumnPair columnPair : relationship.getPairs()) {
    	    this.columnPairs.add(columnPair);
    	}
    	this.foreignKeyRelationship = foreignKeyRelationship;
    	
    	
    }
    
	/**
	 * @return the relationshipId
	 */
	public ObjectIdentifier getRelationshipId() {
		return relationshipId;
	}


	/**
	 * @param relationshipId the relationshipId to set
	 */
	public void setRelationshipId(ObjectIdentifier relationshipId) {
		this.relationshipId = relationshipId;
	}


	/**
	 * @return the operation
	 */
	public String getOperation() {
		return operation;
	}


	/**
	 * @param operation the operation to set
	 */
	public void setOperation(String operation) {
		this.operation = operation;
	}


	/**
	 * @return the fromEntity
	 */
	public UIBaseEntity getFromEntity() {
		return fromEntity;
	}


	/**
	 * @param fromEntity the fromEntity to set
	 */
	public void setFromEntity(UIBaseEntity fromEntity) {
		this.fromEntity = fromEntity;
	}


	/**
	 * @return the fromColumns
	 */
	public List<UIBaseEntity> getFromColumns() {
		return fromColumns;
	}


	/**
	 * @return the toEntity
	 */
	public UIBaseEntity getToEntity() {
		return toEntity;
	}


	/**
	 * @param toEntity the toEntity to set
	 */
	public void setToEntity(UIBaseEntity toEntity) {
		this.toEntity = toEntity;
	}


	/**
	 * @return the toColumns
	 */
	public List<UIBaseEntity> getToColumns() {
		return toColumns;
	}
	
	public List<ColumnPair> getColumnPairs() {
	    return columnPairs;
	}

	/**
	 * @return the foreignKeyRelationship
	 */
	public boolean isForeignKeyRelationship() {
		return foreignKeyRelationship;
	}


	/**
	 * @param foreignKeyRelationship the foreignKeyRelationship to set
	 */
	public void setForeignKeyRelationship(boolean foreignKeyRelationship) {
		this.foreignKeyRelationship = foreignKeyRelationship;
	}
    
}
