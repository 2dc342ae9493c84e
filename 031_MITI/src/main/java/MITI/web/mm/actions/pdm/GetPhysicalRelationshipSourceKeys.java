/*
 * Answers a JSON request for the constraint entities of the table on the source side of a physical
 * relationship. The relationship's source group is listed first. Only when that yields exactly one
 * entity is that entity's constraints group listed, and each constraint is wrapped as a UIEntity.
 * The result is a JSON list, left empty when the source lookup returns zero or several entries.
 * Repository, authentication and authorization failures are rethrown as CommandFaultException.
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

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetPhysicalRelationshipSourceKeys extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier relationshipId = params.getRequiredObjectIdentifier("relationshipId");
		List<UIEntity> result = new ArrayList<UIEntity>();
		try
		{
			// Page.ALL asks for every member of the relationship's source group in one call rather
			// than a single page.
			Relationship[] sourceRelationships = services.getRepository().listBusinessGroupRelationships(sessionHandle, relationshipId, ProfileHelper.PDM_GROUP_RELATIONSHIP_SOURCE, null, null, Page.ALL);
			// Any count other than one, including zero, leaves result empty rather than picking
			// one of several sources.
			if (sourceRelationships.length == 1)
			{
				ObjectIdentifier sourceTableId = sourceRelationships[0].getEntity().getId();

				// This second lookup reuses the same session and lists the constraints group of
				// the single source entity found above.
				Relationship[] constraintRelationships = services.getRepository().listBusinessGroupRelationships(sessionHandle, sourceTableId, ProfileHelper.PDM_GROUP_CONSTRAINTS, null, null, Page.ALL);
				for (Relationship item : constraintRelationships)
				{
					// Constraints are added in the order the repository lists them.
					UIEntity key = new UIEntity(item.getEntity());
					result.add(key);
				}
			}
			
			// The list is serialized on every path through the try block, so an empty list is
			// still sent rather than null.
			return JsonUtil.serializeToJson(result);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
