package MITI.web.mimb.actions;

import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameters;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A command of the bridge web application, run by MIMBActionsServlet with the request's
 * parameters. Its answer is JSON; a failure that escapes it is answered as a JSON error.
 */
public abstract class Action {

    public final void execute(HttpServletRequest request, HttpServletResponse response) {
        response.setContentType("text/javascript; charset=utf-8");
        RequestParameters params = null;
        try {
            params = new RequestParameters(request.getRequestURI(), request.getParameterMap());
            doExecute(request, response, params);
        } catch (Exception e) {
            sendJson(AppHelper.createJsonizedError(null, params, e, true), response);
        }
    }

    protected abstract void doExecute(HttpServletRequest request, HttpServletResponse response, RequestParameters params) throws Exception;

    /**
     * Writes the JSON text as the response; null writes nothing.
     */
    protected final void sendJson(String json, HttpServletResponse response) {
        if (json == null) {
            return;
        }
        response.setContentType("text/javascript; charset=utf-8");
        try {
            response.getWriter().print(json);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
