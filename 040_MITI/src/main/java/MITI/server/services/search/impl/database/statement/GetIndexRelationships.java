/*
 * Queries the content relationships of system type 5 whose source is a hashed object of one model
 * within the given content, producing one IndexRelationship per row. Each relationship pairs the
 * source object in modelId with the target content, identified by a root-model object id and an
 * object-id hash. Unlike the property queries, results are simply collected and exposed through
 * getResults, with no grouping or ordering.
 */
package MITI.server.services.search.impl.database.statement;

import MITI.server.services.common.ids.ContentIdentifier;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.server.services.search.impl.lucene.IndexRelationship;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class GetIndexRelationships extends Query<IndexRelationship>
{
	protected int contentId;
	protected int modelId;
	protected int objectId;

	public GetIndexRelationships(int contentId, int modelId, int objectId)
	{
		this.contentId = contentId;
		this.modelId = modelId;
		this.objectId = objectId;
	}

	public Collection<IndexRelationship> getResults()
	{
		return results;
	}
	
	private static final RowDef ROW = new RowDef(new ColumnDef[] {
			ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.BYTES});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected IndexRelationship processRow(Row r)
			throws SQLException
	{
		// The target content id is wrapped as a root-model object, and its hash bytes become an
		// OBJECT_ID HashId.
		return new IndexRelationship(
				new ObjectIdentifier(modelId, r.getInt(0)), r.getInt(1), 
				new ContentIdentifier(new ObjectIdentifier(Repository.ROOT.getModelId(), r.getInt(2)), new HashId(HashId.HashType.OBJECT_ID, r.getBytes(3)))
		);
	}

	@Override
	protected void buildSql()
			throws SQLException
	{
		String sql = "SELECT h.object_id, r.system_type, r.dst_content_id, r.dst_hash_id"
				+ "	FROM object_hash h"
				+ "		INNER JOIN content_relationship r ON (r.src_content_id=? AND r.src_hash_id=h.hash_id AND r.system_type=" + 5 + ")"
				+ "	WHERE h.model_id=?";
		// contentId fills the join's placeholder and modelId fills the WHERE placeholder, matching
		// their order in the text.
		setInt(contentId);
		setInt(modelId);

		// objectId 0 reads every hashed object of the model.
		if (objectId != 0)
		{
			sql += " AND h.object_id=?";
			setInt(objectId);
		}
		
		setSql(sql);
	}

}
