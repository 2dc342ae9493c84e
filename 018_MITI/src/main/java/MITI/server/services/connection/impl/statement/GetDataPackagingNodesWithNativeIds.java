package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query that retrieves data packaging nodes that have native IDs.
 */
public class GetDataPackagingNodesWithNativeIds extends Query<DataPackagingNode>{
	/** The model id to search in */
	private int modelId;

	/**
	 * Constructor
	 * 
	 * @param modelId the model id to search in
	 */
	public GetDataPackagingNodesWithNativeIds(int modelId){
		this.modelId = modelId;
	}

	/** The row definition: INT, INT, INT, STRING, STRING */ 
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING});

	/**
	 * Get the row definition: INT, INT, INT, STRING, STRING
	 * 
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	protected RowDef getRowDefinition(){
		return ROW;
	}

	/**
	 * Process the data row.
	 * 
	 * @param row the data row of type: INT, INT, INT, STRING, STRING
	 * @return a node containing the row's info
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	protected DataPackagingNode processRow(Row row) throws SQLException{
		DataPackagingNode node = new DataPackagingNode();		
		node.setObjectId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		node.setType((short)row.getInt(2));
		// The query reads the attribute table and returns no link column, so every node is given
		// link type 7.
		node.setLinkType(7);
		node.setName(row.getString(3));
		// Column 4 is the value of the system type 4 attribute.
		node.setNativedId(row.getString(4));
		return node;
	}

	/**
	 * @return The fetched data packaging nodes.
	 */
    public DataPackagingNode[] getResults() {
    	return results.toArray(new DataPackagingNode[results.size()]);
    }

	/**
	 * Building PreparedStatement by building the SQL statement that retrieves data packaging nodes with native IDs for the given model.
	 * 
	 * @see MITI.util.database.Query#buildSql()
	 */
	protected void buildSql() throws SQLException{
		// Produces one row per system type 4 attribute in the model. An object with several such
		// attributes yields several nodes, and an object with none yields no node.
		String sql = "SELECT a.MODEL_ID, a.OBJECT_ID, e.SYSTEM_TYPE, e.OBJECT_NAME, a.VAL FROM ATTRIBUTE a INNER JOIN ENTITY e ON a.MODEL_ID=e.MODEL_ID AND a.OBJECT_ID=e.OBJECT_ID WHERE a.SYSTEM_TYPE=4 AND a.MODEL_ID=?";
		setSql(sql);
		setInt(modelId);
	}
}
