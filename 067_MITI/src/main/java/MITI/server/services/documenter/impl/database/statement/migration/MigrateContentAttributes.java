/*
 * Copies every attribute stored against a content record into the attribute table of a model
 * version. Each attribute is matched to the version's object through object_hash on a shared
 * hash_id.
 */
package MITI.server.services.documenter.impl.database.statement.migration;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class MigrateContentAttributes extends Update {

    private ObjectIdentifier contentId;

    private ObjectIdentifier versionId;

    public MigrateContentAttributes(ObjectIdentifier contentId, ObjectIdentifier versionId) {

        this.contentId = contentId;

        this.versionId = versionId;
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {

        // The source attribute_type fills both attribute_type and business_type, and position is
        // fixed at 0. Content attributes whose hash has no object_hash row in the version are
        // dropped by the inner join.
        String query = "INSERT INTO attribute (model_id, object_id, system_type, attribute_type, business_type, position, val)" //
                + " SELECT o.model_id, o.object_id, a.system_type, a.attribute_type, a.attribute_type, 0, a.val " //
                + "\tFROM content_attribute a  " //
                + "\t\tINNER JOIN object_hash o ON (o.model_id=? AND o.hash_id=a.hash_id)" //
                + "\tWHERE a.content_id=?";

        // Binding order follows the markers: the version's object id is used as o.model_id, then
        // the content's object id filters a.content_id.
        setInt(versionId.getObjectId());
        setInt(contentId.getObjectId());

        setSql(query);
    }

}
