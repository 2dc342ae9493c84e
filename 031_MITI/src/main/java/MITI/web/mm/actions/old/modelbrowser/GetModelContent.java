/*
 * Works out which model content a request refers to and replies with a JSON object describing it.
 * The first block turns one of three parameter combinations into a content id and a version id,
 * then looks up the multi-model that holds that version. The second block optionally counts
 * diagrams. The third writes contentId, contentName and contentType from the display object,
 * mmContentId and multimodelName/multimodelId when known, and diagramsCount. Repository and JSON
 * failures are thrown as CommandFaultException, and an auth failure while counting diagrams is
 * returned as a JSON error string.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.server.services.common.SessionHandle;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.NameValuePair;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMRepositoryViewFacade;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetModelContent extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        String versionId = parameters.getString("versionId");
        String mmVersionId = parameters.getString("mmVersionId");
        String modelId = parameters.getString("contentId");
        String mmContentId = null;
        NameValuePair mmParent = null;
        int diagramsCount = 0;

        RepositoryFacade repositoryFacade = new RepositoryFacade(services);
        try {
            // With both version ids, the folder content for the pair is resolved to a model
            // content id. versionId is then replaced by mmVersionId so that the parent lookup
            // below runs against the multi-model version. mmContentId is set only on this path.
            if ((versionId != null) && (mmVersionId != null)) {
                modelId = repositoryFacade.getMultiModelFolderContent(versionId, mmVersionId);
                modelId = repositoryFacade.getModelContent(modelId);
                versionId = mmVersionId;
                mmContentId = repositoryFacade.getModelContent(mmVersionId);
            } else if (modelId != null) {
                versionId = ObjectIdentifierHelper.serializeObjectIdentifier(repositoryFacade.getParent(modelId).getId());
            } else {
                // With neither a content id nor both version ids, the content comes from versionId
                // alone.
                modelId = repositoryFacade.getModelContent(versionId);
            }
            mmParent = repositoryFacade.getMultiModelParent(versionId);
        } catch (ListObjectException je) {
            throw new CommandFaultException(je);
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        }

        // When no content is resolved, the reply is null, and this happens before any model facade
        // is built.
        if (modelId == null) return null;

        RepositoryViewFacade modelwrapper = new MMRepositoryViewFacade(services,
                ObjectIdentifierHelper.getObjectIdentifier(modelId));
        try {
            String diagrams = parameters.getString("diagrams");
            // Only the parameter's presence matters. Without it, diagramsCount stays 0 and no
            // count is requested.
            if (diagrams != null) {
                diagramsCount = modelwrapper.getDiagramObjectsCount(modelId);
            }
        } catch (WebServiceException e) {
            throw new CommandFaultException(e);
        } catch (AuthException e) {
            return AppHelper.createJsonizedError(e);
        }

        JSONStringer stmt = new JSONStringer();
        try {
            stmt.object();
            stmt.key("contentId").value(modelId);
            try {
                UIDisplayObject uiContent = modelwrapper.getDisplayObject(modelId);
                // With no display object, the reply still carries contentId but omits contentName
                // and contentType.
                if (uiContent != null) {
                    String modelName = uiContent.text;
                    stmt.key("contentName").value(modelName);
                    stmt.key("contentType").value(uiContent.elementType);
                }
            } catch (NumberFormatException | AuthException | ListObjectException | WebServiceException e) {
                throw new CommandFaultException(e);
            }
            if (mmContentId != null) {
                stmt.key("mmContentId").value(mmContentId);
            }
            if (mmParent != null) {
                // containing multi-model name and id
                stmt.key("multimodelName").value(mmParent.name);
                stmt.key("multimodelId").value(mmParent.value);
            }
            // diagramsCount is always written, so a client sees 0 both when counting was not
            // requested and when the count is zero.
            stmt.key("diagramsCount").value(diagramsCount);
            stmt.endObject();
        } catch (JSONException e) {
            throw new CommandFaultException(e);
        }
        return stmt.toString();
    }
}
