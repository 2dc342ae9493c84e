package MITI.server.services.search.impl.lucene.query;

/**
 * Defines the search result sort
 *
 */
public enum LuceneSort {
	NONE,
	NAME,
	BUSINESS_NAME,
	SCORE
}
