package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query that retrieves an item inclusive elements: cubes -> dimensions, dimensions -> hierarchies and hierarchies -> levels.
 */
public class GetMicroStrategyAndBWDataPackagingNodes extends Query<DataPackagingNode>{
	/** Parent data packaging node id */
	private ObjectIdentifier parentObjectId = null;
	/** Types of children to fetch */
	private int[] entityTypes = null;
	/** System type of children to fetch */
	private int[] systemTypes = null;
	/** If <code>true</code> fetch also external ID's where available */
	private boolean includeExternalId;
	/** If <code>true</code> fetch also physical names, where available */
	private boolean includePhysicalName;
	
	/**
	 * Constructor
	 * 
	 * @param parentObjectId parent datapackaging node item id
	 * @param entityTypes type of children to fetch
	 * @param systemTypes system type of children to fetch
	 * @param includePhysicalName if <code>true</code> fetch also physical names, where available
	 * @param includeExternalId if <code>true</code> fetch also external ID's where available
	 */
	public GetMicroStrategyAndBWDataPackagingNodes(ObjectIdentifier parentObjectId, int[] entityTypes, int[] systemTypes, boolean includePhysicalName, boolean includeExternalId){
		// A null type array means no filter on that column. The two flags only decide whether the
		// optional columns are fetched.
		this.parentObjectId = parentObjectId;
		this.entityTypes = entityTypes;
		this.systemTypes = systemTypes;
		this.includePhysicalName = includePhysicalName;
		this.includeExternalId = includeExternalId;
	}

	/** The row definition: INT, INT, INT, INT, STRING, STRING, STRING */ 
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING});

	/**
	 * Get the row definition: INT, INT, INT, INT, STRING, STRING, STRING
	 * 
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	protected RowDef getRowDefinition(){
		return ROW;
	}

	/**
	 * Process the data row.
	 * 
	 * @param row the data row of type: INT, INT, INT, INT, STRING, STRING, STRING
	 * @return a node containing the row's info
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	protected DataPackagingNode processRow(Row row) throws SQLException{
		DataPackagingNode node = new DataPackagingNode();		
		node.setObjectId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		node.setType((short)row.getInt(2));
		node.setFlags(row.getInt(3));
		// The name is always object_name here. The system type 2 attribute goes to the physical
		// name instead of replacing the name.
		node.setName(row.getString(4));
		// Columns 5 and 6 hold SQL null when the matching include flag is off.
		node.setPhysicalName(row.getString(5));
		node.setNativedId(row.getString(6));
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
		// Disabled optional columns are replaced by null literals, so the row always has seven
		// columns and the indexes used in processRow stay fixed. Only children linked with link
		// type 7 are read.
		String sql = " SELECT e.model_id, e.object_id, e.system_type, p.flags, e.object_name,"
				+ (includePhysicalName ? "	(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=2)," : "null,")
				+ (includeExternalId ? "	(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=6)" : "null")
				+"	FROM data_packaging p"
				+"		INNER JOIN entity e ON (e.model_id=p.model_id AND e.object_id=p.dst_object_id)"
				+"	WHERE p.model_id=? AND p.src_object_id=? AND p.link_type="+7;

		setInt(parentObjectId.getModelId());
		setInt(parentObjectId.getObjectId());

		// When both arrays are given, a child must match one of the entity types and also one of
		// the system types.
		if (entityTypes != null){
			sql += " AND " + inList("e.entity_type", entityTypes);
		}
		if (systemTypes != null){
			sql += " AND " + inList("e.system_type", systemTypes);
		}
		
		setSql(sql);
	}
}
