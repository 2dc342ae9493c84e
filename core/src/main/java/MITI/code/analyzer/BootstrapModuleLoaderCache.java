package MITI.code.analyzer;

import MITI.code.astree.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * The trees of the analyzed program's own modules, by module name: those parsed as compilation
 * entries and those read from the analyzed directory, so each file is parsed once.
 */
public class BootstrapModuleLoaderCache {

	private final Map<String, Node> modules = new HashMap<>();

	public BootstrapModuleLoaderCache() {
	}

	void register(String moduleName, Node root) {
		this.modules.put(moduleName, root);
	}

	Node get(String moduleName) {
		return this.modules.get(moduleName);
	}

	boolean contains(String moduleName) {
		return this.modules.containsKey(moduleName);
	}
}
