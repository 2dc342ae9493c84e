package MITI.bridges.file.common.format;

import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.util.Locale;

/**
 * Recognizes the files of one format: by their name (isSimilar) and by their content
 * (validateFormat), with the options of the import at hand.
 */
public abstract class FileFormatRecognizer {

	/** The file extensions the file bridges know. */
	public enum SupportedExtensions {
		CSV("csv"), TXT("txt"), POS("pos"), AVRO("avro"), PARQUET("parquet"), ORC("orc"), JSON("json"), XML("xml"), XLS("xls"), XLSX("xlsx"), CPY("cpy");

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
}
