/*
 * Builds diagram relationship objects, with their two end roles, for a given set of object ids.
 * buildSql joins the ids, given as an inline table, to entity rows whose type is RELATIONSHIP. It
 * selects the type, id and name, the ids of both end objects, the two role names and the two
 * cardinalities, plus one more attribute. processRow reads these by position into a
 * DiagramRelationship whose from and to roles point at the end objects. It then passes the last
 * column to Diagrammer.buildColumnList. Role details are set only when the row's type is
 * RELATIONSHIP.
 */
package MITI.server.services.documenter.impl.database.statement.ldm;

import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.Role;
import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.Diagrammer;
import MITI.server.services.documenter.pdm.PdmConstants;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetDiagramRelationships extends Query<DiagramRelationship>
{
	//======================= constructor =====================================
	public GetDiagramRelationships( ObjectIdentifier[] objIds )
	{
		this.objIds = objIds;
	}
	
	//======================= results =====================================
	public DiagramRelationship[] getResults()
	{
		// Copies the collected results into an array sized to match, so an empty result gives an
		// empty array.
		return (DiagramRelationship[]) results.toArray( new DiagramRelationship[ results.size() ] );
	}

	//======================= implementation -- override Query ================
	@Override
	protected RowDef getRowDefinition()
	{
		return ROW;
	}

	@Override
	protected DiagramRelationship processRow(Row row) throws SQLException
	{
		// Column 0 is the entity type, and it decides below whether the role name and cardinality
		// columns are used.
		boolean hasRoles = row.getInt(0)== PhysicalDataModelConstants.RELATIONSHIP.getId();
		int modelId = row.getInt(1);
		
		DiagramRelationship relationship = new DiagramRelationship( new ObjectIdentifier(modelId, row.getInt(2)) );
		relationship.setName( row.getString(3) );
		
		// Both end objects are given the relationship's own model id from column 1. The query
		// returns only object ids for the ends, so they are taken to be in that model.
		Role fromRole = new Role(null);
		{
			fromRole.setEntityId( new ObjectIdentifier( modelId , row.getInt(4) ) );
			relationship.setFrom(fromRole);
		}
		
		Role toRole = new Role(null);
		{
			toRole.setEntityId( new ObjectIdentifier( modelId , row.getInt(5) ) );
			relationship.setTo(toRole);
		}

		// Skipped role fields are left as Role(null) leaves them, so columns 6 to 9 are ignored
		// for other types.
		if (hasRoles)
		{
			fromRole.setName(row.getString(6));
			fromRole.setCardinality(row.getString(7));
			toRole.setName(row.getString(8));
			toRole.setCardinality(row.getString(9));
		}
		
		// Column 10, the system-type-8 attribute, is handed to Diagrammer as a string together
		// with the relationship.
		Diagrammer.buildColumnList( relationship, row.getString(10) );
		
		return relationship;
	}
	
	@Override
	protected void buildSql() throws SQLException
	{
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT e.entity_type, e.model_id, e.object_id, e.object_name\t");
		
		// From-end column: for RELATIONSHIP entities, the destination of the entity's outgoing
		// link whose relationship_type is the source-entity type.
		sb.append(",(CASE WHEN e.entity_type=")
			.append(PhysicalDataModelConstants.RELATIONSHIP.getId())
			.append("\t\tTHEN (SELECT r.dst_object_id FROM relationship r WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.relationship_type=")
			.append(PdmConstants.RELATIONSHIP_SOURCE_ENTITY.getTechnicalType())
			.append(")");
		
		// ELSE path: go from the entity through a system-type-0 relationship to a primary or
		// candidate key. It then follows the key's incoming system-type-1 relationship and returns
		// that relationship's source object id.
		sb.append("\t\tELSE (");
			sb.append("\t\t\tSELECT c.src_object_id");
			sb.append("\t\t\t\tFROM relationship r");
			sb.append("\t\t\t\t\tINNER JOIN entity k ON (k.model_id=r.dst_model_id AND k.object_id=r.dst_object_id AND k.entity_type IN (")
					.append(PhysicalDataModelConstants.PRIMARY_KEY.getId())
					.append(",")
					.append(PhysicalDataModelConstants.CANDIDATE_KEY.getId())
					.append("))");
			
			// TODO: should only connect to first one?
			sb.append("\t\t\t\t\tINNER JOIN relationship c ON (c.dst_model_id=k.model_id AND c.dst_object_id=k.object_id AND c.system_type=")
					.append(1)
					.append(")");
			
			sb.append("\t\t\t\t WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.system_type=")
					.append(0);
			sb.append("\t\t)");
		sb.append("\tEND)\t");
		
		// To-end column: for RELATIONSHIP entities, the destination of the destination-entity
		// link. Otherwise, the source of the entity's incoming system-type-1 relationship.
		sb.append(",(CASE WHEN e.entity_type=")
			.append(PhysicalDataModelConstants.RELATIONSHIP.getId())
			.append("\t\tTHEN (SELECT r.dst_object_id FROM relationship r WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.relationship_type=")
			.append(PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType())
			.append(")");
		sb.append("\t\tELSE (SELECT r.src_object_id FROM relationship r WHERE r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=")
			.append(1)
			.append(")\tEND)\t");
		
		// The next four subqueries fetch, in order, the source role name and cardinality, then the
		// destination role name and cardinality. These map to columns 6 to 9.
		sb.append(",(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
			.append(PhysicalDataModelConstants.SOURCE_ROLE_NAME.getId())
			.append(")\t");
		sb.append(",(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
			.append(PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getId())
			.append(")\t");
		sb.append(",(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
			.append(PhysicalDataModelConstants.DESTINATION_ROLE_NAME.getId())
			.append(")\t");
		sb.append(",(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
			.append(PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getId())
			.append(")\t");
		sb.append(",(SELECT a.val FROM attribute a WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=")
			.append(8)
			.append(")\t");
		
		// objIdTable builds a derived table aliased "o" from the given ids, which the entity join
		// then restricts.
		sb.append("FROM ").append( objIdTable( "o", objIds ) );
		sb.append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)");
		
		// This filter leaves only RELATIONSHIP entities, so every returned row has hasRoles set in
		// processRow.
		sb.append("\tWHERE e.entity_type=").append(PhysicalDataModelConstants.RELATIONSHIP.getId());
		
		this.setSql( sb.toString() );
	}
	
	//======================= data ============================================
	private ObjectIdentifier[] objIds;
	
	/**
	 * Eleven columns that must line up with the SELECT list: the two end ids are INT, and role and
	 * attribute values are STRING.
	 */
	private static RowDef ROW = new RowDef( new ColumnDef[]
	{
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.STRING,
		ColumnDef.INT,
		ColumnDef.INT,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.STRING,
		ColumnDef.STRING
	});	
}
