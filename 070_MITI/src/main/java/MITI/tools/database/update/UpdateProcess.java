package MITI.tools.database.update;

import MITI.messages.MIRDbUtil.DBUTL;
import MITI.tools.database.DBVersion;
import MITI.tools.database.update.process.MigrateSearchData;
import MITI.tools.database.update.process.MigrateUdps;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.SQLConnectionException;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Abstract representation of java application to update the repository native database.
 * 
 */
public abstract class UpdateProcess
{
  protected UpdaterDataSource ds = null;
  private DBVersion version;
  private String name;
  private static ArrayList<UpdateProcess> list = null;

  /**
   * Registration order is the order runProcesses runs them in, so a new process must be added
   * here.
   */
  static
  {
    list = new ArrayList<UpdateProcess>();
    list.add(new MigrateSearchData());
    list.add(new MigrateUdps());
  }

  protected abstract void update() throws SQLException;

  /**
   * Create a java update of the repository database.
   * @param major major number of the database version of the update.
   * @param minor minor number of the database version of the update.
   * @param name to identify the java update.
   */
  protected UpdateProcess(int major, int minor, String name)
  {
    // Only major and minor identify a process; the patch number is always 0.
    this.version = new DBVersion(major, minor, 0);
    this.name = name;
  }

  protected DBVersion getVersion()
  {
    return version;
  }

  protected String getName()
  {
    return name;
  }

  /**
   * Run the process to update repository database.
   * @param ds DataSource to connect and execute SQL to server.
   * @return always null.
   */
  protected Object run(UpdaterDataSource ds) throws SQLException
  {
    // ds stays null until run is called, so getConnection and getDatabaseType only work from
    // inside update().
    this.ds = ds;
    DBUTL.MSG_DB_UPDATE_PROCESS_START.log(getName());
    update();
    DBUTL.MSG_DB_UPDATE_PROCESS_END.log(getName());

    return null;
  }

  /**
   * @return a new connection from the DataSource.
   * @throws SQLConnectionException
   */
  public MIRConnection getConnection() throws SQLConnectionException
  {
    return ds.getConnection();
  }

  protected MIRDataSource.DatabaseType getDatabaseType()
  {
    return ds.getDatabaseType();
  }

  /**
   * Returns the shared static list itself, not a copy, so changes made by callers affect every
   * later run.
   */
  public static ArrayList<UpdateProcess> list()
  {
    return UpdateProcess.list;
  }

}
