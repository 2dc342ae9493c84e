package MITI.server.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the service callers.
 */
public final class ServiceUtil {

	private ServiceUtil() {
	}

	/**
	 * The names of a repository path, from the root: the parts between "/", without empty parts,
	 * so "a/b", "/a/b/" and "a//b" all give [a, b]; null gives none.
	 */
	public static List<String> splitRepositoryPath(String path) {
		List<String> names = new ArrayList<String>();
		if (path == null)
			return names;
		for (String part : path.split("/"))
			if (!part.isEmpty())
				names.add(part);
		return names;
	}
}
