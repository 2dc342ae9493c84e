/*
 * Literal node carrying no data beyond the inherited span, children and sibling link.
 */
package MITI.code.astree;

import org.antlr.v4.runtime.ParserRuleContext;

public class NodeLiteral extends Node {

    private static final long serialVersionUID = 1L;

    public NodeLiteral(ParserRuleContext context) {
        super(context);
    }

}
