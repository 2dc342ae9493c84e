package MITI.server.services.common.filters;

/**
 * One page of a list: its size, its number (from 0) and its sort order (0 ascending, 1
 * descending). The offsets of its first and last rows count from 1 and are inclusive.
 */
public class Page {
	/**
	 * Every row in one page, ascending.
	 */
	public static final Page ALL = new Page(Integer.MAX_VALUE, 0, 0);

	private int pageSize;
	private int pageNumber;
	private int sortOrder;

	public Page(int pageSize, int pageNumber, int sortOrder) {
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.sortOrder = sortOrder;
	}

	/**
	 * The first page of the given size, ascending.
	 */
	public static Page first(int pageSize) {
		return new Page(pageSize, 0, 0);
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * Offset of the first row of the page, from 1.
	 */
	public int startOffset() {
		return (int) Math.min(Integer.MAX_VALUE, (long) pageNumber * pageSize + 1);
	}

	/**
	 * Offset of the last row of the page, from 1, inclusive.
	 */
	public int endOffset() {
		return (int) Math.min(Integer.MAX_VALUE, ((long) pageNumber + 1) * pageSize);
	}

	/**
	 * The SQL direction of the sort order.
	 */
	public String sort() {
		return sortOrder == 1 ? "DESC" : "ASC";
	}
}
