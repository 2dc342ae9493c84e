/*
 * Builds the property query for a regular model. It uses the same UNION ALL branches as the
 * configuration variant (attributes, stewards, non-rejected global and user tags) plus, for the
 * model's object 1, properties taken from repository meta attributes. Each branch returns object
 * id, system type, business type, name and value, ordered by object id descending for the grouping
 * done in GetIndexProperties.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.search.impl.lucene.SearchIndexWriter;

import java.sql.SQLException;

public class GetModelProperties extends GetIndexProperties
{

	public GetModelProperties(SearchIndexWriter writer, int modelId, int objectId)
	{
		super(writer, modelId, objectId);
	}

	@Override
	protected void buildSql()
			throws SQLException
	{
		// On object 1, attributes of system type 1 or 7 are reported as system type 0. Other
		// attributes keep their type, and system type 3 attributes get the name of the entity
		// whose id is their business type.
		String sql = "SELECT object_id, system_type, business_type, name, val FROM ("
				+ "	SELECT a.object_id, (CASE WHEN a.object_id=" + 1 + " AND a.system_type IN (" + 1 + "," + 7 + ") THEN 0 ELSE a.system_type END) AS system_type, a.business_type, (CASE WHEN system_type=" + 3 + " THEN (SELECT e.object_name FROM entity e WHERE e.model_id=a.model_id AND e.object_id=a.business_type) ELSE util.toClob('') END) as name, a.val FROM attribute a WHERE a.model_id=?";
		setInt(modelId);

		if (objectId != 0)
		{
			sql += " AND a.object_id=?";
			setInt(objectId);
		}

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
		
		// The extra branch concerns only object 1, so it is added when every object is read or
		// object 1 alone. For example, objectId 5 skips it.
		if (objectId == 0 || objectId == 1)
		{
			// Its rows all carry object id 1 and business type 0. They take the values of
			// attribute definitions 174 and 65 from meta classes linked by association definition
			// 395 to the class whose id equals the model id.
			sql += "	UNION ALL"
					//Model properties
					+ "	SELECT " + 1 + ", a.system_type, 0, util.toClob(''), a.val"
					+ "	FROM mir_meta_association l"
					+ "		INNER JOIN mir_meta_attribute a ON (a.model_id=l.from_model_id AND a.class_id=l.from_class_id)"
					+ "	WHERE l.to_model_id=" + -1 + " AND l.to_class_id=? AND l.association_definition_id=" + 395 + " AND a.attribute_definition_id IN (" + 174 + "," + 65 + ")";
			// This last modelId fills the to_class_id placeholder, which follows every earlier
			// branch parameter in the text.
			setInt(modelId);
		}

		setSql(sql + ") t ORDER BY object_id DESC");
	}

}
