/*
 * Pairs one entity type id with an array of attribute type ids. Both are plain fields set through
 * setters, and attributeTypes stays null until set.
 */
package MITI.web.mm.models.entity;

public class UICompareType {
    private int entityType;
    private int[] attributeTypes;

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int[] getAttributeTypes() {
        return attributeTypes;
    }

    public void setAttributeTypes(int[] attributeTypes) {
        this.attributeTypes = attributeTypes;
    }        
}
