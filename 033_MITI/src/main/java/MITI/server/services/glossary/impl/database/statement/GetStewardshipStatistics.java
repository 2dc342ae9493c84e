/*
 * Counts, per steward user group, the stewarded objects in the given models that have at least one
 * audit event. It can limit this to events after a time and to the given groups. buildSql writes
 * the grouped SQL, and processRow maps each (group, count) row into a statistics object in the
 * inherited results list.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.StewardshipStatistics;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

/**
 * Get event statistics for the list of Model ID and user group
 *
 */
public class GetStewardshipStatistics extends GetStewardshipReportBase<StewardshipStatistics>
{
    private static final RowDef ROW = new RowDef(
        ColumnDef.INT,             // user_group_id
        ColumnDef.INT);            // record count

    public GetStewardshipStatistics(int[] modelIds, ObjectIdentifier[] identifiers, Long lastUpdateTime)
    {
        super(modelIds, identifiers, lastUpdateTime);
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected StewardshipStatistics processRow(Row row) throws SQLException
    {
        // Column 0 is the user group id, and column 1 is how many of that group's stewarded
        // objects matched.
        return new StewardshipStatistics(row.getInt(0), row.getInt(1));
    }

    @Override
    protected void buildSql() throws SQLException
    {
        // The group filter comes after the model filter, so it can safely start with AND.
        String ug = strUserGroupIds != null ? " AND user_group_id IN " + strUserGroupIds : "";
        String where = "";
        if (lastUpdateTime != null)
        {
            where = " AND a.time > ?";
        }
        String sql =
            "SELECT s.user_group_id, count(*) " +
            " FROM stewards s " +
            " WHERE " + inList("s.model_id", modelIds) + ug +
            " AND EXISTS (SELECT * FROM audit_event a WHERE s.model_id = a.model_id AND s.object_id = a.object_id " + where + ") " +
            " GROUP BY s.user_group_id";
        // The time test holds the only placeholder, so the timestamp is bound only when that test
        // is present.
        if (where.length() > 0)
        {
            setTimestamp(lastUpdateTime);
        }
        setSql(sql);
    }

    public List<StewardshipStatistics> getResults()
    {
        // Returns the inherited list itself, not a copy.
        return results;
    }
}
