package MITI.bridges.PositionalFile.Import.format;

import MITI.bridges.PositionalFile.Common.PositionalCommon;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

/**
 *
 *         Implementation of the file format recognizer for Positional file format.
 *         Class implements validation of Positional file format object. While
 *         validating the bridge checks that the first line of the file is the
 *         Positional file format header.
 */

public class FileFormatRecognizerPositional extends FileFormatRecognizer
{

	/**
	 * True only when the first line is the five-column Positional header.
	 */
	@Override
	public boolean validateFormat(final MetadataReader metadataReader)
	{
		boolean valid = false;
        
        // Only the first line is examined. A null result, or any count other than one line, leaves
        // the format invalid.
        final String[] lines = metadataReader.readFirstLines(1);
        if (lines != null && lines.length == 1)
        {
            final String[] columns = PositionalCommon.stringTokenizer(lines[0]);
            // The header must have exactly five columns, matched in order. Each cell is trimmed
            // and lower-cased before comparing, so header entries only match if they are stored in
            // lower case. Surrounding spaces and letter case in the file do not matter.
            if (columns != null &&
                columns.length == 5 &&
                columns.length == PositionalCommon.header.size() &&
                columns[0].trim().toLowerCase().equals(PositionalCommon.header.get(0)) &&
                columns[1].trim().toLowerCase().equals(PositionalCommon.header.get(1)) &&
                columns[2].trim().toLowerCase().equals(PositionalCommon.header.get(2)) &&
                columns[3].trim().toLowerCase().equals(PositionalCommon.header.get(3)) &&
                columns[4].trim().toLowerCase().equals(PositionalCommon.header.get(4)))
            {
                valid = true;
            }
        }
        
		return valid;
	}

	@Override
	public boolean isSimilar(final String filePathname)
	{
		// Only the file extension is checked here; the contents are validated in validateFormat.
		return FileFormatRecognizer.SupportedExtensions.POS.isExtensionOf(filePathname);
	}

}
