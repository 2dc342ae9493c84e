/*
 * Copies every tag on a content record onto the matching objects of a model version. Each tag row
 * is joined to object_hash by hash_id, and its tag id, type and status are kept unchanged.
 */
package MITI.server.services.documenter.impl.database.statement.migration;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class MigrateTags extends Update {

    private ObjectIdentifier contentId;

    private ObjectIdentifier versionId;

    public MigrateTags(ObjectIdentifier contentId, ObjectIdentifier versionId) {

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

        // Tag rows whose hash has no object_hash entry under the version are dropped by the inner
        // join, so nothing is inserted for them.
        String query = "INSERT INTO tag_model_object (model_id, object_id, tag_id, tag_type, status) " //
                + "SELECT o.model_id, o.object_id, t.tag_id, t.tag_type, t.status " //
                + "\tFROM tag_content_object t " //
                + "\t\tINNER JOIN object_hash o ON (o.model_id=? AND o.hash_id=t.hash_id)" //
                + "\tWHERE t.content_id=?";

        // The version's object id is bound as the object_hash model_id, and the content's object
        // id as the content_id filter, in marker order.
        setInt(versionId.getObjectId());
        setInt(contentId.getObjectId());

        setSql(query);
    }

}
