/*
 * Computes a lineage tree from a starting object and returns it as JSON. Request parameters are
 * copied into a LineageParams, the lineage service for the starting object computes the trace, and
 * LineageHelper converts the result into a UILineageTree. Every node, root included, then gets
 * labelable and commentable flags from its model's saved state. Each node also gets a stable id
 * taken from its repository content hash.
 */
package MITI.web.mm.actions.lineage;

import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.Repository;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.facades.LineageHelper;
import MITI.web.common.facades.LineageParams;
import MITI.web.common.json.JsonUtil;
import MITI.web.common.models.lineage.UILineageNode;
import MITI.web.common.models.lineage.UILineageTree;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetLineageTree extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest req, HttpServletResponse resp, RequestParameters params, MMServices mm, SessionHandle sh, MMSession ms)
			throws CommandFaultException, RequestParameterException, CommandAlertException {
		LineageParams lineageParams = new LineageParams();
		lineageParams.setRootId(params.getObjectIdentifier("rootId"));
		// The raw traceType string is converted by LineageHelper.getTraceType. When their
		// parameters are absent, controlType falls back to ControlType.NONE and the three boolean
		// switches fall back to false.
		lineageParams.setTraceType(LineageHelper.getTraceType(params.getString("traceType")));
		lineageParams.setStartingObjectId(params.getObjectIdentifier("startingId"));
		lineageParams.setControlType(params.getEnum("controlType", ControlType.class, ControlType.NONE));
		lineageParams.setShowInternalObjects(params.getBoolean("showInternalObjects", false));
		lineageParams.setShowExternalObjects(params.getBoolean("showExternalObjects", false));
		lineageParams.setBusinessTrace(params.getBoolean("businessTrace", false));
		lineageParams.setP2PObjects(params.getObjectIdentifierArray("p2pIds"));
		lineageParams.setSummarizeObjects(params.getObjectIdentifierArray("summarizeIds"));
		lineageParams.setOperationId(params.getObjectIdentifier("operationId"));
		lineageParams.setOperationFromFeatureId(params.getObjectIdentifier("fromFeatureId"));
		lineageParams.setOperationToFeatureId(params.getObjectIdentifier("toFeatureId"));
		try {
			Repository repository = mm.getRepository();
			// The service is chosen by the starting object rather than by rootId. It is cast to
			// LineageInternal, so a service of any other type makes this line throw
			// ClassCastException.
			LineageInternal lineageService = (LineageInternal) mm.getRepositoryView().getLineageService(sh, lineageParams.getStartingObjectId());
			UILineageTree lineageTree = LineageHelper.createUILineageTree(lineageService, sh, LineageHelper.getLineageTree(lineageService, sh,
					lineageParams));
			// When the tree has no root node, the enrichment is skipped and the tree is serialized
			// as built.
			if (lineageTree.getRootNode() != null) {
				List<UILineageNode> nodes = lineageTree.getRootNode().getDescendants();
				// Appending the root to the descendant list lets a single pass cover every node.
				nodes.add(lineageTree.getRootNode());
				ObjectIdentifier[] ids = new ObjectIdentifier[nodes.size()];
				for (int i = 0; i < nodes.size(); i++) {
					ids[i] = nodes.get(i).getEntityId();
				}
				// Hashes for all node ids are fetched in one batch call, while getModelInfo below
				// is still called once per node.
				Map<ObjectIdentifier, ContentIdentifier> objectsHash = repository.getObjectsHash(sh, ids);
				for (UILineageNode node : nodes) {
					ModelInfo info = repository.getModelInfo(sh, (node.getEntityId()));
					// A node with no model info counts as unsaved, so it is neither labelable nor
					// commentable.
					boolean saved = info != null && info.isSaved();
					node.setLabelable(saved);
					node.setCommentable(saved);
					// A node id without an entry in the hash map passes null to getStableId.
					node.setStableId(RepositoryHelper.getStableId(objectsHash.get(node.getEntityId())));
				}
			}
			return JsonUtil.serializeToJson(lineageTree);
		} catch (AuthorizationException | ServiceException | AuthenticationException e) {
			throw new CommandFaultException(e);
		}
	}
}
