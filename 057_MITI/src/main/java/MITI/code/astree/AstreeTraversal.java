/*
 * Sends a node to one of six typed handlers chosen by its runtime class, passing a value of type T
 * in and returning the handler's result. Subclasses supply the handlers and decide whether and how
 * to descend by calling analyze on child nodes, threading their own T through. The public entry
 * starts a walk with a null input and discards the final result.
 */
package MITI.code.astree;

import MITI.MIRException;

public abstract class AstreeTraversal<T> {

    public void analyze(Node node) throws MIRException {
        analyze(node, null);
    }

    /**
     * Checks run in this fixed order and the first matching class wins, so a node is handled by
     * exactly one handler.
     */
    protected T analyze(Node node, T input) throws MIRException {
        if (node instanceof NodeStatement) {
                return analyzeStatement((NodeStatement)node, input);
        }
        else if (node instanceof NodeOperator) {
                return analyzeOperator((NodeOperator)node, input);
        }
        else if (node instanceof NodeLiteral) {
                return analyzeLiteral((NodeLiteral)node, input);
        }
        else if (node instanceof NodeOperation) {
                return analyzeOperation((NodeOperation)node, input);
        }
        else if (node instanceof NodeLiteralPart) {
                return analyzeLiteralPart((NodeLiteralPart)node, input);
        }
        else if (node instanceof NodeCompound) {
                return analyzeCompound((NodeCompound)node, input);
        }
        // Reached for a null node, since instanceof is false for null, or for a Node subclass
        // outside these six; no handler is called.
        return null;
    }

    protected abstract T analyzeCompound(NodeCompound node, T input) throws MIRException;

    protected abstract T analyzeOperator(NodeOperator node, T input) throws MIRException;

    protected abstract T analyzeOperation(NodeOperation node, T input) throws MIRException;

    protected abstract T analyzeLiteral(NodeLiteral node, T input) throws MIRException;

    protected abstract T analyzeLiteralPart(NodeLiteralPart node, T input) throws MIRException;
    
    protected abstract T analyzeStatement(NodeStatement node, T input) throws MIRException;

}
