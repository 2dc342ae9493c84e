/*
 * Reads one Avro file's embedded schema and turns it into a FileData whose columns follow the
 * schema's fields, and may also profile the file's records. preProcessFolder must run first: it
 * sets lastFolder, which becomes the parent of every file processed afterwards. processFile builds
 * each top-level column through buildFieldBranchRecursive, where a RECORD field becomes a column
 * with nested columns and any other field becomes a typed leaf. With profiling on,
 * readRowDataRecursive flattens each record into one string row in the same field order.
 */
package MITI.bridges.file.avro;

import MITI.MIRException;
import MITI.bridges.file.avro.format.FileFormatRecognizerAvro;
import MITI.bridges.file.common.bridge.FileSystemDataProfiler;
import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.ColumnDataType.FieldType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.Schema.Field;
import org.apache.avro.Schema.Type;
import org.apache.avro.file.DataFileStream;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class FileProcessorAvro extends FileProcessorAbstract {
	
	private FolderData lastFolder = null;
	private static final String PATH_SEPARATOR = " | ";
	private ImportOptions options;
	
	public FileProcessorAvro(Configuration hadoopConfiguration, ImportOptions options) {
		this.hadoopConfiguration = hadoopConfiguration;
		this.options = options;
	}

	@Override
	public FileFormatRecognizer getFileFormatRecognizer() {
		return new FileFormatRecognizerAvro();
	}

	@Override
	public boolean processFile() {
		// This switches off all log4j output through the root logger for the whole process, not
		// only for this read.
		Logger.getRootLogger().setLevel(Level.OFF);
		try {
			InputStream is = MetadataReader.getStream(fileSystem, targetFile);
			GenericDatumReader<GenericRecord> reader = new GenericDatumReader<GenericRecord>();
	        DataFileStream<GenericRecord> stream = new DataFileStream<GenericRecord>(is, reader);
	        Schema schema = stream.getSchema();
	        FileData fileData = new FileData(lastFolder, targetFile.getName());
	        fileData.setDescription(targetFile.toString());
			addFileData(lastFolder, fileData);
			addFolderData(lastFolder);
			// Positions start at 1 in schema order, and the counter advances even when a column is
			// dropped. For fields a, b, a the positions are a=1 and b=2; the second a is built
			// with 3 and then skipped because the name already exists.
			short i = 1;
			for(Schema.Field field : schema.getFields()) {
				ColumnData column = buildFieldBranchRecursive(field, targetFile.toString() + PATH_SEPARATOR + field.name(), i++);
				if(fileData.getColumnByName(column.getName()) == null) {
					addColumnData(fileData, column);
				}
			}
			
			if(options.isDataProfilingEnabled()) {
				FileSystemDataProfiler dataProfiler = new FileSystemDataProfiler(null, null, 10);
				fileData.setDataProfiler(dataProfiler);
				// The schema was taken from the stream header above, so this loop reads the data
				// blocks that come after it.
				while (stream.hasNext()) {
					GenericRecord rec = stream.next();
					ArrayList<String> row = new ArrayList<String>();
					// Nested records are flattened depth-first into a single row. Null leaf values
					// add nothing, so such a row is shorter and its later values move one place
					// left.
					rec.getSchema().getFields().stream().forEach(field -> {
						readRowDataRecursive(field, rec, row);
                	});
					dataProfiler.analyze(row.toArray(new String[row.size()]));
		        }
			}
	        
			return true;
		} catch (IOException | MIRException e) {
			// Any read or metadata failure is only logged at debug level, and the method returns
			// false.
			BLIB.DBG_DEBUG.log(String.format("The file '%s' was not imported. Error: %s", targetFile.toString() + PATH_SEPARATOR, e.getMessage()));
		}
		return false;
	}

	private void readRowDataRecursive(Field field, GenericRecord rec, ArrayList<String> collection) {
		if(!field.schema().getType().equals(Type.RECORD)){
			if(rec.get(field.name()) != null) {
				collection.add(rec.get(field.name()).toString());
			}
		}
		else {
			GenericRecord nestedRec = (GenericRecord) (rec.get(field.name()));
			for(Schema.Field nestedField : field.schema().getFields()) {
				readRowDataRecursive(nestedField, nestedRec, collection);
			}
		}
	}

	private ColumnData buildFieldBranchRecursive(Field field, String path, short position) {
		ColumnData data = new ColumnData(field.name());
		data.setPosition(position);
		if(!field.schema().getType().equals(Type.RECORD)){
			try {
				// The field type comes from the schema's name, and any exception from this lookup
				// falls back to STRING.
				FieldType type = FieldType.getFieldType(field.schema().getName());
				data.setType(new ColumnDataType(type));
			} catch (Exception e) {
				FieldType type = FieldType.STRING;
				data.setType(new ColumnDataType(type));
			}
		}
		else {
			// Nested positions restart at 1 at each record level and count only the fields of that
			// record.
			short i = 1;
			for(Schema.Field nestedField : field.schema().getFields()) {
				ColumnData column = buildFieldBranchRecursive(
						nestedField, 
						path + PATH_SEPARATOR + nestedField.name(), 
						i++);
				if(data.getNestedColumnByName(column.getName()) == null) {
					data.addNestedColumnData(column);
				}
			}
		}
		return data;
	}
	
	@Override
	public void preProcessFolder(String path) {
		// Each call replaces the folder that later processFile calls attach their files to.
		lastFolder = new FolderData(path);
	}

}
