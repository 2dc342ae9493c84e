package MITI.web.mm.servlets.rest.v1.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeSystemType;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;
import MITI.web.mm.servlets.rest.json.Serializer.GlossaryTermSerializer;
import MITI.web.mm.servlets.rest.v1.repository.SetAttributesInput;

import java.io.IOException;

import javax.json.JsonObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Reads, creates, updates attributes of and deletes glossary terms.
 */
@Path("/entities/glossary")
public class ListGlossaryTerm extends MMRestServletBase {

    /**
     * Returns the term serialized with its description and status, or OBJECT_NOT_FOUND when the
     * repository returns no entity.
     */
    @GET
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response glossaryList(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                                    @QueryParam("termId") String termId) 
    {
    	SessionHandle sessionHandle = null;

        try 
        {
            // Authenticate the API security key
            sessionHandle = userAuthentication(apiKey);
        } 
        catch (Exception e) 
        {
            return buildErrorResponse(e);
        }

        Response response = null;
        
        // Check if the given "termId" parameter is empty.
        response = checkRequiredParameter("termId", termId);
        
        if (response != null) 
        {
            return response;
        }
        
        String decodedId = null;
        
        try 
        {
            decodedId = urlDecode(termId);
        } 
        catch (IOException e) 
        {
            return buildErrorResponse(e);
        }
        
        ObjectIdentifier objectId = null;

        Entity entity = null;
        
        try 
        {
        	// Get the object identifier of the given term id and load the term.
            objectId = ObjectIdentifierHelper.getObjectIdentifier(decodedId);

    		// Only the description and status attributes are requested, and the serializer works
    		// from this entity.
    		entity = getServices().getRepository().getTechnicalEntity(sessionHandle, 
                                                                      objectId, 
                                                                      new AttributeType[] { AttributeSystemType.DESCRIPTION, new AttributeType(GlossaryConstants.STATUS) });
            
        } 
        catch (Exception e) 
        {
            return buildErrorResponse(e);
        }

        // entity is null when the identifier resolves to no object.
        if (entity != null) 
        {
	        try 
	        {
	            return buildNormalResponse(GlossaryTermSerializer.buildJsonObject(getServices(), sessionHandle, entity, true));
	        } 
	        catch (AuthenticationException | AuthorizationException | ServiceException e) 
	        {
	            return buildErrorResponse(e);
	        }
        }
        else
        {
        	return buildErrorResponse(ErrorCode.OBJECT_NOT_FOUND, "No term is found", "");
        }
    }
    
    /**
     * Creates a term under glossaryPath, inside a category path that is created as needed. Returns
     * the new term's serialized identifier, or an empty string when none is returned.
     */
    @POST
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createTerm(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                              @QueryParam("name") String name, 
                              @QueryParam("glossaryPath") String glossaryPath,
                              @DefaultValue("") @QueryParam("categoryPath") String categoryPath,
                              @DefaultValue("") @QueryParam("description") String description) 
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
            return buildErrorResponse(e);
        }

        Response response = null;
        
        // Check if the given "name" parameter is empty.
        response = checkRequiredParameter("name", name);
        
        if (response != null) 
        {
            return response;
        }
        
        String decodedTermName = null;
        
        try 
        {
            // name is decoded before glossaryPath is checked, so an undecodable name is reported
            // ahead of a missing glossaryPath.
            decodedTermName = urlDecode(name);
        } 
        catch (IOException e) 
        {
            return buildErrorResponse(e);
        }
        
        // Check if the given "glossaryPath" parameter is empty.
        response = checkRequiredParameter("glossaryPath", glossaryPath);
        
        if (response != null) 
        {
            return response;
        }
        
        ObjectIdentifier mirObjId = null;
        String decodedGlossary = null;

        // Check if the given glossary path is a valid glossary content or version path and if the glossary content has a version.
        try 
        {
        	decodedGlossary = urlDecode(glossaryPath);
            // A content path or a version path is accepted and resolved to the default or latest
            // version. null means no glossary version was found.
            mirObjId = findMirDefaultOrLatestVersionByContentOrVersionPath(getServices(), sessionHandle, decodedGlossary);
        }
        catch (IOException | ServiceException | AuthenticationException | AuthorizationException | LicenseException ex) 
        {
            return buildErrorResponse(ex);
        }


        if (mirObjId == null) 
        {
            String errorMessage = "Either " + decodedGlossary +
                                  " is not a valid glossary content or version path, or the glossary content does not have a version.";
            return buildErrorResponse(ErrorCode.INVALID_REPOSITORY_PATH, errorMessage, "");
        }
        
        String decodedCategoryPath = null;

        // Decode the category path of the term.
        try 
        {
            // categoryPath defaults to "", which leads to the Categories folder below.
            decodedCategoryPath = urlDecode(categoryPath);
        }
        catch (IOException ex) 
        {
            return buildErrorResponse(ex);
        }
        
        // Remove the leading and the ending slashes.
        decodedCategoryPath = decodedCategoryPath.startsWith("/") ? decodedCategoryPath.substring(1, decodedCategoryPath.length()):decodedCategoryPath;
        // Only one slash is trimmed at each end. For example, "/Finance/Rates/" becomes
        // "Finance/Rates" and splits into ["Finance", "Rates"].
        decodedCategoryPath = decodedCategoryPath.endsWith("/") ?  decodedCategoryPath.substring(0, decodedCategoryPath.length() - 1):decodedCategoryPath;
        
        // Split the category path into category names.
        String [] categories = decodedCategoryPath.split("/");

        // If no category path is given, use the Categories folder of the glossary.
        if (categories.length == 0 || decodedCategoryPath.isEmpty())
        {
        	// "".split("/") returns [""], which has length 1, so the isEmpty test is what catches
        	// a missing path. A path of "/" also ends up here once it is trimmed to "".
        	categories = new String [] { "Categories" };
        }        

        String decodedDescription = null;
        
        try 
        {
        	decodedDescription = urlDecode(description);
        } 
        catch (IOException e) 
        {
            return buildErrorResponse(e);
        }
        
        ObjectIdentifier mirRoot = null;

        try 
        {
            // Get the repository root folder of the mir.
            mirRoot = getServices().getRepository().getRootModelId(sessionHandle, mirObjId);
        }
        catch (AuthenticationException | AuthorizationException | ServiceException ex) 
        {
            return buildErrorResponse(ex);
        }

        ObjectIdentifier newTermId = null;
                
        try 
        {
            // create the terms inside the glossary.
        	newTermId = createTermInternal(sessionHandle, mirRoot, categories, decodedTermName, decodedDescription);
        } 
        catch (AuthenticationException | AuthorizationException | ServiceException e) 
        {
            return buildErrorResponse(e);
        }

        if (newTermId != null) 
        {
            // Create the entry input string as the object identifier of the created term.
            return buildNormalResponse(ObjectIdentifierHelper.serializeObjectIdentifier(newTermId));
        }
        else
        {
            return buildNormalResponse("");
        }
    }
    
    /**
     * Walks the names in order. An existing child with the same name is reused, otherwise a new
     * category is created, and either one becomes the parent for the next name. The term goes into
     * the last one.
     */
    private ObjectIdentifier createTermInternal(SessionHandle sessionHandle, ObjectIdentifier parentId, String[] categories, String termName, String description) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Find or create each category of the given path.
        for (int i = 0; i < categories.length; i++)
        {
            String category = categories[i];
            
            ObjectIdentifier newCategoryId = null;
            
            // If there is a category with the same name and the same type, do not create another category and add the term
            // into this category.
            ObjectIdentifier identifier = getChildByName(sessionHandle, parentId, category);
                    
            if (identifier != null)
            {
            	newCategoryId = identifier;
            }
            else
            {
            	newCategoryId = getServices().getGlossary().createCategory(sessionHandle, parentId, category, null);
            }
            
            parentId = newCategoryId;
        }
        

        // Create the term inside the innermost category.
        return getServices().getGlossary().createTerm(sessionHandle, parentId, termName, description, null);
    }
    
    /**
     * Returns the first child whose relationship type id is 0 and whose entity name equals
     * categoryName exactly, case included, or null when there is none.
     */
    private ObjectIdentifier getChildByName(SessionHandle sessionHandle, ObjectIdentifier parentId, String categoryName) throws AuthenticationException, AuthorizationException, ServiceException
    {
        // Go through all relationships of the given parent object.
        for (Relationship child : getServices().getRepository().listAllTechnicalRelationships(sessionHandle, parentId, null)) 
        {
        	// Get the identifier of the category which has the same name and the same type.
        	// Return null if there is no category.
            if (child.getRelationshipType().getId() == 0 &&
            		categoryName.equals(child.getEntity().getName()))
            {
                return child.getEntity().getId();
            }
        }
        
        return null;
    }
    
    /**
     * The input is validated before its id is parsed, so validation errors are reported ahead of
     * an unparsable id.
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response setAttributes(@DefaultValue("") @HeaderParam("api_key") String apiKey, JsonObject jsonObject) 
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
            return buildErrorResponse(e);
        }
        
        Response response;
        
        SetAttributesInput input = null;
        
        // Check the JSON object.
        if (jsonObject == null) 
        {
            return buildErrorResponse(ErrorCode.REQUIRED_PARAMETER_NOT_SPECIFIED, "A valid JSON SetAttributesInput object is not provided.", "");
        } 
        
        try 
        {
            // Create a SetAttributesInput object from the given JSON object.
            input = SetAttributesInput.fromJsonObject(jsonObject);
        } 
        catch (ServiceException e) 
        {
            return buildErrorResponse(ErrorCode.JSON_DESERIALIZATION_ERROR, e.getMessage(), "");
        }
        
        // Validate the SetAttributesInput.
        response = input.validate();
        
        if (response != null) 
        {
            return response;
        }
        
        
        // Check if the object id is correct.
        ObjectIdentifier objectId = ObjectIdentifierHelper.getObjectIdentifier(input.getId());
        
        if (objectId == null) 
        {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "objectId is invalid", "");
        }
        
        // Writing the attributes is delegated to the base class using the already parsed
        // identifier.
        return super.setAttributesInternal(sessionHandle, input, objectId);
    }
    
    /**
     * Deletes the object named by termId. This method does not check that the object is a term.
     */
    @DELETE
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteTerm(@DefaultValue("") @HeaderParam("api_key") String apiKey, @QueryParam("termId") String termId) 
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
            return buildErrorResponse(e);
        }

        String decodedTermId = null;
        ObjectIdentifier termObjId = null;
        Response response = null;
                
        // Check if the given object identifier is empty or not.
        response = checkRequiredParameter("termId", termId);
        
        if (response != null) 
        {
            return response;
        }
        
        try 
        {
        	decodedTermId = urlDecode(termId);
        } 
        catch (IOException e) 
        {
            return buildErrorResponse(e);
        }
        
        // Check if the term id is correct.
        termObjId = ObjectIdentifierHelper.getObjectIdentifier(decodedTermId);

        if (termObjId == null) 
        {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "userId is invalid", "");
        }
        
        // Delete the term object with the given id.
        try 
        {
            getServices().getGlossary().delete(sessionHandle, termObjId);
        } 
        catch (Exception e) 
        {
            return buildErrorResponse(e);
        }

        // Success returns an empty body.
        return buildNormalResponse("");
    }
}
