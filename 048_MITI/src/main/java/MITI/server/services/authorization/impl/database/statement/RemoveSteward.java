/*
 * Deletes the stewards row linking an object to a user group, matching the group by object id
 * only, the same form AddSteward writes.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class RemoveSteward extends Update
{
	private ObjectIdentifier objId=null;
	private ObjectIdentifier userGroupId=null;
	
	public RemoveSteward(ObjectIdentifier objId, ObjectIdentifier userGroupId)
	{
		this.objId = objId;
		this.userGroupId = userGroupId;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		// Values bind in placeholder order. If no row matches, the statement deletes nothing.
		String sql = "DELETE FROM stewards WHERE model_id=? AND object_id=? AND user_group_id=?";
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setInt(userGroupId.getObjectId());
		setSql(sql);
	}
}
