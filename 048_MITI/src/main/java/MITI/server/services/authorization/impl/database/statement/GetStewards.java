/*
 * Lists the user groups recorded as stewards of one object, matched on both its model id and its
 * object id.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetStewards extends Query<ObjectIdentifier>
{
	private ObjectIdentifier objId;
	
	public GetStewards(ObjectIdentifier objId)
	{
		this.objId = objId;
	}

	public ObjectIdentifier[] getResults()
	{
		return results.toArray(new ObjectIdentifier[results.size()]);
	}

	private static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT});
	
    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }
	
	@Override
	protected ObjectIdentifier processRow(Row row) throws SQLException
	{
		// The stewards table holds only the user group's object id, so every returned identifier
		// has model id -1 rather than a real model.
		return new ObjectIdentifier(-1,row.getInt(0));
	}
	

	@Override
	protected void buildSql() throws SQLException
	{
		// Model id binds first and object id second, matching the placeholder order.
		String sql = "SELECT user_group_id FROM stewards WHERE model_id=? AND object_id=?";
		setInt(objId.getModelId());
		setInt(objId.getObjectId());
		setSql(sql);
	}
}
