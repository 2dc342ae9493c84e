/*
 * Finds the tree of a module that the analyzed program imports from its own sources and runs it
 * through the analyzer. Each lookup asks the shared cache first. For Python, a module the cache
 * has never seen is searched for as path.py or path/__init__.py, first under the analysis
 * directory and then in the compilation unit's folder. The result is then registered in the cache,
 * even when it is null, so the search is not repeated. Copies made for the analyzer share the same
 * cache.
 */
package MITI.code.analyzer;

import MITI.code.astree.Node;
import MITI.messages.MIRCodeLib.CODELIB;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.antlr.v4.runtime.CharStreams;

/**
 * Loads the analyzed program's own modules: the other compilation entries, and (for Python) the
 * module files under the analyzed directory or beside the compilation unit.
 */
public class BootstrapModuleLoader extends ModuleLoader {

	private final BootstrapModuleLoaderCache cache;
	/**
	 * Id (file path) of the compilation unit being analyzed
	 */
	private final String compilationUnit;
	private String directoryPath;

	/**
	 * The copy holds the same cache object, so a module found through any copy is visible to all
	 * of them.
	 */
	private BootstrapModuleLoader(BootstrapModuleLoader copySource) {
		super(copySource);
		this.cache = copySource.cache;
		this.compilationUnit = copySource.compilationUnit;
		this.directoryPath = copySource.directoryPath;
	}

	public BootstrapModuleLoader(BootstrapModuleLoaderCache cache, String compilationUnit) {
		this.cache = cache;
		this.compilationUnit = compilationUnit;
	}

	public void setDirectoryPath(String directoryPath) {
		this.directoryPath = directoryPath;
	}

	public String getDirectoryPath() {
		return this.directoryPath;
	}

	public String getCompilationUnit() {
		return this.compilationUnit;
	}

	@Override
	protected ExecutionAtom findModule(String moduleName, ExecutionTreeAnalyzer an) {
		Node root = this.cache.get(moduleName);
		// contains() separates a name already searched and registered as null from one never
		// searched, so a failed file search runs only once per name.
		if (root == null && !this.cache.contains(moduleName) && "python".equals(an.getLanguage())) {
			// A dotted module name becomes a relative path, e.g. a.b becomes a/b with the platform
			// separator.
			String path = moduleName.replace('.', File.separatorChar);
			File unitFolder = this.compilationUnit == null ? null : new File(this.compilationUnit).getAbsoluteFile().getParentFile();
			// The analysis directory is tried before the unit's folder, and a null folder is
			// skipped.
			for (File folder : new File[] { this.directoryPath == null ? null : new File(this.directoryPath), unitFolder }) {
				if (folder == null) {
					continue;
				}
				for (File file : new File[] { new File(folder, path + ".py"), new File(new File(folder, path), "__init__.py") }) {
					// The root == null test keeps the first file found, so a module file wins over
					// a package __init__.py in the same folder.
					if (root == null && file.isFile()) {
						try {
							root = parse("python", CharStreams.fromString(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), file.getPath()));
						} catch (IOException e) {
							CODELIB.DBG_CANNOT_LOAD_MODULE.log(moduleName);
						}
					}
				}
			}
			// Registered even when no file was found, so later lookups of this name return null at
			// once.
			this.cache.register(moduleName, root);
		}
		// runModule records the module in the analyzer's module map, so
		// ExecutionTreeAnalyzer.importModule returns it from there on later imports.
		return root == null ? null : an.runModule(moduleName, root, false);
	}

	@Override
	public ModuleLoader copy() {
		return new BootstrapModuleLoader(this);
	}
}
