/*
 * Counts audit events per steward user group, model and event type, then merges the rows into one
 * statistics object per user group and model that holds the counts for each type. buildSql joins
 * stewards to the audit events of their objects and groups the counts. The filters on model, group
 * and time are all optional. An outer join adds the name of object 1 of each model. processRow
 * merges each row into a map keyed by the statistics object itself, and getResults returns the
 * merged objects sorted by glossary name.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.StewardshipEventStatistics;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Get Model-level steward statistics by user group ID and audit event type.
 *
 */
public class GetStewardshipEventStatistics extends GetStewardshipReportBase<StewardshipEventStatistics>
{
    /**
     * Stores each merged object as both key and value, so a fresh probe object that compares equal
     * can find the stored one. This field hides the inherited results field, and getResults reads
     * only this map.
     */
    Map<StewardshipEventStatistics, StewardshipEventStatistics> results = new HashMap<>();
    private static final RowDef ROW = new RowDef(
        ColumnDef.INT,             // user_group_id
        ColumnDef.INT,             // model_id
        ColumnDef.INT,             // event_type
        ColumnDef.INT,             // count
        ColumnDef.STRING);         // model_name

    public GetStewardshipEventStatistics(int[] modelIds, ObjectIdentifier[] identifiers, Long lastUpdateTime)
    {
        super(modelIds, identifiers, lastUpdateTime);
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected StewardshipEventStatistics processRow(Row row) throws SQLException
    {
        // This object is only a lookup key, unless no equal entry exists yet; in that case it
        // becomes the stored entry.
        StewardshipEventStatistics stat = new StewardshipEventStatistics(row.getInt(0), row.getInt(1), row.getString(4));
        StewardshipEventStatistics obj = results.get(stat);
        if (obj == null)
        {
            results.put(stat, stat);
            obj = stat;
        }
        // Column 2 is the event type and column 3 its count, so each row adds the count for one
        // type to the shared object.
        obj.addEvent(row.getInt(2), row.getInt(3));
        // The merged data lives only in the map, so the per-row return value carries nothing.
        return null;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        // Each filter part starts with " AND " only when an earlier part is non-empty, so the
        // clause never opens with AND. For example, with no model IDs, no groups and a time, the
        // clause is just the time test.
        String whereModelId = modelIds.length > 0 ? inList("s.model_id", modelIds) : "";
        String whereUserGroupId = strUserGroupIds != null ? ((whereModelId.isEmpty() ? "" : " AND ") + " user_group_id IN " + strUserGroupIds) : "";
        String whereLastUpdateTime = "";
        if (lastUpdateTime != null)
        {
            whereLastUpdateTime = (whereModelId.isEmpty() && whereUserGroupId.isEmpty() ? "" : " AND ") + " a.time > ?";
        }
        // With no filters at all, the WHERE keyword is left out entirely.
        String where =
            (whereModelId.isEmpty() && whereUserGroupId.isEmpty() && whereLastUpdateTime.isEmpty()) ?
            "" :
            "\tWHERE " + whereModelId + whereUserGroupId + whereLastUpdateTime;
        String sql =
            "SELECT j.user_group_id, j.model_id, j.type, j.count, e.object_name from entity e INNER JOIN(" +
            "\tSELECT s.user_group_id, a.model_id, a.type, count(*) count FROM stewards s " +
            "\tINNER JOIN audit_event a ON s.model_id = a.model_id AND s.object_id = a.object_id " + where +
            "\tGROUP BY s.user_group_id, a.model_id, a.type ) j ON j.model_id = e.model_id  WHERE e.object_id = 1";
        // The time test holds the only placeholder, so the timestamp is bound only when that test
        // was added.
        if (whereLastUpdateTime.length() > 0)
        {
            setTimestamp(lastUpdateTime);
        }
        setSql(sql);
    }

    public List<StewardshipEventStatistics> getResults()
    {
        // Copies the keys so that sorting leaves the map untouched; entries that compare equal
        // keep the map's iteration order, since the sort is stable.
        LinkedList<StewardshipEventStatistics> list = new LinkedList<>(results.keySet());
        Collections.sort(list, new Comparator<StewardshipEventStatistics>()
        {
            @Override
            public int compare(StewardshipEventStatistics o1, StewardshipEventStatistics o2)
            {
                // Nulls sort first, both for the objects and for their glossaries. Two objects
                // that share the same glossary reference compare as equal; otherwise the glossary
                // names decide the order.
                if (o1 == o2)
                    return 0;
                if (o1 == null)
                    return -1;
                if (o2 == null)
                    return 1;
                if (o1.getGlossary() == o2.getGlossary())
                    return 0;
                if (o1.getGlossary() == null)
                    return -1;
                if (o2.getGlossary() == null)
                    return 1;
                return o1.getGlossary().getName().compareTo(o2.getGlossary().getName());
            }
        });
        return list;
    }
}
