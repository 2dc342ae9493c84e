package MITI.server.services.lineage.postprocess;

import MITI.server.services.lineage.ControlType;
import MITI.server.services.lineage.TraceParameters;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Cleans the fragments of SQL views (the join and union conditions of their queries) out of a
 * lineage graph: a trace that follows no control flow does not show the conditions that carry
 * no data, nor their links.
 */
public class SqlViewProcessor {

	private final TraceParameters parameters;
	private final ArrayList<EditableLineageNode> fragments = new ArrayList<EditableLineageNode>();

	public SqlViewProcessor(TraceParameters parameters) {
		this.parameters = parameters;
	}

	public void processSqlViews(EditableLineageNode startNode) {
		if (parameters.getControlType() != ControlType.NONE)
			return;
		collect(startNode);
		for (EditableLineageNode fragment : fragments) {
			ArrayList<EditableLineageLink> links = new ArrayList<EditableLineageLink>();
			for (Iterator<EditableLineageLink> i = fragment.getSourceOfLinkIterator(); i.hasNext();)
				links.add(i.next());
			for (Iterator<EditableLineageLink> i = fragment.getDestinationOfLinkIterator(); i.hasNext();)
				links.add(i.next());
			for (EditableLineageLink link : links)
				link.disconnect();
			if (fragment.getParent() != null)
				fragment.getParent().removeChildNode(fragment);
		}
	}

	/**
	 * Finds the conditions of query joins and unions that carry no data flow and hold nothing.
	 */
	private void collect(EditableLineageNode node) {
		for (EditableLineageNode child : node.getChildNodeCopy())
			collect(child);
		if ((node.isQueryJoin() || node.isQueryUnion()) && node.getChildNodeCount() == 0 && !hasDataFlow(node))
			fragments.add(node);
	}

	private static boolean hasDataFlow(EditableLineageNode node) {
		for (Iterator<EditableLineageLink> i = node.getSourceOfLinkIterator(); i.hasNext();)
			if (i.next().isDataFlow())
				return true;
		for (Iterator<EditableLineageLink> i = node.getDestinationOfLinkIterator(); i.hasNext();)
			if (i.next().isDataFlow())
				return true;
		return false;
	}

	/**
	 * Forgets the fragments found.
	 */
	public void clear() {
		fragments.clear();
	}
}
