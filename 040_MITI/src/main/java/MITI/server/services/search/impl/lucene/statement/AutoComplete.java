/*
 * Suggests completions for a typed prefix. search() builds a query that requires a NameString term
 * starting with the lowercased prefix, ANDs it with the caller's query when there is one, and runs
 * it over the index. It returns up to limit NameString values taken from the collector's
 * getTopFreqValues. This buildQuery does not call the base one, so no tag-boost wrapping is
 * applied here.
 */
package MITI.server.services.search.impl.lucene.statement;

import MITI.server.services.common.ServiceException;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.query.LuceneSort;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;

public class AutoComplete extends SearchIndexBase<String> {
	
	private String prefix = null;
	private int limit;
	
	public AutoComplete(Query query, String prefix, int limit) {
		super(query, LuceneSort.SCORE, true);
		// The prefix is lowercased because Lucene does not analyze PrefixQuery terms. A null
		// prefix throws at this line.
		this.prefix = prefix.toLowerCase();
		this.limit = limit;
	}
	
	@Override
	protected Query buildQuery() throws ServiceException {
		BooleanQuery.Builder q = new BooleanQuery.Builder();
		q.add(new PrefixQuery(new Term("NameString", prefix)), BooleanClause.Occur.MUST);
		if (query != null) {
			q.add(query, BooleanClause.Occur.MUST);
		}
		// The built query replaces the field, and search() then executes that field. Each further
		// buildQuery call would nest the previous result inside a new query.
		query = q.build();
		System.out.println("Lucene search query=" + query.toString());
		return query;
	}

	@Override
	public ArrayList<String> search() throws ServiceException {
		ArrayList<String> results = new ArrayList<String>();
		buildQuery();
		try {
			AllHitsFieldValuesCollector c = new AllHitsFieldValuesCollector("NameString");
			// Execute the search by calling the top level instance
			IndexSearcher s = LuceneIndex.acquireSearcher();
			s.search(query, c);
			Collection<String> hits = c.getTopFreqValues(limit);
			for (String key : hits) {
				results.add(key);
			}
			LuceneIndex.releaseSearcher(s);
		} catch (IOException e) {
			throw new ServiceException(e.getMessage());
		}
		return results;
	}
}
