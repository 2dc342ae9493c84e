/*
 * Deletes the content_diagram row matching both a content object id and a hash id, the same key
 * pair used by CreateContentDiagram and SaveContentDiagram.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class DeleteContentDiagram extends Update {
    private ObjectIdentifier contentId = null;
    private HashId hashId = null;
    
    public DeleteContentDiagram(ObjectIdentifier contentId, HashId hashId) {
        this.contentId = contentId;
        this.hashId = hashId;
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("DELETE FROM content_diagram WHERE content_id=? AND hash_id=?");
        setInt(contentId.getObjectId());
        // With no matching row the DELETE simply affects zero rows.
        setBytes(hashId.getHash());
    }
}
