/*
 * Node that carries an operator string set at construction; its text form is "operator:<value>;".
 */
package MITI.code.astree;

import org.antlr.v4.runtime.ParserRuleContext;

public class NodeOperator extends Node {

    private static final long serialVersionUID = 1L;
    /**
     * Public static and not final, so any code can reassign this shared value.
     */
    public static String DECLARE = "MITI_DECLARE";
    private String operator;

    public NodeOperator(String operator, ParserRuleContext context) {
        super(context);
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }

    @Override
    String toStringInternal() {
        return "operator" + ":" + this.getOperator() + ";";
    }
}
