/*
 * Exports the selected glossary objects to a CSV file and returns that file's name. The file is
 * created through the file access service for the current session, and the glossary service writes
 * the export to the file's absolute path. The delimiter comes from the request and defaults to a
 * comma. Service failures are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.glossary;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.csv.CSVOptions;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * JSON file name local server action.
 * 
 * @AllowGet false
 * @Parameters entityIds list of MIR ids of the entities to be exported
 *             delimiter character used as a delimiter in the CSV file
 * @Response json - file name
 */
public class ExportGlossaryObjects extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(
    HttpServletRequest  request, 
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    // Read with the non-required getter, so entityIds may be absent; the array is passed to the
    // export as it is.
    ObjectIdentifier[] entityIds = requestParams.getObjectIdentifierArray("entityIds");
    char delimeter = requestParams.getChar("delimiter", ',');
    try {
      CSVOptions options = new CSVOptions(delimeter);
      File file = mmServices.getFileAccess().createFile(mirSession, "glossary_export.csv");

      mmServices.getGlossary().exportCSV(mirSession, entityIds, file.getAbsolutePath(), options);
      
      // Only the file name, not its full path, goes back to the client.
      return file.getName();
    } catch (AuthenticationException | AuthorizationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
