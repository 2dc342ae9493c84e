package MITI.util.cmd;

/**
 * An option with a value that the command line must give.
 */
public class MandatoryOption extends Option {
	public MandatoryOption(String[] names, String description, Type type) {
		super(names, description, type);
	}

	@Override
	public boolean isMandatory() {
		return true;
	}
}
