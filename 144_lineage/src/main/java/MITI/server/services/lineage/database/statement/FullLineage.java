/*
 * Builds one UNION ALL query for a lineage tree: object 1 of each listed model, the packaging rows
 * of the packages, and the lineage links of the chosen models. The constructor seeds the shared
 * node map with the root and package nodes, and fills the model-ID sets that buildSql reads.
 */
package MITI.server.services.lineage.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.server.services.repository.ModelInfo;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;
import java.util.TreeSet;

public class FullLineage extends LineageQuery {

	private TreeSet<Integer> packageIds = new TreeSet<Integer>();
	private TreeSet<Integer> lineageIds = new TreeSet<Integer>();
	private int[] objectIds;

	/**
	 * A null objects array leaves both the package and lineage branches unfiltered by object ID.
	 */
	public FullLineage(ModelInfo root, Collection<ModelInfo> packages, Collection<ObjectIdentifier> lineages, int[] objects, Map<ObjectIdentifier, EditableLineageNode> lineageNodes) {
		super(root, lineageNodes);
		objectIds = objects;

		EditableLineageNode rootNode = new EditableLineageNode(root);
		modelIds.put(root.getModelId(), root);
		lineageNodes.put(rootNode,rootNode);

		// create a node and map entry for each package
		for (ModelInfo info : packages) {
			EditableLineageNode node = new EditableLineageNode(info);
			if (!info.equals(rootNode))
				node.setParent(rootNode);
			lineageNodes.put(node,node);
			modelIds.put(info.getModelId(), info);
			packageIds.add(info.getModelId());
			// Only the first package's model ID enters lineageIds; the other packages add
			// packaging rows but no lineage links.
			if (lineageIds.isEmpty())
				lineageIds.add(info.getModelId());
		}

		// put reference to each matching object in the list of model Ids to be
		// loaded
		for (ObjectIdentifier l : lineages) {
			// Lineage models are mapped to null, so they join the root SELECT's model filter
			// without a ModelInfo.
			modelIds.put(l.getObjectId(), null);
			lineageIds.add(l.getObjectId());
		}
	}

	@Override
	protected void buildSql() throws SQLException {
		// MIR ROOT
		String root = "SELECT e.model_id, e.object_id, e.object_name, e.system_type, e.entity_type, 0, "
		// Flags, link_type
				+ 7
				// no source or destination identifiers
				+ ", CAST(NULL AS INTEGER), CAST(NULL AS INTEGER), CAST(NULL AS INTEGER), CAST(NULL AS INTEGER)"
				+ "\tFROM entity e\tWHERE " + inList("e.model_id", modelIds.keySet()) + " AND e.object_id=" + 1;

		// START FROM PACKAGES
		String pkgs = " UNION ALL SELECT d.model_id, d.dst_object_id, e.object_name, e.system_type, e.entity_type, d.flags, d.link_type, d.model_id, d.src_object_id, d.model_id, d.dst_object_id"
				+ "\tFROM data_packaging d\t\tINNER JOIN entity e ON (e.model_id=d.model_id AND e.object_id=d.dst_object_id)"
				+ "\tWHERE d.link_type=" + 7 + " AND " + inList("d.model_id", packageIds);

		if (objectIds != null) {
			pkgs += " AND " + inList("e.object_id", objectIds);
		}

		// lineage links
		String lngt = " UNION ALL SELECT l.model_id, l.object_id, NULL, 0, NULL, 0, l.mapping_type, l.from_model_id, l.from_object_id, l.to_model_id, l.to_object_id"
				+ "\tFROM mir_lineage_link l\tWHERE " + inList("l.model_id", lineageIds);

		if (objectIds != null) {
			lngt += " AND " + inList("l.object_id", objectIds);
		}

		// One ID is left when no lineage adds a new model. For example, one package in model 5 and
		// no lineages gives {5}, and then only links with both ends in model 5 are kept.
		if (lineageIds.size() == 1) {
			lngt += " AND l.from_model_id=l.model_id AND l.to_model_id=l.model_id";
		}
		setSql(root + pkgs + lngt);
	}

}
