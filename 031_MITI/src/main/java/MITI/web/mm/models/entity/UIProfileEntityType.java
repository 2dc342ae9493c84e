/*
 * Entity type built from an id and name through UIEntityType, with an attribute type list that
 * starts empty and is filled through its getter.
 */
package MITI.web.mm.models.entity;

import java.util.ArrayList;
import java.util.List;

public class UIProfileEntityType extends UIEntityType {

	
	private List<UIProfileAttributeType> attributeTypes = new ArrayList<UIProfileAttributeType>();
	
	public UIProfileEntityType(int id, String name) {
		super(id,name);
	}
	
	public UIProfileEntityType() {
		
	}

	/**
	 * @return the attributeTypes
	 */
	public List<UIProfileAttributeType> getAttributeTypes() {
		return attributeTypes;
	}

}
