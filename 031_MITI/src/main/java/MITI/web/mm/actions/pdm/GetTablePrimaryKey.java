/*
 * Looks up a table's constraints group and returns, as JSON, the first constraint whose entity
 * type id equals the primary-key type id from ProfileHelper. When no constraint matches, the
 * action returns null instead of a serialized value. Service, authentication and authorization
 * failures become CommandFaultException.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.Page;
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

public class GetTablePrimaryKey extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier tableId = params.getRequiredObjectIdentifier("tableId");
		try
		{
			Relationship[] constraintRelationships = services.getRepository().listBusinessGroupRelationships(sessionHandle, tableId, ProfileHelper.PDM_GROUP_CONSTRAINTS, null, null, Page.ALL);
			for (Relationship item : constraintRelationships)
			{
				// The loop returns on the first constraint whose type id equals PDM_PRIMARY_KEY,
				// so later matches, if any, are never examined.
				if (item.getEntity().getEntityType().getId() == ProfileHelper.PDM_PRIMARY_KEY)
				{
					return JsonUtil.serializeToJson(new UIEntity(item.getEntity()));
				}
			}
			// Reached when the table has no constraints, or when none of them has the primary-key
			// type.
			return null;
		}
		catch (AuthorizationException | AuthenticationException | ServiceException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
