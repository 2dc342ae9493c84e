/*
 * Adds a list of column identifiers to an existing key through the physical data model service.
 * Unlike addColumnsToPrimaryKey, the key must already exist: its identifier comes straight from
 * the request, and nothing is looked up or created.
 */
package MITI.web.mm.actions.pdm;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Implementation of the <i>addKeyColumns</i> command
 */
public class AddKeyColumns extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
			RequestParameters requestParameters, MMServices services, SessionHandle sessionHandle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		// keyId uses the required getter, while columnIds uses the plain array getter and is
		// handed to the service as read.
		ObjectIdentifier keyId = requestParameters.getRequiredObjectIdentifier("keyId");
		ObjectIdentifier[] columnIds = requestParameters.getObjectIdentifierArray("columnIds");
		try
		{
			services.getPhysicalDataModel().addKeyColumns(sessionHandle, keyId, columnIds);
		}
		catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException e)
		{
			// Service, authentication, authorization and license failures are all wrapped the same
			// way, as a command fault.
			throw new CommandFaultException(e);
		}
		// No body is produced on success.
		return null;
	}
}
