/*
 * Sets the column pairs that make up a physical relationship's operation and returns the operation
 * as stored. The request's columnPairs JSON string is deserialized to a list of ColumnPair and
 * copied into an array for setRelationshipOperation. The operation is then read back with
 * getRelationshipOperation and serialized, so the client gets the server's view after the write.
 * Failures in either call become CommandFaultException.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdatePhysicalRelationshipOperation extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier relationshipId = params.getRequiredObjectIdentifier("relationshipId");
		// Parsing happens before the try block, so any exception it throws is not wrapped in
		// CommandFaultException and no write has started.
		List<ColumnPair> columnPairs = JsonUtil.deserializeListFromJson(params.getRequiredString("columnPairs"), ColumnPair.class);
		try
		{
			// toArray with a presized array fills and returns that array, matching the array
			// parameter of setRelationshipOperation.
			services.getPhysicalDataModel().setRelationshipOperation(sessionHandle, relationshipId, columnPairs.toArray(new ColumnPair[columnPairs.size()]));
			// Reading back after the write returns what the service kept rather than echoing the
			// request.
			return JsonUtil.serializeToJson(services.getPhysicalDataModel().getRelationshipOperation(sessionHandle, relationshipId));
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
