/*
 * Replaces the grantee list of every listed worksheet with the granteeIds from the request and
 * saves each worksheet back through the repository. Worksheet ids for which getWorksheet returns
 * null are skipped without error.
 */
package MITI.web.mm.actions.worksheets;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.Worksheet;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ShareWorksheets extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		final int[] worksheetIds = parameters.getRequiredIntArray("worksheetIds");
		// This is optional: when it yields null or an empty list, the loop still clears each
		// worksheet's grantees, so the worksheets end up shared with nobody.
		final List<ObjectIdentifier> sharedWithGranteeIds = parameters.getObjectIdentifierList("granteeIds");
		try {
			for (int worksheetId: worksheetIds) {
				final Worksheet worksheet = services.getRepository().getWorksheet(handle, worksheetId);
				if (worksheet != null) {
					// Clearing before adding makes this a replacement, not a merge: a worksheet
					// shared with A and B that is given granteeIds [C] ends up shared with C only.
					worksheet.getSharedWithGranteeIds().clear();
					if (sharedWithGranteeIds != null && sharedWithGranteeIds.size() > 0) {
						worksheet.getSharedWithGranteeIds().addAll(sharedWithGranteeIds);
					}
					services.getRepository().updateWorksheet(handle, worksheet);
				}
			}

			return null;
		}
		catch (AuthorizationException | AuthenticationException | ServiceException e) {
			throw new CommandFaultException(e);
		}
	}
}
