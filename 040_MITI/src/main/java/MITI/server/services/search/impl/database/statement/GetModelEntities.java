/*
 * Builds the entity query for a regular model, covering one model or one object of it. Each row
 * carries the entity's type data and its parent from a system_type 1 relationship. It also carries
 * counts of tags of types -9, -7 and -8, and a last-modified time. On PostgreSQL, a full-model
 * query is wrapped in statements that turn nested-loop joins off and back on, which is why
 * executeStatement looks past a leading non-query result.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.repository.Repository;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class GetModelEntities extends GetIndexEntities
{

	public GetModelEntities(int modelId, int objectId)
	{
		super(modelId, objectId);
	}

	@Override
	protected void buildSql()
			throws SQLException
	{
		// The SET prefix is added only when objectId is 0 on PostgreSQL, so single-object queries
		// and other databases run the plain SELECT.
		String sql = ((objectId == 0 && db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) ? "SET enable_nestloop=off;" : "")
				+ "SELECT e.object_id, e.entity_type, e.business_type, e.system_type, r.src_object_id"
				+ "		,(SELECT COUNT(*) FROM tag_model_object t WHERE t.model_id=e.model_id AND t.object_id=e.object_id AND t.tag_type=" + -9 + ")"
				+ "		,(SELECT COUNT(*) FROM tag_model_object t WHERE t.model_id=e.model_id AND t.object_id=e.object_id AND t.tag_type=" + -7 + ")"
				+ "		,(SELECT COUNT(*) FROM tag_model_object t WHERE t.model_id=e.model_id AND t.object_id=e.object_id AND t.tag_type=" + -8 + ")"
				+ "		,COALESCE((SELECT MAX(a.time) FROM audit_event a WHERE a.model_id=e.model_id AND a.object_id=e.object_id GROUP BY a.model_id, a.object_id),(SELECT MIN(util.toDate(a.val)) FROM mir_meta_attribute a WHERE a.model_id=" + Repository.ROOT.getModelId() + " AND a.class_id=e.model_id AND a.attribute_definition_id IN (" + 264 + "," + 225 + ") AND util.compare(a.val, '')<>0 GROUP BY a.model_id, a.class_id))"
				+ "	FROM entity e"
				+ "		LEFT OUTER JOIN relationship r ON (r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=" + 1 + " AND r.business_type is NOT NULL AND r.src_model_id=e.model_id)"
				+ "	WHERE e.model_id=?";
		setInt(modelId);

		if (objectId != 0)
		{
			sql += " AND e.object_id=?";
			setInt(objectId);
		}

		// The closing SET uses the same condition as the prefix, so enable_nestloop is set back on
		// whenever the prefix turned it off.
		setSql(sql + " ORDER BY model_id, object_id"
			+ ((objectId == 0 && db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) ? ";SET enable_nestloop=on;" : "")
		);
	}

	// The statement may start with a SET command, so the result set can be the second result
	@Override
	protected void executeStatement()
			throws SQLException
	{
		// If the first result is an update count from the SET, getMoreResults moves on to the
		// SELECT. If neither result is a result set, rs is not assigned.
		if (stmt.execute())
			rs = stmt.getResultSet();
		else if (stmt.getMoreResults())
			rs = stmt.getResultSet();
	}

}
