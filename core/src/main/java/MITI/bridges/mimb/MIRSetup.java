package MITI.bridges.mimb;

import java.io.File;

/**
 * The folders of a bridge installation: its home (with conf, java and bin below it), its data
 * folder and its temporary folder. The default setup is read from the system properties
 * mimb.home (else the working directory) and mimb.data (else the data folder of the home).
 */
public class MIRSetup {
	private static MIRSetup defaultSetup;

	private final File homeDirectory;
	private final File dataDirectory;

	public MIRSetup(File homeDirectory, File dataDirectory) {
		this.homeDirectory = homeDirectory;
		this.dataDirectory = dataDirectory != null ? dataDirectory : new File(homeDirectory, "data");
	}

	public static synchronized MIRSetup getDefault() {
		if (defaultSetup == null) {
			File home = new File(System.getProperty("mimb.home", "."));
			String data = System.getProperty("mimb.data");
			defaultSetup = new MIRSetup(home, data == null ? null : new File(data));
		}
		return defaultSetup;
	}

	/** Forgets the default setup; the next getDefault reads the system properties again. */
	public static synchronized void deinit() {
		defaultSetup = null;
	}

	public File getHomeDirectory() {
		return homeDirectory;
	}

	public File getDataDirectory() {
		return dataDirectory;
	}

	/** The java folder of the home, where the bridges' jar files are. */
	public File getJavaDirectory() {
		return new File(homeDirectory, "java");
	}

	/** The folder of the templates the bridges use. */
	public File getBridgeTemplateDirectory() {
		return new File(homeDirectory, "conf/MIRModelBridgeTemplate");
	}

	/** The temp folder of the data folder, made when missing. */
	public File getTempDirectory() {
		File temp = new File(dataDirectory, "temp");
		temp.mkdirs();
		return temp;
	}

	/** The java program of the running virtual machine. */
	public String getJavaExecutable() {
		return new File(new File(System.getProperty("java.home"), "bin"), "java").getPath();
	}
}
