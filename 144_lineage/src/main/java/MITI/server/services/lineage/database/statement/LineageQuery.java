package MITI.server.services.lineage.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Query class for loading mir_links. This class will filter out any links not
 * contained within the model(s) it was created for.
 * 
 */
public abstract class LineageQuery extends Query<LineageRecord> {

	/** the root of the trace tree */
	private ObjectIdentifier rootId = null;

	/** tracks the number of nodes loaded by this query */
	private int lineageNodeCount = 0;

	/** the map of loaded lineage nodes */
	protected Map<ObjectIdentifier, EditableLineageNode> lineageNodes = null;

	/** the model IDs to which results will be filtered */
	protected TreeMap<Integer, ModelInfo> modelIds = new TreeMap<Integer, ModelInfo>();

	public LineageQuery(ObjectIdentifier rootId, Map<ObjectIdentifier, EditableLineageNode> lineageNodes) {
		this.rootId = rootId;
		this.lineageNodes = lineageNodes;
	}

	/**
	 * Column order shared by every select: model id, object id, name, system type, entity type,
	 * flags, link type, source model and object, destination model and object.
	 */
	private static final RowDef ROWDEF = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT);

	@Override
	protected RowDef getRowDefinition() {
		return ROWDEF;
	}

	@Override
	protected LineageRecord processRow(Row row) throws SQLException {
		LineageRecord record = new LineageRecord();
		record.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		record.setName(row.getString(2));
		record.setSystemType((short) row.getInt(3));
		record.setEntityType(row.getInt(4));
		record.setNodeFlags(row.getInt(5));
		record.setLinkType(row.getInt(6));
		ObjectIdentifier from = new ObjectIdentifier(row.getInt(7), row.getInt(8));
		// A model id of 0 marks a missing endpoint, so the source or destination stays null.
		record.setSrcId(from.getModelId() != 0 ? from : null);
		ObjectIdentifier to = new ObjectIdentifier(row.getInt(9), row.getInt(10));
		record.setDstId(to.getModelId() != 0 ? to : null);

		return record;
	}

	@Override
	protected void processResults() throws SQLException {
		// The base class fills results first, so the tree is built from the complete row set.
		super.processResults();
		buildLineageTree();
	}

	/**
	 * Returns the root node for the current lineage tree.
	 * 
	 * @return root node for the current lineage tree
	 */
	public EditableLineageNode getLineageTreeRoot() {
		return lineageNodes.get(rootId);
	}

	/**
	 * Returns the node matching the given entity. This method is used to create
	 * entries for attribute and collection members.
	 * 
	 * @param objectIdentifier
	 *            identifier of the entity
	 * @return the new node, or null if the entity's model is not handled
	 */
	private EditableLineageNode buildNode(ObjectIdentifier objectIdentifier) {
		EditableLineageNode node = null;
		ModelInfo model = modelIds.get(objectIdentifier.getModelId());
		// Only entities in models of type 401 or 402 whose model node is already mapped get a
		// node. Other models return null, which drops the row.
		if (model != null && (model.getType() == 401 || model.getType() == 402)) {
			EditableLineageNode parent = lineageNodes.get(model);
			if (parent != null) {
				node = new EditableLineageNode(objectIdentifier);
				node.setParent(parent);
				lineageNodes.put(node, node);
			}
		} else if (objectIdentifier.getModelId() == -6) {
			// this is really a repository folder!
			node = new EditableLineageNode(objectIdentifier);
			// Attached to the tree root, not to a model node.
			node.setParent(getLineageTreeRoot());
			lineageNodes.put(node, node);
		}
		return node;
	}

	/**
	 * Builds the lineage tree from the loaded results.
	 */
	private void buildLineageTree() {

		// first pass. Load all of the named nodes in the result set
		for (LineageRecord record : results) {
			// Rows of link type 7 carry the names. The root and package selects always produce
			// this type.
			if (record.getLinkType() == 7) {
				EditableLineageNode node = lineageNodes.get(record.getId());
				// Nodes already in the map, such as the root and package nodes, are reused and
				// only renamed.
				if (node == null) {
					node = new EditableLineageNode(record.getId());
					lineageNodes.put(node, node);
				}
				node.setObjectName(record.getName());
				node.setEntityType(RepositoryProfiles.getEntityType(record.getEntityType(), record.getSystemType()));
				// For entity type 0 the display name comes from the system type instead.
				if (record.getEntityType() == 0) {
					node.getEntityType().setDisplayName(LineageNode.getSystemTypeString(record.getSystemType()));
				}
			}
		}
		// Taken after the first pass. It counts every map entry at that point, including any the
		// caller added, but not nodes buildNode adds below.
		lineageNodeCount = lineageNodes.size();

		// second pass. build the nodes and links for the tree.
		for (LineageRecord record : results) {
			// Rows without a source add nothing in this pass.
			if (record.getSrcId() != null) {
				EditableLineageNode srcNode = lineageNodes.get(record.getSrcId());
				if (srcNode == null) {
					srcNode = buildNode(record.getSrcId());
					// An endpoint that cannot be found or built drops the row. This is how links
					// outside the loaded models are filtered out.
					if (srcNode == null)
						continue;
				}

				EditableLineageNode dstNode = lineageNodes.get(record.getDstId());
				if (dstNode == null) {
					dstNode = buildNode(record.getDstId());
					if (dstNode == null)
						continue;
				}

				// Type 7 rows become containment: the destination is reparented under the source
				// and takes the row's flags.
				if (record.getLinkType() == 7) {
					dstNode.setParent(srcNode);
					dstNode.setModifiers(record.getNodeFlags());
				} else {
					EditableLineageLink link = null;
					if (record.getId() != null) {
						ModelInfo model = modelIds.get(record.getId().getModelId());
						// Except for type 11, links in models of type 409 or 109 are identified by
						// their destination node rather than by the row's id.
						if (record.getLinkType() != 11 && model != null && (model.getType() == 409 || model.getType() == 109)) {
							link = new EditableLineageLink(dstNode);
						} else {
							link = new EditableLineageLink(record.getId());
						}
					} else {
						link = new EditableLineageLink();
					}

					link.setType((byte) record.getLinkType());
					link.setSourceNode(srcNode);
					link.setDestinationNode(dstNode);
				}
			}
		}
	}

	/**
	 * Returns the number of unique nodes loaded by this query.
	 * 
	 * @return number of nodes in the query results
	 */
	public int getLineageNodeCount() {
		return lineageNodeCount;
	}

}
