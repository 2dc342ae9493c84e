/*
 * Looks up specific entities by id and returns them as JoinRelationship objects, using the row
 * mapping inherited from QueryJoinRelationships. Only system type 15 entities that have both an
 * incoming system_type 1 relationship and an outgoing system_type 0 relationship are returned. The
 * source of the first and the target of the second supply the from and to entity ids.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

public class GetJoinRelationship extends QueryJoinRelationships {
	
	/**
	 * Ids passed as varargs; a call with no arguments gives an empty array, which is handed to
	 * objIdTable.
	 */
	private ObjectIdentifier[] joinIds;
	
	/**
	 * Get join relationship using ids
	 */
	public GetJoinRelationship(ObjectIdentifier ... joinIds) {
		this.joinIds = joinIds;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// Each row is one pairing of an s match with a d match, so an entity with two such
		// relationships comes back twice. In that case the inherited getResult returns null,
		// because it needs exactly one row.
		sb.append("SELECT e.model_id, e.object_id, e.system_type, s.src_model_id, s.src_object_id, d.dst_model_id, d.dst_object_id, e.object_name")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7)")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=8)")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=4)")
			.append("\tFROM ").append(objIdTable("o", joinIds))
			.append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")
			.append("\t\tINNER JOIN relationship s ON (s.dst_model_id=e.model_id AND s.dst_object_id=e.object_id AND s.system_type=").append(1).append(")")
			.append("\t\tINNER JOIN relationship d ON (d.src_model_id=e.model_id AND d.src_object_id=e.object_id AND d.system_type=").append(0).append(")")
			.append("\tWHERE e.system_type=").append(15).toString();
		setSql(sb.toString());
	};

}
