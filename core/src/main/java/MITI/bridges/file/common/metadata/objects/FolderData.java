package MITI.bridges.file.common.metadata.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder read from a file system and the files of it that were read.
 */
public class FolderData extends AbstractObjectData<FileData> {
	private final List<FileData> files = new ArrayList<FileData>();

	public FolderData(String name) {
		super(name);
	}

	/** Adds the file under a name no other file of the folder has. */
	public void addFile(FileData file) {
		file.setName(testUniqueName(file.getName(), 0));
		file.setFolder(this);
		files.add(file);
	}

	@Override
	public List<FileData> getItems() {
		return files;
	}
}
