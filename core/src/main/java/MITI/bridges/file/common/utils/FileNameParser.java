package MITI.bridges.file.common.utils;

/**
 * Splits a file path (with / or \ as separators, with or without a scheme such as file:/) into
 * the path of its folder and its file name.
 */
public class FileNameParser {
	private final String parentFolderPath;
	private final String fileNameWithExtension;

	private FileNameParser(String parentFolderPath, String fileNameWithExtension) {
		this.parentFolderPath = parentFolderPath;
		this.fileNameWithExtension = fileNameWithExtension;
	}

	public static FileNameParser parse(String filePath) {
		int i = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));
		if (i < 0) {
			return new FileNameParser("", filePath);
		}
		return new FileNameParser(filePath.substring(0, i), filePath.substring(i + 1));
	}

	/** The folder part, without the last separator ("" for a bare file name). */
	public String getParentFolderPath() {
		return parentFolderPath;
	}

	public String getFileNameWithExtension() {
		return fileNameWithExtension;
	}

	/** The extension of the file name, after its last dot; null when it has none. */
	public String getFileExtension() {
		int dot = fileNameWithExtension.lastIndexOf('.');
		return dot <= 0 || dot == fileNameWithExtension.length() - 1 ? null : fileNameWithExtension.substring(dot + 1);
	}
}
