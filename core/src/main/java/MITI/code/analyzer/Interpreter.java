package MITI.code.analyzer;

import java.util.List;

/**
 * The built-in behaviour of a language that the analyzer computes rather than reads from a
 * library description: methods of its primitive values (strings, lists), operators on constants,
 * and functions such as Python's len or os.path.join.
 */
public abstract class Interpreter {

	/**
	 * The result of calling function name (a built-in name, a library function's qualified name,
	 * or a primitive type and method name such as "str.format") with the arguments on instance
	 * (null for a function); null when this interpreter doesn't compute it.
	 */
	public abstract ExecutionAtom call(String name, List<ExecutionAtom> arguments, ExecutionAtom instance);

	/**
	 * The result of the operator on the operands; null when this interpreter doesn't compute it.
	 */
	public abstract ExecutionAtom operator(String operator, List<ExecutionAtom> operands);

	/**
	 * The type name of a constant of the kind (STRING, NUMBER, BOOLEAN, SEQUENCE) in this
	 * language.
	 */
	public abstract String typeName(ExecutionAtomType type, String value);
}
