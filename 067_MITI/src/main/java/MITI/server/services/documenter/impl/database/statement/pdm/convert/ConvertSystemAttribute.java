/*
 * Copies the attribute rows of one system type from a source model to a target model under a new
 * system type, writing attribute_type and business_type as NULL. A row is copied only when its
 * object already has an entity in the target model, and extra filters narrow which values are
 * taken.
 */
package MITI.server.services.documenter.impl.database.statement.pdm.convert;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ConvertSystemAttribute extends Update 
{
	private ObjectIdentifier pdmVersionId;
	private ObjectIdentifier dbVersionId;
	private int              pdmType;
	private int              dbType;
	private int[]            objTypes;
	
	public ConvertSystemAttribute( ObjectIdentifier pdmVersionId, ObjectIdentifier dbVersionId, int pdmType, int dbType, int... objTypes)
	{
		this.pdmVersionId = pdmVersionId;
		this.dbVersionId  = dbVersionId;
		this.pdmType      = pdmType;
		this.dbType       = dbType;
		this.objTypes     = objTypes;
	}

	protected void buildSql() throws SQLException
	{
		String SQL = "INSERT INTO attribute(model_id, object_id, system_type, attribute_type, business_type, position, val)" +
					 "	SELECT e.model_id, e.object_id, ?, NULL, NULL, a.position, a.val" +
					 "		FROM attribute a" +
					 "			INNER JOIN entity e ON (e.model_id=? AND e.object_id=a.object_id)" +
					 "		WHERE a.model_id=? AND a.system_type=?";
		
		// When the two types are equal, only untyped attributes are copied. For pdmType 1, values
		// that util.compare finds equal to the object name are skipped, and for 7, values equal to
		// the util.toClob literal are skipped. Any other pdmType adds no filter.
		if ( pdmType == dbType )
			SQL += " AND a.attribute_type IS NULL";
		else if ( pdmType == 1 )
			SQL += " AND util.compare(a.val, e.object_name)!=0";
		else if (pdmType == 7 )
			SQL += " AND util.compare(a.val, util.toClob(''))!=0";
		
		setInt(dbType);
		setInt(dbVersionId.getObjectId());
		setInt(pdmVersionId.getObjectId());
		setInt(pdmType);
		
		// A null or empty objTypes leaves every entity system type eligible.
		if (objTypes != null && objTypes.length > 0)
			SQL += " AND " + inList("e.system_type", objTypes);
	
		setSql(SQL);
	}
}
