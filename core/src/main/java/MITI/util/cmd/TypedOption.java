package MITI.util.cmd;

import java.io.File;

/**
 * An option followed by a value of a type.
 */
public abstract class TypedOption extends CommandLineOption {
	public enum Type {
		STRING, FILE
	}

	private final Type type;
	private String value;

	protected TypedOption(String[] names, String description, Type type) {
		super(names, description);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	@Override
	public boolean hasValue() {
		return true;
	}

	@Override
	protected void setValue(String value) {
		this.value = value;
	}

	@Override
	public boolean isSet() {
		return value != null;
	}

	public String getValue() {
		return value;
	}

	/** The value as a file; null when the option was not given. */
	public File getFileValue() {
		return value == null ? null : new File(value);
	}
}
