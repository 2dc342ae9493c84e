/*
 * Builds a stewardship report with one record per stewarded object, each record holding that
 * object's audit events. buildSql joins stewards in the given models to the audit events of the
 * same object and also fetches the object's status attribute and name. It can keep only events
 * after a time and only the given user groups. processRow turns each row into an audit event and
 * appends it to the record for the row's model and object, creating the record the first time the
 * object appears; getResults returns those records.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.audit.AuditObject;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.StewardshipReportRecord;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Get Model-level data stewardship report.
 *
 */
public class GetStewardshipReport extends GetStewardshipReportBase<StewardshipReportRecord>
{
    private static final RowDef ROW = new RowDef(
        ColumnDef.INT,         // model_id
        ColumnDef.INT,         // object_id
        ColumnDef.INT,         // user_group_id
        ColumnDef.INT,         // audit type
        ColumnDef.INT,         // audit user id
        ColumnDef.STRING,      // audit message
        ColumnDef.DATE,        // audit time
        ColumnDef.STRING,      // status
        ColumnDef.STRING       // object_name
    );
    /**
     * Keyed by model and object id only, so an object stewarded by several user groups shares one
     * record.
     */
    private Map<ObjectIdentifier, StewardshipReportRecord> records = new HashMap<>();

    public GetStewardshipReport(int[] modelIds, ObjectIdentifier[] identifiers, Long lastUpdateTime)
    {
        super(modelIds, identifiers, lastUpdateTime);
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected StewardshipReportRecord processRow(Row row) throws SQLException
    {
        ObjectIdentifier key = new ObjectIdentifier(row.getInt(0), row.getInt(1));
        int userGroupId = row.getInt(2);
        AuditEvent event = new AuditEvent();
        // The stored type is used as an index into AuditEventType.values(). A value below 0 or at
        // or above the number of constants throws ArrayIndexOutOfBoundsException.
        event.setType(AuditEventType.values()[row.getInt(3)]);
        // The user id from the row is always placed in the root repository model.
        event.setUser(new AuditObject(new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(4))));
        event.setMessage(row.getString(5));
        event.setTime(row.getDate(6));

        String status = row.getString(7);
        String objectName = row.getString(8);

        StewardshipReportRecord rec = records.get(key);
        if (rec == null)
        {
            // Keeps the user group, name and status from the first row seen for this object; later
            // rows for it only add events.
            rec = new StewardshipReportRecord(userGroupId, key, objectName, status);
            records.put(key, rec);
        }
        rec.addEvent(event);
        return rec;
    }

    @Override
    protected void buildSql() throws SQLException
    {
        String whereUserGroupId = strUserGroupIds != null ? (" AND user_group_id IN " + strUserGroupIds) : "";
        String whereLastUpdateTime = "";
        if (lastUpdateTime != null)
        {
            whereLastUpdateTime = " AND a.time > ?";
            // The time test is the query's only placeholder, so it takes the single bound value.
            setTimestamp(lastUpdateTime);
        }
        // The time test sits in the join condition and the group filter comes after the model
        // filter, so each can safely start with AND.
        String sql =
            "SELECT s.model_id, s.object_id, s.user_group_id, a.type, a.user_id, a.message, a.time," +
            "    (SELECT val FROM attribute a WHERE a.model_id = s.model_id AND a.object_id = s.object_id AND a.attribute_type = " + GlossaryConstants.STATUS + ") status," +
            "    (SELECT object_name FROM entity e WHERE e.model_id = s.model_id AND e.object_id = s.object_id) object_name " +
            " FROM stewards s " +
            "   INNER JOIN audit_event a ON s.model_id = a.model_id AND s.object_id = a.object_id " + whereLastUpdateTime +
            " WHERE " + inList("s.model_id", modelIds) + whereUserGroupId;
        setSql(sql);
    }

    public Collection<StewardshipReportRecord> getResults()
    {
        // Returns the map's live values view, so the records come out in hash order, not sorted.
        return records.values();
    }

}
