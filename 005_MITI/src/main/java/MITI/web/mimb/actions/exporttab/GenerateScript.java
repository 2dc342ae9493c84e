package MITI.web.mimb.actions.exporttab;

import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBServiceExportFacade;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractJsonAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Action handler for generating the script.
 * The request parameters to this action handler is as follows:
 * <ul>
 * <li>importBridge: the bridge id to use for the import part of the script.
 * <li>validation: validation checking scenario as produced by the validation action.
 * <li>exportBridge: the bridge id to use for the export part of the script.
 * <li>exportURL: the export server URL to create scheduling script for.
 */
public class GenerateScript extends AbstractJsonAction
{
    /**
     * Writes the generated request XML to a new temporary file and returns that file's absolute
     * path, not the XML itself.
     */
    @Override
    public String runJsonCommand(
        final HttpServletRequest req,
        final HttpServletResponse resp,
        final RequestParameters reqParams,
        final MIMBApplication app,
        final MIMBSession sesn)
        throws CommandFaultException, RequestParameterException
    {
        final String  importBridgeId     = reqParams.getString ("importBridge");
        final String  validation                 = reqParams.getString ("validation");
        final String  exportBridgeId     = reqParams.getString ("exportBridge");
        // The export server URL picks which export facade generates the script.
        final String  exportServerURL    = MIMBSession.getURL(reqParams.getString("exportURL"));

        FileOutputStream outStream = null;

        // Any failure, from creating the file to generating the XML, reaches the caller as a
        // command fault.
        try
        {
            // CREATE FILE OUTPUT STREAM.
            final File               tmpFile     = File.createTempFile("_Script_", ".xml");
                                 outStream   = new FileOutputStream(tmpFile);
            // The writer's encoding must match the UTF-8 declared in the XML header written below.
            final OutputStreamWriter outWriter  = new OutputStreamWriter(outStream, "utf-8");

            // GET THE EXPORT FACADE.
            final MIMBServiceExportFacade facade = sesn.getExportFacade(exportServerURL);

            // WRITE THE XML HEADER.
            outWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");

            // OUTPUT EXPORT ACTION.
            outWriter.write(facade.generateRunMimbRequestXml(importBridgeId, exportBridgeId, reqParams.getParametersMap(), validation,  sesn));
            // Closing the writer flushes its buffer and closes the file stream. Without it the
            // file could be incomplete when its path is returned.
            outWriter.close();

            // The temporary file stays on disk after this method returns.
            return tmpFile.getAbsolutePath();
        }
        catch (final Exception ex)
        {
            // CATCH ALL THE EXCEPTIONS LIKE FILE I/O.
            throw new CommandFaultException(ex);
        }
    }
}
