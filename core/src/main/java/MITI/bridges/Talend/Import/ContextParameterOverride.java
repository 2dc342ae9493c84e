package MITI.bridges.Talend.Import;

import MITI.messages.MIRTalend.MBI_TALEND;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The values of context variables given in context files (*.txt, *.prn, *.csv): the files of the
 * context file folder give values for all jobs; the files of a sub folder named after a job (at
 * the end of the job's folder path under the folder) give values for that job only, which take
 * precedence. A line gives a variable and its value, separated by '=', ';', ':', ',' or a space
 * (or by the delimiter given).
 */
public class ContextParameterOverride
{
	private static final String DEFAULT_DELIMITERS = "=;:, \t";

	private final Map<String, String> globalValues = new HashMap<String, String>();
	private final Map<String, Map<String, String>> jobValues = new HashMap<String, Map<String, String>>();
	private final String delimiter;

	/** No values. */
	public ContextParameterOverride()
	{
		this.delimiter = null;
	}

	/**
	 * The values of the context files of the folder, split at the delimiter (null for the default
	 * ones). A folder that does not exist is logged and gives no values.
	 */
	public ContextParameterOverride(File folder, String delimiter)
	{
		this.delimiter = delimiter == null || delimiter.isEmpty() ? null : delimiter;
		if (folder == null)
			return;
		if (!folder.isDirectory())
		{
			MBI_TALEND.ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS.log(folder.getPath());
			return;
		}
		readFiles(folder, globalValues);
		readJobFolders(folder);
	}

	private void readJobFolders(File folder)
	{
		File[] children = folder.listFiles(File::isDirectory);
		if (children == null)
			return;
		for (File child : children)
		{
			Map<String, String> values = jobValues.computeIfAbsent(child.getName(), k -> new HashMap<String, String>());
			readFiles(child, values);
			readJobFolders(child);
		}
	}

	private void readFiles(File folder, Map<String, String> values)
	{
		File[] files = folder.listFiles(f -> f.isFile() && f.getName().toLowerCase().matches(".*\\.(txt|prn|csv)"));
		if (files == null)
			return;
		for (File file : files)
		{
			try
			{
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
					readLine(line, values);
			}
			catch (IOException e)
			{
				MBI_TALEND.ERROR_READING_FILE_CONTENTS.log(file.getPath(), e.getMessage());
			}
		}
	}

	private void readLine(String line, Map<String, String> values)
	{
		String text = line.trim();
		if (text.isEmpty() || text.startsWith("#"))
			return;
		int at = -1;
		int length = 1;
		if (delimiter != null)
		{
			at = text.indexOf(delimiter);
			length = delimiter.length();
		}
		else
			for (int i = 0; i < text.length() && at < 0; i++)
				if (DEFAULT_DELIMITERS.indexOf(text.charAt(i)) >= 0)
					at = i;
		if (at <= 0)
			return;
		String name = text.substring(0, at).trim();
		String value = text.substring(at + length).trim();
		String previous = values.put(name, value);
		if (previous != null && !previous.equals(value))
			MBI_TALEND.WARNING_DUPLICATE_CONTEXT_VARIABLE.log(name, value, previous);
	}

	/** The value the files give the variable for the job, null when they give none. */
	public String getOverrideValue(String jobName, String parameterName)
	{
		Map<String, String> values = jobValues.get(jobName);
		if (values != null && values.containsKey(parameterName))
			return values.get(parameterName);
		return globalValues.get(parameterName);
	}
}
