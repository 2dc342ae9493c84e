/*
 * Base class for queries that return JoinRelationship rows. Subclasses supply buildSql and must
 * select eleven columns in the order ROW declares. processRow reads the id, type, both ends, name,
 * description, join text and native id by position, and builds the column pairs from the join
 * text.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.relationship.ColumnPair;
import MITI.server.services.common.relationship.JoinRelationship;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Returns list of join relationships.
 */
public abstract class QueryJoinRelationships extends Query<JoinRelationship> {
	
	public Collection<JoinRelationship> getResults() {
		return this.results;
	}

	public JoinRelationship getResult() {
		// Returns null both when nothing matched and when more than one row came back; getResults
		// gives access to every row.
		if(results.size() == 1)
			return results.get(0);
		else
			return null;
	}
	
	/**
	 * Eleven columns: relationship id (2), system type, from id (2), to id (2), then name,
	 * description, join text and native id.
	 */
	private static final RowDef ROW = new RowDef(new ColumnDef[]{
			ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, 			
			ColumnDef.INT, ColumnDef.INT, 
			ColumnDef.INT, ColumnDef.INT,
			ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING});	
			
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	};

	
	@Override
	protected JoinRelationship processRow(Row row) throws SQLException {
		JoinRelationship r = new JoinRelationship();
		r.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		// system type 11 marks a key-based relationship
		r.setType(row.getInt(2) == 11 ? JoinRelationship.Type.KEY : JoinRelationship.Type.JOIN);
		r.setFromEntityId(new ObjectIdentifier(row.getInt(3), row.getInt(4)));
		r.setToEntityId(new ObjectIdentifier(row.getInt(5), row.getInt(6)));
		r.setName(row.getString(7));
		r.setDescription(row.getString(8));
		// parseOperation receives the from and to ids set just above, so those two setters must
		// run before this call.
		r.setColumns(ColumnPair.parseOperation(r.getFromEntityId(), r.getToEntityId(), row.getString(9)));
		r.setNativeId(row.getString(10));
		return r;
	};

}
