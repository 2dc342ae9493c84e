/*
 * Holds every connection and import setting for the Hive bridge: the candidate JDBC driver
 * classes, connection and Kerberos credentials, metadata filters, profiling options and the flags
 * parsed from the miscellaneous argument string. It is filled in two steps. First a constructor
 * sets the connection values, either passed directly or read from -dp* keys in a miscellaneous
 * string. Then setMiscellaneous parses the import flags, and the loader records which driver class
 * actually loaded via setDriverClassName.
 */
package MITI.bridges.hive.Import;

import MITI.MIRException;
import MITI.bridges.concurrent.MIRThreadPoolManager;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.jdbc4.Import.options.DifferenceDetectionLevel;
import MITI.bridges.jdbc4.Import.options.IJDBConnectionOptions;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRApacheHive.MBI_APCHHIVE;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class HiveImportOptions implements IJDBConnectionOptions {
	/**
	 * Candidate driver class names, tried in order by the loader; the one that loads is copied
	 * into selecteDriverClassName, which stays "" until then.
	 */
	private String[] driverClassNameList = null;
	private String selecteDriverClassName = "";
	private String connectString = "";
	private boolean importIndexes = false;
	private String keytabFile;
	private String kerberosProxyUser;
	private String kerberosUser;
	/**
	 * Rows per fetch; stays 10 unless a parsable -f value is given.
	 */
	private int fetchSize = 10;
	/**
	 * Public and set only by -d in setMiscellaneous; nothing here turns it back off.
	 */
	public boolean debugIsON = false;
	private int maxWorkerThreads = 0;
	/**
	 * Folder for exported HiveQL; null means no export, including when the given folder already
	 * contains files.
	 */
	private String hiveQlPath = null;
	private SqlFilterPrinter schemaFilterPrn = null;
	private String schemasText;
	private List<String> serDeJars = new ArrayList<String>();
	private String metastoreDatabaseName;
	private boolean ignoreExternalFiles = false;
	private JdbcSqlFilterPrinter tableFilterPrn;
	private DataQualityOptions profileOptions = new DataQualityOptions();
	private String krb5ConfigFilePath;
	private DifferenceDetectionLevel diffLevel;
	private boolean isImportAllPartitionLocationSamples;
	private boolean isImportPartitions;
	private String partitionFilter;
	
	/**
	 * Plain login credentials, kept apart from the Kerberos fields; package-private so
	 * same-package code can read them directly.
	 */
	String user;
	String password;

	/**
	 * The Kerberos user doubles as the plain user, so getUser and getKerberosUser return the same
	 * value after this constructor.
	 */
	public HiveImportOptions(String[] driverClass, String connectString, 
			String keytabFile, String kerberosUser, String kerberosProxyUser, String password) {
		this.driverClassNameList = driverClass;
		this.connectString = connectString;
		this.keytabFile = keytabFile;
		this.kerberosProxyUser = kerberosProxyUser;
		this.kerberosUser = kerberosUser;
		setUser(kerberosUser);
		setPassword(password);
	}
	
	/**
	 * Reads connection settings from -dp* keys; any key that is absent leaves its field null,
	 * including the connection string, and the user and password setters are skipped when their
	 * keys are missing.
	 */
	public HiveImportOptions(String[] driverClassName, String miscellaneous) {
		Map<String,String> values = Exec.getMiscellaneousArguments(miscellaneous);
		String user = values.get("-dpUser");
		if (user != null) {
			setUser(user);
		}
		
		String dpPassword = values.get("-dpPassword");
		if (dpPassword != null) {
			setPassword(decode(dpPassword));
		}
		this.driverClassNameList = driverClassName;
		this.connectString = values.get("-dpUrl");
		this.krb5ConfigFilePath = values.get("-dpKrb5Config");
		this.keytabFile = values.get("-dpKeytab");
		this.kerberosProxyUser = values.get("-dpProxyUser");
		this.kerberosUser = user;
		
	}

	private String decode(String dpPassword) {
		return dpPassword;
	}

	public String getKeytabFile() {
		return keytabFile;
	}
	
	public String getKerberosProxyUser() {
		return kerberosProxyUser;
	}
	
	public String getKerberosUser() {
		return kerberosUser;
	}

	public List<String> getSerDeJars() {
		return serDeJars;
	}
	
	/**
	 * Splits on ';', so "a.jar;b.jar" gives [a.jar, b.jar]; the list from Arrays.asList is
	 * fixed-size, so later add or remove calls throw UnsupportedOperationException.
	 */
	public void setSerDeJars(String serDeList) {
		serDeJars = Arrays.asList(serDeList.split(";"));
	}
	
	@Override
	public String getDriverClassName() {
		return selecteDriverClassName;
	}
	
	public String[] getDriversClassName() {
		return driverClassNameList;
	}

	@Override
	public String getConnectionString() {
		return connectString;
	}
	
	public void setImportIndexes(boolean importIndexes) {
		this.importIndexes = importIndexes;
	}
	
	public boolean isImportIndexes() {
		return importIndexes;
	}

	public int getFetchSize() {
		return fetchSize;
	}

	public void setFetchSize(int fetchSize) {
		this.fetchSize = fetchSize;
	}	
	
	/**
	 * The thread count comes from MIRThreadPoolManager; a bad value surfaces as its MIRException.
	 */
	public void setMaxWorkerThreads(String threads) throws MIRException {
		maxWorkerThreads = MIRThreadPoolManager.computeWorkerThreadsCount(threads, false);
	}
	
	/**
	 * Parses the import flags from the same string format the constructor uses; most flags are
	 * presence-only, so a key with any value turns the option on.
	 */
	public void setMiscellaneous(String miscellaneous) throws MIRException {
		Map<String,String> values = Exec.getMiscellaneousArguments(miscellaneous);
		// "-f 100" sets the fetch size to 100, while "-f abc" is only logged and leaves the
		// previous size, 10 by default.
		Integer intValue = getIntegerOptionValue(values, "-f");
		if (intValue != null) {
			setFetchSize(intValue);
		}
		
		// Only ever turns indexes on; calling again without -i does not turn them off.
		if (values.get("-i") != null) {
			setImportIndexes(true);
		}
		
		if (values.get("-d") != null) {
			debugIsON = true;
			// A JVM-wide system property, so Kerberos debug output is enabled for every connection
			// in the process, not just this bridge.
			System.setProperty("sun.security.krb5.debug", "true");
			BLIB.DBG_DEBUG.log("sun.security.krb5.debug = true");
		}
		
		hiveQlPath = values.get("-zip");		
		if (hiveQlPath != null) {
			File f = new File(hiveQlPath);
			// The folder is created if needed; if it already holds any file, a warning is logged
			// and export is disabled by clearing the path.
			f.mkdirs();
			if (f.listFiles().length > 0) {				
				MBI_APCHHIVE.WRN_NON_EMPTY_EXPORT_DIRECTORY.log(hiveQlPath);
				hiveQlPath = null;	
			}
		}
		
		// Unlike -i and -d, these flags are reassigned on every call, so a later call without them
		// turns them off.
		ignoreExternalFiles = (values.get("-location.skip") != null);
		// The profiling options parse the same raw string themselves, picking out their own keys.
		profileOptions.setMiscellaneous(miscellaneous);

		String diff = values.get("-diff");
		// Built even when -diff is absent, in which case null is passed to
		// DifferenceDetectionLevel.
		diffLevel = new DifferenceDetectionLevel(diff);
		
		isImportAllPartitionLocationSamples = (values.get("-partition.allsamples") != null);
		isImportPartitions = (values.get("-partition.import") != null);
		partitionFilter = values.get("-location.pattern");
	}
	
	/**
	 * Returns null both when the key is missing and when its value is not an integer; the second
	 * case is only written to the debug log.
	 */
	private Integer getIntegerOptionValue(Map<String, String> miscellaneous, String key) {
		Integer retValue = null;
		String value = miscellaneous.get(key);
		if (value != null) {
			try {
				retValue = Integer.valueOf(value);
			} catch (NumberFormatException e) {
				BLIB.DBG_DEBUG.log("Wrong '"+key+"' value " + value);
			}
		}
		return retValue;
	}
	
	public int getMaxWorkerThreads() {
		return maxWorkerThreads;
	}
	
	public String getHqlExportFolder() {
		return hiveQlPath;
	}

	public int getQueryTimeout() {
		// no query timeout for Hive JDBC bridge by default
		return 0;
	}
	
	public void setSchemaPrinter(SqlFilterPrinter schemaFilterPrn) {
		this.schemaFilterPrn = schemaFilterPrn;
	}
	
	public SqlFilterPrinter getSchemaPrinter() {
		return schemaFilterPrn;
	}
	
	public void setTablePrinter(JdbcSqlFilterPrinter tableFilterPrn) {
		this.tableFilterPrn = tableFilterPrn;
	}
	
	public JdbcSqlFilterPrinter getTablePrinter() {
		return tableFilterPrn;
	}
	
	public void setSchemasText(String schemasText) {
		this.schemasText = schemasText;
	}
	
	public String getSchemasText() {
		return this.schemasText;
	}
	
	public void setMetastoreDatabaseName(String databaseName) {
		metastoreDatabaseName = databaseName;
	}
	
	public String getMetastoreDatabaseName() {
		return metastoreDatabaseName;
	}

	public boolean getIgnoreExternalFiles() {
		return ignoreExternalFiles;
	}
	
	public boolean isImportProfilingData() {
		return profileOptions.isImportProfilngData();
	}
	
	public DataQualityOptions getProfileOptions() {
		return profileOptions;
	}

	/**
	 * Called by the driver loader with the first class that loaded successfully.
	 */
	public void setDriverClassName(String className) {
		this.selecteDriverClassName = className;
	}

	public Set<String> getSchemas() {
		return new HashSet<String>();
	}

	public String getUser() {
		return user;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Properties getDriverProperties() {
		return null;
	}
	
	public String getKrb5ConfigFilePath() {
		return krb5ConfigFilePath;
	}
	
	public DifferenceDetectionLevel getDifferenceDetectionLevel() {
		return diffLevel;
	}

	public String getHost() {
		return "";
	}

	public String getPort() {
		return "";
	}
	
	public boolean isImportAllPartitionSamples() {
		return isImportAllPartitionLocationSamples;
	}
	
	public boolean isImportPartitions() {
		return isImportPartitions;
	}
	
	public String getPartitionFilter() {
		return partitionFilter;
	}
}
