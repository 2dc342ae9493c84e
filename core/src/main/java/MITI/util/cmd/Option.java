package MITI.util.cmd;

/**
 * An option with a value that the command line may leave out.
 */
public class Option extends TypedOption {
	public Option(String[] names, String description, Type type) {
		super(names, description, type);
	}

	@Override
	public boolean isMandatory() {
		return false;
	}
}
