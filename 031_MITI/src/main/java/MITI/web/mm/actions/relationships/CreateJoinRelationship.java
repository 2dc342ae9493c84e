/*
 * Creates one join relationship between a source and a target entity and returns the new object's
 * identifier, serialized by ObjectIdentifierHelper. Name and description are optional strings,
 * while both entity ids are required. The column pairs arrive as UIColumnPair objects and are
 * reduced to ColumnPair id pairs before the JoinRelationship is handed to the documenter service.
 * An IllegalNameException becomes a CommandAlertException carrying its message, while other
 * service, access and license failures become CommandFaultException.
 */
package MITI.web.mm.actions.relationships;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIColumnPair;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CreateJoinRelationship extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException 
	{
		// Name and description use the optional getter and are set on the relationship as read.
		// Any rejection of the name comes back from the service as IllegalNameException.
		String name = params.getString("name");
        String description = params.getString("description");
		ObjectIdentifier sourceEntityId = params.getRequiredObjectIdentifier("sourceEntityId");
		ObjectIdentifier targetEntityId = params.getRequiredObjectIdentifier("targetEntityId");
		List<UIColumnPair> columnPairs = params.getObjectList("columnPairs", UIColumnPair.class);

		try
		{
			JoinRelationship relationship = new JoinRelationship();
			relationship.setFromEntityId(sourceEntityId);
			relationship.setToEntityId(targetEntityId);
			relationship.setName(name);
			relationship.setDescription(description);

			List<ColumnPair> columns = new ArrayList<ColumnPair>();
			// Each UI pair maps to a ColumnPair of its source and target entity ids, in request
			// order; for example, two pairs give a two-element column list.
			for (UIColumnPair column : columnPairs)
	            columns.add(new ColumnPair(column.getSourceEntity().getEntityId(), column.getTargetEntity().getEntityId()));
	        relationship.setColumns(columns);

			ObjectIdentifier objectId = services.getDocumenter().createJoinRelationship(sessionHandle, relationship);
			return ObjectIdentifierHelper.serializeObjectIdentifier(objectId);
		}
		catch (IllegalNameException ex)
		{
			// A rejected name reaches the user as an alert with the service's message rather than
			// as a generic fault.
			throw new CommandAlertException(ex.getMessage());
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
