/*
 * Turns a map of integer keys to strings into one text and back. Each entry is written as key,
 * colon, then the value in double quotes, and every entry, including the last, is followed by the
 * Unicode line separator character.
 */
package MITI.server.services.configuration;

import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;

import java.util.HashMap;
import java.util.Map;

public class ArchitectureDiagramSerializer {
	private final static String SEPARATOR = "\u2028";
	
	public static Map<Integer, String> deserializeDiagram(String diagram) throws ServiceException, AuthenticationException, AuthorizationException {

		Map<Integer, String> result = new HashMap<Integer, String>();
		
		// An empty text gives an empty map without splitting.
		if (!diagram.isEmpty()) {
			// String.split drops trailing empty strings, so the separator that serializeDiagram
			// writes after the last entry adds no empty piece.
			String[] serializedObjects = diagram.split(SEPARATOR);
			for (String s : serializedObjects) {
				// Rejects a piece with no colon, or with nothing after its first colon, such as
				// "7:".
				if (s.split(":").length < 2)
					throw new ServiceException("Invalid digram text");
				// Example: the piece 7:"box" gives key 7 from the text before the first colon, and
				// value box by skipping the colon and the opening quote and dropping the last
				// character.
				result.put(Integer.parseInt(s.substring(0, s.indexOf(':'))), s.substring(s.indexOf(':') + 2, s.length() - 1));
			}
		}

		return result;
	}
	
	public static String serializeDiagram(Map<Integer, String> diagramObjects) {
		StringBuilder result = new StringBuilder();
		
		for (Map.Entry<Integer, String> entry : diagramObjects.entrySet()) {
			result.append(entry.getKey());
			result.append(':');
			result.append('\"').append(entry.getValue()).append('\"');
			result.append(SEPARATOR);
		}
		return result.toString();
	}
}
