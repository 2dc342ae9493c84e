/*
 * Builds the property query for a configuration model as a UNION ALL of attributes, stewards,
 * non-rejected global tags and non-rejected user tags. Each branch is limited to the model, and to
 * one object when objectId is nonzero. Every branch yields the same five columns (object id,
 * system type, business type, name, value) that GetIndexProperties reads. Rows are ordered by
 * object id descending so that each object's rows arrive together for the inherited grouping.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.search.impl.lucene.SearchIndexWriter;

import java.sql.SQLException;

public class GetConfigProperties extends GetIndexProperties
{

	public GetConfigProperties(SearchIndexWriter writer, int modelId, int objectId)
	{
		super(writer, modelId, objectId);
	}

	@Override
	protected void buildSql()
			throws SQLException
	{
		// For attributes of system_type 3, the name column holds the name of the entity whose id
		// is the business type. Otherwise it is an empty CLOB, so the column types match across
		// branches.
		String sql = "SELECT object_id, system_type, business_type, name, val FROM ("
				+ "	SELECT a.object_id, a.system_type, a.business_type, (CASE WHEN system_type=3 THEN (SELECT e.object_name FROM entity e WHERE e.model_id=a.model_id AND e.object_id=a.business_type) ELSE util.toClob('') END) as name, a.val FROM attribute a WHERE a.model_id=?";
		setInt(modelId);

		if (objectId != 0)
		{
			sql += " AND a.object_id=?";
			setInt(objectId);
		}

		// Steward rows use system type -1 and carry the user group id as business type.
		sql += "	UNION ALL"
				// Stewards
				+ "	SELECT s.object_id, -1, s.user_group_id, util.toClob(''), util.toClob('') FROM stewards s WHERE s.model_id=?";
		setInt(modelId);

		if (objectId != 0)
		{
			sql += " AND s.object_id=?";
			setInt(objectId);
		}

		sql += "	UNION ALL"
				// Global Tags
				+ "	SELECT o.object_id, o.tag_type, o.tag_id, util.toClob(''), util.toClob('') FROM tag_model_object o INNER JOIN global_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type) WHERE o.model_id=? AND o.status!=" + TagStatus.REJECTED.ordinal();
		setInt(modelId);
		if (objectId != 0)
		{
			sql += " AND o.object_id=?";
			setInt(objectId);
		}

		sql += "	UNION ALL"
				// User Tags and Annotations
				+ "	SELECT o.object_id, o.tag_type, o.tag_id, util.toClob(t.user_id), t.text FROM tag_model_object o INNER JOIN user_tag t ON (t.tag_id=o.tag_id AND t.tag_type=o.tag_type) WHERE o.model_id=? AND o.status!=" + TagStatus.REJECTED.ordinal();
		setInt(modelId);
		if (objectId != 0)
		{
			sql += " AND o.object_id=?";
			setInt(objectId);
		}

		// Parameters bind in text order. With objectId 0 there are four, all modelId. With a
		// nonzero objectId there are eight, alternating modelId and objectId.
		setSql(sql + ") t ORDER BY object_id DESC");
	}

}
