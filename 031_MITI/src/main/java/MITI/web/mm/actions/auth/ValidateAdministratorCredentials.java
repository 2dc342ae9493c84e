/*
 * Checks an administrator name and password sent by the client and reports the result as a JSON
 * object. The password parameter first goes through Helper.decryptJSEncryption, then both values
 * go to MMServicesServlet.validateAdminCredentials. A null return from that check is treated as
 * success, and any other string is reported as the error message.
 */
package MITI.web.mm.actions.auth;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public final class ValidateAdministratorCredentials extends AbstractJsonAction {
    @Override
    public String runJsonCommand(
            HttpServletRequest req,
            HttpServletResponse resp,
            RequestParameters params)
    throws CommandFaultException, RequestParameterException, CommandAlertException {
        JSONStringer json = new JSONStringer();
        // Runs before the try block, so parameter errors propagate unwrapped; only errors while
        // building the JSON are turned into CommandFaultException.
        String checkVal = MMServicesServlet.validateAdminCredentials(
                params.getRequiredString("name"),
                Helper.decryptJSEncryption(params.getRequiredString("password")));
        try {
            json.object();
            if (checkVal == null) {
                // success!
                json.key("success").value(true);
            } else {
                json.key("success").value(false);
                json.key("errorMessage").value(checkVal);
            }
            json.endObject();
        } catch (JSONException je) {
            throw new CommandFaultException(je);
        }
        return json.toString();
    }
}
