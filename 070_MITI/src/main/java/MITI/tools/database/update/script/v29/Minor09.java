/*
 * Creates the approvals table, with an id key, type, user id, creation and modification dates and
 * a text column typed per database. It then gives object_cache id 1 for type -7 if that type has
 * no row.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor09 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    // The branches match except for text: CLOB on Oracle, TEXT on PostgreSQL, NVARCHAR(MAX) on SQL
    // Server. Other database types create no table.
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      executeDDL("CREATE TABLE approvals (" +
                 "\tid\t\t\t\t\tINTEGER NOT NULL," +
                 "\ttype\t\t\t\tINTEGER NOT NULL," +
                 "\tuser_id\t\t\t\tINTEGER NOT NULL," +
                 "\tcreation_time\t\tDATE NOT NULL," +
                 "\tmodification_time\tDATE NOT NULL," +
                 "\ttext\t\t\t\tCLOB," +
                 "\tCONSTRAINT pk_approvals PRIMARY KEY (id))");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
      executeDDL("CREATE TABLE approvals (" +
                 "\tid\t\t\t\t\tINTEGER NOT NULL," +
                 "\ttype\t\t\t\tINTEGER NOT NULL," +
                 "\tuser_id\t\t\t\tINTEGER NOT NULL," +
                 "\tcreation_time\t\tDATE NOT NULL," +
                 "\tmodification_time\tDATE NOT NULL," +
                 "\ttext\t\t\t\tTEXT," +
                 "\tCONSTRAINT pk_approvals PRIMARY KEY (id))");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      executeDDL("CREATE TABLE approvals (" +
                 "\tid\t\t\t\t\tINTEGER NOT NULL," +
                 "\ttype\t\t\t\tINTEGER NOT NULL," +
                 "\tuser_id\t\t\t\tINTEGER NOT NULL," +
                 "\tcreation_time\t\tDATE NOT NULL," +
                 "\tmodification_time\tDATE NOT NULL," +
                 "\ttext\t\t\t\tNVARCHAR(MAX)," +
                 "\tCONSTRAINT pk_approvals PRIMARY KEY (id))");
    }
    // isOracle adds FROM DUAL, which the Oracle SELECT needs. NOT EXISTS makes a rerun add
    // nothing, so the primary key on type is never hit.
    boolean isOracle = getDatabaseType() == MIRDataSource.DatabaseType.ORACLE;
    executeStatement("INSERT INTO object_cache (type, id) " +
        "SELECT -7, 1 " + (isOracle == true ? " FROM DUAL " : "") + " WHERE NOT EXISTS (SELECT * FROM object_cache WHERE type=-7)");
  }
}
