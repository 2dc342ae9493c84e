package MITI.web.mm.actions.explorer;

import MITI.server.services.businessview.BusinessRelationship;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.businessview.FilterOperator;
import MITI.server.services.businessview.impl.ProfileHelper;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.entity.UIEntityNode;
import MITI.web.mm.models.entity.UIRelationshipType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class implements a JSON API to get the set of nodes to display in the relationship tree of the entity explorer.
 */
public class GetTreeEntityNodes extends AbstractJsonAuthenticatedAction {

	/**
	 * Answers one tree expansion request with a JSON list of nodes. A null or "root" node lists
	 * the top-level entities, a node ID with a nonzero third part lists one page of group
	 * children, and any other ID lists entity children. Business view failures are rethrown as
	 * CommandFaultException.
	 */
	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters params,
			MMServices services, SessionHandle sessionHandle, MMSession session)
					throws CommandFaultException, RequestParameterException,
					CommandAlertException {
		// Extract input parameters
		ObjectIdentifier configId = params.getObjectIdentifier("configId");
		String nodeId = params.getString("node");
		ObjectIdentifier[] rootEntityIds = params.getObjectIdentifierArray("rootEntityIds");
		ObjectIdentifier parentEntityId = ObjectIdentifierHelper.getObjectIdentifier(nodeId);
		BusinessView bv = services.getBusinessView();

		// Invoke business view API
		List<UIEntityNode> nodes = new ArrayList<UIEntityNode>();
		UIEntityNode moreNode = null;
		try {
			List<BusinessRelationship> relationships;
			if (nodeId == null || "root".equals(nodeId)) {
				// If no root entity IDs were passed in, look up the root model objects
				if (rootEntityIds == null || rootEntityIds.length == 0) {
					// Only runs when the caller sent no root IDs. The label and steward filters
					// default to EQUALS_ANY when their operator parameter is absent.
					rootEntityIds = bv.getRootModelObjectIds(sessionHandle, configId,
							params.getStringArray("categories"),
							params.getString("searchText"),
							params.getStringArray("labels"),
							ExplorerHelper.getFilterOperator(params,
									"labelsOperator", FilterOperator.EQUALS_ANY),
									params.getStringArray("stewards"),
									ExplorerHelper.getFilterOperator(params,
											"stewardsOperator", FilterOperator.EQUALS_ANY));
				}
				// Use the root entity IDs to pull back entities and display them
				relationships = bv.listEntityChildren(sessionHandle, configId,
						rootEntityIds, null);
				// Names are compared with the locale collator, and a null name counts as the empty
				// string, so unnamed entities sort first.
				Collections.sort(relationships, new Comparator<BusinessRelationship>() {
					@Override
					public int compare(BusinessRelationship br1, BusinessRelationship br2) {
						String entity1name = ((br1.getEntity().getName() != null) ? br1
								.getEntity().getName() : "");
						String entity2name = ((br2.getEntity().getName() != null) ? br2
								.getEntity().getName() : "");
						return Collator.getInstance().compare(entity1name, entity2name);
					}
				});
			} else {
				// A null group means the node is a plain entity, so its children are listed in
				// full and sorted by name.
				EntityType groupId = getGroupId(nodeId);
				if (groupId == null) {
					relationships = bv.listEntityChildren(sessionHandle, configId,
							rootEntityIds, parentEntityId);
					Collections.sort(relationships, new Comparator<BusinessRelationship>() {
						@Override
						public int compare(BusinessRelationship br1, BusinessRelationship br2) {
							String entity1name = ((br1.getEntity().getName() != null) ? br1
									.getEntity().getName() : "");
							String entity2name = ((br2.getEntity().getName() != null) ? br2
									.getEntity().getName() : "");
							return Collator.getInstance().compare(entity1name, entity2name);
						}
					});
				} else {
					// The 100 here must match the two checks below. A full page of 100 is the only
					// thing that triggers the count query. Group children keep the service order
					// and are not sorted.
					Page pages = new Page(100, 0, 0);
					relationships = bv.listEntityGroupChildren(
							sessionHandle, configId, parentEntityId, groupId,
							false, false, null, pages);

					// Create and add a new "more..." node
					if (relationships.size() == 100) {
						// The count is only fetched when the page came back full, which saves a
						// query for small groups. The label shows the total, not the remainder:
						// 250 children give 100 nodes plus a node labelled "250 more...".
						int countEntityGroupChildren = bv
								.countEntityGroupChildren(sessionHandle, configId,
										parentEntityId, groupId);
						if (countEntityGroupChildren > 100) {
							// The "more..." node reuses the parent's ID as its own entity ID and
							// is a leaf, so it cannot be expanded.
							moreNode = new UIEntityNode();
							moreNode.setEntityId(parentEntityId);
							moreNode.setParentEntityId(parentEntityId);
							moreNode.setName(countEntityGroupChildren + " more...");
							moreNode.setLeaf(true);
						}
					}
				}
			}
			// Add the nodes
			for (BusinessRelationship relationship : relationships) {
				Entity entity = relationship.getEntity();
				UIEntityNode node = new UIEntityNode(entity);
				node.setRelationshipType(new UIRelationshipType(relationship.getRelationshipType()));
				node.setParentEntityId(parentEntityId);
				// System type -1 marks a user defined group
				if (entity.getEntityType().getSystemType() != -1) {
					// A node can be expanded only when the relationship has system type 1 and the
					// profile says its entity type has children. Group nodes (-1) keep the leaf
					// default of UIEntityNode.
					boolean leaf = (relationship.getRelationshipType().getSystemType() != 1)
							|| (!ProfileHelper.hasChildren(entity.getEntityType().getId()));
					node.setLeaf(leaf);
				}
				nodes.add(node);
			}
			// The "more..." node is appended after all real children, so it always appears last.
			if (moreNode != null) {
				nodes.add(moreNode);
			}
		}
		catch (ServiceException | AuthenticationException | AuthorizationException | LicenseException e) {
			throw new CommandFaultException(e);
		}

		// Format the result
		return JsonUtil.serializeToJson(nodes);
	}

	/**
	 * Extracts the group ID from the given node identifier.
	 *
	 * @param nodeId The given node identifier.
	 * @return the extracted group specification or <code>null</code> if the
	 *         given node is not a group node.
	 */
	private EntityType getGroupId(String nodeId) {
		if (nodeId == null) {
			return null;
		}
		// Split ID into its parts
		String[] parts = ObjectIdentifierHelper.splitObjectIdentifier(nodeId);
		// IDs with fewer than three parts are never groups. A non-numeric third part makes
		// parseInt throw NumberFormatException, which is not caught here.
		if ((parts != null) && (parts.length >= 3)) {
			// If the third piece of the ID is 0, then the parent entity is not a group
			if (!(Integer.parseInt(parts[2]) == 0)) {
				// The third part is split again into an entity type ID and an optional system
				// type.
				return getGroupEntityType(parts[2]);
			}
		}

		// The given ID is not a group ID
		return null;
	}

	/**
	 * Creates an entity type from the given group ID representation.
	 *
	 * @param groupEntityTypeId The given group ID, can be a combination of entity type and system type.
	 * @return the extracted entity type or <code>null</code> if the given group ID does not represent an entity type.
	 */
	private EntityType getGroupEntityType(String groupEntityTypeId) {
		EntityType entityType = new EntityType();

		// Split ID into its parts
		String[] parts = ObjectIdentifierHelper.splitObjectIdentifier(groupEntityTypeId);
		// One part gives an ID with system type -1, which marks a user defined group. With two or
		// more parts only the first two are read. Non-numeric parts throw NumberFormatException.
		if ((parts != null) && (parts.length != 0)) {
			// If no system type then it is a user defined group, set system type to -1
			if (parts.length == 1) {
				entityType.setId(Integer.parseInt(parts[0]));
				entityType.setSystemType(-1);
			} else {
				entityType.setId(Integer.parseInt(parts[0]));
				entityType.setSystemType(Integer.parseInt(parts[1]));
			}
			return entityType;
		}

		// The given group ID is not a valid ID
		return null;
	}
}
