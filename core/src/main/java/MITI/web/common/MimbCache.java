package MITI.web.common;

import java.io.File;

/**
 * What a user session keeps of its bridge runs: the file the last repository browse wrote and
 * the process that writes it.
 */
public class MimbCache {
	private File repoFile;
	private String repoProcessId;

	/**
	 * Null until a repository browse is started.
	 */
	public File getRepoFile() {
		return repoFile;
	}

	public void setRepoFile(File repoFile) {
		this.repoFile = repoFile;
	}

	/**
	 * Null until a repository browse is started.
	 */
	public String getRepoProcessId() {
		return repoProcessId;
	}

	public void setRepoProcessId(String repoProcessId) {
		this.repoProcessId = repoProcessId;
	}
}
