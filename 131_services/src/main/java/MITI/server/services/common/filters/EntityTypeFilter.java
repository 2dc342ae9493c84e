/*
 * Holds entity type ids, taken from varargs, a collection or an int array; the inherited validate
 * rejects an empty set.
 */
package MITI.server.services.common.filters;

import java.util.Collection;

/**
 * Filter on entity type
 */
public class EntityTypeFilter extends Filter<Integer> {

	public EntityTypeFilter(Integer... ids) {
		super(ids);
	}

	public EntityTypeFilter(Collection<Integer> ids) {
		super(ids);
	}

	public EntityTypeFilter(int[] ids) {
		if (ids != null) {
			for (int id : ids)
				addId(id);
		}
	}
}
