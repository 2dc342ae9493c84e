package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * 
 * This class deletes the specified security role from the roles table for 
 * the given user group.
 *
 **/
public class RevokeSecurityRole extends Update
{
    private ObjectIdentifier objId = null;
    private int roleId;
    private ObjectIdentifier userGroupId = null;
    
    /**
     * Constructor
     * 
     * @param objId Object ID
     * @param roleId Role ID
     * @param userGroupId User group ID
     */
    public RevokeSecurityRole(ObjectIdentifier objId, int roleId, ObjectIdentifier userGroupId)
    {
    	this.objId = objId;
        this.roleId = roleId;
        this.userGroupId = userGroupId;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        String sql =
        	"DELETE FROM roles WHERE "
        	+ "model_id=? AND object_id=? AND role_id=? AND "
        	+ "user_group_id=?";
    	
        // Bind order must follow the placeholders: model, object, role, then user group.
        setInt(objId.getModelId());
        setInt(objId.getObjectId());
        setInt(roleId);
        // Only the object part of userGroupId is matched. Its model id is ignored.
        setInt(userGroupId.getObjectId());

        setSql(sql);
    }
}
