package MITI.bridges.javabridgeinterface;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * The class path a bridge class runs with: files (jars or class folders), in the order they were
 * appended, each once. A file that does not exist is not appended, and the append says so by
 * returning false.
 */
public class ClassPath {
	private final ArrayList<File> files = new ArrayList<File>();

	public boolean appendFilePath(String path, MIRLogger logger) {
		return append(new File(path), logger, true);
	}

	/**
	 * Appends the file at this path relative to the directory. With logMissing, a file that is
	 * not there is logged.
	 */
	public boolean appendRelativeFilePath(File directory, String relativePath, MIRLogger logger, boolean logMissing) {
		return append(new File(directory, relativePath), logger, logMissing);
	}

	/** Appends every path; true when all were found. */
	public boolean appendRelativeFilePaths(File directory, String[] relativePaths, MIRLogger logger) {
		boolean result = true;
		for (String relativePath : relativePaths) {
			result &= appendRelativeFilePath(directory, relativePath, logger, true);
		}
		return result;
	}

	public boolean appendRelativeFilePaths(String directory, String[] relativePaths, MIRLogger logger) {
		return appendRelativeFilePaths(new File(directory), relativePaths, logger);
	}

	/** Appends every file; true when all were found. */
	public boolean appendFiles(Collection<File> newFiles, MIRLogger logger) {
		boolean result = true;
		for (File file : newFiles) {
			result &= append(file, logger, true);
		}
		return result;
	}

	/** Appends the jar files of the directory, in name order; false when it is not a directory. */
	public boolean appendFilesInDirectory(File directory, MIRLogger logger) {
		File[] list = directory.listFiles();
		if (list == null) {
			BLIB.DBG_OPTIONAL_JAR_NOT_FOUND.log(logger, directory.getPath());
			return false;
		}
		Arrays.sort(list);
		for (File file : list) {
			if (file.isFile() && file.getName().toLowerCase().endsWith(".jar")) {
				append(file, logger, true);
			}
		}
		return true;
	}

	/** The class path in the platform's form, entries separated by the path separator. */
	public String build() {
		StringBuilder result = new StringBuilder();
		for (File file : files) {
			if (result.length() > 0) {
				result.append(File.pathSeparator);
			}
			result.append(file.getPath());
		}
		return result.toString();
	}

	/** The entries as URLs, for a class loader. */
	public URL[] toUrls() {
		URL[] urls = new URL[files.size()];
		for (int i = 0; i < urls.length; i++) {
			try {
				urls[i] = files.get(i).toURI().toURL();
			} catch (MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		return urls;
	}

	private boolean append(File file, MIRLogger logger, boolean logMissing) {
		if (!file.exists()) {
			if (logMissing) {
				BLIB.DBG_OPTIONAL_JAR_NOT_FOUND.log(logger, file.getPath());
			}
			return false;
		}
		File absolute = file.getAbsoluteFile();
		if (!files.contains(absolute)) {
			files.add(absolute);
		}
		return true;
	}
}
