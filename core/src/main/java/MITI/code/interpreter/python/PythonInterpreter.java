/*
 * Computes Python built-ins on constants whose values the analyzer already knows. call looks first
 * for a Sequence instance, then for a string instance with a known value, and only when neither
 * applies does it try free functions such as len and the os.path ones. operator folds two known
 * operands, and typeName names the type of a constant. Results are new atoms made by string and
 * number, typed STRING or NUMBER with a Python original type. Any case that can't be computed
 * returns null.
 */
package MITI.code.interpreter.python;

import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.Interpreter;
import MITI.code.analyzer.Sequence;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Python's built-in behaviour: string and list methods, len, str and int, os.path's joins, and
 * arithmetic and concatenation of constants. Paths are read relative to the analyzed directory.
 */
public class PythonInterpreter extends Interpreter {

	/**
	 * Types of Python's primitive constants
	 */
	static final Set<String> BUILTIN_PRIMITIVES = new HashSet<>(Arrays.asList("str", "int", "float", "bool"));

	private final ExecutionTreeAnalyzer analyzer;
	/**
	 * Only its directory path is read, by absolute, to resolve relative paths.
	 */
	private final BootstrapModuleLoader moduleLoader;

	public PythonInterpreter(ExecutionTreeAnalyzer analyzer, BootstrapModuleLoader moduleLoader) {
		this.analyzer = analyzer;
		this.moduleLoader = moduleLoader;
	}

	/**
	 * The value also becomes the atom's name, and the original type is str.
	 */
	private static ExecutionAtom string(String value) {
		ExecutionAtom atom = new ExecutionAtom(value);
		atom.setType(ExecutionAtomType.STRING);
		atom.setOriginalType("str");
		atom.setValue(value);
		return atom;
	}

	private static ExecutionAtom number(String value) {
		ExecutionAtom atom = new ExecutionAtom(value);
		atom.setType(ExecutionAtomType.NUMBER);
		// A value containing a dot is float, else int: "2.5" gives float and "7" gives int.
		atom.setOriginalType(value.contains(".") ? "float" : "int");
		atom.setValue(value);
		return atom;
	}

	private static boolean known(ExecutionAtom atom) {
		// Known means the atom is non-null, has a value and has one of the four primitive original
		// types; anything else makes the computations below return null.
		return atom != null && atom.getValue() != null && BUILTIN_PRIMITIVES.contains(atom.getOriginalType());
	}

	@Override
	public ExecutionAtom call(String name, List<ExecutionAtom> arguments, ExecutionAtom instance) {
		// A Sequence instance is handled only here: an unlisted method returns null without
		// reaching the string or free-function cases.
		if (instance instanceof Sequence) {
			Sequence sequence = (Sequence) instance;
			switch (name) {
			case "count": {
				ExecutionAtom result = new ExecutionAtom(name);
				ListInterpreter.count(arguments, instance, result);
				return result;
			}
			case "[]":
				return ListInterpreter.subscriptOperator(arguments, instance);
			case "append":
				if (!arguments.isEmpty()) {
					// append adds to the instance's own list, and copies made by newInstance share
					// that list, so the new item shows through those copies too.
					sequence.addValue(arguments.get(0));
				}
				// The result is an atom named None, matching Python's append, which returns None.
				return new ExecutionAtom("None");
			default:
				return null;
			}
		}
		// String methods run only when the receiver's value is known, and each builds a new atom
		// rather than changing the receiver.
		if (instance != null && instance.getType() == ExecutionAtomType.STRING && instance.getValue() != null) {
			String value = instance.getValue();
			switch (name) {
			case "format": {
				// Each argument fills the first remaining {}, then {i} for its position and {name}
				// for its atom name, with "" for a null value. Example: "{} and {1}" with a and b
				// gives "a and {1}" after the first pass and "a and b" after the second.
				for (int i = 0; i < arguments.size(); i++) {
					String argument = arguments.get(i).getValue() != null ? arguments.get(i).getValue() : "";
					value = value.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(argument)).replace("{" + i + "}", argument)
							.replace("{" + arguments.get(i).getName() + "}", argument);
				}
				return string(value);
			}
			case "join":
				if (!arguments.isEmpty() && arguments.get(0) instanceof Sequence) {
					StringBuilder joined = new StringBuilder();
					for (ExecutionAtom item : ((Sequence) arguments.get(0)).getValues()) {
						// The receiver is the separator, put before each item after the first: ","
						// joining a and b gives "a,b".
						joined.append(joined.length() > 0 ? value : "").append(item.getValue());
					}
					return string(joined.toString());
				}
				return null;
			case "upper":
				return string(value.toUpperCase());
			case "lower":
				return string(value.toLowerCase());
			case "strip":
				return string(value.trim());
			case "replace":
				// Both the old and the new text must be known, else null.
				return arguments.size() >= 2 && known(arguments.get(0)) && known(arguments.get(1))
						? string(value.replace(arguments.get(0).getValue(), arguments.get(1).getValue())) : null;
			default:
				return null;
			}
		}
		switch (name) {
		case "len":
			// A Sequence gives its item count, and a known constant gives the length of its value
			// text.
			return !arguments.isEmpty() && arguments.get(0) instanceof Sequence ? number(String.valueOf(((Sequence) arguments.get(0)).getValueCount()))
					: !arguments.isEmpty() && known(arguments.get(0)) ? number(String.valueOf(arguments.get(0).getValue().length())) : null;
		case "str":
			return !arguments.isEmpty() && known(arguments.get(0)) ? string(arguments.get(0).getValue()) : null;
		case "int":
			// Only an optional minus followed by digits converts: "42" gives 42 and "3.5" gives
			// null.
			return !arguments.isEmpty() && known(arguments.get(0)) && arguments.get(0).getValue().matches("-?[0-9]+") ? number(arguments.get(0).getValue()) : null;
		case "os.path.join": {
			File path = null;
			// Any unknown part makes the whole join null, as does an empty argument list. The
			// parts are joined by File with the platform separator, so data and x.csv give
			// data/x.csv on Unix.
			for (ExecutionAtom argument : arguments) {
				if (!known(argument)) {
					return null;
				}
				path = path == null ? new File(argument.getValue()) : new File(path, argument.getValue());
			}
			return path == null ? null : string(path.getPath());
		}
		case "os.path.dirname":
			return !arguments.isEmpty() && known(arguments.get(0)) ? string(String.valueOf(new File(arguments.get(0).getValue()).getParent())) : null;
		case "os.path.basename":
			return !arguments.isEmpty() && known(arguments.get(0)) ? string(new File(arguments.get(0).getValue()).getName()) : null;
		case "os.path.abspath":
			return !arguments.isEmpty() && known(arguments.get(0)) ? string(absolute(arguments.get(0).getValue())) : null;
		default:
			return null;
		}
	}

	/**
	 * A relative path is read from the analyzed directory.
	 */
	private String absolute(String path) {
		File file = new File(path);
		// A relative path is resolved against the loader's directory when it has one; otherwise
		// getAbsolutePath resolves it against the process's working directory.
		if (!file.isAbsolute() && this.moduleLoader.getDirectoryPath() != null) {
			file = new File(this.moduleLoader.getDirectoryPath(), path);
		}
		return file.getAbsolutePath();
	}

	@Override
	public ExecutionAtom operator(String operator, List<ExecutionAtom> operands) {
		// Folds only two operands whose left side is known and whose right side is known or a
		// Sequence, the latter for the % tuple form.
		if (operands.size() != 2 || !known(operands.get(0)) || !known(operands.get(1)) && !(operands.get(1) instanceof Sequence)) {
			return null;
		}
		ExecutionAtom left = operands.get(0);
		ExecutionAtom right = operands.get(1);
		if (left.getType() == ExecutionAtomType.STRING) {
			if ("+".equals(operator) && right.getType() == ExecutionAtomType.STRING) {
				return string(left.getValue() + right.getValue());
			}
			if ("%".equals(operator)) {
				String value = left.getValue();
				// Each %s or %d in turn takes the next item, and a single right operand acts as a
				// one-item list: "%s-%d" % ("a", 3) gives "a-3".
				for (ExecutionAtom item : right instanceof Sequence ? ((Sequence) right).getValues() : List.of(right)) {
					value = value.replaceFirst("%[sd]", java.util.regex.Matcher.quoteReplacement(String.valueOf(item.getValue())));
				}
				return string(value);
			}
			// Any other operator on a string, or + with a non-string right side, is not computed.
			return null;
		}
		if (left.getType() == ExecutionAtomType.NUMBER && right.getType() == ExecutionAtomType.NUMBER) {
			try {
				// Both sides must parse as long, so a float such as "1.5" throws
				// NumberFormatException and yields null. Only +, - and * fold, so 2 * 3 gives 6.
				long a = Long.parseLong(left.getValue());
				long b = Long.parseLong(right.getValue());
				switch (operator) {
				case "+":
					return number(String.valueOf(a + b));
				case "-":
					return number(String.valueOf(a - b));
				case "*":
					return number(String.valueOf(a * b));
				default:
					return null;
				}
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	@Override
	public String typeName(ExecutionAtomType type, String value) {
		switch (type) {
		case STRING:
			return "str";
		case NUMBER:
			// An exponent also marks a float, so "1e5" gives float.
			return value != null && (value.contains(".") || value.contains("e")) ? "float" : "int";
		case BOOLEAN:
			return "bool";
		case SEQUENCE:
			// The value is the opening bracket: "[" is list, "(" tuple, "{" set, and anything
			// else, such as "{:", is dict.
			return "[".equals(value) ? "list" : "(".equals(value) ? "tuple" : "{".equals(value) ? "set" : "dict";
		default:
			return null;
		}
	}
}
