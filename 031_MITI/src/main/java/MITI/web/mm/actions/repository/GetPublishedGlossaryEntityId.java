/*
 * Maps a development glossary entity id to its published counterpart and returns both the
 * published object id and that object's version id as a small JSON object. The glossary service
 * supplies the published object id, then the repository service resolves its version id. Both ids
 * are serialized with ObjectIdentifierHelper under fixed keys.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Gets the published entity for a business view entity. In other words, gets the published entity id for the development business view entity.
 * 
 *
 */
public class GetPublishedGlossaryEntityId extends AbstractJsonAuthenticatedAction {
	public GetPublishedGlossaryEntityId() {
	}

	@Override
	public String runJsonCommand(HttpServletRequest httpRequest, HttpServletResponse httpResponse, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {

		ObjectIdentifier developmentEntityId = parameters.getRequiredObjectIdentifier("developmentEntityId");

		try {
			ObjectIdentifier publishedObjectId = services.getGlossary().getPublishedObjectId(sessionHandle, developmentEntityId);

			if (publishedObjectId == null) {
				// When the entity has no published counterpart the response is an empty string,
				// not a JSON object, so callers have to handle that case before parsing.
				return "";
			}

			// The version lookup needs the published object id, so it can only run after the null
			// check above.
			ObjectIdentifier publishedVersionId = services.getRepository().getVersionId(sessionHandle, publishedObjectId);
			JSONStringer json = new JSONStringer();
			json.object();
			
				json.key("publishedVersionId").value( ObjectIdentifierHelper.serializeObjectIdentifier(publishedVersionId));
				json.key("publishedEntityId").value(ObjectIdentifierHelper.serializeObjectIdentifier(publishedObjectId));
			
			json.endObject();

			return json.toString();

		} catch (AuthorizationException | AuthenticationException | JSONException | ServiceException e) {

			// A JSONException from building the object is wrapped the same way as the service
			// failures.
			throw new CommandFaultException(e);
		}
	}
}
