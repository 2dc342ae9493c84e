package MITI.bridges.filesystem.walker;

import MITI.MIRException;
import MITI.bridges.file.common.metadata.FileSystemProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.bridges.file.common.mimb.cache.MimbCacheObject;
import MITI.bridges.file.common.utils.ArrayUtils;
import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.file.common.utils.ProgressNotifier;
import MITI.bridges.filesystem.ImportOptions;
import MITI.bridges.filesystem.partitioning.JsonPartitionsProcessor;
import MITI.bridges.filesystem.partitioning.PartitionsDetector;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDate;
import MITI.util.thread.SimpleTask;
import MITI.util.thread.SimpleThreadPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Iterates over a file system's folders recursively, gets list of processable
 * files, start the processing of these files
 *
 */
public class FilesIterator implements ProgressNotifier.IProgressNotifier {

	protected final FileSystemProcessorAbstract fileSystemProcessor;
	protected ImportOptions options = null;
	protected PartitionsDetector partitionsDetector = null;
	// <filePathsList> is populated dynamically by multiple threads
	protected ConcurrentLinkedQueue<String> filePathsList;

	protected JsonPartitionsProcessor jsonPartitionsProcessor = null;

	
	protected FileSystem fileSystem;
	protected Configuration config = null;
	
	private boolean ignorePartitions = false;
	
	private static final String[] IGNORED_FILES =  { "_SUCCESS", "_temporary" };
	private static final int PROCESSED_NOTIFICATION_TIME = 20;
	private static final int LISTED_DIRS_NOTIFICATION_TIME = 15;

	
	/**
	 * Ids passed to ProgressNotifier and handed back to updateLog to choose the message.
	 */
	enum FileSystemObjects{Folders(1), Files(2);
	private int id;FileSystemObjects(int id) {this.id = id;} 
	public int getInteger(){return id;}
	}

	
	public FilesIterator(FileSystemProcessorAbstract fileSystemProcessor, ImportOptions options, Configuration config) 
	{
		filePathsList = new ConcurrentLinkedQueue<String>();
		this.fileSystemProcessor = fileSystemProcessor;
		this.options = options;
		this.config = config;
	}

	/** reseting and init */
	protected void init() throws IOException
	{
		// Silences all log4j output, including Hadoop's, for the rest of the run.
		Logger.getRootLogger().setLevel(Level.OFF);
		fileSystem = getFileSystem();
		// Both helpers share filePathsList. The alias map belongs to jsonPartitionsProcessor, so
		// it can only be cleared once that object exists.
		partitionsDetector = new PartitionsDetector(options, filePathsList);
		jsonPartitionsProcessor = new JsonPartitionsProcessor(filePathsList, partitionsDetector, fileSystem, options);
		getPartitionedJSONFilePathAliases().clear();
		filePathsList.clear();
		processedFilesCount = 0;
	}
	
	protected FileSystem getFileSystem() throws IOException
	{
		// FileSystem.get is given a copy of the supplied configuration. A null config falls back
		// to defaults.
		if (config == null) return FileSystem.get(new Configuration());
		else return FileSystem.get(new Configuration(config));
	}


	/** To be overridden by sub-classes */
	public void processFile(Path filePath) throws IOException
	{
		
		String fullPath = filePath.toString();
		short fileLevel = partitionsDetector.getFilePartitionDepth(filePath);
		/*
		 * If it is merged JSON file, then use the partition depth of the
		 * original partitioned JSON folder.
		 */
		if (
			(jsonPartitionsProcessor.isMergedJsonPartititon(filePath.toString()))) {
			// A merged JSON file takes the partition depth of the original partitioned folder,
			// looked up through the alias map. Its timestamp and size come from java.io.File, i.e.
			// the local file system. The model is loaded with a fresh default Configuration
			// instead of config.
			Path origPartitionFolder = new Path(getPartitionedJSONFilePathAliases().get(filePath.toString()));
			fileLevel = partitionsDetector.getFilePartitionDepth(origPartitionFolder);
			File file = new File(filePath.toString());
			MimbCacheObject paramFrom = new MimbCacheObject(fullPath, new MIRDate(file.lastModified()), file.length());
			Configuration configuration = new Configuration(true);
			fileSystemProcessor.loadBridgeModel(configuration, new MetadataReader(fileSystem, filePath), paramFrom, fileLevel);
		} else {
			FileStatus fileStatus = fileSystem.getFileStatus(filePath);
			MimbCacheObject paramFrom = new MimbCacheObject(fullPath,new MIRDate(fileStatus.getModificationTime()),fileStatus.getLen());
			fileSystemProcessor.loadBridgeModel(config, new MetadataReader(fileSystem, filePath), paramFrom, fileLevel);
		}
	}

	/**
	 * Checks if the file must be ignored from being processed
	 */
	private boolean isIgnoredFile(FileStatus status)
	{
		// Skips marker names, names starting with "." and zero-length files.
		return ArrayUtils.stringArrayContains(status.getPath().getName(),IGNORED_FILES) ||
				status.getPath().getName().startsWith(".") ||
				status.getLen() == 0;
	}
	
	protected boolean canProcessFile(Path filePath) throws IOException, MIRException
	{
		FileStatus fileStatus = fileSystem.getFileStatus(filePath);
		// ignored files and hidden files (which start with . should be ignored e.g .lessbashhistory) 
		if (isIgnoredFile(fileStatus)) {
			return false;
		}
		
		// Exclusion is tested first, so a path both included and excluded is rejected.
		if (options.isPathExcluded(filePath))
			return false;

		if (!options.isPathIncluded(filePath))
			return false;

		return true;
	}

	/**
	 * Check if the data quality action was enabled, and if requested action
	 * is not applied over this file, so it will not be processed during the
	 * import.
	 * @param filePath
	 * @return
	 */
	private boolean notRequstedForDataProfiling(Path filePath)
	{
		// If data quality is not enabled, or
		// all data quality objects are requested, so import all objects.
		if (!options.isDataProfilingEnabled() ||
			options.isDataQualityProfiletAll())
			return false;
		// If parent folder and file name are not matching the pattern
		// of any requested data quality object, so ignore
		// this file and don't process it.

		if (!options.isDataQualityObjectFiltered(filePath.getParent().toString(), filePath.getName(), null)) 
			return false;

		// Reached only when profiling is on, not all objects are requested, and
		// isDataQualityObjectFiltered returns true for this file.
		return true;
	}

	private void iterateOverFile(Path filePath) throws IOException, MIRException
	{
		// Keeps a path from being queued twice when it is reached more than once.
		if (canProcessFile(filePath) && !filePathsList.contains(filePath.toString())) {
			filePathsList.add(filePath.toString());
		}
	}

	/**
	 * Depth first in listing order, with subfolders listed synchronously. Returns null when
	 * nothing matches.
	 */
	private Path getFirstFileMatchesPattern(FileStatus[] folderFiles, PathMatcher pattern) throws FileNotFoundException, IOException, MIRException
	{
		for (FileStatus fileStatus : folderFiles) {
			Path childPath = fileStatus.getPath();
			if (fileStatus.isFile()) {
				if (!canProcessFile(childPath)) continue;
				if (options.matchesGlob(childPath.toString(), pattern)) {
					return childPath;
				}

			} else if (fileStatus.isDirectory()) {
				Path file = getFirstFileMatchesPattern(fileSystem.listStatus(childPath), pattern);
				if (file != null) return file;
			}		
		}
		return null;
	}
	
	/**
	 * This method takes root path and recursively lists all files and folders
	 * under it. It also inserts the FileStatus fo files matching the given
	 * pattern into the Set based on their modification time, so the first
	 * element of this set will be the newest file matching the pattern
	 * @param foldeerPath
	 * @param pattern
	 * @param partitionedFilesPathsList
	 * @param workersPool
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws MIRException
	 */
	private void gatherPartitionedFolderChildrenRecursive(Path foldeerPath, PathMatcher pattern,
			ConcurrentSkipListSet<FileStatus> partitionedFilesPathsList, SimpleThreadPool workersPool) throws FileNotFoundException, IOException, MIRException
	{
		// get the list of all files in the folder
		for (FileStatus fileStatus : fileSystem.listStatus(foldeerPath)) {
			// Subfolders are listed by pool tasks. A folder that fails to list is logged and left
			// out, so the set may miss files.
			Path childPath = fileStatus.getPath();
			if (fileStatus.isFile() && canProcessFile(childPath) && options.matchesGlob(childPath.toString(), pattern)) {
				// put the file to Queue with most recently modified file first
				partitionedFilesPathsList.add(fileStatus);

			} else if (fileStatus.isDirectory()) {
				
				final Path file = childPath;
				BLIB.DBG_DEBUG.log("Gathering partitioned files in " + file);
				workersPool.submit(new SimpleTask() {
					public Boolean internalCall()
					{
						try {
							gatherPartitionedFolderChildrenRecursive(file, pattern, partitionedFilesPathsList, workersPool);
							return true;
						} catch (IllegalArgumentException | IOException | MIRException e) {
							BLIB.DBG_DEBUG.log(e,"Failed to list foler content " + file);
							return false;
						}
					}
				});
			}
		}
	}

	/** Parse the specified folder, filter and return the newest file matching the pattern */
	private Path getNewestFileMatchesPattern(Path partitionFolderPath, PathMatcher pattern, ConcurrentSkipListSet<FileStatus> partitionedFilesPathsList) throws FileNotFoundException, IOException, MIRException
	{
		// Uses its own pool, bounded by the thread count, and waits for it to drain before reading
		// the set. Returns null when no file matched.
		SimpleThreadPool workersPool = new SimpleThreadPool("iterate",
				// limiting the workers so it will not causes hdfs requests overload
				options.getThreadsCount());
					// Get all files matching the pattern sorted by modified time
						gatherPartitionedFolderChildrenRecursive(partitionFolderPath, pattern, partitionedFilesPathsList, workersPool);
						waitForListingToFinish(workersPool);
						
						if (partitionedFilesPathsList.isEmpty()) return null;
		
						FileStatus minVal= partitionedFilesPathsList.first();
		// the first element will contains the most recently modified file, as we put them so in comparator
		return minVal.getPath();
	}
	
	
	private AtomicInteger listedDirectoriesCount = new AtomicInteger();

	private void iterateOverFoldersRecursive(Path folderPath, SimpleThreadPool workersPool) throws IOException, IllegalArgumentException, MIRException
	{
		// Counted before listing, so folders that fail to list are still in the total.
		listedDirectoriesCount.incrementAndGet();
		// Resolves the path through getFileStatus to use the form the file system reports.
		Path folder = fileSystem.getFileStatus(folderPath).getPath();
		BLIB.DBG_DEBUG.log("Listing files in " + folder);

		// get all files and folders of the current folder
		FileStatus[] folderFiles = fileSystem.listStatus(folder);
		// check if pattern is defined and the folder's path matches it
		ArrayList<String> patterns = options.getRelatedCustomerDefinedPartitionedPattern(folder);
		// A folder with customer defined patterns is handled through those patterns only, and its
		// subfolders are not descended into here. With ignorePartitions set, it is walked like any
		// other folder.
		if (!ignorePartitions && patterns != null) {
			// add the partition folder to the list
			BLIB.DBG_DEBUG.log("Found customer defined partititoned folder " + folder.toString());
			processCustomerDefinedPartitionFolder(patterns, folder, folderFiles, workersPool);
			// Don't dive recursively in folders in this case.
			return;
		}
		// iterate over files and folders

		iterateOverFolderContent(folderFiles, workersPool);		
	}
	
	
	
	/** A method to process all patterns defined for a partitioned folder, and add all the resulting files to the list */
	private void processCustomerDefinedPartitionFolder(ArrayList<String> patterns, Path folder, FileStatus[] folderFiles, SimpleThreadPool workersPool) throws FileNotFoundException, IOException, MIRException 
	{
		for (String pattern : patterns) {
			// we always parse the first file of the folder to determine it type
			Path partitionedFile = getFirstFileMatchesPattern(folderFiles,
					options.createFilesMatcherFromCustomerDefinedPattern(pattern));
			if (partitionedFile == null) continue;
			
			// from this point, we are sure that first file in the partition folder matches the file pattern, and all files matches the pattern
			String partitionedFileExtension = FileNameParser.parse(partitionedFile.toString()).getFileExtension().toUpperCase();
			partitionsDetector.addPartittionedFolder(folder, partitionedFileExtension);
			
			
			// JSON partitions keep every file, with subfolders walked by pool tasks. Other formats
			// contribute a single representative file.
			if (partitionedFileExtension.equals("JSON")) {
				// process all files
				iterateOverFolderContent(folderFiles, workersPool);
				
			} else {
				// get the most recently modified file in the partition folder
				if (options.getLoadFreshPartitionsModels()) {
					// Sorted newest first by modification time. Files with equal modification
					// times compare as equal, so the set keeps only one of them.
					ConcurrentSkipListSet<FileStatus> partitionedFilesPathsList = new ConcurrentSkipListSet<FileStatus>(new Comparator<FileStatus>()
					{
						@Override
						public int compare(FileStatus s1, FileStatus s2)
						{
							// for reverse order
							return ((Long)s2.getModificationTime()).compareTo(s1.getModificationTime());
						}
					});
					// Replaces the first found file with the newest matching one across the folder
					// tree.
					partitionedFile = getNewestFileMatchesPattern(folder, options.createFilesMatcherFromCustomerDefinedPattern(pattern), partitionedFilesPathsList);
				}
				iterateOverFile(partitionedFile);
			}
		}
	}
	
	/**
	 * Files are queued in the calling thread. Each accepted subfolder is listed by a separate pool
	 * task, and a failing one is logged and skipped.
	 */
	private void iterateOverFolderContent(FileStatus[] folderFiles, SimpleThreadPool workersPool) throws IOException, MIRException {
		for (FileStatus fileStatus : folderFiles) {
			Path fileOrFolderPath = fileStatus.getPath();
			if (fileStatus.isFile()) {
				iterateOverFile(fileOrFolderPath);
			} else if (fileStatus.isDirectory()
					&& options.isDirectoryIncluded(fileOrFolderPath)
					&& !options.isDirectoryExcluded(fileOrFolderPath)) {
				
				final Path file = fileOrFolderPath;
				
				workersPool.submit(new SimpleTask() {
					public Boolean internalCall()
					{
						try {
							iterateOverFoldersRecursive(file, workersPool);
							return true;
						} catch (IllegalArgumentException | IOException | MIRException e) {
							BLIB.DBG_DEBUG.log(e,"Failed to list foler content " + file);
							return false;
						}
					}
				});
			}
		}
	}
	
	
	private int processedFilesCount = 0;

	protected void processFilesList() throws FileNotFoundException, IOException
	{

		long startTime = System.currentTimeMillis();

		for (String filePathStr : filePathsList) {

			// Checked before each file, so with a files limit of 10 processing stops after exactly
			// 10 processed files.
			if (isProcessingLimitReached(startTime)) {
				return;
			}

			Path filePath = new Path(filePathStr);
			BLIB.DBG_DEBUG.log("Processing " + filePath);
			
			// check if file belongs to partitioned folder but null returned, 
			// it means the folder is not found in the related dataQuality object
			// so ignore this file and don't process it.
			Path initFolder = partitionsDetector.getTopPartitionedParent(filePath.getParent());
			// && binds tighter than ||. A file is skipped when it has no partitioned parent and is
			// not requested. It is also skipped when its partitioned parent is not tied to a
			// requested data quality object and the file is not requested either.
			if (initFolder == null && notRequstedForDataProfiling(filePath) ||
				//File belongs to folder, but not matching requested quality object
				// file also not requested individually
				(initFolder != null && !options.isDirectoryRelatedToRequestedDataQualityObjects(initFolder.toString()) && notRequstedForDataProfiling(filePath))) {
				continue;
			}
			processFile(filePath);
			processedFilesCount++;
		}
	}

	private boolean isProcessingLimitReached(long startTime) {
		// Whole seconds, e.g. 2500 ms elapsed gives 2. A limit of zero or less turns that check
		// off. Only files actually processed count toward the files limit.
		long processingTime = (System.currentTimeMillis() - startTime) / 1000;

		// if the total processing time or the processed files count reaches a provided limit
		if (
				(options.getTimeLimit() > 0 && processingTime >= options.getTimeLimit())
				|| (options.getFilesCountLimit() > 0 && processedFilesCount >= options.getFilesCountLimit())
				|| (options.getDataQualityTimeLimit() > 0 && processingTime >= options.getDataQualityTimeLimit())
		)
		{
			// Fill the warning message
			MBI_FILEMCOM.MSG_PROCESS_INTERRUPTED.log();
			return true;
		}
		return false;
	}
	
	public void iterate(String rootPath, boolean ignorePartitions) throws MIRException {
		// The flag stays set for later calls to iterate(String).
		this.ignorePartitions = ignorePartitions;
		iterate(rootPath);
	}
	
	/**
	 * Hook for subclasses that need to map the root path before use.
	 */
	protected Path getProperEntryPath(String rootPath)
	{
		return new Path(rootPath);
	}

	
	public void iterate(String rootPath) throws MIRException {
		try {
			init();
			MBI_FILEMCOM.MSG_LISTING_FILES.log(rootPath);
			Path properPath = getProperEntryPath(rootPath); 
			FileStatus fileStatus = fileSystem.getFileStatus(properPath);
			SimpleThreadPool workersPool = new SimpleThreadPool("iterate",
											// limiting the workers so it will not causes hdfs requests overload
											options.getThreadsCount());
			ProgressNotifier foldersProgressNotifier = new ProgressNotifier(FileSystemObjects.Folders.getInteger(), LISTED_DIRS_NOTIFICATION_TIME, this);
			foldersProgressNotifier.start();
			// A root that is a file is queued directly without listing.
			if (fileStatus.isFile()) {
				iterateOverFile(properPath);
			} else {
				iterateOverFoldersRecursive(properPath, workersPool);
			}
			// Listing must be complete before partitions are detected and files processed, since
			// both read the whole filePathsList.
			waitForListingToFinish(workersPool);
			foldersProgressNotifier.stop();
			
			if (!ignorePartitions) {
				processPartitions();
			}
			
			// Process all other files
			MBI_FILEMCOM.MSG_STARTED_FILES_PROCESSING.log();
			
			ProgressNotifier progressNotifier = new ProgressNotifier(FileSystemObjects.Files.getInteger(), PROCESSED_NOTIFICATION_TIME, this);
			progressNotifier.start();
			processFilesList();
			progressNotifier.stop();
			
			// Close all cached file systems
			FileSystem.closeAll();

		} catch (Exception e) {
			// Any failure is logged and rethrown wrapped in MIRException.
			MBI_FILEMCOM.ERR_EXCEPTION.log(e.getMessage());
			BLIB.DBG_DEBUG.log(e, e.getMessage());
			throw new MIRException(e);
		}
	}
	
	private void processPartitions() throws FileNotFoundException, IOException, IllegalArgumentException, MIRException
	{
		// Detect files for partitioned folders.
		// If there is customer defined partitions, no need to detect partitions
		if (options.getCustomerDefinedPartitions().isEmpty())  {
			BLIB.DBG_DEBUG.log("Finding partitioned folders...");
			partitionsDetector.setFilePathsList(filePathsList);
			partitionsDetector.findPartitionedFolders();
			if (options.getSampleSize() > 0) {
				BLIB.DBG_DEBUG.log("Providing file sampling on partitioned folders...");
				partitionsDetector.samplePartitionedFolders();
			}
		} else {
			BLIB.DBG_DEBUG.log("Using customer defined partitioned folders...");
		}
		jsonPartitionsProcessor.preprocessJSONpartitions();
	}
	
	/**
	 * Polls every 100 ms until the pool has neither running nor queued tasks. A task submits its
	 * subfolders before it returns, so the count cannot reach zero while any part of the tree is
	 * still being listed. Interrupts are swallowed, and the pool is closed afterwards, so it must
	 * not be reused.
	 */
	private void waitForListingToFinish(SimpleThreadPool workersPool) {
		do {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
		} while (workersPool.getActiveCount() + workersPool.getQueue().size() != 0);
		workersPool.close();
	}
	
	public void printStatistic() {
		MBI_FILEMCOM.MSG_TOTALLY_LISTED_DIRS.log(listedDirectoriesCount.get());
		MBI_FILEMCOM.MSG_TOTALLY_PROCESSED_FILES.log(processedFilesCount);
	}
	
	public void updateLog(int folderType) {
		if (folderType == FileSystemObjects.Folders.getInteger()) {
			MBI_FILEMCOM.MSG_LISTED_DIRS.log(filePathsList.size(), listedDirectoriesCount.get());
		}
		if (folderType == FileSystemObjects.Files.getInteger()) {
			MBI_FILEMCOM.MSG_PROCESSED_FILES.log(processedFilesCount, filePathsList.size());
		}
	}
	
	public HashMap<String, String> getPartitionedJSONFilePathAliases() {
		return jsonPartitionsProcessor.getPartitionedJSONFilePathAliases();
	}
}
