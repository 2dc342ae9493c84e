/*
 * Builds the list of navigator nodes that leads to a given node, outermost first, for the chosen
 * content grouping, and returns it as JSON. A folder takes its path directly from the repository
 * or the configuration. Any other entity takes its business path from getPathWithNoGrouping, and
 * under a grouping the folders that hold its configuration content are put in front. A missing
 * start node gives an empty list.
 */
package MITI.web.mm.actions.navigator;

import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.businessview.impl.RepositoryHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.ConfigContent;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UINavigatorEntityNode;
import MITI.web.mm.models.entity.UIStableEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetNavigatorNodePath extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request, HttpServletResponse response, RequestParameters params, MMServices services, SessionHandle sessionHandle, MMSession session) throws CommandFaultException, RequestParameterException, CommandAlertException {
		// read parameters
		final ObjectIdentifier configId = params.getObjectIdentifier("configId");
		NavigatorContentGrouping contentGrouping = (NavigatorContentGrouping)params.getRequiredEnum("contentGrouping", NavigatorContentGrouping.class);
		String nodeId = params.getString("nodeId");
		Entity startEntity = NavigatorHelper.getEntity(nodeId);
		// execute command
		try {
			List<UINavigatorEntityNode> results = new ArrayList<UINavigatorEntityNode>();
			// Without a resolvable node, the empty list is serialized as is.
			if (startEntity != null) {
				if (contentGrouping == NavigatorContentGrouping.REPOSITORY) {
					// Repository folders are recognised by type id 157; the first path entry is
					// dropped and the rest are added in path order.
					if (startEntity.getEntityType().getId() == 157) {
						results = new ArrayList<UINavigatorEntityNode>();
						Entity[] folderPath = services.getRepository().getTechnicalEntityPath(services.getSessionId(), startEntity.getId());
						for (int i = 1; i < folderPath.length; i++) {
							results.add(new UINavigatorEntityNode(folderPath[i]));
						}
					} else {
						results = getPathWithNoGrouping(services, configId, startEntity);
						// get path of the parent object
						if (results.size() > 0) {
							// The first node of the business path names the model whose
							// configuration content locates the surrounding folders.
							UIStableEntity objectNode = (UIStableEntity)results.get(0);
							ConfigContent configContent = services.getConfiguration().getEntityByModelId(services.getSessionId(), configId, objectNode.getEntityId());
							if (configContent != null) {
								Entity[] objPath = services.getRepository().getTechnicalEntityPath(services.getSessionId(), configContent.getExternalContentId());
								if (objPath.length > 2) {
									// Entries are inserted at the front from the second-to-last
									// down to index 1, so they keep path order and skip both ends.
									// For example, a five-entry path adds entries 1, 2 and 3 ahead
									// of the business path, and a path of two or fewer entries
									// adds nothing.
									for (int i = objPath.length - 2; i > 0; i--) {
										Entity currentObj = objPath[i];
										NavigatorHelper.patchEntityName(services, configId, currentObj);
										results.add(0, new UINavigatorEntityNode(currentObj));
									}
								}
							}
						}
					}
				} else if (contentGrouping == NavigatorContentGrouping.CONFIGURATION) {
					if (startEntity.getEntityType().getId() == ProfileHelper.CONFIGURATION_FOLDER) {
						results = new ArrayList<UINavigatorEntityNode>();
						// Configuration folders use their business path within the configuration
						// rather than the technical path.
						Entity[] folderPath = services.getRepository().getBusinessEntityPath(services.getSessionId(), configId, startEntity.getId(), true);
						for (int i = 1; i < folderPath.length; i++) {
							results.add(new UINavigatorEntityNode(folderPath[i]));
						}
					} else {
						results = getPathWithNoGrouping(services, configId, startEntity);
						// get path of the parent object
						if (results.size() > 0) {
							UIStableEntity objectNode = (UIStableEntity)results.get(0);
							ConfigContent configContent = services.getConfiguration().getEntityByModelId(services.getSessionId(), configId, objectNode.getEntityId());
							if (configContent != null) {
								// Unlike the repository case, the folder path here starts from the
								// content's object id within the configuration.
								Entity[] objPath = services.getRepository().getBusinessEntityPath(services.getSessionId(), configId, configContent.getObjId(), true);
								if (objPath.length > 2) {
									for (int i = objPath.length - 2; i > 0; i--) {
										Entity currentObj = objPath[i];
										NavigatorHelper.patchEntityName(services, configId, currentObj);
										results.add(0, new UINavigatorEntityNode(currentObj));
									}
								}
							}
						}
					}
				} else if (contentGrouping == NavigatorContentGrouping.NONE) {
					// Without grouping, only the business path is returned.
					results = getPathWithNoGrouping(services, configId, startEntity);
				}
			}
			return JsonUtil.serializeToJson(results);
		} catch (ServiceException | AuthenticationException | AuthorizationException e) {
			// Service failures reach the caller wrapped in a CommandFaultException.
			throw new CommandFaultException(e);
		}
	}
	
	
	/**
	 * Returns the business path of startEntity, with names patched and stable ids taken from one
	 * bulk lookup. A start entity of system type -1 gets one more node at the end, named and typed
	 * by its group name and carrying no stable id.
	 */
	private List<UINavigatorEntityNode> getPathWithNoGrouping(MMServices services, ObjectIdentifier configId, Entity startEntity) throws RequestParameterException, AuthenticationException, AuthorizationException, ServiceException {
		List<UINavigatorEntityNode> currentPath = new ArrayList<UINavigatorEntityNode>();
		Entity[] entityPath = services.getRepository().getBusinessEntityPath(services.getSessionId(), configId, startEntity.getId(), true);
		Map<ObjectIdentifier, ContentIdentifier> stableIdMap = services.getRepository().getObjectsHash(services.getSessionId(), RepositoryHelper.getEntityIds(entityPath)); 
		for (Entity entity : entityPath) {
			NavigatorHelper.patchEntityName(services, configId, entity);
			UINavigatorEntityNode stableNode = new UINavigatorEntityNode(entity);
			stableNode.setStableId(RepositoryHelper.getStableId(stableIdMap.get(stableNode.getEntityId())));
			currentPath.add(stableNode);
		}
		if (startEntity.getEntityType().getSystemType() == -1) {
			// group node is added without a stable id
			UINavigatorEntityNode stableNode = new UINavigatorEntityNode(startEntity);
			stableNode.setDisplayType(RepositoryProfiles.getGroupName(startEntity.getEntityType().getId()));
			stableNode.setName(RepositoryProfiles.getGroupName(startEntity.getEntityType().getId()));
			currentPath.add(stableNode);
		}
		return currentPath;
	}
}
