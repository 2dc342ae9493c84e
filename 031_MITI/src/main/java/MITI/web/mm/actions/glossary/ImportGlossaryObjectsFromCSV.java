/*
 * Starts a glossary import from an uploaded CSV file and returns the numeric job id that the
 * operation service hands back. The upload is resolved from a file handle to a server-side file
 * through the file-access service. That file's absolute path goes to the operation service
 * together with the parent object and a CSV delimiter option.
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
 * Imports Glossary Objects from CSV
 */
public class ImportGlossaryObjectsFromCSV extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest,
                                  HttpServletResponse httpServletResponse,
                                  RequestParameters requestParameters,
                                  MMServices services,
                                  SessionHandle sessionHandle,
                                  MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        ObjectIdentifier parentId = requestParameters.getObjectIdentifier("parentId");
        String fileHandle = requestParameters.getString("fileHandle");
        // The delimiter falls back to a comma when the request gives none. For example,
        // delimiter=';' yields CSVOptions(';') and an absent delimiter yields CSVOptions(',').
        CSVOptions option = new CSVOptions(requestParameters.getChar("delimiter", ','));

        try {
            // The file-access service turns the handle into a File under the same session. Only
            // its absolute path is passed on, so the import reads the file by path.
            File file = services.getFileAccess().getFile(sessionHandle, fileHandle);
            long jobId = services.getOperation().startGlossaryImportFromCSV(sessionHandle, parentId, file.getAbsolutePath(), option);

            // The job id is returned as decimal text, so 42 becomes "42".
            return String.valueOf(jobId);
        } catch (AuthenticationException | AuthorizationException | ServiceException exc) {
            // All three checked service failures become one CommandFaultException. Parameter
            // errors from the reads above escape unwrapped because they happen before the try.
            throw new CommandFaultException(exc);
        }
    }
}
