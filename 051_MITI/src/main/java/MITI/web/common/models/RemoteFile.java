/*
 * File-listing entry whose constructor turns a raw size and a modification time into display
 * strings; entries sort by path.
 */
package MITI.web.common.models;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * File
 */
public class RemoteFile implements Comparable<RemoteFile>
{
	public static String[] keys = { "fileName", "filePath", "isDirectory", "size", "dateModified", "canRead", "canWrite" };
	
	public String fileName = null;
	public String fileHandle = null;
	public String filePath = null;
	public boolean isDirectory = false;
	public String dateModified = null;
	public boolean canRead = true;
	public boolean canWrite = false;
	public String size = null;

	public RemoteFile(String fileName, String filePath, Calendar dateModified, long size,
			boolean isDir, boolean canRead, boolean canWrite) 
	{
		this.fileName = fileName;
		this.filePath = filePath;
		this.isDirectory = isDir;
		// Sizes above 1024 bytes show as whole, truncated kilobytes: 1536 becomes "1 KB", while
		// exactly 1024 stays "1024 B".
		if( size > 1024 )
		{
			long sizeInKb = size / 1024;
			this.size = Long.toString(sizeInKb) + " KB";
		}
		else
		{
			this.size = Long.toString(size) + " B";
		}
		
		// Formats as year-month-day with 24-hour time in the JVM's default time zone; dateModified
		// must not be null.
		this.dateModified = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateModified.getTime());

		this.canRead = canRead;
		this.canWrite = canWrite;
	}

	public int compareTo(RemoteFile o) 
	{		
		// Case-sensitive lexicographic order of the full paths.
		return filePath.compareTo(o.filePath);
	}
}
