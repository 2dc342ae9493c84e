/*
 * Builds the entity query for a configuration model, reading the entities of one model, or of one
 * object in it when objectId is nonzero, ordered by model and object id.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.repository.Repository;

import java.sql.SQLException;

public class GetConfigEntities extends GetIndexEntities
{

	public GetConfigEntities(int modelId, int objectId)
	{
		super(modelId, objectId);
	}

	@Override
	protected void buildSql()
			throws SQLException
	{
		// The three tag-count columns are fixed at 0. The last two columns are the entity's latest
		// audit time and, through COALESCE, the latest root-model audit time of a model linked by
		// a system_type 2 relationship, falling back to the root-model audit time of the entity's
		// own model.
		String sql = "SELECT e.object_id, e.entity_type, e.business_type, e.system_type, r.src_object_id"
				+ ", 0, 0, 0"
				+ ", (SELECT MAX(a.time) FROM audit_event a WHERE a.model_id=e.model_id AND a.object_id=e.object_id GROUP BY a.model_id, a.object_id)"
				+ "		,COALESCE("
				+ "			(SELECT MAX(a.time) FROM relationship m INNER JOIN audit_event a ON (a.model_id=" + Repository.ROOT.getModelId() + " AND a.object_id=m.dst_model_id) WHERE m.src_model_id=e.model_id AND m.src_object_id=e.object_id AND m.system_type=" + 2 + " GROUP BY a.model_id, a.object_id),"
				+ "			(SELECT MAX(a.time) FROM audit_event a WHERE a.model_id=" + Repository.ROOT.getModelId() + " AND a.object_id=e.model_id GROUP BY a.model_id, a.object_id)"
				+ "		)"
				+ "	FROM entity e"
				+ "		LEFT OUTER JOIN relationship r ON (r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=" + 1 + " AND r.business_type is NOT NULL AND r.src_model_id=e.model_id)"
				+ "	WHERE e.model_id=?";
		// Parameters bind in the order of their placeholders, so modelId must be set before the
		// optional object filter.
		setInt(modelId);

		// objectId 0 reads every entity of the model. For example, objectId 42 appends the filter
		// and binds 42 as the second parameter.
		if (objectId != 0)
		{
			sql += " AND e.object_id=?";
			setInt(objectId);
		}

		setSql(sql + " ORDER BY model_id, object_id");
	}

}
