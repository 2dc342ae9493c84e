package MITI.server.services.common.filters;

/**
 * Filter on specific system supported attribute.
 */
public class AttributeFilter extends ValueFilter<Integer> {

	public AttributeFilter(Integer... ids) {
		super(ids);
	}

	/**
	 * A null array leaves the id set empty, so the inherited validate rejects this filter.
	 */
	public AttributeFilter(int[] ids) {
		if (ids != null) {
			for (int id : ids)
				addId(id);
		}
	}
}
