/*
 * Lists, for the requested entities, membership rows flagged 'true'. Each row links the entity
 * through an incoming system_type 1 relationship p to a source object, and that object through
 * another system_type 1 relationship g to its own source. A row appears only when every inner join
 * matches: a cardinality attribute on e, the link p, a NULLABLE attribute on p's source, and the
 * link g. The thirteen columns keep the layout of the other GetRelationships subclasses, with NULL
 * or constants in the positions that do not apply.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.constants.PhysicalDataModelConstants;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.database.statement.GetRelationships;
import MITI.server.services.documenter.pdm.PdmConstants;

import java.sql.SQLException;

public class GetDiagramMemberships extends GetRelationships {

    public GetDiagramMemberships(ObjectIdentifier[] identifiers) {
        super(identifiers);
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {

        StringBuilder query = new StringBuilder();

        query.append("SELECT e.model_id, e.object_id, e.object_name");

        // Business Attribute
        query.append("\t,(SELECT a.val ")
                .append("FROM attribute a ")
                .append("WHERE a.model_id=e.model_id AND a.object_id=e.object_id AND a.system_type=")
                .append(7).append(")");

        // relationship
        query.append("\t,'true'");

        // relationship
        query.append("\t,g.src_object_id");

        // child destination
        query.append("\t,NULL");

        // FK source column count
        query.append("\t,'1'");

        // relation destination
        query.append("\t,(SELECT r.dst_object_id ")
                .append("FROM relationship r ")
                .append("WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.relationship_type=")
                .append(PdmConstants.RELATIONSHIP_DESTINATION_ENTITY.getTechnicalType()).append(")");

        // relation destination column
        query.append("\t,NULL");

        // cardinality summation
        query.append("\t,(CASE WHEN util.compare(n.val, ")
                .append("\'true\'")
                .append(")=0 THEN (CASE WHEN util.compare(c.val, ")
                .append("\'-1\'")
                .append(")=0 THEN ")
                .append("\'0..*\'").append(" ELSE ").append("\'0..1\'")
                .append(" END) ")
                .append("ELSE ((CASE WHEN util.compare(c.val, ")
                .append("\'-1\'")
                .append(")=0 THEN ")
                .append("\'1..*\'")
                .append(" ELSE ")
                .append("\'1\'")
                .append(" END)) END)");

        // FK relation at column level
        query.append("\t,NULL");

        // FK source column
        query.append("\t,p.src_object_id");

        // The cardinality text is built from n.val and c.val, where util.compare returning 0
        // counts as a match. For example, nullable 'true' with cardinality '-1' gives '0..*', and
        // 'true' with any other value gives '0..1'. A non-'true' nullable with '-1' gives '1..*';
        // otherwise the result is '1'.
        query.append("\tFROM ").append(objIdTable("o", objIds))

                .append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")

                // cardinality
                .append("\t\tINNER JOIN attribute c ON (c.model_id=e.model_id AND c.object_id=e.object_id AND c.attribute_type=")
                .append(PhysicalDataModelConstants.CARDINALITY.getId()).append(")")

                // FK
                .append("\t\tINNER JOIN relationship p ON (p.dst_model_id=e.model_id AND p.dst_object_id=e.object_id AND p.system_type=")
                .append(1).append(")")

                // NULLABLE
                .append("\t\tINNER JOIN attribute n ON (n.model_id=p.src_model_id AND n.object_id=p.src_object_id AND n.attribute_type=")
                .append(PhysicalDataModelConstants.NULLABLE.getId()).append(")")

                // gather column relationship
                .append("\t\tINNER JOIN relationship g ON (g.dst_model_id=p.src_model_id AND g.dst_object_id=p.src_object_id AND g.system_type=")
                .append(1).append(")");

        // Each combination of matching p and g rows yields a separate row, so several FK links
        // multiply the output.
        setSql(query.toString());
    }

}
