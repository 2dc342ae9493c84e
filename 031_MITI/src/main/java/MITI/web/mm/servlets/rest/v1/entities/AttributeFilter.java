package MITI.web.mm.servlets.rest.v1.entities;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;
import MITI.web.mm.servlets.rest.json.Serializer.Operator;
import MITI.web.mm.servlets.rest.v1.types.AttributeType;

import javax.json.JsonObject;
import javax.validation.constraints.NotNull;

/**
 * This class represents JSON data used in the where clause of a business entity search operation.
 */
public class AttributeFilter extends JsonObjectDeserializer {

    private AttributeType attributeType = null;

    private Operator operator = Operator.EQUALS;

    private String value = null;

    /**
     * Factory method to creates instance of AttributeFilter.
     *
     * @param jsonObject the json object used to instantiates AttributeFilter object.
     * @return A constructed AttributeFilter instance based on passed in JSON object.
     * @throws ServiceException
     */
    public static AttributeFilter fromJsonObject(JsonObject jsonObject) throws ServiceException {
        // Always parses into a fresh instance, so every field missing from the JSON keeps its
        // declared default.
        AttributeFilter instance = new AttributeFilter();
        instance.setObject(jsonObject);
        return instance;
    }

    /**
     * Set the fields of AttributeFilter based by passed in JSON object.
     */
    @Override
    public void setObject(JsonObject jsonObject) throws ServiceException {
        // getJsonObject returns null when the key is absent; a non-object value under that key
        // throws ClassCastException.
        JsonObject temp = jsonObject.getJsonObject("attributeType");
        if (temp != null) {
            // Only assigned when present, so a filter parsed without attributeType keeps the null
            // initializer.
            this.setAttributeType(AttributeType.fromJsonObject(temp));
        }

        // EQUALS is passed as the default so an omitted operator gives the same result as the
        // field initializer.
        this.setOperator(getEnum(jsonObject, "operator", Operator.class, Operator.EQUALS));
        // Unlike Attribute, an omitted value defaults to null rather than the empty string, so an
        // absent value stays distinguishable from an empty one.
        this.setValue(getString(jsonObject, "value", null));
    }

    /**
     * Gets the attribute type object for this filter. Internal use only.
     *
     * @return the attribute type that this filter is based on.
     */
    @NotNull
    public AttributeType getAttributeType() {
        return attributeType;
    }

    /**
     * Sets the attribute type object for this filter. Internal use only.
     *
     * @param attributeType the attribute type that this filter is based on.
     */
    public void setAttributeType(AttributeType attributeType) {
        this.attributeType = attributeType;
    }

    /**
     * Gets the operator used in this filter.
     * <p>
     * The default value of operator is EQUALS.
     *
     * @return the operator used in this filter.
     */
    public Operator getOperator() {
        return operator;
    }

    /**
     * Sets the operator used in this filter.
     * <p>
     * The default value of operator is EQUALS.
     *
     * @param operator the operator used in this filter.
     */
    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    /**
     * Gets the value of this filter.
     *
     * @return the value of this filter.
     */
    @NotNull
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of this filter.
     *
     * @param value the value of this filter.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
