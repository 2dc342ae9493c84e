package MITI.bridges.filesystem.partitioning;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.filesystem.ImportOptions;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;

/**
 * Reads the JSON files of a partitioned folder as one: their documents are written one after
 * another to a local file (under a temporary folder, at the path of the folder's first file),
 * which the walk processes in their place, so that the dataset's model
 * holds the fields of all of them. The merged file stands for the first file of the folder (its
 * alias), whose place in the tree and partition depth it takes.
 */
public class JsonPartitionsProcessor {

	private final ConcurrentLinkedQueue<String> filePathsList;
	private final PartitionsDetector partitionsDetector;
	private final FileSystem fileSystem;
	private final ImportOptions options;
	private final HashMap<String, String> aliases = new HashMap<String, String>();

	public JsonPartitionsProcessor(ConcurrentLinkedQueue<String> filePathsList, PartitionsDetector partitionsDetector, FileSystem fileSystem,
			ImportOptions options) {
		this.filePathsList = filePathsList;
		this.partitionsDetector = partitionsDetector;
		this.fileSystem = fileSystem;
		this.options = options;
	}

	/** The merged files, each with the path of the file it stands for. */
	public HashMap<String, String> getPartitionedJSONFilePathAliases() {
		return aliases;
	}

	public boolean isMergedJsonPartititon(String filePath) {
		return aliases.containsKey(filePath);
	}

	public void preprocessJSONpartitions() {
		for (Map.Entry<String, String> folder : partitionsDetector.getPartitionedFolders().entrySet()) {
			if (!"JSON".equals(folder.getValue())) {
				continue;
			}
			List<String> files = new ArrayList<String>();
			for (String filePath : filePathsList) {
				Path top = partitionsDetector.getTopPartitionedParent(new Path(filePath).getParent());
				if (top != null && top.toString().equals(folder.getKey()) && filePath.toLowerCase().endsWith(".json")) {
					files.add(filePath);
				}
			}
			if (files.size() < 2) {
				continue;
			}
			try {
				// under a temporary folder, at the path of the file it stands for
				File merged = new File(MIRBridgeLib.makeTempDir("json-partitions"), new Path(files.get(0)).toUri().getPath());
				merged.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(merged)) {
					for (String filePath : files) {
						try (InputStream in = fileSystem.open(new Path(filePath))) {
							in.transferTo(out);
						}
						out.write('\n');
					}
				}
				filePathsList.removeAll(files);
				filePathsList.add(merged.getAbsolutePath());
				aliases.put(merged.getAbsolutePath(), files.get(0));
				BLIB.DBG_DEBUG.log("Merged " + files.size() + " JSON partitions of " + folder.getKey() + " (" + options.getRootFolderPath() + ")");
			} catch (IOException | MIRException e) {
				BLIB.DBG_DEBUG.log(e, "Failed to merge the JSON partitions of " + folder.getKey());
			}
		}
	}
}
