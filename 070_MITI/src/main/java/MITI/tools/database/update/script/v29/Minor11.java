/*
 * Creates a tag_cache table plus dialect-specific global_tag and user_tag tables, copies rows from
 * the older object_cache, labels, semantic_type, comments and approvals tables into them, and then
 * drops those source tables. The steps must run in this order: the target tables have to exist
 * before the INSERT ... SELECT statements run, and every copy has to finish before any source
 * table is dropped.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor11
        extends UpdateScript
{
    @Override
    protected void update()
            throws SQLException
    {
        // tag_cache uses only integer columns, so one DDL serves every dialect. Its primary key on
        // type means the type values copied from object_cache must be distinct, or the copy into
        // tag_cache fails.
        executeDDL( "CREATE TABLE tag_cache ("
                + "\ttype\tINTEGER NOT NULL,"
                + "\tcount\tINTEGER NOT NULL,"
                + "\tversion\tINTEGER NOT NULL,"
                + "\tCONSTRAINT pk_tag_cache PRIMARY KEY (type))" );

        // The dialect branches differ only in the text and time column types: CLOB and DATE on
        // Oracle, TEXT and TIMESTAMP on PostgreSQL, and NVARCHAR(MAX) and DATETIME on SQL Server.
        if( getDatabaseType() == MIRDataSource.DatabaseType.ORACLE )
        {
            executeDDL( "CREATE TABLE global_tag ("
                    + "\ttag_id\t\tINTEGER NOT NULL,"
                    + "\ttag_type\tINTEGER NOT NULL,"
                    + "\ttext\t\tCLOB,"
                    + "\tCONSTRAINT pk_global_tag PRIMARY KEY (tag_id, tag_type))" );
            // The user_tag key is (tag_id, tag_type) and leaves out user_id, so each id can hold
            // only one row per tag type, whatever the user.
            executeDDL( "CREATE TABLE user_tag ("
                        + "\ttag_id\t\t\t\tINTEGER NOT NULL,"
                        + "\ttag_type\t\t\tINTEGER NOT NULL,"
                        + "\tuser_id\t\t\t\tINTEGER NOT NULL,"
                        + "\tstatus\t\t\t\tINTEGER NOT NULL,"
                        + "\tcreation_time\t\tDATE NOT NULL,"
                        + "\tmodification_time\tDATE NOT NULL,"
                        + "\ttext\t\t\t\tCLOB,"
                        + "\tCONSTRAINT pk_user_tag PRIMARY KEY (tag_id, tag_type))" );
        }

        else if( getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL )
        {
            executeDDL( "CREATE TABLE global_tag ("
                    + "\ttag_id\t\tINTEGER NOT NULL,"
                    + "\ttag_type\tINTEGER NOT NULL,"
                    + "\ttext\t\tTEXT,"
                    + "\tCONSTRAINT pk_global_tag PRIMARY KEY (tag_id, tag_type))" );
            executeDDL( "CREATE TABLE user_tag ("
                    + "\ttag_id\t\t\t\tINTEGER NOT NULL,"
                    + "\ttag_type\t\t\tINTEGER NOT NULL,"
                    + "\tuser_id\t\t\t\tINTEGER NOT NULL,"
                    + "\tstatus\t\t\t\tINTEGER NOT NULL,"
                    + "\tcreation_time\t\tTIMESTAMP NOT NULL,"
                    + "\tmodification_time\tTIMESTAMP NOT NULL,"
                    + "\ttext\t\t\t\tTEXT,"
                    + "\tCONSTRAINT pk_user_tag PRIMARY KEY (tag_id, tag_type))" );
        }

        else if( getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER )
        {
            executeDDL( "CREATE TABLE global_tag ("
                    + "\ttag_id\t\tINTEGER NOT NULL,"
                    + "\ttag_type\tINTEGER NOT NULL,"
                    + "\ttext\t\tNVARCHAR(MAX),"
                    + "\tCONSTRAINT pk_global_tag PRIMARY KEY (tag_id, tag_type))" );
            executeDDL( "CREATE TABLE user_tag ("
                    + "\ttag_id\t\t\t\tINTEGER NOT NULL,"
                    + "\ttag_type\t\t\tINTEGER NOT NULL,"
                    + "\tuser_id\t\t\t\tINTEGER NOT NULL,"
                    + "\tstatus\t\t\t\tINTEGER NOT NULL,"
                    + "\tcreation_time\t\tDATETIME NOT NULL,"
                    + "\tmodification_time\tDATETIME NOT NULL,"
                    + "\ttext\t\t\t\tNVARCHAR(MAX),"
                    + "\tCONSTRAINT pk_user_tag PRIMARY KEY (tag_id, tag_type))" );
        }

        // object_cache's id column lands in tag_cache.count. The copies that follow stamp fixed
        // tag types: -3 for labels and -6 for semantic_type into global_tag, and -4 for comments
        // into user_tag. Approvals keep their own type column. Because the key includes tag_type,
        // rows with equal ids from different source tables do not collide. Comments whose status
        // is -1 or 2 are not copied, and approvals all get status 0.
        executeStatement( "INSERT INTO tag_cache(type, count, version)"
                + " SELECT type, id, version FROM object_cache" );

        //labels => global_tag
        executeStatement( "INSERT INTO global_tag(tag_id, tag_type, text)"
                + " SELECT id, -3, name FROM labels" );

        //semantic_type => global_tag
        executeStatement( "INSERT INTO global_tag(tag_id, tag_type, text)"
                + " SELECT id, -6, xml FROM semantic_type" );

        //comments => user_tag
        executeStatement( "INSERT INTO user_tag(tag_id, tag_type, user_id, status, creation_time, modification_time, text)"
                + " SELECT id, -4, user_id, status, creation_time, modification_time, text FROM comments WHERE status not in (-1,2)" );

        //approvals => user_tag
        executeStatement( "INSERT INTO user_tag(tag_id, tag_type, user_id, status, creation_time, modification_time, text)"
                + " SELECT id, type, user_id, 0, creation_time, modification_time, text FROM approvals" );

        // The drops come after every copy, so if any INSERT throws, control leaves update() before
        // any source table is removed.
        executeDDL( "DROP TABLE object_cache" );
        executeDDL( "DROP TABLE labels" );
        executeDDL( "DROP TABLE comments" );
        executeDDL( "DROP TABLE semantic_type" );
        executeDDL( "DROP TABLE approvals" );

    }
}
