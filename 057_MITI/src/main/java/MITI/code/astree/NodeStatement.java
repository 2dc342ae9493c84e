/*
 * Statement node tagged with a NodeStatementTypes value fixed at construction. It overrides
 * toString to show the type next to the class name instead of in the own-fields part.
 */
package MITI.code.astree;

import org.antlr.v4.runtime.ParserRuleContext;

public class NodeStatement extends Node {

    private static final long serialVersionUID = 1L;

    private final NodeStatementTypes type;

    public NodeStatement(NodeStatementTypes type, ParserRuleContext context) {
        super(context);
        this.type = type;
    }

    public NodeStatementTypes getType() {
        return this.type;
    }

    /**
     * Output looks like "NodeStatement<T>: {children: {...}}" plus any siblings; toStringInternal
     * is not called here, so the type appears only once.
     */
    @Override
    public String toString() {
        StringBuilder returnStr = new StringBuilder();
        StringBuilder childrenStr = new StringBuilder();
        for (Node child : this.getChildren()) {
            if (childrenStr.length() > 0) childrenStr.append(", ");
            childrenStr.append(child.toString());
            
        }
        returnStr.append("children: {");
        returnStr.append(childrenStr.toString());        
        returnStr.append("}");
        returnStr.insert(0, this.getClass().getSimpleName() + "<"+type+">: {");
        returnStr.append("}");
        
        Node currentSibling = this.getSibling();
        while (currentSibling != null) {
            returnStr.append(", ");
            returnStr.append(currentSibling.toString());
            currentSibling = currentSibling.getSibling();
        }

        return returnStr.toString();
    }

    @Override
    String toStringInternal() {
        return "type: " + this.type.toString();
    }

}
