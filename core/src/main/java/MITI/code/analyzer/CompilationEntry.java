package MITI.code.analyzer;

import MITI.code.FunctionParameters;
import MITI.code.astree.Node;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A parsed file of the analyzed program: its tree, its module name (the file's name without its
 * extension) and the driver functions the scanner found in it.
 */
public class CompilationEntry {

	private final String id;
	private final Node root;
	private final String moduleId;
	/**
	 * Temporary directory of the analysis
	 */
	final File tmpDir;
	private final Set<String> driverFunctions = new LinkedHashSet<>();

	public CompilationEntry(String id, Node root, File tmpDir, BootstrapModuleLoaderCache cache) {
		this.id = id;
		this.root = root;
		this.tmpDir = tmpDir;
		String name = new File(id).getName();
		int dot = name.lastIndexOf('.');
		this.moduleId = dot > 0 ? name.substring(0, dot) : name;
		cache.register(this.moduleId, root);
	}

	public String getId() {
		return this.id;
	}

	public String getModuleId() {
		return this.moduleId;
	}

	public Node getRoot() {
		return this.root;
	}

	void addDriverFunction(String qualifiedName) {
		this.driverFunctions.add(qualifiedName);
	}

	Set<String> getDriverFunctions() {
		return this.driverFunctions;
	}

	/**
	 * Runs the module's statements in the analyzer as the main module, then each driver function
	 * with the values the parameters give it (those of an unnamed entry are set in the module
	 * first).
	 */
	public void execute(ExecutionTreeAnalyzer an, Set<FunctionParameters> functionParams) {
		an.runMain(this, functionParams);
	}
}
