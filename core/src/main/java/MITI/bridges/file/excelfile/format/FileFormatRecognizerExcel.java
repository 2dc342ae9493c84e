package MITI.bridges.file.excelfile.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * Excel workbooks: named .xls or .xlsx; an .xlsx is a zip archive, an .xls a compound document.
 */
public class FileFormatRecognizerExcel extends FileFormatRecognizer {
	private static final byte[] ZIP = { 'P', 'K', 3, 4 };
	private static final byte[] COMPOUND_DOCUMENT = { (byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1 };

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		return startsWith(metadataReader, ZIP, COMPOUND_DOCUMENT);
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.XLSX.isExtensionOf(fileName) || SupportedExtensions.XLS.isExtensionOf(fileName);
	}
}
