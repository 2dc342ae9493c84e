/*
 * Runs an UPDATE first and, if it touches no rows, rebuilds the statement as an INSERT and runs it
 * on the same connection. The update flag chooses which SQL buildSql produces. executeStatement
 * clears the flag after a zero count, then builds, prepares and binds again before the second run,
 * so getCount reports the insert's count.
 */
package MITI.util.database;

import java.sql.SQLException;

public abstract class Upsert extends Update
{

    private boolean update = true;

    public abstract void buildUpdateSql() throws SQLException;

    public abstract void buildInsertSql() throws SQLException;

    @Override
    public final void buildSql() throws SQLException
    {
        if (update)
        {
            buildUpdateSql();
        }
        else
        {
            buildInsertSql();
        }
    }

    @Override
    protected void createStatement() throws SQLException
    {
        RowDef outputRowDef = getRowDefinition();

        if (outputRowDef != null)
        {
            stmt = db.prepareStatement(getSql(), outputRowDef.getColumnNames());
            // create output parameter
            for (ColumnDef colDef : outputRowDef.getColumnDefinitions())
            {
                createOutputParameter(colDef.getSqlType(), colDef.getDbType());
            }
        }
        else
        {
            stmt = db.prepareStatement(getSql());
        }
    }

    // if the update affected no rows, rebuild the statement as an insert and execute it
    @Override
    protected void executeStatement() throws SQLException
    {
        super.executeStatement();
        if (getCount() == 0)
        {
            close();
            // The flag must change before buildSql so that it calls buildInsertSql. Nothing sets
            // it back to true afterwards.
            update = false;
            buildSql();
            createStatement();
            // Parameters are bound again because createStatement has just replaced stmt with a
            // newly prepared statement.
            bindParameters();
            super.executeStatement();
        }
    }
}
