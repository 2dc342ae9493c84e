package MITI.web.common.facades;

import MITI.server.services.lineage.LineageNode;

import java.util.Comparator;

/**
 * Orders lineage nodes by the name the tree shows: the object name, or the display name of its
 * type between underscores when it has none. Letter case counts only when asked for.
 */
public class LineageNodeComparator implements Comparator<LineageNode> {
	private final boolean caseSensitive;

	public LineageNodeComparator(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	@Override
	public int compare(LineageNode node1, LineageNode node2) {
		String name1 = getName(node1);
		String name2 = getName(node2);
		return caseSensitive ? name1.compareTo(name2) : name1.compareToIgnoreCase(name2);
	}

	private static String getName(LineageNode node) {
		String name = node.getObjectName();
		if (name == null || name.isEmpty()) {
			name = "_" + node.getEntityType().getDisplayName() + "_";
		}
		return name;
	}
}
