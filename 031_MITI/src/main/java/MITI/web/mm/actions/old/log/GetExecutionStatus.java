/*
 * Reports the state of a running process as JSON. For the "repository" and "test" actions it reads
 * the agent's log through a MimbLogFacade, using the process id cached in the session instead of
 * the request's. For other actions it counts log lines and warnings for the requested processId
 * through the server LogFacade. A status code of 3 triggers follow-up work: finishing an export,
 * downloading the repository file when XMI export options are pending, and looking up the object
 * the operation acted on. Remote errors become alerts that name the service URL, and all other
 * failures become faults.
 */
package MITI.web.mm.actions.old.log;

import MITI.messages.MM.MIRWEB;
import MITI.messages.WebCommon.WBCMN;
import MITI.server.services.common.SessionHandle;
import MITI.sf.client.axis.MimbUtil;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.MimbException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.LogFacade;
import MITI.web.common.models.BridgeFileParameterInfo;
import MITI.web.common.models.UILogLine;
import MITI.web.common.models.UIMIRObject;
import MITI.web.mm.Helper;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.AuthenticationFacade;
import MITI.web.mm.facades.MimbFacade;
import MITI.web.mm.facades.MimbLogFacade;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetExecutionStatus extends AbstractJsonAuthenticatedAction
{

  @Override
  public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle handle, MMSession mmsession) throws CommandFaultException, RequestParameterException, CommandAlertException
  {
    String action = params.getString("action");

    String objType = null;
    String objId = null;
    String cType = null;
    String processId = params.getString("processId");
    String logLevel = params.getString("level");
    short statuscode;
    ArrayList logs = null;
    int logCount = 0;
    int warningCount = 0;
    String url = params.getString("url");
    String mimbService = null;
    LogFacade logFacade;
    try
    {
      // On this path the first page of up to 1000 lines is returned with the status, and logCount
      // and warningCount stay 0.
      if (action != null && ("repository".equalsIgnoreCase(action) || "test".equalsIgnoreCase(action)))
      {
        mimbService = Helper.getMimbServiceUrl(url, mmsession);
        if (mimbService == null)
        {
          // Without an agent service URL the call ends with a JSON error instead of a status.
          return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
        }
        MimbLogFacade mimbLogFacade = new MimbLogFacade(mmsession, mimbService);
        logFacade = mimbLogFacade;
        processId = mmsession.getMimbCache().getRepoProcessId();
        logs = logFacade.getLogPage(processId, 0, 1000, null);
      }
      else
      {
        if (processId == null)
        {
          // A missing processId on the server path returns null, so no JSON is built.
          return null;
        }
        logFacade = new LogFacade(services.getSessionId(), services.getLog());
        logCount = logFacade.getCount(processId, logLevel);
        // logCount uses the requested level, and warnings are counted separately at the WARNING
        // level.
        warningCount = logFacade.getCount(processId, "WARNING");
      }

      // The status is requested from event 0 with a limit of 0 and no level, and only KEY_STATUS
      // is read from the result.
      HashMap ht = logFacade.getOperationStatus(processId, 0L, 0, null);
      statuscode = (Short) ht.get("KEY_STATUS");
      // Follow-up work runs only when the status code equals 3; any other code is simply reported.
      if (statuscode == 3)
      {
        if (action != null && "export".equalsIgnoreCase(action))
        {
          mimbService = Helper.getMimbServiceUrl(url, mmsession);
          if (mimbService == null)
          {
            return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
          }
          MimbFacade f = new MimbFacade(services);
          f.initMimbClient(mimbService);
          try
          {
            f.doneExecutingExport(mmsession);
          }
          catch (WebServiceException ex)
          {
            throw new CommandFaultException(ex);
          }
        }
        else if (action != null && "repository".equalsIgnoreCase(action)
                && mmsession.getExportXmiOptions() != null)
        {
          mimbService = Helper.getMimbServiceUrl(url, mmsession);
          if (mimbService == null)
          {
            return AppHelper.createJsonizedError(MIRWEB.ERR_NO_URL.getText());
          }
          MimbFacade f = new MimbFacade(services);
          f.initMimbClient(mimbService);
          try
          {
            // This copies the remote file named by the first export option into the local
            // repository file path held in the session's cache.
            MimbUtil.downloadFile(f.getMimbClient(), mmsession.getMimbCache().getRepoFile().getAbsolutePath(), (((BridgeFileParameterInfo) mmsession.getExportXmiOptions().get(0)).getRemoteFileHandle()), false);
          }
          catch (IOException ex)
          {
            // The exception is rewrapped so that the outer catch turns it into a
            // CommandFaultException.
            throw new WebServiceException(ex);
          }
          // The options are cleared after the download, so later polls that see status 3 skip this
          // branch and the file is fetched once.
          mmsession.setExportXmiOptions(null);
        }
        AuthenticationFacade fc = new AuthenticationFacade(services);
        // A browse or a test is a process of the agent, with an id of the agent's: no operation here.
        UIMIRObject obj = logFacade instanceof MimbLogFacade ? null : fc.getOperationObject(processId);
        if (obj != null)
        {
          objId = obj.objectId;
          objType = obj.objectType;
          cType = obj.cType;
        }
      }
    }
    catch (CommandFaultException | ListObjectException | WebServiceException | MimbException | FacadeException | IllegalArgumentException | AuthException ex)
    {
      throw new CommandFaultException(ex);
    }
    catch (RemoteException ex)
    {
      // On the server path mimbService is still null when it is passed into the alert message.
      throw new CommandAlertException(WBCMN.ERR_REMOTE_ERROR.getMessage(mimbService, ex.getMessage()));
    }
    JSONStringer json = new JSONStringer();
    try
    {
      json.object();
      json.key("processId").value(processId);
      // Every path that reaches this point assigned statuscode at the status lookup, so the value
      // is always set.
      json.key("status").value(statuscode);
      json.key("warning").value(warningCount);
      if (logs != null)
      {
        // The "log" key is present only for the repository and test actions, because logs stays
        // null otherwise.
        json.key("log").value(AppHelper.createJson(logs, UILogLine.keys));
      }
      json.key("logCount").value(logCount);
      if (objId != null)
      {
        // The object keys are added only when an operation object was found.
        json.key("objId").value(objId);
        json.key("objType").value(objType);
        json.key("cType").value(cType);
      }
      json.endObject();
    }
    catch (JSONException ex)
    {
      throw new CommandFaultException(ex);
    }
    return json.toString();
  }
}
