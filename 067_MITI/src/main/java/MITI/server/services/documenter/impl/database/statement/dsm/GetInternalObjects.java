/*
 * Loads the internal entities linked from one given object and pairs each with a QueryId for it.
 * buildSql binds the object's model and object ids and writes a query that follows relationships
 * of system type 1 to entities of entity_type 0. The query also fetches each entity's
 * system-type-6 attribute, and the same attribute on the source of an incoming system-type-0
 * relationship, read as an integer. processRow turns each row into an (QueryId, Entity) pair. Each
 * pair is read by column position, so the SELECT list, ROW and the row.getX indexes must stay in
 * the same order.
 */
package MITI.server.services.documenter.impl.database.statement.dsm;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.query.QueryId;
import MITI.server.services.repository.Repository;
import MITI.util.Pair;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class GetInternalObjects extends Query<Pair<QueryId,Entity>>
{
	//======================= constructor =====================================
	public GetInternalObjects(ObjectIdentifier objId)
	{
		this.objId = objId;
	}
	
	//======================= results =====================================
	public Collection<Pair<QueryId,Entity>> getResults()
	{
		return results;
	}
	
	//======================= implementation -- override Query ================
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	/**
	 * Columns 0 to 3 fill the Entity, and columns 4 and 5 build its QueryId.
	 */
	@Override
	protected Pair<QueryId,Entity> processRow(Row row) throws SQLException
	{
		Entity entity = new Entity();
		entity.setId( new ObjectIdentifier( row.getInt(0), row.getInt(1) ) );
		// The entity type is built from column 2, the entity's system_type, not from its
		// entity_type column, which the query fixes to 0.
		entity.setEntityType( new EntityType( 0, row.getInt(2) ) );
		entity.setName( row.getString(3) );
		
		// Column 4 is deserialized as a HashId. Column 5 becomes an object id in the root
		// repository model, whatever model the entity sits in: a value of 42 gives
		// (Repository.ROOT.getModelId(), 42). The name is shared with the Entity.
		QueryId id = new QueryId( HashId.deserialize( row.getString(4) ), new ObjectIdentifier( Repository.ROOT.getModelId(), row.getInt(5) ), entity.getName() );
		
		return new Pair<QueryId,Entity>( id, entity );
	}
	
	@Override
	protected void buildSql() throws SQLException
	{
		String s = "SELECT e.model_id, e.object_id, e.system_type, e.object_name\t";
		// This subquery and the next return at most one value each, because a SELECT-list subquery
		// must give a single row. The second reads the source of the LEFT OUTER JOIN r, so it has
		// no row to match when the entity has no such incoming relationship.
		s += ",(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type="+6+")\t";
		s += ",(SELECT util.toInteger(a.val) FROM attribute a WHERE a.model_id=r.src_model_id AND a.object_id=r.src_object_id AND a.system_type="+6+")\t";
		s += "FROM relationship p\t\tINNER JOIN entity e ON (e.model_id=p.dst_model_id AND e.object_id=p.dst_object_id AND e.entity_type=0)";
		s += "\t\tLEFT OUTER JOIN relationship r ON (r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type="+0+")";
		s += "\tWHERE p.src_model_id=? AND p.src_object_id=? AND p.system_Type=" +1;
		
		// These two calls bind the SQL's two ? placeholders in order, model id then object id, so
		// they must follow the order of the WHERE clause.
		this.setInt( objId.getModelId() );
		this.setInt( objId.getObjectId() );
		
		this.setSql(s);
	}
	
	//======================= data ============================================
	private ObjectIdentifier objId;
	
	/**
	 * Six columns in SELECT order: model id, object id, system type, name, the hash string, and
	 * the integer id.
	 */
	private static RowDef ROW = new RowDef( new ColumnDef[]
	{
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.INT
	});	
}
