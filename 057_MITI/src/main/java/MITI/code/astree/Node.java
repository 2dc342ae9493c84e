/*
 * Base of the syntax tree: each node keeps a character span in the source, an ordered child list
 * with a parent back-link, and a sibling link used to chain loose nodes before they are attached.
 * addChild consumes such a chain, moving every node in it under this parent, widening the parent's
 * span to cover it and clearing the links. toString renders the node, its subtree and then its
 * sibling chain.
 */
package MITI.code.astree;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.ParserRuleContext;

public abstract class Node implements Serializable {

    static final long serialVersionUID = 1;

    /**
     * Span defaults to 0..0 when no usable parser context is given; stopIndex is exclusive when
     * taken from a context.
     */
    private int startIndex = 0;
    private int stopIndex = 0;
    private List<Node> children = new LinkedList<>();
    private Node parent;
    /**
     * Temporary chain link; addChild and the sibling-flattening methods in subclasses follow it
     * and then set it to null.
     */
    private Node sibling;

    Node(ParserRuleContext context) {
        if (context != null && context.getStart() != null && context.getStop() != null) {
            this.startIndex = context.getStart().getStartIndex();
            // Adding 1 makes the stop exclusive: a rule whose tokens cover characters 4 through 7
            // gets start 4 and stop 8.
            this.stopIndex = context.getStop().getStopIndex() + 1;
        }
    }

    Node(int startIndex, int stopIndex) {
        this.startIndex = startIndex;
        this.stopIndex = stopIndex;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getStopIndex() {
        return this.stopIndex;
    }

    public void addChild(Node child) {
        this.addChild(this.children.size(), child);
    }

    /**
     * Inserts the whole sibling chain starting at index, in chain order: chain a→b added at index
     * 0 to [x] gives [a, b, x], because index is incremented after each insert.
     */
    public void addChild(int index, Node child) {
        while (child != null) {
            // Detaches the node from any previous parent first so it is never listed under two
            // parents.
            if (child.parent != null) {
                child.parent.children.remove(child);
            }
            this.children.add(index++, child);
            // Span only grows: a parent at 10..20 gaining a child at 5..12 becomes 5..20; a parent
            // still at the default 0..0 keeps start 0 because child starts are not below 0.
            if (child.startIndex < this.startIndex) this.startIndex = child.startIndex;
            if (child.stopIndex > this.stopIndex) this.stopIndex = child.stopIndex;
            child.parent = this;
            Node nextSibling = child.sibling;
            child.sibling = null;
            child = nextSibling;
        }
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(this.children);
    }

    public Node getChild(int index) {
        return this.children.get(index);
    }

    public int getChildCount() {
        return this.children.size();
    }

    /**
     * Removes by identity, not equals, and removes every occurrence; any remaining child whose
     * sibling link points at the removed node is relinked past it. The parent's span is left
     * unchanged.
     */
    public boolean removeChild(Node child) {
        boolean childRemoved = false;
        Iterator<Node> it = this.children.iterator();
        Node next;
        while (it.hasNext()) {
            next = it.next();
            if (next == child) {                
                it.remove();
                childRemoved = true;
            } else {
                if (next.sibling == child) {
                    next.sibling = child.sibling;
                }
            }
        }

        return childRemoved;
    }

    public void setSibling(Node sibling) {
        this.sibling = sibling;
    }

    /**
     * Walks to the end of this node's chain and appends there, so the new node and any chain it
     * heads come after all existing siblings.
     */
    public void addSibling(Node sibling) {

        Node siblingIt = this;
        while (siblingIt.sibling != null) {
            siblingIt = siblingIt.sibling;
        }
        siblingIt.sibling = sibling;
    }

    public Node getSibling() {
        return this.sibling;
    }

    public Node getParent() {
        return this.parent;
    }

    public void resetPosition() {
        this.startIndex = 0;
        this.stopIndex = 0;
    }

    /**
     * Produces "ClassName: {<own fields>children: {...}}" followed by ", " and each sibling's
     * text; subclasses fill the own-fields part through toStringInternal.
     */
    @Override
    public String toString() {
        StringBuilder returnStr = new StringBuilder();
        returnStr.append(this.toStringInternal());
        StringBuilder childrenStr = new StringBuilder();
        for (Node child : this.getChildren()) {
            if (childrenStr.length() > 0) childrenStr.append(", ");
            childrenStr.append(child.toString());
            
        }
        returnStr.append("children: {");
        returnStr.append(childrenStr.toString());        
        returnStr.append("}");
        // Inserted at position 0 because the own-fields text was appended first and must follow
        // the class name.
        returnStr.insert(0, this.getClass().getSimpleName() + ": {");
        returnStr.append("}");
        
        Node currentSibling = this.getSibling();
        while (currentSibling != null) {
            returnStr.append(", ");
            returnStr.append(currentSibling.toString());
            currentSibling = currentSibling.getSibling();
        }

        return returnStr.toString();
    }

    String toStringInternal() {
        return "";
    }
}
