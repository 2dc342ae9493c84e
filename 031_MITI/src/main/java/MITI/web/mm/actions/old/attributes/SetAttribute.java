/*
 * Sets one or more attributes on one object and returns a JSON object that is empty on success or
 * carries an error message. Values are written in index order through the repository facade. The
 * first failure stops the loop, and its message is reported rather than thrown, so earlier writes
 * remain.
 */
package MITI.web.mm.actions.old.attributes;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AbstractException;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.SimpleException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.exceptions.SetValueException;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class SetAttribute extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle s,MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException {

		String errorMsg = null;

		ObjectIdentifier oid = params.getObjectIdentifier("objId");
		String[] attrName = params.getStringArray("attrName");
		int[] mitiType = params.getIntArray("mitiType");
		int[] systemType = params.getIntArray("systemType");
		// The five arrays are parallel by index. The length of attrValue drives the loop, so
		// attrName and mitiType must be at least that long.
		String[] attrValue = params.getStringArray("attrValue");

		RepositoryFacade helper = new RepositoryFacade(services);

		try {
			for(int i = 0; i < attrValue.length; i++) {
				// systemType is optional; when it is absent, 0 is passed for every attribute.
				helper.setAttribute(oid, attrName[i], mitiType[i], systemType != null ? systemType[i] : 0, attrValue[i]);
			}
		} catch (SetValueException | WebServiceException | AuthException | SimpleException e) {
			// All four caught types are read through AbstractException to get the message that
			// goes into the response.
			errorMsg = ((AbstractException)e).getMessage();
		}

		// The response is built even after a failure, so the client receives {} on success or an
		// object holding the error.
		JSONStringer attrJson = new JSONStringer();
		try {
			attrJson.object();
			if (errorMsg != null){
				AppHelper.appendJsonizedError(attrJson, errorMsg);
			}
			attrJson.endObject();
		} catch (JSONException e) {
			// A JSON building error is only logged, and whatever the stringer holds is still
			// returned.
			ServerLogUtil.logCriticalError(e);
		}
		return attrJson.toString();
	}

}
