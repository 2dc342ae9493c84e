/*
 * Turns the profiling options in a miscellaneous-arguments string into a row limit, a sample
 * count, volume and time limits, and two object filters. The -dpo value is parsed twice: once as
 * schema.table.column entries and once as directory/file paths. Either filter then answers
 * isFiltered, which returns true for objects outside the scope. When -dpo is absent, both filters
 * are switched to profile-all mode. Helper methods flatten the parsed scope into strings of table
 * names, schema names, or a combined key with the limits.
 */
package MITI.bridges.dataquality;

import MITI.bridges.sqlfilter.SqlFilterParser;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class DataQualityOptions implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String DataProfilingOtion = "-dp";
	public static final String DataProfilingObject = "-dpo";
	public static final String DataProfilingTime   = "-dpt";
	public static final String DataProfilingVolume = "-dpv";
	public static final String DataProfilingSample = "-dps";

	/**
	 * find() accepts "-dp" anywhere in the string when it is followed by the end, whitespace, or
	 * exactly one character and whitespace, so "-dp 100", "-dpo x" and a trailing "-dp" all match,
	 * while "-dpov" does not.
	 */
	private static final Pattern hasProfileOptionsPattern = Pattern.compile(String.format("%s(.\\s|\\s|$)", DataProfilingOtion));

	/**
	 * Treats each scope entry as a directory plus an optional file name, normalizing directory
	 * names so that slash style, a "file:/" prefix and letter case do not affect matching.
	 */
	public static class DirectoryFilter extends SchemaFilter {
		private static final long serialVersionUID = 1L;

		/**
		 * Example: "file:/tmp/x" loses the prefix to give "tmp/x", gets a trailing slash, then
		 * gets a leading slash because it has no colon, giving "/tmp/x/". "C:\Data\In" becomes
		 * "c:/data/in/", and a bare "data" with no slash becomes "/data".
		 */
		private String prepareDirName(String dirName) {
			String result = dirName.replace("\\", "/")
				.replace("file:/", "")
				.trim()
				.replace("//", "/");
			if (result.contains("/") && !result.endsWith("/"))
				result += '/';
			if (!result.contains(":") && !result.startsWith("/"))
				result = "/" + result;
			return result.toLowerCase();
		}

		@Override
		protected SchemaFilterData getSchemaFilter(Set<SchemaFilterData> schemes, String name) {
			// Looks up and creates entries by the normalized name so that later lookups, which
			// also normalize, find the same entry; the new entry is added to the set passed in.
			SchemaFilterData schemaData = getSchemaByName(prepareDirName(name));
			if (schemaData == null) {
				schemaData = new SchemaFilterData(prepareDirName(name));
				schemes.add(schemaData);
			}
			return schemaData;
		}

		/**
		 * Returns the first stored directory that is a prefix of name, so files in subdirectories
		 * of a listed directory also match. If several stored directories are prefixes, which one
		 * wins depends on HashSet iteration order.
		 */
		protected SchemaFilterData getSchemaByNameStart(String name) {
			SchemaFilterData res = null;
			for (SchemaFilterData schemaFilterData : schemes) {
				if (name.toLowerCase().startsWith(schemaFilterData.getName().toLowerCase())) {
					res = schemaFilterData;
					break;
				}
			}
			return res;
		}

		/**
		 * The reverse of getSchemaByNameStart: finds a stored directory that begins with name,
		 * meaning name is the listed directory itself or one of its ancestors.
		 */
		protected SchemaFilterData getRelatedSchema(String name) {
			SchemaFilterData res = null;
			for (SchemaFilterData schemaFilterData : schemes) {
				if (schemaFilterData.getName().toLowerCase().startsWith(name.toLowerCase())) {
					res = schemaFilterData;
					break;
				}
			}
			return res;
		}

		public boolean isRelated(String path) {
			String preparedName = prepareDirName(path);
			if (isProfileAll)
				return true;
			else if (getRelatedSchema(preparedName) != null)
				return true;
			return false;
		}

		/**
		 * Tries an exact directory match first, then a listed ancestor directory. A partition
		 * directory admits every file. Unlike the base class, a null tableName is let through even
		 * when files are listed.
		 */
		@Override
		public boolean isFiltered(String schemaName, String tableName, String columnName) {
			String preparedName = prepareDirName(schemaName);

			if (isProfileAll)
				return false;
			SchemaFilterData schemaFilterData = getSchemaByName(preparedName);
			if (schemaFilterData == null) {
				schemaFilterData = getSchemaByNameStart(preparedName);
				if (schemaFilterData == null) {
					return true;
				}
			}

			if (schemaFilterData.isPartition)
				return false;

			Table tableFilterData = schemaFilterData.getTableByName(tableName);
			// An empty file list means every file in the directory is in scope.
			if (schemaFilterData.getTables().size() == 0)
			{
			}
			else if (tableFilterData == null && tableName != null) {
				return true;
			}

			if (columnName != null && tableFilterData != null) {
				if (tableFilterData.getColumns().size() == 0)
				{
				}
				else if (!tableFilterData.getColumns().contains(columnName)) {
					return true;
				}
			}

			return false;
		}

		@Override
		protected boolean parseDataQalityScope(String value) {
			// Splits on commas and semicolons with a plain regex, without the quote-aware
			// SqlFilterParser that the base class uses.
			String[] paths = value.split("[,;]");

			for (String path : paths) {
				String pathName = path.replace("\\", "/")
					.trim();
				int tableIndex = pathName.lastIndexOf("/");
				// Entries with no slash, or whose only slash is the first character, give no
				// directory and are skipped.
				if (tableIndex > 0)
				{
					String directory = pathName.substring(0, tableIndex);
					SchemaFilterData schemaFilter = getSchemaFilter(schemes, directory);
					// The flag is reset for each entry, so when two entries share a directory, the
					// last one decides whether it counts as a partition.
					schemaFilter.setIsPartition(pathName.contains("PARTITONED_FILE_"));
					// A path ending in a slash names only the directory, so no file entry is added
					// and the whole directory stays in scope.
					if (tableIndex < pathName.length() - 1) {
						String fileName = pathName.substring(tableIndex + 1).trim();
						schemaFilter.addTable(fileName);
					}
				}
			}
			return true;
		}
	}

	/**
	 * Scope is a tree of schema, table and column. A schema with no tables covers every table, and
	 * a table with no columns covers every column.
	 */
	public static class SchemaFilter implements Serializable {
		public final String ALL = "*";

		private static final long serialVersionUID = 1L;

		/**
		 * Table names are compared without regard to case in getTableByName, but column names are
		 * looked up by exact case through HashSet.contains.
		 */
		protected class Table {
			String tableName;

			public Table(String tableName) {
				this.tableName = tableName;
			}

			public String getTableName() {
				return tableName;
			}

			Set<String> columns = new HashSet<String>();

			public Set<String> getColumns() {
				return columns;
			}

			public void addColumn(String columnName) {
				columns.add(columnName);
			}
		}

		protected class SchemaFilterData {
			protected String name;
			private boolean isPartition = false;

			protected List<Table> tables = new ArrayList<>();

			public SchemaFilterData(String schemaName) {
				this.name = schemaName;
			}

			public String getName() {
				return name;
			}

			public List<Table> getTables() {
				return tables;
			}

			/**
			 * Adding the same table twice, in any letter case, returns the existing entry rather
			 * than creating a duplicate.
			 */
			public Table addTable(String tableName) {
				Table tableFilter = getTableByName(tableName);
				if (tableFilter == null) {
					tableFilter = new Table(tableName);
					tables.add(tableFilter);
				}
				return tableFilter;
			}

			protected Table getTableByName(String name) {
				Table result = null;
				for (Table tableFilter : tables) {
					if (tableFilter.getTableName().equalsIgnoreCase(name)) {
						result = tableFilter;
						break;
					}
				}
				return result;

			}

			public boolean isPartition() {
				return isPartition;
			}

			public void setIsPartition(boolean isPartition) {
				this.isPartition = isPartition;
			}
		}

		/**
		 * SchemaFilterData does not override equals or hashCode, so names stay unique only because
		 * getSchemaFilter looks an entry up before adding it.
		 */
		protected Set<SchemaFilterData> schemes = new HashSet<>();
		protected boolean isProfileAll = false;

		/**
		 * Separator between the schema, table and column parts of one scope entry; the
		 * second-stage parser in parseDataQalityScope is built with it.
		 */
		protected String getObjectsDelimiter() {
			return ".";
		};

		public void debug() {
			BLIB.DBG_DEBUG.log("-dpo filter settings:");
			for (SchemaFilterData schemaFilterData : schemes) {
				BLIB.DBG_DEBUG.log("Schema:"+schemaFilterData.getName());
				for (Table table  : schemaFilterData.getTables()) {
					BLIB.DBG_DEBUG.log("." + table.getTableName());
					for (String column : table.getColumns()) {
						BLIB.DBG_DEBUG.log(".." +column);
					}
				}
				BLIB.DBG_DEBUG.log("------------------------");
			}
		}

		/**
		 * Example with scope "S.T": ("s","t",null) and ("S","T","C") return false, and
		 * ("S","U",null) returns true. With tables listed, a null tableName finds no table and so
		 * is filtered out.
		 */
		public boolean isFiltered(String schemaName, String tableName, String columnName) {
			if (isProfileAll)
				return false;
			SchemaFilterData schemaFilterData = getSchemaByName(schemaName);
			if (schemaFilterData == null) {
				return true;
			}
			Table tableFilterData = schemaFilterData.getTableByName(tableName);
			if (schemaFilterData.getTables().size() == 0)
			{}
			else if (tableFilterData == null) {
				return true;
			}

			if (columnName != null && tableFilterData != null) {
				if (tableFilterData.getColumns().size() == 0)
				{}
				else if (!tableFilterData.getColumns().contains(columnName)) {
					return true;
				}
			}

			return false;
		}

		protected SchemaFilterData getSchemaFilter(Set<SchemaFilterData> schemes, String name) {
			SchemaFilterData schemaData = getSchemaByName(name);
			if (schemaData == null) {
				schemaData = new SchemaFilterData(name);
				schemes.add(schemaData);
			}
			return schemaData;
		}

		protected SchemaFilterData getSchemaByName(String name) {
			SchemaFilterData result = null;
			for (SchemaFilterData schemaFilter : schemes) {
				if (schemaFilter.getName().equalsIgnoreCase(name)) {
					result = schemaFilter;
					break;
				}
			}
			return result;
		}

		private void printDebugMessage(String message) {
			if (isJUnitDebugMode)
				System.out.println(message);
		}

		/**
		 * Two passes: the value is first split into entries on ',' or ';', then each entry is
		 * split into parts on the object delimiter. Example: "SALES.ORDERS.ID; HR" gives column ID
		 * of table ORDERS in SALES, plus all of HR. Any parts after the third are ignored.
		 */
		protected boolean parseDataQalityScope(String value) {

			printDebugMessage("\nsplit ["+value+"]");
			SqlFilterParser objectFilterParser = new SqlFilterParser(",;", false);
			List<String> filterSet = objectFilterParser.splitFilterItems(value);

			objectFilterParser = new SqlFilterParser(getObjectsDelimiter(), true);

			for (String filterItem : filterSet) {
				printDebugMessage("\t" + filterItem);

				String[] objectNameParts = objectFilterParser.splitFilterItems(filterItem)
					.toArray(new String[0]);
				if (isJUnitDebugMode) {
					for (String objectPart : objectNameParts)
						printDebugMessage("\t\t" + objectPart);
				}


				SchemaFilterData schemaFilter = null;
				Table tableFilter = null;
				if (objectNameParts.length > 0) {
					String name = unquote(objectNameParts[0]);
					schemaFilter = getSchemaFilter(schemes, name);
				}
				if (schemaFilter != null) {
					if (objectNameParts.length > 1) {
						tableFilter = schemaFilter.addTable(unquote(objectNameParts[1]));

						if (objectNameParts.length > 2) {
							tableFilter.addColumn(unquote(objectNameParts[2]));
						}
					}
				}
			}

			return true;
		}

		private String unquote(String value)
		{
			// After trimming, strips one leading and one trailing single quote and turns doubled
			// quotes into single ones, so "'O''Brien'" becomes "O'Brien".
			return value.trim().replaceFirst("^'","").replaceFirst("'$","").replace("''", "'");
		}
		public void setProfileAllObjects() {
			isProfileAll = true;

		}
		public boolean isProfileAllObjects() {
			return isProfileAll;
		}
	}

	/**
	 * Both filters are filled from the same -dpo value in setMiscellaneous, so each holds the same
	 * entries read under different rules.
	 */
	public SchemaFilter schemaFilter = new SchemaFilter();
	public DirectoryFilter dirFilter = new DirectoryFilter();
	public boolean isProfileAllObjects()
	{
		return schemaFilter.isProfileAllObjects();
	}

	private int profileTimeLimit = 0;
	private int profileVolumeLimit = 0;
	private Integer profileRecordsCount = 0;
	private int profileSamplesCount = 0;

	public int getProfileTimeLimit() {
		return profileTimeLimit;
	}

	public void setProfileTimeLimit(int profileTimeLimit) {
		this.profileTimeLimit = profileTimeLimit;
	}

	public long getProfileRecordsCount() {
		return profileRecordsCount;
	}

	public int getProfileSamplesCount() {
		return profileSamplesCount;
	}

	public int getProfileVolumeLimit() {
		return profileVolumeLimit;
	}

	public void setProfileVolumeLimit(int profileMemoryLimit) {
		this.profileVolumeLimit = profileMemoryLimit;
	}

	private boolean isImportProfilngData;

	/**
	 * If the string has no -dp style option, the method returns early and leaves every limit and
	 * filter as it was. Otherwise it parses the scope, then the sample count, row count, volume
	 * and time, in that order, because the row count check depends on the sample count.
	 */
	public void setMiscellaneous(String miscellaneous) {
		isImportProfilngData = hasProfilingOptions(miscellaneous);
		if (!isImportProfilngData)
			return;
		Map<String, String> miscOptionsMap = Exec
			.getMiscellaneousArguments(miscellaneous);


		String tableList = miscOptionsMap.get(DataProfilingObject);
		if (tableList != null) {
			schemaFilter.parseDataQalityScope(tableList);
			dirFilter.parseDataQalityScope(tableList);
		}
		else {
			// Without -dpo, both filters are set to profile everything rather than left with an
			// empty scope, which would filter out every object.
			dirFilter.setProfileAllObjects();
			schemaFilter.setProfileAllObjects();
		}

		String profileSamplingCount = miscOptionsMap
			.get(DataProfilingSample);

		if (profileSamplingCount == null) {
			BLIB.DBG_DEBUG.log("Profile records samples limit was not specified");
		} else if (profileSamplingCount.isEmpty()) {
			// A -dps given with no value falls back to 10 samples; if -dps is absent, the count
			// keeps its current value.
			profileSamplesCount = 10;
			BLIB.DBG_DEBUG.log(String.format("The '%s' was specified, but value is not provided. The value was set to default - %d.", DataProfilingSample, profileSamplesCount));
		} else {
			profileSamplesCount = MiscOptionHelper.getIntegerOptionValue(miscOptionsMap, DataProfilingSample);
		}

		String profileRows = miscOptionsMap.get(DataProfilingOtion);
		if (profileRows != null) {
			if (profileRows.isEmpty()) {
				BLIB.DBG_DEBUG.log(String.format("The '%s' was specified, but value is not provided. All tables and all rows will be profiled.", DataProfilingOtion));
			} else {
				profileRecordsCount = MiscOptionHelper.getIntegerOptionValue(miscOptionsMap, DataProfilingOtion);
			}
		}

		// The row limit is raised to the sample count only when it is positive. Example: "-dp 5
		// -dps 20" makes it 20, while "-dp" with no value keeps 0.
		if (profileSamplesCount > profileRecordsCount && profileRecordsCount > 0) {
			BLIB.DBG_DEBUG.log(String.format("The profile records count was changed from %s to %d due to profiling samples records value.", profileRecordsCount, profileSamplesCount));
			profileRecordsCount = profileSamplesCount;
		}

		String profileBytes = miscOptionsMap.get(DataProfilingVolume);
		// An absent -dpv resets the limit to 0, but an empty -dpv keeps whatever value was already
		// set; -dpt below follows the same rule.
		if (profileBytes == null) {
			BLIB.DBG_DEBUG.log(("Profile Volume limit was set to default"));
			profileVolumeLimit = 0;
		} else if (profileBytes.isEmpty()) {
			BLIB.DBG_DEBUG.log(String.format("The '%s' was specified, but value is not provided. This option will be ignored.", DataProfilingVolume));
		} else {
			profileVolumeLimit = MiscOptionHelper.getIntegerOptionValue(miscOptionsMap, DataProfilingVolume);
		}

		String profileTime = miscOptionsMap.get(DataProfilingTime);
		if (profileTime == null) {
			BLIB.DBG_DEBUG.log(("Profile time limit was set to default"));
			profileTimeLimit = 0;
		} else if (profileTime.isEmpty()) {
			BLIB.DBG_DEBUG.log(String.format("The '%s' was specified, but value is not provided. This option will be ignored.", DataProfilingTime));
		} else {
			profileTimeLimit = MiscOptionHelper.getIntegerOptionValue(miscOptionsMap, DataProfilingTime);
		}
	}

	public boolean isImportProfilngData() {
		return isImportProfilngData;
	}

	public static boolean hasProfilingOptions(String options) {
		Matcher matcher = hasProfileOptionsPattern.matcher(options);
		return matcher.find();
	}

	public long getDataQualityVolume() {
		return profileVolumeLimit;
	}

	/**
	 * Not a digest: it joins the table and column names of both filters with the row and sample
	 * counts, for example "ORDERSID:100-10". Schema names and the volume and time limits are not
	 * included.
	 */
	public String getProfileOptionsHash() {
		StringBuilder sb = new StringBuilder();
		Stream.concat(schemaFilter.schemes.stream(), dirFilter.schemes.stream())
		.forEach(schema -> {
			schema.tables
			.forEach(table -> {
				sb.append(table.getTableName());
				table.getColumns()
				.forEach(column -> {
					sb.append(column);
				});
			});
		});

		return String.format("%s:%d-%d", sb, profileRecordsCount, profileSamplesCount);
	}

	public  String getProfiledTablesFilter() {
		StringBuilder sb = new StringBuilder();
		Stream.concat(schemaFilter.schemes.stream(), dirFilter.schemes.stream())
			.forEach(schema -> {
				schema.tables
					.forEach(table -> {
						sb.append(table.getTableName() + ";");
					});
			});
		// Removes the trailing ";" left by the loop, and leaves an empty result when no tables
		// were collected.
		sb.setLength(sb.length() > 0 ? sb.length()-1 :  0);
		return sb.toString();
	}

	public  String getProfiledSchemasFilter() {
		StringBuilder sb = new StringBuilder();
		Stream.concat(schemaFilter.schemes.stream(), dirFilter.schemes.stream())
			.forEach(schema -> {
				sb.append(schema.getName() + ";");
			});
		sb.setLength(sb.length() > 0 ? sb.length()-1 :  0);
		return sb.toString();
	}

	/**
	 * A shared static switch: when set, printDebugMessage echoes the scope parsing steps to
	 * standard output for every filter instance.
	 */
	public static boolean isJUnitDebugMode = false;
}
