package MITI.bridges.file.common.bridge;

import MITI.dataquality.MIRDataProfiler;
import MITI.sdk.MIRClassifier;

/**
 * The data profiler of a file: the file bridges hand it the rows they read when data profiling is
 * asked for; once the file's class is made, the profiles and samples go to its columns and to it.
 */
public class FileSystemDataProfiler extends MIRDataProfiler {

	public FileSystemDataProfiler(MIRClassifier classifier, String serverTimeZoneID, int sampleSize) {
		super(classifier, serverTimeZoneID, sampleSize);
	}
}
