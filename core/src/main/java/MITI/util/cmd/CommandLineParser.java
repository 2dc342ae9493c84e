package MITI.util.cmd;

import MITI.MIRException;

/**
 * Reads a command line into its options.
 */
public class CommandLineParser {
	private CommandLineParser() {
	}

	/**
	 * Gives each option the value that follows one of its names in the arguments from the start
	 * index on. An unknown argument, an option without its value or a missing mandatory option
	 * throws.
	 */
	public static void process(String[] args, int start, CommandLineOption[] options) throws MIRException {
		for (int i = start; i < args.length; i++) {
			CommandLineOption option = null;
			for (CommandLineOption o : options) {
				if (o.hasName(args[i])) {
					option = o;
					break;
				}
			}
			if (option == null)
				throw new MIRException("Unknown command line argument: " + args[i]);
			if (option.hasValue()) {
				if (i + 1 >= args.length)
					throw new MIRException("Missing value of command line option " + args[i]);
				option.setValue(args[++i]);
			}
			else {
				option.setValue(null);
			}
		}
		for (CommandLineOption o : options) {
			if (o.isMandatory() && !o.isSet())
				throw new MIRException("Missing command line option " + String.join(" or ", o.getNames()) + ": " + o.getDescription());
		}
	}
}
