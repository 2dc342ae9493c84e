/*
 * Value filter over integer attribute ids that flags itself as custom through isCustomAttribute.
 */
package MITI.server.services.common.filters;

/**
 * Filter on custom supported attribute.
 */
public class CustomAttributeFilter extends ValueFilter<Integer> {

	public CustomAttributeFilter(Integer... ids) {
		super(ids);
	}

	/**
	 * A null array leaves the id set empty, which validate then rejects.
	 */
	public CustomAttributeFilter(int[] ids) {
		if (ids != null) {
			for (int id : ids)
				addId(id);
		}
	}

	public boolean isCustomAttribute() {
		return true;
	}
}
