/*
 * Starts an export of a semantic mapping to a CSV file and returns a small JSON object naming the
 * export operation and the file. The file is created first so that its absolute path can be passed
 * to the operation service along with the CSV options. The JSON holds the returned process id
 * under pId and the file name under fileHandle, for example {"pId":7,"fileHandle":"<name>"}.
 */
package MITI.web.mm.actions.mapper;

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

import org.json.JSONException;
import org.json.JSONStringer;

public class ExportSemanticMappingToCSV extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier semanticMappingId = params.getRequiredObjectIdentifier("semanticMappingId");
        // The delimiter falls back to a comma when the request gives none.
        CSVOptions opts = new CSVOptions(params.getChar("delimiter", ','));         

        try
        {
            // Both the file creation and the export call use the services' session id rather than
            // the caller's session handle.
            File fileHandle = services.getFileAccess().createFile(services.getSessionId(), "SemanticMappingExport.csv");
            int pid = services.getOperation().startSemanticMappingExportToCSV(services.getSessionId(), semanticMappingId, fileHandle.getAbsolutePath(), opts);

            JSONStringer js = new JSONStringer();
            js.object();
            js.key("pId").value(pid);
            js.key("fileHandle").value(fileHandle.getName());
            js.endObject();
            return js.toString();
        }
        catch (AuthenticationException | AuthorizationException | ServiceException| JSONException e)
        {
            throw new CommandFaultException(e);
        }
    }
}
