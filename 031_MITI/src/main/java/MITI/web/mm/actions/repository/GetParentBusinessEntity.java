/*
 * Serves a JSON request that reads one entity identifier, asks the repository service for that
 * entity's direct parent business entity, and returns the parent wrapped in a UIEntity and
 * serialized to JSON. When the repository gives back no parent, null is passed to the serializer
 * instead. Authorization, authentication and other service failures are each rethrown as a
 * CommandFaultException.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntity;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Gets the direct parent business entity of a entity.
 * 
 * Eg. gets the parent that a transformation parameter belongs to.
 * 
 */
public class GetParentBusinessEntity extends AbstractJsonAuthenticatedAction {

	public GetParentBusinessEntity() {
	}

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		Entity parentEntity;
		// This is read outside the try block, so a RequestParameterException from it reaches the
		// caller unchanged instead of being wrapped as a command fault.
		ObjectIdentifier entityId = parameters.getRequiredObjectIdentifier("entityId");

		try {
			parentEntity = services.getRepository().getParentBusinessEntity(sessionHandle, entityId);

			UIEntity uiParentEntity = null;
			// Only a non-null parent is wrapped, so an entity without a parent yields a serialized
			// null instead of an exception.
			if (parentEntity != null) {
				uiParentEntity = new UIEntity(parentEntity);
			}
			return JsonUtil.serializeToJson(uiParentEntity);

		} catch (AuthorizationException e) {
			throw new CommandFaultException(e);
		} catch (AuthenticationException e) {
			throw new CommandFaultException(e);
		} catch (ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
