/*
 * Lists, for each role assignment in one model, the related objects whose status fits that role,
 * each with its latest audit event. The shared base builds the SQL from the column lists given
 * here. processRow turns each row into a report record that holds an entity with status and state
 * attributes, the role, the user group, and the event's time, message, type and user.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.EntityType;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.server.services.glossary.WorkflowReportRecord;
import MITI.server.services.repository.Repository;
import MITI.util.database.ColumnDef;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;

/**
 * Get workflow report for specified glossary by the list of users (identified with user group IDs)
 *
 */
public class GetWorkflowReport extends GetWorkflowReportBase<WorkflowReportRecord>
{
    private static final RowDef ROW = new RowDef(
        ColumnDef.INT,            //s.term_model_id
        ColumnDef.INT,            //s.term_object_id
        ColumnDef.STRING,         //s.object_name
        ColumnDef.STRING,         //s.status
        ColumnDef.STRING,         //s.state
        ColumnDef.INT,            //c.role_id
        ColumnDef.INT,            //c.user_group_id
        ColumnDef.DATE,           //s.time
        ColumnDef.STRING,         //s.message
        ColumnDef.INT,            //s.type
        ColumnDef.INT             //s.user_id
    );

    public GetWorkflowReport(int modelId, ObjectIdentifier[] identifiers, Long lastUpdateTime)
    {
        super(modelId, identifiers, lastUpdateTime);
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected WorkflowReportRecord processRow(Row row) throws SQLException
    {
        Entity e = new Entity();
        e.setId(new ObjectIdentifier(row.getInt(0), row.getInt(1)));
        e.setName(row.getString(2));
        // The entity type is always TERM, with 0 as its second argument, whatever the row's object
        // is.
        e.setEntityType(new EntityType(GlossaryConstants.TERM, 0));
        e.setAttributes(
            new Attribute[]
                {
                    GlossaryConstants.getAttribute(GlossaryConstants.STATUS, row.getString(3)),
                    GlossaryConstants.getAttribute(GlossaryConstants.STATE, row.getString(4)),
                }
            );

        // Both the user group id and the event's user id are paired with the root repository model
        // id, since the row carries only object ids for them.
        return new WorkflowReportRecord(
            e,
            row.getInt(5),
            new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(6)),
            row.getDate(7),
            row.getString(8),
            row.getInt(9),
            new ObjectIdentifier(Repository.ROOT.getModelId(), row.getInt(10)));
    }

    /**
     * The select list must stay in the order of ROW, because processRow reads the columns by
     * position.
     */
    String getColumns_Select()
    {
        return "s.term_model_id, s.term_object_id, s.object_name, s.status, s.state, c.role_id, c.user_group_id, s.time, s.message, s.type, s.user_id";
    }

    String getColumns_GroupBy()
    {
        // An empty group-by tells the base to leave out GROUP BY, so every matching row is
        // returned.
        return "";
    }

    String getColumns_OrderBy()
    {
        // Records come out ordered by role, then user group, then event time.
        return "role_id, user_group_id, s.time";
    }

}
