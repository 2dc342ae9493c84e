package MITI.web.mm.servlets;

import MITI.MIRException;
import MITI.sdk.util.MIRSdkUtil;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * The servlet to deal with BO lineage. Calling this servlet will result in redirecting to open servlet of the lineage application.
 * </p>
 *
 */
public class BusinessObjectsLineage extends BaseLineageServlet {
    private static final long   serialVersionUID         = 1L;

    private static final String DEFAULT_CONFIGURATION    = "SAP BusinessObjects Production";

    // Parameters
    private String              configurationName;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        init(getServletConfig(), request);

        try {
            configurationName = request.getParameter("configuration");
            if (configurationName == null)
                configurationName = DEFAULT_CONFIGURATION;

            session = MMServicesServlet.getSystemSession();

            repositoryRoot = new ObjectDefinition(Repository.ROOT, (short) 156);

            // Configuration
            configurationContent = getConfigurationContentByName(configurationName);
            // Cannot find configuration
            if (configurationContent == null)
                configurationContent = getConfigurationContentByName(null);
            if (configurationContent == null)
                throw new MIRException("Could not find the configuration named '" + configurationName + "'");

            configurationVersion = getVersion(configurationContent);
            if (configurationVersion == null)
                throw new MIRException("Could not find the published version of the '" + configurationName + "' configuration");

            // Parameters
            String keyword = request.getParameter("keyword");

            String model = request.getParameter("model");
            String report = request.getParameter("report");
            String elements = request.getParameter("elements");

            String url;
            String parameter = "open";

            // Model
            if (model != null && model.length() > 0) {
                parseParameterRequest(model, report, elements);

                if (modelContent == null || this.model == null || multimodelVersion == null)
                    throw new MIRException("Could not find the model in the repository, using '" + configurationName + "' configuration");

                url = parameter + "?o=" + serializeId(multimodelVersion);
                url += "&zo=" + serializeId(configurationVersion);
                url += "&w=browse";
                url += "&s=" + serializeId(this.model);
                response.sendRedirect(url + "&z=y");
            }
            // Search
            else if (keyword != null && keyword.length() > 0) {
                url = parameter + "?o=" + serializeId(configurationVersion);
                url += "&w=search";
                url += "&s=" + serializeId(configurationVersion);
                url += "&ow=" + keyword;
                response.sendRedirect(url + "&at=174");
            }

        } catch (Exception exception) {
            printError(request, response, "Could not retrieve objects for lineage", exception);
        }
    }

    /**
     * <p>
     * All child types of the report item type.
     * </p>
     * 
     * @return Object types for report.
     */
    private static int[] getReportItemTypes() {
        int[] classesAll = MIRSdkUtil.getAllChildrenTypes(new short[] { 124 });
        return classesAll;
    }

    /**
     * <p>
     * Look up the model and, if given, the report or the first matching report element, and store them in the fields.
     * </p>
     * 
     * @param modelName
     *            Model name.
     * @param reportName
     *            Report name. Optional.
     * @param elements
     *            Report element ids. Comma separated and optional.
     * @throws ServiceException
     */
    private void parseParameterRequest(String modelName, String reportName, String elements) throws ServiceException {
        // look up the model content, then its model and version
        modelContent = getFirstId((short) 295, (short) 206, modelName, null);

        if (modelContent != null) {
            model = getModel(modelContent);
            multimodelVersion = getMultiModelVersion(modelContent);

            // report objects
            if (elements != null && elements.length() > 0) {
                for (String element : elements.split(",")) {
                    String uiref = "UIREF:RID=" + reportName + ":BID=" + element;
                    ObjectIdentifier objects = getFirstId(getReportItemTypes(), (short) 206, uiref, model);
                    if (objects != null) {
                        model = objects;
                        break;
                    }
                }
            }
            // report object
            else if (reportName != null && reportName.length() > 0) {
                ObjectIdentifier uiref = getFirstId((short) 127, (short) 206, reportName + ".RS", model);
                if (uiref != null)
                    model = uiref;
            }
        }
    }
}
