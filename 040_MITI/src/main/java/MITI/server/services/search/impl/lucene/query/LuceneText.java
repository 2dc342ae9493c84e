/*
 * Holds a search text with five flags, fixed at construction from a collection of attribute codes,
 * that say which name and description kinds the search covers. It also holds a set of field names
 * that callers add to and read back through the getter.
 */
package MITI.server.services.search.impl.lucene.query;

import MITI.server.services.common.mir.SearchText;

import java.util.Collection;
import java.util.HashSet;

public class LuceneText {

	private SearchText text;
	private boolean searchName, searchPhysicalName, searchBusinessName, searchDescription, searchBusinessDescription;
	/**
	 * Being a HashSet, this drops repeated field names, and the getter returns this same set.
	 */
	private HashSet<String> searchFieldNames = new HashSet<String>();
	
	/**
	 * Each flag is true only when its own code is in attributes, and other codes are ignored. An
	 * empty collection leaves all five flags false.
	 */
	public LuceneText(SearchText text, Collection<Integer> attributes) {
		this.text = text;
		searchName = attributes.contains(1);
		searchBusinessName = attributes.contains(22);
		searchPhysicalName = attributes.contains(2);
		searchDescription = attributes.contains(7);
		searchBusinessDescription = attributes.contains(23);
	}
	
	public SearchText getSearchText() {
		return text;
	}
	
	public boolean searchName() {
		return searchName;
	}

	public boolean searchPhysicalName() {
		return searchPhysicalName;
	}
	
	public boolean searchBusinessName() {
		return searchBusinessName;
	}
	
	public boolean searchDescription() {
		return searchDescription;
	}

	public boolean searchBusinessDescription() {
		return searchBusinessDescription;
	}
	
	public void addSearchFieldName(String fieldName) {
		searchFieldNames.add(fieldName);
	}

	public Collection<String> getSearchFieldNames() {
		return searchFieldNames;
	}
}
