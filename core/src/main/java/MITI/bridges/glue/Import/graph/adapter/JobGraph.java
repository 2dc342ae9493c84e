package MITI.bridges.glue.Import.graph.adapter;

import MITI.sdk.MIRClassifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.amazon.awssdk.services.glue.model.CodeGenEdge;
import software.amazon.awssdk.services.glue.model.CodeGenNode;

/**
 * The graph of a job: its nodes, the edges between them, and the output data set (schema) of
 * each node converted so far.
 */
public class JobGraph {

	private final Map<String, CodeGenNodeAdapter> nodes = new LinkedHashMap<>();
	private final List<CodeGenEdge> edges;
	private final Map<String, MIRClassifier> schemas = new HashMap<>();

	public JobGraph(List<CodeGenNode> nodes, List<CodeGenEdge> edges) {
		for (CodeGenNode node : nodes) {
			this.nodes.put(node.id(), new CodeGenNodeAdapter(node));
		}
		this.edges = edges;
	}

	public List<CodeGenNodeAdapter> getDataSourceNodes() {
		List<CodeGenNodeAdapter> sources = new ArrayList<>();
		for (CodeGenNodeAdapter node : this.nodes.values()) {
			if (node.getType() == CodeGenNodeAdapter.NodeType.DataSource) {
				sources.add(node);
			}
		}
		return sources;
	}

	/**
	 * The nodes with an edge into the node, in the order of the edges.
	 */
	public List<CodeGenNodeAdapter> getSourceNodes(String id) {
		List<CodeGenNodeAdapter> sources = new ArrayList<>();
		for (CodeGenEdge edge : this.edges) {
			if (id.equals(edge.target()) && this.nodes.containsKey(edge.source())) {
				sources.add(this.nodes.get(edge.source()));
			}
		}
		return sources;
	}

	/**
	 * The nodes with an edge from the node.
	 */
	public List<CodeGenNodeAdapter> getTargetNodes(String id) {
		List<CodeGenNodeAdapter> targets = new ArrayList<>();
		for (CodeGenEdge edge : this.edges) {
			if (id.equals(edge.source()) && this.nodes.containsKey(edge.target())) {
				targets.add(this.nodes.get(edge.target()));
			}
		}
		return targets;
	}

	/**
	 * The output data set of each source node of the node, by its id (null for a node not
	 * converted yet), in the order of the edges.
	 */
	public Map<String, MIRClassifier> getInputSchema(String id) {
		Map<String, MIRClassifier> inputs = new LinkedHashMap<>();
		for (CodeGenNodeAdapter source : getSourceNodes(id)) {
			inputs.put(source.getId(), this.schemas.get(source.getId()));
		}
		return inputs;
	}

	public boolean isSchemaRegistered(String id) {
		return this.schemas.containsKey(id);
	}

	public void registerSchema(String id, MIRClassifier schema) {
		this.schemas.put(id, schema);
	}
}
