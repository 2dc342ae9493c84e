/*
 * Moves connection data into a new attribute layout. update() reads pairs of to_class_id and
 * from_class_id from meta classes of definition 212 linked by association 395. It then calls
 * processContent once per pair, passing the from_class_id as the content type and the to_class_id
 * as the model id. For each relationship that starts from object 1 of that model, processContent
 * rewrites the destination object's attributes and adds a meta association. The fromClassIds map
 * is shared across all calls, so each association is inserted only once for the whole run.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Minor13
        extends UpdateScript
{
    @Override
    protected void update()
            throws SQLException
    {
        final String sql =
            "SELECT a.to_class_id, a.from_class_id "
            + "\tFROM mir_meta_class c"
                + "\t\tINNER JOIN mir_meta_association a ON (a.from_model_id=c.model_id AND a.from_class_id=c.class_id AND a.association_definition_id=395)"
            + "\tWHERE c.model_id=-1 AND c.class_definition_id=212";

        // The query is logged before it runs, so a failing statement appears in the log.
        DBUTL.MSG_EXECUTING_SQL.log( sql );
        final Statement statement = getConnection().createStatement();
        final ResultSet resultSet = statement.executeQuery( sql );

        // The map is keyed by to_class_id, so a repeated key keeps the last from_class_id read,
        // and the TreeMap makes iteration follow ascending to_class_id.
        final Map<Integer, Integer> contentIds = new TreeMap<Integer, Integer>();
        while( resultSet.next() )
            contentIds.put( Integer.valueOf( resultSet.getInt( 1 ) ), Integer.valueOf( resultSet.getInt( 2 ) ) );

        // The outer result set is read fully and closed before processContent opens statements of
        // its own on the same connection.
        DbUtil.close( resultSet );
        DbUtil.close( statement );

        // The map goes from content type to the set of content ids already associated with it. It
        // lives outside the loop so deduplication also holds across models.
        final Map<Integer, Set<Integer>> fromClassIds = new HashMap<Integer, Set<Integer>>();
        for( Map.Entry<Integer, Integer> entry : contentIds.entrySet() )
            processContent( entry.getValue(), entry.getKey(), fromClassIds );
    }

    private void processContent( Integer contentType, Integer modelId, Map<Integer, Set<Integer>> fromClassIds )
            throws SQLException
    {
        // When either argument is null, the method returns before any query runs.
        if( contentType == null || modelId == null )
            return;

        // The query selects relationships of type 4000001 or 4000002 that start at object 1 of the
        // model. For each one it takes the destination object's 4000002 attribute, converts its
        // val with util.toInteger, and matches that value against association 395 to find the
        // content id.
        final String sql = 
            "SELECT r.dst_object_id AS connectionId, c.from_class_id AS contentId, r.relationship_type"
            + "\tFROM relationship r"
                + "\t\tINNER JOIN attribute a ON (a.model_id=r.dst_model_id AND a.object_id=r.dst_object_id AND a.attribute_type=4000002)"
                + "\t\tINNER JOIN mir_meta_association c ON (c.to_model_id=-1 AND c.to_class_id=util.toInteger(a.val) AND c.association_definition_id=395)"
            + " WHERE r.src_model_id=" + modelId + " AND r.src_object_id=1 AND r.relationship_type IN (4000001, 4000002)";

        DBUTL.MSG_EXECUTING_SQL.log( sql );
        final Statement statement = getConnection().createStatement();
        final ResultSet resultSet = statement.executeQuery( sql );

        final List<Connection> connections = new LinkedList<Connection>();
        // isSource is true only for relationship type 4000001; rows of type 4000002 give false.
        while( resultSet.next() )
            connections.add( new Connection( resultSet.getInt( 1 ), resultSet.getInt( 2 ), resultSet.getInt( 3 ) == 4000001 ) );

        DbUtil.close( resultSet );
        DbUtil.close( statement );

        // The set for this content type is created on first use and stored, so later calls with
        // the same type see the ids added here.
        Set<Integer> set = fromClassIds.get( contentType );
        if( set == null )
        {
            set = new HashSet<Integer>();
            fromClassIds.put( contentType, set );
        }

        for( Connection connection : connections )
        {
            // The 4000002 attribute becomes system type 6 and stores the content id as text; a
            // connection with contentId 57 ends up with val '57'.
            executeStatement(
                "UPDATE attribute SET attribute_type=NULL, business_type=NULL, system_type=6, val='" + connection.contentId + "'"
                + "\tWHERE model_id=" + modelId + " AND object_id=" + connection.id + " AND attribute_type=4000002" );

            // The 4000003 attribute becomes system type 9 and keeps its existing val.
            executeStatement(
                "UPDATE attribute SET attribute_type=NULL, business_type=NULL, system_type=9"
                + "\tWHERE model_id=" + modelId + " AND object_id=" + connection.id + " AND attribute_type=4000003" );

            // Adds a system type 10 attribute with val 0 for a source connection and 1 otherwise.
            // Minor18 later reads this value to decide whether a content is on the src or dst
            // side.
            executeStatement(
                "INSERT INTO attribute (model_id, object_id, system_type, attribute_type, business_type, position, val) "
                + " VALUES ("
                + modelId
                + ", " + connection.id
                + ", " + 10
                + ", NULL"
                + ", NULL"
                + ", 0"
                + ", " + (connection.isSource ? 0 : 1)
                + ")" );

            // Copies the entity's object_name into a new system type 1 attribute for the same
            // object.
            executeStatement(
                    "INSERT INTO attribute (model_id, object_id, system_type, attribute_type, business_type, position, val) "
                    + "\tSELECT e.model_id, e.object_id, 1, NULL, NULL, 0, e.object_name FROM entity e WHERE e.model_id=" + modelId + " AND e.object_id=" + connection.id );

            // each content is associated only once
            if( set.contains( connection.contentId ) )
                continue;
            // All the attribute rewrites above run for every connection; only the association
            // insert below is skipped for a content id already in the set.
            set.add( connection.contentId );

            // Links the content type to the content id through association definition 1120 in
            // model -1.
            executeStatement(
                "INSERT INTO mir_meta_association(from_model_id, from_class_id, association_definition_id, to_model_id, to_class_id, is_aggregation) "
                + " VALUES (-1, " + contentType + ", " + 1120 + ", -1, " + connection.contentId + ", 0)" );

        }
    }

    /**
     * Holds one relationship row from the query in processContent: the destination object id, the
     * resolved content id, and whether the relationship type was 4000001.
     */
    private static class Connection
    {
        private Connection( int id, int contentId, boolean isSource )
        {
            this.id = id;
            this.contentId = contentId;
            this.isSource = isSource;
        }

        int id;
        int contentId;
        boolean isSource;
    }
}
