package MITI.bridges.javabridgeinterface;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * The options given to a MIMB call, by parameter id.
 */
public class MimbOptions {
	private final LinkedHashMap<String, MimbOption> options = new LinkedHashMap<String, MimbOption>();

	public void addOption(String id, String value) {
		options.put(id, new MimbOption(id, value));
	}

	/** The option with this id, or null when it was not given. */
	public MimbOption getOption(String id) {
		return options.get(id);
	}

	/**
	 * The value of the option, empty when it was not given. A required option without a value
	 * (absent or empty) is refused.
	 */
	public String getOptionValue(String id, boolean required) throws MIRException {
		MimbOption option = options.get(id);
		String value = option == null || option.getValue() == null ? "" : option.getValue();
		if (required && value.isEmpty()) {
			throw new MIRException(MBCM.MISSING_REQUIRED_OPTION.getMessage(id));
		}
		return value == null ? "" : value;
	}

	public Collection<MimbOption> getOptions() {
		return options.values();
	}
}
