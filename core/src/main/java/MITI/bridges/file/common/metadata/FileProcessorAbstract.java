package MITI.bridges.file.common.metadata;

import MITI.bridges.file.common.bridge.ImportOptions;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.objects.ColumnData;
import MITI.bridges.file.common.metadata.objects.FileData;
import MITI.bridges.file.common.metadata.objects.FolderData;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Reads the metadata of one file of a format: opens the file on its Hadoop file system (the local
 * one when no configuration is given), checks its content with the format's recognizer, then
 * processes it into folders, files and columns.
 */
public abstract class FileProcessorAbstract {
	protected Configuration hadoopConfiguration;
	protected FileSystem fileSystem;
	protected Path targetFile;
	private final List<FolderData> folders = new ArrayList<FolderData>();

	public abstract FileFormatRecognizer getFileFormatRecognizer();

	/** Reads the file into the folders; false when it could not be read. */
	public abstract boolean processFile();

	/** Called with the folder of the file before the file is processed. */
	public abstract void preProcessFolder(String folderPath);

	/**
	 * Opens the file system of the path. False (after an error message) when the file is not
	 * there or is a folder.
	 */
	public boolean init(String filePath, Configuration hadoopConfiguration) {
		if (hadoopConfiguration != null) {
			this.hadoopConfiguration = hadoopConfiguration;
		} else if (this.hadoopConfiguration == null) {
			this.hadoopConfiguration = new Configuration();
		}
		try {
			targetFile = new Path(filePath);
			fileSystem = targetFile.getFileSystem(this.hadoopConfiguration);
			if (!fileSystem.exists(targetFile)) {
				MBI_FILEMCOM.ERR_FILE_NOT_FOUND.log(filePath);
				return false;
			}
			FileStatus status = fileSystem.getFileStatus(targetFile);
			if (status.isDirectory()) {
				MBI_FILEMCOM.ERR_FILE_IS_DIRECTORY.log(filePath);
				return false;
			}
		} catch (IOException | IllegalArgumentException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to open " + filePath);
			MBI_FILEMCOM.ERR_FILE_NOT_FOUND.log(filePath);
			return false;
		}
		Path parent = targetFile.getParent();
		preProcessFolder(parent == null ? "" : parent.toString());
		return true;
	}

	/** True when the recognizer of the format accepts the file's content. */
	public boolean validateFile() {
		return validateFile(new ImportOptions());
	}

	public boolean validateFile(ImportOptions options) {
		FileFormatRecognizer recognizer = getFileFormatRecognizer();
		recognizer.setImportOptions(options);
		return recognizer.validateFormat(new MetadataReader(fileSystem, targetFile));
	}

	/** A stream on the file, null (after a debug message) when it cannot be opened. */
	public InputStream getFSDataInputStream() {
		try {
			return MetadataReader.getStream(fileSystem, targetFile);
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e, "Failed to read data from " + targetFile);
			return null;
		}
	}

	public List<FolderData> getFolders() {
		return folders;
	}

	/** Adds the folder to the result, once. */
	protected void addFolderData(FolderData folder) {
		if (folder != null && !folders.contains(folder)) {
			folders.add(folder);
		}
	}

	protected void addFileData(FolderData folder, FileData file) {
		if (folder != null) {
			folder.addFile(file);
		}
	}

	protected void addColumnData(FileData file, ColumnData column) {
		file.addColumn(column);
	}
}
