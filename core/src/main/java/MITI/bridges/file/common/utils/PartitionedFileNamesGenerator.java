package MITI.bridges.file.common.utils;

/**
 * Names the file class of a dataset of partitions: the files of the partitioned directory, named
 * after the directory (sales/*) that the directory of a file of the partitions is, or that holds
 * it below its column=value directories.
 */
public class PartitionedFileNamesGenerator {

	private PartitionedFileNamesGenerator() {
	}

	public static String generatePartitionedFileName(String directoryPath) {
		String path = directoryPath == null ? "" : directoryPath.replace('\\', '/');
		while (path.endsWith("/") && path.length() > 1) {
			path = path.substring(0, path.length() - 1);
		}
		while (path.lastIndexOf('/') > 0 && path.substring(path.lastIndexOf('/') + 1).indexOf('=') > 0) {
			path = path.substring(0, path.lastIndexOf('/'));
		}
		return path.substring(path.lastIndexOf('/') + 1) + "/*";
	}
}
