/*
 * Loads diagram entities for a set of object ids, each with a name and a description. buildSql
 * joins the ids, given as an inline table, to entity rows of system type 1 and fetches each
 * entity's system-type-7 attribute. processRow maps each row by position into a DocumenterEntity.
 * getResults returns the collected results as an array.
 */
package MITI.server.services.documenter.impl.database.statement.ldm;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterEntity;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListDiagramEntities extends Query<DocumenterEntity>
{
	//======================= constructor =====================================
	public ListDiagramEntities( ObjectIdentifier[] objIds )
	{
		this.objIds = objIds;
	}
	
	//======================= results =====================================
	public DocumenterEntity[] getResults()
	{
		// The array is sized to the result count, so an empty result gives an empty array.
		return (DocumenterEntity[]) results.toArray(new DocumenterEntity[ results.size()]);
	}
	
	//======================= implementation -- override Query ================
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	@Override
	protected DocumenterEntity processRow(Row row) throws SQLException
	{
		DocumenterEntity entity = new DocumenterEntity( new ObjectIdentifier( row.getInt(0), row.getInt(1) ) );

		// Column 2, entity_type, is selected but not read. Name and description come from columns
		// 3 and 4.
		entity.setName( row.getString(3) );
		entity.setDescription( row.getString(4) );

		return entity;
	}

	@Override
	protected void buildSql() throws SQLException
	{
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT e.model_id, e.object_id, e.entity_type, e.object_name,");
		// The description is one attribute value, which is NULL when the entity has no
		// system-type-7 attribute.
		sb.append("\t(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=")
			.append(7)
			.append(")\t");
		
		sb.append("FROM ").append( objIdTable( "o", objIds ) );
		sb.append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)");
		// Ids whose entity has a different system type produce no row, so the result can be
		// shorter than the input array.
		sb.append("\tWHERE e.system_type=").append(1);
		
		this.setSql( sb.toString() );
	}
	
	//======================= data ============================================
	private ObjectIdentifier[] objIds;
	
	/**
	 * Column 2 stays in ROW even though unused, so the indexes of the name and description still
	 * line up with the SELECT list.
	 */
	private static RowDef ROW = new RowDef( new ColumnDef[]
	{
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.STRING,
		ColumnDef.STRING
	});
}
