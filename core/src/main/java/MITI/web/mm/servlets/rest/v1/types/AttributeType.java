package MITI.web.mm.servlets.rest.v1.types;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import javax.json.JsonObject;

/**
 * JSON deserializer of an attribute type as REST clients name it: {name, type}, where type tells
 * whether the name is that of a model attribute, a custom attribute or a UDP.
 */
public class AttributeType extends JsonObjectDeserializer {
    public enum AttributeTypeEnum { ATTRIBUTE, CUSTOM_ATTRIBUTE, UDP }

    private String name = null;
    private AttributeTypeEnum type = AttributeTypeEnum.ATTRIBUTE;

    /**
     * Creates an AttributeType from a JsonObject; a missing type is ATTRIBUTE.
     * @param jObj JsonObject to create the AttributeType from
     * @return AttributeType object
     * @throws ServiceException when a field has the wrong JSON type or type names no constant
     */
    public static AttributeType fromJsonObject(final JsonObject jObj) throws ServiceException {
        AttributeType retVal = new AttributeType();
        retVal.setObject(jObj);
        return retVal;
    }

    public void setObject(final JsonObject jObj) throws ServiceException {
        setName(getString(jObj, "name", null));
        setType((AttributeTypeEnum) getEnum(jObj, "type", AttributeTypeEnum.class, AttributeTypeEnum.ATTRIBUTE));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AttributeTypeEnum getType() {
        return type;
    }

    public void setType(AttributeTypeEnum type) {
        this.type = type;
    }
}
