/*
 * Looks up the edit_level of the diagram row for one model and object id, collecting each returned
 * value and reducing them to a single int in getResult.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetDiagramEditLevel extends Query<Integer> {
    private ObjectIdentifier objId = null;

    public GetDiagramEditLevel(ObjectIdentifier objId) {
        this.objId = objId;
    }

    public int getResult() {
        // Exactly one row gives its level; zero rows, meaning no diagram is stored, and more than
        // one row both fall back to 0.
        if (results.size() == 1) {
            return results.get(0);
        }
        return 0;   // Not in list
    }

    protected RowDef getRowDefinition() {
        return new RowDef(new ColumnDef[] {
            ColumnDef.INT
        });
    }

    @Override
    protected Integer processRow(Row row) throws SQLException {
        return row.getInt(0);
    }

    @Override
    protected void buildSql() throws SQLException {
        setSql("SELECT edit_level FROM diagram WHERE model_id=? AND object_id=?");
        setInt(objId.getModelId());
        setInt(objId.getObjectId());
    }
}
