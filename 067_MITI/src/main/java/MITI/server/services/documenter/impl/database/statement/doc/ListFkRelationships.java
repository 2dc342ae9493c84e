/*
 * Lists system type 11 entities in one model that touch a given object, and returns them as
 * JoinRelationship values through the QueryJoinRelationships mapping. The from end is the source
 * of the system_type 1 relationship into the key entity, which is reached through the entity's
 * system_type 0 relationship. The to end is the source of the entity's own incoming system_type 1
 * relationship. A row is returned when either end matches the given object id.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * Returns list of diagram relationships which coming to specified pk table
 */
public class ListFkRelationships extends QueryJoinRelationships {

	private ObjectIdentifier objId;
	
	/**
	 * Constructor
	 */
	public ListFkRelationships(ObjectIdentifier objId) {
		this.objId = objId;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// Column 9 is the system_type 8 attribute, which the parent class parses into column
		// pairs. Column 10 is NULL, so setNativeId receives null on every row.
		sb.append("SELECT e.model_id, e.object_id, e.system_type, s.src_model_id, s.src_object_id, d.src_model_id, d.src_object_id, e.object_name")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7)")
			.append("\t\t,o.val")
			.append("\t\t,NULL")
			.append("\tFROM entity e")
			.append("\t\tINNER JOIN attribute o ON (o.model_id=e.model_id AND o.object_id=e.object_id AND o.system_type=8)")
			.append("\t\tINNER JOIN relationship r ON (r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.system_type=0)")
			.append("\t\tINNER JOIN entity k ON (k.model_id=r.dst_model_id AND k.object_id=r.dst_object_id AND k.system_type=11)")
			.append("\t\tINNER JOIN relationship s ON (s.dst_model_id=k.model_id AND s.dst_object_id=k.object_id AND s.system_type=1)")
			.append("\t\tINNER JOIN relationship d ON (d.dst_model_id=e.model_id AND d.dst_object_id=e.object_id AND d.system_type=1)")
			.append("\tWHERE e.model_id=? AND e.system_type=11 AND (s.src_object_id=? OR d.src_object_id=?)");
		// Three markers: the model id, then the object id twice for the two sides of the OR. Only
		// e's model id is constrained; s and d are matched on object id alone.
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setInt(objId.getObjectId());
		setSql(sb.toString());
	}

}
