/*
 * Lists foreign-link rows for a whole model version rather than for a list of identifiers. It
 * reads every system_type 11 entity whose model_id equals the version's object id, with one row
 * per system_type 8 attribute. NULLs fill the positions that the diagram and business queries use,
 * leaving the two foreign-link ids and the attribute value.
 */
package MITI.server.services.documenter.impl.database.statement.pdm;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.impl.database.statement.GetRelationships;

import java.sql.SQLException;

public class GetFKRelationships extends GetRelationships {

    private ObjectIdentifier versionId;

    public GetFKRelationships(ObjectIdentifier versionId) {

        // No identifier list is passed, and buildSql builds its own FROM entity e without
        // objIdTable.
        super(null);

        this.versionId = versionId;
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {

        // The source-part subquery follows the same path as in GetBusinessRelationships: a
        // system_type 0 link to a system_type 11 entity, then the source of the system_type 1 link
        // into it. It must match at most one row.
        String query = "SELECT e.model_id, e.object_id, e.object_name" //
                + "\t,NULL" //
                + "\t,NULL" //
                // map to the source part
                + "\t,(SELECT c.src_object_id" //
                + "\t\tFROM relationship r" //
                + "\t\t\tINNER JOIN entity k ON (k.model_id=r.dst_model_id AND k.object_id=r.dst_object_id AND k.system_type=11)"
                + "\t\t\tINNER JOIN relationship c ON (c.dst_model_id=k.model_id AND c.dst_object_id=k.object_id AND c.system_type=1)"
                + "\t\t WHERE r.src_model_id=e.model_id AND r.src_object_id=e.object_id AND r.system_type=0"
                + "\t)" //
                + "\t,NULL" //
                + "\t,NULL" //
                + "\t,(SELECT r.src_object_id FROM relationship r WHERE r.dst_model_id=e.model_id AND r.dst_object_id=e.object_id AND r.system_type=1)" //
                + "\t,NULL" //
                + "\t,NULL" //
                + "\t,o.val" //
                + "\t,0" //
                + "\tFROM entity e" //
                + "\t\tINNER JOIN attribute o ON (o.model_id=e.model_id AND o.object_id=e.object_id AND o.system_type=8)"
                + "\tWHERE e.model_id=? AND e.system_type=11";

        // The only marker is e.model_id, bound to the version's object id.
        setInt(versionId.getObjectId());

        setSql(query);
    }
}
