/*
 * Builds the root node data a model browser needs for one content, starting from either a version
 * id or a model id. A version id is mapped to its content model and version, which also supply the
 * editability, the parent entity type and the lightweight flag. A bare model id is used as the
 * content directly. The content's display object, diagram count, multi-model flag and lineage
 * trace capabilities are then gathered into a UIModelRootData, whose string form is the reply. Any
 * exception raised along the way, auth errors included, is rethrown as CommandFaultException.
 */
package MITI.web.mm.actions.old.modelbrowser;

import MITI.messages.MM.MIRWEB;
import MITI.server.services.businessview.impl.ExplorerHelper;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayEntity;
import MITI.server.services.repositoryview.RepositoryView;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.RepositoryViewFacade;
import MITI.web.common.models.UIDisplayObject;
import MITI.web.common.models.UIModelRootData;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.facades.MMRepositoryViewFacade;
import MITI.web.mm.facades.RepositoryFacade;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetModelRoot extends AbstractJsonAuthenticatedAction {
    @Override
    public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters parameters,
                                 MMServices services, SessionHandle ssnHandle, MMSession session)
            throws CommandFaultException, RequestParameterException, CommandAlertException {
        ObjectIdentifier versionId = parameters.getObjectIdentifier("versionId");
        ObjectIdentifier modelId = parameters.getObjectIdentifier("model");

        RepositoryFacade repositoryFacade = new RepositoryFacade(services);
        Repository repository = services.getRepository();
        // This starts true, so a request with only a model id always reports the content as
        // immutable. Only the version path can clear it.
        boolean isImmutable = true;
        RepositoryView repositoryView = services.getRepositoryView();
        try {
            UIDisplayObject uiVersion = null;
            ObjectIdentifier contentId = null;
            RepositoryViewFacade modelwrapper = null;
            int contentType = 0;
            boolean contentLightweight = false;
            Entity content = null;
            // versionId takes precedence, and model is used only when versionId is absent.
            if (versionId != null) {
                uiVersion = repositoryFacade.getObject(ObjectIdentifierHelper.serializeObjectIdentifier(versionId));
                // When the identifier's model id is not -1, the content model is looked up from
                // it, and versionId is replaced by that content's version id so that the
                // editability check and parent lookup below use it. Otherwise the root model of
                // the version is the content.
                if (versionId.getModelId() != -1) {
                    contentId = repository.getContentModelId(ssnHandle, versionId);
                    versionId = repository.getVersionId(ssnHandle, contentId);
                } else {
                    contentId = repository.getRootModelId(ssnHandle, versionId);
                }
                isImmutable = !ExplorerHelper.isEditableVersion(repository, services.getAuthorization(), ssnHandle, versionId);
                content = repository.getParentMirEntity(ssnHandle, versionId, new AttributeType[0]);
                contentType = content.getEntityType().getId();
                contentLightweight = repository.isLightweightContent(ssnHandle, content.getId());
            } else if (modelId != null) {
                contentId = modelId;
            }
            // If neither identifier yields a content, the reply is a JSON error string rather than
            // an exception.
            if (contentId == null)
                return AppHelper.createJsonizedError(MIRWEB.ERR_CANNOT_GET_MODELCONTENT.getText());
            modelwrapper = new MMRepositoryViewFacade(services, contentId);
            String modelId1 = ObjectIdentifierHelper.serializeObjectIdentifier(contentId);
            UIDisplayObject uiContent = modelwrapper.getDisplayObject(modelId1);
            // for this parent entity type, show the parent entity's name
            if (content != null && uiContent != null && content.getEntityType().getId() == 199) {
                String versionId1 = ObjectIdentifierHelper.serializeObjectIdentifier(content.getId());
                uiContent.text = modelwrapper.getDisplayObject(versionId1).text;
            }
            // A missing display object gives a null reply, but only at this point, which is why
            // the name substitution above tests uiContent itself.
            if (uiContent == null) return null;
            UIModelRootData data = new UIModelRootData(repositoryView.isMultiModel(ssnHandle, contentId), uiContent, false);
            data.rootDisplayObject.isImmutable = isImmutable;
            data.contentType = contentType;
            data.diagramsCount = modelwrapper.getDiagramObjectsCount(modelId1);
            data.isLightweight = contentLightweight;
            DisplayEntity entity = repositoryView.getEntity(ssnHandle, contentId);
            // Trace capabilities are requested from the lineage service for this content id, using
            // the content's DisplayEntity converted to an Entity. The scope is sent as text, and
            // each availability flag is true when the matching overview trace type is listed.
            TraceCapabilities tc = services.getLineage(contentId).getTraceCapabilities(ssnHandle, entity.toEntity());
            data.scope = tc.getScope().toString();
            data.dataLineageAvailable = tc.getTypes().contains(TraceType.DATA_OVERVIEW);
            data.summaryLineageAvailable = tc.getTypes().contains(TraceType.SUMMARY_OVERVIEW);
            data.transformationLineageAvailable = tc.getTypes().contains(TraceType.TRANSFORMATION_OVERVIEW);
            // The tab name is the version's display text, and it is set only for single-model
            // content reached through a version id.
            if (!(data.isMultiModel || uiVersion == null)) {
                data.tabName = uiVersion.text;
            }
            return data.toString();
        } catch (Exception e) {
            throw new CommandFaultException(e);
        }
    }
}
