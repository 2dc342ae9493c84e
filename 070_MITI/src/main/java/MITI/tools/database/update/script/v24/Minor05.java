/*
 * On SQL Server only, creates semantic_links with supplier and client columns and an index on the
 * client side.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor05 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// On other database types the schema is left untouched here.
    	if(getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
    		executeDDL("CREATE TABLE semantic_links ("
					+ "\tmodel_id INTEGER NOT NULL,"
					+ "\tsupplier_model_id INTEGER,"
					+ "\tsupplier_object_id INTEGER,"
					+ "\tsupplier_object_path NVARCHAR(MAX) NOT NULL,"
					+ "\tclient_model_id INTEGER,"
					+ "\tclient_object_id INTEGER,"
					+ "\tclient_object_path NVARCHAR(MAX) NOT NULL,"
    				+ "\tCONSTRAINT pk_semantic_links PRIMARY KEY (model_id, supplier_model_id, supplier_object_id, client_model_id, client_object_id)"
    				+ ")");
        	
			// Serves lookups by model and client object, which the primary key cannot serve
			// because its supplier columns come before the client ones.
			executeDDL("CREATE INDEX idx_semantic_links_client ON semantic_links (model_id, client_model_id, client_object_id)");
    	}
	}

}
