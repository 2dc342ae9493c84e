/*
 * Routes every GET and POST to an Action chosen by the last segment of the request URI. At init it
 * creates each concrete subclass of Action found by ReflectUtil and keys it by simple class name,
 * so a single instance per action serves all requests. Unknown names are logged and raise a
 * RuntimeException.
 */
package MITI.web.mimb.servlets;

import MITI.messages.MIMB.MIMBWEB;
import MITI.util.reflect.ReflectUtil;
import MITI.web.mimb.actions.Action;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class MIMBActionsServlet
 * {@link MIMBActionsServlet}
 */
public class MIMBActionsServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    private Map<String, Action> actionsMap;

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        actionsMap = new HashMap<String, Action>();

        // Create a map for all Actions available
        Collection<Class<? extends Action>> actionClasses = (Collection) ReflectUtil.listSubclasses(Action.class);
        for (Class<? extends Action> entryClass : actionClasses) {
            // Abstract classes cannot be instantiated, and newInstance needs an accessible
            // no-argument constructor. Classes that fail this are logged and left out of the map.
            if (Modifier.isAbstract(entryClass.getModifiers()))
                continue;

            String actionName = entryClass.getSimpleName();
            // Simple names from different packages can collide. The first class found keeps the
            // name, and later ones are only logged.
            if (actionsMap.containsKey(actionName)) {
                MIMBWEB.ERR_ACTION_SERVLET_DUPLICATE_ACTION.log(actionName);
            } else {
                try {
                    actionsMap.put(actionName, entryClass.newInstance());
                } catch (IllegalAccessException | InstantiationException ex) {
                    MIMBWEB.ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION.log(entryClass.getName(), ex.getMessage());
                }
            }
        }

        MIMBWEB.MSG_ACTION_SERVLET_STATS.log(String.valueOf(actionsMap.size()));
    }

    /**
     * {@inheritDoc}
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) {
        handle(request, response);
    }

    /**
     * {@inheritDoc}
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) {
        handle(request, response);
    }

    private void handle(HttpServletRequest request, HttpServletResponse response) {
        // Try to get the Action from our Map
        String requestURI = request.getRequestURI();
        // Requests still using a .do suffix or lacking /api are served anyway and are only flagged
        // on standard error.
        if (requestURI.indexOf(".do") >= 0 || requestURI.indexOf("/api") < 0)
            System.err.println("!!!! Action '" + requestURI + "' outdated");

        // /ctx/api/GetLogMessages and /ctx/GetLogMessages.do both resolve to GetLogMessages.
        String fullActionName = requestURI.substring(requestURI.lastIndexOf('/') + 1);
        String actionName = fullActionName.replace(".do", "");

        Action action = actionsMap.get(actionName);
        if (action != null) {
            action.execute(request, response);
        } else {
            MIMBWEB.ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST.log(actionName);
            throw new RuntimeException(MIMBWEB.ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST.toString(actionName));
        }
    }
}
