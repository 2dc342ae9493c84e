package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class UIEntity extends UIStableEntity {

	private UIRelationshipType relationshipType;
	private List<UIEntityAttribute> attributes = new ArrayList<UIEntityAttribute>();

	public UIEntity() {
		
	}

	public UIEntity(ObjectIdentifier id, String name, int type){
		super(id, name, type);
	}


	public UIEntity(Entity entity) {
		this(entity, true);
	}

	/**
	 * With withAttributes false the attribute list stays empty, so getAttribute and getStringValue
	 * then always return null.
	 */
	public UIEntity(Entity entity, boolean withAttributes) {

		super(entity);

		if (withAttributes) {
			for (Attribute attribute : entity.getAttributes()) {
				attributes.add(new UIEntityAttribute(attribute));
			}
		}
	}

	public List<UIEntityAttribute> getAttributes() {
		return attributes;
	}

	public UIRelationshipType getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(UIRelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}

	/**
	 * Finds a UIEntity attribute that corresponds to the specified AttributeType.
	 * @srv.service.signature <strong>Local call:</strong><br>
	 * 		UIEntityAttribute getAttribute(AttributeType)
	 * @srv.ruleset.none
	 * @param type AttributeType to match
	 * @return UIEntityAttribute that corresponds to the specified AttributeType, null if not found
	 */
	public UIEntityAttribute getAttribute(AttributeType type) {

		// Returns the first match in list order, and an empty list yields null. Which rule applies
		// depends only on type, so it is the same for every attribute. A null type throws
		// NullPointerException unless the list is empty.
		for (UIEntityAttribute attr : attributes) {

			// system types 14 and 3 match on both system type and id
			if (type.getSystemType() == 14 || type.getSystemType() == 3) {

				if (type.getSystemType() == attr.getSystemType() && type.getId() == attr.getType()) {
					return attr;
				}
			} 
			else if (type.getSystemType() != 0) {

				// Any other nonzero system type matches on system type alone and ignores the id.
				if (type.getSystemType() == attr.getSystemType()) {
					return attr;
				}
			} 
			else {

				// System type 0 matches on the id only.
				if (type.getId() == attr.getType()) {
					return attr;
				}
			}
		}

		return null;
	}

	
	/**
	 * Finds a UIEntity attribute that matching the attribute type parameter and
	 * returns its string value if found.
	 * @srv.service.signature <strong>Local call:</strong><br>
	 * 		String getStringValue(AttributeType)
	 * @srv.ruleset.none
	 * @param type AttributeType to match
	 * @return String containing attribute value, null if attribute not found 
	 */
	public String getStringValue(AttributeType type) {

		UIEntityAttribute attr = getAttribute(type);
		// A null result can also mean the attribute exists but its own value is null.
		if (attr != null)
			return (attr.getValue());

		return null;
	}
}
