/*
 * Removes the given columns from a table's primary key. The key id is found through ExplorerHelper
 * from the table id. The removal goes to the physical data model service only when a key id comes
 * back, so a table without one is a no-op. Either way the action returns null, and service,
 * license and access failures are wrapped in CommandFaultException.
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
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RemoveColumnsFromPrimaryKey extends AbstractJsonAuthenticatedAction
{
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
	{
		ObjectIdentifier tableId = params.getRequiredObjectIdentifier("tableId");
		// Unlike tableId, columnIds is read with the non-required getter and is passed to
		// removeKeyColumns as read.
		ObjectIdentifier[] columnIds = params.getObjectIdentifierArray("columnIds");

		try
		{
			ObjectIdentifier primaryKeyId = ExplorerHelper.getPrimaryKeyId(services, tableId, false);
			// When no key id comes back, nothing is removed and no error is raised.
			if (primaryKeyId != null)
			{
				services.getPhysicalDataModel().removeKeyColumns(sessionHandle, primaryKeyId, columnIds);
			}
			return null;
		}
		catch (AuthorizationException | AuthenticationException | LicenseException | ServiceException ex)
		{
			throw new CommandFaultException(ex);
		}
	}
}
