/*
 * Builds the property query for the repository model, where attributes come from meta classes
 * rather than model objects. The remaining UNION ALL branches (stewards, non-rejected global tags
 * and user tags) match the other property queries. Rows are ordered by class_id descending so that
 * GetIndexProperties can group each object's properties.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.common.tag.TagStatus;
import MITI.server.services.search.impl.lucene.SearchIndexWriter;

import java.sql.SQLException;

public class GetRepoProperties extends GetIndexProperties
{

	public GetRepoProperties(SearchIndexWriter writer, int modelId, int objectId)
	{
		super(writer, modelId, objectId);
	}

	@Override
	protected void buildSql()
			throws SQLException
	{
		// Meta attributes put the attribute definition id in the business type position and carry
		// an empty name, so their columns line up with the other branches.
		String sql = "SELECT class_id, system_type, attribute_definition_id, name, val FROM ("
				+ "	SELECT a.class_id, a.system_type, a.attribute_definition_id, util.toClob('') AS name, a.val FROM mir_meta_attribute a WHERE a.model_id=?";
		setInt(modelId);

		if (objectId != 0)
		{
			sql += " AND a.class_id=?";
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

		// With a nonzero objectId, parameters alternate modelId and objectId per branch, matching
		// their placeholder order.
		setSql(sql + ") t ORDER BY class_id DESC");
	}

}
