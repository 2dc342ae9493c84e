/*
 * Represents a free-text condition on the TEXT or SEMANTIC_SEARCH_TEXT field, optionally limited
 * to a set of properties or context object ids. It prints as FIELD='text' WITHIN (...). One
 * constructor builds the text from a parsed search, with quoted, plus-prefixed and minus-prefixed
 * words. Nodes sort by field, then text, then the size and contents of the property set.
 */
package MITI.server.services.search.mql.parsetree;

import MITI.server.services.common.mir.SearchText;
import MITI.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Node for search filter in an expression
 * 
 *
 */
public class SearchFilterNode extends FilterNode {
	private boolean isSemanticSearch = false;
	private String searchText = null;
	/**
	 * A TreeSet keeps properties sorted and without duplicates, so printing and compareTo both see
	 * them in string order; numeric ids sort lexically, so "10" comes before "9".
	 */
	private TreeSet<String> searchProperties = new TreeSet<String>();
	
	public SearchFilterNode(String text, boolean semantic, String... properties) {
		super(semantic ? new Field(FieldType.SEMANTIC_SEARCH_TEXT) : new Field(FieldType.TEXT));
		searchText = text;
		setSemanticSearch(semantic);
		// When no properties are passed the set stays empty, and no WITHIN clause is printed.
		for(String s: properties)
			searchProperties.add(s);
	}

	public SearchFilterNode(String searchText, int[] contextObjectIds) {
		super(new Field(FieldType.TEXT));
		this.searchText = searchText;
		setSemanticSearch(false);
		for(int i: contextObjectIds)
			searchProperties.add(String.valueOf(i));
	}
	
	/**
	 * Builds the text from parts in this order: an optional "parent". prefix; each complete match
	 * in quotes, preceded by a dot when there is no parent; +"exact" words; bare any-words; and
	 * -"not" words. Each part ends in a space, and single quotes are doubled. With parent P,
	 * complete match X and not-word Y the result is "P"."X" -"Y" with a trailing space.
	 */
	public SearchFilterNode(SearchText parsedSearchText, int[] contextObjectIds) {
		super(new Field(FieldType.TEXT));
		setSemanticSearch(false);
		Collection<String> completeMatches = parsedSearchText.getCompleteMatches();
		String parentObjectName = parsedSearchText.getParentName();
		Collection<String> exactWords = parsedSearchText.getExactWords();
		Collection<String> anyWords = parsedSearchText.getAnyWords();
		Collection<String> notWords = parsedSearchText.getNotWords();
		
		StringBuilder sb = new StringBuilder();
		
		if(parentObjectName != null && parentObjectName.isEmpty() == false) {
			sb.append("\"").append(parentObjectName).append("\".");
		}
		if( completeMatches != null && completeMatches.isEmpty() == false) {
			for(String word : completeMatches) {
				if(parentObjectName == null || parentObjectName.length() == 0)
					sb.append(".");
				sb.append("\"").append(word.replaceAll("'", "''")).append("\" ");
			}
		}
		if( exactWords != null) {
			for(String word : exactWords) {
				sb.append("+\"").append(word.replaceAll("'", "''")).append("\" ");
			}
		}
		if(anyWords != null) {
			for(String word : anyWords) {
				sb.append(word.replaceAll("'", "''")).append(" ");
			}
		}
		if(notWords != null) {
			for(String word : notWords) {
				sb.append("-\"").append(word.replaceAll("'", "''")).append("\" ");
			}
		}
		this.searchText = sb.toString();
		for(int i: contextObjectIds)
			searchProperties.add(String.valueOf(i));
	}
		
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
			sb.append(getField().toString());
			sb.append(Operator.EQUALS.getText());
			// Single quotes inside the text are doubled within the quoted literal, so O'Neil
			// prints as 'O''Neil'.
			sb.append("'"+searchText.toString().replaceAll("'","''")+"'"); //$NON-NLS-1$ //$NON-NLS-2$
		if(searchProperties.size() > 0)
		{
			ArrayList<String> props = new ArrayList<String>();
			for(String s : searchProperties)
			{
				// Properties that parse as integers print bare and the rest print in single
				// quotes. Because the set is string-sorted, 5, 12 and x print as WITHIN
				// (12,5,'x'), and "007" prints as 7.
				try
				{
					props.add(String.valueOf(Integer.parseInt(s)));
				}
				catch(NumberFormatException nfe)
				{
					props.add("'"+s+"'");
				}
			}
			sb.append(" WITHIN (").append(StringUtil.join(props,",")).append(")");
		}
		if (isSkippedInSearch())
		{
			// Marks a node that tree walks leave out of collection.
			sb.append(" Unused by search ");
		}
			
		return sb.toString();
	}

	@Override
	public int compareTo(FilterNode obj) {
		if(this.getField().compareTo(obj.getField())>0)
		{
			return 1;
		}
		else if (this.getField().compareTo(obj.getField())<0)
		{
			return -1;
		}
		else
		{
			// The cast assumes that a node whose field compares equal to a search field is also a
			// SearchFilterNode.
			SearchFilterNode o = (SearchFilterNode)obj;
			int i = this.searchText.compareTo(o.getSearchText());
			
			if(i > 0)
			{
				return 1;
			}
			else if (i < 0)
			{
				return -1;
			}
			else
			{
				// A larger property set sorts after a smaller one; sets of equal size are compared
				// element by element in sorted order.
				if(this.getSearchProperties().size() > o.getSearchProperties().size())
				{
					return 1;
				}
				else if (this.getSearchProperties().size() < o.getSearchProperties().size())
				{
					return -1;
				}
				else
				{
					Iterator i1 = this.getSearchProperties().iterator();
					Iterator i2 = o.getSearchProperties().iterator();
					while(i1.hasNext() && i2.hasNext()){
						int c = ((String)i1.next()).compareTo((String)i2.next());
						if(c != 0) {
							return c;
						}
					}
					return 0;
				}
			}
		}
	}
	
	@Override
	public boolean isSearchFilter()
	{
		return true;
	}

	/**
	 * @return the isSemanticSearch
	 */
	public boolean isSemanticSearch() {
		return isSemanticSearch;
	}

	/**
	 * @param isSemanticSearch the isSemanticSearch to set
	 */
	public void setSemanticSearch(boolean isSemanticSearch) {
		this.isSemanticSearch = isSemanticSearch;
	}

	/**
	 * @return the searchText
	 */
	public String getSearchText() {
		return searchText;
	}

	/**
	 * @param text the searchText to set
	 */
	public void setSearchText(String text) {
		this.searchText = text;
	}

	/**
	 * @return the searchProperties
	 */
	public Set<String> getSearchProperties() {
		// Returns the internal set itself, so changes made through it affect printing and
		// ordering.
		return searchProperties;
	}

	/**
	 * @param searchProperties the searchProperties to set
	 */
	public void setSearchProperties(Set<String> searchProperties) {
		// Copies the elements into the node's own TreeSet, so later changes to the argument do not
		// reach this node.
		this.searchProperties.clear();
		for(String s : searchProperties) {
			this.searchProperties.add(s);
		}
	}
}
