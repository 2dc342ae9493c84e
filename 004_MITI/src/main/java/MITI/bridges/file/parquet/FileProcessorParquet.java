/*
 * Reads the schema from the footer of one Parquet file and records it as a tree of columns under
 * the folder set by the latest preProcessFolder call. processFile drives the work. It first copies
 * a non-seekable stream to a local temporary file. It then builds one column branch per top-level
 * field with buildColumnBranchRecursive and removes list and element wrapper levels with
 * cleanColumnBranchRecursive. When profiling is on, readGroup flattens each record into a row of
 * strings for the profiler. lastFolder, the cleaning queue and the leaf path list are instance
 * state shared by these calls, so calls on one instance must not overlap.
 */
package MITI.bridges.file.parquet;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SimpleTimer;
import MITI.bridges.file.common.bridge.FileSystemDataProfiler;
import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.ColumnDataType;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.bridges.file.parquet.format.FileFormatRecognizerParquet;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRParquet.MBI_PARQUET;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.apache.parquet.column.page.PageReadStore;
import org.apache.parquet.example.data.Group;
import org.apache.parquet.example.data.simple.convert.GroupRecordConverter;
import org.apache.parquet.format.converter.ParquetMetadataConverter;
import org.apache.parquet.hadoop.ParquetFileReader;
import org.apache.parquet.hadoop.metadata.ParquetMetadata;
import org.apache.parquet.io.ColumnIOFactory;
import org.apache.parquet.io.MessageColumnIO;
import org.apache.parquet.io.RecordReader;
import org.apache.parquet.schema.MessageType;
import org.apache.parquet.schema.PrimitiveType.PrimitiveTypeName;
import org.apache.parquet.schema.Type;

public class FileProcessorParquet extends FileProcessorAbstract {

	/**
	 * Names of the wrapper levels in the Parquet LIST layout; cleanColumnBranchRecursive lifts the
	 * children of a column with either name to that column's parent.
	 */
	final String PARQUET_RESERVERD_LIST_NAME = "list";
	final String PARQUET_RESERVERD_ELEMENT_NAME = "element";

	/**
	 * Joins field names into the paths stored in currentSchemaFieldList, e.g. address | city.
	 */
	private static final String PATH_SEPARATOR = " | ";

	/**
	 * Stays null until preProcessFolder runs; every FileData built in processFile is attached to
	 * it.
	 */
	private FolderData lastFolder = null;
	/**
	 * Work queue shared by every level of cleanColumnBranchRecursive rather than held per call, so
	 * a draining call also cleans entries that other levels queued.
	 */
	private Queue<ColumnData> cleanedColumnsQueue = new LinkedList<ColumnData>();
	/**
	 * Paths of the primitive leaves in depth-first schema order; cleared at the start of each
	 * file.
	 */
	private ArrayList<String> currentSchemaFieldList = new ArrayList<String>();
	private ImportOptions options;

	public FileFormatRecognizer getFileFormatRecognizer() {
		return new FileFormatRecognizerParquet();
	}

	/**
	 * processFile may replace this configuration with a default one, and the replacement stays for
	 * later calls on this instance.
	 */
	public FileProcessorParquet(Configuration hadoopConfiguration, ImportOptions options) {
		this.hadoopConfiguration = hadoopConfiguration;
		this.options = options;
	}

	/**
	 * Uses String.compareTo, so the order is case-sensitive and uppercase names sort before
	 * lowercase ones.
	 */
	public static class AlphabeticalColumnNamesComparator implements Comparator<ColumnData> {
		public int compare(ColumnData c1, ColumnData c2) {
			return c1.getName().compareTo(c2.getName());
		}
	}

	/**
	 * Returns false for a non-seekable file over the size limit, which is still listed with no
	 * columns, and for any caught Throwable, which is only logged.
	 */
	@Override
	public boolean processFile() {
		// silence library output written to stdout while reading the file
		PrintStream originalOut = System.out;
		// The replacement stream discards every byte; the finally block restores the original
		// stream whether the method returns or throws.
		System.setOut(new PrintStream(new OutputStream() {
			public void write(int b) {
			}
		}));
		try {
			// non-seekable (e.g. compressed) streams are extracted to a local temporary file first
			InputStream st = MetadataReader.getStream(fileSystem, targetFile);
			// A Parquet reader needs random access to the footer at the end of the file, and a
			// plain InputStream cannot give it.
			if (!(st instanceof FSDataInputStream)) {
				if (fileSystem.getFileStatus(targetFile).getLen() > 10000000) {
					FileData fileData = new FileData(lastFolder, targetFile.getName());
					addFileData(lastFolder, fileData);
					addFolderData(lastFolder);
					MBI_PARQUET.MSG_COMPRESSED_FILE_LIMIT.log(targetFile.toString());
					return false;
				}
				File out = MIRBridgeLib.makeTempDir("ParquetExtract");
				File fileCopy = new File(out, targetFile.getName() + "_extract");
				BLIB.DBG_DEBUG
						.log("Extracting file to " + fileCopy.getPath() + " of " + fileSystem.getFileStatus(targetFile).getLen() + " bytes");
				OutputStream os = new FileOutputStream(fileCopy);
				// The copy is on local disk, so a default Configuration takes the place of the one
				// given to the constructor.
				hadoopConfiguration = new Configuration();
				IOUtils.copyBytes(st, os, 1024);
				os.close();
				// From here on targetFile names the local copy, so later steps and error messages
				// refer to it.
				targetFile = new Path(fileCopy.getPath());
			}
			st.close();
			ParquetMetadata readFooter = ParquetFileReader.readFooter(hadoopConfiguration, targetFile, ParquetMetadataConverter.NO_FILTER);
			MessageType schema = readFooter.getFileMetaData().getSchema();

			FileData fileData = new FileData(lastFolder, targetFile.getName());
			addFileData(lastFolder, fileData);
			addFolderData(lastFolder);
			currentSchemaFieldList.clear();
			List<Type> fieldList = schema.getFields();

			short pos = 1;
			for (Type av : fieldList) {
				ColumnData columnData = buildColumnBranchRecursive(av, av.getName(), pos++);
				cleanColumnBranchRecursive(columnData);
				// A later top-level field whose name is already used is dropped after its branch
				// has been built and cleaned.
				if (fileData.getColumnByName(columnData.getName()) == null)
					addColumnData(fileData, columnData);
			}

			if (options.isDataProfilingEnabled()) {
				FileSystemDataProfiler profiler = new FileSystemDataProfiler(null, null, 10);
				fileData.setDataProfiler(profiler);
				ParquetFileReader r = new ParquetFileReader(hadoopConfiguration, targetFile, readFooter);
				PageReadStore pages = null;
				// A limit of 0 means every row of every row group is read.
				long fetchSize = options.getProfileRecordsCount();
				long totalRead = 0;
				boolean continueFetch = true;
				SimpleTimer timer = new SimpleTimer();
				timer.start();
				while (null != (pages = r.readNextRowGroup()) && continueFetch) {
					continueFetch = ((fetchSize != 0 && totalRead < fetchSize) || fetchSize == 0);
					final long rows = pages.getRowCount();
					boolean continueBatch = true;
					// A record reader is built for each row group because it reads from that
					// group's pages.
					final MessageColumnIO columnIO = (new ColumnIOFactory()).getColumnIO(schema);
					final RecordReader recordReader = columnIO.getRecordReader(pages, new GroupRecordConverter(schema));

					for (int i = 0; i < rows; i++) {
						totalRead++;
						// The break ends only this row group; continueFetch then stops the outer
						// loop.
						continueBatch = ((fetchSize != 0 && totalRead < fetchSize) || fetchSize == 0);
						if (!continueBatch) {
							break;
						}
						final Group g = (Group) recordReader.read();
						ArrayList<String> dataFields = new ArrayList<String>();
						readGroup(g, "", dataFields);
						String[] dataFieldsArray = new String[dataFields.size()];
						// A profiler failure on one row is logged, and the remaining rows are
						// still read.
						try {
							profiler.analyze(dataFields.toArray(dataFieldsArray));
						} catch (Throwable t) {
							BLIB.DBG_DEBUG.log(t.getMessage());
						}
					}
				}
				BLIB.DBG_DEBUG.log("Data Profiler analyzed " + totalRead +" rows in "+ timer.getElapsedTime() +" miliseconds");
				r.close();
			}

		} catch (Throwable t) {
			BLIB.DBG_DEBUG.log(t, "Failed to load " + targetFile.toString());
			return false;
		} finally {
			System.setOut(originalOut);
		}
		return true;
	}

	/**
	 * Counts the primitive leaves under a group at any depth, e.g. 3 for a group holding one
	 * primitive and a subgroup of two.
	 */
	private long countNullCols(Type sur) {
		long nullCols = 0;
		for (Type f : sur.asGroupType().getFields()) {
			if (f.isPrimitive())
				++nullCols;
			else
				nullCols += countNullCols(f);
		}
		return nullCols;
	}

	/**
	 * Appends one string per primitive leaf of g in depth-first schema order, so the row lines up
	 * with the leaf columns. A present group is read recursively, and an absent field gives one
	 * empty string per leaf it holds. Only value 0 of a repeated field is read.
	 */
	private void readGroup(Group g, String prefix, ArrayList<String> fields) {
		final int fieldCount = g.getType().getFieldCount();
		for (int field = 0; field < fieldCount; field++) {
			// A count of 0 means the field has no value in this record, e.g. an optional field
			// that is null.
			final int valueCount = g.getFieldRepetitionCount(field);

			Type fieldType = g.getType().getType(field);
			String fieldName = fieldType.getName();

			if (valueCount != 0) {
				if (!fieldType.isPrimitive()) {
					readGroup(g.getGroup(fieldName,0), prefix + "/" + fieldName, fields);
					continue;
				}
				fields.add(g.getValueToString(field, 0));
			} else {
				if (!fieldType.isPrimitive()) {
					long nullCols = countNullCols(fieldType);
					for (int i = 0; i < nullCols; ++i)
						fields.add("");
				} else
					fields.add("");
			}
		}
	}

	/**
	 * A primitive becomes a leaf typed by its primitive type name in upper case, e.g. INT32, and
	 * its path is added to currentSchemaFieldList. A group becomes a node marked as an array, with
	 * its children numbered from 1.
	 */
	private ColumnData buildColumnBranchRecursive(Type types, String parent, short pos) {
		ColumnData currentColumnData = new ColumnData(types.getName());
		currentColumnData.setPosition(pos);
		if (types.isPrimitive()) {
			currentSchemaFieldList.add(parent);
			org.apache.parquet.schema.PrimitiveType primitiveType = types.asPrimitiveType();
			PrimitiveTypeName primitiveName = primitiveType.getPrimitiveTypeName();
			ColumnDataType.FieldType cdtype = ColumnDataType.FieldType.getFieldType(primitiveName.toString().toUpperCase());
			currentColumnData.setType(new ColumnDataType(cdtype));
			return currentColumnData;
		}

		currentColumnData.setArrayObject(true);
		short apos = 1;
		for (Type subtypes : types.asGroupType().getFields()) {
			ColumnData subCd = buildColumnBranchRecursive(subtypes, parent + PATH_SEPARATOR + subtypes.getName(), apos++);
			// When two children share a name, only the first is kept.
			if (currentColumnData.getNestedColumnByName(subCd.getName()) == null)
				currentColumnData.addNestedColumnData(subCd);
		}
		return currentColumnData;
	}

	/**
	 * A node named list or element moves each child to its own parent, queues the child and drops
	 * its own parent link. Any other node queues its children and drains the queue. E.g. for tags
	 * > list > element, cleaning tags queues list, and cleaning list moves element up under tags.
	 */
	private void cleanColumnBranchRecursive(ColumnData cdata) {

		if (cdata.getName().equals(PARQUET_RESERVERD_LIST_NAME)
				|| cdata.getName().equals(PARQUET_RESERVERD_ELEMENT_NAME)) {
			// move the children of a reserved wrapper node up to its parent and drop the wrapper
			while (cdata.getNestedColumns().iterator().hasNext()) {
				ColumnData subChild = cdata.getNestedColumns().iterator().next();
				cdata.removeNestedColumnData(subChild);
				cdata.getParentColumnData().addNestedColumnData(subChild);
				cleanedColumnsQueue.add(subChild);
			}
			cdata.removeParentColumnData();
		} else {
			cleanedColumnsQueue.addAll(cdata.getNestedColumns());
			while (!cleanedColumnsQueue.isEmpty()) {
				cleanColumnBranchRecursive(cleanedColumnsQueue.remove());
			}
		}

	}

	/**
	 * Starts a new folder that the following processFile calls attach their files to.
	 */
	@Override
	public void preProcessFolder(String folderName) {
		lastFolder = new FolderData(folderName);
	}

}
