/*
 * Copies the relationships of one relationship type inside a source model into a target model and
 * retypes them. Each source and destination object is joined to an entity row already in the
 * target model. So only relationships whose two ends were copied there first are inserted, and
 * group_type is written as 0.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertRoleRelationship extends Update 
{
	private ObjectIdentifier pdmVersionId;
	private ObjectIdentifier dbVersionId;
	private int              pdmType;
	private int              dbType;
	
	public ConvertRoleRelationship( ObjectIdentifier pdmVersionId, ObjectIdentifier dbVersionId, int pdmType, int dbType )
	{
		this.pdmVersionId = pdmVersionId;
		this.dbVersionId  = dbVersionId;
		this.pdmType      = pdmType;
		this.dbType       = dbType;
	}

	protected void buildSql() throws SQLException
	{
		final String SQL = "INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
						   "	SELECT s.model_id, s.object_id, d.model_id, d.object_id, r.system_type, 0, ?, ?, r.position" +
						   "		FROM relationship r" +
						   "			INNER JOIN entity s ON (s.model_id=? AND s.object_id=r.src_object_id)" +
						   "			INNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=r.dst_object_id)" +
						   "		WHERE r.src_model_id=? AND r.group_type=0 AND r.relationship_type=?";
		
		// Bindings follow placeholder order: dbType fills both relationship_type and business_type
		// of the new rows, then come the target model, the source model and the source
		// relationship type.
		setInt(dbType);
		setInt(dbType);
		setInt(dbVersionId.getObjectId());
		setInt(pdmVersionId.getObjectId());
		setInt(pdmType);

		setSql(SQL);
	}
}
