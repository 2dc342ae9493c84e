/*
 * Sends a test email through the notification service using mail settings supplied in the request
 * and reports the outcome as a small JSON object. The host, port, account name, password and from
 * and to addresses are read from request parameters and passed to sendTestEmail. The response's
 * succeeded flag selects which keys are written.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.SessionHandle;
import MITI.server.services.notification.SendTestEmailResponse;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class SendTestEmail extends AbstractJsonAuthenticatedAction {

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters, MMServices services, SessionHandle sessionHandle,
            MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {

        // Read parameters.
        String hostName = parameters.getString("hostName");
        int port = parameters.getInteger("port");
        String name = parameters.getString("name");
        String password = parameters.getString("password");
        String fromAddress = parameters.getString("fromAddress");
        String toAddress = parameters.getString("toAddress");

        // Send the test email.
        SendTestEmailResponse sendTestEmailResponse = services.getNotification().sendTestEmail(hostName, port, name, password, fromAddress, toAddress);

        // Build response.
        JSONStringer out = new JSONStringer();
        try {
            out.object();

            // sent successfully?
            if (sendTestEmailResponse.isSucceeded()) {
                out.key("error").value(false);
                out.key("message").value(sendTestEmailResponse.getMessage());
            } else {
                out.key("error").value(true);
                out.key("errorMessage").value(sendTestEmailResponse.getMessage());
            }

            out.endObject();
        } catch (JSONException e) {
            // A JSONException is only logged; org.json's JSONStringer.toString returns null when
            // the object was never completed, so the response may then be null.
            ServerLogUtil.logCriticalError(e);
        }

        return out.toString();
    }
}
