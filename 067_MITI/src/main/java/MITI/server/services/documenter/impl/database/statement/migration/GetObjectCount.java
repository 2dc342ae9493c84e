/*
 * Runs a one-row query that adds the highest entity object_id in a model to the number of that
 * model's audit events of type NEW, and keeps the sum as an int. The caller builds it with the
 * model identifier, runs it through the Query base, then reads getResult. For example, a largest
 * object_id of 120 and 5 NEW events give 125.
 */
package MITI.server.services.documenter.impl.database.statement.migration;

import MITI.server.services.audit.AuditEventType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

public class GetObjectCount extends Query<Void> {

    private ObjectIdentifier modelId;

    /**
     * Stays 0 until processRow stores the query's single value, so getResult returns 0 if no row
     * was processed.
     */
    private int count = 0;

    public GetObjectCount(ObjectIdentifier modelId) {

        this.modelId = modelId;
    }

    public int getResult() {
        return count;
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Query#getRowDefinition()
     */
    @Override
    protected RowDef getRowDefinition() {
        return new RowDef(new ColumnDef[]{ColumnDef.INT});
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Query#processRow(MITI.util.database.Row)
     */
    @Override
    protected Void processRow(Row row) throws SQLException {
        count = row.getInt(0);
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @see MITI.util.database.Statement#buildSql()
     */
    @Override
    protected void buildSql() throws SQLException {
        String query = "SELECT (SELECT MAX(object_id) FROM entity WHERE model_id=?) + " //
                + "(SELECT COUNT(*) FROM audit_event WHERE model_id=? AND type=?)" + getFromDual();

        // The setInt calls fill the ? markers in the order they appear. The model id goes to each
        // subquery, then the NEW ordinal goes to the type test, so reordering these calls or the
        // subqueries mismatches the bindings.
        setInt(modelId.getModelId());
        setInt(modelId.getModelId());
        setInt(AuditEventType.NEW.ordinal());

        setSql(query);
    }

}
