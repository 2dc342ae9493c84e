/*
 * Turns the first rows of a delimited file into one table with typed columns. The recognizer field
 * is the same instance that getFileFormatRecognizer returns, so validateFile and processFile work
 * on one object. processFile reads back the lines and delimiter that object holds after
 * validation. The option -delimited.top_rows_skip drops leading lines, and the first non-blank
 * line after them is the header.
 */
package MITI.bridges.file.flatfile;

import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.flatfile.format.FileFormatRecognizerCsv;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.hadoop.conf.Configuration;

/**
 * Reads a delimited file with the delimiter its recognizer found in the first rows: the header
 * row names the columns (a missing name is column1, column2 ...), and the rows below type them:
 * BOOLEAN, INT, LONG, DOUBLE or DATE (yyyy-mm-dd) when all their values are, else STRING.
 */
public class FileProcessorCsv extends FileProcessorAbstract {

	private static final Pattern INTEGER = Pattern.compile("[-+]?\\d+");
	/**
	 * Accepts forms such as 3., .5 and 1e3, and every value INTEGER accepts.
	 */
	private static final Pattern DECIMAL = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
	/**
	 * Checks only the shape, so 2023-13-45 matches too.
	 */
	private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

	private final ImportOptions options;
	/**
	 * One instance, so the lines and delimiter statistics found while validating stay available to
	 * processFile.
	 */
	private final FileFormatRecognizerCsv recognizer = new FileFormatRecognizerCsv();
	private FolderData lastFolder;

	public FileProcessorCsv(Configuration hadoopConfiguration, ImportOptions options) {
		this.hadoopConfiguration = hadoopConfiguration;
		this.options = options;
	}

	@Override
	public FileFormatRecognizer getFileFormatRecognizer() {
		return recognizer;
	}

	@Override
	public void preProcessFolder(String folderPath) {
		lastFolder = new FolderData(folderPath);
		addFolderData(lastFolder);
	}

	@Override
	public boolean processFile() {
		String[] lines = recognizer.getLines();
		if (lines == null) {
			return false;
		}
		// A missing or non-numeric option leaves skip at 0.
		int skip = 0;
		try {
			String value = options.getMiscOptionsMap().get("-delimited.top_rows_skip");
			skip = value == null ? 0 : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			skip = 0;
		}
		List<String[]> rows = new ArrayList<String[]>();
		String delimiter = recognizer.getFileDelimitersStatistic().getDelimiter();
		// The skip counts raw lines, blank ones included; a skip of at least the line count leaves
		// no rows and gives false.
		for (int i = skip; i < lines.length; i++) {
			if (!lines[i].trim().isEmpty()) {
				rows.add(split(lines[i], delimiter));
			}
		}
		if (rows.isEmpty()) {
			return false;
		}
		FileData file = new FileData(lastFolder, targetFile.getName());
		file.setNativeType("Csv");
		String[] header = rows.get(0);
		for (int c = 0; c < header.length; c++) {
			String name = header[c].trim();
			// Positions count blank header cells too, so a third header cell left blank gives
			// column3 at position 3.
			ColumnData column = new ColumnData(name.isEmpty() ? "column" + (c + 1) : name);
			column.setPosition((short) (c + 1));
			// Each column takes the header cell's index, so fields beyond the header's length are
			// never typed.
			column.setType(new ColumnDataType(getFieldType(rows, c)));
			addColumnData(file, column);
		}
		addFileData(lastFolder, file);
		return true;
	}

	/** The fields of the line; a quoted field may hold the delimiter, and a doubled quote stands for one. */
	static String[] split(String line, String delimiter) {
		List<String> fields = new ArrayList<String>();
		// With no delimiter the whole line is a single field.
		if (delimiter == null) {
			fields.add(line);
			return fields.toArray(new String[0]);
		}
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			// Tracing a,"b,""c""",d with a comma gives a, then b,"c", then d: a quote inside
			// quotes followed by another becomes one quote, and any other quote toggles quoting.
			if (c == '"') {
				if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					field.append('"');
					i++;
				} else {
					quoted = !quoted;
				}
			} else if (!quoted && line.startsWith(delimiter, i)) {
				fields.add(field.toString());
				field.setLength(0);
				// Steps past the rest of a delimiter longer than one character.
				i += delimiter.length() - 1;
			} else {
				field.append(c);
			}
		}
		// Always added, so a trailing delimiter gives an empty last field: a, gives a and "".
		fields.add(field.toString());
		return fields.toArray(new String[0]);
	}

	private static FieldType getFieldType(List<String[]> rows, int column) {
		// Each flag starts true and is cleared by any non-empty value that fails its test. any
		// records whether the column had a value at all.
		boolean bool = true, integer = true, decimal = true, date = true, any = false;
		boolean longValue = false;
		for (int r = 1; r < rows.size(); r++) {
			String[] row = rows.get(r);
			String value = column < row.length ? row[column].trim() : "";
			if (value.isEmpty()) {
				continue;
			}
			any = true;
			bool &= value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false");
			boolean isInteger = INTEGER.matcher(value).matches();
			integer &= isInteger;
			// More than nine digits, signs not counted, makes the column LONG: 1234567890 gives
			// LONG, -123456789 stays INT.
			longValue |= isInteger && value.replaceAll("[-+]", "").length() > 9;
			decimal &= DECIMAL.matcher(value).matches();
			date &= DATE.matcher(value).matches();
		}
		if (!any) {
			return FieldType.STRING;
		}
		// The order matters: every integer also matches DECIMAL, so INT is tested before DOUBLE,
		// and a column of 1 and 2.5 becomes DOUBLE.
		if (bool) {
			return FieldType.BOOLEAN;
		}
		if (integer) {
			return longValue ? FieldType.LONG : FieldType.INT;
		}
		if (decimal) {
			return FieldType.DOUBLE;
		}
		return date ? FieldType.DATE : FieldType.STRING;
	}
}
