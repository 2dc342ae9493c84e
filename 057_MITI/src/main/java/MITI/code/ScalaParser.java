/*
 * Parses Scala 2.11 source with the generated ANTLR grammar, starting at the compilationUnit rule
 * and converting the result with Scala211VisitorImpl. A function named "main" is the default
 * driver when parse receives no parameters. In analyze, a stored entry runs in an analyzer created
 * with "java" as its language. The analyzer gets an extension loader that preloads the scala and
 * java.lang packages, a bootstrap loader over the shared cache, the Scala interpreter and every
 * registered handler.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.ExtensionModuleLoader;
import MITI.code.analyzer.ModuleLoader;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.Node;
import MITI.code.interpreter.scala.ScalaInterpreter;
import MITI.code.parser.scala.Scala211Lexer;
import MITI.code.parser.scala.Scala211Parser;
import MITI.code.parser.scala.Scala211VisitorImpl;
import MITI.sdk.MIRModel;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.TokenSource;

public class ScalaParser extends ParserBase {

	static class ScalaExtensionModuleLoader extends ExtensionModuleLoader {

		private ScalaExtensionModuleLoader(
				ScalaExtensionModuleLoader copySource) {
			super(copySource);
		}

		public ScalaExtensionModuleLoader() {
			super(null, "scala", "java");
		}

		@Override
		public void initialize(ExecutionTreeAnalyzer an) {
			super.initialize(an);
			// Both packages are loaded during initialization, so their members are available
			// before the unit executes.
			load("scala", null, Collections.emptyMap(), null);
			load("java.lang", null, Collections.emptyMap(), null);
		}

		@Override
		public ModuleLoader copy() {
			return new ScalaExtensionModuleLoader(this);
		}
	}

	public ScalaParser(File tmpDir) throws MIRException {
		super(tmpDir);
		// Used by ParserBase.parse only when functionParams is null; any non-null set, even empty,
		// replaces it.
		defaultDriverFunctions.add("main");
	}

	TokenSource getLexer(CharStream input) {
		return new Scala211Lexer(input);
	}

	@Override
	public void analyze(String cu, MIRModel model,
			Set<FunctionParameters> functionParams) throws MIRException {
		CompilationEntry entry = getExecutionEntry(cu);
		// An id that was never parsed leaves the model untouched.
		if (entry == null) {
			return;
		}

		model.setPhysicalName(String.valueOf(entry.getModuleId()));
		ExecutionTreeAnalyzer an = new ExecutionTreeAnalyzer("java", model);
		an.addModuleLoader(new ScalaExtensionModuleLoader());
		// The bootstrap loader is added only after initialize(), unlike the extension loader added
		// before it.
		an.initialize();
		an.addModuleLoader(new BootstrapModuleLoader(bmlCache, cu));
		an.addInterpreter(new ScalaInterpreter());
		for (Map.Entry<String, TransformationHandlerBase> e : registeredHandlers
				.entrySet()) {
			an.addOperationHandler(e.getKey(), e.getValue());
		}
		// Handlers registered before this call are copied into the analyzer, then the entry is
		// executed with the given parameters.
		entry.execute(an, functionParams);
	}

	@Override
	Node parseInternal(Parser parser) {
		Scala211Parser.CompilationUnitContext cu = ((Scala211Parser) parser)
				.compilationUnit();
		Scala211VisitorImpl visitorImpl = new Scala211VisitorImpl();
		return visitorImpl.visit(cu);
	}

	@Override
	Parser getParser(CharStream input) {
		Scala211Lexer lexer = new Scala211Lexer(input);
		CommonTokenStream tokens = new CommonTokenStream(lexer);
		return new Scala211Parser(tokens);
	}

}
