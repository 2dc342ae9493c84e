/*
 * Holds one differing attribute as a plain bean with a no-argument constructor and a getter and
 * setter for each field, so a caller fills it field by field. Each value stays null or 0 until its
 * setter runs, and nothing here checks that the two values really differ.
 */
package MITI.web.mm.models.entity;

/**
 * An attribute whose value differs between two versions of an object (e.g. the published and
 * the developing term).
 */
public class UIAttributeDifference {
    private String name;
    private int attributeType;
    private int systemType;
    /**
     * Both sides are kept as strings, so any typed value is already text when it arrives; either
     * may be null if its setter was never called.
     */
    private String sourceValue;
    private String targetValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(int attributeType) {
        this.attributeType = attributeType;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }

    public String getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }
}
