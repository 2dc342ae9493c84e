/*
 * Counts the objects the shared workflow query matches, grouped by role, user group and status,
 * giving one statistics row per combination. It fills the base's select and group-by lists and
 * leaves out ordering. processRow maps each row to a WorkflowStatistics object.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.WorkflowStatistics;
import MITI.util.database.ColumnDef;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Get workflow statistics for specified glossary by the list of users (identified with user group IDs)
 * and terms currently assigned to the user's roles by status
 *
 */
public class GetWorkflowStatistics extends GetWorkflowReportBase<WorkflowStatistics>
{
    private static final RowDef ROW = new RowDef(
        ColumnDef.INT,             // role_id
        ColumnDef.INT,             // user_group_id
        ColumnDef.STRING,          // term status
        ColumnDef.INT);            // record count

    public GetWorkflowStatistics(int modelId, ObjectIdentifier[] userGroupIds, Long lastUpdateTime)
    {
        super(modelId, userGroupIds, lastUpdateTime);
    }

    @Override
    String getColumns_Select()
    {
        // On Oracle the status is wrapped in TO_CHAR. The select and group-by lists must use the
        // same expression, because every select expression that is not an aggregate has to appear
        // in GROUP BY.
        if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
        {
            return "c.role_id, user_group_id, TO_CHAR(s.status), count(*)";
        }
        else
        {
            return "c.role_id, user_group_id, s.status, count(*)";
        }
    }

    @Override
    String getColumns_GroupBy()
    {
        if (db.getMIRDataSource().getDatabaseType() == MIRDataSource.DatabaseType.ORACLE)
        {
            return "c.role_id, user_group_id, TO_CHAR(s.status)";
        }
        else
        {
            return "c.role_id, user_group_id, s.status";
        }
    }

    @Override
    String getColumns_OrderBy()
    {
        // Empty, so the base adds no ORDER BY and the database decides the row order.
        return "";
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected WorkflowStatistics processRow(Row row) throws SQLException
    {
        // The columns are role id, user group id, status text and count, in select-list order.
        return new WorkflowStatistics(row.getInt(0), row.getInt(1), row.getString(2), row.getInt(3));
    }

}
