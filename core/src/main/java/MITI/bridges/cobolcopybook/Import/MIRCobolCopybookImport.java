/*
 * Reads a COBOL copybook through the file processor, joins its lines into period-ended statements,
 * and turns each statement into a record (table) or column of one folder named after the file's
 * parent path. loadMetadata runs the base load, then readStatements, then addItem for each
 * statement in file order. addItem keeps the current record and a stack of open groups between
 * calls, so the statements must come in order. getFieldType picks a column type from the picture
 * string.
 */
package MITI.bridges.cobolcopybook.Import;

import MITI.MIRException;
import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.messages.MIRCobolCopybook.MBI_CBCB;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The COBOL copybook import: each 01 level record of the copybook is a table of the file's
 * folder; its group items are columns holding their items (named parent.child in the model),
 * and its elementary items columns typed by their PICTURE (X and A: STRING; 9 with a decimal
 * point: DECIMAL; 9: INT, or LONG past nine digits). OCCURS makes an array; 66 and 88 levels are
 * not items. The copybook is read in the reference format when its lines carry a sequence area.
 */
public class MIRCobolCopybookImport extends ImportBridgeCommon {

	/**
	 * Group 1 is the word after PIC or PICTURE (with an optional IS): in "PIC S9(5)V99 COMP-3" it
	 * is "S9(5)V99".
	 */
	private static final Pattern PICTURE = Pattern.compile("\\bPIC(?:TURE)?\\s+(?:IS\\s+)?(\\S+)", Pattern.CASE_INSENSITIVE);

	/**
	 * loadMetadata reads through the processor the last getFileProcessor call made.
	 */
	private CobolCopybookFileProcessor fileProcessor;

	@Override
	protected ImportOptions createOptions(BridgeOptions bridgeOptions) throws MIRException {
		ImportOptions importOptions = createImportOptionsInstance();
		importOptions.setFilePath(bridgeOptions.getValue(MBI_CBCB.BP_FILE, true));
		importOptions.setMiscellaneous(bridgeOptions.getValue(MBI_FILEMCOM.BP_MISCELLANEOUS, false));
		importOptions.setSimpleModelName(bridgeOptions.getBooleanValue(MBI_FILEMCOM.BP_SIMPLE_MODEL_NAME));
		return importOptions;
	}

	@Override
	protected FileProcessorAbstract getFileProcessor() {
		fileProcessor = new CobolCopybookFileProcessor(hadoopConfiguration);
		return fileProcessor;
	}

	@Override
	protected List<FolderData> loadMetadata() throws MIRException {
		List<FolderData> folders = super.loadMetadata();
		// No folder from the base load, or no reader, gives null rather than an empty list.
		if (folders == null || fileProcessor.getFSDataMetadataReader() == null) {
			return null;
		}
		// A file path with no parent gives the folder path "".
		org.apache.hadoop.fs.Path parent = new org.apache.hadoop.fs.Path(options.getFilePath()).getParent();
		String folderPath = parent == null ? "" : parent.toString();
		FolderData folder = new FolderData(folderPath);
		try (InputStream in = fileProcessor.getFSDataInputStream()) {
			if (in == null) {
				return null;
			}
			for (String statement : readStatements(in)) {
				addItem(folder, statement);
			}
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to read " + options.getFilePath());
			return null;
		}
		List<FolderData> result = new ArrayList<FolderData>();
		// A copybook with no 01 record gives an empty list.
		if (!folder.getItems().isEmpty()) {
			result.add(folder);
		}
		return result;
	}

	/**
	 * Each entry is {level, column}. The bottom entry {1, null} stands for the record, and a null
	 * column means the item goes straight into the record.
	 */
	private final Stack<Object[]> items = new Stack<Object[]>();
	private FileData record;

	/** Adds the item the statement declares (level, name, clauses) under the group above it. */
	private void addItem(FolderData folder, String statement) {
		String[] words = statement.trim().split("\\s+");
		if (words.length < 2 || !words[0].matches("\\d{1,2}")) {
			return;
		}
		int level = Integer.parseInt(words[0]);
		String name = words[1];
		// Renames (66) and condition names (88) are skipped and never pushed, so they leave the
		// nesting as it is.
		if (level == 66 || level == 88) {
			return;
		}
		if (level == 1) {
			record = new FileData(folder, name);
			record.setNativeType("Cobol");
			folder.addFile(record);
			items.clear();
			items.push(new Object[] { 1, null });
			return;
		}
		// Items before the first 01 record are dropped.
		if (record == null) {
			return;
		}
		// Pops entries at the same or a deeper level, keeping the record's entry. For 05 A, 10 B,
		// 05 C, reaching C pops B and A, so C becomes a record column.
		while (items.size() > 1 && (Integer) items.peek()[0] >= level) {
			items.pop();
		}
		ColumnData column = new ColumnData(name);
		Matcher picture = PICTURE.matcher(statement);
		// An item without a PICTURE is a group item, typed RECORD.
		column.setType(new ColumnDataType(picture.find() ? getFieldType(picture.group(1)) : FieldType.RECORD));
		column.setArrayObject(statement.toUpperCase(Locale.ROOT).matches(".*\\bOCCURS\\b.*"));
		ColumnData parent = (ColumnData) items.peek()[1];
		if (parent == null) {
			// Positions count the record's columns from 1.
			column.setPosition((short) (record.getItems().size() + 1));
			record.addColumn(column);
		} else {
			parent.addNestedColumnData(column);
		}
		// Pushed so that later items of a higher level number nest under this one.
		items.push(new Object[] { level, column });
	}

	private static FieldType getFieldType(String picture) {
		String pic = picture.toUpperCase(Locale.ROOT);
		if (pic.endsWith(".")) {
			pic = pic.substring(0, pic.length() - 1);
		}
		// Checked first, so any X or A makes a string, even next to 9s.
		if (pic.contains("X") || pic.contains("A")) {
			return FieldType.STRING;
		}
		if (pic.contains("V") || pic.contains(".")) {
			return FieldType.DECIMAL;
		}
		// Digits are summed: "9(10)" gives 10 and LONG; "S9(9)" gives 9 and INT; a picture with no
		// 9 gives 0 and INT.
		int digits = 0;
		Matcher repeat = Pattern.compile("9\\((\\d+)\\)|9").matcher(pic);
		while (repeat.find()) {
			digits += repeat.group(1) == null ? 1 : Integer.parseInt(repeat.group(1));
		}
		return digits > 9 ? FieldType.LONG : FieldType.INT;
	}

	/** The statements of the copybook (ended by periods), comments and sequence areas left out. */
	private static List<String> readStatements(InputStream in) throws IOException {
		List<String> statements = new ArrayList<String>();
		StringBuilder text = new StringBuilder();
		// ISO-8859-1 maps every byte to a character, so no byte fails to decode.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String area = line;
				// Six digits or spaces followed by an indicator character at column 7 mark the
				// reference format.
				if (line.length() > 6 && line.substring(0, 6).matches("[\\d ]{6}") && " *-/Dd".indexOf(line.charAt(6)) >= 0) {
					// reference format: sequence area, indicator, areas A and B
					if (line.charAt(6) == '*' || line.charAt(6) == '/') {
						continue;
					}
					// Keeps columns 8 to 72, leaving out the identification area past column 72.
					area = line.length() > 7 ? line.substring(7, Math.min(line.length(), 72)) : "";
				} else if (line.trim().startsWith("*")) {
					continue;
				}
				// Lines are joined with spaces, so a statement may span several lines.
				text.append(' ').append(area);
			}
		}
		// Only a period followed by whitespace or the end ends a statement, so the period in "PIC
		// 9.99" stays in the picture.
		for (String statement : text.toString().split("\\.(?=\\s|$)")) {
			if (!statement.trim().isEmpty()) {
				statements.add(statement.trim());
			}
		}
		return statements;
	}
}
