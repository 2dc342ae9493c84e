package MITI.server.services.search.mql.parsetree;

import java.util.Collection;

/**
 * Boolean operator node for an expression
 * 
 *
 */
public class BooleanNode extends Node {
	public enum Operator { AND, OR }
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		
		// Only a nested BooleanNode child is wrapped in parentheses, so mixed AND/OR trees keep
		// their grouping, e.g. "(a AND b) OR c"; filter leaves print without parentheses.
		if(leftNode instanceof BooleanNode) builder.append("(");
			builder.append(leftNode.toString());
		if(leftNode instanceof BooleanNode) builder.append(")");
		
		builder.append(" ").append(op.name()).append(" ");
		
		if(rightNode instanceof BooleanNode) builder.append("(");
			builder.append(rightNode.toString());
		if(rightNode instanceof BooleanNode) builder.append(")");
		
		return builder.toString();
	}
	
	private Operator op = null;
	private Node leftNode = null;
	private Node rightNode = null;
	
	public BooleanNode(Operator op, Node leftNode, Node rightNode)
	{
		this.op = op;
		setLeftNode(leftNode);
		setRightNode(rightNode);
	}

	/**
	 * @return the op
	 */
	public Operator getOp() {
		return op;
	}

	/**
	 * @param op the op to set
	 */
	public void setOp(Operator op) {
		this.op = op;
	}

	/**
	 * @return the leftNode
	 */
	public Node getLeftNode() {
		return leftNode;
	}

	/**
	 * @param leftNode the leftNode to set
	 */
	public void setLeftNode(Node leftNode) {
		this.leftNode = leftNode;
	}

	/**
	 * @return the rightNode
	 */
	public Node getRightNode() {
		return rightNode;
	}

	/**
	 * @param rightNode the rightNode to set
	 */
	public void setRightNode(Node rightNode) {
		this.rightNode = rightNode;
	}
	
	/**
	 * Walks the left subtree before the right, so filters are appended in left-to-right order.
	 * Both children must be non-null.
	 */
	public void getFilters(FieldType fieldType, Collection<FilterNode> filters)
	{
		leftNode.getFilters(fieldType, filters);
		rightNode.getFilters(fieldType, filters);
	}
}
