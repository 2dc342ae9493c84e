/*
 * Inserts one roles row that grants a role id to a user group on an object.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class GrantSecurityRole extends Update
{
	private ObjectIdentifier objId=null;
	private int roleId;
	private ObjectIdentifier userGroupId=null;
	
	public GrantSecurityRole(ObjectIdentifier objId, int roleId, ObjectIdentifier userGroupId)
	{
		this.objId = objId;
		this.roleId = roleId;
		this.userGroupId = userGroupId;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		// Values bind in column order. As with stewards, only the user group's object id is
		// stored, not its model id.
		String sql = "INSERT INTO roles(model_id, object_id, role_id, user_group_id) VALUES (?,?,?,?)";
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setInt(roleId);
		setInt(userGroupId.getObjectId());
		setSql(sql);
	}
}
