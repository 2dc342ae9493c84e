package MITI.bridges.EmbarcaderoErStudioRepository.Import;

import MITI.sdk.MIRFolderContent;

import java.io.File;

/**
 * A diagram (.dm1 file) of the repository: the content of the repository structure it stands for
 * and, once downloaded, its file.
 */
public class DM1Diagram {
	private final String name;
	private final MIRFolderContent folderContent;
	private File file;

	public DM1Diagram(String name, MIRFolderContent folderContent) {
		this.name = name;
		this.folderContent = folderContent;
	}

	public String getName() {
		return name;
	}

	public MIRFolderContent getFolderContent() {
		return folderContent;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * Deletes the downloaded file; with removeContent, also the diagram's content from the
	 * repository structure (a diagram that cannot be imported).
	 */
	public void cleanup(boolean removeContent) {
		if (file != null) {
			file.delete();
			file = null;
		}
		if (removeContent) {
			folderContent.delete();
		}
	}
}
