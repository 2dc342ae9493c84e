/*
 * Reports whether the request's auth token is still known to the shared session manager, as JSON
 * written straight to the response. A valid token gives an object with success set to true.
 * Otherwise the object carries only logoutPage, set to the request's context path, and has no
 * success key at all.
 */
package MITI.web.mm.actions.auth;

import MITI.web.common.RequestParameters;
import MITI.web.mm.MMSession;
import MITI.web.mm.MMSessionsManager;
import MITI.web.mm.actions.Action;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONStringer;

public class ValidateAuthToken extends Action {
    @Override
    protected void doExecute(HttpServletRequest request, HttpServletResponse response,
            RequestParameters params) throws Exception {
        String token = AuthHelper.getAuthToken(request);
        boolean tokenValid = MMSessionsManager.getInstance().isTokenValid(token);
        JSONStringer data = new JSONStringer();
        data.object();
        if (tokenValid) {
            data.key("success").value(true);
        } else {
            data.key("logoutPage").value(request.getContextPath());
        }
        data.endObject();
        // doExecute returns nothing, so the JSON is written through the base Action's sendJson
        // rather than returned.
        sendJson(data.toString(), request, response);
    }

    protected final boolean isTokenValid(String token, Map<String, MMSession> map) {
        if (token != null && token.length() > 0) {
            MMSession session = map.get(token);
            if (session != null) {
                return true;
            }
        }
        return false;
    }
}
