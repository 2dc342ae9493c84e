/*
 * Stores database connection settings sent by the client through
 * MMServicesServlet.setDatabaseInfo. The dbType parameter is matched against the names of
 * MIRDataSource.DatabaseType. The url, user name and decrypted password are set on a new
 * DatabaseInfo only when they are present. A ServletException from storing the settings reaches
 * the user as a CommandAlertException with the same message.
 */
package MITI.web.mm.actions.auth;

import MITI.util.database.MIRDataSource;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.Helper;
import MITI.web.mm.actions.AbstractJsonAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SetDatabaseInfo
  extends AbstractJsonAction
{
  public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params)
    throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    try
    {
      String dbType = params.getString("dbType");
      String url = params.getString("url");
      String userName = params.getString("userName");
      String pwd = params.getString("pwd");
      
      MMServicesServlet.DatabaseInfo dbi = new MMServicesServlet.DatabaseInfo();
      for (MIRDataSource.DatabaseType dt : MIRDataSource.DatabaseType.values())
      {
        // The match is exact and case-sensitive and the first equal name wins; with no match, the
        // type stays at whatever a new DatabaseInfo holds.
        if (dbType.equals(dt.getName())) 
        {
          dbi.databaseType = dt;
          break;
        }
      }
      if (url != null)
      {
        dbi.url = url;
      }
      if (userName != null)
      {
        dbi.user = userName;
      }
      if (pwd != null)
      {
        dbi.password = Helper.decryptJSEncryption(pwd);
      }
		
      MMServicesServlet.setDatabaseInfo(dbi);
      return null;
    }
    catch (ServletException ex)
    {
      throw new CommandAlertException(ex.getMessage());
    }
  }
}
