package MITI.web.common;

import MITI.server.services.lineage.LineageTree;

/**
 * What a lineage tab of a session keeps between requests: the lineage tree it shows.
 */
public class LineageViewCache {
	private LineageTree lineageTree;

	/**
	 * Null until a tree is stored.
	 */
	public LineageTree getLineageTree() {
		return lineageTree;
	}

	public void setLineageTree(LineageTree lineageTree) {
		this.lineageTree = lineageTree;
	}
}
