package MITI.server.services.mapping.query;

import java.util.ArrayList;
import java.util.List;

import MITI.util.Pair;

/**
 * A join of two source tables on pairs of their columns. Its name is made of the tables' names:
 * "LEFT-RIGHT".
 */
public class QueryJoin {
	private JoinType type;
	private QueryId leftTable;
	private QueryId rightTable;
	private List<Pair<QueryId, QueryId>> columnPairs = new ArrayList<Pair<QueryId, QueryId>>();

	public QueryJoin(JoinType type, QueryId leftTable, QueryId rightTable) {
		this.type = type;
		this.leftTable = leftTable;
		this.rightTable = rightTable;
	}

	public JoinType getType() {
		return type;
	}

	public QueryId getLeftTable() {
		return leftTable;
	}

	public QueryId getRightTable() {
		return rightTable;
	}

	public void addColumnPair(QueryId left, QueryId right) {
		columnPairs.add(new Pair<QueryId, QueryId>(left, right));
	}

	public List<Pair<QueryId, QueryId>> getColumnPairs() {
		return columnPairs;
	}

	public String getName() {
		return (leftTable != null ? leftTable.getName() : "") + "-" + (rightTable != null ? rightTable.getName() : "");
	}

	/** Both tables are known. */
	public boolean isValid() {
		return leftTable != null && rightTable != null;
	}

	/** The join is on column pairs, each with both columns known. */
	public boolean isSimple() {
		if (columnPairs.isEmpty())
			return false;
		for (Pair<QueryId, QueryId> p : columnPairs)
			if (p.obj1 == null || p.obj2 == null)
				return false;
		return true;
	}
}
