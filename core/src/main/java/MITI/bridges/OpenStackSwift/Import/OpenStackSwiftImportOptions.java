package MITI.bridges.OpenStackSwift.Import;

import MITI.bridges.filesystem.ImportOptions;

import java.io.File;

/**
 * The options of an OpenStack Swift import: the container walked, and the local folder objects
 * are downloaded to.
 */
public class OpenStackSwiftImportOptions extends ImportOptions {

	private String container;
	private File downloadFolder;

	public String getContainer() {
		return container;
	}

	public void setContainer(String container) {
		this.container = container;
	}

	public File getDownloadFolder() {
		return downloadFolder;
	}

	public void setDownloadFolder(File downloadFolder) {
		this.downloadFolder = downloadFolder;
	}
}
