/*
 * Holds model ids; the inherited validate rejects a filter with no ids.
 */
package MITI.server.services.common.filters;

import java.util.Collection;

/**
 * Filter on model
 */
public class ModelFilter extends Filter<Integer> {

	public ModelFilter(Integer... ids) {
		super(ids);
	}

	public ModelFilter(Collection<Integer> ids) {
		super(ids);
	}
}
