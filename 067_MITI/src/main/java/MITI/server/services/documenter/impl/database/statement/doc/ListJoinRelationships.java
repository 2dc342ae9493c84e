/*
 * Lists the system type 15 entities linked to one given object from either side, mapped by
 * QueryJoinRelationships. A derived table unions two paths. In one, the object is the source of
 * the entity's incoming system_type 1 relationship; in the other, it is the target of the outgoing
 * system_type 0 relationship. Each branch yields the entity id with its from and to ends, and the
 * outer join adds three attribute values.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.sql.SQLException;

/**
 * Returns list of diagram relationships.
 */
public class ListJoinRelationships extends QueryJoinRelationships {
	

	private ObjectIdentifier objId;
	
	/**
	 * Constructor
	 */
	public ListJoinRelationships(ObjectIdentifier objId) {
		this.objId = objId;
	}
	
	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// UNION removes duplicate rows. For example, a join J from table T to itself is found by
		// both branches as (J, T, T) but comes back once.
		sb.append("SELECT e.model_id, e.object_id, e.system_type, r.src_model_id, r.src_object_id, r.dst_model_id, r.dst_object_id, e.object_name")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7)")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=8)")
			.append("\t\t,(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=4)")
			.append("\tFROM (")
			.append("\t\tSELECT s.dst_model_id AS model_id, s.dst_object_id AS object_id, s.src_model_id, s.src_object_id, d.dst_model_id, d.dst_object_id")
			.append("\t\t\tFROM relationship s")
			.append("\t\t\t\tINNER JOIN relationship d ON (d.src_model_id=s.dst_model_id AND d.src_object_id=s.dst_object_id AND d.system_type=0)")
			.append("\t\t\tWHERE s.src_model_id=? AND s.src_object_id=? AND s.system_type=1")
			.append("\t\tUNION")
			.append("\t\tSELECT d.src_model_id, d.src_object_id, s.src_model_id, s.src_object_id, d.dst_model_id, d.dst_object_id")
			.append("\t\t\tFROM relationship d")
			.append("\t\t\t\tINNER JOIN relationship s ON (s.dst_model_id=d.src_model_id AND s.dst_object_id=d.src_object_id AND s.system_type=1)")
			.append("\t\t\tWHERE d.dst_model_id=? AND d.dst_object_id=? AND d.system_type=0")
			.append("\t) r")
			.append("\t\tINNER JOIN entity e ON (e.model_id=r.model_id AND e.object_id=r.object_id AND e.system_type=15)");
		// Four markers, bound in the order they appear: model and object id for the first branch,
		// then the same pair for the second.
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setSql(sb.toString());
	}

}
