/*
 * Narrows a set of object identifiers down to those that have a steward in one of the given user
 * groups. Each match is returned as a model id and object id pair built from the row.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.ColumnDef;
import MITI.util.database.Query;
import MITI.util.database.Row;
import MITI.util.database.RowDef;

import java.sql.SQLException;
import java.util.Collection;

public class MatchStewards extends Query<ObjectIdentifier>
{
    private final ObjectIdentifier[] objIds;
    private final int[] stewards;

    /**
     * Only the object ids of ids are kept. They are compared with user_group_id, so the model ids
     * of ids play no part.
     */
    public MatchStewards(ObjectIdentifier[] objIds, ObjectIdentifier[] ids)
    {
        this.objIds = objIds;
        this.stewards = new int[ids.length];
        for (int i = 0; i < ids.length; i++)
        	stewards[i] = ids[i].getObjectId();
    }

    public Collection<ObjectIdentifier> getResults() {
        return results;
    }

    private static final RowDef ROW = new RowDef(
    		ColumnDef.INT,
    		ColumnDef.INT);

    @Override
    protected RowDef getRowDefinition()
    {
        return ROW;
    }

    @Override
    protected ObjectIdentifier processRow(Row row) throws SQLException
    {
        return new ObjectIdentifier(row.getInt(0), row.getInt(1));
    }

    @Override
    protected void buildSql() throws SQLException
    {
        // The group ids are written into the SQL text rather than bound, which is why buildSql
        // makes no setInt call.
        setSql("SELECT o.model_id, o.object_id FROM " + objIdTable("o", objIds) + " INNER " + getLoopJoinHint() + " JOIN stewards s ON (s.model_id = o.model_id AND s.object_id = o.object_id) "
            + "WHERE s.user_group_id  IN (" + toList(stewards) + ")");
    }
}
