/*
 * Looks up the aggregation path of one object by running a recursive query that climbs aggregation
 * associations from it toward its parents, joins the names with slashes, and keeps the deepest
 * path. The recursive keyword and the concatenation operator come from the base class, so the SQL
 * text depends on it.
 */
package MITI.server.services.log.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Given an object id, get it's audit path through the repository
 */
public class GetAuditPath extends Query<String>
{
	/** The object id that we are evaluating */
	private ObjectIdentifier objId = null;

	public GetAuditPath(ObjectIdentifier objId)
	{
		this.objId = objId;
	}
	
	
	/**
	 * Rows come deepest level first, so this is the longest path; null when the object is the
	 * target of no aggregation.
	 */
	public String getResult()
	{
		if ( ! results.isEmpty())
		{
			return results.get(0);
		}
		return null;
	}

	
	private final static RowDef ROW = new RowDef(new ColumnDef[]{
		ColumnDef.STRING
	});

	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	
	@Override
	protected String processRow(Row row) throws SQLException
	{
		return row.getString(0);
	}


	@Override
	protected void buildSql() throws SQLException
	{
		// Each step prepends the name of the class reached so far: with O under P under G, the
		// rows are '/P/O' at level 2, then '/O' at level 1.
		String sql  = "WITH " + this.getRecursiveKeyword() + " t(model_id, class_id, lvl, path) AS (" +
					"SELECT l.from_model_id, l.from_class_id, 1, '/'" + getConcatOperator() + "c.object_name"+
					"\tFROM mir_meta_association l" +
					"\t\tINNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)" +
					"\tWHERE l.to_model_id=? AND l.to_class_id=? AND l.is_aggregation=1 " +
					"UNION ALL " +
					"SELECT l.from_model_id, l.from_class_id, t.lvl+1, '/'" + getConcatOperator() + "c.object_name" + getConcatOperator() + "t.path"+
					"\tFROM mir_meta_association l" +
					"\t\tINNER JOIN mir_meta_class c ON (c.model_id=l.to_model_id AND c.class_id=l.to_class_id)" +
					"\t\tINNER JOIN t ON (l.to_model_id=t.model_id AND l.to_class_id=t.class_id AND l.is_aggregation=1)" +
					")" +
					"SELECT t.path FROM t ORDER BY t.lvl DESC";
		
		setInt(objId.getModelId());
		setInt(objId.getObjectId());

		setSql(sql);
	}
}
