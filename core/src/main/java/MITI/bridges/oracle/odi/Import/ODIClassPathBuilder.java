package MITI.bridges.oracle.odi.Import;

import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Builds the class path of the ODI SDK found on disk: the jar files of its folder (of its lib
 * folder, when it has one), among which must be odi-core.jar. The SDK's version is read from the
 * Implementation-Version of that jar's manifest.
 */
public class ODIClassPathBuilder {

	public enum ODIVersion {
		UNKNOWN, ODI_11_1_1, ODI_12
	}

	private static final String CORE_JAR = "odi-core.jar";

	private ODIVersion odiVersion = ODIVersion.UNKNOWN;

	/**
	 * Appends the SDK's jar files; false when the folder or its odi-core.jar is missing. The
	 * bridge's own classes are those of the program, in the java folder.
	 */
	public boolean build(ClassPath classPath, String javaDirectory, String odiSdkPath, MIRLogger log) {
		File sdk = new File(odiSdkPath);
		if (new File(sdk, "lib").isDirectory())
			sdk = new File(sdk, "lib");
		boolean found = classPath.appendFilesInDirectory(sdk, log);
		found &= classPath.appendRelativeFilePath(sdk, CORE_JAR, log, true);
		if (found)
			odiVersion = readVersion(new File(sdk, CORE_JAR));
		return found;
	}

	/** The version of the SDK, known once build() has found it. */
	public ODIVersion getOdiVersion() {
		return odiVersion;
	}

	private static ODIVersion readVersion(File coreJar) {
		String version = null;
		try (JarFile jar = new JarFile(coreJar)) {
			Manifest manifest = jar.getManifest();
			if (manifest != null)
				version = manifest.getMainAttributes().getValue("Implementation-Version");
		} catch (IOException e) {
			return ODIVersion.UNKNOWN;
		}
		if (version == null)
			return ODIVersion.UNKNOWN;
		if (version.startsWith("11.1.1"))
			return ODIVersion.ODI_11_1_1;
		if (version.startsWith("12."))
			return ODIVersion.ODI_12;
		return ODIVersion.UNKNOWN;
	}
}
