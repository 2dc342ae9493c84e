/*
 * Builds the entity query for the repository model itself. It reads meta classes instead of
 * entities but shapes rows like the other entity queries. Only classes with a listed definition id
 * are returned, and only those aggregated by a parent through a listed association, or the root
 * object.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.repository.Repository;

import java.sql.SQLException;

public class GetRepoEntities extends GetIndexEntities
{

	public GetRepoEntities(int modelId, int objectId)
	{
		super(modelId, objectId);
	}

	// Class definition ids of the repository objects that are indexed
	private static final int[] OBJECT_TYPES = new int[]
	{
		156, 157,
		168, 352, 353,
		308, 199,
		310, 347,
		338, 350,
		212, 169,
		31
	};
	
	// Association definition ids that link an indexed object to its parent
	private static final int[] LINK_TYPES = new int[]
	{
		890, 893, 395
	};

	@Override
	protected void buildSql()
			throws SQLException
	{
		// The class definition id fills both type columns, the aggregating parent class is the
		// parent column, and the three tag counts are 0.
		String sql = "SELECT c.class_id, c.class_definition_id, c.class_definition_id, 0, l.from_class_id, 0, 0, 0, (SELECT MAX(a.time) FROM audit_event a WHERE a.model_id=c.model_id AND a.object_id=c.class_id GROUP BY a.model_id, a.object_id)"
				+ "	FROM mir_meta_class c"
				+ "		LEFT OUTER JOIN mir_meta_association l ON (l.to_model_id=c.model_id AND l.to_class_id=c.class_id AND l.is_aggregation=1)"
				+ "	WHERE c.model_id=?";
		setInt(modelId);

		// The arrays become conditions through inList. The root object passes even without a
		// matching parent link.
		sql += " AND " + inList("c.class_definition_id", OBJECT_TYPES) + " AND (" + inList("l.association_definition_id", LINK_TYPES) + " OR c.class_id=" + Repository.ROOT.getObjectId() + ")";
		if (objectId != 0)
		{
			sql += " AND c.class_id=?";
			setInt(objectId);
		}

		setSql(sql + " ORDER BY class_id DESC");
	}

}
