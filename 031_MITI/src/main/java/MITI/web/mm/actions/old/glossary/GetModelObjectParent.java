/*
 * Returns, as JSON, the parent of a repository object for the web client. When a mapping id is
 * given, the parent comes from the semantic mapping service or the stitching editor, depending on
 * the action parameter. It is then turned into a UIMIRObject, taking its identifier, name and type
 * display name from the parent's model object if set, otherwise from its mapping object, and its
 * model id is looked up through a RepositoryFacade. Without a mapping id, the facade finds the
 * assigned parent directly from the requested configuration ids. Every service and facade failure
 * in the catch list is rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.mapping.MappingObject;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Bring the parent of model Object
 */
public class GetModelObjectParent extends AbstractJsonAuthenticatedAction {
	
	public GetModelObjectParent() {
	}

	/**
	 * @see AbstractJsonAuthenticatedAction#runJsonCommand(HttpServletRequest,
	 *      HttpServletResponse, RequestParameters, MMServices, SessionHandle,
	 *      MMSession)
	 */
	@Override
	public String runJsonCommand(
		HttpServletRequest request,
    HttpServletResponse response, 
    RequestParameters parameters,
		MMServices mmServices, 
    SessionHandle sessionHandle, 
    MMSession mmSession)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
	  
		// Read parameters
		ObjectIdentifier objId = parameters.getObjectIdentifier("objId");
		// The "profile" parameter may carry several values; they are used only on the path without
		// a mapping id, where they serve as configuration ids.
		String[] configurationIds = parameters.getStringArray("profile");
		String mappingId = parameters.getString("mappingId");
		String actionType = parameters.getString("action");
		// The comparison ignores case, so "source" and "SOURCE" also select the source side; the
		// flag is only passed to the semantic mapping lookup.
		boolean isSource = parameters.getString("where").equalsIgnoreCase("Source");
		
		// Created before the branch because both paths use it: one for the model id, the other for
		// the assigned parent.
		RepositoryFacade facade = new RepositoryFacade(mmServices);
    try {
		// An absent or empty mapping id skips this whole block and falls through to the
		// assigned-parent lookup at the end of the try.
		if(mappingId != null && mappingId.length() > 0) {
    	/* Get semantic parent or stitchedEntity parent */
			MappingObject parent = null;
			// The match is exact and case-sensitive; any other action value takes the stitching
			// branch.
			if(actionType.equals("Semantic Mapping")) {			
				// The mapping id arrives as a serialized string and is parsed into the display
				// identifier form that the semantic mapping service takes, together with objId and
				// the side flag.
				DisplayObjectIdentifier displayMappingId = ObjectIdentifierHelper.getDisplayObjectIdentifier(mappingId);
				parent = mmServices.getSemanticMapping().getParent(sessionHandle, displayMappingId, objId, isSource);			
			} else {
				// The stitching editor answers with a bare MappingEntity rather than a
				// MappingObject.
				MappingEntity e = mmServices.getStitchingEditor().getParentEntity(sessionHandle, objId);
				// Wrapping the entity with a null second argument and NOT_MAPPED state lets both
				// branches share the conversion code below.
				parent = new MappingObject(e, null, MappingObject.MAPPING_STATE.NOT_MAPPED);
			}
			// Stays null when there is no parent or when neither part of it is set; createJson
			// then receives null.
			UIMIRObject mObj = null;
			if( parent!= null ) {
				// The model object takes precedence, so the mapping object is used only when no
				// model object is present.
				if(parent.getModelObject()!=null) {
					// The id is serialized and parsed again to obtain a DisplayObjectIdentifier,
					// whose group id can then be set below.
					DisplayObjectIdentifier oid = ObjectIdentifierHelper.getDisplayObjectIdentifier(
							ObjectIdentifierHelper.serializeObjectIdentifier(parent.getModelObject().getId()));
					int stype = parent.getModelObject().getEntityType().getSystemType();
					// Only for system types -2 and -1 is the entity type's id stored as the
					// identifier's group id; other types leave it untouched.
					if( stype== -2 || stype==-1) {
						oid.setGroupId(parent.getModelObject().getEntityType().getId());
					}					  				  
					mObj  = new UIMIRObject(ObjectIdentifierHelper.serializeDisplayObjectIdentifier(oid), 
							parent.getModelObject().getName(), parent.getModelObject().getEntityType().getDisplayName());
					// the system entity is the usage property display name
					int st = parent.getModelObject().getEntityType().getSystemType();					
					// For -1 the systemType field keeps its default; any other value, -2 included,
					// gets the display name of that system type.
					if(st!=-1) {
						mObj.systemType = EntityType.getSystemDisplayName(st);
					}	
					  
				} else if(parent.getMappingObject()!=null) {
					// The mapping object path uses the plain serialized id, without group id or
					// system type.
					mObj  = new UIMIRObject(ObjectIdentifierHelper.serializeObjectIdentifier(parent.getMappingObject().getId()), 
						parent.getMappingObject().getName(), parent.getMappingObject().getEntityType().getDisplayName());
				}
			}
	    if (mObj != null) {
	      // The model id is derived from the serialized object id just built, so it is only looked
	      // up when an object was produced.
	      mObj.cName = facade.getModelId(mObj.objectId); 
	    }
			// Serializes only the fields listed in UIMIRObject.keys.
			return AppHelper.createJson(mObj, UIMIRObject.keys);
		    }
		
		/* get parent assigned  */
		return AppHelper.createJson(facade.getModelObjectParent(ObjectIdentifierHelper.serializeObjectIdentifier(objId), configurationIds),UIMIRObject.keys);
	} 

  catch (AuthException | ListObjectException | WebServiceException | AuthenticationException | AuthorizationException | ServiceException e) {
	    // Wrapping every listed failure into one type keeps the method's throws clause limited to
	    // the command exceptions.
	    throw new CommandFaultException(e);
	  }
	}
}
