package MITI.bridges.file.json.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 * JSON files: named .json, whose text starts with an object or an array.
 */
public class FileFormatRecognizerJson extends FileFormatRecognizer {

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		char first = firstCharacter(metadataReader);
		return first == '{' || first == '[';
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.JSON.isExtensionOf(fileName);
	}
}
