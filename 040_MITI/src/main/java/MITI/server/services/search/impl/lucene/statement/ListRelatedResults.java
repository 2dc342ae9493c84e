/*
 * Finds objects related to a given object. search() wraps the caller's query with tag-boost
 * scoring, fetches the top limit hits, and returns each hit's identifier with its score, leaving
 * out the given object itself. It logs the elapsed time, the total hits, the kept count and the
 * trimmed query, and in debug mode it also logs per-hit scores.
 */
package MITI.server.services.search.impl.lucene.statement;

import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.query.LuceneSort;
import MITI.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;

public class ListRelatedResults extends SearchIndexBase<Pair<ObjectIdentifier, Float>> {

	public static final float SEMANTIC_TYPE_SIMILARITY_BOOST = 50;
	public static final float TERM_SIMILARITY_BOOST = 200;
	public static final float NAME_SIMILARITY_BOOST = 1;
	
	private ObjectIdentifier objId;
	private int limit;
	
	public ListRelatedResults(ObjectIdentifier objId, Query query, int limit) {
		super(query, LuceneSort.SCORE, true);
		this.objId = objId;
		this.limit = limit;
	}
	
	@Override
	public Collection<Pair<ObjectIdentifier, Float>> search() throws ServiceException {
		List<Pair<ObjectIdentifier, Float>> list = new ArrayList<Pair<ObjectIdentifier, Float>>();
		buildQuery();
		long start = System.currentTimeMillis();
		// Determine sort
		Sort sort = null;
		// The constructor fixes sort to SCORE, so neither branch runs and sort stays null. That
		// leaves the hits in descending score order.
		if (this.sort == LuceneSort.NAME) {
			sort = new Sort(new SortField("NameOrder", SortField.Type.STRING));
		} else if (this.sort == LuceneSort.BUSINESS_NAME) {
			sort = new Sort(new SortField("BusinessNameOrder", SortField.Type.STRING));
		} else {
			sort = null;
		}
		TopDocs docs = LuceneIndex.search(query, limit, sort);
		if (docs != null) {
			for (ScoreDoc sd : docs.scoreDocs) {
				// Because the hits are in descending score order, the first zero score means every
				// later hit is zero as well.
				if (sd.score == 0) {
					// no more matches
					break;
				} else {
					ObjectIdentifier id = LuceneIndex.getObjectIdentifier(LuceneIndex.getDocument(sd));
					// Dropping the source object means the list can be one entry shorter than the
					// hits that were fetched.
					if (!id.equals(objId)) {
						list.add(new Pair<ObjectIdentifier, Float>(id, sd.score));
					}
				}
			}
			int start2 = 1;
			// The explained positions run from 1 to min(limit, totalHits). With limit 10 and 4
			// total hits, the first 4 are explained.
			int end2 = (int)Math.min(limit, docs.totalHits);
			explainTopDocs(query, docs.scoreDocs, start2, end2);
		}
		long end = System.currentTimeMillis();
		SEARCH.DBG_TIME_LIST_RES.log(
				String.valueOf(end - start), 
				String.valueOf((docs != null) ? docs.totalHits : 0),
				String.valueOf(list.size()),
				getQueryString(query));
		return list;
	}
}
