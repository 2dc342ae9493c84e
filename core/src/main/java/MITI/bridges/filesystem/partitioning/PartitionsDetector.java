package MITI.bridges.filesystem.partitioning;

import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.filesystem.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.hadoop.fs.Path;

/**
 * Finds the partitioned folders among the files a walk listed: a folder whose files lie in
 * subfolders named column=value (as Hive writes them), or a folder the options name as
 * partitioned. The files of a partitioned folder form one dataset; a file's partition depth is
 * the number of levels from the partitioned folder down to it.
 */
public class PartitionsDetector {

	private final ImportOptions options;
	private ConcurrentLinkedQueue<String> filePathsList;
	/** The partitioned folders and the extension (upper case) of their files. */
	private final Map<String, String> partitionedFolders = new LinkedHashMap<String, String>();

	public PartitionsDetector(ImportOptions options, ConcurrentLinkedQueue<String> filePathsList) {
		this.options = options;
		this.filePathsList = filePathsList;
	}

	public void setFilePathsList(ConcurrentLinkedQueue<String> filePathsList) {
		this.filePathsList = filePathsList;
	}

	public synchronized void addPartittionedFolder(Path folder, String extension) {
		if (!partitionedFolders.containsKey(folder.toString())) {
			partitionedFolders.put(folder.toString(), extension);
		}
	}

	/** The partitioned folders found, with the extension of their files. */
	public synchronized Map<String, String> getPartitionedFolders() {
		return new LinkedHashMap<String, String>(partitionedFolders);
	}

	private static boolean isPartitionName(String name) {
		int eq = name.indexOf('=');
		return eq > 0 && eq < name.length() - 1;
	}

	/** Each folder above a chain of column=value folders holding a listed file is partitioned. */
	public void findPartitionedFolders() {
		for (String filePath : filePathsList) {
			Path folder = new Path(filePath).getParent();
			Path partitioned = null;
			while (folder != null && isPartitionName(folder.getName())) {
				partitioned = folder.getParent();
				folder = folder.getParent();
			}
			if (partitioned != null && getTopPartitionedParent(partitioned) == null) {
				String extension = FileNameParser.parse(filePath).getFileExtension();
				addPartittionedFolder(partitioned, extension == null ? "" : extension.toUpperCase());
				BLIB.DBG_DEBUG.log("Found partitioned folder " + partitioned);
			}
		}
	}

	/** Keeps no more files of each partitioned folder than the sample size of the options. */
	public void samplePartitionedFolders() {
		int sampleSize = options.getSampleSize();
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		List<String> removed = new ArrayList<String>();
		for (Iterator<String> it = filePathsList.iterator(); it.hasNext();) {
			String filePath = it.next();
			Path top = getTopPartitionedParent(new Path(filePath).getParent());
			if (top == null) {
				continue;
			}
			int count = counts.merge(top.toString(), 1, Integer::sum);
			if (count > sampleSize) {
				removed.add(filePath);
			}
		}
		filePathsList.removeAll(removed);
	}

	/** The partitioned folder the folder is, or lies in; null when it is in none. */
	public synchronized Path getTopPartitionedParent(Path folder) {
		Path top = null;
		for (Path p = folder; p != null; p = p.getParent()) {
			if (partitionedFolders.containsKey(p.toString())) {
				top = p;
			}
		}
		return top;
	}

	/** The levels from the file's partitioned folder down to the file; 0 when it is in none. */
	public short getFilePartitionDepth(Path filePath) {
		Path top = getTopPartitionedParent(filePath.getParent());
		if (top == null) {
			return 0;
		}
		short depth = 0;
		for (Path p = filePath; p != null && !p.toString().equals(top.toString()); p = p.getParent()) {
			depth++;
		}
		return depth;
	}
}
