package MITI.util.config;

import java.io.File;
import java.util.Map;

import MITI.util.file.PropertyFile;

/**
 * The settings of an installation, read from conf/conf.properties in its home directory:
 * M_DATA_DIRECTORY (the data directory, else "data" in the home), M_JAVA_HOME (the Java used to
 * run programs, else the running one) and M_LOG_LEVEL.
 */
public class MitiConfig {
	public static final String DATA_DIRECTORY = "M_DATA_DIRECTORY";
	public static final String JAVA_HOME = "M_JAVA_HOME";
	public static final String LOG_LEVEL = "M_LOG_LEVEL";

	private final File homeDirectory;
	private final Map<String, String> properties;

	private MitiConfig(File homeDirectory, Map<String, String> properties) {
		this.homeDirectory = homeDirectory;
		this.properties = properties;
	}

	/**
	 * The settings of the home directory; a missing conf.properties gives the defaults.
	 */
	public static MitiConfig loadConfig(File homeDirectory) {
		return new MitiConfig(homeDirectory, new PropertyFile(new File(homeDirectory, "conf/conf.properties")).getProperties());
	}

	private String get(String name) {
		String value = properties.get(name);
		return value == null || value.isEmpty() ? null : value;
	}

	public File getHomeDirectory() {
		return homeDirectory;
	}

	/**
	 * The data directory; a relative one is taken in the home directory.
	 */
	public File getDataDirectory() {
		String value = get(DATA_DIRECTORY);
		if (value == null)
			return new File(homeDirectory, "data");
		File dir = new File(value);
		return dir.isAbsolute() ? dir : new File(homeDirectory, value);
	}

	public String getJavaExecutable() {
		String javaHome = get(JAVA_HOME);
		if (javaHome == null)
			javaHome = System.getProperty("java.home");
		return new File(new File(javaHome, "bin"), "java").getPath();
	}

	/**
	 * The log level set in the file; null when none is.
	 */
	public String getLogLevel() {
		return get(LOG_LEVEL);
	}
}
