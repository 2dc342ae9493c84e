/*
 * Streams a CSV download of lineage data, in one of two modes chosen by whether a viewId is sent.
 * Without viewId it writes the ranked semantic definitions of objectId under configId, split into
 * a traced section and an additional-search section. With viewId it binds the lineage facade to
 * that cached view and lets the facade write either a summary report or the lineage of objectId
 * into the same CSVWriter. Checked failures along the way are rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.biz;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.csv.CSVOptions;
import MITI.util.csv.CSVWriter;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.LineageUIException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMLineageFacade;
import MITI.web.mm.models.UIRankedDefinition;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DownloadLineageTreeDetails extends AbstractAuthenticatedAction {

    @Override
    public void runCommand(
        HttpServletRequest request, 
        HttpServletResponse response,
        RequestParameters parameters, 
        MMServices services, 
        SessionHandle handle, 
        MMSession mmSession) throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier configId = parameters.getObjectIdentifier("configId");
        ObjectIdentifier objectId = parameters.getObjectIdentifier("objectId");
        String objectName = parameters.getString("objectName");
        String viewId = parameters.getString("viewId");
        String title = parameters.getString("title");
        boolean rptFlag = parameters.getBoolean("isReport", false);
        boolean isBizUI = parameters.getBoolean("isBizUI", false);

        // The delimiter request parameter sets the CSV separator, and a comma is used when it is
        // absent.
        CSVOptions csvOptions = new CSVOptions(parameters.getChar("delimiter", ','));

        MMLineageFacade mmLineageFacade = new MMLineageFacade(mmSession, configId);

        try {
            ServletOutputStream outstream = response.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(outstream));
            response.setContentType("application/x-download");
            // The CSVWriter writes through a buffered writer over the servlet stream. The content
            // type and Content-Disposition header are set before any row is written, so they apply
            // to the response.
            CSVWriter strCsv = new CSVWriter(bw, csvOptions.getSeparator());
            if (viewId == null) {
                // Spaces in the file name become underscores, so an objectName of "Sales Order"
                // yields Definition_Sales_Order.csv.
                response.setHeader("Content-Disposition", "attachment; filename=Definition_" + objectName.replace(" ", "_") + ".csv");

                boolean checkGlossary = parameters.getBoolean("checkGlossary", false);
                // isSystem and isAdditional each start true and are cleared the first time their
                // section heading is written, so each heading and its column row appear at most
                // once.
                boolean isSystem = true;
                boolean isAdditional = true;
                List<UIRankedDefinition> uiRankedDefinitions = mmLineageFacade.getRankedDefinition(configId, objectId, isBizUI, checkGlossary);
                for (UIRankedDefinition uiRankedDefinition : uiRankedDefinitions) {
                    // For definitions with hasLineage true, true, false, the output is the trace
                    // heading, the column row and two data rows, then the additional heading, the
                    // column row and one data row. A lineage entry that comes after a non-lineage
                    // one gets no new heading.
                    if (uiRankedDefinition.hasLineage && isSystem) {
                        isSystem = false;
                        strCsv.writeNext(new String[]{
                            "Semantic definition trace results:"
                        });
                        strCsv.writeNext(new String[]{
                            "Definition", "Object Name", "Object Type", "Model"
                        });
                    } else if (!uiRankedDefinition.hasLineage && isAdditional) {
                        isAdditional = false;
                        strCsv.writeNext(new String[]{
                            "Additional semantic definition search results:"
                        });
                        strCsv.writeNext(new String[]{
                            "Definition", "Object Name", "Object Type", "Model"
                        });
                    }
                    // Every definition produces exactly one data row, with columns in the
                    // heading's order: description, object name, object type and content name.
                    strCsv.writeNext(new String[]{
                        uiRankedDefinition.description, uiRankedDefinition.objectName, uiRankedDefinition.objectType, uiRankedDefinition.contentName
                    });
                }
            } else {

                // Neither download call below takes the view id, so the facade is bound to it here
                // first.
                mmLineageFacade.setCacheInfo(viewId, false, false);
                // title falls back to objectName when not sent, and its spaces become underscores
                // in the file name.
                if (title == null) {
                    title = objectName;
                }
                response.setHeader("Content-Disposition", "attachment; filename=" + title.replace(" ", "_") + ".csv");

                // isReport picks the summary report for the whole view; otherwise only the lineage
                // of objectId is written.
                if (rptFlag) {
                    mmLineageFacade.downloadSummaryLineageReport(strCsv);
                } else {
                    mmLineageFacade.downloadLineagetoCSV(objectId, strCsv);
                }
            }
            // Flushing before close pushes the buffered rows out to the servlet stream.
            strCsv.flush();
            strCsv.close();
        } catch (AuthException | WebServiceException | LineageUIException | ServiceException | AuthenticationException | AuthorizationException | IOException ex) {
            throw new CommandFaultException(ex);
        }
    }
}
