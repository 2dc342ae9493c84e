/*
 * Creates the content_relationship table, choosing binary column types by database dialect, and
 * then adds an index on its destination columns.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor16
        extends UpdateScript
{
    @Override
    protected void update()
            throws SQLException
    {
        if( getDatabaseType() == MIRDataSource.DatabaseType.ORACLE )
        {
            // The source and destination hashes use RAW(20) here, BYTEA on PostgreSQL and
            // VARBINARY(20) on SQL Server, matching the hash_id type in content_attribute. The
            // primary key begins with the source content and hash.
            executeDDL(
                    "CREATE TABLE content_relationship ("
                        + "\tsrc_content_id\t\tINTEGER NOT NULL,"
                        + "\tsrc_hash_id\t\t\tRAW(20) NOT NULL,"
                        + "\tdst_content_id\t\tINTEGER NOT NULL, "
                        + "\tdst_hash_id\t\t\tRAW(20) NOT NULL,"
                        + "\tsystem_type\t\t\tINTEGER NOT NULL,"
                        + "\tCONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, src_hash_id, system_type, dst_content_id, dst_hash_id))" );
        }

        else if( getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL )
        {
            executeDDL(
                    "CREATE TABLE content_relationship ("
                        + "\tsrc_content_id\t\tINTEGER NOT NULL,"
                        + "\tsrc_hash_id\t\t\tBYTEA NOT NULL,"
                        + "\tdst_content_id\t\tINTEGER NOT NULL,"
                        + "\tdst_hash_id\t\t\tBYTEA NOT NULL,"
                        + "\tsystem_type\t\t\tINTEGER NOT NULL,"
                        + "\tCONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, src_hash_id, system_type, dst_content_id, dst_hash_id))" );
        }

        else if( getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER )
        {
            executeDDL(
                    "CREATE TABLE content_relationship ("
                        + "\tsrc_content_id\t\tINTEGER NOT NULL,"
                        + "\tsrc_hash_id\t\t\tVARBINARY(20) NOT NULL,"
                        + "\tdst_content_id\t\tINTEGER NOT NULL,"
                        + "\tdst_hash_id\t\t\tVARBINARY(20) NOT NULL,"
                        + "\tsystem_type\t\t\tINTEGER NOT NULL,"
                        + "\tCONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, src_hash_id, system_type, dst_content_id, dst_hash_id))" );
        }

        // The index runs after whichever branch was taken. It leads with dst_content_id and
        // dst_hash_id, which supports lookups from the destination side that the source-first
        // primary key does not cover.
        executeDDL(
                "CREATE INDEX idx_content_relationship ON content_relationship (dst_content_id, dst_hash_id, system_type)" );
    }
}
