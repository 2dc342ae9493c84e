/*
 * Moves every stewardship held by one user group id to another by rewriting user_group_id on all
 * matching stewards rows, whatever object they cover.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class ReplaceSteward extends Update
{
    private ObjectIdentifier oldUserId;
    private ObjectIdentifier newUserId;


    public ReplaceSteward(ObjectIdentifier oldUserId, ObjectIdentifier newUserId)
	{
	    this.oldUserId = oldUserId;
	    this.newUserId = newUserId;
	}


    @Override
    protected void buildSql() throws SQLException
	{
		// The new id binds first for SET and the old id second for WHERE, matching the placeholder
		// order.
		setSql("UPDATE stewards SET user_group_id=? WHERE user_group_id=?");
		setInt(newUserId.getObjectId());
		setInt(oldUserId.getObjectId());
	}
}
