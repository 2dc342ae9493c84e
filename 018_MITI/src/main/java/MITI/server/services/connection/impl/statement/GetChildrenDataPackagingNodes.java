package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.DataPackagingNode;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * A query that retrieves a chain of children data packaging nodes.
 */
public class GetChildrenDataPackagingNodes extends Query<DataPackagingNode>{
	/** Parent data packaging node id */
	private ObjectIdentifier parentObjectId = null;
	/** Type of link to query */
	private int[] linkTypes = null;
	/** The rule to use to distinguish data package elements fit for specific type mapping */
	private short matchingRule;

	/**
	 * Constructor
	 * 
	 * @param parentObjectId parent datapackaging node item id
	 * @param linkTypes types of link to query
	 * @param matchingRule the matching rule to use when resolving node name
	 */
	public GetChildrenDataPackagingNodes(ObjectIdentifier parentObjectId, int[] linkTypes, short matchingRule){
		this.parentObjectId = parentObjectId;
		this.linkTypes = linkTypes;
		this.matchingRule = matchingRule;
	}


	/** The row definition: INT, INT, INT, INT, INT, STRING, STRING, STRING, STRING, STRING, INT, INT */ 
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.STRING, ColumnDef.INT, ColumnDef.INT});

	/**
	 * Get the row definition: INT, INT, INT, INT, INT, STRING, STRING, STRING, STRING, STRING, INT, INT
	 * 
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	protected RowDef getRowDefinition(){
		return ROW;
	}

	/**
	 * Process the data row.
	 * 
	 * @param row the data row of type: INT, INT, INT, INT, INT, STRING, STRING, STRING, STRING, STRING, INT, INT
	 * @return a node containing the row's info
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	protected DataPackagingNode processRow(Row row) throws SQLException{
		DataPackagingNode node = new DataPackagingNode();		
		node.setObjectId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		node.setType((short)row.getInt(2));
		node.setLinkType(row.getInt(3));
		node.setFlags(row.getInt(4));
	      
		// A non-empty system type 2 attribute replaces the entity's object name.
		String altName  = row.getString(6);
		node.setName( (altName!=null && !altName.isEmpty()) ? altName : row.getString(5) );
		
		// Column 7 is only queried under rules 1, 2 and 14, column 8 under 2 and 14, and column 9
		// under 12. Empty text leaves the value unset, and non-numeric text throws
		// NumberFormatException.
		String positionText = row.getString(7);
		if(!positionText.isEmpty()) {
			node.setPosition(Integer.parseInt(positionText));
		}
		
		String lengthText = row.getString(8);
		if(!lengthText.isEmpty()) {
			node.setLength(Integer.parseInt(lengthText));
		}
		
		// Generated is tri-state. Only the exact lowercase strings true and false set it, and
		// anything else leaves it null.
		String generatedText = row.getString(9);
		if("true".equals(generatedText)) {
			node.setGenerated(true);
		}
		else if("false".equals(generatedText)) {
			node.setGenerated(false);
		}
		else {
			node.setGenerated(null);
		}
    	// Both columns are the literal 0 unless the matching rule is 3 or 4, so every other rule
    	// reports false for both flags.
    	node.setReferenced(row.getInt(10) == 1);
    	node.setDefault(row.getInt(11) == 1);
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
		// Each matching rule turns on some of the optional columns. When a column is off, a NULL
		// or 0 literal takes its place, so every row keeps twelve columns and the indexes used in
		// processRow stay fixed.
		final boolean isCube = (matchingRule == 2) || (matchingRule == 14); 
		final boolean allSystemTypes = (matchingRule == 2) || (matchingRule == 1) || (matchingRule == 14); 
		final boolean usePhysical = (matchingRule == 12); 
		final boolean foreignOrPrimaryKey =  (matchingRule == 3) || (matchingRule == 4); 

		String sql = " SELECT e.model_id, e.object_id, e.system_type, p.link_type, p.flags, e.object_name, "
				+"	(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=2),"
				+ (allSystemTypes ? "	(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=5)," : "NULL,")
				+ (isCube ? "	(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=12)," : "NULL,")
				+ (usePhysical ? "   (SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=102000021)," : "NULL,")
				+ (foreignOrPrimaryKey ? "   (CASE WHEN EXISTS (SELECT * FROM data_packaging c WHERE c.model_id=p.model_id AND c.dst_object_id=p.dst_object_id AND c.link_type=20) THEN 1 ELSE 0 END)," : "0,")
				+ (foreignOrPrimaryKey ? "   (CASE WHEN EXISTS (SELECT * FROM data_packaging c WHERE c.model_id=p.model_id AND c.src_object_id=p.src_object_id AND c.dst_object_id=p.dst_object_id AND c.link_type=22) THEN 1 ELSE 0 END)" : "0")
				+"	FROM data_packaging p"
				+"		INNER JOIN entity e ON (e.model_id=p.model_id AND e.object_id=p.dst_object_id)"
				+"	WHERE p.model_id=? AND p.src_object_id=?";

		// Bound before the optional filters, matching the order of the two placeholders in the
		// WHERE clause.
		setInt(parentObjectId.getModelId());
		setInt(parentObjectId.getObjectId());

		// A null array applies no link type filter.
		if (linkTypes != null){
			sql += " AND " + inList("p.link_type", linkTypes);
		}
		
		// For object id 1, children are limited to system types 1, 5, 6 and 10.
		if(parentObjectId.getObjectId() == 1) {
			sql += " AND e.system_type IN (1,5, 6,10)";
		}
		setSql(sql);
	}
}
