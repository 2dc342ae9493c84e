package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;
import MITI.web.mm.servlets.rest.v1.types.AttributeType;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

/**
 * This class represents JSON data used by create and update business entity.
 */
public class Attribute extends JsonObjectDeserializer {

    private AttributeType attributeType;

    private String value = "";

    /**
     * Factory method to creates instance of Attribute.
     *
     * @param jsonObject the json object used to instantiates Attribute object.
     * @return A constructed Attribute instance based on passed in JSON object.
     * @throws ServiceException
     */
    public static Attribute fromJsonObject(JsonObject jsonObject) throws ServiceException {
        Attribute instance = new Attribute();
        instance.setObject(jsonObject);
        return instance;
    }

    /**
     * Set the fields of Attribute based by passed in JSON object.
     */
    @Override
    public void setObject(JsonObject jsonObject) throws ServiceException {
        // getJsonObject returns null when the key is absent, so attributeType is optional in the
        // JSON. A value under that key that is not an object throws ClassCastException instead.
        JsonObject temp = jsonObject.getJsonObject("attributeType");
        if (temp != null) {
            // The type is only assigned when present. On a reused instance an earlier type
            // survives; through the factory the instance is fresh, so the type stays null.
            this.setAttributeType(AttributeType.fromJsonObject(temp));
        }

        // Read with an empty-string default, matching the field initializer, so an omitted value
        // behaves like one sent as "".
        this.setValue(getString(jsonObject, "value", ""));
    }

    /**
     * Gets the attribute type object for this attribute. Internal use only.
     *
     * @return the attribute type that this attribute is based on.
     */
    @NotNull
    public AttributeType getAttributeType() {
        return attributeType;
    }

    /**
     * Sets the attribute type object for this attribute. Internal use only.
     *
     * @param attributeType the attribute type that this attribute is based on.
     */
    public void setAttributeType(AttributeType attributeType) {
        this.attributeType = attributeType;
    }

    /**
     * Gets the value of this attribute.
     *
     * @return the value of this attribute.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of this attribute.
     *
     * @param value the value of this attribute.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
