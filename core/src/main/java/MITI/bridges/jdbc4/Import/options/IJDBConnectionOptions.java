package MITI.bridges.jdbc4.Import.options;

import java.util.Properties;
import java.util.Set;

/**
 * What a database importer connects with: the driver, the connection string and its host and
 * port, the user and password, the driver's properties, and the schemas asked for.
 */
public interface IJDBConnectionOptions {

	String getDriverClassName();

	String getConnectionString();

	String getHost();

	String getPort();

	String getUser();

	String getPassword();

	Properties getDriverProperties();

	Set<String> getSchemas();
}
