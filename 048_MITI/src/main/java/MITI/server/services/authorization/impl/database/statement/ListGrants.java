/*
 * Loads the role grants recorded for a given set of objects, nested as object, then role id, then
 * the set of user groups holding that role. The constructor seeds every requested object with a
 * null entry, and processRow replaces that entry with a role map on the object's first roles row.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class ListGrants extends Query<Void>
{
	private ObjectIdentifier[] objIds;
	private Map<ObjectIdentifier, Map<Integer,Set<ObjectIdentifier>>> grants=new TreeMap<ObjectIdentifier, Map<Integer,Set<ObjectIdentifier>>>();

	public ListGrants(ObjectIdentifier[] objIds)
	{
		this.objIds = objIds;
		for (ObjectIdentifier objId : objIds)
		{
			// Seeding makes every requested object a key in the result, so an object with no grant
			// stays mapped to null instead of being absent. Duplicate ids in the array collapse
			// into one key.
			grants.put(objId,null);
		}
	}

	public Map<ObjectIdentifier, Map<Integer,Set<ObjectIdentifier>>> getResults()
	{
		return grants;
	}
	


	private static final RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT,ColumnDef.INT,ColumnDef.INT,ColumnDef.INT});
	
    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }
	
	protected Void processRow(Row row) throws SQLException
	{
		ObjectIdentifier oid = new ObjectIdentifier(row.getInt(0),row.getInt(1));
		
		Map<Integer,Set<ObjectIdentifier>> roleIds = grants.get(oid);
		if(roleIds==null)
		{
			roleIds = new TreeMap<Integer,Set<ObjectIdentifier>>();
			grants.put(oid, roleIds);
		}
		int roleId = row.getInt(2);
		Set<ObjectIdentifier> userGroupIds = roleIds.get(roleId);
		if(userGroupIds==null)
		{
			userGroupIds = new TreeSet<ObjectIdentifier>();
			roleIds.put(roleId, userGroupIds);
		}
		// User groups are stored by object id alone, so the identifier is rebuilt in the root
		// model. The TreeSet drops a user group repeated for the same object and role.
		ObjectIdentifier userGroupId = new ObjectIdentifier(Repository.ROOT.getModelId(),row.getInt(3));
		userGroupIds.add(userGroupId);
		return null;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		// The requested ids form a table aliased o, which is joined to roles on both model id and
		// object id.
		String sql =
				"SELECT r.model_id, r.object_id, r.role_id, r.user_group_id"
				+ "	FROM "+objIdTable("o",objIds)
				+ "		INNER JOIN roles r ON (r.model_id=o.model_id AND r.object_id=o.object_id)";
		setSql(sql);
	}
}
