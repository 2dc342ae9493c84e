/*
 * Exports the chosen glossary categories or terms to a CSV file and returns that file as a
 * download. A POST request goes through these steps in order: the API key is turned into a
 * session, a missing body is rejected, and the JSON is parsed and validated. Then a file is
 * created on the server, each id string becomes an ObjectIdentifier, the glossary service writes
 * the CSV to the file's path, and the file is sent back. Each step that fails returns its error
 * response at once, so later steps never run without a session or a valid input.
 */
package MITI.web.mm.servlets.rest.v1.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.csv.CSVOptions;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.File;

import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/operations/glossary/exportAndDownloadCSV")
public class ExportAndDownloadCSV extends MMRestServletBase 
{
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.WILDCARD)
    public Response exportAndDownloadCSV(@DefaultValue("") @HeaderParam("api_key") String apiKey, JsonObject jsonObject)
    {
        // Initialize the session handle with null.
        SessionHandle sessionHandle = null;

        try 
        {
            // Authenticate the API security key
            sessionHandle = userAuthentication(apiKey);
        } 
        catch (Exception e) 
        {
            // Any failure while checking the key ends the request here, before the body is read.
            return buildErrorResponse(e);
        }
                
        Response response;
        
        ExportAndDownloadCSVInput input = null;
        
        // Check the JSON object.
        if (jsonObject == null) 
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON ExportAndDownloadCSVInput object is not provided.", "");
        } 
        
        try 
        {
            // Create an ExportAndDownloadCSVInput object from the given JSON object.
            input = ExportAndDownloadCSVInput.fromJsonObject(jsonObject);
        } 
        catch (ServiceException e) 
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }
        
        // Validate the ExportAndDownloadCSVInput.
        response = input.validate();
        
        // validate returns null when the input is acceptable; any other value is already a
        // complete error response to send back.
        if (response != null) 
        {
            return response;
        }
        
        File yourFile = null;
        
        try 
        {
        	// The file is created through the file-access service for this session, and the export
        	// below writes to its absolute path, so the file must exist before exportCSV runs.
        	yourFile = getServices().getFileAccess().createFile(sessionHandle, "glossary.csv");
        } 
        catch (AuthenticationException | AuthorizationException | ServiceException e) 
        {
            return buildErrorResponse(e);
        }
        
        // The array has one slot per id string, and the loop fills the slots in list order through
        // i.
        ObjectIdentifier[] objIds = new ObjectIdentifier[input.getObjIds().size()];
        
        int i = 0;
        
        for (String sourceID : input.getObjIds()) 
        {
            ObjectIdentifier sourceObjectIdentifier = ObjectIdentifierHelper.getObjectIdentifier(sourceID);
            
            objIds[i++] = sourceObjectIdentifier;
        }
        
        // The separator is always exactly one character, because parsing rejects any other length
        // and falls back to a comma.
        CSVOptions csvOptions = new CSVOptions(input.getSeparator());
        
        try 
        {
            getServices().getGlossary().exportCSV(sessionHandle, objIds, yourFile.getAbsolutePath(), csvOptions);
        } 
        catch (ServiceException | AuthenticationException | AuthorizationException e) 
        {
            return buildErrorResponse(e);
        }
        
        // The attachment disposition makes clients save the response as glossary.csv instead of
        // showing it inline.
        return buildFileResponse(yourFile, new String("attachment; filename=\"glossary.csv\""));
    }

}
