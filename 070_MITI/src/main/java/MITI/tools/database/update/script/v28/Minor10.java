/*
 * Creates two tables keyed by model and object id: object_path with two hash columns and
 * object_native_id with one. Each hash is then indexed together with model_id. The hash column
 * type depends on the database: RAW(20) on Oracle, BYTEA on PostgreSQL and BINARY(20) on SQL
 * Server. The index statements are the same for all three.
 */
package MITI.tools.database.update.script.v28;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Create the OBJECT_PATH and OBJECT_NATIVE_ID tables with their indexes.
 */
public class Minor10 extends UpdateScript {
	@Override
	protected void update() throws SQLException {
		// Oracle
		if (this.getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
			this.executeDDL("CREATE TABLE object_path (\tmodel_id\t\tINTEGER NOT NULL,\tobject_id\t\tINTEGER NOT NULL,\ttechnical_hash\tRAW(20),\tbusiness_hash\tRAW(20))");
			this.executeDDL("CREATE TABLE object_native_id (\tmodel_id\tINTEGER NOT NULL,\tobject_id\tINTEGER NOT NULL,\tid_hash\t\tRAW(20) NOT NULL)");
		}
		// PostgreSQL
		else if (this.getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
			this.executeDDL("CREATE TABLE object_path (\tmodel_id\t\tINTEGER NOT NULL,\tobject_id\t\tINTEGER NOT NULL,\ttechnical_hash\tBYTEA,\tbusiness_hash\tBYTEA)");
			this.executeDDL("CREATE TABLE object_native_id (\tmodel_id\tINTEGER NOT NULL,\tobject_id\tINTEGER NOT NULL,\tid_hash\t\tBYTEA NOT NULL)");
		}
		// SQL Server
		else if (this.getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
			this.executeDDL("CREATE TABLE object_path (\tmodel_id\t\tINTEGER NOT NULL,\tobject_id\t\tINTEGER NOT NULL,\ttechnical_hash\tBINARY(20),\tbusiness_hash\tBINARY(20))");
			this.executeDDL("CREATE TABLE object_native_id (\tmodel_id\tINTEGER NOT NULL,\tobject_id\tINTEGER NOT NULL,\tid_hash\t\tBINARY(20))");
		}
		// The indexes run after the branch because each names a table created above; every index
		// leads with model_id, so lookups within one model can use it.
		this.executeDDL("CREATE INDEX idx_technical_hash ON object_path (model_id, technical_hash)");
		this.executeDDL("CREATE INDEX idx_business_hash ON object_path (model_id, business_hash)");
		this.executeDDL("CREATE INDEX idx_native_id_hash ON object_native_id (model_id, id_hash)");
	}
	
}
