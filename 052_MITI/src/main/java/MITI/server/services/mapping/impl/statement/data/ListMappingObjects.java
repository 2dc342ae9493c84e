/*
 * Lists the objects a mapping points to, using relationship rows whose source is the mapping. It
 * fills two parallel lists instead of the base class results. processRow returns null, so callers
 * read getIds and getQueryIds after the query has run.
 */
package MITI.server.services.mapping.impl.statement.data;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.mapping.query.QueryId;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ListMappingObjects extends Query<ObjectIdentifier> {

	private static final RowDef ROW = new RowDef(
			new ColumnDef[] {
					ColumnDef.INT("modelId"),
					ColumnDef.INT("objectId"),
					ColumnDef.INT("conId"),
					ColumnDef.STRING("name"),
					ColumnDef.STRING("hashId")
			});
	
	/**
	 * ids and queryIds each grow by one entry per result row, in the same order, so index i in
	 * both lists refers to the same row.
	 */
	List<ObjectIdentifier> ids = new ArrayList<ObjectIdentifier>();
	
	List<QueryId> queryIds = new ArrayList<QueryId>();
	
	private ObjectIdentifier mappingId;

	public ListMappingObjects(ObjectIdentifier mappingId) {
		this.mappingId = mappingId;
	}
	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected ObjectIdentifier processRow(Row row) throws SQLException {
		// Column 0, the destination model id, is reused for both identifiers. Column 1 is the
		// object, and column 2 is the source object of the system_type 0 relationship that points
		// at it.
		ids.add(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		
		//hashId, id, description
		queryIds.add(new QueryId(
				HashId.deserialize(row.getString(4)),
				new ObjectIdentifier(row.getInt(0), row.getInt(2)),
				row.getString(3)));
		
		return null;
	}

	protected void buildSql() throws SQLException {
		// Both extra joins are LEFT joins, so an object with several matching relationships or
		// system_type 6 attributes yields several rows and appears more than once in both lists.
		setSql("SELECT r.dst_model_id, r.dst_object_id, "
				+ "c.src_object_id, e.object_name, a.val "
				+ "FROM relationship r "
				+ " INNER JOIN entity e ON r.dst_model_id = e.model_id AND r.dst_object_id = e.object_id "
				+ " LEFT JOIN relationship c ON c.dst_model_id = r.dst_model_id AND c.dst_object_id = r.dst_object_id AND c.system_type = 0"
				+ " LEFT JOIN attribute a ON a.model_id = r.dst_model_id AND a.object_id = r.dst_object_id AND a.system_type = 6"
				+ " WHERE r.src_model_id = ? AND r.src_object_id = ?");
		// Binds the two WHERE placeholders in order: model id, then object id.
		setInt(mappingId.getModelId());
		setInt(mappingId.getObjectId());
	}

	public List<ObjectIdentifier> getIds() {
		return ids;
	}
	
	public List<QueryId> getQueryIds() {
		return queryIds;
	}
}
