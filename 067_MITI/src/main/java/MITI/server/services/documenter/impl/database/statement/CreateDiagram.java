/*
 * Inserts a diagram row for an object, storing its text and editable flag with edit_level starting
 * at 0, which UpdateDiagramsEditLevel later raises and GetDiagramEditLevel reads.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class CreateDiagram extends Update {
    private ObjectIdentifier objId = null;
    private boolean isEditable = false;
    private String diagram = null;

    public CreateDiagram(ObjectIdentifier objId, boolean isEditable, String diagram) {
        this.objId = objId;
        this.isEditable = isEditable;
        this.diagram = diagram;
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("INSERT INTO diagram (model_id, object_id, is_editable, edit_level, diagram) VALUES (?,?,?,0,?)");
        setInt(objId.getModelId());
        setInt(objId.getObjectId());
        // is_editable is stored as an integer, 1 for true and 0 for false.
        setInt(isEditable ? 1 : 0);
        setString(diagram);
    }
}
