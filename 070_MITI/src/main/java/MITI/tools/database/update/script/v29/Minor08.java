/*
 * Creates semantic_type, with an id key and an xml column typed per database. It then gives
 * object_cache id 1 for types -3, -4 and -6 where no row for that type exists.
 */
package MITI.tools.database.update.script.v29;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor08 extends UpdateScript {
  @Override
  protected void update() throws SQLException {
    // The branches differ only in the text type of xml: CLOB, TEXT or NVARCHAR(MAX). Other
    // database types create no table.
    if (getDatabaseType() == MIRDataSource.DatabaseType.ORACLE) {
      executeDDL("CREATE TABLE semantic_type (" +
                 "\tid INTEGER NOT NULL," +
                 "\txml\t\tCLOB," +
                 "\tCONSTRAINT pk_semantic_type PRIMARY KEY (id))");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.POSTGRESQL) {
      executeDDL("CREATE TABLE semantic_type (" +
                 "\tid INTEGER NOT NULL," +
                 "\txml\t\tTEXT," +
                 "\tCONSTRAINT pk_semantic_type PRIMARY KEY (id))");
    }
    else if (getDatabaseType() == MIRDataSource.DatabaseType.SQLSERVER) {
      executeDDL("CREATE TABLE semantic_type (" +
                 "\tid INTEGER NOT NULL," +
                 "\txml\t\tNVARCHAR(MAX)," +
                 "\tCONSTRAINT pk_semantic_type PRIMARY KEY (id))");
    }
    // Oracle needs a FROM clause in the SELECT
    boolean isOracle = getDatabaseType() == MIRDataSource.DatabaseType.ORACLE;
    // On PostgreSQL and SQL Server the SELECT needs no FROM, and its WHERE returns one row or
    // none. NOT EXISTS keeps a rerun from adding a second row for a type, which the primary key on
    // type would reject.
    executeStatement("INSERT INTO object_cache (type, id) " +
        "SELECT -3, 1 " + (isOracle == true ? " FROM DUAL " : "") + " WHERE NOT EXISTS (SELECT * FROM object_cache WHERE type=-3)");
    executeStatement("INSERT INTO object_cache (type, id) " +
        "SELECT -4, 1 " + (isOracle == true ? " FROM DUAL " : "") + " WHERE NOT EXISTS (SELECT * FROM object_cache WHERE type=-4)");
    executeStatement("INSERT INTO object_cache (type, id) " +
        "SELECT -6, 1 " + (isOracle == true ? " FROM DUAL " : "") + " WHERE NOT EXISTS (SELECT * FROM object_cache WHERE type=-6)");
  }
}
