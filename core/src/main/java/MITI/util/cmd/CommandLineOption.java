package MITI.util.cmd;

/**
 * An option of a program's command line, known by one or more names ("-s", "--stypes").
 */
public abstract class CommandLineOption {
	private final String[] names;
	private final String description;

	protected CommandLineOption(String[] names, String description) {
		this.names = names;
		this.description = description;
	}

	public String[] getNames() {
		return names;
	}

	public String getDescription() {
		return description;
	}

	public boolean hasName(String name) {
		for (String n : names)
			if (n.equals(name))
				return true;
		return false;
	}

	/** Whether the command line must give the option. */
	public abstract boolean isMandatory();

	/** Whether the option is followed by a value. */
	public abstract boolean hasValue();

	/** Takes the value given with the option (null for an option without value). */
	protected abstract void setValue(String value);

	/** Whether the command line gave the option. */
	public abstract boolean isSet();
}
