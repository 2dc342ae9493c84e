/*
 * Builds the class path for the data quality library jars and uses it to run the semantic types
 * export in a separate Java process. The export path starts from the setup's Java directory and
 * adds four product jars. Every third-party jar in the DataQuality subdirectory is then added, and
 * the child JVM is launched with home and data directory properties. The public overload lets
 * other bridges add the same dependency jars to their own class path.
 */
package MITI.bridges.dataquality;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.Exec;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Holds only static helpers; the private constructor prevents creating instances.
 */
public class DataQualityUtil
{
	private DataQualityUtil()
	{
	}

	/**
	 * Takes the Java directory from the bridge environment instead of the default setup, then adds
	 * the same dependency list.
	 */
	public static boolean resolveExternalDependencies(BridgeEnvironment bridgeEnvironment, ClassPath classPath, MIRLogger mirLogger)
	{
		return resolveExternalDependencies(bridgeEnvironment.getJavaDirectory(), classPath, mirLogger);
	}

	/**
	 * Runs the export in a child JVM with SemanticTypesExport as its main class and "-s
	 * outputFile" as its arguments. The child's output goes to the given streams, and the method
	 * returns the value from Exec.exec.
	 */
	public static int exportSemanticTypes(String outputFile,
			PrintStream stdLog, PrintStream errLog) throws IOException,
			MIRException
	{
		ClassPath cp = new ClassPath();
		File javaDirectory = MIRSetup.getDefault().getJavaDirectory();
		MIRLogger mirLogger = MIRLogger.getNullLogger();
		cp.appendFilePath(javaDirectory + File.separator + "DataQuality.jar", mirLogger);
		cp.appendFilePath(javaDirectory + File.separator + "MIR.jar", mirLogger);
		cp.appendFilePath(javaDirectory + File.separator + "MIRUtil.jar", mirLogger);
		cp.appendFilePath(javaDirectory + File.separator + "MIRModelBridge.jar", mirLogger);

		// The boolean result is not checked here, so the child process is started even if some
		// dependency jar could not be added.
		resolveExternalDependencies(javaDirectory, cp, mirLogger);

		return Exec.exec(
				new String[] {
						MIRSetup.getDefault().getJavaExecutable(),
						"-Dmimb.home="
								+ MIRSetup.getDefault().getHomeDirectory()
										.getPath(),
						"-Dmimb.data="
								+ MIRSetup.getDefault().getDataDirectory()
										.getPath(), "-cp", cp.build(),
						"MITI.semantictypes.SemanticTypesExport",
						"-s",
						outputFile
				}, null, null, stdLog, errLog, FileUtil.UTF8);
	}

	/**
	 * A missing DataQuality directory is only logged, and the jar paths below are still appended
	 * and reported through the returned flag.
	 */
	private static boolean resolveExternalDependencies(File javaDirectory, ClassPath classPath, MIRLogger mirLogger)
	{
		File file = new File(javaDirectory, "DataQuality");
		if ( !(file.exists() && file.isDirectory()))
			BLIB.DBG_DEBUG.log("directory path " + file.getAbsolutePath() + " doesn't exists" );
		boolean result = true;
		// The call comes before "&& result" so that every jar is still appended after an earlier
		// failure; putting result first would skip the remaining calls once it became false. The
		// method returns true only if every append did.
		result = classPath.appendFilePath(new File(file, "commons-collections-3.2.2.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "commons-io-2.4.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "commons-lang-2.6.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "commons-lang3-3.3.2.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "commons-math3-3.3.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "commons-validator-1.5.1.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "daikon-1.1.0.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataprep-backend-common-2.5.2.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-common-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-record-linkage-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-semantic-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-semantic-model-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-standardization-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-statistics-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "dataquality-phone-6.3.5.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "jackson-annotations-2.9.8.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "jackson-core-2.9.8.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "jackson-databind-2.9.8.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "libphonenumber-8.7.0.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "log4j-1.2.17.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "lucene-analyzers-common-4.10.4.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "lucene-core-4.10.4.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "lucene-queries-4.10.4.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "multitenant-core-0.23.0.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "slf4j-api-1.7.25.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "slf4j-nop-1.7.25.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "stream-2.9.0.jar").getPath(), mirLogger) && result;
		result = classPath.appendFilePath(new File(file, "re2j-1.2.jar").getPath(), mirLogger) && result;
		return result;
	}
}
