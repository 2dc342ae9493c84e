/*
 * Inserts one content_diagram row holding a diagram's text keyed by a content object id and a hash
 * id; SaveContentDiagram rewrites and DeleteContentDiagram removes a row by the same two keys.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Insert;

import java.sql.SQLException;

public class CreateContentDiagram extends Insert {
    private ObjectIdentifier contentId = null;
    private HashId hashId = null;
    private String diagram = null;
    
    public CreateContentDiagram(ObjectIdentifier contentId, HashId hashId, String diagram) {
        super(true);
        this.contentId = contentId;
        this.hashId = hashId;
        this.diagram = diagram;
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("INSERT INTO content_diagram(content_id, hash_id, diagram) VALUES (?,?,?)");
        // Only the content's object id is stored, and the hash goes in as the raw bytes from
        // getHash.
        setInt(contentId.getObjectId());
        setBytes(hashId.getHash());
        setString(diagram);
    }
}
