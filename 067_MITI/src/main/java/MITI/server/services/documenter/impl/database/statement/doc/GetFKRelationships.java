/*
 * Builds a relationship query for the given object ids that returns, per entity, its id and name,
 * two related object ids found through relationship rows, and its system_type 8 attribute value.
 * The NULL and constant columns keep the same 13-column positions as GetJoinRelationships, the
 * other GetRelationships subclass here, so both produce rows of one shape.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.database.statement.GetRelationships;

import java.sql.SQLException;

public class GetFKRelationships extends GetRelationships {
	
	public GetFKRelationships(ObjectIdentifier[] ids) {
		super(ids);
	}

	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// The first scalar subquery follows the entity's outgoing system_type 0 relationship to a
		// system_type 11 entity, then that entity's incoming system_type 1 relationship, and
		// returns its source object id. It gives NULL when nothing matches and needs at most one
		// match per entity. The inner join with attribute drops entities that have no system_type
		// 8 attribute.
		sb.append("SELECT e.model_id, e.object_id, e.object_name")
			.append("\t,NULL")
			.append("\t,NULL")
			.append("\t,(SELECT c.src_object_id")
			.append("\t\tFROM relationship r")
			.append("\t\t\tINNER JOIN entity k ON (k.model_id=r.dst_model_id AND k.object_id=r.dst_object_id AND k.system_type=11)")
			.append("\t\t\tINNER JOIN relationship c ON (c.dst_model_id=k.model_id AND c.dst_object_id=k.object_id AND c.system_type=1)")
			.append("\t\t WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.system_type=0")
			.append("\t)")
			.append("\t,NULL")
			.append("\t,NULL")
			.append("\t,(SELECT r.src_object_id FROM relationship r WHERE r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=1)")
			.append("\t,NULL")
			.append("\t,NULL")
			.append("\t,a.val")
			.append("\t,0")
			.append("\tFROM ").append(objIdTable("o", objIds))
			.append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")
			.append("\t\tINNER JOIN attribute a ON (a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=").append(8).append(")")
			.toString();
		setSql(sb.toString());
	}
	
}
