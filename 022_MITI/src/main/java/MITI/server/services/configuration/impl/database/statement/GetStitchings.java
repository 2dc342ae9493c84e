/*
 * Base for queries whose rows describe stitchings: subclasses supply the SQL, and processRow turns
 * every row into a Stitching using a fixed eight-column layout.
 */
package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;
import MITI.server.services.connection.Stitching;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

/**
 * Database query for stitching information
 * 
 */
public abstract class GetStitchings extends Query<Stitching> {

	/** @see MITI.util.database.Query#getRowDefinition() */
	@Override
	protected RowDef getRowDefinition() {
		// Subclass SELECT lists must follow this order: three int pairs for the stitching, client
		// and supplier ids, then the name and the rule text.
		return new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING);
	}

	/** @see MITI.util.database.Query#processRow(MITI.util.database.Row) */
	@Override
	protected Stitching processRow(Row row) throws SQLException {

		Stitching st = new Stitching();
		st.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		st.setClientId(new ObjectIdentifier(row.getInt(2), row.getInt(3)));
		st.setSupplierId(new ObjectIdentifier(row.getInt(4), row.getInt(5)));
		st.setName(row.getString(6));
		// Column 7 holds the rule in text form, which is deserialized into rule objects here.
		st.setRules(StitchingRule.deserialize(row.getString(7)));

		return st;
	}

	/**
	 * Returns resulting stitchings.
	 * 
	 * @return resulting stitchings
	 */
	public List<Stitching> getResults() {
		// Returns every mapped row as it is; the configuration-content subclasses override this to
		// drop older duplicates.
		return results;
	}
}
