package MITI.code.analyzer;

import MITI.code.astree.Node;
import MITI.messages.MIRCodeLib.CODELIB;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.antlr.v4.runtime.CharStreams;

/**
 * Loads the descriptions of the libraries a language's programs use: source files of the
 * language, shipped as resources under MITI/code/modules/&lt;folder&gt;, declaring the modules'
 * classes and functions with their parameters and result types (a Python module is
 * &lt;path&gt;.py or &lt;path&gt;/__init__.py, a Scala package &lt;path&gt;.scala).
 */
public class ExtensionModuleLoader extends ModuleLoader {

	static final String ROOT = "/MITI/code/modules/";

	private final String folder;
	private final String language;

	protected ExtensionModuleLoader(ExtensionModuleLoader copySource) {
		super(copySource);
		this.folder = copySource.folder;
		this.language = copySource.language;
	}

	/**
	 * @param parent   unused base loader, may be null
	 * @param folder   folder of the descriptions under MITI/code/modules
	 * @param language the analyzer's language ("python" or "java")
	 */
	public ExtensionModuleLoader(ModuleLoader parent, String folder, String language) {
		this.folder = folder;
		this.language = language;
	}

	private String sourceLanguage() {
		return "python".equals(this.language) ? "python" : "scala";
	}

	@Override
	protected ExecutionAtom findModule(String moduleName, ExecutionTreeAnalyzer an) {
		String path = moduleName.replace('.', '/');
		String[] candidates = "python".equals(sourceLanguage())
				? new String[] { this.folder + "/" + path + ".py", this.folder + "/" + path + "/__init__.py", path + ".py" }
				: new String[] { this.folder + "/" + path + ".scala", path + ".scala" };
		for (String candidate : candidates) {
			try (InputStream in = ExtensionModuleLoader.class.getResourceAsStream(ROOT + candidate)) {
				if (in != null) {
					Node root = parse(sourceLanguage(), CharStreams.fromString(new String(in.readAllBytes(), StandardCharsets.UTF_8), candidate));
					return an.runModule(moduleName, root, true);
				}
			} catch (IOException e) {
				CODELIB.ERR_CANNOT_REGISTER_MODULE.log(moduleName);
			}
		}
		return null;
	}

	@Override
	public ModuleLoader copy() {
		return new ExtensionModuleLoader(this);
	}
}
