package MITI.bridges.javabridgeinterface;

import MITI.util.text.BridgeOptionLiteral;

/**
 * A parameter of a bridge: its option, whether it must have a value, the values offered for it
 * (file extensions for a file), and how a file named by it is opened.
 */
public class Parameter {

	public enum OpenMode {
		DEFAULT, WRITE
	}

	private final BridgeOptionLiteral option;
	private final boolean required;
	private final String[] helpValues;
	private final OpenMode openMode;
	private final boolean securePassword;

	Parameter(BridgeOptionLiteral option, boolean required, String[] helpValues, OpenMode openMode, boolean securePassword) {
		this.option = option;
		this.required = required;
		this.helpValues = helpValues;
		this.openMode = openMode == null ? OpenMode.DEFAULT : openMode;
		this.securePassword = securePassword;
	}

	/** The parameter's id, the name under which its value is given. */
	public String getName() {
		return option.getParameterId();
	}

	public BridgeOptionLiteral getOption() {
		return option;
	}

	public boolean isRequired() {
		return required;
	}

	/** The values offered for the parameter (the file extensions of a file); null when none. */
	public String[] getHelpValues() {
		return helpValues;
	}

	public OpenMode getOpenMode() {
		return openMode;
	}
}
