package MITI.server.services.configuration.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.configuration.impl.MMConnectionInfo;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

/**
 * Lists the connections of stored multi-models: for each given root model, its store contents
 * (class 295) that supply a connection (link 2030), with the version object the model is stored
 * for, their name, the model each one holds (linked with system type 2) and the usage of the
 * connection they supply (attribute 620 of the connection linked by 2030).
 */
public class ListConnectionModels extends Query<MMConnectionInfo> {
	private static final RowDef ROW = new RowDef(/* 0) */ColumnDef.INT("multiModelId"), //
			/* 1) */ColumnDef.INT("multiObjectId"), //
			/* 2) */ColumnDef.STRING("name"), //
			/* 3) */ColumnDef.INT("connectionModelId"), //
			/* 4) */ColumnDef.STRING("connectionUsage"));

	private final ObjectIdentifier[] rootModelIds;

	public ListConnectionModels(ObjectIdentifier[] rootModelIds) {
		this.rootModelIds = rootModelIds;
	}

	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected MMConnectionInfo processRow(Row row) throws SQLException {
		return new MMConnectionInfo(row.getInt(0), row.getInt(1), row.getString(2), row.getInt(3), row.getString(4));
	}

	@Override
	protected void buildSql() throws SQLException {
		int[] modelIds = new int[rootModelIds.length];
		for (int i = 0; i < rootModelIds.length; i++) {
			modelIds[i] = rootModelIds[i].getModelId();
		}
		setSql("SELECT mi.object_id AS multiModelId, e.object_id AS multiObjectId, e.object_name AS name,"
				+ " (SELECT MIN(m.dst_model_id) FROM relationship m WHERE m.src_model_id = e.model_id AND m.src_object_id = e.object_id AND m.system_type = 2) AS connectionModelId,"
				+ " (SELECT MIN(u.val) FROM relationship c INNER JOIN attribute u ON (u.model_id = c.src_model_id AND u.object_id = c.src_object_id AND u.attribute_type = 620)"
				+ " WHERE c.dst_model_id = e.model_id AND c.dst_object_id = e.object_id AND c.relationship_type = 2030) AS connectionUsage"
				+ " FROM model_info mi INNER JOIN entity e ON (e.model_id = mi.model_id AND e.entity_type = 295)"
				+ " WHERE " + inList("mi.model_id", modelIds)
				+ " AND EXISTS (SELECT 1 FROM relationship s WHERE s.src_model_id = e.model_id AND s.src_object_id = e.object_id AND s.relationship_type = 2030)"
				+ " ORDER BY mi.object_id, e.object_id");
	}

	public List<MMConnectionInfo> getResults() {
		return results;
	}
}
