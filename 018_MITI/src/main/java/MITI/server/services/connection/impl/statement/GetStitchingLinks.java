/*
 * Fetches the lineage links recorded under one stitching that touch any of the given objects, and
 * turns each row into a LineageLink that carries the stitching id. buildSql writes the query and
 * its four parameters, getRowDefinition declares five integer columns, and processRow maps each
 * row to a link.
 */
package MITI.server.services.connection.impl.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.connection.internal.LineageLink;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class GetStitchingLinks extends Query<LineageLink> {
	private ObjectIdentifier stitchingId;
	private ObjectIdentifier[] objIds;

	public GetStitchingLinks(ObjectIdentifier stitchingId, ObjectIdentifier[] objIds) {
		this.stitchingId = stitchingId;
		this.objIds = objIds;
	}

	public Collection<LineageLink> getResults() {
		return results;
	}

	/**
	 * The five integer columns match the selected columns in order: from model, from object, to
	 * model, to object and mapping type.
	 */
	private static RowDef ROW = new RowDef(new ColumnDef[] {
		ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.INT
	});	
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected LineageLink processRow(Row row) throws SQLException {
		ObjectIdentifier fromId=new ObjectIdentifier(row.getInt(0), row.getInt(1));
		ObjectIdentifier toId=new ObjectIdentifier(row.getInt(2), row.getInt(3));
		// The mapping type is narrowed to a byte.
		return new LineageLink(fromId, toId, stitchingId, (byte)row.getInt(4));
	}
	
	@Override
	protected void buildSql() throws SQLException {
		// The first branch matches objects on the from end and the second on the to end. UNION ALL
		// keeps duplicates, so a link with both ends in objIds is returned twice.
		String s="WITH o(model_id, object_id) AS "+objIdTable("", objIds)
				+"SELECT l.from_model_id, l.from_object_id, l.to_model_id, l.to_object_id, l.mapping_type"
				+"	FROM o"
				+"		INNER JOIN mir_lineage_link l ON (l.from_model_id=o.model_id AND l.from_object_id=o.object_id)"
				+"	WHERE l.model_id=? AND l.object_id=? AND l.mapping_type IN ("+5+","+6+","+1+") "
				+"UNION ALL"
				+" SELECT l.from_model_id, l.from_object_id, l.to_model_id, l.to_object_id, l.mapping_type"
				+"	FROM o"
				+"		INNER JOIN mir_lineage_link l ON (l.to_model_id=o.model_id AND l.to_object_id=o.object_id)"
				+"	WHERE l.model_id=? AND l.object_id=? AND l.mapping_type IN ("+5+","+6+","+1+")";
		
		// Each branch has its own pair of ? markers, so the stitching's model and object id are
		// set twice, in marker order.
		setInt(stitchingId.getModelId());
		setInt(stitchingId.getObjectId());
		setInt(stitchingId.getModelId());
		setInt(stitchingId.getObjectId());
		setSql(s);
	}
}
