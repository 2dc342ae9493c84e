package MITI.web.mm.servlets;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * At the context's start it gives the pages the URL of the local bridge agent (its web services),
 * where the default import server is registered; shutdown does nothing here.
 */
public class ServletApplicationLoader implements ServletContextListener {
  @Override
  public void contextInitialized(ServletContextEvent sce) {
    sce.getServletContext().setInitParameter("miti.localtomcat.url", TomcatContext.getDefaultUrl() + "/MIMBWebServices");
  }

  @Override
  public void contextDestroyed(ServletContextEvent sce) {
  }
}
