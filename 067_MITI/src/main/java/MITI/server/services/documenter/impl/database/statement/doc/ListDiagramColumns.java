/*
 * Lists the column entities attached to one table and maps each to a DocumenterColumn. The query
 * reads four attribute values by system type and computes three 0/1 flags from EXISTS checks on
 * the entity types of entities that point at the column. processRow copies these values by
 * position. Key membership depends on the entity_type arrays below, which inList expands into SQL.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterColumn;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Returns list of diagram columns.
 */
public class ListDiagramColumns extends Query<DocumenterColumn> {
	
	private ObjectIdentifier tableId;
	
	public ListDiagramColumns(ObjectIdentifier tableId) {
		this.tableId = tableId;
	}
	
	/**
	 * Returns the results field itself, so callers see the same collection the query filled.
	 */
	public Collection<DocumenterColumn> getResults() {
		return this.results;
	}

	/**
	 * Ten columns: two ints for the id, five strings, then three int flags. The order must match
	 * the SELECT list in buildSql.
	 */
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, 
			ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING,
			ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});	
			
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected DocumenterColumn processRow(Row row) throws SQLException {
		DocumenterColumn c = new DocumenterColumn(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		c.setName(row.getString(2));
		// Position is always 0 here; only the physical position comes from the data.
		c.setPosition(0);
		c.setPhysicalName(row.getString(3));
		// Column 4 arrives as text and is parsed through getInt. For example "3" gives 3, while
		// "abc" or null gives 0.
		c.setPhysicalPosition(getInt(row.getString(4)));
		c.setTypeName(row.getString(5));
		c.setTypeDatatype(row.getString(6));
		// Each flag column is 1 when a matching key entity exists and 0 otherwise, as set by the
		// CASE expressions.
		c.setPk(row.getInt(7) == 1);
		c.setAk(row.getInt(8) == 1);
		c.setFk(row.getInt(9) == 1);
		return c;
	}

	/**
	 * Parses a decimal string and returns 0 for null, non-numeric or out-of-range input, so one
	 * bad value does not stop row processing.
	 */
	private int getInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch(NumberFormatException ex) {
			return 0;
		}
	}

	/**
	 * entity_type values that mark key entities. Each array passes through inList, so adding a
	 * value widens what counts as a match.
	 */
	private static final int[] PRIMARY_KEYS = { 166000011 };
	private static final int[] CANDIDATE_KEYS = { 166000035 };
	private static final int[] FOREIGN_KEYS = { 166000006 };

	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// The outer query follows system_type 1 relationships from the table to system_type 2
		// entities, excluding entity_type 0. Each flag uses EXISTS, so a column referenced by
		// several keys of one kind still gets a single 1 and no extra rows.
		sb.append("SELECT model_id, object_id, object_name,")
			.append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=2),")
			.append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=5),")
			.append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=11),")
			.append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=24),")
			.append("\t(CASE WHEN EXISTS (SELECT * FROM relationship t INNER JOIN entity k ON (k.model_id=t.src_model_id AND k.object_id=t.src_object_id) WHERE t.dst_model_id=e.model_id AND t.dst_object_id=e.object_id AND ").append(inList("k.entity_type", PRIMARY_KEYS)).append(") THEN 1 ELSE 0 END),")
			.append("\t(CASE WHEN EXISTS (SELECT * FROM relationship t INNER JOIN entity k ON (k.model_id=t.src_model_id AND k.object_id=t.src_object_id) WHERE t.dst_model_id=e.model_id AND t.dst_object_id=e.object_id AND ").append(inList("k.entity_type", CANDIDATE_KEYS)).append(") THEN 1 ELSE 0 END),")
			.append("\t(CASE WHEN EXISTS (SELECT * FROM relationship t INNER JOIN entity k ON (k.model_id=t.src_model_id AND k.object_id=t.src_object_id) WHERE t.dst_model_id=e.model_id AND t.dst_object_id=e.object_id AND ").append(inList("k.entity_type", FOREIGN_KEYS)).append(") THEN 1 ELSE 0 END)")
			.append("\tFROM relationship r")
			.append("\t\tINNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)")
			.append("\tWHERE r.src_model_id=? AND r.src_object_id=? AND r.system_type=").append(1).append(" AND e.system_type=").append(2).append(" AND e.entity_type!=0");
			
		// Binds the model id and then the object id to the two ? markers in the WHERE clause.
		setInt(tableId.getModelId());
		setInt(tableId.getObjectId());
			
		setSql(sb.toString());
	}

}
