/*
 * Turns a JSON request body into an id, an optional comment and an array of Attribute values, then
 * checks the result. Callers use fromJsonObject, which runs setObject, and then call validate,
 * which gives an error Response, or null when the input can be used.
 */
package MITI.web.mm.servlets.rest.v1.repository;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;
import MITI.web.mm.servlets.rest.v1.entities.Attribute;

import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.validation.constraints.NotNull;
import javax.ws.rs.core.Response;

public class SetAttributesInput extends JsonObjectDeserializer {
    
    private String id;
    private Attribute[] values;
    private String comment;
    
    /**
     * Any ServiceException from parsing the values array reaches the caller, so no partly filled
     * instance is returned.
     */
    public static SetAttributesInput fromJsonObject(JsonObject jsonObject) throws ServiceException {
        SetAttributesInput instance = new SetAttributesInput();
        instance.setObject(jsonObject);
        return instance;
    }

    public void setObject(JsonObject jsonObject) throws ServiceException {
        setId(JsonObjectDeserializer.getString(jsonObject, "id", null));
        setComment(JsonObjectDeserializer.getString(jsonObject, "comment", null));
        setValuesFromJsonArray(JsonObjectDeserializer.getJsonArray(jsonObject, "values"));
    }
    
    /**
     * When the "values" key is absent the array is null and values stays unset, so validate later
     * reports it as missing.
     */
    private void setValuesFromJsonArray(JsonArray jsonArray) throws ServiceException {

        if (jsonArray != null) { // values attribute is specified

            List<Attribute> list = new ArrayList<>();
            try {
                // An element that is not a JSON object, such as a number or string, surfaces as
                // ClassCastException, which is rethrown as ServiceException with the same message.
                List<JsonObject> jsonobjects = jsonArray.getValuesAs(JsonObject.class);
                for (JsonObject jsonobject : jsonobjects) {
                    Attribute deserializer = Attribute.fromJsonObject(jsonobject);
                    // Entries for which Attribute.fromJsonObject returns null are dropped, so an
                    // array made only of such entries yields an empty array and fails validation.
                    if (deserializer != null) {
                        list.add(deserializer);
                    }
                }
                setValues(list.toArray(new Attribute[list.size()]));
            }
            catch (ClassCastException e) {
                throw new ServiceException(e.getMessage());
            }
        }
    }
    

    public @NotNull String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    
    public @NotNull Attribute[] getValues() {
        return values;
    }

    public void setValues(Attribute[] values) {
        this.values = values;
    }
    
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * The first failing check wins, so a missing id is reported even when values is also empty.
     */
    public Response validate() {
    
        if (id == null)
            return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "Id must be specified.", "");
        
        if (values == null || values.length == 0)
            return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, "A non-empty list of custom attribute type and value objects must be specified.", "");

        return null;
    }
    
}
