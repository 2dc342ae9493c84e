/*
 * A named node with three slots of its own besides the inherited children: a parameter list, an
 * option list and one condition node. addParameter and addOption flatten a sibling chain into
 * their list and clear the links, but unlike addChild they set no parent and do not widen this
 * node's span. Its text form adds the name, parameters and options; the condition is not printed.
 */
package MITI.code.astree;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public class NodeCompound extends Node {

    private static final long serialVersionUID = 1L;

    private final String name;
    /**
     * Nodes here belong to this compound only through the list; their parent link is not set.
     */
    private List<Node> parameters = new LinkedList<>();
    private List<Node> options = new LinkedList<>();
    private Node condition;

    public NodeCompound(String name, ParserRuleContext context) {
        super(context);
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A chain p1→p2→p3 becomes three entries in that order, each with its sibling link cleared; a
     * null argument adds nothing.
     */
    public void addParameter(Node node) {
        while (node != null) {
            this.parameters.add(node);
            Node nextSibling = node.getSibling();
            node.setSibling(null);
            node = nextSibling;
        }
    }

    public List<Node> getParameters() {
        return Collections.unmodifiableList(this.parameters);
    }

    public void addOption(Node node) {
        while (node != null) {
            this.options.add(node);
            Node nextSibling = node.getSibling();
            node.setSibling(null);
            node = nextSibling;
        }
    }

    public List<Node> getOptions() {
        return Collections.unmodifiableList(this.options);
    }

    public Node getCondition() {
        return this.condition;
    }

    public void setCondition(Node condition) {
        this.condition = condition;
    }

    /**
     * Gives for example "name:X; parameters: {...}; options: {...}", each list entry rendered with
     * its full toString.
     */
    @Override
    String toStringInternal() {
        StringBuilder returnStr = new StringBuilder();

        returnStr.append("name" + ":" + this.getName() + "; ");

        StringBuilder parametersStr = new StringBuilder();
        for (Node parameter : this.getParameters()) {
            if (parametersStr.length() > 0) parametersStr.append(", ");
            parametersStr.append(parameter.toString());
            
        }
        returnStr.append("parameters: {");
        returnStr.append(parametersStr.toString());
        returnStr.append("}; ");

        StringBuilder optionParametersStr = new StringBuilder();
        for (Node option : this.getOptions()) {
            if (optionParametersStr.length() > 0) optionParametersStr.append(", ");
            optionParametersStr.append(option.toString());
            
        }
        returnStr.append("options: {");
        returnStr.append(optionParametersStr.toString());
        returnStr.append("}");

        return returnStr.toString();
    }
}
