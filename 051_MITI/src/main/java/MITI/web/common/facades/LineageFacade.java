/*
 * Turns a lineage tree held in memory into what the web UI needs: child lists for a tree widget, a
 * CSV dump and link attributes. A tree must first be stored with setCachedTree;
 * getLineageTreeChildren and downloadLineagetoCSV only read it, while getLinkAttributes calls the
 * service directly. Child lists are filtered, sorted and enriched with trace capabilities fetched
 * per node through the shared session handle. Service exceptions are either ignored for each child
 * or translated into the web exception types.
 */
package MITI.web.common.facades;

import MITI.sdk.MIRElementType;
import MITI.sdk.profiles.util.MIRProfileUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageOperationInfo;
import MITI.server.services.lineage.LineageTree;
import MITI.server.services.lineage.TraceCapabilities;
import MITI.server.services.lineage.TraceType;
import MITI.server.services.lineage.internal.LineageInternal;
import MITI.util.csv.CSVWriter;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.exceptions.AuthException;
import MITI.web.common.exceptions.ListObjectException;
import MITI.web.common.exceptions.WebServiceException;
import MITI.web.common.models.UIAttribute;
import MITI.web.common.models.UITreeNode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class LineageFacade {

    /** Information about the user's application session */
    protected SessionHandle sessionId;
    /** The Lineage server */
    protected LineageInternal lineage;
    /**
     * cached lineage tree object
     */
    private LineageTree cachedLineageTree = null;

    // Instantiates the facade.
    public LineageFacade(SessionHandle sessionId, LineageInternal lineage) {
        this.sessionId = sessionId;
        this.lineage = lineage;
    }

    /**
     * Replaces the tree that getLineageTreeChildren and downloadLineagetoCSV read; while it is
     * null, getLineageTreeChildren returns empty lists.
     */
    public void setCachedTree(LineageTree newTree) {
        cachedLineageTree = newTree;
    }

    public LineageTree getCachedTree() {
        return cachedLineageTree;
    }
    /**
     * Checks if this node is only node in context and it is starting point
     *
     * @param node
     * @return
     */
    private static boolean isOnlyStartingPoint(LineageNode node) {

        if (node == null) {
            return false;
        }

        // A level-1 node answers with its own flag, and so does a deeper node without children.
        if (node._getLevel() == 1) {
            return node._isStartingPoint();
        } else {

            int len = node._getChildNodeCount();

            if (len == 0) {
                return node._isStartingPoint();
            }

            // With children, the node's own flag is ignored and the result is true only if every
            // child subtree qualifies; for example, a level-2 node with one starting and one
            // non-starting level-1 child gives false.
            for (int i = 0; i < len; i++) {
                LineageNode child = node._getChildNode(i);
                if (isOnlyStartingPoint(child) == false) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns the children of the given node.
     *
     * @param objectId Identifier of the given node. This method always returns
     * all the children of the node with the given identifier.
     * @return Array containing the children of the given node.
     */
    public List<UITreeNode> getLineageTreeChildren(ObjectIdentifier objectId, boolean removeSideBar,
            boolean renderRootOnly) throws WebServiceException, AuthException, ListObjectException {
        LineageTree tree = getCachedTree();
        if (tree == null) {
            return new ArrayList<>();
        }

        // A null id means the root's children; an id not found in the tree yields an empty list.
        LineageNode parentNode = (objectId != null) ? tree._getNode(objectId) : tree._getRoot();
        if (parentNode == null) {
            return new ArrayList<>();
        }
        List<UITreeNode> nodes = new ArrayList<>();
        List<LineageNode> children = new ArrayList<>();

        for (int i = 0; i < parentNode._getChildNodeCount(); i++) {
            LineageNode child = parentNode._getChildNode(i);
            boolean addNode = true;
            // With removeSideBar, children whose whole subtree consists of starting points are
            // dropped before sorting.
            if (removeSideBar) {
                if (isOnlyStartingPoint(child)) {
                    addNode = false;
                }
            }
            if (addNode) {
                children.add(child);
            }
        }
        LineageNode[] nodeList = children.toArray(new LineageNode[children.size()]);

        if (nodeList.length <= 0) {
            return nodes;
        }
        // The UI receives nodes in the order set by LineageNodeComparator built with false, not in
        // the tree's child order.
        Arrays.sort(nodeList, new LineageNodeComparator(false));

        for (LineageNode edchild : nodeList) {
            UITreeNode uichild = new UITreeNode();

            // Nameless nodes show their type's display name between underscores; for example, an
            // empty-named node of display type Column reads _Column_.
            uichild.text = (edchild.getObjectName() != null && !edchild.getObjectName().isEmpty())
                    ? edchild.getObjectName()
                    : "_" + edchild.getEntityType().getDisplayName() + "_";
            uichild.id = uichild.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(edchild);
            uichild.iconName = edchild.getIconPath();
            uichild.mitiType = AppHelper.getSystemType(edchild.getEntityType().getSystemType());

            // The leaf flag depends only on level: level 2 counts as a leaf when the side bar is
            // removed and not only the root is rendered, level 1 otherwise.
            if (removeSideBar && !renderRootOnly) {
                uichild.leaf = (edchild._getLevel() == 2);
            } else {
                uichild.leaf = (edchild._getLevel() == 1);
            }
            uichild.pDisplayName = edchild.getEntityType().getDisplayName();
            uichild.entityType = String.valueOf(edchild.getEntityType().getId());

            // One service call per child; if any of the three service exceptions occurs, scope and
            // the show flags keep their UITreeNode defaults and the child is still added.
            try {
                TraceCapabilities traceCapbilites = lineage.getTraceCapabilities(sessionId, edchild.toEntity());
                Collection<TraceType> traceTypes = traceCapbilites.getTypes();

                uichild.scope = traceCapbilites.getScope().toString();
                uichild.showLineage = (traceTypes.contains(TraceType.DATA_IMPACT) || traceTypes.contains(TraceType.DATA_LINEAGE));
                uichild.showContentLineage = traceTypes.contains(TraceType.CONTENT_DEPENDENCIES);
                uichild.showSemanticDefinition = traceTypes.contains(TraceType.SEMANTIC_DEFINITION);
                uichild.showSemanticUsage = traceTypes.contains(TraceType.SEMANTIC_USAGE);
            } catch (AuthenticationException | AuthorizationException | ServiceException ex) {
                // Does nothing
            }

            uichild.showDiagram = MIRProfileUtil.isInDiagram(edchild.getEntityType().getId());
            uichild.isLatest = (edchild._isUltimateDataDestination() || edchild._isUltimateDataSource());
            uichild.defVersion = edchild._isPublic();
            uichild.isInternal = edchild._isImmediate();

            nodes.add(uichild);
        }
        return nodes;
    }

    /**
     * Writes a Name, Type, Path header and then the chosen subtree depth-first; it expects a
     * cached tree and looks the node up with _getOriginalNode, not _getNode.
     */
    public void downloadLineagetoCSV(ObjectIdentifier oid, CSVWriter csv) {
        String[] attributes = new String[3];
        attributes[0] = "Name";
        attributes[1] = "Type";
        attributes[2] = "Path";
        csv.writeNext(attributes);
        LineageTree tree = getCachedTree();

        LineageNode root;
        if (oid != null) {
            root = tree._getOriginalNode(oid);
        } else {
            root = tree._getRoot();
        }
        writeToFile(root, csv);
    }

    /**
     * Pre-order recursion: each node's row precedes the rows of all its descendants, with children
     * in tree order.
     */
    public void writeToFile(LineageNode node, CSVWriter csv) {
        String[] attributes = new String[3];
        attributes[0] = AppHelper.processName(node);
        attributes[1] = node.getEntityType().getDisplayName();
        attributes[2] = AppHelper.getLineageNodePath(node);
        csv.writeNext(attributes);
        LineageNode[] nodeList = new LineageNode[node._getChildNodeCount()];
        for (int i = 0; i < nodeList.length; i++) {
            nodeList[i] = node._getChildNode(i);
            writeToFile(nodeList[i], csv);
        }
    }

    public List<UIAttribute> getLinkAttributes(ObjectIdentifier[] oids) throws ListObjectException, WebServiceException,
            AuthException, ParseException {
        ArrayList<UIAttribute> attributes = new ArrayList<>();
        LineageOperationInfo[] infos = null;
        try {
            // Each non-null returned info becomes one attribute carrying its operation text.
            infos = lineage.getOperationTexts(sessionId, null, oids, false, false);
            for (LineageOperationInfo attInfo : infos) {
                if (attInfo == null) {
                    continue;
                }
                UIAttribute att = new UIAttribute(attInfo.getOperationText());

                //get link corresponding to selected entity                    
                Entity ent = attInfo.getEntity();
                if (ent != null) {
                    // The usage type comes from the first true flag in the order ETL, data
                    // mapping, semantic mapping; if none is set it stays -1 before the cast to
                    // short.
                    int usageType = -1;
                    if (attInfo.isEtl()) {
                        usageType = 283;
                    } else if (attInfo.isDataMapping()) {
                        usageType = 310;
                    } else if (attInfo.isSemanticMapping()) {
                        usageType = 212;
                    }
                    att.addUsageObject(new UIAttribute.UIAttributeUsageObject(ObjectIdentifierHelper.serializeObjectIdentifier(ent.getId()),MIRElementType.toString((short) usageType),ent.getName(),null,null));
                }
                attributes.add(att);
            }
        } catch (AuthenticationException x) {
            throw new AuthException(x);
        } catch (AuthorizationException y) {
            throw new AuthException(y);
        } catch (ServiceException z) {
            throw new ListObjectException(z);
        }
        return attributes;
    }
}
