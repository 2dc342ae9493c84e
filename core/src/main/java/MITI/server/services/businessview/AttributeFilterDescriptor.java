/*
 * Describes one filterable attribute. Only the name is required at construction, and every other
 * field stays null or false until its setter runs. The exception is the operator list, which
 * starts empty and is filled through the list its getter returns.
 */
package MITI.server.services.businessview;

import java.util.ArrayList;
import java.util.List;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * An attribute entities can be filtered on: the attribute types it stands for, its data type and possible values, the filter operators it supports, and for a custom attribute the ids of its definitions.
 */
public class AttributeFilterDescriptor {
	private String name;
	private String description;
	/**
	 * Stored and returned as given, with no copy, so a change to the caller's array shows here.
	 */
	private int[] attributeTypes;
	private boolean customAttribute;
	private PropertyDataType dataType;
	private String[] possibleValues;
	/**
	 * Has no setter: callers add operators to the list that getSupportedOperators returns, and it
	 * is never null.
	 */
	private List<String> supportedOperators = new ArrayList<String>();
	/**
	 * Null until set, including for an attribute that is not custom.
	 */
	private List<ObjectIdentifier> udpIds;

	public AttributeFilterDescriptor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int[] getAttributeTypes() {
		return attributeTypes;
	}

	public void setAttributeTypes(int[] attributeTypes) {
		this.attributeTypes = attributeTypes;
	}

	public boolean isCustomAttribute() {
		return customAttribute;
	}

	public void setCustomAttribute(boolean customAttribute) {
		this.customAttribute = customAttribute;
	}

	public PropertyDataType getDataType() {
		return dataType;
	}

	public void setDataType(PropertyDataType dataType) {
		this.dataType = dataType;
	}

	public String[] getPossibleValues() {
		return possibleValues;
	}

	public void setPossibleValues(String[] possibleValues) {
		this.possibleValues = possibleValues;
	}

	public List<String> getSupportedOperators() {
		return supportedOperators;
	}

	public List<ObjectIdentifier> getUdpIds() {
		return udpIds;
	}

	public void setUdpIds(List<ObjectIdentifier> udpIds) {
		this.udpIds = udpIds;
	}
}
