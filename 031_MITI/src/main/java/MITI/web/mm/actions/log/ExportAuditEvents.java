/*
 * Exports the full audit history of one entity to a CSV file and returns the name of the file it
 * produced. runJsonCommand fetches every event using Page.ALL and creates the output file through
 * the file access service. It then wraps that file in a CSV writer with the requested delimiter
 * and passes the events to writeCsv. writeCsv writes a header row, then one six-column row per
 * event, looking up the repository path of each object that is not deleted. It closes the writer
 * whether it finishes or fails.
 */
package MITI.web.mm.actions.log;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExportAuditEvents extends AbstractJsonAuthenticatedAction
{
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sh, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException
    {
        ObjectIdentifier entityId = params.getRequiredObjectIdentifier("entityId");
        // The delimiter defaults to a comma when the request gives none; for example,
        // delimiter=';' produces semicolon-separated columns.
        CSVOptions opts = new CSVOptions(params.getChar("delimiter", ','));
        Collection<AuditEvent> eventCol;
        
        try
        {
            eventCol = services.getAudit().listAuditEvents(sh, entityId, Page.ALL);
            
            // A null event list is replaced with an empty one, so the file still gets its header
            // row, just with no data rows.
            if (eventCol == null) eventCol = new ArrayList<AuditEvent>();
            
            File fileHandle = services.getFileAccess().createFile(sh, "ExportAuditLogEntries.csv");
            BufferedWriter writer = new BufferedWriter(new FileWriter(fileHandle));
            CSVWriter csvWriter = new CSVWriter(writer, opts.getSeparator(), '\"', '\"');
            writeCsv(services, csvWriter, eventCol);
            // Only the file's name goes back to the client, not its path or its contents.
            return fileHandle.getName();
        }
        catch (AuthorizationException | AuthenticationException | ServiceException | IOException e)
        {
            throw new CommandFaultException(e);
        }
    }

    /**
     * Rows follow the iteration order of the collection. The finally block closes the writer on
     * success and on failure, so callers must not use it after this returns.
     */
    public static void writeCsv(MMServices services, CSVWriter csvWriter, Collection<AuditEvent> eventCol) throws IOException, ServiceException, AuthenticationException, AuthorizationException
    {
        try
        {
            String[] row = null;
            csvWriter.writeNext(new String[] {"Time","User Name","Object Name","Object path","Event Type","Description"});
            // Times use the JVM default locale's date-time format. The formatter is built once and
            // reused for every row.
            DateFormat dateFormatter = DateFormat.getDateTimeInstance();
                       
            for (AuditEvent event : eventCol)
            {
                row = new String[6];
                row[0] = dateFormatter.format(new Date(event.getTime()));
                
                row[1] = event.getUser().getName();
                row[2] = event.getObject().getName();
                row[4] = event.getType().getText();
                row[5] = event.getDisplayText();
                // Deleted objects get an empty path cell, and the repository lookup is skipped for
                // them.
                if (event.getObject().isDeleted())
                {
                    row[3] = "";
                }
                else
                {
                    // The path is looked up with the services' own session id, not a caller
                    // session handle.
                    Entity[] entityPath = services.getRepository().getTechnicalEntityPath(services.getSessionId(), event.getObject().getId());
                    
                    if (entityPath != null)
                    {
                        StringBuilder objectPath = new StringBuilder();
                        // the last path element is the object itself
                        for (int i = 0; i < entityPath.length -1; i++)
                        {
                            Entity entity = entityPath[i];
                            // Ancestors whose entity type has system type -1 are left out of the
                            // path. For example, ancestors A, B (system type -1) and C, followed
                            // by the object itself, give "/A/C".
                            if (entity.getEntityType().getSystemType() != -1)
                            {
                                objectPath.append("/");
                                objectPath.append(entity.getName());
                            }
                        }
                        row[3] = objectPath.toString();
                    }
                    else
                    {
                        // When no path can be resolved, the cell is an empty string rather than
                        // null.
                        row[3] = "";
                    }
                }
                csvWriter.writeNext(row);
            }
        }
        finally
        {
            csvWriter.close();
        }
    }
}
