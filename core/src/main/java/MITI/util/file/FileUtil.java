package MITI.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Helpers for files: reading and writing whole files, copying, moving and deleting trees, and
 * checking that a path stays inside a directory.
 */
public class FileUtil {
	public static final Charset UTF8 = StandardCharsets.UTF_8;

	private FileUtil() {
	}

	/**
	 * The bytes of the file; null when the file is missing or cannot be read.
	 */
	public static byte[] readContent(File file) {
		if (file == null || !file.isFile())
			return null;
		try {
			return Files.readAllBytes(file.toPath());
		}
		catch (IOException e) {
			return null;
		}
	}

	/**
	 * The text of the file in the charset; null when the file is missing or cannot be read.
	 */
	public static String readContent(File file, Charset charset) {
		if (file == null || !file.isFile())
			return null;
		try {
			return new String(Files.readAllBytes(file.toPath()), charset);
		}
		catch (IOException e) {
			return null;
		}
	}

	/**
	 * Writes the bytes into the file, replacing its content; a failure throws an
	 * UncheckedIOException.
	 */
	public static void writeContent(File file, byte[] content) {
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(content);
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes the text into the file in the charset, replacing its content.
	 */
	public static void writeContent(File file, String content, Charset charset) {
		writeContent(file, content.getBytes(charset));
	}

	/**
	 * True when the path (taken relative to the directory unless absolute) names a file strictly
	 * inside the directory once both are made canonical, so "..", links and absolute paths cannot
	 * leave it.
	 */
	public static boolean isSubPath(File directory, String path) {
		if (directory == null || path == null)
			return false;
		File file = new File(path);
		if (!file.isAbsolute())
			file = new File(directory, path);
		try {
			String dir = directory.getCanonicalPath();
			String sub = file.getCanonicalPath();
			String prefix = dir.endsWith(File.separator) ? dir : dir + File.separator;
			return sub.startsWith(prefix) && sub.length() > prefix.length();
		}
		catch (IOException e) {
			return false;
		}
	}

	/**
	 * The canonical path of the file, else its absolute path; null for null.
	 */
	public static String getCanonicalPath(File file) {
		if (file == null)
			return null;
		try {
			return file.getCanonicalPath();
		}
		catch (IOException e) {
			return file.getAbsolutePath();
		}
	}

	/**
	 * Deletes the file, or the directory with everything in it. True when nothing is left.
	 */
	public static boolean delete(File file) {
		if (file == null || !file.exists())
			return true;
		if (file.isDirectory() && !Files.isSymbolicLink(file.toPath())) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children)
					delete(child);
			}
		}
		return file.delete() || !file.exists();
	}

	/**
	 * Deletes the directory with everything in it (or the file).
	 */
	public static boolean fullyDelete(File file) {
		return delete(file);
	}

	/**
	 * Copies the file (or the directory with its content) to the destination, replacing it and
	 * making its folders. False when the copy fails.
	 */
	public static boolean copy(File from, File to) {
		try {
			copyTree(from, to);
			return true;
		}
		catch (IOException e) {
			return false;
		}
	}

	private static void copyTree(File from, File to) throws IOException {
		if (from.isDirectory()) {
			if (!to.isDirectory() && !to.mkdirs())
				throw new IOException("Cannot create " + to);
			File[] children = from.listFiles();
			if (children != null) {
				for (File child : children)
					copyTree(child, new File(to, child.getName()));
			}
		}
		else {
			File parent = to.getAbsoluteFile().getParentFile();
			if (parent != null)
				parent.mkdirs();
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/**
	 * Moves the file or directory; when renaming is not possible it is copied and then deleted.
	 * False when it could not be moved.
	 */
	public static boolean move(File from, File to) {
		if (from == null || !from.exists())
			return false;
		if (from.renameTo(to))
			return true;
		return copy(from, to) && delete(from);
	}
}
