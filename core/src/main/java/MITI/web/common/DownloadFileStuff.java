package MITI.web.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The files an export wrote for the user to download, and whether the bridge wrote a file
 * ("FILE") or a directory ("DIRECTORY").
 */
public class DownloadFileStuff {
	private String downloadType;
	private ArrayList<String> fileList = new ArrayList<String>();

	public String getDownloadType() {
		return downloadType;
	}

	public void setDownloadType(String downloadType) {
		this.downloadType = downloadType;
	}

	public ArrayList<String> getFileList() {
		return fileList;
	}

	public void setFileList(List<String> fileList) {
		this.fileList = new ArrayList<String>(fileList);
	}
}
