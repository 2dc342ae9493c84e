/*
 * Parses one source file with a language-specific ANTLR parser supplied by a subclass through
 * getParser and parseInternal, sends syntax errors to the log, and can swap chosen function
 * definitions for replacement source text. The resulting tree is wrapped in a CompilationEntry,
 * scanned by an ExecutionTreeScanner for driver functions, and stored by entry id in a map that
 * the subclass's analyze later reads. Because analyze only finds entries stored by parse, parse
 * must run first for a given unit. Handlers and the namespace reader should be registered
 * beforehand. The bootstrap module loader cache and the temporary directory are shared by every
 * entry this parser creates.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoaderCache;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionTreeScanner;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.AstreeTraversal;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;
import MITI.messages.MIRCodeLib.CODELIB;
import MITI.sdk.MIRModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.DiagnosticErrorListener;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * Base class for code parsers
 */
public abstract class ParserBase {

	/**
	 * Antlr error listener to log syntax errors
	 */
	private static class MitiLogListener extends BaseErrorListener {

		public MitiLogListener() {
			super();
		}

		@Override
		public void syntaxError(Recognizer<?, ?> recognizer,
				Object offendingSymbol, int line, int charPositionInLine,
				String msg, RecognitionException e) {
			// The cast holds because this listener is only attached to Parser instances in this
			// class; the ANTLR rule stack lists the innermost rule first, so it is reversed to log
			// outermost-first.
			List<String> stack = ((Parser) recognizer).getRuleInvocationStack();
			Collections.reverse(stack);
			CODELIB.DBG_PARSING_SYNTAX_ERROR_DETAILS.log(String.valueOf(stack),
					String.valueOf(line), String.valueOf(charPositionInLine),
					String.valueOf(offendingSymbol), msg);
		}
	}

	/**
	 * Temporary directory
	 */
	final File tmpDir;
	/**
	 * Bootstrap module loader cache
	 */
	final BootstrapModuleLoaderCache bmlCache;

	/**
	 * Execution tree entries for code units
	 */
	private Map<String, CompilationEntry> executionEntries;
	/**
	 * Map of special operation handlers
	 */
	Map<String, TransformationHandlerBase> registeredHandlers;
	/**
	 * Namespace reader
	 */
	ExecutionTreeScanner.NamespaceReader nmReader;
	/**
	 * Driver function names
	 */
	Set<String> defaultDriverFunctions;

	/**
	 * A later entry with the same id replaces the earlier one, because this is a plain HashMap
	 * put.
	 */
	void addExecutionEntry(CompilationEntry cu) {
		executionEntries.put(cu.getId(), cu);
	}

	/**
	 * Returns null when no entry with this id has been parsed; analyze implementations rely on
	 * that to do nothing.
	 */
	CompilationEntry getExecutionEntry(String id) {
		return executionEntries.get(id);
	}

	/**
	 * Handlers are only copied into an analyzer inside analyze, so a handler added after that call
	 * does not affect that run.
	 */
	public void addOperationHandler(String operationName,
			TransformationHandlerBase handler) {
		registeredHandlers.put(operationName, handler);
	}

	public void setNamespaceReader(ExecutionTreeScanner.NamespaceReader nm) {
		nmReader = nm;
	}

	public ParserBase(File tmpDir) {
		this.executionEntries = new HashMap<>();
		this.registeredHandlers = new HashMap<>();
		this.defaultDriverFunctions = new HashSet<>();
		this.tmpDir = tmpDir;
		this.bmlCache = new BootstrapModuleLoaderCache();
	}

	/**
	 * Parses file and converts it to analyzer tree.
	 *
	 * @param inputFile      path to source
	 * @param charsetName    charset of the source file
	 * @param functionParams driver function parameters, may be null
	 * @throws MIRException
	 */
	public void parse(String inputFile, String charsetName,
			Set<FunctionParameters> functionParams) throws MIRException {
		try {
			org.antlr.v4.runtime.CharStream input = org.antlr.v4.runtime.CharStreams
					.fromFileName(inputFile, Charset.forName(charsetName));
			Parser parser = getParser(input);
			// Dropping ANTLR's default console listener leaves only the grammar-ambiguity
			// diagnostics and the log listener below.
			parser.removeErrorListeners();
			parser.addErrorListener(new DiagnosticErrorListener());
			parser.addErrorListener(new MitiLogListener());
			Node root = parseInternal(parser);
			// Syntax errors only produce a warning; processing continues with whatever tree
			// parseInternal recovered.
			if (parser.getNumberOfSyntaxErrors() > 0) {
				CODELIB.WRN_PARSING_ERRORS.log();
			}
			// Overrides are applied before the entry is built, so the scanner and later analysis
			// see the replacement function bodies.
			overrideFunctions(functionParams, root);
			CompilationEntry ce = new CompilationEntry(inputFile, root, tmpDir,
					bmlCache);
			// A non-null parameter set wins even when empty, so an empty set means no driver
			// functions rather than the defaults; for example, parameters named "run" and "load"
			// give the set {run, load}.
			Set<String> driverFunctionNames = functionParams != null
					? functionParams.stream()
							.map(f -> f.getName())
							.collect(Collectors.toSet())
					: defaultDriverFunctions;
			ExecutionTreeScanner scanner = new ExecutionTreeScanner(ce,
					driverFunctionNames);
			scanner.addNamespaceReader(nmReader);
			scanner.analyze(root);
			addExecutionEntry(ce);
		} catch (IOException e) {
			throw new MIRException(e);
		}
	}

	/**
	 * Constructs new trees for overridden functions and if found updates node
	 * tree.
	 *
	 * @return true if tree is updated
	 * @throws MIRException
	 */
	private boolean overrideFunctions(Set<FunctionParameters> functionParams,
			Node root) throws MIRException {
		// Override entries with a null or empty override text are ignored; if several parameters
		// share a name, the last one iterated wins.
		boolean result = false;
		if (functionParams != null && root != null) {
			Map<String, String> overrides = new HashMap<>();
			for (FunctionParameters fp : functionParams) {
				if (fp.getOverride() != null && !fp.getOverride().isEmpty()) {
					overrides.put(fp.getName(), fp.getOverride());
				}
			}
			if (overrides.isEmpty()) {
				return false;
			}
			// Keys are qualified names such as "pkg.Cls.func", so each parameter name must use the
			// same qualified form to match.
			Map<String, Node> functions = getFunctions(root);
			for (Map.Entry<String, String> override : overrides.entrySet()) {
				Node oldTree = functions.get(override.getKey());
				if (oldTree != null) {
					CODELIB.STS_OVERRIDING_FUNCTION.log(override.getKey());
					CODELIB.DBG_DETAILS.log(override.getValue());
					Parser parser = getParser(
							CharStreams.fromString(override.getValue()));
					parser.removeErrorListeners();
					parser.addErrorListener(new DiagnosticErrorListener());
					parser.addErrorListener(new MitiLogListener());
					// Each override text is parsed as a whole separate unit, with the same
					// listeners and the same warning rule as the main file.
					Node newTree = parseInternal(parser);
					if (parser.getNumberOfSyntaxErrors() > 0) {
						CODELIB.WRN_PARSING_ERRORS.log();
					}
					// The new tree's positions refer to the override string, not to the source
					// file, so they are reset before splicing.
					resolvePositions(newTree);
					if (oldTree.getParent() != null) {
						oldTree.getParent().removeChild(oldTree);
						oldTree.getParent().addChild(newTree);
					} else {
						// The old function has no parent, so it sits in the top-level sibling
						// chain; the loop finds the node whose sibling is the old tree and links
						// the new tree in its place.
						if (root != oldTree) {
							while (root != null) {
								if (root.getSibling() == oldTree) {
									newTree.setSibling(oldTree.getSibling());
									oldTree.setSibling(null);
									root.setSibling(newTree);
									break;
								}
								root = root.getSibling();
							}
						} else {
							// When the old function is the chain head itself, the new tree takes
							// over the head's sibling link and the old head is detached.
							newTree.setSibling(oldTree.getSibling());
							oldTree.setSibling(null);
						}
					}
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * Resets tree positions for tree identifiers
	 *
	 * @throws MIRException
	 */
	private void resolvePositions(Node node) throws MIRException {
		// Traversal that resets the position of every node reachable from the start node,
		// recursing into children, compound options and parameters, and operation arguments.
		AstreeTraversal<Object> scanner = new AstreeTraversal<Object>() {

			@Override
			protected Object analyzeCompound(NodeCompound node, Object param)
					throws MIRException {
				reset(node);
				for (Node o : node.getOptions()) {
					analyze(o, null);
				}
				for (Node o : node.getParameters()) {
					analyze(o, null);
				}
				return null;
			}

			@Override
			protected Object analyzeLiteralPart(NodeLiteralPart node,
					Object param) throws MIRException {
				return reset(node);
			}

			@Override
			protected Object analyzeOperation(NodeOperation node, Object param)
					throws MIRException {
				Object result = reset(node);
				for (Node o : node.getArguments()) {
					analyze(o, null);
				}
				return result;
			}

			@Override
			protected Object analyzeLiteral(NodeLiteral node, Object param)
					throws MIRException {
				return reset(node);
			}

			@Override
			protected Object analyzeOperator(NodeOperator node, Object param)
					throws MIRException {
				return reset(node);
			}

			@Override
			protected Object analyzeStatement(NodeStatement node, Object param)
					throws MIRException {
				return reset(node);
			}

			private Object reset(Node node) throws MIRException {
				node.resetPosition();
				for (Node o : node.getChildren()) {
					analyze(o, null);
				}
				return null;
			}

		};
		// Top-level nodes form a sibling chain rather than having a common parent, so each sibling
		// is traversed in turn.
		while (node != null) {
			scanner.analyze(node);
			node = node.getSibling();
		}
	}

	/**
	 * Finds all function definitions in node and builds map of key which is
	 * fully qualified function name
	 *
	 * @return map of function definitions
	 * @throws MIRException
	 */
	private Map<String, Node> getFunctions(Node node) throws MIRException {
		final Map<String, Node> result = new HashMap<>();
		// The String parameter carries the dotted prefix of the enclosing packages and classes;
		// non-statement nodes return null without descending, so definitions nested in expressions
		// are never collected.
		AstreeTraversal<String> scanner = new AstreeTraversal<String>() {
			@Override
			protected String analyzeLiteral(NodeLiteral node, String param)
					throws MIRException {
				return null;
			}

			@Override
			protected String analyzeCompound(NodeCompound node, String param)
					throws MIRException {
				return null;
			}

			@Override
			protected String analyzeOperation(NodeOperation node, String param)
					throws MIRException {
				return null;
			}

			@Override
			protected String analyzeLiteralPart(NodeLiteralPart node,
					String param) throws MIRException {
				return null;
			}

			@Override
			protected String analyzeOperator(NodeOperator node, String param)
					throws MIRException {
				return null;
			}

			@Override
			protected String analyzeStatement(NodeStatement node, String param)
					throws MIRException {
				if (node.getType() == NodeStatementTypes.CLASS_DEF
						|| node.getType() == NodeStatementTypes.PACKAGE_DEF) {
					// Child 0 of a class or package definition is its name compound, whose
					// children hold the body; for package "a" containing class "B" with function
					// "f" the body is visited with prefix "a.B" and "a.B.f" is recorded.
					if (node.getChildCount() > 0) {
						NodeCompound name = (NodeCompound) node.getChild(0);
						String cls = (param == null || param.isEmpty()) ? ""
								: param + ".";
						cls += name.getName();
						for (Node n : name.getChildren()) {
							analyze(n, cls);
						}
					}
				} else if (node.getType() == NodeStatementTypes.FUNCTION_DEF) {
					String functionName = ((NodeCompound) node.getChild(0))
							.getName();
					String fName = (param == null || param.isEmpty()) ? ""
							: param + ".";
					fName += functionName;
					// Function bodies are not descended into, so functions defined inside a
					// function are not keyed; a repeated qualified name keeps the later node.
					result.put(fName, node);
				} else {
					for (Node n : node.getChildren()) {
						analyze(n, param);
					}
				}
				return param;
			}
		};
		while (node != null) {
			scanner.analyze(node);
			node = node.getSibling();
		}
		return result;
	}

	/**
	 * Creates a parser whose token stream reads the given characters; it is called for both source
	 * files and override strings.
	 */
	abstract Parser getParser(CharStream input);

	/**
	 * Runs the grammar's start rule and converts the parse tree into the analyzer's Node tree; the
	 * returned node may head a sibling chain.
	 */
	abstract Node parseInternal(Parser parser);

	/**
	 * Runs the stored entry with id cu into the model, passing the driver function parameters on
	 * to execution.
	 */
	public abstract void analyze(String cu, MIRModel model,
			Set<FunctionParameters> functionParams) throws MIRException;

}
