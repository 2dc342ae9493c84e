package MITI.util.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A file of "name=value" lines, read as written: no escapes, so Windows paths keep their
 * backslashes. Names and values are trimmed; a line without '=' (such as a "#" comment) is kept
 * as a name with an empty value; blank lines are skipped. The lines keep their order.
 */
public class PropertyFile {
	private final Map<String, String> properties = new LinkedHashMap<String, String>();

	/**
	 * Reads the file; a missing or unreadable file gives no properties.
	 */
	public PropertyFile(File file) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty())
					continue;
				int eq = line.indexOf('=');
				if (eq < 0 || line.startsWith("#"))
					properties.put(line, "");
				else
					properties.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
		}
		catch (IOException e) {
			// no properties
		}
	}

	public Map<String, String> getProperties() {
		return properties;
	}
}
