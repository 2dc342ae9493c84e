/*
 * Creates lineage links in a model version from the tags on a content record. It uses only
 * tag_content_object rows with tag_type -6 whose status is approved or proposed. Each tag's type
 * and id become both the link's from side and its own model_id/object_id, and the version object
 * matched by hash becomes the to side, with mapping_type fixed at 1.
 */
package MITI.server.services.documenter.impl.database.statement.migration;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.TagStatus;
import MITI.util.database.Update;

import java.sql.SQLException;

public class MigrateLineage extends Update {

    private ObjectIdentifier contentId;

    private ObjectIdentifier versionId;

    public MigrateLineage(ObjectIdentifier contentId, ObjectIdentifier versionId) {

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

        // The two statuses are inlined as enum ordinals rather than bound, so reordering the
        // TagStatus constants changes which stored status values match.
        String query = "INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, " //
                + "to_object_id, model_id, object_id, mapping_type) " //
                + "SELECT t.tag_type, t.tag_id, o.model_id, o.object_id, t.tag_type, t.tag_id, 1" //
                + "\tFROM tag_content_object t " //
                + "\t\tINNER JOIN object_hash o ON (o.model_id=? AND o.hash_id=t.hash_id)" //
                + "\tWHERE t.content_id=? AND t.tag_type=-6 AND t.status IN (" + //
                TagStatus.APPROVED.ordinal() + "," + //
                TagStatus.PROPOSED.ordinal() + ")";

        // The version's object id binds o.model_id and the content's object id binds t.content_id,
        // in marker order.
        setInt(versionId.getObjectId());
        setInt(contentId.getObjectId());

        setSql(query);
    }

}
