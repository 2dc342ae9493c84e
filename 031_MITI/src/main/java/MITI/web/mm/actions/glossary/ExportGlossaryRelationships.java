/*
 * Exports the relationships of the selected glossary items to a CSV file and returns the file's
 * name. The file is created through the file access service, and the glossary service writes the
 * relationships to its absolute path using the requested delimiter, which defaults to a comma.
 * Authentication, authorization and service failures become CommandFaultException.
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

public class ExportGlossaryRelationships extends AbstractJsonAuthenticatedAction {

  @Override
  public String runJsonCommand(
    HttpServletRequest  request,
    HttpServletResponse response,
    RequestParameters   requestParams,
    MMServices          mmServices,
    SessionHandle       mirSession,
    MMSession           wbSession
  ) throws CommandFaultException, RequestParameterException, CommandAlertException {
    ObjectIdentifier[] exportItemIds = requestParams.getObjectIdentifierArray("entityIds");
    char delimeter = requestParams.getChar("delimiter", ',');
    CSVOptions options = new CSVOptions(delimeter);
    
    try {
      // The file is requested under the same name as the glossary object export,
      // "glossary_export.csv"; the name sent back is read from the returned File, not from this
      // string.
      File file = mmServices.getFileAccess().createFile(mirSession, "glossary_export.csv");
      mmServices.getGlossary().exportRelationshipsToCSV(mirSession, exportItemIds, file.getAbsolutePath(), options);
      return file.getName();
    } catch (AuthenticationException | AuthorizationException | ServiceException e) {
      throw new CommandFaultException(e);
    }
  }
}
