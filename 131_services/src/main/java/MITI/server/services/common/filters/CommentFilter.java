package MITI.server.services.common.filters;

import MITI.MIRException;

import java.util.Collection;

/**
 * Filter on comments.
 */
public class CommentFilter extends Filter<Integer> {

	/**
	 * Whether filter is applied with OR relation between Ids or AND relation
	 */
	private boolean matchAll = false;

	/**
	 * Whether comment exists or not.
	 */
	private boolean exists = false;

	public CommentFilter(Integer... ids) {
		super(ids);
	}

	public CommentFilter(Collection<Integer> ids) {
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
	 * Replaces the base rule, so a filter with no ids passes. matchAll and exists are not checked,
	 * and both default to false.
	 */
	@Override
	protected void validate() throws MIRException {
	}
}
