/*
 * Finds the aggregation parents of a set of objects with a recursive query and collects them in a
 * map from child identifier to parent identifier. The query seeds each input object as its own
 * parent, then climbs mir_meta_association links marked as aggregations, so each step's parent
 * becomes the next step's object. buildSql writes the SQL, processRow fills the shared map, and
 * getResults returns it.
 */
package MITI.server.services.authorization.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.TreeMap;

public class GetParents extends Query<Void>
{
	private ObjectIdentifier[] objIds=null;
	private TreeMap<ObjectIdentifier,ObjectIdentifier> parents=new TreeMap<ObjectIdentifier,ObjectIdentifier>();
	
	public GetParents(ObjectIdentifier[] objIds)
	{
		this.objIds = objIds;
	}

	public TreeMap<ObjectIdentifier,ObjectIdentifier> getResults()
	{
		return parents;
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
		int modelId = row.getInt(0);
		int parentId = row.getInt(1);
		int objectId = row.getInt(2);
		// Child and parent are both built with the row's single model id.
		ObjectIdentifier oid = new ObjectIdentifier(modelId,objectId);
		ObjectIdentifier pid = new ObjectIdentifier(modelId,parentId);
		// The map is keyed by child, so a child reached through more than one aggregation link
		// keeps only the parent from the last row read.
		parents.put(oid, pid);
		return null;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		// Seed rows have parent_id equal to object_id and are removed by the final WHERE. An input
		// object with no aggregation parent therefore adds no entry.
		setSql("WITH " + getRecursiveKeyword()
				+ " o(model_id, parent_id, object_id) AS "
				+ "("
				+ "	SELECT c.model_id, c.object_id, c.object_id FROM " + objIdTable("c",objIds)
				+ " UNION ALL "
				+ "	SELECT l.from_model_id, l.from_class_id, l.to_class_id"
				+ "		FROM o"
				+ "			INNER JOIN mir_meta_association l ON (l.to_model_id=o.model_id AND l.to_class_id=o.parent_id AND l.is_aggregation=1)"
				+ ")"
				+ "SELECT o.model_id, o.parent_id, o.object_id FROM o WHERE o.object_id!=o.parent_id"
				);
	}
}
