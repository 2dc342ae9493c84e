package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Insert;

import java.sql.SQLException;

/**
 * PreparedStatement that performs inserting lineage link
 */
public class CreateLineageLink extends Insert{
	/** Object id of map 	*/
	private ObjectIdentifier mapId;
	/** Source (client) object id */
	private ObjectIdentifier srcId;
	/** Destination (supplier) object id */
	private ObjectIdentifier dstId;
	/** Lineage link type */
	private byte linkType;

	public CreateLineageLink(ObjectIdentifier mapId, ObjectIdentifier srcId, ObjectIdentifier dstId, byte linkType){
		super(true);
		this.mapId = mapId;
		this.srcId = srcId;
		this.dstId = dstId;
		this.linkType = linkType;
	}

	/**
	 * Build the insert statement into mir_lineage_link table.
	 * 
	 * @see MITI.util.database.Insert#buildSql()
	 */
	@Override
	protected void buildSql() throws SQLException{
		String sql = "INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type) VALUES (?,?,?,?,?,?,?)";
		// Values bind in placeholder order: source pair, destination pair, map pair, then link
		// type. Reordering these calls would write ids into the wrong columns. All three ids must
		// be non-null.
		setInt(srcId.getModelId());
		setInt(srcId.getObjectId());
		setInt(dstId.getModelId());
		setInt(dstId.getObjectId());
		setInt(mapId.getModelId());
		setInt(mapId.getObjectId());
		// The byte widens to int, so a negative link type is stored as the same negative number.
		setInt(linkType);	
		setSql(sql);
	}
}
