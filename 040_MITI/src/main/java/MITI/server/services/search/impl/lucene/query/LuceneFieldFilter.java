package MITI.server.services.search.impl.lucene.query;

import MITI.server.services.search.mql.parsetree.Operator;

import java.util.Collection;
import java.util.HashSet;

/**
 * Search query filter class for Lucene implementation
 *
 */
public class LuceneFieldFilter {

	private HashSet<String>	names;
	private String			value;
	private Operator		op;

	/**
	 * @param names
	 *            - List of Lucene fields to query
	 */
	public LuceneFieldFilter(
			Collection<String> names,
			String value,
			Operator op) {
		// Use a HashSet for names list to eliminate duplicates
		this.names = new HashSet<String>();
		// Copying into a HashSet drops duplicate names and does not keep their order. A null names
		// collection throws here.
		this.names.addAll(names);
		this.value = value;
		this.op = op;
	}

	public Collection<String> getNames() {
		return names;
	}

	public String getValue() {
		return value;
	}

	public Operator getOperator() {
		return op;
	}

}
