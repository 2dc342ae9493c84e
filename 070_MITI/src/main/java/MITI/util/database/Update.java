package MITI.util.database;

import java.sql.SQLException;

/**
 * A Update is a SQL INSERT or UPDATE statement with optional output parameters
 */
public abstract class Update extends ResultSetStatement<Object>
{
    /**
     * Row count from the last executeUpdate; 0 before any execution.
     */
    private int count = 0;

    /**
     * Default constructor.
     */
    public Update()
    {}

    /**
     * Prepares the SQL statement for execution.<br>
     * If getRowDefinition() returns a RowDef then the statement will be prepared with the column names
     * of that RowDef as generated keys, and an output parameter is created for each of its columns.<br>
     */
    @Override
    protected void createStatement() throws SQLException
    {
        RowDef outputRowDef = getRowDefinition();

        if (outputRowDef != null) {
            // Passing column names asks the driver to return those columns as generated keys. One
            // output parameter is created per column, in RowDef order.
            stmt = db.prepareStatement(getSql(), outputRowDef.getColumnNames());
            // create output parameter
            for (ColumnDef colDef : outputRowDef.getColumnDefinitions()) {
                createOutputParameter(colDef.getSqlType(), colDef.getDbType());
            }
        }
        else {
            stmt = db.prepareStatement(getSql());
        }
    }

    /**
     * Called to execute the statement.<br/>
     * If there are output parameters then the result column definition will be populated with the values
     * of the inserted or updated rows, if any.
     *
     * @throws SQLException if the query fails.
     */
    @Override
    protected void executeStatement() throws SQLException
    {
	    count = stmt.executeUpdate();

        // getRowDefinition is called again here and must return the same non-null RowDef as in
        // createStatement, or the generated keys are not read.
        if (getRowDefinition() != null)
        {
            // get the new values, if any
            rs = stmt.getGeneratedKeys();
        }
    }

    /**
     * No output columns by default; override to return generated values.
     */
    @Override
    protected RowDef getRowDefinition()
    {
        // Returning null means a plain prepare, and no generated keys are fetched.
        return null;
    }

    /**
     * Rows are ignored by default.
     */
    @Override
    protected Object processRow(Row row) throws SQLException
    {
        return null;
    }
    

    /**
     * Returns the number of affected rows in the update
     * @return the number of affected rows.
     */
    public int getCount()
    {
        return count;
    }

}
