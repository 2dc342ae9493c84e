/*
 * Gathers database and host details into one UIDbInfo and returns it as JSON. The license service
 * supplies the data in two calls: getDbInfo for the repository database and JDBC driver, then
 * getSystemInfo for hardware, software, encoding and Java. The servlet adds its own container
 * details. Authorization, authentication and license failures are rethrown as
 * CommandFaultException, so no partial object is returned.
 */
package MITI.web.mm.actions.repository;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.DbInfo;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.SystemInfo;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIDbInfo;
import MITI.web.mm.servlets.MMServicesServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetDbInfo extends AbstractJsonAuthenticatedAction {

    public GetDbInfo() {
        super();
    }

    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response,
            RequestParameters requestParameters, MMServices mmServices, SessionHandle sessionHandle,
            MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        try {
            DbInfo dbInfo = mmServices.getLicense().getDbInfo(sessionHandle);
            // Fields are copied one by one, so a value added to DbInfo appears in the response
            // only once a matching setter call is added here.
            UIDbInfo uiDbInfo = new UIDbInfo();
            uiDbInfo.setDbType(dbInfo.getDbType());
            uiDbInfo.setDbVersion(dbInfo.getDbVersion());
            uiDbInfo.setJdbcDriver(dbInfo.getJdbcDriver());
            uiDbInfo.setJdbcDriverVersion(dbInfo.getJdbcDriverVersion());
            uiDbInfo.setTranIsoLevel(dbInfo.getTransactionIsolationLevel());
            uiDbInfo.setDbConnString(dbInfo.getDbConnectString());
            uiDbInfo.setDbUserName(dbInfo.getDbUserName());
            uiDbInfo.setMirDbVersion(dbInfo.getMirDatabaseVersion());
            uiDbInfo.setDbSize(dbInfo.getDatabaseSizeInfo());
            // Container details come from the servlet class, not from the license service.
            uiDbInfo.setContainerInfo(MMServicesServlet.getContainerInfo());

            // Called only after the database fields are filled; if it throws, the whole response
            // becomes a fault.
            SystemInfo systemInfo = mmServices.getLicense().getSystemInfo(sessionHandle);
            uiDbInfo.setSysHardware(systemInfo.getHardware());
            uiDbInfo.setSysSoftware(systemInfo.getSoftware());
            uiDbInfo.setSysEncoding(systemInfo.getEncoding());
            uiDbInfo.setSysJava(systemInfo.getJava());
            return JsonUtil.serializeToJson(uiDbInfo);
        } catch (AuthorizationException e) {
            throw new CommandFaultException(e);

        } catch (AuthenticationException e) {
            throw new CommandFaultException(e);

        } catch (LicenseException e) {
            throw new CommandFaultException(e);
        }
    }
}
