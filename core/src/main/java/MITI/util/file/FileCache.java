package MITI.util.file;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Objects made from files, kept by the file's absolute path. An object is given back as long as
 * its file has the modification time it had when the object was added.
 */
public class FileCache<T> {
	private static final class Entry<T> {
		final T value;
		final long lastModified;

		Entry(T value, long lastModified) {
			this.value = value;
			this.lastModified = lastModified;
		}
	}

	private final Map<String, Entry<T>> entries = new HashMap<String, Entry<T>>();

	/**
	 * The object added for the file; null when there is none or the file changed since.
	 */
	public synchronized T get(File file) {
		String key = file.getAbsolutePath();
		Entry<T> entry = entries.get(key);
		if (entry == null)
			return null;
		if (entry.lastModified != file.lastModified()) {
			entries.remove(key);
			return null;
		}
		return entry.value;
	}

	public synchronized void add(File file, T value) {
		entries.put(file.getAbsolutePath(), new Entry<T>(value, file.lastModified()));
	}
}
