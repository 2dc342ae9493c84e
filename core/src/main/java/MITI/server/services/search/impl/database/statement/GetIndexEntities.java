package MITI.server.services.search.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.impl.lucene.IndexEntity;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads the entities of a model to be indexed, or the one entity objectId when it is not 0. Each
 * subclass selects, in this order: the object id, the entity type, the business type, the system
 * type, the object id of the parent (NULL for none), the counts of certifications, endorsements
 * and warnings, and the time the entity was last modified (NULL when unknown). Columns after
 * these are not read.
 */
public abstract class GetIndexEntities extends Query<IndexEntity>
{
	protected int modelId;
	protected int objectId;

	public GetIndexEntities(int modelId, int objectId)
	{
		this.modelId = modelId;
		this.objectId = objectId;
	}

	public Collection<IndexEntity> getResults()
	{
		return results;
	}

	private static final RowDef ROW = new RowDef(new ColumnDef[] {
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.INT,
			ColumnDef.DATE});

	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	@Override
	protected IndexEntity processRow(Row r)
			throws SQLException
	{
		ObjectIdentifier parentId = r.isNullValue(4) ? null : new ObjectIdentifier(modelId, r.getInt(4));
		return new IndexEntity(new ObjectIdentifier(modelId, r.getInt(0)), r.getInt(1), r.getInt(2), r.getInt(3), parentId,
				r.getInt(5), r.getInt(6), r.getInt(7), r.getDate(8));
	}
}
