/*
 * Finds the relationship entities attached to a set of objects and returns their ids. buildSql
 * joins the ids, given as an inline table, to relationships that point at them with the
 * destination-entity relationship type. It then joins the source of each such link to an entity
 * that must be of type RELATIONSHIP. processRow turns the two selected columns into an
 * ObjectIdentifier, and getResults returns them as an array.
 */
package MITI.server.services.documenter.impl.database.statement.ldm;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class ListDiagramRelationships extends Query<ObjectIdentifier>
{
	//======================= constructor =====================================
	public ListDiagramRelationships( ObjectIdentifier[] objIds )
	{
		this.objIds = objIds;
	}
	
	//======================= results =====================================
	public ObjectIdentifier[] getResults()
	{
		return (ObjectIdentifier[]) results.toArray(new ObjectIdentifier[ results.size()]);
	}
	
	//======================= implementation -- override Query ================
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	@Override
	protected ObjectIdentifier processRow(Row row) throws SQLException
	{
		// Columns 0 and 1 are the relationship entity's model and object id, matching the two INT
		// entries in ROW.
		return new ObjectIdentifier( row.getInt(0), row.getInt(1) );
	}

	@Override
	protected void buildSql() throws SQLException
	{
		String s = "SELECT e.model_id, e.object_id";
		// objIdTable builds a derived table aliased "o" from the given ids, and the joins below
		// are keyed on o.model_id and o.object_id.
		s += "\tFROM " + objIdTable( "o", objIds );
		s += "\t\tINNER JOIN relationship r ON ";
		// Only links whose destination is a listed object are followed, so a relationship is found
		// through its destination end, not its source end.
		s += "(r.dst_model_id=o.model_id AND r.dst_object_id=o.object_id AND r.relationship_type="+PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType()+")";
		s += "\t\tINNER JOIN entity e ON (e.model_id=r.src_model_id AND e.object_id=r.src_object_id)";
		// The query has no DISTINCT, so each matching link produces its own row.
		s += "\tWHERE e.entity_type="+PhysicalDataModelConstants.RELATIONSHIP.getId();
		
		this.setSql( s );
	}
	
	//======================= data ============================================
	private ObjectIdentifier[] objIds;
	
	private static RowDef ROW = new RowDef( new ColumnDef[]
	{
		ColumnDef.INT,
		ColumnDef.INT
	});
}
