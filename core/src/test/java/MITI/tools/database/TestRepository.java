package MITI.tools.database;

import MITI.util.database.MIRDataSource;

/**
 * The PostgreSQL database of the tests: URL, user and password from the system properties
 * mm.test.db.url, mm.test.db.user and mm.test.db.password, else from the environment variables
 * MM_TEST_DB_URL, MM_TEST_DB_USER and MM_TEST_DB_PASSWORD, else
 * jdbc:postgresql://localhost:5432/mmtest with user and password mmtest.
 */
public final class TestRepository
{
	private TestRepository()
	{
	}

	private static String setting(String property, String variable, String fallback)
	{
		String value = System.getProperty(property);
		if (value == null || value.isEmpty())
			value = System.getenv(variable);
		return value == null || value.isEmpty() ? fallback : value;
	}

	public static final String URL = setting("mm.test.db.url", "MM_TEST_DB_URL", "jdbc:postgresql://localhost:5432/mmtest");
	public static final String USER = setting("mm.test.db.user", "MM_TEST_DB_USER", "mmtest");
	public static final String PASSWORD = setting("mm.test.db.password", "MM_TEST_DB_PASSWORD", "mmtest");

	/**
	 * @param poolProperties pool properties, may be null
	 * @return a new data source of the test database
	 */
	public static MIRDataSource dataSource(String poolProperties) throws Exception
	{
		return MIRDataSource.createDataSource(URL, poolProperties, USER, PASSWORD);
	}

	/**
	 * Creates the repository in the test database when it holds none at the product version,
	 * and returns a data source opened on it.
	 */
	public static MIRDataSource repository(String poolProperties) throws Exception
	{
		MIRDataSource ds = dataSource(poolProperties);
		DbScript script = DbScript.createDBScript(ds);
		if (!script.isDatabaseInitialized())
		{
			script.delete();
			script.create();
			// a data source learns the repository's database types when it is created
			ds.clear();
			ds = dataSource(poolProperties);
		}
		return ds;
	}
}
