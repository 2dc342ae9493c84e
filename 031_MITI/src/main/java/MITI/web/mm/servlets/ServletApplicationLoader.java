package MITI.web.mm.servlets;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Both hooks are empty, so context start and shutdown do nothing here.
 */
public class ServletApplicationLoader implements ServletContextListener {
  @Override
  public void contextInitialized(ServletContextEvent sce) {
  }

  @Override
  public void contextDestroyed(ServletContextEvent sce) {
  }
}
