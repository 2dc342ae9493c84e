package MITI.bridges.file.common.metadata;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.CompressionCodecFactory;

/**
 * Reads a file of a Hadoop file system, decompressed when its name says it is compressed.
 */
public class MetadataReader {
	private final FileSystem fileSystem;
	private final Path file;

	public MetadataReader(FileSystem fileSystem, Path file) {
		this.fileSystem = fileSystem;
		this.file = file;
	}

	/**
	 * A stream on the file: the file system's own (seekable) stream, or a decompressing one when a
	 * codec of the configuration knows the file's extension. The caller closes it.
	 */
	public static InputStream getStream(FileSystem fileSystem, Path file) throws IOException {
		CompressionCodec codec = new CompressionCodecFactory(fileSystem.getConf()).getCodec(file);
		InputStream in = fileSystem.open(file);
		return codec == null ? in : codec.createInputStream(in);
	}

	public InputStream getStream() throws IOException {
		return getStream(fileSystem, file);
	}

	/**
	 * The first lines of the file (fewer when it is shorter), read as UTF-8; null when it cannot
	 * be read.
	 */
	public String[] readFirstLines(int count) {
		ArrayList<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getStream(), StandardCharsets.UTF_8))) {
			String line;
			while (lines.size() < count && (line = reader.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to read data from " + file);
			return null;
		}
		return lines.toArray(new String[lines.size()]);
	}
}
