/*
 * Recognizes ORC files by the .orc extension, or by content that begins with the bytes of MAGIC.
 */
package MITI.bridges.file.orc.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * ORC files: named .orc, starting with ORC.
 */
public class FileFormatRecognizerOrc extends FileFormatRecognizer {
	/**
	 * Only the leading bytes are compared, so whatever follows them is not checked.
	 */
	private static final byte[] MAGIC = { 'O', 'R', 'C' };

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		return startsWith(metadataReader, MAGIC);
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.ORC.isExtensionOf(fileName);
	}
}
