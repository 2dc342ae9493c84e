package MITI.bridges.json.database.common;

import MITI.bridges.sqlfilter.SqlFilterPrinter;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * The options of an import from a JSON document database: where it is and who connects, the
 * collections asked for (as given, and as the filter choosing them), and the folder its
 * documents are exported to.
 */
public class JsonDatabaseImportOptionsCommon {

	private String connectionString = "";
	private String user = "";
	private String password = "";
	private String collections = "";
	private SqlFilterPrinter collectionsPrinter;
	private File outputDirectory;

	public String getConnectionString() {
		return connectionString;
	}

	public void setConnectionString(String connectionString) {
		this.connectionString = connectionString == null ? "" : connectionString;
	}

	/** The host of the connection string when it is a URL; "" else. */
	public String getHost() {
		try {
			String host = new URI(connectionString).getHost();
			return host == null ? "" : host;
		} catch (URISyntaxException e) {
			return "";
		}
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user == null ? "" : user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}

	public String getCollections() {
		return collections;
	}

	public void setCollections(String collections) {
		this.collections = collections == null ? "" : collections;
	}

	public SqlFilterPrinter getCollectionsPrinter() {
		return collectionsPrinter;
	}

	public void setCollectionsPrinter(SqlFilterPrinter collectionsPrinter) {
		this.collectionsPrinter = collectionsPrinter;
	}

	public File getOutputDirectory() {
		return outputDirectory;
	}

	public void setOutputDirectory(File outputDirectory) {
		this.outputDirectory = outputDirectory;
	}
}
