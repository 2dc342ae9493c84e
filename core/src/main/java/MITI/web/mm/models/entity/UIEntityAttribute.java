/*
 * Holds one attribute, given either directly through the four-argument constructor or read from an
 * Attribute. In the second case the attribute's type supplies the name, id and system type, while
 * the value comes from the attribute itself. The name and value can be changed later, but type and
 * systemType are fixed once the object is built.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Attribute;

/**
 * An attribute of an entity as the pages show it: its name, value, type id and system type.
 */
public class UIEntityAttribute {
    private String name;
    private String value;
    private int type;
    private int systemType;

    public UIEntityAttribute(String name, String value, int type, int systemType) {
        this.name = name;
        this.value = value;
        this.type = type;
        this.systemType = systemType;
    }

    public UIEntityAttribute(Attribute attribute) {
        // The name is the type's display name, so two attributes of the same type share a name.
        this.name = attribute.getType().getDisplayName();
        this.value = attribute.getValue();
        this.type = attribute.getType().getId();
        this.systemType = attribute.getType().getSystemType();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getSystemType() {
        return systemType;
    }
}
