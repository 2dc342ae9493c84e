/*
 * Streams a lineage tree to the browser as a CSV attachment. It takes the object id, display name
 * and view id from the request and puts the tree cached in the session under that view id into a
 * lineage facade. The facade then writes the rows for the chosen object through a CSV writer
 * wrapped around the servlet output stream. The tree is the one GetLineageTree stores for the same
 * view id, so that action has to run first.
 */
package MITI.web.mimb.actions.lineage;

import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.util.csv.CSVWriter;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.LineageFacade;
import MITI.web.mimb.MIMBApplication;
import MITI.web.mimb.MIMBSession;
import MITI.web.mimb.actions.AbstractAction;
import MITI.web.mimb.exceptions.CommandFaultException;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Download lineage tree
 */
public class DownloadLineageTreeDetails extends AbstractAction {

    /* (non-Javadoc)
     * @see MITI.web.mimb.actions.AbstractAction#runCommand(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, MITI.web.common.RequestParameters, MITI.web.mimb.MIMBApplication, MITI.web.mimb.MIMBSession)
     */
    @Override
    public final void runCommand(final HttpServletRequest httpServletRequest, final HttpServletResponse httpServletResponse, final RequestParameters params, final MIMBApplication application, final MIMBSession session) throws CommandFaultException, RequestParameterException {
        final String objectId = params.getString("objectId");
        final String rootNodeName = params.getString("objectName");
        final String viewId = params.getString("viewId");
        try {
            // The facade gets a null first argument and the session's lineage service cast to
            // LineageInternal; the tree it reads is set from the cache below rather than computed
            // again.
            final LineageFacade lineageFacade = new LineageFacade(null, (LineageInternal)session.getLineage(null));
            // Headers are set before anything is written: the BufferedWriter holds output until
            // the flush, so the Content-Disposition header added later still reaches the client.
            httpServletResponse.setContentType("application/x-download");
            final ServletOutputStream servletOutputStream = httpServletResponse.getOutputStream();
            final BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(servletOutputStream));
            final CSVWriter csvWriter = new CSVWriter(bw);
            // Only spaces in the name are replaced, so "Sales Report" gives the file name
            // "Sales_Report.csv".
            httpServletResponse.setHeader("Content-Disposition", "attachment; filename=" + rootNodeName.replace(" ", "_")+".csv");
            final LineageTree lineageTree = (LineageTree)session.getCache(viewId);
            lineageFacade.setCachedTree(lineageTree);
            lineageFacade.downloadLineagetoCSV(ObjectIdentifierHelper.getObjectIdentifier(objectId), csvWriter);
            // Flushing before closing pushes the buffered rows through to the servlet stream.
            csvWriter.flush();
            csvWriter.close();
        }catch (final IOException e) {
            // Ignore
        }
    }
}
