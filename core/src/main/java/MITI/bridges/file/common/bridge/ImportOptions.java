package MITI.bridges.file.common.bridge;

import MITI.bridges.dataquality.DataQualityOptions;
import MITI.util.Exec;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of a file import: the file, its miscellaneous options (parsed into option and
 * value), whether the model takes the file's short name, and the data profiling the
 * miscellaneous options ask for (-dp and its companions); for the walks of file system bridges,
 * the size of their pool of threads (-tps), their limits in time (-tl, in seconds, or with s, m or
 * h) and in files (-fl), and whether the newest file of a partition is read (-fresh.partition.models).
 */
public class ImportOptions {
	private String filePath;
	private String miscellaneous = "";
	private Map<String, String> miscOptionsMap = new HashMap<String, String>();
	private boolean simpleModelName;
	private final DataQualityOptions profileOptions = new DataQualityOptions();

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setMiscellaneous(String miscellaneous) {
		this.miscellaneous = miscellaneous == null ? "" : miscellaneous;
		this.miscOptionsMap = Exec.getMiscellaneousArguments(miscellaneous);
		profileOptions.setMiscellaneous(miscellaneous == null ? "" : miscellaneous);
	}

	public Map<String, String> getMiscOptionsMap() {
		return miscOptionsMap;
	}

	public boolean isSimpleModelName() {
		return simpleModelName;
	}

	public void setSimpleModelName(boolean simpleModelName) {
		this.simpleModelName = simpleModelName;
	}

	public boolean isDataProfilingEnabled() {
		return profileOptions.isImportProfilngData();
	}

	/** The number of records to profile in each file; 0 for all. */
	public long getProfileRecordsCount() {
		return profileOptions.getProfileRecordsCount();
	}

	/** The number of sample records to keep of each file (-dps). */
	public int getProfileSamplesCount() {
		return profileOptions.getProfileSamplesCount();
	}

	public String getMisc() {
		return miscellaneous;
	}

	/** The threads of the pool listing folders: -tps, 10 when not given. */
	public int getThreadsCount() {
		int count = parseInt(miscOptionsMap.get("-tps"), 10);
		return count > 0 ? count : 10;
	}

	/** The processing time limit in seconds (-tl 30s, 5m, 1h); 0 for none. */
	public long getTimeLimit() {
		String limit = miscOptionsMap.get("-tl");
		if (limit == null || limit.trim().isEmpty()) {
			return 0;
		}
		limit = limit.trim().toLowerCase();
		long unit = 1;
		if (limit.endsWith("s") || limit.endsWith("m") || limit.endsWith("h")) {
			unit = limit.endsWith("h") ? 3600 : limit.endsWith("m") ? 60 : 1;
			limit = limit.substring(0, limit.length() - 1);
		}
		return parseInt(limit, 0) * unit;
	}

	/** The number of files to process at most (-fl); 0 for no limit. */
	public int getFilesCountLimit() {
		return parseInt(miscOptionsMap.get("-fl"), 0);
	}

	/** True when the newest file of a partition named in the options is read (-fresh.partition.models). */
	public boolean getLoadFreshPartitionsModels() {
		return miscOptionsMap.containsKey("-fresh.partition.models");
	}

	/** The time limit of data profiling in seconds; 0 for none. */
	public int getDataQualityTimeLimit() {
		return profileOptions.getProfileTimeLimit();
	}

	public boolean isDataQualityProfiletAll() {
		return profileOptions.isProfileAllObjects();
	}

	/** True when the file of the directory (or the directory, with no file) is left out of profiling. */
	public boolean isDataQualityObjectFiltered(String directory, String fileName, String columnName) {
		return profileOptions.dirFilter.isFiltered(directory, fileName, columnName);
	}

	/** True when a directory asked for profiling is the directory or lies below it. */
	public boolean isDirectoryRelatedToRequestedDataQualityObjects(String directory) {
		return profileOptions.dirFilter.isRelated(directory);
	}

	private static int parseInt(String value, int otherwise) {
		try {
			return value == null ? otherwise : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
