/*
 * Builds one JSON object describing a repository object: the requested attribute names and values
 * from the facade, plus extra keys chosen by the object's MIR entity type. Type 350 adds a naming
 * standard and a database type, type 338 adds a mapping, and type 31 adds a mapping when its
 * parent has type 338. The objId parameter is read both as a raw string for the facade and as an
 * ObjectIdentifier for direct service calls. Service, JSON and facade failures all become a
 * CommandFaultException.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.Database;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.repository.Repository;
import MITI.web.common.AppHelper;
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
import MITI.web.mm.models.UINamingStandard;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Command: GetAttribute
 */
public class GetAttribute extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle handle, MMSession session) 
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		String objId = parameters.getString("objId");
		ObjectIdentifier objectId = parameters.getObjectIdentifier("objId");

		String[] attrNames = parameters.getStringArray("attrName");

		Repository repo = services.getRepository();
		PhysicalDataModel pdm = services.getPhysicalDataModel();

		RepositoryFacade facade = new RepositoryFacade(services);

		try {
			// get the type of MIR entity identified by objId.
			int entityType = repo.getMirEntity(handle, objectId, null).getEntityType().getId();
			String jsonString;

			//Create output object 
			JSONStringer json = new JSONStringer();
			json.object(); //root object

			// specific attributes
			Hashtable<String, String> atts = facade.getAttributes(objId, attrNames);
			// Hashtable iteration order is unspecified, so the requested attributes can appear in
			// any order in the output.
			for (String attr : atts.keySet()) {
				json.key(attr).value(atts.get(attr));
			}

			if (entityType == 350) {
				// Naming Standard aspect
				UINamingStandard naming = GetContentAttributes.getNamingStandard(services, objectId);
				if (naming != null) {
					// createJson returns a String, which JSONStringer writes as a quoted string
					// value, so the client receives the naming standard as encoded JSON text
					// rather than as a nested object.
					json.key("Naming Standard").value(AppHelper.createJson(naming, UINamingStandard.keys));
				}
				// Database type aspect
				Database pdmdb = pdm.getDatabase(handle, objectId);
				// The databaseType key is always written for type 350; it is null when the model
				// has no database.
				json.key("databaseType").value(pdmdb != null ? pdmdb.getType().getType() : null);
			} else if (entityType == 338) {
				// Mapping aspect
				UIMIRObject mirObject = facade.getLogicalMapping(objId, true);
				if (mirObject != null) {
					json.key("Mapping").value(AppHelper.createJson(mirObject, UIMIRObject.keys));
				}
			} else if (entityType == 31) {
				// For type 31, the parent's type decides whether a mapping is added, and the
				// facade is called with false, while the type 338 branch passes true.
				if (facade.getParent(objId).getEntityType().getId() == 338) {
					// Mapping aspect of the parent
					UIMIRObject mirObject = facade.getLogicalMapping(objId, false);
					if (mirObject != null) {
						json.key("Mapping").value(AppHelper.createJson(mirObject, UIMIRObject.keys));
					}
				}
			}

			//Done adding objects
			json.endObject(); //root object
			// endObject must run before toString, or the root object would not be closed.
			jsonString = json.toString();
			return jsonString;
		} catch (WebServiceException | AuthException | JSONException | ListObjectException | AuthenticationException 
				| AuthorizationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
