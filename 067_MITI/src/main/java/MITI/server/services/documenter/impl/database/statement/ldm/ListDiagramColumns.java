/*
 * Lists the columns of one logical table as DocumenterColumn objects for a diagram. buildSql binds
 * the table's model and object ids and selects the entities reached through the table's
 * system-type-1 relationships that have system type 2. Several physical fields are filled with
 * constant SQL values. processRow maps each row by position, so the constants reach the column
 * object as fixed values.
 */
package MITI.server.services.documenter.impl.database.statement.ldm;

import MITI.server.constants.LogicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterColumn;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class ListDiagramColumns extends Query<DocumenterColumn>
{
	//======================= constructor =====================================
	public ListDiagramColumns( ObjectIdentifier tableId )
	{
		this.tableId = tableId;
	}
	
	//======================= results =====================================
	public Collection<DocumenterColumn> getResults()
	{
		return results;
	}
	
	//======================= implementation -- override Query ================
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	@Override
	protected DocumenterColumn processRow(Row row) throws SQLException
	{
		DocumenterColumn column = new DocumenterColumn( new ObjectIdentifier( row.getInt(0), row.getInt(1) ) );
		column.setName( row.getString(2) );
		// The logical position is always set to 0 here. The physical position comes from column 4,
		// which the query fixes to the string '0'.
		column.setPosition(0);

		column.setPhysicalName( row.getString(3) );
		// Integer.parseInt("0") yields 0, so every column gets physical position 0.
		column.setPhysicalPosition( Integer.parseInt( row.getString(4)) );
		column.setTypeName( row.getString(5) );
		column.setTypeDatatype("");  // TODO: what is this?
		
		// Column 6 is selected as NULL, and "true".equals(null) is false, so every column is
		// reported as not nullable.
		column.setNullable( "true".equals( row.getString(6) ) );

		// Columns 7 and 9 are the literal 0, so PK and FK are always false. Only the AK flag, from
		// column 8, can be true.
		column.setPk( row.getInt(7)==1 );
		column.setAk( row.getInt(8)==1 );
		column.setFk( row.getInt(9)==1 );

		return column;
	}
	
	@Override
	protected void buildSql() throws SQLException
	{
		// The SELECT order must match ROW: ids, name, then NULL name, '0' position, NULL type,
		// NULL nullable, then the PK, AK and FK flags.
		String s = "SELECT model_id, object_id, object_name, ";
		s += "  NULL, ";
		s += "  '0', ";
		s += "  NULL, ";
		s += "  NULL, ";
		s += "  0,\t";
			// candidate key membership
		s += "(CASE WHEN EXISTS (SELECT * FROM relationship t INNER JOIN entity k ON (k.model_id=t.src_model_id AND k.object_id=t.src_object_id) WHERE t.dst_model_id=e.model_id AND t.dst_object_id=e.object_id";
			// Column 8 is 1 when a candidate-key entity has a relationship pointing at this
			// column, and 0 otherwise. EXISTS stops at the first match, so several keys still give
			// 1.
			s += " AND k.entity_type="+LogicalDataModelConstants.CANDIDATE_KEY.getId()+") THEN 1 ELSE 0 END), ";
		s += "  0\t";
		
		s += "FROM relationship r";
		s += "\t\tINNER JOIN entity e ON (e.model_id=r.dst_model_id AND e.object_id=r.dst_object_id)";
		s += "\tWHERE r.src_model_id=? AND r.src_object_id=? AND r.system_type="+1;
		s += " AND e.system_type="+2;
		
		
		// Binds the two ? placeholders in order: model id, then object id.
		setInt( tableId.getModelId() );
		setInt( tableId.getObjectId() );
		
		this.setSql( s );
	}
	
	//======================= data ============================================
	private ObjectIdentifier tableId;
	
	private static RowDef ROW = new RowDef( new ColumnDef[]
	{
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.INT
	});
}
