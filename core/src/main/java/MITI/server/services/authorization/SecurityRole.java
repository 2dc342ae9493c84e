package MITI.server.services.authorization;

/**
 * A role that grants rights on repository objects, and the licence feature it needs. Roles are
 * kept in sets ordered by id.
 */
public class SecurityRole implements Comparable<SecurityRole> {
	private int id;
	private String displayName;
	private int license;

	public SecurityRole(int id, String displayName, int license) {
		this.id = id;
		this.displayName = displayName;
		this.license = license;
	}

	public int getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * The licence feature the role needs.
	 */
	public int getLicense() {
		return license;
	}

	@Override
	public int compareTo(SecurityRole other) {
		return Integer.compare(id, other.id);
	}
}
