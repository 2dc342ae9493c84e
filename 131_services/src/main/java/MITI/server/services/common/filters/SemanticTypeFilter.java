package MITI.server.services.common.filters;

import MITI.MIRException;

import java.util.Collection;

/**
 * Filter on semantic type
 */
public class SemanticTypeFilter extends Filter<Integer> {

	/**
	 * Whether filter is applied with OR relation between Ids or AND relation.
	 */
	private boolean matchAll = true;

	/**
	 * Whether semantic type exists or not.
	 */
	private boolean exists = false;

	public SemanticTypeFilter(Integer... ids) {
		super(ids);
	}

	public SemanticTypeFilter(Collection<Integer> ids) {
		super(ids);
	}

	public boolean isMatchAll() {
		return matchAll;
	}

	public void setMatchAll(boolean matchAll) {
		this.matchAll = matchAll;
	}

	public boolean exists() {
		return exists;
	}

	public void setExists(boolean exists) {
		this.exists = exists;
	}

	/**
	 * Replaces the base rule, so a filter with no ids passes. Unlike most siblings, matchAll
	 * defaults to true here.
	 */
	@Override
	protected void validate() throws MIRException {
	}
}
