/*
 * At init, finds every concrete subclass of Action, creates one shared instance of each and keys
 * it by simple class name. Each GET or POST is then routed by the last path segment of its URI.
 */
package MITI.web.mm.servlets;

import MITI.messages.MM.MIRWEB;
import MITI.util.reflect.ReflectUtil;
import MITI.web.mm.actions.Action;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MMActionsServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  private Map<String, Action> actionsMap;
  
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void init(ServletConfig config) throws ServletException {
    super.init(config);
    actionsMap = new HashMap<>();
    for (Class action : (Collection<Class>) (Collection) ReflectUtil.listSubclasses(Action.class)) {//find all implementations of Action
      if (!Modifier.isAbstract(action.getModifiers())) {//ignore abstract classes
        String name = action.getSimpleName();
        // Classes with the same simple name in different packages clash: the first one found is
        // kept and the later ones are logged and skipped.
        if (actionsMap.containsKey(name)) {
          MIRWEB.ERR_ACTION_SERVLET_DUPLICATE_ACTION.log(name);    
        }
        else {
          try {
            actionsMap.put(name, (Action)action.newInstance());
          } catch (IllegalAccessException | InstantiationException e) {
            MIRWEB.ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION.log(action.getName(), e.getMessage());
          }
        }
      }
    }
    MIRWEB.MSG_ACTION_SERVLET_STATS.log(String.valueOf(actionsMap.size()));
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response) {
    handle(request, response);
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response) {
    handle(request, response);
  }

  private void handle(HttpServletRequest request, HttpServletResponse response) {
    final String uri = request.getRequestURI();
    // "/MM/app/ShowModel.do" gives the key "ShowModel"; replace removes every ".do" in the
    // segment, not just the suffix.
    final String key = uri.substring(uri.lastIndexOf('/') + 1).replace(".do", "");
    final Action action = actionsMap.get(key);
    if (action != null) {
      action.execute(request, response);
    }
    else {
      MIRWEB.ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST.log(key);
      // An unknown key is logged and then fails the request with a RuntimeException.
      throw new RuntimeException(MIRWEB.ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST.toString(key));
    }
  }
}
