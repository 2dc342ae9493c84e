package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.LineageLink;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

/**
 * A query that retrieves map lineage links between data elements.
 */
public class GetLineageLinks extends Query<LineageLink>{

	/** Object id of map */
	private ObjectIdentifier mapId;
	
	/**
	 * Constructor
	 * 
	 * @param mapId object id of the map
	 */
	public GetLineageLinks(ObjectIdentifier mapId){
		this.mapId = mapId;
	}

	/**
	 * @return The fetched mapping lineage links.
	 */
    public Collection<LineageLink> getResults() {
    	// Returns the results collection itself rather than an array copy, so changes made by the
    	// caller affect this query's results.
    	return results;
    }

	/** The row definition: INT, INT, INT, INT, INT */ 
	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT});

	/**
	 * Get the row definition: INT, INT, INT, INT, INT
	 * 
	 * @see MITI.util.database.Query#getRowDefinition()
	 */
	protected RowDef getRowDefinition(){
		return ROW;
	}

	/**
	 * Process the data row.
	 * 
	 * @param row the data row of type: INT, INT, INT, INT, INT
	 * @return the lineage link
	 * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
	 */
	protected LineageLink processRow(Row row) throws SQLException{
		ObjectIdentifier srcEleId = new ObjectIdentifier(row.getInt(0), row.getInt(1));
		ObjectIdentifier dstEleId = new ObjectIdentifier(row.getInt(2), row.getInt(3));
		// The map id comes from the constructor, not the row. The byte cast keeps only the low
		// eight bits of mapping_type.
		return new LineageLink(srcEleId, dstEleId, mapId, (byte)row.getInt(4));
	}

	/**
	 * Building PreparedStatement by building the SQL statement that retrieves mapping lineage links for the given map.
	 * 
	 * @see MITI.util.database.Query#buildSql()
	 */
	protected void buildSql() throws SQLException{
		// The from columns are the client side and the to columns the supplier side, as written by
		// CreateLineageLink.
		String sql = "SELECT l.from_model_id, l.from_object_id, l.to_model_id, l.to_object_id, l.mapping_type"
					+"	FROM mir_lineage_link l"
					+"	WHERE l.model_id=? AND l.object_id=?";
		setInt(mapId.getModelId());
		setInt(mapId.getObjectId());
		setSql(sql);
	}
}
