/*
 * MQLParserOutput bundles a parser's results: the header, filter criteria, a sort-by-name flag and
 * a page. Each value is stored as given and can be replaced through its setter, without any
 * checks.
 */
package MITI.server.services.search;

import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.Page;

public class MQLParserOutput {
	private Header header;
	private FilterCriteria filters;
	private boolean sortByName;
	private Page page;
	
	/**
	 * Arguments are stored in the order header, filters, sort flag, page, and nulls are accepted.
	 */
	public MQLParserOutput(Header h, FilterCriteria f, boolean s, Page p) {
		this.header = h;
		this.filters = f;
		this.sortByName = s;
		this.page = p;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public FilterCriteria getFilters() {
		return filters;
	}

	public void setFilters(FilterCriteria filters) {
		this.filters = filters;
	}
	
	public boolean isSortByName() {
		return sortByName;
	}
	
	public void setSortByName(boolean sortByName) {
		this.sortByName = sortByName;
	}
	
	public Page getPage() {
		return this.page;
	}
	
	public void setPage(Page page) {
		this.page = page;
	}	
}
