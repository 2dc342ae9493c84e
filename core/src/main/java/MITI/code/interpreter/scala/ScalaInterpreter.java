/*
 * Computes a few Scala built-ins on known constants. call handles mkString and apply on a
 * Sequence, three case and trim methods on a string with a known value, and builds a Sequence for
 * Seq, List or Array called with no receiver. operator concatenates strings, and typeName names
 * the type of a constant. Every case that isn't computed returns null.
 */
package MITI.code.interpreter.scala;

import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Interpreter;
import MITI.code.analyzer.Sequence;

import java.util.List;

/**
 * Scala's built-in behaviour: concatenation of strings, mkString of a sequence, and the types of
 * constants.
 */
public class ScalaInterpreter extends Interpreter {

	public ScalaInterpreter() {
	}

	/**
	 * The value doubles as the atom's name, with original type String.
	 */
	private static ExecutionAtom string(String value) {
		ExecutionAtom atom = new ExecutionAtom(value);
		atom.setType(ExecutionAtomType.STRING);
		atom.setOriginalType("String");
		atom.setValue(value);
		return atom;
	}

	@Override
	public ExecutionAtom call(String name, List<ExecutionAtom> arguments, ExecutionAtom instance) {
		if (instance instanceof Sequence && "mkString".equals(name)) {
			// The first argument's value is the separator, "" when there is none: mkString("-")
			// over a and b gives "a-b".
			String separator = arguments.isEmpty() || arguments.get(0).getValue() == null ? "" : arguments.get(0).getValue();
			StringBuilder joined = new StringBuilder();
			for (ExecutionAtom item : ((Sequence) instance).getValues()) {
				joined.append(joined.length() > 0 ? separator : "").append(item.getValue());
			}
			return string(joined.toString());
		}
		// apply indexes only with a non-negative digit string, and an index past the end gives
		// null, as apply(2) does on two items.
		if (instance instanceof Sequence && "apply".equals(name) && !arguments.isEmpty() && arguments.get(0).getValue() != null
				&& arguments.get(0).getValue().matches("[0-9]+")) {
			int index = Integer.parseInt(arguments.get(0).getValue());
			return index < ((Sequence) instance).getValueCount() ? ((Sequence) instance).getValues().get(index) : null;
		}
		if (instance != null && instance.getType() == ExecutionAtomType.STRING && instance.getValue() != null) {
			switch (name) {
			case "toUpperCase":
				return string(instance.getValue().toUpperCase());
			case "toLowerCase":
				return string(instance.getValue().toLowerCase());
			case "trim":
				return string(instance.getValue().trim());
			default:
				return null;
			}
		}
		// Seq(1, 2) with no receiver becomes a Sequence named and typed after the constructor,
		// holding the arguments in order.
		if (("Seq".equals(name) || "List".equals(name) || "Array".equals(name)) && instance == null) {
			Sequence sequence = new Sequence(name);
			sequence.setOriginalType(name);
			arguments.forEach(sequence::addValue);
			return sequence;
		}
		return null;
	}

	@Override
	public ExecutionAtom operator(String operator, List<ExecutionAtom> operands) {
		// Only String + String or String + number folds, so "a" + 1 gives "a1"; a number on the
		// left is not computed.
		if (operands.size() == 2 && "+".equals(operator) && operands.get(0).getType() == ExecutionAtomType.STRING
				&& operands.get(0).getValue() != null && operands.get(1).getValue() != null
				&& (operands.get(1).getType() == ExecutionAtomType.STRING || operands.get(1).getType() == ExecutionAtomType.NUMBER)) {
			return string(operands.get(0).getValue() + operands.get(1).getValue());
		}
		return null;
	}

	@Override
	public String typeName(ExecutionAtomType type, String value) {
		switch (type) {
		case STRING:
			return "String";
		case NUMBER:
			// A dot makes Double, else Int. "(" marks a tuple, and any other sequence is Seq.
			return value != null && value.contains(".") ? "Double" : "Int";
		case BOOLEAN:
			return "Boolean";
		case SEQUENCE:
			return "(".equals(value) ? "Tuple" : "Seq";
		default:
			return null;
		}
	}
}
