/*
 * Lists the objects that a given user group is steward of, restricted to rows in the root
 * repository model, as model and object identifiers.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetStewardObjects extends Query<ObjectIdentifier>
{
	private ObjectIdentifier stewardId;
	
	public GetStewardObjects(ObjectIdentifier stewardId)
	{
		this.stewardId = stewardId;
	}

	public ObjectIdentifier[] getResults()
	{
		return results.toArray(new ObjectIdentifier[results.size()]);
	}
	
	private static RowDef ROW = new RowDef(new ColumnDef[] {ColumnDef.INT,ColumnDef.INT});
	
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}
	
	@Override
	protected ObjectIdentifier processRow(Row row) throws SQLException
	{
		// Column 0 is the model id and column 1 is the object id, matching the select list.
		return new ObjectIdentifier(row.getInt(0),row.getInt(1));
	}
	

	@Override
	protected void buildSql() throws SQLException
	{
		// Only the steward's object id is bound, because AddSteward stores user groups by object
		// id alone. The root model id is written into the SQL text rather than bound.
		setSql("SELECT model_id, object_id FROM stewards WHERE user_group_id=? AND model_id="+Repository.ROOT.getModelId());
		setInt(stewardId.getObjectId());
	}
}
