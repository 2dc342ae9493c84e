package MITI.tools.database.update.script.v28;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.sdk.util.HashUtil;
import MITI.sdk.util.PathUtil;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRDataSource;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds keys and indexes to object_path and object_native_id and moves annotation paths into object_path.
 */
public class Minor16 extends UpdateScript {

	/**
	 * The table is emptied before the primary key is added, so old duplicate (model_id, object_id)
	 * rows cannot make the key creation fail.
	 */
	@Override
	protected void update() throws SQLException 	{
		// SQL Server's DROP INDEX here takes the table.index form; the other databases get the
		// bare index name.
		boolean isSqlServer = getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER);
		
		// remove all cached paths
		executeDDL("TRUNCATE TABLE object_path");

		// add primary key in object_path
		executeDDL("ALTER TABLE object_path ADD CONSTRAINT pk_object_path PRIMARY KEY (model_id, object_id)");

		// remove old index
		executeDDL("DROP INDEX "+(isSqlServer ? "object_path." : "")+"idx_technical_hash");
		// create index for technical paths
		executeDDL("CREATE INDEX idx_technical_hash ON object_path (technical_hash, model_id)");
		
		// remove old index
		executeDDL("DROP INDEX "+(isSqlServer ? "object_path." : "")+"idx_business_hash");
		// create index for business paths
		executeDDL("CREATE INDEX idx_business_hash ON object_path (business_hash, model_id)");

		// add primary key in object_native_id
		executeDDL("ALTER TABLE object_native_id ADD CONSTRAINT pk_object_native_id PRIMARY KEY (model_id, object_id)");
		// create index for IDs
		executeDDL("DROP INDEX "+(isSqlServer ? "object_native_id." : "")+"idx_native_id_hash");
		executeDDL("CREATE INDEX idx_native_id_hash ON object_native_id (id_hash, model_id)");
		
		// migrate all possible annotation paths
		// read annotations
		Map<ObjectIdentifier, String> paths = new HashMap<>();
		String sql = "SELECT o.model_id, o.object_id, p.object_path FROM annotated_object o INNER JOIN annotation_path p ON (p.id=o.path_id)";
		DBUTL.MSG_EXECUTING_SQL.log(sql);
		PreparedStatement select = getConnection().prepareStatement(sql);
		ResultSet rs = select.executeQuery();
		while (rs.next()) {
			// The path is parsed and serialized again before hashing, so the stored hash comes
			// from the re-serialized text, not the raw column value.
			paths.put(new ObjectIdentifier(rs.getInt(1), rs.getInt(2)), 
					PathUtil.serializeEntityPathToString(PathUtil.deserializeEntityPathFromString(rs.getString(3)), true)
				);
		}
		DbUtil.close(rs);
		DbUtil.close(select);
		// insert to object_path
		PreparedStatement insert = getConnection().prepareStatement("INSERT INTO object_path(model_id, object_id, technical_hash, business_hash) VALUES (?, ?, ?, NULL)");
		// Migrated rows get only a technical hash; business_hash stays NULL.
		for (Map.Entry<ObjectIdentifier, String> e: paths.entrySet()) {
			insert.setInt(1, e.getKey().getModelId());
			insert.setInt(2, e.getKey().getObjectId());
			insert.setBytes(3, HashUtil.hash(e.getValue()));
			// ignore rows that fail to insert
			try {
				insert.execute();
			} catch (SQLException ex) {
			}
		}
		// drop annotations
		executeDDL("ALTER TABLE annotated_object DROP CONSTRAINT fk_annotated_path");
		// Order matters: the foreign key goes before path_id, and path_id goes before
		// annotation_path, which it references.
		executeDDL("ALTER TABLE annotated_object DROP COLUMN path_id");
		executeDDL("DROP TABLE annotation_path");
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			executeDDL("DROP SEQUENCE seq_path_id");
		}
	}
}
