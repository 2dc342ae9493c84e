package MITI.server.services.lineage.util;

import java.util.ArrayList;
import java.util.List;

import MITI.server.services.lineage.LineageNode;
import MITI.server.services.lineage.LineageTree;

/**
 * Lists the ultimate sources and destinations of a traced tree against the features the trace
 * started from.
 */
public class TraceSummaryReport {
	/** The system type of features. */
	private static final int FEATURE = 2;

	/**
	 * One row for each starting feature and each feature that is an ultimate data source or
	 * destination, in node order; the starting node itself when no feature is a starting point.
	 * A destination feature's classifier is its parent, the model its ancestor just below the
	 * root and the package the classifier's parent when that is not the model.
	 */
	public List<TraceInfo> getLineageReport(LineageTree tree) {
		List<TraceInfo> rows = new ArrayList<TraceInfo>();
		if (tree == null)
			return rows;
		List<LineageNode> origins = new ArrayList<LineageNode>();
		List<LineageNode> ends = new ArrayList<LineageNode>();
		for (LineageNode node : tree.getNodes()) {
			boolean feature = node.getEntityType() != null && node.getEntityType().getSystemType() == FEATURE;
			if (node._isStartingPoint() && feature)
				origins.add(node);
			if ((node._isUltimateDataSource() || node._isUltimateDataDestination()) && feature && !node._isStartingPoint())
				ends.add(node);
		}
		if (origins.isEmpty() && tree._getStartingNode() != null)
			origins.add(tree._getStartingNode());
		boolean singleStart = origins.size() == 1;
		for (LineageNode origin : origins) {
			for (LineageNode end : ends) {
				LineageNode classifier = end._getParentNode();
				LineageNode model = end;
				while (model._getParentNode() != null && model._getLevel() > 1)
					model = model._getParentNode();
				LineageNode pkg = classifier != null ? classifier._getParentNode() : null;
				if (pkg == model || pkg == null || pkg._getLevel() < 1)
					pkg = null;
				rows.add(new TraceInfo(origin, model, pkg, classifier, end, singleStart));
			}
		}
		return rows;
	}
}
