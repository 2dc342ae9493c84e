package MITI.server.services.repository.database;

/**
 * An object of editable content to create: its name and type.
 */
public class DbEntity extends DbType {
	private String name;

	public DbEntity(String name, DbType type) {
		super(type.getTechnicalType(), type.getSystemType());
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
