/*
 * A piece of a literal that stores its text and a NodeLiteralType, built either from a parser
 * context or from an explicit span. Both fields are fixed at construction; the text form shows
 * them before the inherited children.
 */
package MITI.code.astree;

import org.antlr.v4.runtime.ParserRuleContext;

public class NodeLiteralPart extends Node {

    private static final long serialVersionUID = 1L;

    private final String text;
    private final NodeLiteralType type;

    public NodeLiteralPart(NodeLiteralType type, String text, ParserRuleContext context) {
        super(context);
        this.type = type;
        this.text = text;
    }

    /**
     * Stores the given indices as they are, with no +1 adjustment, so a caller matching the
     * context form must pass an exclusive stop.
     */
    public NodeLiteralPart(NodeLiteralType type, String text, int startIndex, int stopIndex) {
        super(startIndex, stopIndex);
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public NodeLiteralType getType() {
        return this.type;
    }

    /**
     * Gives for example "text:abc; type:T;" where T is the type's string form.
     */
    @Override
    String toStringInternal() {
        StringBuilder returnStr = new StringBuilder();

        returnStr.append("text" + ":" + this.getText() + "; ");
        returnStr.append("type" + ":" + this.type + ";");

        return returnStr.toString();
    }
}
