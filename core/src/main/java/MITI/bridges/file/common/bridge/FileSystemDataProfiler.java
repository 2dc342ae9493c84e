package MITI.bridges.file.common.bridge;

/**
 * The data profiler of a file: the file bridges hand it the rows they read when data profiling is
 * asked for. Profiling runs in the data quality component, which is not part of this program, so
 * a file keeps no profile.
 */
public class FileSystemDataProfiler {
}
