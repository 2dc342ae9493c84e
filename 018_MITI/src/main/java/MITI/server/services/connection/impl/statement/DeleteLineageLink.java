package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

/**
 * PreparedStatement that deletes lineage information
 */
public class DeleteLineageLink extends Update{
	/** Object id of map the link belongs to (optional) */
	private ObjectIdentifier mapId;
	/** Source (client) data element id (optional) */
	private ObjectIdentifier srcId;
	/** Destination (supplier) data element id (optional) */
	private ObjectIdentifier dstId;
	/** Lineage link type */
	private byte linkType;

	/**
	 * Constructor
	 * At least one of the ID parameters must be provided
	 * 
	 * @param mapId the object id of the map the lineage link belongs to
	 * @param srcId the client object id, may be <code>null</code>
	 * @param dstId the supplier object id, may be <code>null</code>
	 * @param linkType lineage link type
	 */
	public DeleteLineageLink(ObjectIdentifier mapId, ObjectIdentifier srcId, ObjectIdentifier dstId, byte linkType){
		this.mapId = mapId;
		this.srcId = srcId;
		this.dstId = dstId;
		this.linkType = linkType;
	}

	/* (non-Javadoc)
	 * @see MITI.util.database.Update#buildSql()
	 */
	@Override
	protected void buildSql() throws SQLException{
		// 1=1 lets every optional filter below begin with AND. If all three ids are null and
		// linkType is -1, no filter is added and every row in the table matches.
		String sql = "DELETE FROM mir_lineage_link WHERE 1=1";
		// Each block binds its values in the same order it appends its placeholders, so the blocks
		// must keep this sequence.
		if (srcId != null){ // delete from source 
			sql = sql + " AND from_model_id=? AND from_object_id=?";
			setInt(srcId.getModelId());
			setInt(srcId.getObjectId());
		}
		if (dstId != null){  // delete from destination 
			sql = sql + " AND to_model_id=? AND to_object_id=?";
			setInt(dstId.getModelId());
			setInt(dstId.getObjectId());
		}
		if (mapId != null){
			sql = sql + " AND model_id=? AND object_id=?";
			setInt(mapId.getModelId());
			setInt(mapId.getObjectId());
		}
		else if (dstId != null){
			sql = sql + " AND model_id=?";
			setInt(dstId.getModelId());
		}
		else if (srcId != null){
			sql = sql + " AND model_id=?";
			setInt(srcId.getModelId());
		}
		// -1 means any link type. Any other value also filters on mapping_type.
		if (linkType != -1){
			sql = sql + " AND mapping_type=?";
			setInt(linkType);	
		}
		setSql(sql);
	}
}
