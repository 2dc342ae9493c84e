/*
 * ImportOptions collects the settings for a JDBC metadata import: driver and connection string,
 * credentials, catalog and schema subsets, SQL filter printers, fetch size and driver properties.
 * Optional object kinds are kept as bits in one BigInteger, indexed by the ordinals of
 * OptionalObjectTypes. The typed setters and setMiscellaneous write those bits, and the is*
 * getters test them. The constructor parses the connection string for host and port once, and
 * setMiscellaneous reapplies every option it reads each time it is called.
 */
package MITI.bridges.jdbc4.Import.options;

import MITI.MIRException;
import MITI.bridges.dataquality.DataQualityOptions;
import MITI.bridges.dataquality.MiscOptionHelper;
import MITI.bridges.sqlfilter.JdbcSqlFilterPrinter;
import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.bridges.sqlfilter.SqlFilterPrinter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImportOptions implements Serializable, IJDBConnectionOptions
{
	private static final long serialVersionUID = -2276281827906683623L;
	
	private String className = null;
	private String connectString = "";

	private String schemaFilterText = "";
	
	private Set<String> catalogs = new HashSet<String>();
	private Set<String> schemas = new HashSet<String>();
	private static final String DELIMITERS = ";,";
	
	private String exportZipFilePath = null;
	private String importZipFilePath = null;

	/**
	 * Bit n is on when the OptionalObjectTypes member with ordinal n is to be imported. It starts
	 * at zero, so everything optional is off until a setter runs.
	 */
	BigInteger importModeOptional = BigInteger.valueOf(0);
	
	public static enum OptionalObjectTypes
	{
		KEY,
		INDEX,
		SYSOBJ,
		TYPE,
		STORED_PROCEDURES_SIGNATURE,
		STORED_PROCEDURES_CODE,
		STORED_PROCEDURES_LINEAGE	,
		PUBLIC_SYNONYM
	}
	
	/**
	 * The ordinal of STORED_PROCEDURES_SIGNATURE, which is 4. CODE (5) and LINEAGE (6) follow it,
	 * and setImportStoredProcedures depends on that order.
	 */
	public static final int StoredProcedureStartIndex = OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal();
	
	private boolean isTriggerSupported = true;
	private boolean isSequencesSupported = true;

	/**
	 * The printers are transient, so after deserialization they are null and the get*Filter
	 * methods return empty strings.
	 */
	private transient SqlFilterPrinter schemaPrn = null;
	private transient SqlFilterPrinter tablesPrn = null;
	private transient SqlFilterPrinter proceduresPrn = null;
	private transient JdbcSqlFilterPrinter packagesPrn = null;
	private DifferenceDetectionLevel diffLevel = null;
	private DataQualityOptions profileOptions = new DataQualityOptions(); 
	private String password;
	private String user;
	private String hostName = "";
	private String port = "";

	public ImportOptions(String driverClass, String connString)
	{
		className = (driverClass == null) ? null : driverClass.trim();
		connectString = (connString == null) ? null : connString.trim();
		parseConnectionString();
	}
	
	public String getDriverClassName()
	{
		return className;
	}
	
	public String getConnectionString()
	{
		return connectString;
	}
	
	public boolean isImportStoredProcedures()
	{
		return importModeOptional.testBit(OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
	}

	public boolean isImportStoredProceduresCode()
	{
		return importModeOptional.testBit(OptionalObjectTypes.STORED_PROCEDURES_CODE.ordinal());
	}

	public boolean isImportStoredProceduresLineage()
	{
		return importModeOptional.testBit(OptionalObjectTypes.STORED_PROCEDURES_LINEAGE.ordinal());
	}

	/**
	 * The three stored-procedure levels are cumulative. All three bits are cleared first, and mode
	 * 0 leaves them off. Otherwise bit = 4 + mode - 1. Mode 1 sets bit 4 (signatures). Mode 2 sets
	 * bit 5 and also bit 4. Mode 3 sets bit 6 (lineage) and also bits 4 and 5.
	 */
	public void setImportStoredProcedures(int importMode)
	{
		importModeOptional = importModeOptional.clearBit(StoredProcedureStartIndex);	//	signatures import
		importModeOptional = importModeOptional.clearBit(StoredProcedureStartIndex+1);
		importModeOptional = importModeOptional.clearBit(StoredProcedureStartIndex+2);

		if (importMode == 0)
			return;
		int bit = StoredProcedureStartIndex + importMode - 1;
		importModeOptional = importModeOptional.setBit(bit);
		
		if (bit == OptionalObjectTypes.STORED_PROCEDURES_LINEAGE.ordinal())
		{
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.STORED_PROCEDURES_CODE.ordinal());
		}
		else if (bit == OptionalObjectTypes.STORED_PROCEDURES_CODE.ordinal())
		{
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.STORED_PROCEDURES_SIGNATURE.ordinal());
		}
	}

	public void setImportIndexes(boolean isExplicit)
	{
		if (isExplicit)
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.INDEX.ordinal());
		else
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.INDEX.ordinal());
	}
	
	public void setImportPublicSynonyms(boolean isExplicit)
	{
		if (isExplicit)
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.PUBLIC_SYNONYM.ordinal());
		else
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.PUBLIC_SYNONYM.ordinal());
	}
	
	public void setImportKeys(boolean isExplicit)
	{
		if (isExplicit)
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.KEY.ordinal());
		else
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.KEY.ordinal());
	}

	public boolean isImportIndexes()
	{
		return importModeOptional.testBit(OptionalObjectTypes.INDEX.ordinal());
	}

	public boolean isImportKeys()
	{
		return importModeOptional.testBit(OptionalObjectTypes.KEY.ordinal());
	}

	/**
	 * No setter here turns on the TYPE bit, and the SYSOBJ bit behind isSystemObjectsImport works
	 * the same way. setMiscellaneous sets or clears both.
	 */
	public boolean isImportTypes()
	{
		return importModeOptional.testBit(OptionalObjectTypes.TYPE.ordinal());
	}

	public boolean isImportPublicSynonyms()
	{
		return importModeOptional.testBit(OptionalObjectTypes.PUBLIC_SYNONYM.ordinal());
	}

	public boolean isSystemObjectsImport()
	{
		return importModeOptional.testBit(OptionalObjectTypes.SYSOBJ.ordinal());
	}

	public void setUser(String user)
	{
		this.user = user;
	}	
	
	public String getUser()
	{
		return user;
	}
	
	public void setPassword(String password)
	{
		this.password = password;
	}	
	
	public String getPassword()
	{
		return password;
	}
	
	/**
	 * Tokens split on ';' are trimmed and blank ones skipped. They are added to the existing set
	 * without clearing it first, unlike setSchemas.
	 */
	public void setCatalogs(String catalogNames)
	{
		String[] tokens = catalogNames.split(";");
		for (String token : tokens)
		{
			String text = token.trim();
			if (!text.isEmpty())
			{
				catalogs.add(text);
			}
		}
	}
	
	/**
	 * Because catalogs is a HashSet, the element returned when several are present is whichever
	 * the iterator yields first, which has no fixed order.
	 */
	public String getCatalog()
	{
		if (catalogs.isEmpty())
		{
			return null;
		} else
		{
			return catalogs.iterator().next();
		}
	}
	
	public Set<String> getCatalogs()
	{
		return catalogs;
	}
	
	/**
	 * Null or blank input leaves the previous schemas and text untouched. Otherwise the raw text
	 * is kept for getSchemasText and the set is replaced by the parsed subset.
	 */
	public void setSchemas(String schemaNames)
	{
		if ((schemaNames == null) || (schemaNames.trim().isEmpty()))
			return;

		schemaFilterText = schemaNames;
		schemas.clear();
		schemas.addAll(processSubsetExpression(schemaNames));
	}
	
	@Override
	public Set<String> getSchemas()
	{
		return schemas;
	}

	public void setSchemasFilter(SqlFilterPrinter prn)
	{
		schemaPrn = prn;
	}
	/**
	 * Returns an empty string when no printer was set, so callers can append the result to SQL
	 * without a null check. The same rule holds for the table and procedure filters.
	 */
	public String getSchemasFilter(String targetColumn)
	{
		if (schemaPrn == null)
			return "";
		return schemaPrn.getSQLFilter(targetColumn);
	}
	
	public void setTableFilter(SqlFilterPrinter prn)
	{
		tablesPrn = prn;
	}
	public String getTableFilter(String targetColumn)
	{
		if (tablesPrn == null)
			return "";
		return tablesPrn.getSQLFilter(targetColumn);
	}
	
	public void setProceduresFilter(SqlFilterPrinter prn)
	{
		proceduresPrn = prn;
	}
	public String getProceduresFilter(String targetColumn)
	{
		if (proceduresPrn == null)
			return "";
		return proceduresPrn.getSQLFilter(targetColumn);
	}
	
	/**
	 * Static, so every ImportOptions instance in the process shares this list. Nothing here ever
	 * clears it.
	 */
	private static List<String> regexpTablesFilters = new ArrayList<String>();
	
	public static void addTableFilter(String regexpFilter)
	{
		regexpTablesFilters.add(regexpFilter);
	}
	
	public static List<String> getTableFilters()
	{
		return regexpTablesFilters;
	}
	
	public void setIsLoadTriggers(boolean on)
	{
		isTriggerSupported = on;
	}
	
	public boolean getIsLoadTriggers()
	{
		return isTriggerSupported;
	}

	public void setIsLoadSequences(boolean on)
	{
		isSequencesSupported = on;
	}
	public boolean getIsLoadSequences()
	{
		return isSequencesSupported;
	}
	
	/**
	 * A subset of exactly "%", after trimming and ignoring case, yields an empty set. Otherwise
	 * the tokens are trimmed, empty ones and those matching the skip pattern are dropped, and
	 * duplicates collapse because the result is a set.
	 */
	protected Set<String> processSubsetExpression(String text)
	{
		Set<String> output = new HashSet<String>();
		
		if (text.trim().equalsIgnoreCase("%"))
			return output;

		String[] tokens = text.split("");
		for (String token : tokens)
		{
			String trimmed = token.trim();
			if ((trimmed.isEmpty()) || (trimmed.matches("")))
				continue;
			output.add(trimmed);
		}
		return output;
	}
	
	/**
	 * Defaults to 10. setMiscellaneous puts it back to 10 whenever its fetch-size option is
	 * absent.
	 */
	private int fetchSize = fetchSizeDefault;
	private static final int fetchSizeDefault = 10;

	public int getFetchSize()
	{
		return fetchSize;
	}
	
	public void setFetchSize(int size)
	{
		fetchSize = size;
	}
	private int dataVolume = 0;
	private boolean isImportSchemaDependencies;
	protected Map<String, String> miscOptionsMap = null;
	
	/**
	 * Every call rebuilds the options from text alone. Fetch size, the SYSOBJ and TYPE bits,
	 * diffLevel, both zip paths, the public-synonym bit and the schema-dependency flag are all
	 * reset by options that are absent. The package filter is replaced only when its option is
	 * present, so an earlier one survives.
	 */
	public void setMiscellaneous(String text) throws MIRException
	{
		miscOptionsMap = Exec.getMiscellaneousArguments(text);		

		Integer size = MiscOptionHelper.getIntegerOptionValue(miscOptionsMap, "");
		if (size != null)
			setFetchSize(size);
		else
			setFetchSize(fetchSizeDefault);

		String sysobj = miscOptionsMap.get("");
		if (sysobj != null)
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.SYSOBJ.ordinal());
		else
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.SYSOBJ.ordinal());

		String diff = miscOptionsMap.get("-diff");
		// Built even when -diff is absent. A null argument gives a level with checkAll true and
		// nothing ignored.
		diffLevel = new DifferenceDetectionLevel(diff);
		
		String types = miscOptionsMap.get("");
		if (types != null)
			importModeOptional = importModeOptional.setBit(OptionalObjectTypes.TYPE.ordinal());
		else
			importModeOptional = importModeOptional.clearBit(OptionalObjectTypes.TYPE.ordinal());
		
		exportZipFilePath = miscOptionsMap.get("-zip");
		importZipFilePath = miscOptionsMap.get("-import");
		
		// The import path is discarded only when its parent is an existing, empty directory. If
		// the parent is not a directory, the path is logged and left as it is.
		if (importZipFilePath != null)
		{
			File importFilePrentFolder = new File(importZipFilePath).getParentFile();
			if (importFilePrentFolder.isDirectory())
			{
				if (importFilePrentFolder.listFiles().length == 0)
				{
					BLIB.DBG_DEBUG.log("Specified empty folder to import metadata files. The 'import' flag is ignored.");
					importZipFilePath = null;
				}
			}
			else
				BLIB.DBG_DEBUG.log("Specified file instead folder to import metadata files. The 'import' flag is ignored.");
		}
		
		// The data-quality options parse the same raw text on their own, and isImportProfilingData
		// reads their result.
		profileOptions.setMiscellaneous(text);
		
		// Public synonyms are imported by default. Giving the -synonyms option turns them off.
		String synonyms = miscOptionsMap.get("-synonyms");
		if (synonyms != null)
			setImportPublicSynonyms(false);	// set to false, if there is a special flag
		else
			setImportPublicSynonyms(true);
		
		
		isImportSchemaDependencies = (miscOptionsMap.get("") != null);

		String packageFilter = miscOptionsMap.get("-package.filter");
		if (packageFilter != null)
		{
			BLIB.DBG_DEBUG.log(String.format("Detected packages filter [%s]", packageFilter));
			// The package filter text is parsed into a printer that targets tables, and
			// getPackagesPrinter exposes it.
			setPackageFilter(new JdbcSqlFilterPrinter(new SqlFilterParser(packageFilter), SqlFilterPrinter.TargetType.Table));
		}
	}
	
	private void setPackageFilter(JdbcSqlFilterPrinter prn)
	{
		packagesPrn = prn;
	}
	
	public JdbcSqlFilterPrinter getPackagesPrinter()
	{
		return packagesPrn;
	}
	
	public SqlFilterPrinter getSchemaPrinter()
	{
		return schemaPrn;
	}
	
	public SqlFilterPrinter getTablesPrinter()
	{
		return tablesPrn;
	}
	
	public DifferenceDetectionLevel getDifferenceDetectionLevel()
	{
		return diffLevel;
	}
	
	public String getExportPath()
	{
		return exportZipFilePath;
	}
	
	public String getImportPath()
	{
		return importZipFilePath;
	}

	public String getSchemasText()
	{
		return schemaFilterText;
	}
	
	public boolean isImportProfilingData()
	{
		return profileOptions.isImportProfilngData();
	}	

	public int getProfilingDataVolume()
	{
		return dataVolume;
	}
	
	public DataQualityOptions getProfileOptions()
	{
		return profileOptions;
	}
	
	public boolean isImportSchemaDependencies()
	{
		return isImportSchemaDependencies;
	}

	private Properties driverOptions = null; 

	/**
	 * The Properties object is created on the first call even when value is null, and null values
	 * are skipped. getDriverProperties returns null only when this was never called.
	 */
	public void addDriverOption(String key, String value)
	{
		if (driverOptions == null)
			driverOptions = new Properties();
		if (value != null)
			driverOptions.put(key, value);
	}

	public Properties getDriverProperties()
	{
		return driverOptions;
	}
	
	/**
	 * Restores every option setMiscellaneous handles to its default by parsing empty text, and any
	 * MIRException from that is ignored.
	 */
	public void clearMiscellaneous()
	{
		miscOptionsMap = null;
		try
		{
			setMiscellaneous("");
		} catch (MIRException e)
		{
		}
	}

	private boolean isSSLInitRequired;
	public void setSSLInitializeRequired(boolean isInitialized)
	{
		isSSLInitRequired = isInitialized;
	}
	public boolean getSSLInitializeRequired()
	{
		return isSSLInitRequired;
	}

	private static final Pattern hostPortPattern = Pattern.compile("");
	/**
	 * If the pattern matches with more than three groups, group 2 is the host. Group 4 is the
	 * port, but only when there are exactly four groups and it matched. With no match, the whole
	 * connection string becomes the host and the port stays empty.
	 */
	private void parseConnectionString()
	{
		Matcher matcher = hostPortPattern.matcher(connectString);
		if (matcher.find() && matcher.groupCount() > 3)
		{
			hostName = matcher.group(2);
			if (matcher.groupCount() == 4 && matcher.group(4) != null)
				port = matcher.group(4);	// port
		} else
		{
			BLIB.DBG_DEBUG.log("Can't extract host name from URL '" + connectString + "'");
			hostName = connectString;
		}
		if (!hostName.isEmpty())
			BLIB.DBG_DEBUG.log("Resolved hostName '" + hostName + "'");
		if (!port.isEmpty())
			BLIB.DBG_DEBUG.log("Resolved port '" + port + "'");
	}

	@Override
	public String getHost()
	{
		return hostName;
	}

	@Override
	public String getPort()
	{
		return port;
	}
}
