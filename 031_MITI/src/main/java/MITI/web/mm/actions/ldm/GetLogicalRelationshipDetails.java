/*
 * Builds the detail view of one logical relationship and returns it as JSON. It fetches the
 * relationship operation from the logical data model, then lists, through the repository, the
 * attribute group members of the operation's from entity and of its to entity. It combines the
 * three results into a UIRelationshipDetails before serializing it. Any authentication,
 * authorization, license or service failure is rethrown as a CommandFaultException.
 */
package MITI.web.mm.actions.ldm;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.RelationshipOperation;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIRelationshipDetails;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLogicalRelationshipDetails extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		// The relationship id is read outside the try block, so a RequestParameterException from
		// reading it is not wrapped as a command fault.
		ObjectIdentifier relationshipId = params.getRequiredObjectIdentifier("relationshipId");
		Repository repo = mm.getRepository();
		try {
			RelationshipOperation ro = mm.getLogicalDataModel().getRelationshipOperation(sh, relationshipId);
			// The filter is built once and reused for both ends, so the from and to listings are
			// restricted to the same LDM_GROUP_ATTRIBUTES entity type.
			EntityType logicalAttr = new EntityType(ProfileHelper.LDM_GROUP_ATTRIBUTES, -1);
			@SuppressWarnings("unchecked")
			List<Entity> fromAttrs = RepositoryHelper.getEntities(repo.listBusinessGroupRelationships(sh, ro.getFromEntity().getId(), logicalAttr,
					null, null, Page.ALL));
			@SuppressWarnings("unchecked")
			List<Entity> toAttrs = RepositoryHelper.getEntities(repo.listBusinessGroupRelationships(sh, ro.getToEntity().getId(), logicalAttr,
					null, null, Page.ALL));
			// The from and to lists are passed in that order, matching the from and to ends of ro.
			UIRelationshipDetails uiDiag = new UIRelationshipDetails(ro, fromAttrs, toAttrs, false);
			return JsonUtil.serializeToJson(uiDiag);
		} catch (AuthenticationException | AuthorizationException | LicenseException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
