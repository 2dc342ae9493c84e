package MITI.bridges.jdbc4.Import.database.snowflake;

import MITI.bridges.jdbc4.Import.options.JdbcImportOptions;

/**
 * The options of a Snowflake import: those of a JDBC import, with the warehouse that runs the
 * queries of the catalog.
 */
public class SnowflakeImportOptions extends JdbcImportOptions
{
	private static final long serialVersionUID = 3309716342811280135L;

	private String warehouse = null;

	public SnowflakeImportOptions(String driverClassName, String connectionString)
	{
		super(driverClassName, connectionString);
	}

	public String getWarehouse()
	{
		return warehouse;
	}

	public void setWarehouse(String warehouse)
	{
		this.warehouse = warehouse;
	}
}
