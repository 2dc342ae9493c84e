/*
 * Lists the semantic links of a mapping whose source or destination hash matches one of the given
 * objects. For each link it returns the source and destination identifiers, with the matched
 * entity attached to the side that was searched. The object ids go into a derived table built by
 * objIdTable, which is joined to entity and object_hash to get each object's hash, name and types.
 * processRow fills two lists and returns null, so results come from getSources and
 * getDestinations, whose entries at the same index belong to one row.
 */
package MITI.server.services.mapping.impl.statement.semantic;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.MappingEntity;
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

public class ListSemanticLinks extends Query<SemanticObjectIdentifier[]> {

	private int mappingId;
	private ObjectIdentifier contentId;
	private ObjectIdentifier[] ids;
	private boolean isSource;
	
	List<SemanticObjectIdentifier> sources = new LinkedList<SemanticObjectIdentifier>();
	List<SemanticObjectIdentifier> destinations = new LinkedList<SemanticObjectIdentifier>();
	
	public ListSemanticLinks(int mappingId, ObjectIdentifier contentId, ObjectIdentifier[] ids, boolean isSource) {
		this.mappingId = mappingId;
		this.contentId = contentId;
		this.ids = ids;
		this.isSource = isSource;
	}

	@Override
	protected void buildSql() throws SQLException {
		StringBuilder builder = new StringBuilder();
		
		// s picks the column prefix: isSource true matches on src_object_hash_id and
		// src_content_id, and false matches on the dst columns.
		String s = isSource ? "src" : "dst";
		
		builder.append("SELECT "
				+ "\tl.src_content_id, l.src_object_hash_id, l.src_object_path, "
				+ "\tl.dst_content_id, l.dst_object_hash_id, l.dst_object_path, "
				+ "\tj.model_id, j.object_id, j.system_type, j.entity_type, j.object_name ");
		builder.append(" FROM semantic_link l "
						+ "  INNER JOIN (      SELECT e.model_id, e.object_id, e.system_type, e.entity_type, e.object_name, n.hash_id hash_id"
						+ "      FROM " + objIdTable("c", ids)
						+ "      INNER JOIN entity e ON e.model_id = c.model_id AND e.object_id = c.object_id"
						+ "      INNER JOIN object_hash n ON n.model_id = c.model_id AND n.object_id = c.object_id" 
						+ "   ) j "
						+ "      ON l." + s + "_object_hash_id = j.hash_id");
		
		if (contentId != null) {
			// The content filter is part of the join condition, and its id is written into the SQL
			// text rather than bound. A null contentId keeps links from every content.
			builder.append(" AND l." + s + "_content_id = " + contentId.getObjectId());
		}
		builder.append(" WHERE l.model_id=");
		
		builder.append("?");
		
		// mappingId is the only bound parameter, for the single placeholder in WHERE.
		setInt(mappingId);
		
		setSql(builder.toString());
	}

	@Override
	protected RowDef getRowDefinition() {
		return new RowDef(
				ColumnDef.INT, ColumnDef.BYTES, ColumnDef.STRING, 
				ColumnDef.INT, ColumnDef.BYTES, ColumnDef.STRING,
				ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING);
	}

	@Override
	protected SemanticObjectIdentifier[] processRow(Row row) throws SQLException {
		Entity entity = new Entity();
		// Columns 6 to 10 describe the matched object from the j join. EntityType receives
		// entity_type (column 9) before system_type (column 8).
		entity.setId(new ObjectIdentifier(row.getInt(6), row.getInt(7)));
		entity.setEntityType(new EntityType(row.getInt(9), row.getInt(8)));
		entity.setName(row.getString(10));
		
		ObjectIdentifier sourceIdentifier = new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(0));
		
		// Only the searched side gets a MappingEntity. With isSource true, the source entry
		// carries it and the destination entry gets null, and the reverse when false.
		sources.add(new SemanticObjectIdentifier(sourceIdentifier, new SemanticHashId(HashId.HashType.NATIVE_ID, row.getBytes(1), row.getString(2)), isSource ? MappingEntity.create(entity) : null));
		
		ObjectIdentifier destinationIdentifier = new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(3));
		
		destinations.add(new SemanticObjectIdentifier(destinationIdentifier, 
				new SemanticHashId(HashId.HashType.NATIVE_ID, row.getBytes(4), row.getString(5)), !isSource ? MappingEntity.create(entity) : null));
		
		return null;
	}

	public SemanticObjectIdentifier[] getSources() {
		return sources.toArray(new SemanticObjectIdentifier[sources.size()]);
	}

	public SemanticObjectIdentifier[] getDestinations() {
		return destinations.toArray(new SemanticObjectIdentifier[destinations.size()]);
	}

}
