/*
 * Carries one attribute update as two int type codes plus the new value as a string, set by the
 * full constructor or by setters.
 */
package MITI.server.services.businessview;

public class AttributeChange {

	private int attributeType;
	private int attributeSystemType;
	private String value;

	public AttributeChange(int attributeType, int attributeSystemType, String value) {
		this.attributeType = attributeType;
		this.attributeSystemType = attributeSystemType;
		this.value = value;
	}
	
	/**
	 * Leaves both codes at 0 and the value null until setters run.
	 */
	public AttributeChange() {
		
	}

	public int getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(int attributeType) {
		this.attributeType = attributeType;
	}

	public int getAttributeSystemType() {
		return attributeSystemType;
	}

	public void setAttributeSystemType(int attributeSystemType) {
		this.attributeSystemType = attributeSystemType;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
