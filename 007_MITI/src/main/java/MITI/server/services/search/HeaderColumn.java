/*
 * HeaderColumn is a named column with a growable list of attribute types, filled from the
 * constructor arguments or later through addType.
 */
package MITI.server.services.search;

import MITI.server.services.common.external.AttributeType;

import java.util.ArrayList;
import java.util.List;

public class HeaderColumn {
	private String name;
	private List<AttributeType> types;
	
	public HeaderColumn(String name) {
		this.types = new ArrayList<AttributeType>();
		this.name = name;
	}
	
	public HeaderColumn(String name, AttributeType... attrTypes) {
		this.types = new ArrayList<AttributeType>();
		this.name = name;
		types.clear();
		
		for (AttributeType propertyType : attrTypes) {
			types.add(propertyType);
		}
	}
	
	public void addType(AttributeType type) {
		types.add(type);
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the live list, so additions through it change this column.
	 */
	public List<AttributeType> getTypes() {
		return types;
	}
}
