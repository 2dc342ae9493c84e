package MITI.server.services.common.filters;

/**
 * Filter on specific system supported attribute.
 */
public class SystemAttributeFilter extends ValueFilter<Integer> {

	public SystemAttributeFilter(Integer... ids) {
		super(ids);
	}

	/**
	 * Overrides the ValueFilter default so system attributes can be told apart.
	 */
	public boolean isSystem() {
		return true;
	}
}
