/*
 * Replaces the text of an existing content_diagram row found by content object id and hash id;
 * unlike CreateContentDiagram it adds no row, so a key with no row changes nothing.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class SaveContentDiagram extends Update {
    private ObjectIdentifier contentId = null;
    private HashId hashId = null;
    private String diagram = null;
    
    public SaveContentDiagram(ObjectIdentifier contentId, HashId hashId, String diagram) {
        this.contentId = contentId;
        this.hashId = hashId;
        this.diagram = diagram;
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("UPDATE content_diagram SET diagram=? WHERE content_id=? AND hash_id=?");
        // The text is bound first because its placeholder comes first, in the SET clause.
        setString(diagram);
        setInt(contentId.getObjectId());
        setBytes(hashId.getHash());
    }
}
