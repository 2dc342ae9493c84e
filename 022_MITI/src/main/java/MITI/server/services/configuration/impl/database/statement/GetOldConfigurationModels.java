/*
 * Returns the model id of every meta class row whose class definition id is 274, each as an
 * identifier in the root model.
 */
package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Database query to fetch list of configuration models
 * 
 */
public class GetOldConfigurationModels extends Query<ObjectIdentifier> {

	/** Row definition */
	private static final RowDef ROW = new RowDef(ColumnDef.INT);

	/** @see MITI.util.database.Query#getRowDefinition() */
	@Override
	protected RowDef getRowDefinition() {
		// One shared row definition with a single INT column, matching the one selected column.
		return ROW;
	}

	/** @see MITI.util.database.Query#processRow(MITI.util.database.Row) */
	@Override
	protected ObjectIdentifier processRow(Row row) throws SQLException {
		// The selected model_id becomes the object part; for example, model_id 42 gives (root
		// model id, 42).
		return new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(0));
	}

	/** @see MITI.util.database.Query#buildSql() */
	@Override
	protected void buildSql() throws SQLException {
		// The query has no placeholders, so no setInt call is needed.
		setSql("SELECT c.model_id FROM mir_meta_class c WHERE c.class_definition_id=274");
	}

	/**
	 * @return resulting configuration model ids
	 */
	public ArrayList<ObjectIdentifier> getResults() {
		// Returns the inherited list itself, so a caller's changes show in this query's results.
		return results;
	}

}
