/*
 * For the given parent objects, collects the entities they reach through system_type 1
 * relationships whose system type is 15 or 11. Each is returned as a generic Entity holding an id,
 * a type pair and a name. Entities without a system_type 8 attribute are excluded by the inner
 * join.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Returns list of diagram relationships.
 */
public class ListDiagramRelationships extends Query<Entity> {
	
	private ObjectIdentifier[] objIds;
	
	public ListDiagramRelationships(ObjectIdentifier[] objIds) {
		this.objIds = objIds;
	}
	
	/**
	 * Returns the results field itself, not a new collection.
	 */
	public Collection<Entity> getResults() {
		return this.results;
	}

	/**
	 * Five columns: model id, object id, entity_type, system_type and object_name.
	 */
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, 
			ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING});	
			
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected Entity processRow(Row row) throws SQLException {
		Entity e = new Entity();
		e.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		// EntityType is built from entity_type first and system_type second.
		e.setEntityType(new EntityType(row.getInt(2), row.getInt(3)));
		e.setName(row.getString(4));
		return e;
	}

	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// Nothing removes duplicates. If parents A and B both link to entity X, X appears twice,
		// and the same happens when X has two system_type 8 attributes.
		sb.append("SELECT e.model_id, e.object_id, e.entity_type, e.system_type, e.object_name")
			.append("\tFROM ").append(objIdTable("o", objIds))
			.append("\t\tINNER JOIN relationship d ON (d.src_model_id=o.model_id AND d.src_object_id=o.object_id AND d.system_type=").append(1).append(")")
			.append("\t\tINNER JOIN entity e ON (e.model_id=d.dst_model_id AND e.object_id=d.dst_object_id )")
			.append("\t\tINNER JOIN attribute a ON (a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=").append(8).append(")")
			.append("\tWHERE e.system_type IN (").append(15).append(",").append(11).append(")");
			
		setSql(sb.toString());
	}

}
