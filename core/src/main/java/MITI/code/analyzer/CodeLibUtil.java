/*
 * Turns an analyzer expression tree back into source-like text. It recurses over literals, calls,
 * operators and compound nodes. The analyzer uses the text for names, dotted paths and the
 * operation text it stores on values.
 */
package MITI.code.analyzer;

import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeLiteralType;
import MITI.code.astree.NodeOperation;
import MITI.code.astree.NodeOperator;

/**
 * Helpers of the code analyzer.
 */
public class CodeLibUtil {

	private CodeLibUtil() {
	}

	/**
	 * The source form of an expression node: a name, a quoted string, a member path, a call with
	 * its arguments, an operator between its operands.
	 */
	public static String toString(Node node) {
		// A missing node yields empty text, so callers can concatenate optional children without
		// checks.
		if (node == null) {
			return "";
		}
		if (node instanceof NodeLiteralPart) {
			NodeLiteralPart part = (NodeLiteralPart) node;
			// String parts are wrapped in single quotes; numbers, identifiers and other parts are
			// written as they are.
			return part.getType() == NodeLiteralType.STRING ? "'" + part.getText() + "'" : part.getText();
		}
		if (node instanceof NodeLiteral) {
			// A literal is the concatenation of its parts, so two string parts a and b come out as
			// 'a''b'.
			StringBuilder text = new StringBuilder();
			for (Node part : node.getChildren()) {
				text.append(toString(part));
			}
			return text.toString();
		}
		if (node instanceof NodeOperation) {
			// Child 0 is the callee and getArguments() the arguments, e.g. f(x, 1).
			StringBuilder text = new StringBuilder(node.getChildCount() > 0 ? toString(node.getChild(0)) : "").append('(');
			String separator = "";
			for (Node argument : ((NodeOperation) node).getArguments()) {
				text.append(separator).append(toString(argument));
				separator = ", ";
			}
			return text.append(')').toString();
		}
		if (node instanceof NodeOperator) {
			String operator = ((NodeOperator) node).getOperator();
			// Member access and subscript need exactly two operands; other counts fall through to
			// the generic forms below.
			if (".".equals(operator) && node.getChildCount() == 2) {
				return toString(node.getChild(0)) + "." + toString(node.getChild(1));
			}
			if ("[]".equals(operator) && node.getChildCount() == 2) {
				return toString(node.getChild(0)) + "[" + toString(node.getChild(1)) + "]";
			}
			// Tuple, list, set and dict literals; "{:" opens with its first character and closes
			// with a brace, like a set.
			if (("(".equals(operator) || "[".equals(operator) || "{".equals(operator) || "{:".equals(operator))) {
				StringBuilder text = new StringBuilder(operator.substring(0, 1));
				String separator = "";
				for (Node item : node.getChildren()) {
					text.append(separator).append(toString(item));
					separator = ", ";
				}
				return text.append("(".equals(operator) ? ")" : "[".equals(operator) ? "]" : "}").toString();
			}
			if (node.getChildCount() == 1) {
				// A unary operator spelled with a letter gets a space, so not x, but -x.
				return operator + (Character.isLetter(operator.charAt(0)) ? " " : "") + toString(node.getChild(0));
			}
			StringBuilder text = new StringBuilder();
			for (Node operand : node.getChildren()) {
				// Operands are joined by the operator with spaces, e.g. a + b + c; a declaration
				// is written with = instead of its internal operator name.
				text.append(text.length() > 0 ? " " + (NodeOperator.DECLARE.equals(operator) ? "=" : operator) + " " : "").append(toString(operand));
			}
			return text.toString();
		}
		if (node instanceof NodeCompound) {
			return ((NodeCompound) node).getName();
		}
		// Other node kinds, such as statements, have no expression form.
		return "";
	}
}
