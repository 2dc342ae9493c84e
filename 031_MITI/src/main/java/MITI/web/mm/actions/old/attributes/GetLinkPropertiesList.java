/*
 * Returns the link attributes of one object as a JSON list. The lineage facade is built from the
 * MM session instead of the services. The single object id is wrapped in a one-element array for
 * getLinkAttributes, and the result is serialized with the standard attribute keys.
 */
package MITI.web.mm.actions.old.attributes;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIAttribute;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;

import java.text.ParseException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Retrieve link properties list
 * */
public class GetLinkPropertiesList extends AbstractJsonAuthenticatedAction {
	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle s,MMSession model) throws CommandFaultException, RequestParameterException, CommandAlertException {
		MMLineageFacade helper = new MMLineageFacade(model, null);
		// The id is read with the non-required getter and is passed on as it is.
		ObjectIdentifier objectId = params.getObjectIdentifier("objectId");

		try {
			List<UIAttribute> attrs = helper.getLinkAttributes(new ObjectIdentifier[] { objectId });
			return AppHelper.createJson(attrs, UIAttribute.keys);
		} catch (ParseException | AuthException | WebServiceException | ListObjectException e) {
			// Parse, authentication, web service and listing errors all become a command fault.
			throw new CommandFaultException(e);
		}
	}
}
