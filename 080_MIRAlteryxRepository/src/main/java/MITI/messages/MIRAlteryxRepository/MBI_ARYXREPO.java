/*
 * Declares the text and message literals for a repository import bridge: a description text,
 * bridge option literals with empty default text instances, and three connection-test messages.
 * Every constant is a static field that the static block at the end adds to ALL_LITERALS, which
 * listAllTextLiterals hands to the base collection. The block then builds a throwaway instance and
 * calls loadLocalizations. Messages put PREFIX in front of their global code, and they can become
 * LogEvent objects that are logged through MIRLogger.
 */
package MITI.messages.MIRAlteryxRepository;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_ARYXREPO extends TextLiteralsCollection {
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_ARYXREPO";
	/**
	 * Static so that the static nested MessageInstance can reach the prefix without an outer
	 * instance; getPrefix just forwards here.
	 */
	public static String prefix() {
		return PREFIX;
	}
	
	public String getPrefix() { 
		return prefix();
	}

	/**
	 * Document identifier that this collection reports to its base class.
	 */
	protected String getDocumentId() { 
		return "MIRAlteryxRepositoryImport";
	}
	
    /**
     * Renders through createParameterizedText, so string concatenation yields the literal's text;
     * every instance declared here passes null parameters.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String name, String code, String text, TextLiteralParameter[] parameters) {
			super(name, code, text, parameters);
		}
        
        public final String toString() { 
        	return createParameterizedText();
        }
    }
	
	public static final TextInstance BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT_DESCRIPTION = new TextInstance("AlteryxRepositoryImportDescription", "BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT_DESCRIPTION", " IMPORTING FROM Alteryx Server.\n" + 
				"\n" + 
				"This bridge establishes a connection with a alteryx gallery in order to extract workflows."
				+ "   It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge. "
				+ "  Please refer to the individual parameter\'s tool tips for more detailed examples. \n"
				+ " ", null);
	/**
	 * Defaults with empty text are passed as the last argument of their option and are also
	 * registered on their own in ALL_LITERALS.
	 */
	public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance("BP_SERVER_URL_DEFAULT", "BP_SERVER_URL_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral("BP_SERVER_URL", "BP_SERVER_URL", "Gallery URL", "Gallery URL", "String", 
				"Enter the alteryx gallery url",
				null, BP_SERVER_URL_DEFAULT) ;
	public static final BridgeOptionLiteral BP_LOAD_DIR = new BridgeOptionLiteral("BP_LOAD_DIR", "BP_LOAD_DIR", "Upload directory path", "Upload directory path", "String", 
				"Enter the export directory path", null, null) ;
	public static final TextInstance BP_API_KEY_DEFAULT = new TextInstance("BP_API_KEY_DEFAULT", "BP_API_KEY_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_API_KEY = new BridgeOptionLiteral("BP_API_KEY", "BP_API_KEY", "API Key", "API Key", "String", 
				"Enter the alteryx gallery API key",
				null, BP_API_KEY_DEFAULT);
	public static final TextInstance BP_API_SECRET_DEFAULT = new TextInstance("BP_API_SECRET_DEFAULT", "BP_API_SECRET_DEFAULT", "", null);
	/**
	 * Unlike the other free-text options, which use "String", this option is typed "Password".
	 */
	public static final BridgeOptionLiteral BP_API_SECRET = new BridgeOptionLiteral("BP_API_SECRET", "BP_API_SECRET", "API Secret", "API Secret", "Password", 
				"Enter the alteryx gallery API secret",
				null, BP_API_SECRET_DEFAULT);
	/**
	 * Typed "Repository_Subset"; per its text, an empty value means all workflows, and several
	 * names are separated by semicolons.
	 */
	public static final BridgeOptionLiteral BP_WORKFLOW_NAMES = new BridgeOptionLiteral("BP_WORKFLOW_NAMES", "BP_WORKFLOW_NAMES", "Workflows", "Workflows", "Repository_Subset", 
				" Description: you can specify a list of workflows to import.\n When the list is empty all available workflows are imported.\nThe list can have one or more workflows names separated by semicolons (e.g.workflow1.yxmd; workflow2.yxmd).\n",
				null, null) ;
	public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
	public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", 
				"Specify miscellaneous options identified with a -letter and value. \n" + 
				"\n" + 
				"For example, -m 4G -f 100 -j -Dname=value -Xms1G \n" + 
				"\n" + 
				"-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -s import system objects that are skipped by default (e.g. -s) \n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + 
				"-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" + 
				"-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n",
				null, BP_MISCELLANEOUS_DEFAULT);
	
	public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String name, String code, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
			super(name, code, text, parameters, level, causes);
		}

        /**
         * Joins the prefix, an underscore and the base code, so a base code of "X" becomes
         * "MBI_ARYXREPO_X".
         */
        public String getGlobalCode() {
        	return prefix() + "_" + super.getGlobalCode();
        }
        
        public final String toString() { 
        	return createParameterizedText();
        }
        
		/**
		 * Builds the event from the rendered text, the literal's level and the prefixed global
		 * code.
		 */
		public final LogEvent generateLogEvent(Throwable e) {
			final String message = createParameterizedText();
			final LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Callers such as log() and log(logger) pass null, so the event then carries no stack
			// trace.
			if(e != null)
				event.setStackTrace(e);  // Set stack trace only if the throwable is not null
			return event;
		}
		
	    /**
	     * Every log overload ends here; the overloads without a logger use MIRLogger.getLogger().
	     */
	    public final void log(final MIRLogger logger, final Throwable e) {
	        logger.log(generateLogEvent(e));
	    }
		
    	public final void log() { 
    		log(MIRLogger.getLogger(), null);
    	}

    	public final void log(final MIRLogger logger) { 
    		log(logger, null);
    	}

   	
    	public final void log(final Throwable e) { 
    		log(MIRLogger.getLogger(), e);
    	}
    	
    	/**
    	 * For MSG_TEST_EXECUTED this gives "[" + global code + "] Testing the connection".
    	 */
    	public final String getMessage() {
    		return "[" + getGlobalCode() + "] " + createParameterizedText();
    	}
    }
	
	/**
	 * The first argument ("2", "3", "4") is the name and the second is the code; the fifth is the
	 * level, which is STATUS here and FATAL for the two that follow.
	 */
	public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance("2", "MSG_TEST_EXECUTED", "Testing the connection", null, "STATUS", null);
	public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance("3", "MSG_CONNECTION_TEST_FAILED", "Could not open the connection.", null, "FATAL", null);
	public static final MessageInstance MSG_CONNECTION_TEST_SUCCESSED = new MessageInstance("4", "MSG_CONNECTION_TEST_SUCCESSED", "Connection test has been passed.", null, "FATAL", null);

	/**
	 * Returns the shared static list itself, so the base class sees every literal that the static
	 * block added.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
	
	
	static {
		// Static initializers run in text order, so each field above is already set when this
		// block adds it; the list keeps this declaration order.
		ALL_LITERALS.add(BRIDGE_SPEC_ALTERYXREPOSITORY_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_SERVER_URL_DEFAULT);
		ALL_LITERALS.add(BP_SERVER_URL);
		ALL_LITERALS.add(BP_LOAD_DIR);
		ALL_LITERALS.add(BP_API_KEY_DEFAULT);
		ALL_LITERALS.add(BP_API_KEY);
		ALL_LITERALS.add(BP_API_SECRET_DEFAULT);
		ALL_LITERALS.add(BP_API_SECRET);
		ALL_LITERALS.add(BP_WORKFLOW_NAMES);
		ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
		ALL_LITERALS.add(BP_MISCELLANEOUS);

		ALL_LITERALS.add(MSG_TEST_EXECUTED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
		ALL_LITERALS.add(MSG_CONNECTION_TEST_SUCCESSED);

    	// Runs only once all literals are in the list, so loadLocalizations, called on a throwaway
    	// instance, works over the complete set each time the class loads.
    	new MBI_ARYXREPO().loadLocalizations();
	}
	
}
