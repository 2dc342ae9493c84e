/*
 * Returns one page of matching object identifiers. buildQuery wraps the query with tag-boost
 * scoring and, when ids were added, keeps only documents whose Id or ParentId equals one of them.
 * search() then fetches hits up to the page's end, keeps those from the page's start onward, and
 * logs the time and totals. Hits are ordered by a name field when the sort asks for it, and by
 * score otherwise.
 */
package MITI.server.services.search.impl.lucene.statement;

import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.search.impl.lucene.LuceneIndex;
import MITI.server.services.search.impl.lucene.query.LuceneSort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;

public class ListResults extends SearchIndexBase<ObjectIdentifier> {

	private Page page;
	/**
	 * Duplicate ids collapse in this set, and its ordering decides the order of the filter
	 * clauses.
	 */
	private TreeSet<ObjectIdentifier> objectIds = new TreeSet<ObjectIdentifier>();
	// true = match the object ids against the parent id field
	// false = match the object ids against the id field
	private boolean filterParents;
	
	public ListResults(Query query, LuceneSort sort, boolean business, Page page) {
		super(query, sort, business);
		this.page = page;
		filterParents = false;
	}

	public Collection<ObjectIdentifier> getObjectIds () {
		return objectIds;
	}
	
	/**
	 * Ids accumulate across calls, but filterParents takes the value from the last call and
	 * applies it to all of the ids.
	 */
	public void addObjectIds(Collection<ObjectIdentifier> objectIds, boolean filterParents) {
		this.objectIds.addAll(objectIds);
		this.filterParents = filterParents;
	}
	
	@Override
	protected Query buildQuery() throws ServiceException {
		super.buildQuery();
		if (!getObjectIds().isEmpty()) {
			BooleanQuery.Builder qb = new BooleanQuery.Builder();
			BooleanQuery.Builder filter = new BooleanQuery.Builder();
			for (ObjectIdentifier objId : getObjectIds()) {
				// SHOULD clauses inside the filter let a document pass when it matches any one of
				// the ids.
				filter.add(
						new TermQuery(new Term(
								filterParents ? "ParentId" : "Id", 
										objId.serialize())), 
										BooleanClause.Occur.SHOULD);
				
			}
			// FILTER restricts which documents match but adds nothing to the score, so ranking
			// still comes from the wrapped query.
			qb.add(filter.build(), BooleanClause.Occur.FILTER);
			if (query != null) {
				qb.add(query, BooleanClause.Occur.MUST);
			}
			query = qb.build();
		}
		return query;
	}

	@Override
	public Collection<ObjectIdentifier> search() throws ServiceException {
		List<ObjectIdentifier> list = new ArrayList<ObjectIdentifier>();
		int total = 0;
		int currOffset = 1;
		int startOffset = page.startOffset();
		int endOffset = page.endOffset();
		buildQuery();
		long start = System.currentTimeMillis();
		// Determine sort
		Sort sort = null;
		// Sort order 1 reverses a name sort. It has no effect under score order, because no Sort
		// is built in that case.
		boolean reverse = ((page != null) && (page.getSortOrder() == 1));
		if (this.sort == LuceneSort.NAME) {
			sort = new Sort(new SortField("NameOrder", SortField.Type.STRING, reverse));
		} else if (this.sort == LuceneSort.BUSINESS_NAME) {
			sort = new Sort(new SortField("BusinessNameOrder", SortField.Type.STRING, reverse));
		} else {
			sort = null;
		}
		// Exactly endOffset hits are requested, so every hit before the page start is fetched and
		// then thrown away.
		TopDocs docs = LuceneIndex.search(query, endOffset, sort);
		if (docs != null) {
			total = (int)docs.totalHits;
			for (ScoreDoc sd : docs.scoreDocs) {
				// Positions are 1-based. With startOffset 11 and endOffset 20, the first 10 hits
				// are skipped and hits 11 to 20 are kept.
				if (currOffset++ >= startOffset) {
					list.add(LuceneIndex.getObjectIdentifier(LuceneIndex.getDocument(sd)));
				}
			}
			explainTopDocs(query, docs.scoreDocs, startOffset, list.size());
		}
		long end = System.currentTimeMillis();
		SEARCH.DBG_TIME_LIST_RES.log(
				String.valueOf(end - start), 
				String.valueOf(total),
				String.valueOf(list.size()),
				getQueryString(query));
		return list;
	}
}
