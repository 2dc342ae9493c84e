/*
 * Produces per-group hit counts for a query. search() wraps the query through the base buildQuery,
 * groups the matches on a field chosen by statsType, and makes one SearchStatistic per group. Each
 * statistic's id is the group value parsed as an integer and its count is the group's hit total.
 * Results come out in ascending id order because they pass through a TreeMap.
 */
package MITI.server.services.search.impl.lucene.statement;

import MITI.server.services.common.ServiceException;
import MITI.server.services.search.SearchStatistic;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.query.LuceneSort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.grouping.GroupDocs;
import org.apache.lucene.search.grouping.GroupingSearch;
import org.apache.lucene.search.grouping.TopGroups;
import org.apache.lucene.util.BytesRef;

public class GetStats extends SearchIndexBase<SearchStatistic> {

	/**
	 * This map lives on the instance, so a second search() adds to the entries left by the first.
	 */
	private Map<Integer, Integer> map = new TreeMap<Integer, Integer>();
	private int statsType;
	
	public GetStats(Query query, boolean business, int statsType) {
		super(query, LuceneSort.NONE, business);
		this.statsType = statsType;
	}

	private String getFacetFieldName() {
		String fieldName;
		// statsType 1 groups by a type field, picked by the business flag, and any other value
		// groups by ModelId.
		if (statsType == 1) {
			fieldName = business ?
					"BusinessType" : 
					"EntityType";
		} else {
			fieldName = "ModelId";
		}
		return fieldName;
	}
	
	@Override
	public ArrayList<SearchStatistic> search() throws ServiceException {
		buildQuery();
		try {
			String fieldName = getFacetFieldName();
			GroupingSearch groupingSearch = new GroupingSearch(fieldName);
			groupingSearch.setAllGroups(true);
			IndexSearcher searcher = LuceneIndex.acquireSearcher();
			int offset = 0;
			int limit = MAX_FACETS;
			// At most MAX_FACETS (1000) groups are returned, starting from the first.
			TopGroups topGroups = groupingSearch.search(searcher, query, offset, limit);
			LuceneIndex.releaseSearcher(searcher);
			for (GroupDocs<?> g : topGroups.groups) {
				// Documents with no value form a null group, which is counted under id 0. A
				// non-numeric value throws NumberFormatException. Example: group "3" with 5 hits
				// and a null group with 2 hits give (0,2) and then (3,5).
				map.put(Integer.valueOf((g.groupValue == null) ? "0": ((BytesRef)g.groupValue).utf8ToString()), (int)g.totalHits);
			}
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		ArrayList<SearchStatistic> list = new ArrayList<SearchStatistic>();
		for (Map.Entry<Integer, Integer> e : map.entrySet()) {
			SearchStatistic s = new SearchStatistic();
			s.setId(e.getKey());
			s.setCount(e.getValue());
			list.add(s);
		}
		return list;
	}
}
