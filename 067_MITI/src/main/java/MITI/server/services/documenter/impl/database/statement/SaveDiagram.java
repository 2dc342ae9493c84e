/*
 * Overwrites the stored text of one diagram found by model and object id, leaving edit_level and
 * is_editable as they were; edit_level is raised by UpdateDiagramsEditLevel instead.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Update;

import java.sql.SQLException;

public class SaveDiagram extends Update {
    private ObjectIdentifier diagramId = null;
    private String diagram = null;

    public SaveDiagram(ObjectIdentifier diagramId, String diagram) {
        this.diagramId = diagramId;
        this.diagram = diagram;
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("UPDATE diagram SET diagram=? WHERE model_id=? AND object_id=?");
        setString(diagram);
        setInt(diagramId.getModelId());
        setInt(diagramId.getObjectId());
    }
}
