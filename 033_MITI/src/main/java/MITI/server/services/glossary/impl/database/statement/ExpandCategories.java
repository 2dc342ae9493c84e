/*
 * Builds a recursive SQL query that follows relationship links outward from a set of starting
 * objects and returns every (model, object) pair it reaches, the starting ones included. The
 * starting set is either the objects a role grants to the given user groups in one model, or
 * object 1 of the model when the whole model is wanted. buildSql writes the SQL, and processRow
 * maps each row into an identifier in the inherited results list.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.glossary.GlossaryConstants;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.List;

/**
 * Expand the categories reachable from the role assignments of the specified Model ID,
 * or from the whole model.
 *
 */
public class ExpandCategories extends Query<ObjectIdentifier>
{
    private int modelId;
    private int roleId;
    private int[] user_groups;
    /**
     * Set only by the one-argument constructor; it makes buildSql start from object 1 instead of
     * from role assignments.
     */
    private boolean expandWholeModel;
    private static final RowDef ROW = new RowDef(
        ColumnDef.INT,      // glossary_id
        ColumnDef.INT);     // category_id

    public ExpandCategories(int modelId, int roleId, int[] user_groups)
    {
        this.modelId = modelId;
        this.roleId = roleId;
        this.user_groups = user_groups;
    }

    public ExpandCategories(int modelId)
    {
        // The role id 0 and the null group list are never read in this mode, because buildSql
        // skips the role branch when expandWholeModel is true.
        this(modelId, 0, null);
        this.expandWholeModel = true;
    }

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected ObjectIdentifier processRow(Row row) throws SQLException
    {
        // Column 0 is the model id of the object reached, so it becomes the model part of the
        // identifier.
        return new ObjectIdentifier(row.getInt(0), row.getInt(1));
    }

    @Override
    protected void buildSql() throws SQLException
    {
        StringBuilder builder = new StringBuilder("WITH " + getRecursiveKeyword() + "c (model_id, object_id) AS ( ");
        if (expandWholeModel)
        {
            // Starts the walk from the single row (modelId, 1). This branch binds one parameter
            // and the role branch binds two, each in the order of its placeholders.
            builder.append("\t(SELECT ?, 1 " + getFromDual() + ")");
            setInt(modelId);
        }
        else
        {
            builder.append("\tSELECT model_id, object_id FROM roles WHERE model_id = ? AND role_id = ?");
            setInt(modelId);
            setInt(roleId);
            // Keeps only the role rows held by the given user groups.
            builder.append(" AND " + inList("user_group_id", user_groups));
        }
        // Each step follows a relationship of system type 1 whose group type is not TERMS. UNION
        // ALL keeps duplicates, so an object reached along two paths appears twice in the results.
        builder.append("\tUNION ALL " +
            "\tSELECT r.dst_model_id, r.dst_object_id " +
            "\tFROM c " +
            "\tINNER JOIN relationship r ON (c.model_id = r.src_model_id AND c.object_id = r.src_object_id AND r.system_type = " + 1 + " AND r.group_type <> " + GlossaryConstants.TERMS + ")) SELECT * FROM c");
        setSql(builder.toString());
    }

    public List<ObjectIdentifier> getResults()
    {
        // Returns the inherited list itself, not a copy.
        return this.results;
    }
}
