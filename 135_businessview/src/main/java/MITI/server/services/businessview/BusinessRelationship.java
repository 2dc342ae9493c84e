/*
 * Pairs a business entity with the relationship type that links it and an int position, and
 * supplies a comparator for ordering by position.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.external.RelationshipType;

import java.util.Comparator;

public class BusinessRelationship {
	private BusinessEntity entity;
	private RelationshipType relationshipType;
	private int position;

	public BusinessEntity getEntity() {
		return entity;
	}

	public void setEntity(BusinessEntity entity) {
		this.entity = entity;
	}

	public RelationshipType getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(RelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	 /**
	  * Typed on Relationship, so it sorts those objects; orders them ascending by subtracting
	  * positions: positions 3 and 5 give -2, so the position-3 relationship comes first.
	  */
	 public static final Comparator<Relationship> ByPosition = new Comparator<Relationship>() {
			@Override
			public int compare(Relationship r1, Relationship r2) {
				return r1.getPosition() - r2.getPosition();
			}
		};
}
