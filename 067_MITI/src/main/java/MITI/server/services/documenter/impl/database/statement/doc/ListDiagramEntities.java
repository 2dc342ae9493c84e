/*
 * Loads the requested objects as DocumenterEntity values, keeping only entities of system type 1.
 * objIdTable turns the ids into a derived table that is joined to entity. processRow takes the
 * name from object_name and the description from the system_type 7 attribute, which is NULL when
 * that attribute is absent.
 */
package MITI.server.services.documenter.impl.database.statement.doc;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Returns list of diagram entities.
 */
public class ListDiagramEntities extends Query<DocumenterEntity> {
	
	private ObjectIdentifier[] objIds;
	
	public ListDiagramEntities(ObjectIdentifier[] objIds) {
		this.objIds = objIds;
	}
	
	/**
	 * Copies the results into a new array sized to the list, so an empty query yields a
	 * zero-length array rather than null.
	 */
	public DocumenterEntity[] getResults() {
		return this.results.toArray(new DocumenterEntity[this.results.size()]);
	}

	private static RowDef ROW = new RowDef(new ColumnDef[]{ColumnDef.INT, ColumnDef.INT, ColumnDef.INT, ColumnDef.STRING, ColumnDef.STRING});	
			
	@Override
	protected RowDef getRowDefinition() {
		return ROW;
	}

	@Override
	protected DocumenterEntity processRow(Row row) throws SQLException {
		DocumenterEntity de = new DocumenterEntity(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
		de.setName(row.getString(3));
		de.setDescription(row.getString(4));
		return de;
	}

	@Override
	protected void buildSql() throws SQLException {
		StringBuilder sb = new StringBuilder();
		// Ids with no entity row, or whose entity has another system type, are dropped by the
		// inner join and the WHERE clause. The returned array can therefore be shorter than
		// objIds.
		sb.append("SELECT e.model_id, e.object_id, e.entity_type, e.object_name,")
			.append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=7)")
			.append("\tFROM ").append(objIdTable("o", objIds))
			.append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")
			.append("\tWHERE e.system_type=").append(1);
			
		setSql(sb.toString());
	}

}
