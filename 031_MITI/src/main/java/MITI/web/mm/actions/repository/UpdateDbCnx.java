/*
 * Configures or starts the repository database from the web console. This extends
 * AbstractJsonAction rather than the authenticated base class, so it runs without a user session.
 * Without a "startDb" parameter, it builds a DatabaseInfo from the request and hands it to
 * MMServicesServlet. With "startDb" present, whatever its value, it asks the servlet to start the
 * database. Either way it answers with JSON that has success true and the servlet's current dbinit
 * status.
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

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * AJAX Action to update the database connection informaion.
 */
public class UpdateDbCnx extends AbstractJsonAction
{

    @Override
    public String runJsonCommand(HttpServletRequest request,HttpServletResponse response, RequestParameters requestParams)
            throws CommandFaultException, RequestParameterException, CommandAlertException
    
    {
        try
        {
            String startDb = requestParams.getString("startDb");
            if(startDb == null)
            {
                String dbType   = requestParams.getString("dbType");
                String url      = requestParams.getString("url");
                String userName = requestParams.getString("userName");
                String pwd      = requestParams.getString("pwd");
                
                MMServicesServlet.DatabaseInfo dbInfo = new MMServicesServlet.DatabaseInfo();
                // dbType is matched case-sensitively against each DatabaseType name, and the first
                // match wins. With no match, databaseType keeps the value that DatabaseInfo was
                // constructed with.
                for(MIRDataSource.DatabaseType type : MIRDataSource.DatabaseType.values())
                {
                    if (dbType.equals(type.getName()))
                    {
                        dbInfo.databaseType = type;
                        break;
                    }
                }
                
                // Each connection field is copied only when it is sent, so omitted fields keep
                // their DatabaseInfo defaults.
                if (url != null)
                {
                    dbInfo.url = url;
                }
                
                if (userName != null)
                {
                    dbInfo.user = userName;
                }
                
                if(pwd != null)
                {
                    // The password arrives in JavaScript-side encryption and is decrypted before
                    // it is handed to the servlet.
                    dbInfo.password = Helper.decryptJSEncryption(pwd);
                }
                
                MMServicesServlet.setDatabaseInfo(dbInfo);
            }
            else
            {
                MMServicesServlet.startDatabase();
            }
                
            JSONStringer jstr = new JSONStringer();
            jstr.object();
            jstr.key("success").value(true);
            // The status is read after the set or start call, so it reflects the outcome of this
            // request.
            jstr.key("dbinit").value(MMServicesServlet.getDBInitStatus());
            jstr.endObject();
            return jstr.toString();
        }
        catch (ServletException | JSONException e)
        {
            // Servlet and JSON failures surface as CommandAlertException, which carries only the
            // exception message.
            throw new CommandAlertException(e.getMessage());
        }
        
    }

}
