package MITI.server.services.common.filters;

import MITI.MIRException;

import java.util.Collection;

/**
 * Filter on certification status.
 */
public class CertificationFilter extends Filter<Integer> {

	/**
	 * Whether filter is applied with OR relation between Ids or AND relation
	 */
	private boolean matchAll = false;

	/**
	 * Whether certification exists or not.
	 */
	private boolean exists = false;

	public CertificationFilter(Integer... ids) {
		super(ids);
	}

	public CertificationFilter(Collection<Integer> ids) {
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
	 * Replaces the base rule, so a filter with no ids passes. matchAll and exists are not checked
	 * either, and both default to false.
	 */
	@Override
	protected void validate() throws MIRException {
	}
}
