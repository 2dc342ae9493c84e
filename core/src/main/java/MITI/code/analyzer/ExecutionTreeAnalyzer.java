/*
 * Runs analyzer trees symbolically and builds model objects through the operation handlers. Module
 * loaders supply module trees, runModule and runMain execute them, and evaluate dispatches on node
 * kind down to invoke, which handles every call. Calls of defined functions run their bodies in a
 * new SymbolTable. Callees with no body, and library stubs, go first to a handler keyed by
 * qualified name, then to the interpreters, and otherwise become a placeholder value that carries
 * the model objects attached to its inputs. Shared state includes the modules map, which caches
 * imports including failures, the classes map, which resolves object members through originalType,
 * and the call depth. Handlers, interpreters and loaders are registered before execution; loaders
 * added before initialize() are initialized by it.
 */
package MITI.code.analyzer;

import MITI.code.FunctionParameters;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeConstants;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeLiteralType;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;
import MITI.messages.MIRCodeLib.CODELIB;
import MITI.sdk.MIRModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStreams;

/**
 * Runs the analyzer tree of a program symbolically: every statement once (each branch of an if,
 * each loop body once), names bound to the values computed, calls of the program's functions
 * executed, and calls of library functions (described by the module loaders' sources) handed to
 * the operation handler registered under the function's qualified name, which builds the model
 * objects of the call. The value a library function returns is typed after its declared result,
 * so that the methods called on it are found in turn.
 */
public class ExecutionTreeAnalyzer {

	/**
	 * Deepest nesting of calls of the program's functions (a recursion is cut there)
	 */
	private static final int MAX_DEPTH = 64;

	private final String language;
	private final MIRModel model;
	/**
	 * Asked in order by importModule; the first non-null module wins.
	 */
	private final List<ModuleLoader> loaders = new ArrayList<>();
	/**
	 * Consulted in order by typed, compute, callInterpreters and typeName; the first non-null
	 * answer wins.
	 */
	private final List<Interpreter> interpreters = new ArrayList<>();
	/**
	 * Keyed by the qualified name of a function or class; a call whose callee has that qualified
	 * name is given to the handler instead of being run.
	 */
	private final Map<String, TransformationHandlerBase> handlers = new HashMap<>();
	/**
	 * The outermost scope, parent of every module scope created here.
	 */
	private final SymbolTable builtins = new SymbolTable(null, "");
	/**
	 * Holds null for names that failed to import, so a failed import is not retried.
	 */
	private final Map<String, ExecutionAtom> modules = new HashMap<>();
	/**
	 * Classes by qualified name; an object's originalType is looked up here to find its methods.
	 */
	private final Map<String, ExecutionAtom> classes = new HashMap<>();
	private boolean initialized;
	/**
	 * Number of program-function bodies currently running, checked against MAX_DEPTH.
	 */
	private int depth;

	/**
	 * The state of one running function: its return value once returned.
	 */
	private static class Frame {
		/**
		 * Set by a return statement; executeChain and executeAll stop once it is non-null, which
		 * ends the body early.
		 */
		ExecutionAtom returned;
		/**
		 * Copied to functions and classes defined while this frame runs, which marks them as
		 * coming from a library description.
		 */
		boolean library;
	}

	public ExecutionTreeAnalyzer(String language, MIRModel model) {
		// "python" selects Python behaviour (self binding, __call__, parameter syntax); any other
		// language is handled as Scala.
		this.language = language;
		this.model = model;
	}

	public String getLanguage() {
		return this.language;
	}

	public MIRModel getModel() {
		return this.model;
	}

	SymbolTable getBuiltins() {
		return this.builtins;
	}

	/**
	 * A loader added after initialize() is initialized at once.
	 */
	public void addModuleLoader(ModuleLoader loader) {
		this.loaders.add(loader);
		if (this.initialized) {
			loader.initialize(this);
		}
	}

	public void initialize() {
		this.initialized = true;
		// initialized is set before the loop, so a loader added while another initializes is
		// initialized at once by addModuleLoader, and iterating over a copy keeps this loop from
		// seeing or repeating it.
		for (ModuleLoader loader : new ArrayList<>(this.loaders)) {
			loader.initialize(this);
		}
	}

	public void addInterpreter(Interpreter interpreter) {
		this.interpreters.add(interpreter);
	}

	public void addOperationHandler(String operationName, TransformationHandlerBase handler) {
		this.handlers.put(operationName, handler);
	}

	/**
	 * The module of the name, loaded once; a name the loaders lack is looked up as a member of its
	 * parent module. Null when not found.
	 */
	public ExecutionAtom importModule(String moduleName) {
		// containsKey rather than get, so a cached failure returns null without asking the loaders
		// again.
		if (this.modules.containsKey(moduleName)) {
			return this.modules.get(moduleName);
		}
		for (ModuleLoader loader : new ArrayList<>(this.loaders)) {
			ExecutionAtom module = loader.findModule(moduleName, this);
			if (module != null) {
				// The result is not stored here; runModule records a module it runs by name.
				return module;
			}
		}
		ExecutionAtom module = null;
		int dot = moduleName.lastIndexOf('.');
		// e.g. a.b.c with no loader result imports a.b (and, recursively, a) and takes its member
		// c.
		if (dot > 0) {
			ExecutionAtom parent = importModule(moduleName.substring(0, dot));
			module = parent == null ? null : parent.getMember(moduleName.substring(dot + 1));
		}
		if (module == null) {
			CODELIB.DBG_CANNOT_LOAD_MODULE.log(moduleName);
		}
		// Stored even when null.
		this.modules.put(moduleName, module);
		return module;
	}

	/**
	 * Runs a module's statements in a scope of its own and returns the module.
	 */
	ExecutionAtom runModule(String moduleName, Node root, boolean library) {
		ExecutionAtom module = new ExecutionAtom(moduleName);
		module.setType(ExecutionAtomType.MODULE);
		module.qualifiedName = moduleName;
		module.library = library;
		// Recorded before the body runs, so an import of this module from inside its own body
		// finds the partly built module instead of running it again.
		this.modules.put(moduleName, module);
		// The scope writes straight into module.members, so every top-level binding becomes a
		// member of the module.
		SymbolTable scope = new SymbolTable(this.builtins, moduleName, module.members);
		ExecutionAtom name = constant("__name__", ExecutionAtomType.STRING, moduleName);
		scope.members.put("__name__", name);
		Frame frame = new Frame();
		frame.library = library;
		executeChain(root, scope, frame);
		int dot = moduleName.lastIndexOf('.');
		if (dot > 0) {
			ExecutionAtom parent = this.modules.get(moduleName.substring(0, dot));
			if (parent != null && parent.getMember(moduleName.substring(dot + 1)) == null) {
				// A submodule run after its parent becomes the parent's member under its last
				// name, e.g. a.b becomes member b of a, unless a already binds b; the copy shares
				// the members map, so later changes stay visible.
				parent.addMember(module.copy(moduleName.substring(dot + 1)));
			}
		}
		return module;
	}

	/**
	 * Runs a compilation entry as the main module, then its driver functions.
	 */
	void runMain(CompilationEntry entry, Set<FunctionParameters> functionParams) {
		ExecutionAtom module = new ExecutionAtom(entry.getModuleId());
		module.setType(ExecutionAtomType.MODULE);
		module.qualifiedName = entry.getModuleId();
		this.modules.put(entry.getModuleId(), module);
		// The main module's scope has an empty prefix, unlike runModule, which uses the module
		// name.
		SymbolTable scope = new SymbolTable(this.builtins, "", module.members);
		scope.members.put("__name__", constant("__name__", ExecutionAtomType.STRING, "__main__"));
		Map<String, FunctionParameters> byName = new HashMap<>();
		if (functionParams != null) {
			for (FunctionParameters parameters : functionParams) {
				// Keyed by function name; for two entries with the same name, the one iterated
				// last wins.
				byName.put(parameters.getName(), parameters);
			}
		}
		FunctionParameters moduleParameters = byName.get("");
		if (moduleParameters != null) {
			for (Map.Entry<String, String> parameter : moduleParameters.getParameters().entrySet()) {
				// Module-level values are assigned before the body runs, so an assignment in the
				// body to the same name replaces them.
				assignPath(parameter.getKey(), parse(parameter.getValue(), scope), scope);
			}
		}
		Frame frame = new Frame();
		executeChain(entry.getRoot(), scope, frame);
		for (String driver : entry.getDriverFunctions()) {
			// Driver names are resolved from the main module's members after its body has run.
			ExecutionAtom function = resolvePath(driver, module);
			if (function == null || function.getType() != ExecutionAtomType.FUNCTION) {
				continue;
			}
			// Matched by the last segment of the driver name, e.g. Job.run uses the parameters
			// named run.
			FunctionParameters parameters = byName.get(driver.substring(driver.lastIndexOf('.') + 1));
			Map<String, ExecutionAtom> keywords = new LinkedHashMap<>();
			if (parameters != null) {
				for (Map.Entry<String, String> parameter : parameters.getParameters().entrySet()) {
					keywords.put(parameter.getKey(), parse(parameter.getValue(), scope));
				}
			}
			// Drivers get no positional arguments; their values arrive as keywords and are bound
			// by parameter name.
			invoke(function, new ArrayList<>(), keywords, driver);
		}
	}

	/**
	 * The value of a parameter's source text, evaluated in scope (an unreadable text is a
	 * string).
	 */
	private ExecutionAtom parse(String text, SymbolTable scope) {
		// The text is wrapped as an assignment so it parses as a statement: __value__ = text for
		// Python, object V { val __value__ = text } otherwise.
		Node root = ModuleLoader.parse("python".equals(this.language) ? "python" : "scala", CharStreams.fromString("python".equals(this.language) ? "__value__ = " + text : "object V { val __value__ = " + text + " }"));
		// A child scope, so the text can read names already bound while the temporary __value__
		// binding stays out of scope.
		SymbolTable values = new SymbolTable(scope, "");
		executeChain(root, values, new Frame());
		ExecutionAtom value = values.lookup("__value__");
		// In the Scala form the value is a member of V rather than a scope name.
		if (value == null && values.lookup("V") != null) {
			value = values.lookup("V").getMember("__value__");
		}
		// When nothing was bound, the raw text itself is used as a string value.
		return value != null ? value : constant(text, ExecutionAtomType.STRING, text);
	}

	private void assignPath(String path, ExecutionAtom value, SymbolTable scope) {
		int dot = path.lastIndexOf('.');
		if (dot < 0) {
			scope.members.put(path, value);
			return;
		}
		// e.g. cfg.db.name: first tries cfg.db as a module path; failing that, looks up cfg in
		// scope and resolves db from it; the value becomes member name. If no owner is found, the
		// value is dropped.
		ExecutionAtom owner = resolvePath(path.substring(0, dot), null);
		if (owner == null) {
			owner = scope.lookup(path.substring(0, path.indexOf('.')));
			owner = owner == null ? null : resolvePath(path.substring(path.indexOf('.') + 1, dot), owner);
		}
		if (owner != null) {
			owner.members.put(path.substring(dot + 1), value);
		}
	}

	/**
	 * The member at the dotted path: from the given atom, else from a loaded module. A path may
	 * start with package names that the atom's members lack.
	 */
	private ExecutionAtom resolvePath(String path, ExecutionAtom start) {
		String[] names = path.split("\\.");
		// With a start atom, each suffix of the path is tried in turn, e.g. pkg.mod.run tries
		// pkg.mod.run, then mod.run, then run.
		for (int first = 0; first < names.length; first++) {
			ExecutionAtom atom = start != null ? start.getMember(names[first]) : importModule(names[first]);
			for (int i = first + 1; atom != null && i < names.length; i++) {
				ExecutionAtom member = atom.getMember(names[i]);
				// A member missing from an object is searched in its class and that class's bases.
				if (member == null && atom.getType() == ExecutionAtomType.OBJECT) {
					ExecutionAtom cls = this.classes.get(atom.getOriginalType());
					member = cls == null ? null : findMember(cls, names[i]);
				}
				atom = member;
			}
			// Without a start atom only the first segment is imported, so the loop returns on its
			// first pass.
			if (atom != null || start == null) {
				return atom;
			}
		}
		return null;
	}

	static ExecutionAtom constant(String name, ExecutionAtomType type, String value) {
		ExecutionAtom atom = new ExecutionAtom(name);
		atom.setType(type);
		atom.setValue(value);
		return atom;
	}

	private ExecutionAtom typed(String name, ExecutionAtomType type, String value) {
		ExecutionAtom atom = constant(name, type, value);
		// The type name makes constants objects of a known class, so findMember can resolve
		// methods called on them.
		for (Interpreter interpreter : this.interpreters) {
			String typeName = interpreter.typeName(type, value);
			if (typeName != null) {
				atom.setOriginalType(typeName);
				break;
			}
		}
		return atom;
	}

	// ----- statements

	private void executeChain(Node node, SymbolTable scope, Frame frame) {
		// Walks the sibling chain and stops after a return.
		for (; node != null && frame.returned == null; node = node.getSibling()) {
			execute(node, scope, frame);
		}
	}

	private void executeAll(List<Node> nodes, SymbolTable scope, Frame frame) {
		for (Node node : nodes) {
			if (frame.returned != null) {
				return;
			}
			execute(node, scope, frame);
		}
	}

	private void execute(Node node, SymbolTable scope, Frame frame) {
		if (!(node instanceof NodeStatement)) {
			// A bare expression is evaluated for its effects and its value dropped.
			evaluate(node, scope, frame);
			return;
		}
		NodeStatement statement = (NodeStatement) node;
		switch (statement.getType()) {
		case FUNCTION_DEF:
			defineFunction((NodeCompound) statement.getChild(0), scope, frame);
			break;
		case CLASS_DEF:
			defineClass((NodeCompound) statement.getChild(0), scope, frame);
			break;
		case PACKAGE_DEF: {
			NodeCompound pkg = (NodeCompound) statement.getChild(0);
			// A package body keeps the enclosing parent and members, so its names stay visible in
			// the same scope but are qualified under the package name.
			SymbolTable packageScope = new SymbolTable(scope.parent, pkg.getName(), scope.members);
			executeAll(pkg.getChildren(), packageScope, frame);
			break;
		}
		case IMPORT:
			importNames((NodeCompound) statement.getChild(0), scope);
			break;
		case RETURN:
			// A bare return yields a None atom, which is still non-null and therefore ends the
			// body.
			frame.returned = statement.getChildCount() > 0 ? evaluate(statement.getChild(0), scope, frame) : constant("None", ExecutionAtomType.NONE, null);
			break;
		case COMPOUND:
			// Every clause of a compound statement runs (if, elif and else alike), in keeping with
			// the single symbolic pass.
			for (Node clause : statement.getChildren()) {
				executeClause((NodeCompound) clause, scope, frame);
			}
			break;
		default:
			// Other statements evaluate each child in order.
			for (Node child : statement.getChildren()) {
				evaluate(child, scope, frame);
			}
		}
	}

	/**
	 * Runs a clause's body once, whatever its condition; a for clause binds its target to the
	 * first item of what it iterates, a with item its value.
	 */
	private void executeClause(NodeCompound clause, SymbolTable scope, Frame frame) {
		Node condition = clause.getCondition();
		if (condition instanceof NodeOperator && "in".equals(((NodeOperator) condition).getOperator()) && "for".equals(clause.getName())) {
			ExecutionAtom items = evaluate(condition.getChild(1), scope, frame);
			// e.g. for t in ["a", "b"] binds t to "a"; a non-sequence iterable binds t to a
			// placeholder carrying its attachments.
			ExecutionAtom item = items instanceof Sequence && ((Sequence) items).getValueCount() > 0 ? ((Sequence) items).getValues().get(0) : unknown(CodeLibUtil.toString(condition.getChild(0)), items);
			assign(condition.getChild(0), item, scope, frame);
		} else if (condition != null) {
			evaluate(condition, scope, frame);
		}
		for (Node parameter : clause.getParameters()) {
			if (parameter instanceof NodeOperator && NodeConstants.AS.equals(((NodeOperator) parameter).getOperator())) {
				// with x as y binds y to the value of x.
				assign(parameter.getChild(1), evaluate(parameter.getChild(0), scope, frame), scope, frame);
			} else {
				evaluate(parameter, scope, frame);
			}
		}
		executeAll(clause.getChildren(), scope, frame);
	}

	private void defineFunction(NodeCompound definition, SymbolTable scope, Frame frame) {
		// The function keeps its defining scope for later name lookups and replaces any earlier
		// binding of the name.
		ExecutionAtom function = new ExecutionAtom(definition.getName());
		function.setType(ExecutionAtomType.FUNCTION);
		function.definition = definition;
		function.scope = scope;
		function.qualifiedName = scope.qualify(definition.getName());
		function.library = frame.library;
		scope.members.put(definition.getName(), function);
	}

	private void defineClass(NodeCompound definition, SymbolTable scope, Frame frame) {
		ExecutionAtom cls = scope.members.get(definition.getName());
		// A name already bound to a class is reopened, so members and bases are added to that
		// class rather than replacing it.
		if (cls == null || cls.getType() != ExecutionAtomType.CLASS) {
			cls = new ExecutionAtom(definition.getName());
			cls.setType(ExecutionAtomType.CLASS);
			cls.qualifiedName = scope.qualify(definition.getName());
			cls.scope = scope;
			cls.definition = definition;
			cls.library = frame.library;
			scope.members.put(definition.getName(), cls);
			this.classes.put(cls.qualifiedName, cls);
		}
		for (Node option : definition.getOptions()) {
			// Decorators are not bases. A literal base is looked up by path with any generic
			// arguments removed, e.g. Base[T] becomes Base, while other expressions are evaluated
			// and a sequence contributes each class in it.
			if (!(option instanceof NodeOperator && "@".equals(((NodeOperator) option).getOperator()))) {
				ExecutionAtom base = option instanceof NodeLiteral ? lookupPath(CodeLibUtil.toString(option).replaceAll("\\[.*", ""), scope) : evaluate(option, scope, frame);
				if (base != null && base.getType() == ExecutionAtomType.CLASS) {
					cls.bases.add(base);
				} else if (base instanceof Sequence) {
					for (ExecutionAtom item : ((Sequence) base).getValues()) {
						if (item.getType() == ExecutionAtomType.CLASS) {
							cls.bases.add(item);
						}
					}
				}
			}
		}
		// The body writes into cls.members under the class's qualified name, and uses a frame of
		// its own so a return inside cannot end the enclosing body.
		SymbolTable classScope = new SymbolTable(scope, cls.qualifiedName, cls.members);
		Frame classFrame = new Frame();
		classFrame.library = frame.library;
		executeAll(definition.getChildren(), classScope, classFrame);
	}

	private void importNames(NodeCompound module, SymbolTable scope) {
		// Leading dots of a relative import are stripped, so .sub is imported as sub.
		String moduleName = module.getName().replaceAll("^\\.+", "");
		for (Node item : module.getParameters()) {
			String name = CodeLibUtil.toString(item instanceof NodeOperator ? item.getChild(0) : item);
			String alias = item instanceof NodeOperator ? CodeLibUtil.toString(item.getChild(1)) : null;
			// A plain import with an alias binds the whole dotted module; without an alias it
			// binds only the top package, e.g. import a.b binds a after loading a.b.
			if (moduleName.isEmpty()) {
				ExecutionAtom imported = importModule(name);
				if (alias != null) {
					scope.members.put(alias, imported != null ? imported : unresolved(alias, name));
				} else {
					String top = name.split("\\.")[0];
					ExecutionAtom topModule = importModule(top);
					scope.members.put(top, topModule != null ? topModule : unresolved(top, top));
				}
				continue;
			}
			ExecutionAtom source = importModule(moduleName);
			if (source == null) {
				// When the module is not importable, the name is taken as a path of bindings
				// already in scope.
				source = lookupPath(moduleName, scope);
			}
			if ("*".equals(name)) {
				if (source != null) {
					for (ExecutionAtom member : source.members.values()) {
						// A star import skips names starting with an underscore.
						if (!member.getName().startsWith("_")) {
							scope.members.put(member.getName(), member);
						}
					}
				}
				continue;
			}
			ExecutionAtom member = source == null ? null : source.getMember(name);
			if (member == null) {
				// A name the module lacks is tried as a submodule, e.g. from a import b loads a.b.
				member = importModule(moduleName + "." + name);
			}
			// A placeholder keeps the qualified name, so calling it still reaches a handler
			// registered under that name.
			scope.members.put(alias != null ? alias : name, member != null ? member : unresolved(name, moduleName + "." + name));
		}
	}

	private ExecutionAtom unresolved(String name, String qualifiedName) {
		ExecutionAtom atom = new ExecutionAtom(name);
		atom.qualifiedName = qualifiedName;
		atom.setOperation(name);
		return atom;
	}

	private ExecutionAtom lookupPath(String path, SymbolTable scope) {
		String[] names = path.split("\\.");
		// The first segment comes from the scope chain; later ones go through findMember, so class
		// members and bases count.
		ExecutionAtom atom = scope.lookup(names[0]);
		for (int i = 1; atom != null && i < names.length; i++) {
			atom = findMember(atom, names[i]);
		}
		return atom;
	}

	// ----- expressions

	private ExecutionAtom unknown(String text, ExecutionAtom... sources) {
		ExecutionAtom atom = new ExecutionAtom(text);
		atom.setOperation(text);
		for (ExecutionAtom source : sources) {
			if (source != null) {
				// Attachments are how model objects flow through expressions the analyzer cannot
				// compute.
				atom.addAttachments(source.getAttachments());
			}
		}
		return atom;
	}

	ExecutionAtom evaluate(Node node, SymbolTable scope, Frame frame) {
		if (node == null) {
			return constant("None", ExecutionAtomType.NONE, null);
		}
		if (node instanceof NodeLiteral) {
			return evaluateLiteral((NodeLiteral) node, scope);
		}
		if (node instanceof NodeOperation) {
			return evaluateCall((NodeOperation) node, scope, frame);
		}
		if (node instanceof NodeOperator) {
			return evaluateOperator((NodeOperator) node, scope, frame);
		}
		// A lambda captures its defining scope but does not carry the library flag.
		if (node instanceof NodeCompound && "lambda".equals(((NodeCompound) node).getName())) {
			ExecutionAtom function = new ExecutionAtom("lambda");
			function.setType(ExecutionAtomType.FUNCTION);
			function.definition = node;
			function.scope = scope;
			function.qualifiedName = scope.qualify("lambda");
			return function;
		}
		if (node instanceof NodeStatement) {
			// A statement inside an expression is executed and yields None.
			execute(node, scope, frame);
		}
		return constant("None", ExecutionAtomType.NONE, null);
	}

	private ExecutionAtom evaluateLiteral(NodeLiteral literal, SymbolTable scope) {
		if (literal.getChildCount() == 0) {
			return constant("None", ExecutionAtomType.NONE, null);
		}
		NodeLiteralPart first = (NodeLiteralPart) literal.getChild(0);
		switch (first.getType()) {
		case IDENTIFIER: {
			ExecutionAtom atom = scope.lookup(first.getText());
			// An unbound name becomes a placeholder with no qualified name and no attachments,
			// which member() then treats as unresolved.
			return atom != null ? atom : unresolved(first.getText(), null);
		}
		case STRING: {
			StringBuilder text = new StringBuilder();
			for (Node part : literal.getChildren()) {
				text.append(((NodeLiteralPart) part).getText());
			}
			// All the parts are joined into one string value.
			return typed(text.toString(), ExecutionAtomType.STRING, text.toString());
		}
		case NUMBER:
			return typed(first.getText(), ExecutionAtomType.NUMBER, first.getText());
		case BOOLEAN:
			return typed(first.getText(), ExecutionAtomType.BOOLEAN, first.getText());
		default:
			return constant(first.getText(), ExecutionAtomType.NONE, null);
		}
	}

	private ExecutionAtom evaluateOperator(NodeOperator node, SymbolTable scope, Frame frame) {
		String operator = node.getOperator();
		List<Node> operands = node.getChildren();
		switch (operator) {
		case ".": {
			ExecutionAtom object = evaluate(operands.get(0), scope, frame);
			// The member name is the source text of the right operand; the whole expression's text
			// becomes the operation of any placeholder.
			return member(object, CodeLibUtil.toString(operands.get(1)), CodeLibUtil.toString(node));
		}
		case "=":
		case "MITI_DECLARE": {
			if (operands.size() < 2) {
				return constant("None", ExecutionAtomType.NONE, null);
			}
			ExecutionAtom value = evaluate(operands.get(1), scope, frame);
			assign(operands.get(0), value, scope, frame);
			// The value is returned so the assignment can itself be used as an expression.
			return value;
		}
		case "[]": {
			ExecutionAtom object = evaluate(operands.get(0), scope, frame);
			ExecutionAtom index = evaluate(operands.get(1), scope, frame);
			return subscript(object, index, CodeLibUtil.toString(node));
		}
		case "(":
		case "[":
		case "{": {
			Sequence sequence = new Sequence(CodeLibUtil.toString(node));
			for (Node item : operands) {
				sequence.addValue(evaluate(item, scope, frame));
			}
			// The bracket picks the type name the interpreters give the sequence.
			sequence.setOriginalType(typeName(ExecutionAtomType.SEQUENCE, operator));
			return sequence;
		}
		case "{:": {
			Sequence dict = new Sequence(CodeLibUtil.toString(node));
			for (Node item : operands) {
				dict.addValue(evaluatePair(item, scope, frame));
			}
			dict.setOriginalType(typeName(ExecutionAtomType.SEQUENCE, operator));
			return dict;
		}
		case ":":
		case "->":
			return evaluatePair(node, scope, frame);
		default:
			break;
		}
		List<ExecutionAtom> values = new ArrayList<>();
		for (Node operand : operands) {
			values.add(evaluate(operand, scope, frame));
		}
		if (operator.length() > 1 && operator.endsWith("=") && !"==".equals(operator) && !"!=".equals(operator)
				&& !"<=".equals(operator) && !">=".equals(operator) && values.size() == 2) {
			ExecutionAtom result = compute(operator.substring(0, operator.length() - 1), values, CodeLibUtil.toString(node));
			assign(operands.get(0), result, scope, frame);
			return result;
		}
		return compute(operator, values, CodeLibUtil.toString(node));
	}

	private ExecutionAtom evaluatePair(Node node, SymbolTable scope, Frame frame) {
		ExecutionAtom left = evaluate(node.getChild(0), scope, frame);
		ExecutionAtom right = node.getChildCount() > 1 ? evaluate(node.getChild(1), scope, frame) : constant("None", ExecutionAtomType.NONE, null);
		// A pair is keyed by the left side's value, or by its name when it has no value.
		return new Pair(left.getValue() != null ? left.getValue() : left.getName(), left, right);
	}

	/**
	 * The interpreters' result of an operator, else a value that keeps the operands' attachments
	 * and the expression's text (a column expression).
	 */
	private ExecutionAtom compute(String operator, List<ExecutionAtom> values, String text) {
		for (Interpreter interpreter : this.interpreters) {
			ExecutionAtom result = interpreter.operator(operator, values);
			if (result != null) {
				return result;
			}
		}
		ExecutionAtom result = unknown(text, values.toArray(new ExecutionAtom[0]));
		for (ExecutionAtom value : values) {
			// The first operand's non-empty class is kept, so methods called on the result of e.g.
			// col + 1 still resolve through that class.
			if (value.getOriginalType() != null && !value.getOriginalType().isEmpty()) {
				result.setOriginalType(value.getOriginalType());
				break;
			}
		}
		return result;
	}

	private ExecutionAtom subscript(ExecutionAtom object, ExecutionAtom index, String text) {
		if (object.getType() == ExecutionAtomType.OBJECT) {
			ExecutionAtom getter = member(object, "__getitem__", text);
			// Only a __getitem__ with a definition is run; member() has already bound it to the
			// object.
			if (getter.getType() == ExecutionAtomType.FUNCTION) {
				List<ExecutionAtom> arguments = new ArrayList<>();
				arguments.add(index);
				return invoke(getter, arguments, new LinkedHashMap<>(), text);
			}
		}
		if (object instanceof Sequence) {
			for (ExecutionAtom item : ((Sequence) object).getValues()) {
				// d["k"] returns the value of the first pair keyed "k"; a list has no pairs and
				// falls through.
				if (item instanceof Pair && index.getValue() != null && index.getValue().equals(((Pair) item).getLeft().getValue())) {
					return ((Pair) item).getRight();
				}
			}
		}
		List<ExecutionAtom> arguments = new ArrayList<>();
		arguments.add(index);
		// Interpreters see subscripts as the operator "[]", with the object as instance.
		ExecutionAtom result = callInterpreters("[]", arguments, object);
		return result != null ? result : unknown(text, object, index);
	}

	private void assign(Node target, ExecutionAtom value, SymbolTable scope, Frame frame) {
		if (target instanceof NodeLiteral) {
			// Names are always bound in the current scope, so an assignment inside a function
			// never rebinds an outer name.
			scope.members.put(CodeLibUtil.toString(target), value);
		} else if (target instanceof NodeOperator && ".".equals(((NodeOperator) target).getOperator())) {
			ExecutionAtom object = evaluate(target.getChild(0), scope, frame);
			// Attribute assignment takes effect only on objects, modules and classes; on other
			// values it is dropped.
			if (object.getType() == ExecutionAtomType.OBJECT || object.getType() == ExecutionAtomType.MODULE || object.getType() == ExecutionAtomType.CLASS) {
				object.members.put(CodeLibUtil.toString(target.getChild(1)), value);
			}
		} else if (target instanceof NodeOperator && ("(".equals(((NodeOperator) target).getOperator()) || "[".equals(((NodeOperator) target).getOperator()))) {
			for (int i = 0; i < target.getChildCount(); i++) {
				// a, b = (1, 2) binds item by item; targets beyond the sequence's length get
				// placeholders carrying the value's attachments.
				ExecutionAtom item = value instanceof Sequence && ((Sequence) value).getValueCount() > i ? ((Sequence) value).getValues().get(i) : unknown(CodeLibUtil.toString(target.getChild(i)), value);
				assign(target.getChild(i), item, scope, frame);
			}
		} else if (target instanceof NodeOperator && "[]".equals(((NodeOperator) target).getOperator())) {
			ExecutionAtom object = evaluate(target.getChild(0), scope, frame);
			ExecutionAtom key = evaluate(target.getChild(1), scope, frame);
			// Item assignment appends a pair rather than replacing one.
			if (object instanceof Sequence) {
				((Sequence) object).addValue(new Pair(key.getValue() != null ? key.getValue() : key.getName(), key, value));
			}
		}
	}

	/**
	 * The member of a module, class or object: a method comes bound to the object, a property
	 * (a Python @property, a Scala def without parameters) is called; a member an object's class
	 * lacks is asked of its __getattr__. A member of a primitive value is a built-in method.
	 */
	private ExecutionAtom member(ExecutionAtom object, String name, String text) {
		ExecutionAtom member = findMember(object, name);
		if (member == null && object.getType() == ExecutionAtomType.OBJECT) {
			ExecutionAtom getter = findMember(object, "__getattr__");
			if (getter != null && getter.getType() == ExecutionAtomType.FUNCTION) {
				List<ExecutionAtom> arguments = new ArrayList<>();
				// __getattr__ receives the missing name as a string argument.
				arguments.add(typed(name, ExecutionAtomType.STRING, name));
				return invoke(bind(getter, object), arguments, new LinkedHashMap<>(), text);
			}
		}
		if (member == null) {
			// Members of unbound names, modules and classes become placeholders whose qualified
			// name extends the owner's, e.g. c of module a.b is a.b.c, so a call can still reach a
			// handler for a.b.c.
			if (object.getType() == ExecutionAtomType.UNKNOWN && object.qualifiedName == null && object.getAttachmentsCount() == 0
					|| object.getType() == ExecutionAtomType.MODULE || object.getType() == ExecutionAtomType.CLASS) {
				ExecutionAtom unresolved = unresolved(name, object.qualifiedName != null ? object.qualifiedName + "." + name : null);
				unresolved.setOperation(text);
				unresolved.owner = object;
				if (object.qualifiedName != null) {
					CODELIB.DBG_FUNCTION_NOTDOCUMENTED.log(name, object.qualifiedName);
				}
				return unresolved;
			}
			// Members of other values (constants, objects, computed values) become bodiless
			// methods bound to the value, which invoke passes to the interpreters by their plain
			// name.
			ExecutionAtom method = new ExecutionAtom(name);
			method.setType(ExecutionAtomType.FUNCTION);
			method.owner = object;
			method.setOperation(text);
			method.addAttachments(object.getAttachments());
			return method;
		}
		// Defined functions come back bound to the object, and a property is called at once.
		if (member.getType() == ExecutionAtomType.FUNCTION && member.definition != null) {
			ExecutionAtom bound = bind(member, object);
			if (isProperty(member)) {
				return invoke(bound, new ArrayList<>(), new LinkedHashMap<>(), text);
			}
			return bound;
		}
		return member;
	}

	private ExecutionAtom bind(ExecutionAtom function, ExecutionAtom object) {
		// Binding works on a copy, so the shared function atom itself never gets an owner.
		ExecutionAtom bound = function.copy(function.getName());
		bound.owner = object;
		return bound;
	}

	private ExecutionAtom findMember(ExecutionAtom object, String name) {
		ExecutionAtom member = object.getMember(name);
		if (member != null) {
			return member;
		}
		// A class searches itself; an object searches the class named by its originalType.
		ExecutionAtom cls = object.getType() == ExecutionAtomType.CLASS ? object
				: object.getOriginalType() != null ? this.classes.get(object.getOriginalType()) : null;
		return cls == null ? null : classMember(cls, name, 0);
	}

	private ExecutionAtom classMember(ExecutionAtom cls, String name, int level) {
		ExecutionAtom member = cls.getMember(name);
		// Bases are searched depth first in declaration order, at most 16 levels down, which also
		// stops on circular bases.
		for (int i = 0; member == null && level < 16 && i < cls.bases.size(); i++) {
			member = classMember(cls.bases.get(i), name, level + 1);
		}
		return member;
	}

	private static boolean hasOption(ExecutionAtom function, String name) {
		if (function.definition instanceof NodeCompound) {
			for (Node option : ((NodeCompound) function.definition).getOptions()) {
				if (option instanceof NodeOperator && "@".equals(((NodeOperator) option).getOperator())
						&& name.equals(CodeLibUtil.toString(option.getChild(0)))) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isProperty(ExecutionAtom function) {
		return hasOption(function, "property");
	}

	private ExecutionAtom evaluateCall(NodeOperation node, SymbolTable scope, Frame frame) {
		String text = CodeLibUtil.toString(node);
		ExecutionAtom callee = node.getChildCount() > 0 ? evaluate(node.getChild(0), scope, frame) : unknown(text);
		List<ExecutionAtom> positional = new ArrayList<>();
		Map<String, ExecutionAtom> keywords = new LinkedHashMap<>();
		for (Node argument : node.getArguments()) {
			// name=value becomes a keyword and *x spreads a sequence into positionals; anything
			// else is one positional.
			if (argument instanceof NodeOperator && "=".equals(((NodeOperator) argument).getOperator()) && argument.getChildCount() == 2) {
				keywords.put(CodeLibUtil.toString(argument.getChild(0)), evaluate(argument.getChild(1), scope, frame));
			} else if (argument instanceof NodeOperator && "*".equals(((NodeOperator) argument).getOperator()) && argument.getChildCount() == 1) {
				ExecutionAtom items = evaluate(argument.getChild(0), scope, frame);
				if (items instanceof Sequence) {
					positional.addAll(((Sequence) items).getValues());
				} else {
					positional.add(items);
				}
			} else {
				positional.add(evaluate(argument, scope, frame));
			}
		}
		return invoke(callee, positional, keywords, text);
	}

	/**
	 * Calls a function, a bound method or a class (a new object of it).
	 */
	ExecutionAtom invoke(ExecutionAtom callee, List<ExecutionAtom> positional, Map<String, ExecutionAtom> keywords, String text) {
		if (callee.getType() == ExecutionAtomType.CLASS) {
			ExecutionAtom object = new ExecutionAtom(callee.getName());
			object.setType(ExecutionAtomType.OBJECT);
			object.setOriginalType(callee.qualifiedName);
			object.setOperation(text);
			ExecutionAtom init = classMember(callee, "__init__", 0);
			TransformationHandlerBase handler = this.handlers.get(callee.qualifiedName);
			if (handler != null) {
				// A handler for the class gets the arguments bound to the class definition's own
				// parameters, with the new object as both instance and output, and __init__ is not
				// run.
				return handler.execute(bindArguments(null, positional, keywords, callee.definition instanceof NodeCompound ? ((NodeCompound) callee.definition).getParameters() : new ArrayList<>()), object, this.model, object);
			}
			if (init != null && init.getType() == ExecutionAtomType.FUNCTION && init.definition != null) {
				invoke(bind(init, object), positional, keywords, text);
			}
			return object;
		}
		if (callee.getType() == ExecutionAtomType.OBJECT) {
			// Calling an object calls its apply (Scala) or __call__ (Python) method.
			ExecutionAtom method = findMember(callee, "python".equals(this.language) ? "__call__" : "apply");
			if (method != null && method.getType() == ExecutionAtomType.FUNCTION && method.definition != null) {
				return invoke(bind(method, callee), positional, keywords, text);
			}
		}
		if (callee.getType() != ExecutionAtomType.FUNCTION || callee.definition == null) {
			List<ExecutionAtom> arguments = new ArrayList<>(positional);
			arguments.addAll(keywords.values());
			// A bodiless bound method is named by its plain name; other callees by qualified name
			// when they have one.
			String name = callee.owner != null && callee.getType() == ExecutionAtomType.FUNCTION ? callee.getName()
					: callee.qualifiedName != null ? callee.qualifiedName : callee.getName();
			TransformationHandlerBase handler = callee.qualifiedName == null ? null : this.handlers.get(callee.qualifiedName);
			if (handler != null) {
				ExecutionAtom output = unknown(text);
				// With no parameters to bind to, bindArguments passes positionals as they are and
				// renames each keyword to its key.
				return handler.execute(bindArguments(null, positional, keywords, new ArrayList<>()), callee.owner != null ? callee.owner : new ExecutionAtom(""), this.model, output);
			}
			ExecutionAtom result = callInterpreters(name, arguments, callee.owner != null && callee.getType() == ExecutionAtomType.FUNCTION ? callee.owner : null);
			if (result != null) {
				return result;
			}
			ExecutionAtom[] sources = new ExecutionAtom[arguments.size() + 1];
			// The placeholder gathers the attachments of the owner (or callee) and of every
			// argument.
			sources[0] = callee.owner != null ? callee.owner : callee;
			for (int i = 0; i < arguments.size(); i++) {
				sources[i + 1] = arguments.get(i);
			}
			return unknown(text, sources);
		}
		NodeCompound definition = (NodeCompound) callee.definition;
		// A call counts as a method call when it is bound and was defined in a scope whose prefix
		// is a known class; lambdas are excluded.
		boolean method = callee.owner != null && callee.scope != null && callee.scope.prefix != null
				&& this.classes.containsKey(callee.scope.prefix) && !"lambda".equals(definition.getName());
		List<Node> parameters = new ArrayList<>(definition.getParameters());
		ExecutionAtom self = null;
		if (method && "python".equals(this.language) && !parameters.isEmpty() && !hasOption(callee, "staticmethod")) {
			self = callee.owner;
			Node first = parameters.remove(0);
			// Python drops the first parameter and binds it, under its own name, to a copy of the
			// owner; the copy shares the members map, so self.x = v writes into the object.
			self = self.copy(CodeLibUtil.toString(first));
		}
		List<ExecutionAtom> arguments = bindArguments(callee.qualifiedName, positional, keywords, parameters);
		String resultType = resultType(definition, callee.scope);
		TransformationHandlerBase handler = this.handlers.get(callee.qualifiedName);
		ExecutionAtom instance = callee.owner != null ? callee.owner : new ExecutionAtom("");
		// A handler takes precedence over the function body; the output is an object of the
		// declared result class so methods called on it resolve, and it is returned when the
		// handler returns null.
		if (handler != null) {
			ExecutionAtom output = new ExecutionAtom(callee.getName());
			output.setType(resultType != null ? ExecutionAtomType.OBJECT : ExecutionAtomType.UNKNOWN);
			output.setOriginalType(resultType);
			output.setOperation(text);
			ExecutionAtom result = handler.execute(arguments, instance, this.model, output);
			return result != null ? result : output;
		}
		// A library stub without an interpreter result yields a placeholder; with a declared
		// result class it carries only the instance's attachments, otherwise those of the
		// arguments too.
		if (callee.library && isStub(definition)) {
			ExecutionAtom result = callInterpreters(callee.qualifiedName, arguments, callee.owner);
			if (result != null) {
				return result;
			}
			result = new ExecutionAtom(callee.getName());
			result.setOperation(text);
			if (resultType != null) {
				result.setType(ExecutionAtomType.OBJECT);
				result.setOriginalType(resultType);
				result.addAttachments(instance.getAttachments());
			} else {
				result.addAttachments(instance.getAttachments());
				for (ExecutionAtom argument : arguments) {
					result.addAttachments(argument.getAttachments());
				}
			}
			return result;
		}
		// Past MAX_DEPTH the call yields a placeholder with no attachments instead of running.
		if (this.depth >= MAX_DEPTH) {
			return unknown(text);
		}
		// The local scope's parent is the defining scope, so free names resolve lexically.
		SymbolTable local = new SymbolTable(callee.scope, callee.qualifiedName);
		if (self != null) {
			local.members.put(self.getName(), self);
		} else if (method) {
			// Outside Python a method reads its object as this.
			local.members.put("this", callee.owner);
		}
		for (ExecutionAtom argument : arguments) {
			local.members.put(argument.getName(), argument);
		}
		for (Node parameter : parameters) {
			if (parameter instanceof NodeOperator && "=".equals(((NodeOperator) parameter).getOperator()) && parameter.getChildCount() == 2) {
				String name = CodeLibUtil.toString(parameter.getChild(0));
				if (!local.members.containsKey(name)) {
					// Defaults are evaluated in the defining scope on each call, and only for
					// parameters not given.
					local.members.put(name, evaluate(parameter.getChild(1), callee.scope, new Frame()).copy(name));
				}
			}
		}
		Frame frame = new Frame();
		frame.library = callee.library;
		this.depth++;
		try {
			executeAll(definition.getChildren(), local, frame);
		} finally {
			// The depth is restored even when the body throws.
			this.depth--;
		}
		return frame.returned != null ? frame.returned : constant("None", ExecutionAtomType.NONE, null);
	}

	private ExecutionAtom callInterpreters(String name, List<ExecutionAtom> arguments, ExecutionAtom instance) {
		for (Interpreter interpreter : this.interpreters) {
			ExecutionAtom result = interpreter.call(name, arguments, instance);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/**
	 * The arguments named after the parameters they are given to: positional ones in order, a
	 * starred parameter gathering the rest into a sequence, keywords by name (those no parameter
	 * takes into the double-starred one). Parameters not given are left out.
	 */
	private List<ExecutionAtom> bindArguments(String function, List<ExecutionAtom> positional, Map<String, ExecutionAtom> keywords, List<Node> parameters) {
		List<ExecutionAtom> arguments = new ArrayList<>();
		Map<String, ExecutionAtom> remaining = new LinkedHashMap<>(keywords);
		int next = 0;
		String keywordParameter = null;
		for (Node parameter : parameters) {
			String kind = parameter instanceof NodeOperator ? ((NodeOperator) parameter).getOperator() : "";
			String name = CodeLibUtil.toString(parameter instanceof NodeOperator ? parameter.getChild(0) : parameter);
			if ("*".equals(kind)) {
				Sequence rest = new Sequence(name);
				// def f(a, *r) called as f(1, 2, 3) gives a = 1 and r = [2, 3].
				while (next < positional.size()) {
					rest.addValue(positional.get(next++));
				}
				arguments.add(rest);
			} else if ("**".equals(kind)) {
				keywordParameter = name;
			} else if (remaining.containsKey(name)) {
				arguments.add(remaining.remove(name).copy(name));
			} else if (next < positional.size()) {
				arguments.add(positional.get(next++).copy(name));
			}
		}
		if (keywordParameter != null) {
			// Keywords no parameter took are gathered into **kwargs as pairs with string keys.
			Sequence rest = new Sequence(keywordParameter);
			for (Map.Entry<String, ExecutionAtom> keyword : remaining.entrySet()) {
				rest.addValue(new Pair(keyword.getKey(), typed(keyword.getKey(), ExecutionAtomType.STRING, keyword.getKey()), keyword.getValue()));
			}
			arguments.add(rest);
		} else if (parameters.isEmpty()) {
			for (ExecutionAtom argument : positional) {
				arguments.add(argument);
			}
			for (Map.Entry<String, ExecutionAtom> keyword : remaining.entrySet()) {
				arguments.add(keyword.getValue().copy(keyword.getKey()));
			}
		} else {
			for (String name : remaining.keySet()) {
				// Keywords left over when there is no **kwargs are only logged.
				CODELIB.DBG_FUNCTION_UNRESOLVED_PARAMETER.log(function + "(" + name + ")");
			}
		}
		return arguments;
	}

	/**
	 * The qualified name of the class a function declares as its result, resolved in the scope it
	 * was defined in; null when it declares none or names no known class.
	 */
	private String resultType(NodeCompound definition, SymbolTable scope) {
		for (Node option : definition.getOptions()) {
			if (option instanceof NodeOperator && "->".equals(((NodeOperator) option).getOperator()) && option.getChildCount() > 0) {
				// Quotes and generic arguments are removed, e.g. -> 'Table[int]' gives Table.
				String name = CodeLibUtil.toString(option.getChild(0)).replace("'", "").replace("\"", "").replaceAll("\\[.*", "");
				ExecutionAtom cls = scope == null ? null : lookupPath(name, scope);
				if (cls == null || cls.getType() != ExecutionAtomType.CLASS) {
					cls = this.classes.get(name);
					// When no lexical lookup works, an exact qualified name is tried, then any
					// known class ending in .Table, taking the first in the map's iteration order.
					for (Map.Entry<String, ExecutionAtom> known : this.classes.entrySet()) {
						if (cls == null && known.getKey().endsWith("." + name)) {
							cls = known.getValue();
						}
					}
				}
				return cls != null && cls.getType() == ExecutionAtomType.CLASS ? cls.qualifiedName : null;
			}
		}
		return null;
	}

	/**
	 * A library function whose body computes nothing (pass, ..., ???, a documentation string).
	 */
	private static boolean isStub(NodeCompound definition) {
		// An empty body is a stub, and a bare name counts as a literal too, so return x also
		// qualifies.
		for (Node statement : definition.getChildren()) {
			if (!(statement instanceof NodeStatement)) {
				return false;
			}
			NodeStatementTypes type = ((NodeStatement) statement).getType();
			if ((type != NodeStatementTypes.EXPRESSION && type != NodeStatementTypes.RETURN)
					|| (statement.getChildCount() > 0 && !(statement.getChild(0) instanceof NodeLiteral))) {
				return false;
			}
		}
		return true;
	}

	private String typeName(ExecutionAtomType type, String value) {
		for (Interpreter interpreter : this.interpreters) {
			String name = interpreter.typeName(type, value);
			if (name != null) {
				return name;
			}
		}
		// Empty when no interpreter names the type, which setOriginalType stores as no class.
		return "";
	}
}
