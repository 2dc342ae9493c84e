/*
 * Runs the glossary service's CSV validation on an uploaded file for a parent object and returns
 * the result serialized as JSON. Input is resolved the same way as in the CSV import action. The
 * file handle becomes a server file through the file-access service, and the delimiter defaults to
 * a comma.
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
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Validate CSV for Glossary Objects
 */
public class ValidateGlossaryObjectsCSV extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest httpServletRequest,
                                  HttpServletResponse httpServletResponse,
                                  RequestParameters requestParameters,
                                  MMServices services,
                                  SessionHandle sessionHandle,
                                  MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {

        // parentId and fileHandle are read with the same accessors as in the CSV import action, so
        // validation and import receive their inputs alike.
        ObjectIdentifier parentId = requestParameters.getObjectIdentifier("parentId");
        String fileHandle = requestParameters.getString("fileHandle");
        // An absent delimiter falls back to ','. A request with delimiter=';' gives
        // CSVOptions(';').
        CSVOptions option = new CSVOptions(requestParameters.getChar("delimiter", ','));

        try {
            // Only the absolute path of the resolved file is handed to validateCSV.
            File file = services.getFileAccess().getFile(sessionHandle, fileHandle);

            // JsonUtil serializes whatever validateCSV returns directly, with no UI model in
            // between, so the returned object's fields define the client's JSON.
            return JsonUtil.serializeToJson(
                    services.getGlossary().validateCSV(sessionHandle, parentId, file.getAbsolutePath(), option));
        } catch (AuthenticationException | AuthorizationException | ServiceException exc) {
            // Service, authentication and authorization failures become one CommandFaultException.
            // Parameter errors from the reads above the try propagate unwrapped.
            throw new CommandFaultException(exc);
        }
    }
}
