package MITI.bridges.dataquality;

import MITI.messages.MIRModelBridge.BLIB;

import java.util.Map;

/**
 * Reads values of the miscellaneous options of a bridge (as parsed into option and value).
 */
public class MiscOptionHelper {

	private MiscOptionHelper() {
	}

	/**
	 * The whole number given with the option; null when the option is absent or has no value. A
	 * value that is not a whole number is warned about and read as 0.
	 */
	public static Integer getIntegerOptionValue(Map<String, String> miscOptions, String option) {
		String value = miscOptions == null ? null : miscOptions.get(option);
		if (value == null || value.trim().isEmpty()) {
			return null;
		}
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			BLIB.WRN_UNSUPPORTED_MISC_PARAM.log(option + " " + value);
			return 0;
		}
	}
}
