/*
 * Holds a bulk mapping between a source and a destination QueryId, plus a list of QueryId pairs as
 * links. The constructor passes links through setLinks, so a null list becomes an empty LinkedList
 * and the links field is never null.
 */
package MITI.server.services.mapping.data;

import MITI.server.services.mapping.query.QueryId;
import MITI.util.Pair;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BulkMapping {

	private QueryId sourceId;
	private QueryId destinationId;
	private List<Pair<QueryId, QueryId>> links;

	public BulkMapping(List<Pair<QueryId, QueryId>> links, QueryId sourceId, QueryId destinationId) {
		this.sourceId = sourceId;
		this.destinationId = destinationId;
		setLinks(links);
	}

	public List<Pair<QueryId, QueryId>> getLinks() {
		return Collections.unmodifiableList(links);
	}

	public void setLinks(List<Pair<QueryId, QueryId>> links) {
		// Stores the caller's list itself, not a copy, and addLink writes into it, so the list
		// given here must be modifiable.
		this.links = (links != null) ? links : new LinkedList<Pair<QueryId, QueryId>>();
	}

	public void addLink(Pair<QueryId, QueryId> link) {
		links.add(link);
	}

	public QueryId getSourceId() {
		return sourceId;
	}

	public void setSourceId(QueryId sourceId) {
		this.sourceId = sourceId;
	}

	public QueryId getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(QueryId destinationId) {
		this.destinationId = destinationId;
	}
}
