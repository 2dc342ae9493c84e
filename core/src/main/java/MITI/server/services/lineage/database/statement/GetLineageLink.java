/*
 * Reads the lineage links of one object from mir_lineage_link and turns each row into an
 * EditableLineageLink. buildSql binds that object's ids to the query, processRow maps each row by
 * column position, and getResults returns the collected links in source-then-destination id order.
 */
package MITI.server.services.lineage.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.lineage.common.EditableLineageLink;
import MITI.server.services.lineage.common.EditableLineageNode;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * The lineage links an object (a map, an operation) makes, each from its source to its
 * destination.
 */
public class GetLineageLink extends Query<EditableLineageLink> {

	/**
	 * The object whose links are queried; every returned link carries this same id.
	 */
	private ObjectIdentifier linkId;

	public GetLineageLink(ObjectIdentifier linkId) {
		this.linkId = linkId;
	}

	public EditableLineageLink[] getResults() {
		return results.toArray(new EditableLineageLink[results.size()]);
	}

	/**
	 * Five int columns in SELECT order: source model and object, destination model and object,
	 * mapping type.
	 */
	private static final RowDef ROW = new RowDef(ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT);

	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected EditableLineageLink processRow(Row row) throws SQLException {
		EditableLineageLink link = new EditableLineageLink(linkId);
		// Column 4 is mapping_type; the byte cast wraps values outside -128..127.
		link.setType((byte) row.getInt(4));
		link.setSourceNode(new EditableLineageNode(new ObjectIdentifier(row.getInt(0), row.getInt(1))));
		link.setDestinationNode(new EditableLineageNode(new ObjectIdentifier(row.getInt(2), row.getInt(3))));
		return link;
	}

	@Override
	protected void buildSql() throws SQLException {
		setSql("SELECT from_model_id, from_object_id, to_model_id, to_object_id, mapping_type FROM mir_lineage_link WHERE model_id=? AND object_id=?"
				+ " ORDER BY from_model_id, from_object_id, to_model_id, to_object_id");
		// Model id fills the first placeholder and object id the second, matching the WHERE clause
		// order.
		setInt(linkId.getModelId());
		setInt(linkId.getObjectId());
	}
}
