package MITI.tools.database.update.script;

import MITI.MIRException;
import MITI.messages.MIRDbUtil.DBUTL;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.ServiceException;
import MITI.tools.database.DBVersion;
import MITI.tools.database.update.UpdateFile;
import MITI.util.VersionNumber;
import MITI.util.database.DbUtil;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.Transaction;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.TreeSet;

/**
 * Base class for database update files.
 *
 */
public abstract class UpdateScript extends Transaction<Void> implements Comparable<UpdateScript> {
  protected DBVersion fromVersion = null;
  protected DBVersion toVersion = null;

  /**
   * This update method is called when starting an update to give the script the
   * opportunity to run.
   *
   * @throws SQLException
   */
  protected abstract void update() throws SQLException;

  /**
   * Precondition:
   *  - a major update starts from the to-version of the last loaded update script
   *  - a minor update lives in a sub-package "v&lt;major&gt;" and is named "Minor&lt;minor&gt;"
   */
  protected UpdateScript() {
    // A major script starts at the to-version of the loaded script with the highest from-version
    // and targets the next major, e.g. 20.19 to 21.0. The list must hold at least one script by
    // then.
    if (this instanceof MajorUpdateScript) {
      VersionNumber v = list.last().getToDbVersion();
      fromVersion = new DBVersion(v.getMajor(), v.getMinor(), v.getRelease());
      toVersion = new DBVersion(v.getMajor() + 1, 0, v.getRelease());
    }
    else {
      // The text after the package name, the dot and the 'v' is parsed. For ...script.v20.Minor12
      // this gives "20.12", so the script goes from 20.12 to 20.13.
      VersionNumber version = VersionNumber.parse(
          this.getClass().getCanonicalName().substring(
              UpdateScript.class.getPackage().getName().length() + 2).replace("Minor", ""));
      fromVersion = new DBVersion(version.getMajor(), version.getMinor(), version.getRelease());
      toVersion = new DBVersion(version.getMajor(), version.getMinor() + 1, version.getRelease());
    }
  }



  /**
   * All loadable scripts, sorted by from-version. A class that cannot be instantiated is skipped,
   * and a later script with an equal from-version is not added.
   */
  private static TreeSet<UpdateScript> list = new TreeSet<>();
  static {
    for (Class<? extends UpdateScript> script : UpdateFile.loadUpdaters()) {
      try {
        list.add(script.newInstance());
      }
      catch (IllegalAccessException | InstantiationException e) {
        // Ignore
      }
    }
  }

  /**
   * Returns the live set itself, not a copy.
   */
  public static final Collection<UpdateScript> list() {
    return list;
  }
  public DBVersion getFromDbVersion() {
    return fromVersion;
  }
  public DBVersion getToDbVersion() {
    return toVersion;
  }
  protected boolean isLongRunning() {
    return false;
  }
  /**
   * This utility method can be called by subclasses to log progress to the user.
   * @param current The current iteration out of total.
   * @param total The total iterations for the step.
   */
  protected void logModelProgress(int current, int total) {
    // Should log every 100 objects read in model:
    if (current % 100 == 1) {
      // The count must start at 1 for the first batch to be logged. For current 101 and total 150
      // this logs 101, 150, 150.
      DBUTL.MSG_DB_UPDATE_MODEL_PROGRESS.log(
          String.valueOf(current), String.valueOf(Math.min(total, current + 100)), String.valueOf(total));
    }
  }

  /** {@inheritDoc} */
  @Override
  public int compareTo(UpdateScript script) {
    // Only the from-version is compared. This orders the sorted sets and makes two scripts with
    // the same from-version equal.
    return getFromDbVersion().compareTo(script.getFromDbVersion());
  }

  /** {@inheritDoc} */
  @Override
  protected Void run(MIRConnection connection) throws SQLException {
    if (isLongRunning()) {
      DBUTL.MSG_DB_UPDATE_TO_WAIT.log(toVersion.toString());
    }
    else {
      DBUTL.MSG_DB_UPDATE_TO.log(toVersion.toString());
    }
    // The version row is written only after update() returns without throwing, and release is
    // always reset to -1.
    update();
    executeStatement("UPDATE mir_system_version SET major=" + toVersion.getMajor() + ", minor=" + toVersion.getMinor() +
        ", release=-1 WHERE type='" + DBVersion.DB_VERSION + "'");

    return null;
  }
  protected void run(MajorUpdateScript script) throws SQLException {
    try {
      runNested(script);
    }
    catch (AuthenticationException | AuthorizationException
           | LicenseException | ServiceException | MIRException e) {
      // Service exceptions from the nested run are rethrown as SQLException with the original as
      // cause, so update() keeps its signature.
      throw new SQLException(e.getMessage(), e);
    }
  }

  /**
   * Executes a SQL statement.
   *
   * @param sql string representing SQL query/update/ddl
   * @throws SQLException
   */
  protected void executeStatement(String sql) throws SQLException {
    execute(sql, false);
  }

  /**
   * Executes a SQL statement.
   *
   * @param sql string representing stored procedure call
   * @throws SQLException
   */
  protected void executeCall(String sql) throws SQLException {
    execute(sql, true);
  }

  /**
   * Executes a data definition statement. DDL statements may need to be
   * committed explicitly in order to succeed. Note that to succeed here means
   * that the execution has not raised any exception. It is the responsibility
   * of the calling script to verify the correctness of DDL statements.
   *
   * @param sql string representing SQL query/update/ddl
   * @param call if set to true - stored procedure will be called
   * @throws SQLException
   */
  protected void executeDDL(String sql, boolean call) throws SQLException {
    boolean succeeded;
    if (call) {
      succeeded = executeCallIgnoreError(sql);
    }
    else {
      succeeded = executeStatementIgnoreError(sql);
    }
    // SQL Server needs an explicit commit after successful DDL. On PostgreSQL a failed statement
    // aborts the transaction, so the commit ends it and lets later statements run. Errors are
    // never rethrown here.
    if ((succeeded && getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) ||
        (!succeeded && getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL))){
      getConnection().commit();
    }
  }

  /**
   * Executes a data definition query statement. DDL statements may need to be
   * committed explicitly in order to succeed. Note that to succeed here means
   * that the execution has not raised any exception. It is the responsibility
   * of the calling script to verify the correctness of DDL statements.
   *
   * @param sql string representing SQL query/update/ddl
   * @throws SQLException
   */
  protected void executeDDL(String sql) throws SQLException {
    executeDDL(sql, false);
  }

  /**
   * Executes a SQL statement. Any errors are logged, but no exceptions are thrown.
   * @param sql A SQL statement to execute.
   * @return true if execution is successful, false otherwise
   */
  protected boolean executeStatementIgnoreError(String sql) {
    try {
      execute(sql, false);
    }
    catch (SQLException e) {
      // A failure is only logged and reported through the return value, so the script goes on.
      DBUTL.MSG_SQL_EXCEPTION.log(e.getMessage(), Integer.toString(e.getErrorCode()), e.getSQLState());
      return false;
    }
    return true;
  }

  /**
   * Executes a SQL stored procedure call. Any errors are logged, but no exceptions are thrown.
   * @param sql A SQL statement to execute.
   * @return true if execution is successful, false otherwise
   */
  protected boolean executeCallIgnoreError(String sql) {
    try {
      execute(sql, true);
    }
    catch (SQLException e) {
      DBUTL.MSG_SQL_EXCEPTION.log(e.getMessage(), Integer.toString(e.getErrorCode()), e.getSQLState());
      return false;
    }
    return true;
  }

  /**
   * @param sql A SQL statement to execute.
   * @param callable if true, the statement is executed as a stored procedure call
   * @throws SQLException
   */
  private void execute(String sql, boolean callable) throws SQLException {
    // Logged before running, so a failing statement still appears in the log.
    DBUTL.MSG_EXECUTING_SQL.log(sql);
    Statement stmt = null;
    try {
      if (callable) {
        // Calls use the JDBC escape syntax through prepareCall. Other statements go through
        // executeUpdate, which rejects statements that return a result set.
        stmt = getConnection().prepareCall(sql);
        ((CallableStatement) stmt).execute();
      }
      else {
        stmt = getConnection().createStatement();
        stmt.executeUpdate(sql);
      }
    }
    finally {
      // Closed whether or not the execution threw.
      DbUtil.close(stmt);
    }
  }

  protected MIRDataSource.DatabaseType getDatabaseType() {
    return getConnection().getMIRDataSource().getDatabaseType();
  }
}
