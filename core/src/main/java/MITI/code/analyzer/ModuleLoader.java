package MITI.code.analyzer;

import MITI.code.astree.Node;
import MITI.code.parser.python.Python3Lexer;
import MITI.code.parser.python.Python3Parser;
import MITI.code.parser.python.Python3VisitorImpl;
import MITI.code.parser.scala.Scala211Lexer;
import MITI.code.parser.scala.Scala211Parser;
import MITI.code.parser.scala.Scala211VisitorImpl;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CommonTokenStream;

/**
 * Finds the modules an analyzed program imports. A loader may also make names visible to the
 * whole program (its symbol table is the analyzer's built-in scope).
 */
public abstract class ModuleLoader {

	/**
	 * The analyzer's built-in scope
	 */
	protected SymbolTable symbolTable;
	/**
	 * The analyzer this loader serves
	 */
	protected ExecutionTreeAnalyzer analyzer;

	protected ModuleLoader() {
	}

	protected ModuleLoader(ModuleLoader copySource) {
	}

	public void initialize(ExecutionTreeAnalyzer an) {
		this.analyzer = an;
		this.symbolTable = an.getBuiltins();
	}

	/**
	 * The module of the name, executed by the analyzer; null when this loader doesn't have it.
	 */
	protected abstract ExecutionAtom findModule(String moduleName, ExecutionTreeAnalyzer an);

	/**
	 * A loader of the same modules for another analyzer.
	 */
	public abstract ModuleLoader copy();

	/**
	 * Imports a module into the built-in scope: under its alias, else the names of the map (name
	 * to alias), else all of its public members.
	 */
	public void load(String moduleName, String alias, java.util.Map<String, String> names, ExecutionTreeAnalyzer an) {
		ExecutionTreeAnalyzer target = an != null ? an : this.analyzer;
		ExecutionAtom module = target.importModule(moduleName);
		if (module == null) {
			return;
		}
		if (alias != null) {
			this.symbolTable.registerMember(null, module.copy(alias));
		} else if (names != null && !names.isEmpty()) {
			for (java.util.Map.Entry<String, String> name : names.entrySet()) {
				ExecutionAtom member = module.getMember(name.getKey());
				if (member != null) {
					this.symbolTable.members.put(name.getValue() != null ? name.getValue() : name.getKey(), member);
				}
			}
		} else {
			for (ExecutionAtom member : module.members.values()) {
				if (!member.getName().startsWith("_")) {
					this.symbolTable.members.put(member.getName(), member);
				}
			}
		}
	}

	/**
	 * The analyzer tree of source text in the language ("python", else Scala).
	 */
	static Node parse(String language, CharStream input) {
		if ("python".equals(language)) {
			Python3Parser parser = new Python3Parser(new CommonTokenStream(new Python3Lexer(input)));
			parser.removeErrorListeners();
			return new Python3VisitorImpl().visit(parser.file_input());
		}
		Scala211Parser parser = new Scala211Parser(new CommonTokenStream(new Scala211Lexer(input)));
		parser.removeErrorListeners();
		return new Scala211VisitorImpl().visit(parser.compilationUnit());
	}
}
