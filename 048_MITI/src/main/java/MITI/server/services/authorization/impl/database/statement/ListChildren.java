/*
 * Lists objects reachable downward from a start object through associations of definition 893,
 * kept only when they have a roles row, and optionally only for one role. A recursive query
 * follows from-to links, then joins the class table for type and name. processRow turns each row
 * into an Entity.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.profiles.RepositoryProfiles;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListChildren extends Query<Entity>
{
	private ObjectIdentifier objId=null;
	private int roleId=0;
	
	public ListChildren(ObjectIdentifier objId, int roleId)
	{
		this.objId = objId;
		this.roleId = roleId;
	}

	public Entity[] getResults()
	{
		return results.toArray(new Entity[results.size()]);
	}
	
	private static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT,ColumnDef.INT,ColumnDef.INT,ColumnDef.STRING});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected Entity processRow(Row row) throws SQLException
	{
		Entity ent = new Entity();
		ent.setId(new ObjectIdentifier(row.getInt(0),row.getInt(1)));
		// The row's class definition id is mapped to an entity type, with 0 as the second
		// argument.
		ent.setEntityType(RepositoryProfiles.getEntityType(row.getInt(2),0));
		ent.setName(row.getString(3));
		return ent;
	}
	
	@Override
	protected void buildSql() throws SQLException
	{
		// The start object is not a seed row, so it appears only if some link leads back to it.
		// The join with roles yields one row per matching roles row, so an object with several
		// grants is listed several times.
		String sql = "WITH " + getRecursiveKeyword()
				+ " o(model_id, class_id) AS "
				+ "("
				+ "	SELECT l.to_model_id, l.to_class_id FROM mir_meta_association l WHERE l.from_model_id=? AND l.from_class_id=? AND l.association_definition_id=" + 893
				+ "	UNION ALL"
				+ "	SELECT l.to_model_id, l.to_class_id"
				+ "		FROM o"
				+ "			INNER JOIN mir_meta_association l ON (l.from_model_id=o.model_id AND l.from_class_id=o.class_id AND l.association_definition_id=" + 893 + ")"
				+ ")"
				+ " SELECT c.model_id, c.class_id, c.class_definition_id, c.object_name"
				+ "	FROM o"
				+ "		INNER JOIN mir_meta_class c ON (c.model_id=o.model_id AND c.class_id=o.class_id)"
				+ "		INNER JOIN roles r ON (r.model_id=o.model_id AND r.object_id=o.class_id)"
				;
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		// A roleId of zero or below skips the filter and returns children with any role. A
		// positive roleId adds a third parameter after the two start-object values, matching their
		// order in the SQL.
		if(roleId>0)
		{
			sql += " WHERE r.role_id=?";
			setInt(roleId);
		}
		setSql(sql);
	}
}
