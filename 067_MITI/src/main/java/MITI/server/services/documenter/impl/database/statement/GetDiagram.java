/*
 * Reads the edit level and text of the diagram stored for one object, requiring that object to be
 * an entity of system type 3, and keeps the values in fields rather than in the result list.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetDiagram extends Query<Void> {
    private ObjectIdentifier objId = null;

    public GetDiagram(ObjectIdentifier objId) {
        this.objId = objId;
    }

    private String diagram = null;
    private int editLevel = 0;

    public String getDiagram() { return diagram; }
    public int getEditLevel() { return editLevel; }

    protected RowDef getRowDefinition() {
        return new RowDef(new ColumnDef[] {
            ColumnDef.INT,
            ColumnDef.STRING});
    }

    @Override
    protected Void processRow(Row row) throws SQLException {
        // Each row overwrites both fields, so if several rows came back the last one read would
        // win.
        editLevel = row.getInt(0);
        diagram = row.getString(1);
        return null;
    }

    @Override
    protected void buildSql() throws SQLException {
        // The LEFT OUTER JOIN still yields a row for a matching entity with no diagram row, with
        // its diagram columns NULL; if no entity matches, no row is processed and the fields keep
        // null and 0.
        setSql("SELECT d.edit_level, d.diagram FROM entity e LEFT OUTER JOIN diagram d ON (d.model_id=e.model_id AND d.object_id=e.object_id) " + 
                "WHERE e.model_id=? AND e.object_id=? AND e.system_type=3"
        );
        setInt(objId.getModelId());
        setInt(objId.getObjectId());
    }
}
