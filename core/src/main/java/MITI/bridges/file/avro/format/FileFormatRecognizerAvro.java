package MITI.bridges.file.avro.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * Avro object container files: named .avro, starting with the bytes Obj and 1.
 */
public class FileFormatRecognizerAvro extends FileFormatRecognizer {
	private static final byte[] MAGIC = { 'O', 'b', 'j', 1 };

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		return startsWith(metadataReader, MAGIC);
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.AVRO.isExtensionOf(fileName);
	}
}
