/*
 * A filter that compares one field with a list of typed values using an Operator, and prints
 * itself as a query clause. Constructors cover common shapes: integer lists matched with = ANY or
 * = ALL, existence tests, string values on a named attribute, and a last-modified range. Values
 * keep insertion order and are read by one-based position. Nodes sort by field, then operator,
 * then value count, then values pair by pair.
 */
package MITI.server.services.search.mql.parsetree;

import MITI.server.services.common.ServiceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filter node for a search expression
 * 
 *
 */
public class ValueFilterNode extends FilterNode
{
	private List<Value> values = new ArrayList<Value>();	
	private Operator op = Operator.EQUALS;
	
	public ValueFilterNode(Operator op, Field field)
	{
		super(field);
		this.op = op;
	}
	
	public ValueFilterNode(FieldType fieldType, int[] values)
	{
		super(new Field(fieldType));
		this.op = Operator.EQUALS_ANY;
		for(int i : values)
		{
			addValue(new Value(ValueType.NUMBER,String.valueOf(i)));	
		}
	}
	
	/**
	 * Non-empty values select = ALL or = ANY and take precedence over the existence flags. Only
	 * when values are empty do exists or notExists select EXISTS or NOT EXISTS; with every flag
	 * false the operator stays EQUALS and no values are added.
	 */
	public ValueFilterNode(FieldType fieldType, Collection<Integer> values, boolean matchAll, boolean exists, boolean notExists) throws ServiceException
	{
		super(new Field(fieldType));
		
		this.op = Operator.EQUALS;
		
		if(values != null && values.size() > 0)
		{
			if(matchAll)
			{
				this.op = Operator.EQUALS_ALL;
			}
			else
			{
				this.op = Operator.EQUALS_ANY;
			}
		}
		else if(exists || notExists)
		{
			if(exists && notExists)
			{
				// Setting both flags is refused rather than resolved in favour of one.
				throw new ServiceException("exists and notExists cannot be both set to true.");
			}
			else if(exists)
			{
				this.op = Operator.EXISTS;
			}
			else if(notExists)
			{
				this.op = Operator.NOT_EXISTS;
			}
		}
		
		if(values != null && values.size() > 0)
		{
			if(this.op.isExists())
			{
				throw new ServiceException("exists or notExists cannot have values.");
			}
			
			for(int i : values)
			{
				addValue(new Value(ValueType.NUMBER,String.valueOf(i)));	
			}
		}
	}
	
	public ValueFilterNode(Operator op, FieldType fieldType, String attributeName,String[] values)
	{
		super(new Field(Field.getMQLAttributeName(fieldType,attributeName),fieldType));
		this.op = op;
		
		// Existence operators take no operands, so the given strings are ignored; for any other
		// operator each string becomes a quoted STRING value.
		if(!this.op.isExists())
		{
			for(String s : values)
			{
				addValue(new Value(ValueType.STRING,s));
			}
		}
	}
	
	/**
	 * getValue(1) holds endDate and getValue(2) holds startDate, so (100, 200) prints 200 first
	 * and 100 after AND.
	 */
	public ValueFilterNode(long startDate, long endDate)
	{
		super(new Field(FieldType.LAST_MODIFIED));
		this.op = Operator.BETWEEN;
		addValue(new Value(ValueType.NUMBER, String.valueOf(endDate)));
		addValue(new Value(ValueType.NUMBER, String.valueOf(startDate)));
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
	 * @return the values
	 */
	public List<Value> getValues() {
		return values;
	}
	
	/**
	 * Positions are one-based: pos 1 is the first value, and pos 0 or a position past the end
	 * throws IndexOutOfBoundsException.
	 */
	public Value getValue(int pos) {
		return values.get(pos-1);
	}

	/**
	 * @param value the value to add
	 */
	public void addValue(Value value) {
		this.values.add(value);
	}

	@Override
	public int compareTo(FilterNode obj) {
		if(this.getField().compareTo(obj.getField())>0)
		{
			return 1;
		}
		else if(this.getField().compareTo(obj.getField())<0)
		{
			return -1;
		}
		else
		{
			// The cast assumes that a node with an equal field is also a ValueFilterNode.
			ValueFilterNode o = (ValueFilterNode)obj;
			
			// When fields are equal, the operator's declaration order breaks the tie.
			if(this.op.ordinal() > o.getOp().ordinal())
			{
				return 1;
			}
			else if(this.op.ordinal() < o.getOp().ordinal())
			{
				return -1;
			}
			else
			{
				if(this.values.size() > o.getValues().size())
				{
					return 1;
				}
				else if(this.values.size() < o.getValues().size())
				{
					return -1;
				}
				else
				{
					for(int i = 0;i<this.values.size();i++)
					{
						int j = this.values.get(i).compareTo(o.getValues().get(i));
						
						if(j != 0) return j;
					}
					
					return 0;
				}
				
				
			}
		}
	}
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
			sb.append(getField().toString());
			
			switch(op)
			{
				// Prints with no spaces and uses only the first value, e.g. [Owner]='x'.
				case EQUALS:
				case NOT_EQUALS :
					sb.append(op.getText());
					sb.append(getValue(1).toString());
					break;
				case STARTS_WITH:
				case NOT_STARTS_WITH:
				case ENDS_WITH:
				case NOT_ENDS_WITH:
				case CONTAINS:
				case NOT_CONTAINS:
				case BEFORE:
				case AFTER:
					sb.append(" ");
					sb.append(op.getText());
					sb.append(" ");
					sb.append(getValue(1).toString());
					break;
				case EXISTS:
				case NOT_EXISTS:
					sb.append(" ");
					sb.append(op.getText());
					break;
				// List operators print every value, e.g. CATEGORY = ANY (3,7), since NUMBER values
				// print without quotes.
				case EQUALS_ANY:
				case NOT_EQUALS_ANY:
				case EQUALS_ALL:
				case NOT_EQUALS_ALL:
					List<String> valueStrings = new ArrayList<String>();
					for(Value v:values)
					{
						valueStrings.add(v.toString());
					}
					sb.append(" ");
					sb.append(op.getText());
					sb.append(" ");
					sb.append("(");
					sb.append(String.join(",", valueStrings));
					sb.append(")");
					break;
				// Needs at least two values and prints its keyword with no surrounding spaces.
				case BETWEEN:
					sb.append(op.getText());
					sb.append(getValue(1).toString());
					sb.append(" AND ");
					sb.append(getValue(2).toString());
					break;
			}
		if (isSkippedInSearch())
		{
			sb.append(" Unused by search ");
		}
		return sb.toString();
	
	}
}
