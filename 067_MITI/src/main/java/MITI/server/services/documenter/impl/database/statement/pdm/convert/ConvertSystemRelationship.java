/*
 * Copies relationships of one system type whose two ends lie in the same source model into a
 * target model, keeping type, business type and position and writing group_type 0. Both ends must
 * already exist as entities in the target model. An optional list of entity system types limits
 * which relationships qualify.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertSystemRelationship extends Update
{
	private ObjectIdentifier pdmVersionId;
	private ObjectIdentifier dbVersionId;
	private int              systemType;
	private int[]            objTypes;
	
	public ConvertSystemRelationship(ObjectIdentifier pdmVersionId, ObjectIdentifier dbVersionId, int systemType, int... objTypes)
	{
		this.pdmVersionId = pdmVersionId;
		this.dbVersionId  = dbVersionId;
		this.systemType   = systemType;
		this.objTypes     = objTypes;
	}

	protected void buildSql() throws SQLException
	{
		String SQL = "INSERT INTO relationship(src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)" +
					 "	SELECT s.model_id, s.object_id, d.model_id, d.object_id, r.system_type, 0, r.relationship_type, r.business_type, r.position" +
					 "		FROM relationship r" +
					 "			INNER JOIN entity s ON (s.model_id=? AND s.object_id=r.src_object_id)" +
					 "			INNER JOIN entity d ON (d.model_id=s.model_id AND d.object_id=r.dst_object_id)" +
					 "		WHERE r.src_model_id=? AND r.dst_model_id=r.src_model_id AND r.system_type=?";

		setInt(dbVersionId.getObjectId());
		setInt(pdmVersionId.getObjectId());
		setInt(systemType);
		
		if ( objTypes!=null && objTypes.length>0)
		{
			// For systemType 1 the filter applies to the destination entity, and for any other
			// type to the source entity; that entity must also have entity_type 0. With no
			// objTypes, neither end is filtered.
			if ( systemType == 1 )
				SQL += " AND " + inList("d.system_type", objTypes) + " AND d.entity_type=0";
			else
				SQL += " AND " + inList("s.system_type", objTypes) + " AND s.entity_type=0";
		}
	
		setSql(SQL);
	}
}
