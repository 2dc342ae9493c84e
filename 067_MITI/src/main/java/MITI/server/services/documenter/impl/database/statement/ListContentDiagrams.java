/*
 * Lists the diagram text of every content_diagram row for one content object id, across all its
 * hash ids, as strings; the query has no ORDER BY, so the order is not fixed.
 */
package MITI.server.services.documenter.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class ListContentDiagrams extends Query<String> {
    private ObjectIdentifier contentId = null;

    public ListContentDiagrams(ObjectIdentifier contentId) {
        this.contentId = contentId;
    }

    public Collection<String> getResults() { return results; }

    private static RowDef ROW = new RowDef(new ColumnDef[] {
        ColumnDef.STRING
    });
    
    @Override
    protected RowDef getRowDefinition() {
        return ROW;
    }

    @Override
    protected String processRow(Row row) throws SQLException {
        return row.getString(0);
    }

    @Override
    protected void buildSql() throws SQLException {
        String baseSql = "SELECT diagram FROM content_diagram WHERE content_id=?";
        // Only contentId's object id is bound, so rows are matched on that number alone and its
        // model id plays no part.
        setInt(contentId.getObjectId());
        setSql(baseSql);
    }
}
