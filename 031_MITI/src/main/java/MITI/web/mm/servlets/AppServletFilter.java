/*
 * Decodes request parameters as UTF-8 and lets a request carrying a __username__ parameter go
 * straight down the chain. Any other request must have an object under "UserSession" in the HTTP
 * session. Without one, the chain is never called and a small JSON object is written instead,
 * naming the context path as logoutPage. With a session, the chain runs, and any Throwable from it
 * is logged with the request parameters and the session's user name rather than rethrown.
 */
package MITI.web.mm.servlets;

import MITI.messages.MM.MIRWEB;
import MITI.web.common.AppHelper;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMSession;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.json.JSONException;
import org.json.JSONStringer;

public class AppServletFilter implements Filter {
    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // The encoding has to be set before getParameterMap, because the servlet API fixes the
        // decoding once parameters are parsed; set later, it would be ignored.
        request.setCharacterEncoding("UTF-8");
        Map<String, String[]> params = request.getParameterMap();

        // Only the key's presence is tested, so even an empty value skips the session check below.
        if (params.get("__username__") != null) {
            chain.doFilter(request, response);
            return;
        }

        // The content type is set before getWriter is called, so the writer obtained later encodes
        // as UTF-8.
        response.setContentType("text/html;charset=UTF-8");
        HttpServletRequest sRequest = (HttpServletRequest) request;
        // getSession() creates a session when none exists, so an expired client gets a fresh
        // session with no attribute and lands in the null branch.
        MMSession session = (MMSession) sRequest.getSession().getAttribute("UserSession");
        // If session terminated, then send JSON response to redirect the url to the login page
        if (session == null) {
            JSONStringer json = new JSONStringer();
            try {
                json.object();
                json.key("logoutPage").value(sRequest.getContextPath());
                json.key("success").value(true);
                json.endObject();
            } catch (JSONException e) {
                ServerLogUtil.logCriticalError(e);
            }
            // success is true here even though the chain was skipped; the client is expected to
            // follow logoutPage.
            PrintWriter pw = response.getWriter();
            pw.println(json.toString());
            return;
        }

        try {
            chain.doFilter(request, response);
        } catch (Throwable e) {
            // The Throwable is not rethrown, so the client gets only what the chain had written
            // before it failed.
            MIRWEB.ERR_FATAL_EXCEPTION.log(this.getClass().getSimpleName(), AppHelper.paramsToString(params),
                    session.getSessionId().getUserName());
            ServerLogUtil.logCriticalError(e);
        }
    }

    public void init(FilterConfig config) throws ServletException {
    }
}
