/*
 * MQLQuery holds a parsed MQL query: its header, the root of the filter tree, a map from filter
 * nodes to value sets, a sort order and a business flag. getAttributeTypes gathers the attribute
 * types of every header column into a set ordered by attributeTypeComp, which also removes entries
 * that this comparator treats as equal.
 */
package MITI.server.services.search;

import MITI.server.services.common.external.AttributeType;
import MITI.server.services.search.mql.parsetree.FilterNode;
import MITI.server.services.search.mql.parsetree.Node;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class MQLQuery {

	private Header header;
	private Node filterTree;
	private Map<FilterNode, Set<?>> filterMap;
	private SortOrder sortOrder;
	private boolean business;
	
	public MQLQuery(Header header, Node filterTree, Map<FilterNode, Set<?>> filterMap, SortOrder sortOrder, boolean business) {
		this.header = header;
		this.filterTree=filterTree;
		this.filterMap=filterMap;
		this.sortOrder=sortOrder;
		this.business=business;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}
	
	public Node getFilterTree(){
		return filterTree;
	}
	
	public void setFilterTree(Node filterTree){
		this.filterTree=filterTree;
	}

	public Map<FilterNode, Set<?>> getFilterMap(){
		return filterMap;
	}
	
	public void setFilterMap(Map<FilterNode, Set<?>> filterMap){
		this.filterMap=filterMap;
	}
	
	public SortOrder getSortOrder(){
		return sortOrder;
	}

	public void setSortOrder(SortOrder order){
		this.sortOrder=order;
	}
	
	public boolean isBusiness() {
		return business;
	}

	public void setBusiness(boolean business) {
		this.business = business;
	}

	/**
	 * Orders by system type first. Only within system types of zero or less, 14 or 3 does it go on
	 * to compare id and then display name. Two types that both have system type 5 but different
	 * ids compare as 0, so a TreeSet keeps only the first one added.
	 */
	public static final Comparator<AttributeType> attributeTypeComp = new Comparator<AttributeType>() {
		@Override
		public int compare(AttributeType left, AttributeType right) {
			if (left.getSystemType() > right.getSystemType()) {
				return 1;
			} else if (left.getSystemType() < right.getSystemType()) {
				return -1;
			}
			// positive system types other than 14 and 3 are equal by system type alone
			if (left.getSystemType() <= 0 || left.getSystemType() == 14 || left.getSystemType() == 3) {
				if (left.getId() > right.getId()) {
					return 1;
				} else if (left.getId() < right.getId()) {
					return -1;
				}
				// If either display name is null and the ids match, the comparison falls through
				// to 0.
				if ((left.getDisplayName()!=null) && (right.getDisplayName()!=null)) {
					return left.getDisplayName().compareTo(right.getDisplayName());
				}
			}
			return 0;
		}
	};
	
	public Collection<AttributeType> getAttributeTypes() {
		// A TreeSet decides equality through its comparator, so duplicates in the sense of
		// attributeTypeComp collapse. A null header gives an empty set.
		Set<AttributeType> result = new TreeSet<AttributeType>( MQLQuery.attributeTypeComp );
		
		if ( header != null ) {
			for (HeaderColumn column : header.getColumns() ) {
				for (AttributeType attributeType : column.getTypes()) {
					result.add(attributeType);
				}
			}
		}
		return result;
	}
}
