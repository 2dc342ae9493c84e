/*
 * Duplicates the entity rows of one system type with entity_type 0 from a source model into a
 * target model, keeping object_id, the types and the name; the attribute and relationship copies
 * in this package join on these rows.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertSystemEntity extends Update 
{
	private ObjectIdentifier pdmVersionId;
	private ObjectIdentifier dbVersionId;
	private int              systemType;
	
	public ConvertSystemEntity( ObjectIdentifier pdmVersionId, ObjectIdentifier dbVersionId, int systemType )
	{
		this.pdmVersionId = pdmVersionId;
		this.dbVersionId  = dbVersionId;
		this.systemType   = systemType;
	}

	protected void buildSql() throws SQLException
	{
		final String SQL = "INSERT INTO entity(model_id, object_id, system_type, entity_type, business_type, object_name)" +
						   "	SELECT ?, object_id, system_type, entity_type, business_type, object_name" +
						   "		FROM entity e" +
						   "		WHERE e.model_id=? AND e.system_type=? AND e.entity_type=0";

		// The first placeholder is the target model id in the select list, so it is bound before
		// the source model filter and the system type.
		setInt(dbVersionId.getObjectId());
		setInt(pdmVersionId.getObjectId());
		setInt(systemType);
		
		setSql(SQL);
	}
}
