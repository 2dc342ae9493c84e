/*
 * Reads the semantic links of a mapping and splits each row into a source and a destination
 * identifier. It reads either all links, or only those whose source or destination content id
 * equals a given value. processRow fills the two lists in step, so index i of getSources and
 * getDestinations describes the same link.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.editor.impl.SemanticHashId;
import MITI.server.services.mapping.editor.impl.SemanticObjectIdentifier;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class GetSemanticLinks extends Query<Object> {

	private int mappingId;
	private int contentId;
	private boolean isSource;
	/**
	 * full is set only by the two-argument constructor. It drops the content filter, so the 0
	 * passed there as contentId is never bound.
	 */
	private boolean full;
	
	List<SemanticObjectIdentifier> sources = new LinkedList<SemanticObjectIdentifier>();
	List<SemanticObjectIdentifier> destinations = new LinkedList<SemanticObjectIdentifier>();
	
	public GetSemanticLinks(int mappingId, int contentId, boolean isSource) {
		this.mappingId = mappingId;
		this.contentId = contentId;
		this.isSource = isSource;
		full = false;
	}
	
	public GetSemanticLinks(int mappingId, boolean isSource) {
		this(mappingId, 0, isSource);
		full = true;
	}

	@Override
	protected void buildSql() throws SQLException {
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT "
					+ "\tl.src_content_id, l.src_object_hash_id, l.src_object_path, "
					+ "\tl.dst_content_id, l.dst_object_hash_id, l.dst_object_path "
					+ " FROM semantic_link l"
					+ " WHERE dst_object_hash_id IS NOT NULL AND l.model_id=");
		builder.append("?");
		
		// Each setInt matches the "?" appended just before it, so mappingId is bound first and
		// contentId second.
		setInt(mappingId);
		if (!full) {
			// isSource only chooses which content column is filtered. Both sides of every matching
			// row are still returned.
			builder.append(isSource ? " AND src_content_id = " : " AND dst_content_id = ");
			builder.append("?");
			setInt(contentId);
		}	
		setSql(builder.toString());
	}

	@Override
	protected RowDef getRowDefinition() {
		return new RowDef(
				ColumnDef.INT, ColumnDef.BYTES, ColumnDef.STRING, 
				ColumnDef.INT, ColumnDef.BYTES, ColumnDef.STRING);
	}

	@Override
	protected Object processRow(Row row) throws SQLException {
		// Content ids are placed in the Repository.ROOT model. The third argument stays null
		// because this query reads no entity data.
		sources.add(new SemanticObjectIdentifier(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(0)),
						new SemanticHashId(HashId.HashType.NATIVE_ID, row.getBytes(1), row.getString(2)), null));
		destinations.add(new SemanticObjectIdentifier(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(3)),
				new SemanticHashId(HashId.HashType.NATIVE_ID, row.getBytes(4), row.getString(5)), null));
		return null;
	}

	public SemanticObjectIdentifier[] getSources() {
		return sources.toArray(new SemanticObjectIdentifier[sources.size()]);
	}

	public SemanticObjectIdentifier[] getDestinations() {
		return destinations.toArray(new SemanticObjectIdentifier[destinations.size()]);
	}
}
