package MITI.web.mm.models.entity;

/**
 * Holds an attribute type id, its system type code and a display label. The no-arg constructor
 * leaves both codes 0 and the label null.
 */
public class UIProfileAttributeType {
	
	private int attributeType;
	private int systemType;
	private String displayType;
	
	
	public UIProfileAttributeType(int attributeType, int systemType, String displayType) {
		this.attributeType = attributeType;
		this.systemType = systemType;
		this.displayType = displayType;
	}
	
	public UIProfileAttributeType() {
		// no-arg constructor
	}

	/**
	 * @return the attributeType
	 */
	public int getAttributeType() {
		return attributeType;
	}

	/**
	 * @param attributeType the attributeType to set
	 */
	public void setAttributeType(int attributeType) {
		this.attributeType = attributeType;
	}

	/**
	 * @return the systemType
	 */
	public int getSystemType() {
		return systemType;
	}

	/**
	 * @param systemType the systemType to set
	 */
	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	/**
	 * @return the displayType
	 */
	public String getDisplayType() {
		return displayType;
	}

	/**
	 * @param displayType the displayType to set
	 */
	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

}
