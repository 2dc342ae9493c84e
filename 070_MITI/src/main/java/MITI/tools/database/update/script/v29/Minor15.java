/*
 * Copies system-type-14 attributes from the per-model attribute table into content_attribute,
 * keying each value by a content type and its object hash instead of by model and object id.
 * update() first gathers (model id, content type) pairs, then calls updateModel for each one while
 * logging progress. The run reports itself as long-running.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.Pair;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Minor15
		extends UpdateScript
{
	@Override
	protected boolean isLongRunning()
	{
		return true;
	}

	@Override
	protected void update()
			throws SQLException
	{
		final List<Pair> list = new ArrayList<>();

		// The query keeps only models of types 101–105 and 107 that have at least one system_type
		// 14 attribute. A model aggregated by several classes produces one pair per class, so it
		// is copied once per content type.
		final String sql = 
		    "SELECT m.model_id, l.from_class_id"
		    + "\tFROM model_info m"
			   + "\t\tINNER JOIN mir_meta_association l ON (l.to_model_id=-1 AND l.to_class_id=m.model_id AND l.is_aggregation=1)"
			+ "\tWHERE model_type IN (101,102,103,104,105,107) AND EXISTS (SELECT * FROM attribute a WHERE a.model_id=m.model_id AND a.system_type=14)";

		DBUTL.MSG_EXECUTING_SQL.log( sql );
		final Statement statement = getConnection().createStatement();
		final ResultSet resultSet = statement.executeQuery( sql );

		while( resultSet.next() )
			list.add( new Pair( Integer.valueOf( resultSet.getInt( 1 ) ), Integer.valueOf( resultSet.getInt( 2 ) ) ) );

		DbUtil.close( resultSet );
		DbUtil.close( statement );

		// The counter starts at 1, so progress reads like 1 of 5 through 5 of 5.
		int i = 1;
		for( Pair pair : list )
		{
			logModelProgress( i++, list.size() );

			// obj1 holds the model id and obj2 the content type; both are boxed Integers that
			// unbox into updateModel's int parameters.
			updateModel( (Integer) pair.obj1, (Integer) pair.obj2 );
		}
	}

	private void updateModel( int modelId, int contentType )
			throws SQLException
	{
		// For each object, only the hash with the highest hash_type is used. The NOT EXISTS check
		// skips rows already in content_attribute, so two models that share a content type and
		// contain the same hashed attribute insert it only once.
		executeStatement(
			"INSERT INTO content_attribute(content_id, hash_id, system_type, attribute_type, val)"
			+ "\tSELECT " + String.valueOf( contentType ) + ", h.hash_id, a.system_type, a.attribute_type, a.val"
			+ "\tFROM attribute a"
				+ "\t\tINNER JOIN object_id_hash h ON (h.model_id=a.model_id AND h.object_id=a.object_id)"
			+ "\tWHERE a.model_id=" + String.valueOf( modelId ) + " AND a.system_type=" + 14
				+ "\t\tAND h.hash_type=(SELECT MAX(t.hash_type) FROM object_id_hash t WHERE t.model_id=a.model_id AND t.object_id=a.object_id GROUP BY t.model_id, t.object_id)"
				+ "\t\tAND NOT EXISTS (SELECT * FROM content_attribute c WHERE c.content_id=" + String.valueOf( contentType ) + " AND c.hash_id=h.hash_id AND system_type=a.system_type AND c.attribute_type=a.attribute_type)" );
	}
}
