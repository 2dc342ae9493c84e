package MITI.bridges.file.common.format;

import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Locale;

/**
 * Recognizes the files of one format: by their name (isSimilar) and by their content
 * (validateFormat), with the options of the import at hand.
 */
public abstract class FileFormatRecognizer {

	/** The file extensions the file bridges know. */
	public enum SupportedExtensions {
		CSV("csv"), TXT("txt"), POS("pos"), AVRO("avro"), PARQUET("parquet"), ORC("orc"), JSON("json"), XML("xml"), XLS("xls"), XLSX("xlsx"), CPY("cpy"),
		PDF("pdf"), DOC("doc"), DOCX("docx"), RTF("rtf"), PPT("ppt"), PPTX("pptx"), HTML("html"), CSS("css"), JS("js"), JAVA("java"), PHP("php"),
		JPEG("jpeg"), JPG("jpg"), GIF("gif"), ICO("ico"), PNG("png"), DWG("dwg"), MP3("mp3"), LOG("log"), LOG_GZ("log.gz"), LOG_ZIP("log.zip"),
		LOG_SZ("log.sz"), LOG_LZ4("log.lz4"), LOG_BZ2("log.bz2");

		private final String extension;

		SupportedExtensions(String extension) {
			this.extension = extension;
		}

		/** True when the name ends with a dot and this extension, in any letter case. */
		public boolean isExtensionOf(String fileName) {
			return fileName != null && fileName.toLowerCase(Locale.ROOT).endsWith("." + extension);
		}
	}

	protected ImportOptions importOptions = new ImportOptions();

	public void setImportOptions(ImportOptions importOptions) {
		this.importOptions = importOptions;
	}

	/** True when the content the reader gives is of this format. */
	public abstract boolean validateFormat(MetadataReader metadataReader);

	/** True when the file name is of this format. */
	public abstract boolean isSimilar(String fileName);

	/** True when the content the reader gives starts with one of the magic byte sequences. */
	protected static boolean startsWith(MetadataReader reader, byte[]... magics) {
		int length = 0;
		for (byte[] magic : magics) {
			length = Math.max(length, magic.length);
		}
		byte[] head = new byte[length];
		int read = 0;
		try (InputStream in = reader.getStream()) {
			for (int n; read < length && (n = in.read(head, read, length - read)) > 0;) {
				read += n;
			}
		} catch (IOException e) {
			return false;
		}
		for (byte[] magic : magics) {
			if (read >= magic.length && Arrays.equals(Arrays.copyOf(head, magic.length), magic)) {
				return true;
			}
		}
		return false;
	}

	/** The first character of the text the reader gives that is not blank (a byte order mark skipped); 0 when none. */
	protected static char firstCharacter(MetadataReader reader) {
		String[] lines = reader.readFirstLines(20);
		if (lines != null) {
			for (String line : lines) {
				String text = line.replace("\uFEFF", "").trim();
				if (!text.isEmpty()) {
					return text.charAt(0);
				}
			}
		}
		return 0;
	}
}
