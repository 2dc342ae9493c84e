/*
 * Serves one of three JSON lookups, chosen by which request array is present: tracked objects for
 * trackId values, or URL options parsed from a stored text (textId) or from a literal URL (url).
 * The checks run in that order, so a request carrying several of them is answered only by the
 * first match. The text and URL paths both fill a fresh UIURLOptions through Helper.getUrlOptions
 * and serialize it with its key set. List and authorization errors become JSON error bodies;
 * number-format and web service errors become command faults.
 */
package MITI.web.mm.actions.old.repository;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;
import MITI.web.mm.models.UITrackObject;
import MITI.web.mm.models.UIURLOptions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This command returns the tracked objects for the given tracking ids, or the URL options
 * of a stored text or of a given URL, as JSON.
 */
public class GetTrackedObject extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(final HttpServletRequest req,
			final HttpServletResponse res,
			final RequestParameters paramRuntime,
			final MMServices services,
			final SessionHandle clientSession,
			final MMSession session)
	throws CommandFaultException, RequestParameterException
	, CommandAlertException {
		String contextId = paramRuntime.getString("contextId");
        // bizUI is parsed with Boolean.parseBoolean, so any value other than a case-insensitive
        // "true", including a missing one, gives false.
        String bizUi = paramRuntime.getString("bizUI");
		String trackIds[] = paramRuntime.getStringArray("trackId");
		String textIds[] = paramRuntime.getStringArray("textId");
		String urls[] = paramRuntime.getStringArray("url");
		
		try {
			RepositoryFacade facade = new RepositoryFacade(services);
			if (trackIds != null) {
				return AppHelper.createJson(
						facade.getTrackedObject(trackIds, contextId, Boolean.parseBoolean(bizUi)),
						UITrackObject.keys
				);
			} else if (textIds != null) {
				// Only the first textId is used and later ids are ignored; the stored text is then
				// parsed for URL options exactly as a literal URL is in the next branch.
				String text =  facade.getText(textIds[0]);
				UIURLOptions opt = new UIURLOptions();
				// getUrlOptions fills opt in place rather than returning a value, which is why a
				// new UIURLOptions is created just before each call.
				Helper.getUrlOptions(text, opt);
				return AppHelper.createJson(opt, UIURLOptions.keys);
			} else if (urls != null) {
				UIURLOptions opt = new UIURLOptions();
				Helper.getUrlOptions(urls[0], opt); 
				return AppHelper.createJson(opt, UIURLOptions.keys);
			} else {
				// With none of the three parameters present, the response is an empty string
				// rather than a JSON object.
				return "";
			}
		} catch (ListObjectException e) {
			return AppHelper.createJsonizedError(e);
		} catch (AuthException e) {
			return AppHelper.createJsonizedError(e);
        } catch (NumberFormatException e) {
            // A NumberFormatException raised during the lookups is reported as a command fault
            // instead of escaping as an unchecked exception.
            throw new CommandFaultException(e);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        }
	}
}
