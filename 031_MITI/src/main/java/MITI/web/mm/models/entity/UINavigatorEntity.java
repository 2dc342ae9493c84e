/*
 * Wraps a repository entity for the navigator diagram and renames each attribute with brackets
 * chosen by its system type. The name lookup in getAttribute is used by the typed getters and by
 * removeAttribute, so callers must pass names that include those brackets. The constructor leaves
 * relationship type, context entities and deletable at their defaults.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;

import java.util.ArrayList;
import java.util.List;

public class UINavigatorEntity extends UIStableEntity {
	
	private UIRelationshipType relationshipType;
	private List<UIStableEntity> contextEntities = new ArrayList<UIStableEntity>();
	private List<UIEntityAttribute> attributes = new ArrayList<UIEntityAttribute>();
	private boolean deletable;
	
	public UINavigatorEntity() {
		
	}
	
	public UINavigatorEntity(Entity entity) {
		super(entity);
		
		// attribute names are wrapped in brackets according to their system type
		for (Attribute attribute : entity.getAttributes()) {
			UIEntityAttribute uiAttribute = new UIEntityAttribute(attribute);
			// Only system types 14 and 3 get braces or angle brackets; an attribute named Owner
			// with any other system type becomes [Owner].
			if (uiAttribute.getSystemType() == 14) {
				uiAttribute.setName("{"+uiAttribute.getName()+"}");
			} else if (uiAttribute.getSystemType() == 3){
				uiAttribute.setName("<"+uiAttribute.getName()+">");
			} else {
				uiAttribute.setName("["+uiAttribute.getName()+"]");
			}
			// date attributes are stored as milliseconds
			if (uiAttribute.getSystemType() == -1003) {
				// Storing the time as a decimal string lets getLongValue read it back as a number.
				uiAttribute.setValue(String.valueOf(attribute.toDate().getTime()));
			}
			attributes.add(uiAttribute);
		}

	}
	/**
	 * @return the relationshipType
	 */
	public UIRelationshipType getRelationshipType() {
		return relationshipType;
	}





	/**
	 * @param relationshipType the relationshipType to set
	 */
	public void setRelationshipType(UIRelationshipType relationshipType) {
		this.relationshipType = relationshipType;
	}





	/**
	 * @return the contextEntities
	 */
	public List<UIStableEntity> getContextEntities() {
		return contextEntities;
	}



	/**
	 * @param contextEntities the contextEntities to set
	 */
	public void setContextEntities(List<UIStableEntity> contextEntities) {
		this.contextEntities = contextEntities;
	}





	/**
	 * @return the attributes
	 */
	public List<UIEntityAttribute> getAttributes() {
		return attributes;
	}



	/**
	 * @return the deletable
	 */
	public boolean isDeletable() {
		return deletable;
	}

	/**
	 * @param deletable the deletable to set
	 */
	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	/**
	 * Scans the list in order and returns the first attribute whose name exactly equals the
	 * argument, brackets included, or null if none does; a null name throws NullPointerException.
	 */
	public UIEntityAttribute getAttribute(String name) {
		for (UIEntityAttribute attribute : attributes) {
			if (name.equals(attribute.getName())) {
				return attribute;
			}
		}
		return null;
	}
	
	/**
	 * Returns the attribute's value even when that value is null; the default is used only when no
	 * attribute has the name.
	 */
	public String getStringValue(String name, String defaultValue) {
		UIEntityAttribute attribute = getAttribute(name);
		if (attribute != null) {
			return attribute.getValue();
		}
		return defaultValue;
	}
	
	public String getStringValue(String name) {
		return getStringValue(name,null);
	}
	
	/**
	 * A value that cannot be parsed falls back to the default, including null, plain text, or a
	 * number outside int range such as 3000000000.
	 */
	public int getIntValue(String name, int defaultValue) {
		UIEntityAttribute attribute = getAttribute(name);
		if (attribute != null) {
			try {
				return Integer.parseInt(attribute.getValue());
			} catch (NumberFormatException e) {
				// ignore
			}
		}
		return defaultValue;
	}
	
	public long getLongValue(String name, long defaultValue) {
		UIEntityAttribute attribute = getAttribute(name);
		if (attribute != null) {
			try {
				return Long.parseLong(attribute.getValue());
			} catch (NumberFormatException e) {
				// ignore
			}
		}
		return defaultValue;
	}
	
	/**
	 * removes the named attribute from the list of attributes for this node
	 * @param name
	 */
	public void removeAttribute(String name) {
		// Removes at most one attribute, the first match found by getAttribute.
		UIEntityAttribute attribute = getAttribute(name);
		if (attribute != null) {
			attributes.remove(attribute);
		}
	}
}
