/*
 * Sends the complete log of one operation, identified by the required processId parameter, as a
 * downloadable text file named log followed by the process id. A LogFacade built from the session
 * id and the log service writes the whole log into a buffered writer over the response stream.
 * Facade and I/O failures become CommandFaultException.
 */
package MITI.web.mm.actions.old.log;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.FacadeException;
import MITI.web.common.facades.LogFacade;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Writes download file (for log information in text)
 */
public class DownloadLog extends AbstractAuthenticatedAction {
  /**
   * @see AbstractAuthenticatedAction#runCommand(HttpServletRequest, HttpServletResponse,
   *      RequestParameters, MMServices, SessionHandle, MMSession)
   */
  @Override
  public void runCommand(
    HttpServletRequest request,
    HttpServletResponse response,
    RequestParameters parameters,
    MMServices mmServices,
    SessionHandle sessionHandle,
    MMSession mmSession) throws CommandFaultException, RequestParameterException,
      CommandAlertException {
    // Parse parameters
    String processId = parameters.getRequiredString("processId");

    // Retrieve Log
    LogFacade facade = new LogFacade(mmServices.getSessionId(), mmServices.getLog());

    // Content type and disposition are set before the output stream is obtained, since headers
    // cannot change once the body is committed.
    response.setContentType("application/x-download");

    // Write To Text File
    response.setHeader("Content-Disposition", "attachment; filename=log"
      + processId + ".txt");

    try {
      ServletOutputStream outputFile = response.getOutputStream();
      // The writer is handed straight to the facade, which does all the writing; this method
      // neither flushes nor closes it.
      BufferedWriter outputWriter =
        new BufferedWriter(new OutputStreamWriter(outputFile));

      // Get the complete log of the operation
      facade.downloadAllLogs(processId, outputWriter);
    } catch (FacadeException | IOException e) {
      // Facade and stream failures both become CommandFaultException, the only checked failure the
      // command reports for them.
      throw new CommandFaultException(e);
    }
  }
}
