package MITI.bridges.javabridge;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteral;

import java.util.LinkedHashMap;

/**
 * The option values a bridge class runs with, keyed by the options' parameter ids (so two options
 * with the same id, in two bridges' message collections, read the same value).
 */
public class BridgeOptions {
	private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

	public void addOption(BridgeOptionLiteral option, String value) {
		values.put(option.getParameterId(), value);
	}

	/** Sets the value given under a parameter id. */
	public void addOption(String parameterId, String value) {
		values.put(parameterId, value);
	}

	/** True when a value was given for the option. */
	public boolean hasOption(BridgeOptionLiteral option) {
		return values.get(option.getParameterId()) != null;
	}

	/** The value given, else the option's default value, else empty. */
	public String getValue(BridgeOptionLiteral option) {
		String value = values.get(option.getParameterId());
		if (value == null && option.getDefaultValue() != null) {
			value = option.getDefaultValue().getText();
		}
		return value == null ? "" : value;
	}

	/** As getValue; a required option whose value is missing or empty is refused. */
	public String getValue(BridgeOptionLiteral option, boolean required) throws MIRException {
		String value = getValue(option);
		if (required && (value == null || value.trim().isEmpty())) {
			throw new MIRException(MBCM.MISSING_REQUIRED_OPTION.getMessage(option.getDisplayName()));
		}
		return value;
	}

	/** True when the value is "true" (in any case). */
	public boolean getBooleanValue(BridgeOptionLiteral option) {
		String value = getValue(option);
		return value != null && value.trim().equalsIgnoreCase(MBCM.BOOLEAN_ENUM_VALUE_TRUE.getId());
	}

	/**
	 * The index, in the option's list of values, of the value (matched by id or by text, in any
	 * case); 0 when it is none of them.
	 */
	public int getEnumValue(BridgeOptionLiteral option) {
		String value = getValue(option);
		BridgeOptionEnumerationLiteral list = option.getListOfValues();
		if (value != null && list != null) {
			TextLiteral[] items = list.getItems();
			for (int i = 0; i < items.length; i++) {
				if (value.trim().equalsIgnoreCase(items[i].getId()) || value.trim().equalsIgnoreCase(items[i].getText())) {
					return i;
				}
			}
		}
		return 0;
	}
}
