package MITI.server.services.lineage.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.server.services.repository.ContextInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeSet;

/**
 * Traces the lineage of objects within contexts (a model, or a configuration and its models):
 * from the starting objects, the lineage links of the trace types are followed (from their
 * destination to their source, or forward from their source to their destination) as far as they
 * go, and those of the restriction types one step further; the links are those of the models of
 * the contexts and of their stitchings. The tree holds the objects reached under the data
 * packaging of their models (the models under the first context), and the links between them.
 */
public class TraceLineage extends LineageQuery {

	private Collection<ObjectIdentifier> startingObjectIds;
	private byte[] traceDefinitionIds;
	private byte[] linkRestrictionIds;
	private boolean traceForward;
	private TreeSet<Integer> stitchingIds = new TreeSet<Integer>();
	private EditableLineageNode rootNode;

	public TraceLineage(Collection<ObjectIdentifier> startingObjectIds, ContextInfo[] contexts, byte[] traceDefinitionIds, byte[] linkRestrictionIds,
			boolean traceForward, Map<ObjectIdentifier, EditableLineageNode> lineageNodes) {
		super(contexts[0], lineageNodes);
		this.startingObjectIds = startingObjectIds;
		this.traceDefinitionIds = traceDefinitionIds;
		this.linkRestrictionIds = linkRestrictionIds;
		this.traceForward = traceForward;

		rootNode = new EditableLineageNode(contexts[0]);
		lineageNodes.put(rootNode, rootNode);
		for (ContextInfo context : contexts) {
			modelIds.put(context.getModelId(), context);
			if (context.getStitchingIds() != null)
				for (int id : context.getStitchingIds())
					stitchingIds.add(id);
		}
		for (ContextInfo context : contexts) {
			if (lineageNodes.get(context) == null) {
				EditableLineageNode node = new EditableLineageNode(context);
				lineageNodes.put(node, node);
			}
		}
		for (ContextInfo context : contexts) {
			EditableLineageNode node = lineageNodes.get(context);
			if (node != rootNode) {
				EditableLineageNode parent = context.getParentId() != null ? lineageNodes.get(context.getParentId()) : null;
				node.setParent(parent != null && parent != node ? parent : rootNode);
			}
		}
	}

	private static String types(byte[] types) {
		StringBuilder sb = new StringBuilder();
		if (types != null)
			for (byte type : types)
				sb.append(sb.length() > 0 ? "," : "").append(type);
		return sb.length() > 0 ? sb.toString() : "NULL";
	}

	@Override
	protected void buildSql() throws SQLException {
		String from = traceForward ? "from" : "to";
		String to = traceForward ? "to" : "from";
		// a stitching's links are kept under its id in the model slot (object 0), as the connection service writes them
		String scope = "(" + inList("l.model_id", modelIds.keySet()) + " OR (l.object_id=0 AND " + inList("l.model_id", stitchingIds) + "))";
		String traced = "l.mapping_type IN (" + types(traceDefinitionIds) + ")";
		String restricted = "l.mapping_type IN (" + types(traceDefinitionIds) + "," + types(linkRestrictionIds) + ")";

		ArrayList<ObjectIdentifier> starts = new ArrayList<ObjectIdentifier>(startingObjectIds);
		String sql = "WITH " + getRecursiveKeyword() + "t(model_id, object_id) AS ("
				+ "SELECT model_id, object_id FROM " + objIdTable("s", starts)
				+ " UNION SELECT l." + to + "_model_id, l." + to + "_object_id FROM t INNER JOIN mir_lineage_link l ON (l." + from + "_model_id=t.model_id AND l." + from + "_object_id=t.object_id)"
				+ " WHERE " + traced + " AND " + scope + "),"
				// the links of the trace: those the trace followed, and those one step further
				+ " k AS (SELECT l.* FROM t INNER JOIN mir_lineage_link l ON (l." + from + "_model_id=t.model_id AND l." + from + "_object_id=t.object_id)"
				+ " WHERE " + restricted + " AND " + scope + "),"
				// the objects of the trace, and those above them in the data packaging of their models
				+ " n(model_id, object_id) AS ("
				+ "SELECT model_id, object_id FROM t UNION SELECT k.from_model_id, k.from_object_id FROM k UNION SELECT k.to_model_id, k.to_object_id FROM k"
				+ " UNION SELECT d.model_id, d.src_object_id FROM n INNER JOIN data_packaging d ON (d.model_id=n.model_id AND d.dst_object_id=n.object_id AND d.link_type=7))"
				// the roots of the models
				+ " SELECT e.model_id, e.object_id, e.object_name, e.system_type, e.entity_type, 0, 7, CAST(NULL AS INTEGER), CAST(NULL AS INTEGER), CAST(NULL AS INTEGER), CAST(NULL AS INTEGER)"
				+ " FROM entity e WHERE e.object_id=1 AND (e.model_id IN (SELECT DISTINCT n.model_id FROM n) OR " + inList("e.model_id", modelIds.keySet()) + ")"
				// the data packaging
				+ " UNION ALL SELECT d.model_id, d.dst_object_id, e.object_name, e.system_type, e.entity_type, d.flags, d.link_type, d.model_id, d.src_object_id, d.model_id, d.dst_object_id"
				+ " FROM n INNER JOIN data_packaging d ON (d.model_id=n.model_id AND d.dst_object_id=n.object_id AND d.link_type=7)"
				+ " INNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.dst_object_id)"
				// the lineage links
				+ " UNION ALL SELECT k.model_id, k.object_id, NULL, 0, NULL, 0, k.mapping_type, k.from_model_id, k.from_object_id, k.to_model_id, k.to_object_id FROM k";
		setSql(sql);
	}

	/**
	 * The roots of models outside the contexts go under the root of the tree.
	 */
	@Override
	protected void processResults() throws SQLException {
		super.processResults();
		for (EditableLineageNode node : new ArrayList<EditableLineageNode>(lineageNodes.values())) {
			if (node != rootNode && node.getParent() == null && node.getObjectId() == 1)
				node.setParent(rootNode);
		}
	}
}
