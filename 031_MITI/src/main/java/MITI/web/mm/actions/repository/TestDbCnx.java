/*
 * Tries a database connection from the submitted type name, URL, user name and password. Unlike
 * the authenticated actions here, it extends AbstractJsonAction and receives no services, session
 * or session handle. The type name is matched to a MIRDataSource.DatabaseType, and the values go
 * into an MMServicesServlet.DatabaseInfo that testDatabase checks. A ServletException from the
 * test becomes a CommandAlertException with its message, and success returns null.
 */
package MITI.web.mm.actions.repository;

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

public class TestDbCnx extends AbstractJsonAction {
	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters)
			throws CommandFaultException, RequestParameterException, CommandAlertException {

		String dbType = (String) parameters.getString("dbType");
		String url = (String) parameters.getString("url");
		String userName = (String) parameters.getString("userName");
		String pwd = (String) parameters.getString("pwd");

		try {
			MMServicesServlet.DatabaseInfo info = new MMServicesServlet.DatabaseInfo();
			// The first enum constant whose getName() equals dbType exactly is chosen. If none
			// matches, this loop leaves databaseType unassigned.
			for (MIRDataSource.DatabaseType nextDbType : MIRDataSource.DatabaseType.values()) {
				if (dbType.equals(nextDbType.getName())) {
					info.databaseType = nextDbType;
					break;
				}
			}
			info.url = url;
			info.user = userName;
			// The password arrives in the form Helper.decryptJSEncryption expects and is decrypted
			// before it is stored in the connection info.
			info.password = Helper.decryptJSEncryption(pwd);
			MMServicesServlet.testDatabase(info);
			return null;
		} catch (ServletException e) {
			throw new CommandAlertException(e.getMessage());
		}

	}

}
