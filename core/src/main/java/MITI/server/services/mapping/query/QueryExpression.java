package MITI.server.services.mapping.query;

import java.util.ArrayList;
import java.util.List;

/**
 * An expression of a query mapping: its text and the columns it reads (refs) and the columns that
 * only control it (control refs).
 */
public class QueryExpression {
	private String operation;
	private List<QueryId> refs;
	private List<QueryId> controlRefs;

	/**
	 * Null lists are taken as empty.
	 */
	public QueryExpression(String operation, List<QueryId> refs, List<QueryId> controlRefs) {
		this.operation = operation;
		this.refs = refs != null ? new ArrayList<QueryId>(refs) : new ArrayList<QueryId>();
		this.controlRefs = controlRefs != null ? new ArrayList<QueryId>(controlRefs) : new ArrayList<QueryId>();
	}

	public String getOperation() {
		return operation;
	}

	public List<QueryId> getRefs() {
		return refs;
	}

	public List<QueryId> getControlRefs() {
		return controlRefs;
	}
}
