package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query that retrieves children data packaging nodes by link type
 */
public class GetLinkedDataPackagingNodes extends Query<DataPackagingNode>{
	/** Parent data packaging node id */
	private ObjectIdentifier parentObjectId = null;
	/** Type of link to query */
	private int linkType;

	/**
	 * Constructor
	 * 
	 * @param parentObjectId parent datapackaging node item id
	 * @param linkType type of link to query
	 */
	public GetLinkedDataPackagingNodes(ObjectIdentifier parentObjectId, int linkType){
		this.parentObjectId = parentObjectId;
		this.linkType = linkType;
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
		// A non-empty system type 2 attribute replaces the object name. Link type, flags and the
		// other node fields are left unset.
		String name =  row.getString(4);
		node.setName((name!=null && !name.isEmpty()) ? name : row.getString(3));
		return node;
	}

	/**
	 * @return The fetched data packaging nodes.
	 */
    public DataPackagingNode[] getResults() {
    	return results.toArray(new DataPackagingNode[results.size()]);
    }
    
    

	/**
	 * Building PreparedStatement by building the SQL statement that retrieves data packaging nodes for the given view.
	 * 
	 * @see MITI.util.database.Query#buildSql()
	 */
	protected void buildSql() throws SQLException{
		// linkType is appended as an int literal rather than a placeholder, so only the two ids
		// below are bound.
		String sql = " SELECT e.model_id, e.object_id, e.system_type, e.object_name,"
				+"	(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=2)"
				+"	FROM data_packaging p"
				+"		INNER JOIN entity e ON (e.model_id=p.model_id AND e.object_id=p.dst_object_id)"
				+"	WHERE p.model_id=? AND p.src_object_id=? AND p.link_type="+linkType;

		// Bind order follows the WHERE clause: model id first, then the parent's object id.
		setInt(parentObjectId.getModelId());
		setInt(parentObjectId.getObjectId());

		setSql(sql);
	}
}
