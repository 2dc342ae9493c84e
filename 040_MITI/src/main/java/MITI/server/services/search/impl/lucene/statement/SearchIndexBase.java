/*
 * Common base for index statements that hold a Lucene query, a sort choice and a business flag.
 * Subclasses call buildQuery at the start of search(), which replaces the query field with a
 * FunctionScoreQuery scored through TagBoostValuesSource, and then run it through LuceneIndex. The
 * helpers trim query text for logging and write per-hit score logs when debugging is on.
 */
package MITI.server.services.search.impl.lucene.statement;

import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.query.LuceneSort;

import java.io.IOException;
import java.util.Collection;

import org.apache.lucene.document.Document;
import org.apache.lucene.queries.function.FunctionScoreQuery;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;

public abstract class SearchIndexBase<T> {
	
	/**
	 * This is the upper bound on the number of groups GetStats requests in one grouping search.
	 */
	protected static final int MAX_FACETS = 1000;

	protected LuceneSort sort;
	protected boolean business;
	protected Query query = null;
	
	public SearchIndexBase () {
	}
	
	/**
	 * Building any statement lifts BooleanQuery's static clause limit for the whole JVM, not only
	 * for this query.
	 */
	protected SearchIndexBase(Query query, LuceneSort sort, boolean business) {
		this.query = query;
		this.sort = sort;
		this.business = business;
		// allow queries with any number of clauses
		BooleanQuery.setMaxClauseCount(Integer.MAX_VALUE);
	}
	
	protected abstract Collection<T> search() throws ServiceException;

	/**
	 * Wraps the query so that its score is boosted by the tag boost values
	 */
	protected Query buildQuery() throws ServiceException {		
		// Each call wraps the current field again, so two calls stack two score wrappers.
		query = new FunctionScoreQuery(query, new TagBoostValuesSource());
		return query;
	}
	
	protected String getQueryString(Query query) {
		String queryString = query.toString();
		// The text is cut to 10000 characters so that large queries, such as those with many id
		// terms, stay bounded in the log.
		if (queryString.length() > 10000) {
			queryString = queryString.substring(0, 10000);
		}
		return queryString;
	}
	
	/**
	 * start is a 1-based position in docs, and length is the number of hits to log. Nothing is
	 * logged unless LuceneIndex.debug is set and the sort is not NAME.
	 */
	protected void explainTopDocs(Query query, ScoreDoc[] docs, int start, int length) {
		if (LuceneIndex.debug && (this.sort != LuceneSort.NAME)) {
			for (int i = 0; i < length; i++) {
				// A failure on one hit skips that hit's log line, and the loop moves on to the
				// next hit.
				try {
					// Example: start 11 with i 0 gives index 10, which is the eleventh hit.
					int idx = start - 1 + i;
					ScoreDoc doc = docs[idx];
					IndexSearcher searcher = LuceneIndex.acquireSearcher();
					Document luceneDocument = searcher.doc(doc.doc);
					ObjectIdentifier objId = new ObjectIdentifier(
							Integer.valueOf(luceneDocument.get("ModelId")), 
							Integer.valueOf(luceneDocument.get("ObjectId")));
					// When explain is set, the full score explanation is logged; otherwise only
					// the raw score is logged.
					if (LuceneIndex.explain) {
						SEARCH.EXPLAIN_SCORE.log(luceneDocument.get("NameString"), objId.serialize(), searcher.explain(query, doc.doc).toString());
					} else {
						SEARCH.EXPLAIN_SCORE.log(luceneDocument.get("NameString"), objId.serialize(), String.valueOf(doc.score));	
					}
					LuceneIndex.releaseSearcher(searcher);
				} catch (IOException | ServiceException e) {
				}
			}
		}
	}
}
