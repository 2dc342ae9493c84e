/*
 * Lists the identifiers, not the text, of every diagram stored under one model, each row becoming
 * an ObjectIdentifier of its model_id and object_id, the same pair GetDiagram and
 * GetDiagramEditLevel take.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class ListDiagrams extends Query<ObjectIdentifier> {
    private ObjectIdentifier modelId = null;

    public ListDiagrams(ObjectIdentifier modelId) {
        this.modelId = modelId;
    }

    public Collection<ObjectIdentifier> getResults() { return results; }

    private static RowDef ROW = new RowDef(new ColumnDef[] {
        ColumnDef.INT,
        ColumnDef.INT
    });
    
    @Override
    protected RowDef getRowDefinition() {
        return ROW;
    }

    @Override
    protected ObjectIdentifier processRow(Row row) throws SQLException {
        return new ObjectIdentifier(row.getInt(0), row.getInt(1));
    }

    @Override
    protected void buildSql() throws SQLException {
        String baseSql = "SELECT model_id, object_id FROM diagram WHERE model_id=?";
        // Only the model id of the passed identifier is used, so any object id it carries is
        // ignored.
        setInt(modelId.getModelId());
        setSql(baseSql);
    }
}
