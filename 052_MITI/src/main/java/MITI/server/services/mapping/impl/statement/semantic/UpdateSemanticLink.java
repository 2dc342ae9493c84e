/*
 * Rewrites the source and destination paths of one existing semantic link. The link is found by
 * mapping, content ids and hash ids, the same key CreateSemanticLink uses to skip duplicates.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.mapping.editor.impl.SemanticObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class UpdateSemanticLink extends Update {

	public static final String SQL = "UPDATE semantic_link SET src_object_path=?, dst_object_path=? WHERE model_id = ? "
			+ " AND src_content_id=? AND src_object_hash_id=? "
			+ " AND dst_content_id=? AND dst_object_hash_id=? ";
	
	private final SemanticObjectIdentifier srcId;
	private final SemanticObjectIdentifier dstId;
	private final int mapId;
	
	public UpdateSemanticLink(SemanticObjectIdentifier srcId, SemanticObjectIdentifier dstId, int mapId) {
		this.srcId = srcId;
		this.dstId = dstId;
		this.mapId = mapId;
	}

	@Override
	protected void buildSql() throws SQLException {
		setSql(SQL);
		// The two path values are bound first because their SET placeholders precede the five in
		// WHERE.
		setString(srcId.getId().getId());
		setString(dstId.getId().getId());
		setInt(mapId);
		setInt(srcId.getContentId().getObjectId());
		setBytes(srcId.getId().getHash());
		setInt(dstId.getContentId().getObjectId());
		setBytes(dstId.getId().getHash());
	}
}
