package MITI.util.database;

/**
 * The JDBC driver of a database type cannot be loaded.
 */
public class DriverNotFoundException extends Exception
{
	private static final long serialVersionUID = 1L;

	private final MIRDataSource.DatabaseType databaseType;

	public DriverNotFoundException(MIRDataSource.DatabaseType databaseType, String message, Throwable cause)
	{
		super(message, cause);
		this.databaseType = databaseType;
	}

	public MIRDataSource.DatabaseType getDatabaseType()
	{
		return databaseType;
	}
}
