/*
 * A node holding an ordered argument list separate from its inherited children, buildable from a
 * parser context or an explicit span. addArgument flattens a sibling chain into the list without
 * setting parents or widening the span.
 */
package MITI.code.astree;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class NodeOperation extends Node {

    private static final long serialVersionUID = 1L;

    /**
     * getArguments hands out this list itself, so changes made through it alter the node.
     */
    private List<Node> arguments = new ArrayList<>();

    public NodeOperation(ParserRuleContext context) {
        super(context);
    }

    public NodeOperation(int startIndex, int stopIndex) {
        super(startIndex, stopIndex);
    }

    public List<Node> getArguments() {
        return this.arguments;
    }

    /**
     * A chain a→b becomes two arguments in order, with the sibling links cleared; null adds
     * nothing.
     */
    public void addArgument(Node node) {
        while (node != null) {
            this.arguments.add(node);
            Node nextSibling = node.getSibling();
            node.setSibling(null);
            node = nextSibling;
        }
    }

    /**
     * Gives "arguments: {...}" with each argument's full toString, before the inherited children
     * text.
     */
    @Override
    String toStringInternal() {
        StringBuilder returnStr = new StringBuilder();

        StringBuilder argumentsStr = new StringBuilder();
        for (Node argument : this.getArguments()) {
            if (argumentsStr.length() > 0) argumentsStr.append(", ");
            argumentsStr.append(argument.toString());

        }
        returnStr.append("arguments: {");
        returnStr.append(argumentsStr.toString());
        returnStr.append("}");

        return returnStr.toString();
    }
}
