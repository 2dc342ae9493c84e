/*
 * Adds src_content_id and dst_content_id columns to semantic_links and fills them for each content
 * model, then rebuilds the two semantic_links indexes on the new columns and drops the old
 * native-id hash columns. update() lists the content models and, for each one, collects the source
 * and destination content ids and version model ids from its system-type-4 entities. It then calls
 * processContent once per side. The hash columns are dropped last because processContent matches
 * rows on them.
 */
package MITI.tools.database.update.script.v29;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.server.services.common.ids.HashId;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.StringUtil;
import MITI.util.database.DbUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Minor18
        extends UpdateScript
{
    @Override
    protected boolean isLongRunning()
    {
        return true;
    }

    @Override
    protected void update()
            throws SQLException
    {
        // The columns are added before any UPDATE writes to them.
        executeDDL( "ALTER TABLE semantic_links ADD src_content_id INTEGER" );
        executeDDL( "ALTER TABLE semantic_links ADD dst_content_id INTEGER" );

        // Uses the same meta class and association filter as Minor13, but keeps only to_class_id,
        // the content model id.
        final String sql = 
            "SELECT a.to_class_id"
            + "\tFROM mir_meta_class c"
                  + "\t\tINNER JOIN mir_meta_association a ON a.from_model_id=c.model_id AND a.from_class_id=c.class_id AND a.association_definition_id=395"
            + "\tWHERE c.model_id=-1 AND c.class_definition_id=212";

        DBUTL.MSG_EXECUTING_SQL.log( sql );
        final Statement statement = getConnection().createStatement();
        final ResultSet resultSet = statement.executeQuery( sql );

        final List<Integer> contentIds = new LinkedList<Integer>();
        while( resultSet.next() )
        {
            contentIds.add( Integer.valueOf( resultSet.getInt( 1 ) ) );
        }

        DbUtil.close( resultSet );
        DbUtil.close( statement );

        int i = 1;
        for( Integer contentId : contentIds )
        {
            logModelProgress( i++, contentIds.size() );

            // For each system_type 4 entity in the content model, the query reads its system_type
            // 10 value as con_type and its system_type 6 value as the content id. It also reads
            // the to_class_id of association 395 from that content as a version id.
            final String modelSQL = 
                "SELECT u.val con_type, c.val content_id, a.to_class_id version_id " +
                " FROM entity e " + 
                "  INNER JOIN attribute c ON c.model_id = e.model_id AND c.object_id = e.object_id AND c.system_type = 6" + 
                "  INNER JOIN attribute u ON u.model_id = e.model_id AND u.object_id = e.object_id AND u.system_type = 10" + 
                "  INNER JOIN mir_meta_association a ON from_model_id = -1 AND from_class_id = util.toInteger(c.val) AND association_definition_id = 395" + 
                " WHERE e.model_id = " + contentId + " AND e.system_type = " + 4;

            DBUTL.MSG_EXECUTING_SQL.log( modelSQL );
            final Statement modelStatement = getConnection().createStatement();
            final ResultSet modelResultSet = modelStatement.executeQuery( modelSQL );
            // Both content ids stay 0 when no row marks that side, and processContent then writes
            // 0 into that side's column for rows with a null hash.
            int srcContentId = 0;
            int dstContentId = 0;
            List<Integer> srcVersionIds = new LinkedList<Integer>();
            List<Integer> dstVersionIds = new LinkedList<Integer>();
            while( modelResultSet.next() )
            {
                int conType = Integer.valueOf( modelResultSet.getString( 1 ) );
                // con_type 2 counts for both sides. The content id keeps the last value read,
                // while the version ids from every row are collected.
                if( conType == 0 || conType == 2 )
                {
                    srcContentId = Integer.valueOf( modelResultSet.getString( 2 ) );
                    srcVersionIds.add( Integer.valueOf( modelResultSet.getInt( 3 ) ) );
                }
                if( conType == 1 || conType == 2 )
                {
                    dstContentId = Integer.valueOf( modelResultSet.getString( 2 ) );
                    dstVersionIds.add( Integer.valueOf( modelResultSet.getInt( 3 ) ) );
                }
            }
            DbUtil.close( modelResultSet );
            DbUtil.close( modelStatement );
            // Each side is resolved separately, and the boolean selects the src or dst columns.
            processContent( contentId, srcContentId, srcVersionIds, true );
            processContent( contentId, dstContentId, dstVersionIds, false );
        }

        // The indexes are rebuilt after the fill, so the updates above do not have to maintain
        // them. The new indexes include the content id columns.
        executeDDL( "DROP INDEX idx_semantic_links_src" );
        executeDDL( "DROP INDEX idx_semantic_links_dst" );
        executeDDL( "CREATE INDEX idx_semantic_links_src ON semantic_links (model_id, src_content_id, src_object_id_type, src_object_id_hash)" );
        executeDDL( "CREATE INDEX idx_semantic_links_dst ON semantic_links (model_id, dst_content_id, dst_object_id_type, dst_object_id_hash)" );
        // The hash columns are dropped only after every processContent call has finished reading
        // them.
        executeDDL( "ALTER TABLE semantic_links DROP COLUMN src_content_native_id_hash" );
        executeDDL( "ALTER TABLE semantic_links DROP COLUMN dst_content_native_id_hash" );
    }

    /**
     * When version ids exist, this resolves each native-id hash in the content's links to a
     * content id. It does this through object_id_hash rows of those versions, their system_type 2
     * relationships, and association 395, then writes that id into matching links. Rows whose hash
     * is null get conId in every case.
     */
    private void processContent( Integer contentId, int conId, List<Integer> list, boolean isSrc )
            throws SQLException
    {
        String prefix = isSrc ? "src" : "dst";
        if( !list.isEmpty() )
        {
            // The prefix switches every column name between src_ and dst_. The hash type compared
            // is the ordinal of HashId.HashType.NATIVE_ID.
            final String sql =
                    "SELECT DISTINCT a.from_class_id id, l." + prefix + "_content_native_id_hash hash" + 
                    " FROM semantic_links l" + 
                    "  INNER JOIN object_id_hash h ON l." + prefix + "_content_native_id_hash = h.hash_id AND hash_type = " + HashId.HashType.NATIVE_ID.ordinal() +
                           " AND h.model_id IN (" + StringUtil.join(list) + ")" + 
                    "  INNER JOIN relationship r ON r.src_model_id = h.model_id AND r.src_object_id = h.object_id AND system_type = " + 2 + 
                    "  INNER JOIN mir_meta_association a ON a.to_model_id = -1 AND a.to_class_id = r." + prefix + "_model_id" +
                           " AND a.association_definition_id = " + 395 +
                    " WHERE l.model_id = " + contentId;

            DBUTL.MSG_EXECUTING_SQL.log( sql );
            final Statement statement = getConnection().createStatement();
            final ResultSet resultSet = statement.executeQuery( sql );

            Map<Integer, byte[]> contentIdToHashMap = new TreeMap<Integer, byte[]>();
            while( resultSet.next() )
                contentIdToHashMap.put( resultSet.getInt( 1 ), resultSet.getBytes( 2 ) );

            DbUtil.close( resultSet );
            
            DbUtil.close( statement );
            for( Map.Entry<Integer, byte[]> entry : contentIdToHashMap.entrySet() )
            {
                // A new prepared statement is created for each entry and closed in finally, even
                // when execute throws. The hash is bound with setBytes because the column is
                // binary.
                PreparedStatement preparedStatement = null;
                try
                {
                    preparedStatement = getConnection().prepareStatement( "UPDATE semantic_links SET " + prefix + "_content_id = ? WHERE model_id = ? AND " + prefix + "_content_native_id_hash = ?" );
                    preparedStatement.setInt( 1, entry.getKey() );
                    preparedStatement.setInt( 2, contentId.intValue() );
                    preparedStatement.setBytes( 3, entry.getValue() );
                    preparedStatement.execute();
                }
                finally
                {
                    DbUtil.close( preparedStatement );
                }
            }
        }
        // This runs even when the version list is empty, so null-hash rows are always filled.
        executeStatement( "UPDATE semantic_links SET " + prefix + "_content_id = " + conId + " WHERE model_id = " + contentId + " AND " + prefix + "_content_native_id_hash IS NULL" );
    }
}
