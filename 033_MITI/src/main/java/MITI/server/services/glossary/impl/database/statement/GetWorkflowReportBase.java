/*
 * Builds the shared workflow query. A recursive step passes each role assignment in one model down
 * relationship links. The objects it reaches are then matched to the targets of their
 * relationships, each target with its latest audit event, status, state and name. A row is kept
 * only when the target's status fits the role. Subclasses supply the select, group-by and order-by
 * lists through the three abstract hooks, and an empty string drops that clause.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.util.database.Query;

import java.sql.SQLException;
import java.util.List;

abstract class GetWorkflowReportBase<T> extends Query<T>
{
    final int modelId;
    /**
     * Null means no user-group filter; otherwise it holds a list such as "(7,9)".
     */
    private final String strGranteeIds;
    final Long lastUpdateTime;

    GetWorkflowReportBase(int modelId, ObjectIdentifier[] userGroupIds, Long lastUpdateTime)
    {
        this.modelId = modelId;
        this.lastUpdateTime = lastUpdateTime;
        // Uses the same rendering as the stewardship base: ids 7 and 9 give "(7,9)", with a comma
        // before every id after the first.
        if (userGroupIds != null && userGroupIds.length > 0)
        {
            StringBuilder b = new StringBuilder();
            b.append('(');
            for (ObjectIdentifier id : userGroupIds)
            {
                if (b.length() > 1)
                {
                    b.append(',');
                }
                b.append(id.getObjectId());
            }
            b.append(')');
            this.strGranteeIds = b.toString();
        }
        else
            this.strGranteeIds = null;
    }

    /**
     * The recursive part copies each role's id and user group onto every object reached through
     * relationships of system type 1 whose group type is not TERMS. A role assigned on a parent
     * therefore covers its descendants.
     */
    @Override
    protected void buildSql() throws SQLException
    {
        // The filter ends with " AND " because it comes before the role conditions; when it is
        // absent, the WHERE clause starts directly with those conditions.
        String strUG = strGranteeIds != null ? "user_group_id IN " + strGranteeIds + " AND " : "";
        String where = "";
        // The time test goes inside the audit subquery, before row_number ranks events newest
        // first. The kept event is therefore the latest one after the cutoff, and targets with no
        // event after the cutoff drop out.
        if (lastUpdateTime != null)
        {
            where = " AND a.time > ?";
            // The model id is written into the SQL as a number, so the time test holds the only
            // placeholder and takes this single bound value.
            setTimestamp(lastUpdateTime);
        }
        // role 11 sees terms under review, 12 drafts and candidates, 13 pending approval, 14 approved
        setSql(
            "WITH " + getRecursiveKeyword() + " cte_roles (model_id, object_id, role_id, user_group_id) AS (" +
            "   SELECT model_id, object_id, role_id, user_group_id FROM roles " +
            "      WHERE model_id = " + modelId +
            "   UNION ALL" +
            "   SELECT r.dst_model_id, r.dst_object_id, c.role_id, c.user_group_id " +
            "     FROM cte_roles c INNER JOIN relationship r  " +
            "        ON c.model_id = r.src_model_id AND c.object_id = r.src_object_id AND r.system_type = " + 1 + " AND r.group_type <> " + GlossaryConstants.TERMS + ") " +
            "SELECT " + getColumns_Select() + " FROM cte_roles c " +
            "  INNER JOIN (" +
            "         SELECT r.src_object_id object_id, r.src_model_id model_id, r.dst_object_id term_object_id, r.dst_model_id term_model_id, a.time, a.message, a.type, a.user_id, " +
            "              (SELECT val FROM attribute a WHERE a.model_id = r.dst_model_id AND a.object_id = r.dst_object_id AND a.attribute_type = " + GlossaryConstants.STATUS + ") status, " +
            "              (SELECT val FROM attribute a WHERE a.model_id = r.dst_model_id AND a.object_id = r.dst_object_id AND a.attribute_type = " + GlossaryConstants.STATE + ") state, " +
            "              (SELECT object_name FROM entity e WHERE e.model_id = r.dst_model_id AND e.object_id = r.dst_object_id) object_name " +
            "           FROM relationship r " +
            "              INNER JOIN (SELECT model_id, object_id, a.time, message, a.type, user_id, row_number() OVER (PARTITION BY model_id, object_id ORDER BY a.time DESC) rownumber " +
            "                     FROM audit_event a WHERE a.model_id = " + modelId + where + ") a " +
            "                 ON r.dst_model_id = a.model_id AND r.dst_object_id = a.object_id AND a.rownumber = 1 " +
            "           WHERE r.dst_model_id = " + modelId + " AND r.system_type = " + 1 +
            ") s" +
            "      ON c.model_id = s.model_id AND c.object_id = s.object_id " +
            " WHERE " + strUG +
            "     ((c.role_id = " + 11 + " AND " + match("s.status", "UnderReview", true) + ")" +
            "   OR (c.role_id = " + 12 + " AND (" + match("s.status", "Draft", true) + " OR " + match("s.status", "Candidate", true) + "))" +
            "   OR (c.role_id = " + 13 + " AND " + match("s.status", "PendingApproval", true) + ")" +
            "   OR (c.role_id = " + 14 + " AND " + match("s.status", "Approved", true) + "))" +
            (getColumns_GroupBy().length() > 0 ? " GROUP BY " + getColumns_GroupBy() : "") +
            (getColumns_OrderBy().length() > 0 ? " ORDER BY " + getColumns_OrderBy() : ""));
    }

    public List<T> getResults()
    {
        // Returns the inherited list itself, not a copy.
        return results;
    }

    /**
     * Called while buildSql runs, and each result is inserted into the SQL exactly as returned.
     */
    abstract String getColumns_Select();
    abstract String getColumns_GroupBy();
    abstract String getColumns_OrderBy();
}
