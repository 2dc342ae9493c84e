package MITI.server.services.repository.database;

/**
 * An attribute value of an object of editable content: its type, position and value.
 */
public class DbAttribute extends DbType {
	private int position;
	private String value;

	public DbAttribute(DbType type, int position, String value) {
		super(type.getTechnicalType(), type.getSystemType());
		this.position = position;
		this.value = value;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isNullValue() {
		return value == null;
	}
}
