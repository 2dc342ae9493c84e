/*
 * Shared base for the stitching queries: subclasses supply buildSql, and this class declares the
 * ten-column row layout and turns each row into a StitchingImpl collected in results.
 */
package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.connection.impl.StitchingImpl;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public abstract class QueryStitching extends Query<StitchingImpl> {
	public StitchingImpl getResult() {
		// Returns the first row's stitching, or null when the query found nothing.
		return !results.isEmpty() ? results.get(0) : null;
	}

	public Collection<StitchingImpl> getResults() {
		return results;
	}

	/**
	 * The column order must match the SELECT list of every subclass: id pair, name, status,
	 * matching rule, serialized rules, client version pair, supplier version pair.
	 */
	private static RowDef ROW = new RowDef(new ColumnDef[] {
		ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING,
		ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING,
		ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT
	});	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected StitchingImpl processRow(Row row) throws SQLException {
		StitchingImpl impl=new StitchingImpl();
		impl.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		impl.setName(row.getString(2));
		// Status and matching rule are narrowed to byte and short.
		impl.setStatus((byte)row.getInt(3));
		impl.setMatchingRule((short)row.getInt(4));
		impl.setRules(StitchingRule.deserialize(row.getString(5)));
		impl.setClientVersionId(new ObjectIdentifier(row.getInt(6), row.getInt(7)));
		impl.setSupplierVersionId(new ObjectIdentifier(row.getInt(8), row.getInt(9)));
		return impl;
	}
	

}
