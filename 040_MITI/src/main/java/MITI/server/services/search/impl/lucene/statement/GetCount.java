/*
 * Counts the documents that match the caller's query after the base buildQuery has wrapped it with
 * tag-boost scoring. The number comes back as the single element of a list, and the sort is NONE
 * because only the count is used.
 */
package MITI.server.services.search.impl.lucene.statement;

import MITI.server.services.common.ServiceException;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.query.LuceneSort;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;

public class GetCount extends SearchIndexBase<Integer> {

	public GetCount(Query query, boolean business) {
		super(query, LuceneSort.NONE, business);		
	}
	
	@Override
	public ArrayList<Integer> search() throws ServiceException {
		buildQuery();
		int count = 0;
		try {
			IndexSearcher searcher = LuceneIndex.acquireSearcher();
			// count() reports matches without collecting hits. An I/O failure is rethrown as a
			// ServiceException that keeps its cause.
			count = searcher.count(query);
			LuceneIndex.releaseSearcher(searcher);
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(count);
		return list;	
	}
}
