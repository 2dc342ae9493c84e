package MITI.server.services.lineage.subset;

import java.util.LinkedHashSet;
import java.util.Set;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * What part of a traced tree to keep: the node types kept (type flags), the nodes whose lineage
 * is summarized, the nodes a point to point trace starts from, and whether business names are
 * shown.
 */
public class TraceSubsetParameters {
	private final Set<Integer> nodeTypes2Keep = new LinkedHashSet<Integer>();
	private ObjectIdentifier[] nodes2Summarize;
	private ObjectIdentifier[] p2pStartNodes;
	private boolean businessTrace;

	public void addNodeType2Keep(int type) {
		nodeTypes2Keep.add(type);
	}

	public void setNodeTypes2Keep(int[] types) {
		nodeTypes2Keep.clear();
		for (int type : types)
			nodeTypes2Keep.add(type);
	}

	public Set<Integer> getNodeTypes2Keep() {
		return nodeTypes2Keep;
	}

	public ObjectIdentifier[] getNodes2Summarize() {
		return nodes2Summarize;
	}

	public void setNodes2Summarize(ObjectIdentifier[] nodes2Summarize) {
		this.nodes2Summarize = nodes2Summarize;
	}

	public ObjectIdentifier[] getP2pStartNodes() {
		return p2pStartNodes;
	}

	public void setP2pStartNodes(ObjectIdentifier[] p2pStartNodes) {
		this.p2pStartNodes = p2pStartNodes;
	}

	public boolean isBusinessTrace() {
		return businessTrace;
	}

	public void setBusinessTrace(boolean businessTrace) {
		this.businessTrace = businessTrace;
	}
}
