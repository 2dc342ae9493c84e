/*
 * Builds the relationship query that mirrors GetFKRelationships, with the same 13-column shape.
 * Here the values come from scalar subqueries on the entity itself rather than from a key chain,
 * so each id that names an existing entity gives one row.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.database.statement.GetRelationships;

import java.sql.SQLException;

public class GetJoinRelationships extends GetRelationships {
	
	public GetJoinRelationships(ObjectIdentifier[] ids) {
		super(ids);
	}

	@Override
	protected void buildSql() throws SQLException {
		// Each scalar subquery yields NULL when there is no match and needs at most one match. The
		// literal 'false' and 0 fill fixed positions in the shared layout.
		String sql = "SELECT e.model_id, e.object_id, e.object_name"+
				"\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7)"+
				"\t,'false'"+
				"\t,(SELECT r.src_object_id FROM relationship r WHERE r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=1)"+
				"\t,NULL"+
				"\t,NULL"+
				"\t,(SELECT r.dst_object_id FROM relationship r WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.system_type=0)"+
				"\t,NULL"+
				"\t,NULL"+
				"\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=8)"+
				"\t,0"+
				"\tFROM "+objIdTable("o", objIds)+
				"\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)";
		setSql(sql);
	}
	
}
