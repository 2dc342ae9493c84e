/*
 * Collects, per role id, the user groups granted on an object and on every object reached by
 * following relationship rows of system type 1 backward from destination to source, recursively.
 * The recursive query starts at the object with level 0 and adds one level per step. processRow
 * files a level-0 grant as direct and any deeper grant as inherited in that role's WorkflowGrant.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Map;
import java.util.TreeMap;

public class ListWorkflowGrants extends Query<Void>
{
	private ObjectIdentifier objId=null;
	private int roleId=0;
	private Map<Integer,WorkflowGrant> grants=new TreeMap<Integer,WorkflowGrant>();
	
	public ListWorkflowGrants(ObjectIdentifier objId, int roleId)
	{
		this.objId = objId;
		this.roleId = roleId;
	}

	
	public Map<Integer,WorkflowGrant> getResults()
	{
		return grants;
	}
	
	
	private static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT,ColumnDef.INT,ColumnDef.INT});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected Void processRow(Row row) throws SQLException
	{
		int roleId = row.getInt(0);
		WorkflowGrant grant = grants.get(roleId);
		if(grant==null)
		{
			grant = new WorkflowGrant();
			grants.put(roleId,grant);
		}
		Grantee grantee = new Grantee();
		// Roles store only the user group's object id, so the grantee is rebuilt in the root model
		// with only its id set.
		grantee.setId(new ObjectIdentifier(Repository.ROOT.getModelId(),row.getInt(1)));
		int depth = row.getInt(2);
		// Level 0 means the grant is on the requested object itself. A group granted both there
		// and on an ancestor is passed once to each list.
		if(depth==0)
		{
			grant.addUserGroup(grantee);
		} else
		{
			grant.addInheritedUserGroup(grantee);
		}
		return null;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		// When the object id is 1, the roles join drops the object id condition. At each level it
		// then matches every roles row in that level's model.
		String sql =
				"WITH " + getRecursiveKeyword()
				+ " o(model_id, object_id, lvl) AS "
				+ "("
				+ "	SELECT ? AS model_id, ? AS object_id, 0 AS lvl " + getFromDual()
				+ "	UNION ALL"
				+ "	SELECT r.src_model_id, r.src_object_id, o.lvl+1"
				+ "		FROM o"
				+ "			INNER JOIN relationship r ON (r.dst_model_id=o.model_id AND r.dst_object_id=o.object_id AND r.system_type=" + 1 + ")"
				+ ")"
				+ " SELECT r.role_id, r.user_group_id, o.lvl"
				+ "	FROM o"
				+ "		INNER JOIN roles r ON (r.model_id=o.model_id"+ (objId.getObjectId()==1?"":" AND r.object_id=o.object_id")+")"
				;
		
		// These two values fill the seed row's placeholders, which come first in the SQL. A
		// positive roleId adds a filter and a third parameter, while zero or less returns all
		// roles.
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		if(roleId>0)
		{
			sql += " WHERE r.role_id=?";
			setInt(roleId);
		}

		setSql(sql);
	}
}
