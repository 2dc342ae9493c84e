package MITI.bridges.cobolcopybook.Import.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.util.regex.Pattern;

/**
 * COBOL copybooks: named .cpy, whose first entry (after comment lines and the sequence area) is a
 * data description of level 01 to 49, 66, 77 or 88.
 */
public class CobolCopybookFileFormatRecognizer extends FileFormatRecognizer {
	private static final Pattern ENTRY = Pattern.compile("^\\s*(0?[1-9]|[1-4][0-9]|66|77|88)\\s+[A-Za-z0-9][A-Za-z0-9-]*.*");

	@Override
	public boolean validateFormat(MetadataReader metadataReader) {
		String[] lines = metadataReader.readFirstLines(100);
		if (lines == null) {
			return false;
		}
		for (String line : lines) {
			String text = line;
			// in the fixed form, columns 1 to 6 hold sequence numbers and column 7 marks comments
			if (line.length() >= 7 && line.substring(0, 6).matches("[0-9 ]{6}")) {
				if (line.charAt(6) == '*' || line.charAt(6) == '/') {
					continue;
				}
				text = line.substring(7);
			}
			if (text.trim().isEmpty() || text.trim().startsWith("*")) {
				continue;
			}
			return ENTRY.matcher(text).matches();
		}
		return false;
	}

	@Override
	public boolean isSimilar(String fileName) {
		return SupportedExtensions.CPY.isExtensionOf(fileName);
	}
}
