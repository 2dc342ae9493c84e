/*
 * Builds a read query that, for the identifiers given to the constructor, walks from each
 * system_type 11 entity to a business relationship and its ends. The walk goes from the entity to
 * a named or unnamed end f, from f to relationship entity r, and from r to a different end t. Each
 * row describes r with its identifying attribute, both ends' names and cardinalities, and two
 * foreign-link object ids taken from the starting entity. The select has thirteen columns in the
 * same order and count as the other GetRelationships subclasses here, so adding or moving a column
 * means changing them all.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.database.statement.GetRelationships;

import java.sql.SQLException;

public class GetBusinessRelationships extends GetRelationships {

    /**
     * Business-profile type ids built by MIRProfileId.getId from the profile and an index.
     * RELATIONSHIP is compared with entity.business_type to pick the relationship entity r.
     */
    private static final int RELATIONSHIP = MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 8);

    /**
     * Both end kinds are accepted on either side, for f and for t alike.
     */
    private static final int NAMED_END = MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 22);

    private static final int UNNAMED_END = MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 23);

    /**
     * IDENTIFYING is matched against attribute.business_type on r, not on the ends.
     */
    private static final int IDENTIFYING = MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 16);

    /**
     * The same CARDINALITY id is read once for end f and once for end t.
     */
    private static final int CARDINALITY = MIRProfileId.getId(ProfileIds.DATA_MODELING__BUSINESS, 34);

    /**
     * The identifiers go to the base class; buildSql reads them back as objIds when building the
     * FROM source.
     */
    public GetBusinessRelationships(ObjectIdentifier[] identifiers) {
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

        // The first three columns describe the relationship entity r, not the starting entity e.
        query.append("SELECT r.model_id, r.object_id, r.object_name");

        query.append("\t,(SELECT a.val FROM attribute a WHERE a.model_id=r.model_id AND a.object_id=r.object_id AND a.system_type=")
                .append(7).append(")");

        query.append("\t,(SELECT a.val FROM attribute a WHERE a.model_id=r.model_id AND a.object_id=r.object_id AND a.business_type=")
                .append(IDENTIFYING).append(")");

        // This correlated subquery goes from e along a system_type 0 link to a system_type 11
        // entity k, then takes the source of the system_type 1 link into k. Its inner alias r
        // hides the outer r. It must yield at most one row, or the database rejects the scalar
        // subquery.
        query.append("\t,(SELECT c.src_object_id")
                .append("\t\tFROM relationship r")
                .append("\t\t\tINNER JOIN entity k ON (k.model_id=r.dst_model_id AND k.object_id=r.dst_object_id AND k.system_type=")
                .append(11).append(")")
                .append("\t\t\tINNER JOIN relationship c ON (c.dst_model_id=k.model_id AND c.dst_object_id=k.object_id AND c.system_type=")
                .append(1).append(")")
                .append("\t\t WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.system_type=")
                .append(0)
                .append("\t)");

        query.append("\t,f.object_name");

        query.append("\t,(SELECT a.val FROM attribute a WHERE a.model_id=f.model_id AND a.object_id=f.object_id AND a.business_type=")
                .append(CARDINALITY).append(")");

        // This returns the source of the system_type 1 link into e, and it too must match at most
        // one row.
        query.append("\t,(SELECT r.src_object_id FROM relationship r WHERE r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=")
                .append(1).append(")");

        query.append("\t,t.object_name");

        query.append("\t,(SELECT a.val FROM attribute a WHERE a.model_id=t.model_id AND a.object_id=t.object_id AND a.business_type=")
                .append(CARDINALITY).append(")");

        // The row count multiplies out. Each system_type 8 attribute of e gives its own row, and
        // each end pairing of the relationship gives its own row. Because t must differ from f, a
        // two-ended relationship reached through end F yields one row pairing F with the other
        // end.
        query.append("\t,o.val")
                .append("\t,0")
                .append("\tFROM ").append(objIdTable("o", objIds))
                .append("\t\tINNER JOIN entity e ON (e.model_id=o.model_id AND e.object_id=o.object_id)")
                // all the attributes
                .append("\t\tINNER JOIN attribute o ON (o.model_id=e.model_id AND o.object_id=e.object_id AND o.system_type=")
                .append(8)
                .append(")")
                // all the named ends
                .append("\t\tINNER JOIN relationship rf ON (rf.dst_model_id=e.model_id AND rf.dst_object_id=e.object_id AND rf.system_type=")
                .append(0)
                .append(")")
                // the entity on the other side of the named end
                .append("\t\tINNER JOIN entity f ON (f.model_id=rf.src_model_id AND f.object_id=rf.src_object_id AND f.business_type IN (")
                .append(NAMED_END).append(",").append(UNNAMED_END).append("))")
                // unnamed end connected to the other side of the named end
                .append("\t\tINNER JOIN relationship rr ON (rr.dst_model_id=f.model_id AND rr.dst_object_id=f.object_id AND rr.system_type=")
                .append(1).append(" AND rr.business_type IS NOT NULL)")
                // find the relationship
                .append("\t\tINNER JOIN entity r ON (r.model_id=rr.src_model_id AND r.object_id=rr.src_object_id AND r.business_type=")
                .append(RELATIONSHIP).append(")")
                // unnamed end connected to the other relationship
                .append("\t\tINNER JOIN relationship rt ON (rt.src_model_id=r.model_id AND rt.src_object_id=r.object_id AND rt.system_type=")
                .append(1).append(" AND rt.business_type IS NOT NULL)")
                // the entity on the other side of the named end
                .append("\t\tINNER JOIN entity t ON (t.model_id=rt.dst_model_id AND t.object_id=rt.dst_object_id AND t.business_type IN (")
                .append(NAMED_END).append(",").append(UNNAMED_END).append(") AND t.object_id!=f.object_id)");

        // Only starting entities of system_type 11 qualify, the same type the foreign-link
        // subquery requires of k.
        query.append("\tWHERE e.system_type=").append(11);

        setSql(query.toString());
    }

}
