/*
 * Provides two PUT endpoints that move a glossary term through its workflow states. Both first
 * authenticate the API key, require a termId, URL-decode it and parse it into an ObjectIdentifier.
 * They then confirm that the object is a term and that its glossary has workflow enabled, read the
 * term's status, and send named workflow commands through the glossary service. createDraft
 * accepts only a Published term. publish runs the remaining part of the chain SubmitForApproval,
 * Approve, Publish from the current status, and leaves out the final Publish when auto-publishing
 * is enabled, except from Approved. The private helpers call the repository and glossary services
 * each time they are called, so the checks read the workflow settings separately.
 */
package MITI.web.mm.servlets.rest.v1.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.mm.servlets.rest.ErrorCode;
import MITI.web.mm.servlets.rest.MMRestServletBase;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/entities/workflow")
public class GlossaryWorkflow extends MMRestServletBase 
{
    /**
     * Issues the CreateDraft command on a term, only when the term's current status is exactly
     * Published.
     */
    @PUT
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/createDraft/{termId}")
    public Response createDraft(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                                                   @PathParam("termId") String termId, 
                                                   @DefaultValue("") @QueryParam("comment") String comment) 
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
        String status = null;
        
        // Check if the given "termId" parameter is empty.
        response = checkRequiredParameter("termId", termId);
        
        if (response != null) 
        {
            return response;
        }
        
        try 
        {
            // The path segment may be URL-encoded; the decoded form is used both for parsing and
            // in error messages.
            decodedTermId = urlDecode(termId);
        } 
        catch (IOException e) 
        {
            return buildErrorResponse(e);
        }
        
        // Check if the term id is correct.
        termObjId = ObjectIdentifierHelper.getObjectIdentifier(decodedTermId);

        // A null identifier means the decoded string could not be parsed, so the request is
        // rejected before any repository call.
        if (termObjId == null) 
        {
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "termId is invalid", "");
        }
        
        try 
        {
            // A false result covers both a missing object and an object whose entity type is not a
            // term.
            boolean isTerm = checkTerm(sessionHandle, termObjId);
            
            if (isTerm == false) 
            {
                String errorMessage = "Object with id {" + decodedTermId + "} either does not exist or is not a term.";
                
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }
            
            // Workflow commands only apply when the glossary containing the term has workflow
            // enabled, so other glossaries are rejected here.
            boolean isWorkflowEnabled = isWorkflowEnabled(sessionHandle, termObjId);

            if (isWorkflowEnabled == false) 
            {
                String errorMessage = "Term with id {" + decodedTermId + "} is in a glossary without workflow enabled.";
                
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }

            // The status is compared as an exact, case-sensitive string, so "published" would not
            // match.
            status = getTermStatus(sessionHandle, termObjId);

            // Published
            if (status.equals("Published") == false) 
            {
                String errorMessage = "Can only create a draft with status: Published. " +
                                      "Current term status is {" + status + "}.";
                
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }
        } 
        catch (Exception e) 
        {
            return buildErrorResponse(e);
        }
        
        // An absent comment query parameter defaults to "", so an empty comment is replaced with a
        // generated text that names the term.
        if (comment.isEmpty() == true) 
        {
            comment = "Create a draft on term {" + decodedTermId + "}";
        }

        try 
        {
            getServices().getGlossary().performWorkflowCommand(sessionHandle, "CreateDraft", termObjId, comment);
        } 
        catch (Exception e) 
        {
            return buildErrorResponse(e);
        }

        // Success returns an empty body; the new draft's identifier is not returned.
        return buildNormalResponse("");
    }

    /**
     * Moves a term forward to published, starting from whichever stage its current status shows.
     */
    @PUT
    @Consumes(MediaType.TEXT_PLAIN)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("/publish/{termId}")
    public Response publish(@DefaultValue("") @HeaderParam("api_key") String apiKey, 
                           @PathParam("termId") String termId, 
                           @DefaultValue("") @QueryParam("comment") String comment) 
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
        String status = null;
        
        // Check if the given "termId" parameter is empty.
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
            return buildErrorResponse(ErrorCode.INVALID_PARAMETER, "termId is invalid", "");
        }
        
        try 
        {
            boolean isTerm = checkTerm(sessionHandle, termObjId);
            
            if (isTerm == false) 
            {
                String errorMessage = "Object with id {" + decodedTermId + "} either does not exist or is not a term.";
                
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }
            
            boolean isWorkflowEnabled = isWorkflowEnabled(sessionHandle, termObjId);

            if (isWorkflowEnabled == false) 
            {
                String errorMessage = "Term with id {" + decodedTermId + "} is in a glossary without workflow enabled.";
                
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }

            // For example, a Draft term gets SubmitForApproval, Approve and Publish, while an
            // Approved term gets Publish only.
            status = getTermStatus(sessionHandle, termObjId);

            // Draft, UnderReview, PendingApproval, Approved
            if (status.equals("Draft") || status.equals("UnderReview")) 
            {
                // The commands are sent in workflow order; a comment supplied by the caller is
                // reused for every command, and otherwise each command gets its own generated
                // text.
                getServices().getGlossary().performWorkflowCommand(sessionHandle, "SubmitForApproval", termObjId, comment.isEmpty() ? "Submit term {" + decodedTermId + "} for approval":comment);
                getServices().getGlossary().performWorkflowCommand(sessionHandle, "Approve", termObjId, comment.isEmpty() ? "Approve term {" + decodedTermId + "}":comment);
                // When the glossary settings enable auto-publishing, the explicit Publish command
                // is not sent after Approve.
                if (isAutoPublishingEnabled(sessionHandle, termObjId) == false) 
                {
                	getServices().getGlossary().performWorkflowCommand(sessionHandle, "Publish", termObjId, comment.isEmpty() ? "Publish term {" + decodedTermId + "}" : comment);
                }
            } 
            else if (status.equals("PendingApproval")) 
            {
            	// A PendingApproval term has already been submitted, so the chain starts at
            	// Approve.
            	getServices().getGlossary().performWorkflowCommand(sessionHandle, "Approve", termObjId, comment.isEmpty() ? "Approve term {" + decodedTermId + "}":comment);
                if (isAutoPublishingEnabled(sessionHandle, termObjId) == false) 
                {
                	getServices().getGlossary().performWorkflowCommand(sessionHandle, "Publish", termObjId, comment.isEmpty() ? "Publish term {" + decodedTermId + "}" : comment);
                }
            }
            else if (status.equals("Approved")) 
            {
            	// From Approved, Publish is sent whether or not auto-publishing is enabled.
            	getServices().getGlossary().performWorkflowCommand(sessionHandle, "Publish", termObjId, comment.isEmpty() ? "Publish term {" + decodedTermId + "}" : comment);
            } 
            else 
            {
            	// Any other status, Published included, is rejected without running a command.
            	String errorMessage = "Can only publish a term with status: Draft, UnderReview, PendingApproval, or Approved. " +
                 					  "Current term status is {" + status + "}.";
                
                return buildErrorResponse(ErrorCode.INVALID_PARAMETER, errorMessage, "");
            }
        } 
        catch (Exception e) 
        {
            // If a command in the chain throws, the error is returned, and commands that already
            // ran are not reversed here.
            return buildErrorResponse(e);
        }

        return buildNormalResponse("");
    }
    
    /**
     * Loads only the STATUS attribute of the term. It is called after checkTerm has confirmed that
     * the entity exists.
     */
    private String getTermStatus(SessionHandle sessionHandle, ObjectIdentifier termObjId) throws AuthenticationException, AuthorizationException, ServiceException
    {
        Entity entity  = getServices().getRepository().getTechnicalEntity(sessionHandle, 
                                                                          termObjId, 
                                                                          new AttributeType[] { new AttributeType(GlossaryConstants.STATUS) });
        
        return entity.getStringValue(new AttributeType(GlossaryConstants.STATUS));
    }
    
	/**
	 * Loads the entity without requesting attributes and returns true only when it exists and its
	 * entity type id equals the term type.
	 */
	private boolean checkTerm(SessionHandle sessionHandle, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
  {
      Entity entity  = getServices().getRepository().getTechnicalEntity(sessionHandle, 
                                                                        objId, 
                                                                        null);

      if (entity == null || entity.getEntityType().getId() != GlossaryConstants.TERM) 
      {
          return false;
      }
      
      return true;
  }

	/**
	 * Resolves the content id of the object and then reads that content's workflow settings, so
	 * each call makes two service requests.
	 */
	private boolean isWorkflowEnabled(SessionHandle sessionHandle, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
	{
	    boolean workflowEnabled = getServices().getGlossary().getWorkflowSettings(sessionHandle, getServices().getRepository().getContentId(sessionHandle, objId)).isWorkflowEnabled();
	    
	    return workflowEnabled;
	}
	
	/**
	 * Reads the auto-publishing flag in the same way as isWorkflowEnabled. publish uses it to
	 * decide whether to send a Publish command after Approve.
	 */
	private boolean isAutoPublishingEnabled(SessionHandle sessionHandle, ObjectIdentifier objId) throws AuthenticationException, AuthorizationException, ServiceException
	{
		boolean autoPublishingEnabled = getServices().getGlossary().getWorkflowSettings(sessionHandle, getServices().getRepository().getContentId(sessionHandle, objId)).isAutoPublishingEnabled();
		    
		return autoPublishingEnabled;
	}	

}
