/*
 * Inserts one stewards row that links an object, given by its model and object id, to a user
 * group.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class AddSteward extends Update
{
	private ObjectIdentifier objId=null;
	private ObjectIdentifier userGroupId=null;
	
	public AddSteward(ObjectIdentifier objId, ObjectIdentifier userGroupId)
	{
		this.objId = objId;
		this.userGroupId = userGroupId;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		String sql = "INSERT INTO stewards(model_id, object_id, user_group_id) VALUES (?,?,?)";
		// Values bind in placeholder order: the object's model and object id, then only the user
		// group's object id, because its model id is not stored.
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setInt(userGroupId.getObjectId());
		setSql(sql);
	}
}
