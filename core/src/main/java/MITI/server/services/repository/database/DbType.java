package MITI.server.services.repository.database;

/**
 * The type of an object, attribute or relationship of editable content as the repository
 * tables keep it: its type id (a profile id or element type, or null) and its system type (or
 * null).
 */
public class DbType {
	private Integer type;
	private Integer systemType;

	public DbType(Integer type, Integer systemType) {
		this.type = type;
		this.systemType = systemType;
	}

	/**
	 * The type id, as the technical type columns hold it.
	 */
	public Integer getTechnicalType() {
		return type;
	}

	/**
	 * The type id, as the business type columns hold it.
	 */
	public Integer getBusinessType() {
		return type;
	}

	public Integer getSystemType() {
		return systemType;
	}

	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}
}
