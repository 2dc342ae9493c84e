/*
 * Wraps a repository data source for running update processes: handle rethrows each SQLException
 * it is given unchanged, and connections come fresh from the pool of the wrapped source.
 */
package MITI.tools.database.update;

import MITI.util.database.CommonDataSource;
import MITI.util.database.MIRConnection;
import MITI.util.database.MIRDataSource;
import MITI.util.database.SQLConnectionException;

import java.sql.SQLException;

/**
 * UpdaterDataSource allow the execution of custom Update Script into the Database.
 * 
 */
public class UpdaterDataSource extends CommonDataSource<SQLException>
{

  public UpdaterDataSource(MIRDataSource _ds)
  {
    super(_ds, SQLException.class);
  }

  @Override
  public void handle(SQLException er) throws SQLException
  {
    throw er;
  }

  protected void executeProcess(UpdateProcess process) throws SQLException
  {
    // Passes itself in, so the process's getConnection and getDatabaseType calls come back to this
    // object.
    process.run(this);
  }

  protected MIRConnection getConnection() throws SQLConnectionException
  {
    // Each call fetches a new pooled connection instead of reusing one.
    return MIRDataSource.fetchNewConnectionFromPool(ds);
  }

  protected MIRDataSource.DatabaseType getDatabaseType()
  {
    return this.ds.getDatabaseType();
  }
}
