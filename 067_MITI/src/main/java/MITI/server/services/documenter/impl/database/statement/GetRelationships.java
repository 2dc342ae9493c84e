/*
 * Maps rows of a relationship query into DiagramRelationship objects, each with a source and a
 * destination Role. The class is abstract and adds no SQL of its own, so each subclass supplies a
 * query over objIds whose thirteen columns follow ROW's order, because processRow reads them by
 * position.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.sdk.diagrams.DiagramRelationship;
import MITI.sdk.diagrams.Role;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.Diagrammer;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

// SELECT from relationship
public abstract class GetRelationships extends Query<DiagramRelationship> {
    protected ObjectIdentifier[] objIds = null;

    public GetRelationships(ObjectIdentifier[] objIds) {
        this.objIds = objIds;
    }

    public Collection<DiagramRelationship> getResults() { return results; }

    private static RowDef ROW = new RowDef(new ColumnDef[] {
        ColumnDef.INT,      //  0: model_id
        ColumnDef.INT,      //  1: object_id
        ColumnDef.STRING,   //  2: object_name
        ColumnDef.STRING,   //  3: description
        ColumnDef.STRING,   //  4: data (aggregation)
        ColumnDef.INT,      //  5: src_object_id
        ColumnDef.STRING,   //  6: wrap l1.object_name
        ColumnDef.STRING,   //  7: wrap l1.data (cardinality)
        ColumnDef.INT,      //  8: dst_object_id
        ColumnDef.STRING,   //  9: wrap l2.object_name
        ColumnDef.STRING,   // 10: wrap l2.data (cardinality)
        ColumnDef.STRING,   // 11: wrap k_conn.data (legacy column_links)
        ColumnDef.INT       // 12: wrap k_conn.object_id (modern column_links)
    });
    
    @Override
    protected RowDef getRowDefinition() {
        return ROW;
    }

    @Override
    protected DiagramRelationship processRow(Row row) throws SQLException {
        int i = 0;
        // Arguments are evaluated left to right, so the two i++ reads take model_id at 0 and then
        // object_id at 1.
        DiagramRelationship relationship = new DiagramRelationship(new ObjectIdentifier(row.getInt(i++), row.getInt(i++)));
        relationship.setName(row.getString(i++));
        relationship.setDescription(row.getString(i++));
        // Only the exact string "true" marks an aggregation; any other value of column 4,
        // including null, gives an association.
        relationship.setType("true".equals(row.getString(i++)) ? DiagramRelationship.DiagramRelationshipType.AGGREGATION : DiagramRelationship.DiagramRelationshipType.ASSOCIATION);
        Role role = new Role(null);
        // Both roles reuse the relationship's model_id from column 0, so the source and
        // destination entities are taken to be in the same model.
        role.setEntityId(new ObjectIdentifier(row.getInt(0), row.getInt(i++)));
        role.setName(row.getString(i++));
        role.setCardinality(row.getString(i++));
        relationship.setFrom(role);
        Role toRole = new Role(null);
        toRole.setEntityId(new ObjectIdentifier(row.getInt(0), row.getInt(i++)));
        toRole.setName(row.getString(i++));
        toRole.setCardinality(row.getString(i++));
        relationship.setTo(toRole);
        // Here i is 11, so this tests the legacy link text and leaves i at 12; non-empty text wins
        // and column 12 is ignored, otherwise a non-zero column 12 adds one column id to the
        // source role only.
        if (!row.getString(i++).isEmpty()) {
            // Legacy
            Diagrammer.buildColumnList(relationship, row.getString(11));
        } else if (row.getInt(i) != 0) {
            // Modern
            role.addColumnId(new ObjectIdentifier(row.getInt(0), row.getInt(i)));
        }
        return relationship;
    }
}
