/*
 * Replaces the column list of a key with the columns given in the request, through the physical
 * data model's setKeyColumns. Unlike the primary-key removal action, it takes the key id directly
 * rather than deriving it from a table. It returns null on success and wraps access, service and
 * license failures in CommandFaultException.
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

public class UpdateKeyColumns extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier keyId = params.getRequiredObjectIdentifier("keyId");
		// The optional columnIds array is forwarded as read. What an absent or empty array does to
		// the key is decided by setKeyColumns.
		ObjectIdentifier[] columnIds = params.getObjectIdentifierArray("columnIds");

		try
		{
			services.getPhysicalDataModel().setKeyColumns(sessionHandle, keyId, columnIds);
			return null;
		}
		catch (AuthorizationException | AuthenticationException | ServiceException | LicenseException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
