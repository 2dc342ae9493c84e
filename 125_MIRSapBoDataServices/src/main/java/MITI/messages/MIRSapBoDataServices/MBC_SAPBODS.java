/*
 * Defines the text literals for a bridge that imports column-mapping lineage from a repository
 * database. These are a description, connection and filter options with their default texts, and
 * numbered status, warning, debug and fatal messages. Each constant is built during class
 * initialization. The static block then adds all of them to one shared list and calls
 * loadLocalizations on a fresh instance. The nested message classes prefix their codes with
 * MBC_SAPBODS and send every log overload into one LogEvent built from the formatted text, the
 * level and the global code.
 */
package MITI.messages.MIRSapBoDataServices;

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

/**
 * Holds every literal as a static constant; the only instance built here is the one in the static
 * block, which is used to call loadLocalizations.
 */
public class MBC_SAPBODS extends TextLiteralsCollection
{	 	

	/**
	 * Shared list returned by listAllTextLiterals. It is declared first, so it is already non-null
	 * when the static block fills it, because static initializers run in textual order after all
	 * the constants above.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

	/**
	 * Joined with an underscore in front of the base code in both getGlobalCode overrides, so
	 * every message code from this collection starts with this prefix.
	 */
	private static final String PREFIX = "MBC_SAPBODS";

	/**
	 * Static access to the same value that getPrefix returns, for callers that have no instance.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	public String getPrefix()
	{
		return PREFIX;
	}

	@Override
	protected String getDocumentId() 
	{
		return "MIRSapBoDataServices";
	}

	/**
	 * Literal without a message level, used here for the bridge description and the option default
	 * texts; every instance in this collection is created with null parameters.
	 */
	public static class TextInstance extends ParameterizedTextLiteral {

		public TextInstance(String name, String key, String text, TextLiteralParameter[] parameters)
		{
			super(name, key, text, parameters);
		}

		/**
		 * Formats with an empty argument array, so the text comes back with nothing substituted;
		 * it is final, so subclasses cannot change it.
		 */
		@Override
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}

	}
    public static final TextInstance BRIDGE_SPEC_SAPBODATASERVICES_IMPORT_DESCRIPTION = new TextInstance("SapBoDataServicesImportDescription", "BRIDGE_SPEC_SAPBODATASERVICES_IMPORT_DESCRIPTION",
    	"This bridge imports the summary lineage metadata from BODI repository.\n The bridge tries to resolve table owner name into physical schema name, based on aliasses of datastore configuration.\nFor example: If we have table T_1 with owner name t_1_owner, and configuration contains alias t_1_owner -> my_schema.\nThen the table T_1 would be placed in schema: my_schema.\nEnsure that the user has permissions to perform SELECT from SAP tables: AL_COLMAP_TEXT,AL_COLMAP,AL_LANGTEXT,AL_LANG ", null);

	// Initialize literal for bridge option
	public static final TextInstance SAPDS_DRIVERLOCATION_DEFAULT = new TextInstance("SAPDS_DRIVERLOCATION_DEFAULT", "SAPDS_DRIVERLOCATION_DEFAULT",
		"", null);

	/**
	 * Takes the DEFAULT literal declared just before it. If the two were swapped, the qualified
	 * forward reference would still compile but would read null during class initialization.
	 */
	public static final BridgeOptionLiteral SAPDS_DRIVERLOCATION = new BridgeOptionLiteral("SAPDS_DRIVERLOCATION", "SAPDS_DRIVERLOCATION", "Driver location", "Driver location", "String",
	" Enter the location of the jdbc jar files for the underlying database type. E.g., for SQL Server you may use sqljdbc42.jar. You may specify any directory you have permissions to read from. ", null, MBC_SAPBODS.SAPDS_DRIVERLOCATION_DEFAULT);
	// Initialize literal for bridge option
	public static final TextInstance SAPDS_URL_DEFAULT = new TextInstance("SAPDS_URL_DEFAULT", "SAPDS_URL_DEFAULT",
		"jdbc:sqlserver://localhost:1433", null);

	/**
	 * Its default text is a local JDBC URL on port 1433; the help text gives full URL forms with a
	 * database name or SID.
	 */
	public static final BridgeOptionLiteral SAPDS_URL = new BridgeOptionLiteral("SAPDS_URL", "SAPDS_URL", "JDBC URL", "JDBC URL", "String",
	" Enter the jdbc url where SAP Repository Data Base is running.\nExample:\njdbc:sqlserver://SAPHOST:1433;database=SAP_01 OR \n jdbc:oracle:thin:@SAPHOST:1521:orcl\n", null, MBC_SAPBODS.SAPDS_URL_DEFAULT);
	// Initialize literal for bridge option
	public static final TextInstance SAPDS_USER_DEFAULT = new TextInstance("SAPDS_USER_DEFAULT", "SAPDS_USER_DEFAULT",
		"", null);

	public static final BridgeOptionLiteral SAPDS_USER = new BridgeOptionLiteral("SAPDS_USER", "SAPDS_USER", "User", "User", "String",
	" Enter the user name on whose behalf the connection is being made. This username should have permissions to execute SELECT statements on the AL_COLMAP_TEXT and AL_COLMAP tables. It should NOT be a SAP DataServices native user. It must be a database user. ", null, MBC_SAPBODS.SAPDS_USER_DEFAULT);
	// Initialize literal for bridge option
	public static final TextInstance SAPDS_PASSWORD_DEFAULT = new TextInstance("SAPDS_PASSWORD_DEFAULT", "SAPDS_PASSWORD_DEFAULT",
		"", null);

	/**
	 * The option type is "Password" rather than "String", which sets it apart from the other
	 * connection options.
	 */
	public static final BridgeOptionLiteral SAPDS_PASSWORD = new BridgeOptionLiteral("SAPDS_PASSWORD", "SAPDS_PASSWORD", "Password ", "Password ", "Password",
	" The user's password on whose behalf the connection is being made ", null, MBC_SAPBODS.SAPDS_PASSWORD_DEFAULT);
	/**
	 * Passes null as the default literal, unlike the four connection options. Its help text
	 * describes semicolon-separated name patterns in which entries prefixed with NOT become
	 * exclusions.
	 */
	public static final BridgeOptionLiteral SAPDS_DATA_FLOW = new BridgeOptionLiteral("SAPDS_DATA_FLOW", "SAPDS_DATA_FLOW", "Data Flows", "Data Flows", "Repository_Subset",
	" Description: you can specify a list of data flows to import.\n When the list is empty all available data flows are imported.\nThe list can have one or more data flow names separated by semicolons (e.g. dataflow1; dataflow2).\nPatterns support inclusions and exclusions.\nHere is an example of inclusion syntax, \"A%; %B; %C%; D\" that tries to get data flow names that:\n- start with A or\n- end with B or\n- contain C or\n- equal D\n\nTo exclude a pattern prefix it with 'NOT'. Here is an example of exclusion syntax, \"A%; %B; NOT %SYS; NOT 'SYS%'\"\nthat contributes to the following SQL filter: \"where (name like A% or name like %B) and (name not like %SYS) and (name not like 'SYS%')\"\n", null, null);
	/**
	 * Also has no default literal; its help text describes a Statistics=<path> setting and a -pppd
	 * flag.
	 */
	public static final BridgeOptionLiteral SAPDS_MISCELLANEOUS = new BridgeOptionLiteral("SAPDS_MISCELLANEOUS", "SAPDS_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
	"Specify miscellaneous options identified with a -letter and optional value.\nUse Statistics=<Statistics_file_path> to produce ETL import statistics, e.g.:\nStatistics=C:\\Temp\\Stats.csv\n-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n", null, null);
	
	/**
	 * Message literal with no placeholders; its code, level string and causes come from the
	 * constructor arguments.
	 */
	public static class MessageInstance extends MessageLiteral {
		
		public MessageInstance(String code, String key, String text, TextLiteralParameter[] parameters,
				String level, PossibleCause[] causes)
		{
			super(code, key, text, parameters, level, causes);
		}
		
		/**
		 * Puts PREFIX and an underscore in front of the base code; getMessage and generateLogEvent
		 * both read the code through this override.
		 */
		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		@Override
		public final String toString()
		{
			return createParameterizedText(new String[]{});
		}
		/**
		 * Builds the event from the formatted text, the level and the prefixed code. The stack
		 * trace is set only when e is non-null, so callers may pass null.
		 */
		public final LogEvent generateLogEvent(Throwable e) {
			// Create and populate a new log event, to be logged
			String message = createParameterizedText(new String[] {});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (e!=null) event.setStackTrace(e);
			return event;
		}

		/**
		 * Every other log overload ends here, and each call creates and logs a new LogEvent.
		 */
		public final void log(MIRLogger logger, Throwable e) {
			logger.log(generateLogEvent(e));
		}

		/**
		 * Uses MIRLogger.getLogger() and no throwable.
		 */
		public final void log() {
			log(MIRLogger.getLogger(),null);
		}
		
		public final void log(MIRLogger logger) {
			log(logger,null);
		}
		
		public final void log(Throwable e) {
			log(MIRLogger.getLogger(),e);
		}

		/**
		 * Returns the global code in square brackets, a space, then the formatted text.
		 */
		public final String getMessage()
		{
				return "["+getGlobalCode()+"] " + createParameterizedText(new String[]{});
		}
	} // End of MessageInstance class

	/**
	 * Codes go up in steps of 10, from "10" to "100", across all messages; these first four have
	 * level "STATUS" and take no argument.
	 */
	public static final MessageInstance MSG_SELECT_RELATIONSHIPS = new MessageInstance("10", "MSG_SELECT_RELATIONSHIPS", "Select column mappings...", null, "STATUS", null);
	public static final MessageInstance MSG_PROCESS_RELATIONSHIPS = new MessageInstance("20", "MSG_PROCESS_RELATIONSHIPS", "Process column mappings...", null, "STATUS", null);
	public static final MessageInstance MSG_CREATE_RUNTIME_MODELS = new MessageInstance("30", "MSG_CREATE_RUNTIME_MODELS", "Create runtime models...", null, "STATUS", null);
	public static final MessageInstance MSG_SAVE_ALL_MODELS = new MessageInstance("40", "MSG_SAVE_ALL_MODELS", "Save all models...", null, "STATUS", null);

	/**
	 * Same shape as MessageInstance, but every formatting and logging method needs one String,
	 * passed as the only argument for the {0} placeholder.
	 */
	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String code, String key, String text, TextLiteralParameter[] parameters,
				String level, PossibleCause[] causes)
		{
			super(code, key, text, parameters, level, causes);
		}

		@Override
		public String getGlobalCode()
		{
			return PREFIX + "_" + super.getGlobalCode();
		}

		/**
		 * This overloads toString rather than overriding it; toString() with no arguments is not
		 * redefined in this class.
		 */
		public final String toString(String value0)
		{
			return createParameterizedText(new String[]{value0});
		}

		/**
		 * Unlike MessageInstance, it also stores the argument on the event through setParameters,
		 * so the raw value goes with the formatted message.
		 */
		public final LogEvent generateLogEvent(Throwable e, String value0) {
			String message = createParameterizedText(new String[] {value0});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			event.setParameters( new String[]{value0});
			if (e!=null) event.setStackTrace(e);
			return event;
		}


		/**
		 * Every other log overload of this class ends here, and each call builds a new event.
		 */
		public final void log(MIRLogger logger, Throwable e, String value0) {
			logger.log(generateLogEvent(e, value0));
		}

		/**
		 * Uses the default logger and no throwable.
		 */
		public final void log(String value0)
		{
			log(MIRLogger.getLogger(), null, value0);
		}

		public final void log(MIRLogger logger, String value0)
		{
			log(logger,null, value0);
		}

		public final void log(Throwable e, String value0)
		{
			log(MIRLogger.getLogger(), e, value0);
		}


		/**
		 * For example, MSG_FOUND_TABLE_VIEW.getMessage("T_1") passes "T_1" as the single argument
		 * for {0} in "Found table/view: {0}", after the bracketed code.
		 */
		public final String getMessage(String value0)
		{
			return "["+getGlobalCode()+"] " + createParameterizedText(new String[]{value0});
		}
	} // End of MessageInstance_String class

	/**
	 * The parameter "0" of type "String" matches the {0} placeholder that the value0 argument
	 * fills.
	 */
	public static final MessageInstance_String MSG_FOUND_TABLE_VIEW = new MessageInstance_String("50", "MSG_FOUND_TABLE_VIEW", "Found table/view: {0}", new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    }, "STATUS", null);	// some parameter(s) to format...
	public static final MessageInstance_String MSG_PROCESSED_RELATIONSHIPS = new MessageInstance_String("60", "MSG_PROCESSED_RELATIONSHIPS", "Processed column mappings: {0}", new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    }, "STATUS", null);	// some parameter(s) to format...
	public static final MessageInstance_String MSG_PROCESSED_TABLE_VIEW = new MessageInstance_String("70", "MSG_PROCESSED_TABLE_VIEW", "Processed table/view: {0}", new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    }, "STATUS", null);	// some parameter(s) to format...
	/**
	 * A plain MessageInstance with level "WARNING", so it is logged without an argument.
	 */
	public static final MessageInstance WRN_NO_MAPPINGS_FOUND = new MessageInstance("80", "WRN_NO_MAPPINGS_FOUND", "No column mappings found. Make sure you calculate them automatically or manually as described in: 'SAP Management Console Guide. Version: 4.2 - 2014-02-06: par.5.4.2.1.1, 5.4.2.1.2' ", null, "WARNING", null);
	/**
	 * DBG_CHECK_TABLE and ERR_CHECK_TABLE both take the table name as their argument; they differ
	 * in text and level, "DEBUG" versus "FATAL".
	 */
	public static final MessageInstance_String DBG_CHECK_TABLE = new MessageInstance_String("90", "DBG_CHECK_TABLE", "Check access to table '{0}'", new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    }, "DEBUG", null);
    public static final MessageInstance_String ERR_CHECK_TABLE = new MessageInstance_String("100", "ERR_CHECK_TABLE", "Can not access table '{0}'", new TextLiteralParameter[]{
        new TextLiteralParameter("0", "String", "")
    }, "FATAL", null);

	
	 static {
		 // Load literals into collection
		 ALL_LITERALS.add(BRIDGE_SPEC_SAPBODATASERVICES_IMPORT_DESCRIPTION);
			// Every constant declared above is added exactly once, 21 entries in all, in
			// declaration order.
			ALL_LITERALS.add(SAPDS_DRIVERLOCATION_DEFAULT);
			((ArrayList) ALL_LITERALS).add(SAPDS_DRIVERLOCATION);
			ALL_LITERALS.add(SAPDS_URL_DEFAULT);
			((ArrayList) ALL_LITERALS).add(SAPDS_URL);
			ALL_LITERALS.add(SAPDS_USER_DEFAULT);
			((ArrayList) ALL_LITERALS).add(SAPDS_USER);
			ALL_LITERALS.add(SAPDS_PASSWORD_DEFAULT);
			((ArrayList) ALL_LITERALS).add(SAPDS_PASSWORD);
			((ArrayList) ALL_LITERALS).add(SAPDS_DATA_FLOW);
			((ArrayList) ALL_LITERALS).add(SAPDS_MISCELLANEOUS);
		 ((ArrayList) ALL_LITERALS).add(MSG_SELECT_RELATIONSHIPS);
		 ((ArrayList) ALL_LITERALS).add(MSG_PROCESS_RELATIONSHIPS);
		 ((ArrayList) ALL_LITERALS).add(MSG_CREATE_RUNTIME_MODELS);
		 ((ArrayList) ALL_LITERALS).add(MSG_SAVE_ALL_MODELS);
		 ((ArrayList) ALL_LITERALS).add(MSG_FOUND_TABLE_VIEW);
		 ((ArrayList) ALL_LITERALS).add(MSG_PROCESSED_RELATIONSHIPS);
		 ((ArrayList) ALL_LITERALS).add(MSG_PROCESSED_TABLE_VIEW);
		 ((ArrayList) ALL_LITERALS).add(WRN_NO_MAPPINGS_FOUND);
		 ((ArrayList) ALL_LITERALS).add(DBG_CHECK_TABLE);
		 ((ArrayList) ALL_LITERALS).add(ERR_CHECK_TABLE);
		 // Load localizations for all literals

		 MBC_SAPBODS messageCollectionInstance = new MBC_SAPBODS();
		 
		 // Called only after all the adds, so the list is complete by then; the instance itself is
		 // not kept.
		 messageCollectionInstance.loadLocalizations();		 
	 }

	/**
	 * Returns the shared list itself rather than a copy, so any change a caller makes to it
	 * affects the collection.
	 */
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
 
}
