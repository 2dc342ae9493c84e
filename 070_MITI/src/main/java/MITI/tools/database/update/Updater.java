package MITI.tools.database.update;

import MITI.tools.database.DBVersion;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Updater provide services to update a repository database.
 * 
 */
public class Updater
{
  /**
   * Check to see if the updater can update a DB version to another.
   * @param dbUpdaterVersion the source version.
   * @param toDbVersion the destination version.
   * @return true if this Updater can update a DB version to another.
   */
  public static boolean supports(DBVersion dbUpdaterVersion, DBVersion toDbVersion)
  {
    // Walks the scripts in list order, advancing the current version each time a script's
    // from-version matches it. A script placed before the current version in the list is never
    // revisited, so the list must be in ascending order.
    DBVersion dbtemp = dbUpdaterVersion;
    for (UpdateScript script : UpdateScript.list())
    {
      if (script.getFromDbVersion().match(dbtemp))
      {
        dbtemp = script.getToDbVersion();
        if (toDbVersion.match(dbtemp))
          return true;
      }
    }
    return false;
  }

  /**
   * Run a list of scripts from a version to another.
   * @throws SQLException
   */
  public static void runScripts(MIRDataSource datasource, DBVersion dbUpdaterVersion, DBVersion toDbVersion) throws SQLException
  {
    // Create a data source to perform the update
    UpdaterDataSource ds = new UpdaterDataSource(datasource);

    DBVersion fromDBVersion = dbUpdaterVersion;
    for (UpdateScript script : UpdateScript.list())
    {
      if (script.getFromDbVersion().match(fromDBVersion))
      {
        // handle() rethrows, so a failing script stops the loop and the exception reaches the
        // caller.
        ds.executeTransaction(script);
        fromDBVersion = script.getToDbVersion();

        // If the target is never matched, every chained script up to the end of the list is run.
        if (toDbVersion.match(fromDBVersion))
          break;
      }
    }

  }

  public static void runProcesses(MIRDataSource datasource, DBVersion fromDbVersion) throws SQLException
  {
    // make sure that the data source is cleared
    datasource.clear();

    // Create a data source to perform the update
    UpdaterDataSource myDS = new UpdaterDataSource(datasource);
    Collection<UpdateProcess> processes = UpdateProcess.list();
    for (UpdateProcess kProcess : processes)
    {
      // Runs every registered process whose version compares at or above fromDbVersion, in
      // registration order.
      if (kProcess.getVersion().compare(fromDbVersion, false) >= 0)
      {
        myDS.executeProcess(kProcess);
      }
    }

  }
}
