/*
 * Answers a model-browser JSON request in one of two modes. When a designLevel parameter is
 * present, its value is not used: an attribute of the model named by modelId is read through
 * RepositoryFacade, and the reply is a one-key object holding that attribute parsed by
 * MIRDesignLevelType. Otherwise the diagrams listed for objId within modelId are written as a JSON
 * array of rows with name, diagramId and isDefault. Facade auth and listing failures come back as
 * the string AppHelper.createJsonizedError builds from them, while service and JSON failures are
 * thrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.sdk.MIRAttributeType;
import MITI.sdk.MIRDesignLevelType;
import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.DiagramDetails;
import MITI.web.common.log.ServerLogUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.RepositoryFacade;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class GetDiagrams extends AbstractJsonAuthenticatedAction {
    @Override
    @SuppressWarnings("unchecked")
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        JSONStringer stmt = null;
        ArrayList<DiagramDetails> diagrams = null;

        String designLevelId = parameters.getString("designLevel");
        // Only the parameter's presence is checked. The mode is chosen before objId is read, so a
        // request carrying both parameters gets the design level reply.
        if (designLevelId != null) {
            String modelId = parameters.getString("modelId");
            String designLevel = null;
            RepositoryFacade repositoryFacade = new RepositoryFacade(services);
            try {
                designLevel = repositoryFacade.getAttribute(modelId, MIRAttributeType.toString((short) 104)); // design level attribute
            } catch (WebServiceException wse1) {
                throw new CommandFaultException(wse1);
            } catch (AuthException e) {
                return AppHelper.createJsonizedError(e);
            }
            stmt = new JSONStringer();
            try {
                stmt.object();
                stmt.key("designLevel").value(MIRDesignLevelType.parseString(designLevel));
                stmt.endObject();
            } catch (JSONException e) {
                ServerLogUtil.logCriticalError(e);
            }
            return stmt.toString();
        }
        String objId = parameters.getString("objId");
        String modelId = null;
        JSONObject jsonRow = null;
        // Without objId, diagrams stays null and the loop below is skipped, so the reply is the
        // empty array "[]".
        if (objId != null) {
            modelId = parameters.getString("modelId");
            RepositoryFacade repositoryFacade = new RepositoryFacade(services);
            try {
                diagrams = repositoryFacade.listDiagrams(parameters.getString("objId"), modelId);
            } catch (ListObjectException loe) {
                return AppHelper.createJsonizedError(loe);
            } catch (AuthException ae) {
                return AppHelper.createJsonizedError(ae);
            }
        }
        // use a string buffer to collect diagrams to build an array
        StringBuilder tbl = new StringBuilder(1024);
        tbl.append("[");
        try {
            for (int i = 0; (diagrams != null) && (i < diagrams.size()); i++) {
                // The buffer starts as "[", which has length 1. The first row therefore gets no
                // comma, and each later row is preceded by one, so two diagrams yield
                // [{...},{...}].
                if (tbl.length() > 1) tbl.append(',');
                jsonRow = new JSONObject();
                DiagramDetails diag = diagrams.get(i);
                // Each row is built as its own JSONObject so that the JSON library escapes its
                // text before it is appended to the hand-built array.
                jsonRow.put("name", diag.getDiagramName())
                        .put("diagramId", diag.getDiagramId())
                        .put("isDefault", diag.isDefault());
                tbl.append(jsonRow.toString());
            }
        } catch (JSONException e) {
            throw new CommandFaultException(e);
        }
        tbl.append("]");
        return tbl.toString();
    }
}
