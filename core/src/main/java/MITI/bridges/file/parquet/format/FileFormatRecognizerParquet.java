/*
 * Recognizes Parquet files by the .parquet extension, or by content that begins with the four
 * bytes of MAGIC.
 */
package MITI.bridges.file.parquet.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * Parquet files: named .parquet, starting with PAR1.
 */
public class FileFormatRecognizerParquet extends FileFormatRecognizer {
	/**
	 * Four bytes, so a file shorter than four bytes cannot match.
	 */
	private static final byte[] MAGIC = { 'P', 'A', 'R', '1' };

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		return startsWith(metadataReader, MAGIC);
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.PARQUET.isExtensionOf(fileName);
	}
}
