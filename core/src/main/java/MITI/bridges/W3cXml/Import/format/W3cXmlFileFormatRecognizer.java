/*
 * Recognizes XML files by their .xml extension for a quick match and, when validating, by the
 * first character of the text being '<'.
 */
package MITI.bridges.W3cXml.Import.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * XML files: named .xml, whose text starts with markup.
 */
public class W3cXmlFileFormatRecognizer extends FileFormatRecognizer {

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		return firstCharacter(metadataReader) == '<';
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.XML.isExtensionOf(fileName);
	}
}
