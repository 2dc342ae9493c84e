/*
 * Turns one ORC file's schema into column data for the folder started most recently.
 * preProcessFolder must run before processFile, because processFile files its result under
 * lastFolder. processFile maps each top-level field through toColumn and getFieldType and numbers
 * the columns from 1. A file that fails to open or read is logged and reported as not processed,
 * not thrown.
 */
package MITI.bridges.file.orc;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.orc.format.FileFormatRecognizerOrc;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.orc.OrcFile;
import org.apache.orc.Reader;
import org.apache.orc.TypeDescription;

/**
 * Reads the schema of an ORC file (from its footer): a column for each field of its top
 * structure, the fields of a nested structure (or of the structure of a list's elements) as its
 * nested columns.
 */
public class FileProcessorOrc extends FileProcessorAbstract {

	/**
	 * Set by preProcessFolder; each later processFile attaches its file here, so it is null until
	 * a folder is started.
	 */
	private FolderData lastFolder;

	public FileProcessorOrc(Configuration hadoopConfiguration) {
		this.hadoopConfiguration = hadoopConfiguration;
	}

	@Override
	public FileFormatRecognizer getFileFormatRecognizer() {
		return new FileFormatRecognizerOrc();
	}

	@Override
	public void preProcessFolder(String folderPath) {
		lastFolder = new FolderData(folderPath);
		addFolderData(lastFolder);
	}

	@Override
	public boolean processFile() {
		// The reader is given the file system, so the path resolves against it; try-with-resources
		// closes the reader on every way out.
		try (Reader reader = OrcFile.createReader(targetFile, OrcFile.readerOptions(fileSystem.getConf()).filesystem(fileSystem))) {
			FileData file = new FileData(lastFolder, targetFile.getName());
			file.setNativeType("Orc");
			TypeDescription schema = reader.getSchema();
			List<String> names = schema.getFieldNames();
			List<TypeDescription> types = schema.getChildren();
			for (int i = 0; i < names.size(); i++) {
				ColumnData column = toColumn(names.get(i), types.get(i));
				// Positions start at 1: the field at index 2 gets position 3.
				column.setPosition((short) (i + 1));
				addColumnData(file, column);
			}
			addFileData(lastFolder, file);
			return true;
		} catch (IOException | RuntimeException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to read the ORC file " + targetFile);
			return false;
		}
	}

	private static ColumnData toColumn(String name, TypeDescription type) {
		ColumnData column = new ColumnData(name);
		column.setType(new ColumnDataType(getFieldType(type)));
		TypeDescription structure = type;
		// A list of structures becomes an array column whose nested columns are the element's
		// fields; a list of scalars is marked as an array with no nested columns.
		if (type.getCategory() == TypeDescription.Category.LIST) {
			column.setArrayObject(true);
			structure = type.getChildren().get(0);
		}
		if (structure.getCategory() == TypeDescription.Category.STRUCT) {
			List<String> names = structure.getFieldNames();
			for (int i = 0; i < names.size(); i++) {
				column.addNestedColumnData(toColumn(names.get(i), structure.getChildren().get(i)));
			}
		}
		return column;
	}

	/**
	 * Byte and short widen to INT, and char and varchar fold into STRING, so their sizes are not
	 * kept.
	 */
	private static FieldType getFieldType(TypeDescription type) {
		switch (type.getCategory()) {
		case BOOLEAN:
			return FieldType.BOOLEAN;
		case BYTE:
		case SHORT:
		case INT:
			return FieldType.INT;
		case LONG:
			return FieldType.LONG;
		case FLOAT:
			return FieldType.FLOAT;
		case DOUBLE:
			return FieldType.DOUBLE;
		case DECIMAL:
			return FieldType.DECIMAL;
		case STRING:
		case CHAR:
		case VARCHAR:
			return FieldType.STRING;
		case BINARY:
			return FieldType.BINARY;
		case DATE:
			return FieldType.DATE;
		case TIMESTAMP:
		case TIMESTAMP_INSTANT:
			return FieldType.TIMESTAMP;
		case STRUCT:
			return FieldType.RECORD;
		case LIST:
			return FieldType.ARRAY;
		case MAP:
			return FieldType.MAP;
		case UNION:
			return FieldType.UNION;
		default:
			return FieldType.UNDEFINED;
		}
	}
}
