/*
 * Creates the content_attribute table, choosing column types by database dialect. The primary key
 * spans content_id, hash_id, system_type and attribute_type, so one content can hold one value per
 * hashed object and attribute kind.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor12
        extends UpdateScript
{
    @Override
    protected void update()
            throws SQLException
    {
        if( getDatabaseType() == MIRDataSource.DatabaseType.ORACLE )
        {
            // hash_id is a binary column: RAW(20) here, BYTEA on PostgreSQL and VARBINARY(20) on
            // SQL Server. val is the large-text type of each dialect.
            executeDDL(
                "CREATE TABLE content_attribute ("
                    + "\tcontent_id\t\tINTEGER NOT NULL,"
                    + "\thash_id\t\t\tRAW(20) NOT NULL,"
                    + "\tsystem_type\t\tINTEGER NOT NULL,"
                    + "\tattribute_type\tINTEGER NOT NULL,"
                    + "\tval\t\t\t\tCLOB,"
                    + "\tCONSTRAINT pk_content_attribute PRIMARY KEY (content_id, hash_id, system_type, attribute_type))" );
        }

        else if( getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL )
        {
            executeDDL(
                "CREATE TABLE content_attribute ("
                    + "\tcontent_id\t\tINTEGER NOT NULL,"
                    + "\thash_id\t\t\tBYTEA NOT NULL,"
                    + "\tsystem_type\t\tINTEGER NOT NULL,"
                    + "\tattribute_type\tINTEGER NOT NULL,"
                    + "\tval\t\t\t\tTEXT,"
                    + "\tCONSTRAINT pk_content_attribute PRIMARY KEY (content_id, hash_id, system_type, attribute_type))" );
        }

        else if( getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER )
        {
            executeDDL(
                "CREATE TABLE content_attribute ("
                    + "\tcontent_id\t\tINTEGER NOT NULL,"
                    + "\thash_id\t\t\tVARBINARY(20) NOT NULL,"
                    + "\tsystem_type\t\tINTEGER NOT NULL,"
                    + "\tattribute_type\tINTEGER NOT NULL,"
                    + "\tval\t\t\t\tNVARCHAR(MAX),"
                    + "\tCONSTRAINT pk_content_attribute PRIMARY KEY (content_id, hash_id, system_type, attribute_type))" );
        }
    }
}
