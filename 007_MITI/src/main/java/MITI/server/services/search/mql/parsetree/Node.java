package MITI.server.services.search.mql.parsetree;

import java.util.Collection;

/**
 * Basic node of a tree of expressions
 * 
 *
 */
public abstract class Node implements Expression
{
	/**
	 * Appends every filter leaf of this subtree whose field has fieldType to filters, or every
	 * leaf when fieldType is null.
	 */
	public abstract void getFilters(FieldType fieldType, Collection<FilterNode> filters);
	
}
