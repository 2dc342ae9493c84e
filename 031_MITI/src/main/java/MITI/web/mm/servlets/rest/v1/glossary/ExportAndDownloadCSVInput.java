/*
 * Turns the JSON body of the CSV export request into a list of id strings and a one-character
 * separator. fromJsonObject creates an instance and fills it through setObject; the caller then
 * calls validate, which returns null when the input is usable or an error Response otherwise.
 * Parse problems are thrown as ServiceException, which the servlet reports as a deserialization
 * error.
 */
package MITI.web.mm.servlets.rest.v1.glossary;

import MITI.server.services.common.ServiceException;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Deserializer.JsonObjectDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonString;
import javax.ws.rs.core.Response;

/**
 * This is the input class for the exportAndDownloadCSV operation.
 */
public class ExportAndDownloadCSVInput extends JsonObjectDeserializer 
{
    /**
     * The list starts empty, so a body without "objIds" leaves it empty and validate rejects the
     * request.
     */
    private List<String> objIds = new ArrayList<String>();
    private char separator = ',';
    
    public static ExportAndDownloadCSVInput fromJsonObject(JsonObject jsonObject) throws ServiceException {
        ExportAndDownloadCSVInput input = new ExportAndDownloadCSVInput();
        
        input.setObject(jsonObject);

        return input;
    }

    public void setObject(JsonObject jsonObject) throws ServiceException 
    {
        // Get child elements
        JsonArray ids = getJsonArray(jsonObject, "objIds");
        if (ids != null) 
        {
            addObjIdsFromJsonArray(ids);
        }
        
        // When "separator" is absent, the default "," is used, so a separator is always set after
        // parsing.
        String separatorStr = getString(jsonObject, "separator", ",");
        
        // For example, ";" becomes ';' and "\t" becomes a tab, while "" or "||" has a length other
        // than 1 and throws.
        if (separatorStr.length() == 1)
            setSeparator(separatorStr.charAt(0));
        else
            throw new ServiceException("Invalid separator '" + separatorStr + "'. Please specify a separator with one character.");
    }

    // Add the object identifiers of the given JSON array.
    private void addObjIdsFromJsonArray(JsonArray jsonArray) throws ServiceException {
        // If the array is not specified, simply ignore it.
        if (jsonArray == null) return;
        
        try {
            // Each element is cast to JsonString during iteration, so an element such as a number
            // raises ClassCastException, which is rethrown as ServiceException.
            for (JsonString jsonString : jsonArray.getValuesAs(JsonString.class)) {
                // Null entries are skipped and do not count toward the non-empty check; duplicate
                // ids are kept as given.
                String objId = jsonString != null ? jsonString.getString() : null;
                
                if (objId != null) 
                {
                    objIds.add(objId);
                }
            }
        } catch (ClassCastException ex) {
            throw new ServiceException(ex.getMessage());
        }
    }
    
    public List<String> getObjIds() {
        return objIds;
    }
    
    public void setObjIds(List<String> objIds) {
        this.objIds = objIds;
    }
    
    public void addObjId(String objId) {
        this.objIds.add(objId);
    }

    public char getSeparator() {
        return separator;
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    /**
     * The check only requires at least one id; it does not check whether any id is well formed.
     */
    public Response validate() 
    {        
        // Verify that the object identifiers have been specified.
        if (objIds.size() == 0) 
        {
            return MMRestServletBase.buildErrorResponse(ErrorCode.INVALID_PARAMETER, 
            							"Object identifiers of categories or terms must be specified and cannot be empty", "");
        }
        
        return null;
    }
}
