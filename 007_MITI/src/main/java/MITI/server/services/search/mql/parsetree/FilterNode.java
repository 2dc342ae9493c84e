/*
 * Base for leaf filters that test one field. Tree walks collect these filters, and a list of
 * filters can be chained with a single boolean operator into a left-leaning tree.
 */
package MITI.server.services.search.mql.parsetree;

import java.util.Collection;

/**
 * Filter node for a search
 * 
 *
 */
public abstract class FilterNode  extends Node implements Comparable<FilterNode>
{
	private Field field = null;
	private boolean skippedInSearch = false;

	public FilterNode(Field field)
	{
		this.field = field;
	}
	
	/**
	 * @return the field
	 */
	public Field getField() {
		return field;
	}
	/**
	 * @param field the field to set
	 */
	public void setField(Field field) {
		this.field = field;
	}
	
	public boolean isSearchFilter()
	{
		return false;
	}
	
	public boolean isSkippedInSearch()
	{
		return skippedInSearch;
	}
	public void setSkippedInSearch(boolean skipped)
	{
		this.skippedInSearch = skipped;
	}
	public void getFilters(FieldType fieldType, Collection<FilterNode> filters)
	{
		// Skipped nodes are never collected; a null field type collects every other filter.
		if(!this.isSkippedInSearch())
		{
			if(fieldType == null || this.getField().getType() == fieldType)
				filters.add(this);
		}
	}
	
	public static String buildWhere(Collection<? extends Node> filters, boolean and)
	{
		return buildFilterTree(filters,and).toString();
	}
	
	/**
	 * Folds from the left: A, B, C with and=true give (A AND B) AND C, and a single filter is
	 * returned as is. An empty collection yields null.
	 */
	public static Node buildFilterTree(Collection<? extends Node> filters, boolean and)
	{
		Node head = null;
		
		for(Node node : filters)
		{
			if(head == null)
			{
				head = node;
			}
			else
			{
				head = new BooleanNode(and ? BooleanNode.Operator.AND : BooleanNode.Operator.OR,head,node);
			}
		}
		
		return head;
	}
	
}
