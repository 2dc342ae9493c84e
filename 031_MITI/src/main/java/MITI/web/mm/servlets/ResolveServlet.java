/*
 * Answers every GET with a redirect to /MM/Explorer; other methods keep HttpServlet's default
 * handling.
 */
package MITI.web.mm.servlets;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResolveServlet extends HttpServlet {

  private static final long serialVersionUID = -4593225606088855588L;

  @Override
  public void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    resp.sendRedirect("/MM/Explorer");    
  }

}
