/*
 * Mutable description of a relationship's join, built with setters and addPair. Its column pairs
 * collect in a list that starts empty.
 */
package MITI.server.services.documenter;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;

/**
 * The join of a relationship: the entities it goes from and to, its column pairs and its
 * operation text.
 */
public class RelationshipOperation {
	private ObjectIdentifier id;
	private Entity fromEntity;
	private Entity toEntity;
	private String operation;
	/**
	 * Pairs keep insertion order, and duplicates are not filtered. getPairs copies them into a new
	 * array, so replacing slots of the returned array leaves this list unchanged.
	 */
	private List<ColumnPair> pairs = new ArrayList<ColumnPair>();

	public ObjectIdentifier getId() {
		return id;
	}

	public void setId(ObjectIdentifier id) {
		this.id = id;
	}

	public Entity getFromEntity() {
		return fromEntity;
	}

	public void setFromEntity(Entity fromEntity) {
		this.fromEntity = fromEntity;
	}

	public Entity getToEntity() {
		return toEntity;
	}

	public void setToEntity(Entity toEntity) {
		this.toEntity = toEntity;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public ColumnPair[] getPairs() {
		return pairs.toArray(new ColumnPair[pairs.size()]);
	}

	/**
	 * A null pair is accepted and appears as null in getPairs.
	 */
	public void addPair(ColumnPair pair) {
		pairs.add(pair);
	}
}
