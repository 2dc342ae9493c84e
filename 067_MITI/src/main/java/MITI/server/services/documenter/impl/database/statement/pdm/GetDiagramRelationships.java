/*
 * Returns one row flagged 'false' for each requested object found in entity, built from
 * independent scalar subqueries on that entity. These read the objects at either end of
 * relationships chosen by relationship_type, the source and destination role names and
 * cardinalities by attribute_type, and the system_type 7 and 8 attributes. With no further join, a
 * missing attribute or relationship yields NULL in its column rather than dropping the row, but a
 * subquery matching more than one row makes the database reject the query. The thirteen columns
 * keep the layout shared with the other GetRelationships subclasses.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.database.statement.GetRelationships;
import MITI.server.services.documenter.pdm.PdmConstants;

import java.sql.SQLException;

public class GetDiagramRelationships extends GetRelationships {

    public GetDiagramRelationships(ObjectIdentifier[] identifiers) {
        super(identifiers);
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {

        // The first relationship subquery selects on RELATIONSHIP_SOURCE_ENTITY and the later one
        // on RELATIONSHIP_DESTINATION_ENTITY. Both return r.dst_object_id, so the two columns
        // differ only by the relationship_type they match.
        StringBuilder query = new StringBuilder();

        query.append("SELECT e.model_id, e.object_id, e.object_name");

        // Business Attribute
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=")
                .append(7).append(")");

        // relationship
        query.append("\t,'false'");

        // relation destination
        query.append("\t,(SELECT r.dst_object_id ")
                .append("FROM relationship r ")
                .append("WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.relationship_type=")
                .append(PdmConstants.RELATIONSHIP_SOURCE_ENTITY.getTechnicalType()).append(")");

        // relation destination column
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
                .append(PhysicalDataModelConstants.SOURCE_ROLE_NAME.getId()).append(")");

        // cardinality summation
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
                .append(PhysicalDataModelConstants.SOURCE_ROLE_CARDINALITY.getId()).append(")");

        // child entity
        query.append("\t,(SELECT r.dst_object_id ")
                .append("FROM relationship r ")
                .append("WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.relationship_type=")
                .append(PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType()).append(")");

        // FK relationship column
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
                .append(PhysicalDataModelConstants.DESTINATION_ROLE_NAME.getId()).append(")");

        // cardinality summation
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.attribute_type=")
                .append(PhysicalDataModelConstants.DESTINATION_ROLE_CARDINALITY.getId()).append(")");

        // FK source column
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=")
                .append(8).append(")");

        // The constant 0 fills the thirteenth column, matching the trailing 0 of the sibling
        // queries.
        query.append("\t,").append(0) //
                .append("\tFROM ").append(objIdTable("o", objIds))

                .append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)");

        setSql(query.toString());
    }

}
