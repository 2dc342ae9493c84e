package MITI.bridges.file.common.bridge;

import MITI.bridges.dataquality.DataQualityOptions;
import MITI.util.Exec;

import java.util.HashMap;
import java.util.Map;

/**
 * The options of a file import: the file, its miscellaneous options (parsed into option and
 * value), whether the model takes the file's short name, and the data profiling the
 * miscellaneous options ask for (-dp and its companions).
 */
public class ImportOptions {
	private String filePath;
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
}
