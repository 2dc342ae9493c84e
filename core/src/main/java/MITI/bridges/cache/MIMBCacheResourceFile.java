package MITI.bridges.cache;

import MITI.sdk.MIRDate;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file of a {@link MIMBCache}: where the result for an object is (or is to be) kept. It counts
 * as written once setWritten has recorded, beside it, the modification time of the object it was
 * made from; a file made from another version of the object does not count.
 */
public class MIMBCacheResourceFile {
	private final File file;
	private final File marker;
	private final String time;

	MIMBCacheResourceFile(File file, MIRDate modificationTime) {
		this.file = file;
		this.marker = new File(file.getPath() + ".written");
		this.time = modificationTime == null || modificationTime.isNull() ? "" : Long.toString(modificationTime.get().getTimeInMillis());
	}

	public File getFile() {
		return file;
	}

	/** True when the file holds the result for this modification time of the object. */
	public boolean isWritten() {
		if (!file.exists() || !marker.exists()) {
			return false;
		}
		try {
			return new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8).equals(time);
		} catch (IOException e) {
			return false;
		}
	}

	/** Records that the file now holds the result for the object's modification time. */
	public void setWritten() throws IOException {
		if (!file.exists()) {
			throw new IOException(file.getPath());
		}
		Files.write(marker.toPath(), time.getBytes(StandardCharsets.UTF_8));
	}
}
