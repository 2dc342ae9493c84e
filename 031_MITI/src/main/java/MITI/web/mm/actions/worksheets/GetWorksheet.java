/*
 * Loads one stored worksheet by id, converts it into a UIWorksheet for the given configuration and
 * returns it as JSON with its favorite flag set. Both configId and worksheetId are required. After
 * the conversion, the session user's favorites are listed and scanned for the same id to decide
 * the flag.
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
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.actions.explorer.ExplorerHelper;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIWorksheet;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetWorksheet
	extends AbstractJsonAuthenticatedAction {

	@Override
    public String runJsonCommand(
        HttpServletRequest request,
        HttpServletResponse response,
        RequestParameters params,
        MMServices services,
        SessionHandle session,
        MMSession mmsession)
    throws CommandFaultException,
        RequestParameterException,
        CommandAlertException {

		ObjectIdentifier configId = params.getRequiredObjectIdentifier("configId");

		int worksheetId = params.getRequiredInt("worksheetId");

		try {
			Worksheet tag = services.getRepository().getWorksheet(session, worksheetId);

			// When the repository returns no worksheet for the id, the method returns null instead
			// of raising an error.
			if (tag != null) {
				UIWorksheet jsonWksheet = ExplorerHelper.createUIWorksheet(services, configId, tag, true);

	            Collection<Worksheet> worksheets = services.getRepository().listFavoriteWorksheets(session);
	            // This is a linear scan of the favorites; the first matching id sets the flag and
	            // ends the loop. With no match, the flag keeps whatever value createUIWorksheet
	            // gave it.
	            for (Worksheet fws : worksheets) {
	                if (fws.getId() == worksheetId) {
	                    jsonWksheet.setFavorite(true);
	                    break;
	                }
	            }
	            return JsonUtil.serializeToJson(jsonWksheet);
			} else {
				return null;
			}

		} catch (ServiceException|AuthorizationException|AuthenticationException exc) {
			// Failures from either repository call or from the helper are wrapped alike.
			throw new CommandFaultException(exc);
		}
	}
}
