package MITI.bridges.cache;

import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.MIRDate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The cache of a bridge in the data folder, for one source (a server, a repository): the files it
 * downloaded (native) and the models it made from them (xmi), each kept under the id of the
 * object it came from, with the object's modification time. An incremental import takes again
 * what the cache holds for an object that has not changed.
 * <p>
 * The cache is cleared when it was made by another version (major, minor) of the bridge, and a
 * part of it when a reset of that part was asked.
 */
public class MIMBCache {
	private static boolean resetXmiCache;
	private static boolean resetNativeCache;

	private final File xmiDirectory;
	private final File nativeDirectory;

	/** Clears the models of the caches made from now on. */
	public static void setResetXmiCache(boolean reset) {
		resetXmiCache = reset;
	}

	/** Clears the downloaded files of the caches made from now on. */
	public static void setResetNativeCache(boolean reset) {
		resetNativeCache = reset;
	}

	public MIMBCache(String bridgeName, String cacheId, int majorVersion, int minorVersion) {
		File directory = new File(new File(new File(MIRSetup.getDefault().getDataDirectory(), "cache"), fileName(bridgeName)), fileName(cacheId));
		xmiDirectory = new File(directory, "xmi");
		nativeDirectory = new File(directory, "native");
		File versionFile = new File(directory, "version");
		String version = majorVersion + "." + minorVersion;
		String cached = null;
		try {
			cached = versionFile.exists() ? new String(Files.readAllBytes(versionFile.toPath()), StandardCharsets.UTF_8) : null;
		} catch (IOException e) {
			cached = null;
		}
		boolean otherVersion = !version.equals(cached);
		if (otherVersion || resetXmiCache) {
			delete(xmiDirectory);
		}
		if (otherVersion || resetNativeCache) {
			delete(nativeDirectory);
		}
		xmiDirectory.mkdirs();
		nativeDirectory.mkdirs();
		try {
			Files.write(versionFile.toPath(), version.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// without the version file the cache is cleared next time
		}
	}

	/** The model file of the object. */
	public MIMBCacheResourceFile getXmiFile(String id, MIRDate modificationTime) {
		return new MIMBCacheResourceFile(new File(xmiDirectory, fileName(id) + ".xml"), modificationTime);
	}

	/** The downloaded file of the object, with the extension given. */
	public MIMBCacheResourceFile getNativeFile(String id, MIRDate modificationTime, String extension) {
		String suffix = extension == null || extension.isEmpty() ? "" : "." + extension;
		return new MIMBCacheResourceFile(new File(nativeDirectory, fileName(id) + suffix), modificationTime);
	}

	/**
	 * A name a file system takes for the text: when the text has characters it refuses (they
	 * become '_') or is long, the hash of the text keeps names of different texts apart.
	 */
	private static String fileName(String text) {
		if (text == null || text.isEmpty()) {
			return "_";
		}
		String name = text.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
		if (name.equals(text) && name.length() <= 120) {
			return name;
		}
		return name.substring(0, Math.min(name.length(), 80)) + "_" + Integer.toHexString(text.hashCode());
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
