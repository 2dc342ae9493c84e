package MITI.server.services.search;

/**
 * The number of search results of one kind (an entity type, a label ...), by its id.
 */
public class SearchStatistic {
	private int id;
	private int count;

	public SearchStatistic() {
	}

	public int getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
}
