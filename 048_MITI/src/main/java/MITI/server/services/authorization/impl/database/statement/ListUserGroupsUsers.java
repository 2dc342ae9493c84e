/*
 * Builds a map from each user group to the set of its members by reading association rows of
 * definition 453 whose from side is in the root model. processRow fills that map and returns null.
 * getResults hands back the map itself.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.TreeMap;
import java.util.TreeSet;

public class ListUserGroupsUsers extends Query<Entity>
{
	private TreeMap<ObjectIdentifier,TreeSet<ObjectIdentifier>> users = new TreeMap<ObjectIdentifier,TreeSet<ObjectIdentifier>>();
	
	public ListUserGroupsUsers()
	{
	}

	public TreeMap<ObjectIdentifier,TreeSet<ObjectIdentifier>> getResults()
	{
		return users;
	}
	
	private static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT,ColumnDef.INT,ColumnDef.INT,ColumnDef.INT});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected Entity processRow(Row row) throws SQLException
	{
		// Columns 0 and 1 are the link's to side and become the group key. Columns 2 and 3 are its
		// from side and become the member.
		ObjectIdentifier ugid = new ObjectIdentifier(row.getInt(0),row.getInt(1));
		ObjectIdentifier uid = new ObjectIdentifier(row.getInt(2),row.getInt(3));
		// A group appears only if it has at least one link. The TreeSet drops a member that is
		// listed twice.
		TreeSet<ObjectIdentifier> uids = users.get(ugid);
		if(uids==null)
		{
			uids = new TreeSet<ObjectIdentifier>();
			users.put(ugid,uids);
		}
		uids.add(uid);
		return null;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		String sql = ""
				+ "SELECT l.to_model_id, l.to_class_id, l.from_model_id, l.from_class_id"
				+ "	FROM mir_meta_association l"
				+ "	WHERE l.from_model_id="+Repository.ROOT.getModelId()+" AND l.association_definition_id="+453;
		setSql(sql);
	}
}
