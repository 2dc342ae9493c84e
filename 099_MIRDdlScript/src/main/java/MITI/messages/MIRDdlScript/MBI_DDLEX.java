/*
 * Declares the localizable texts, bridge option definitions and log messages of a DDL script
 * export bridge as static literals of a TextLiteralsCollection subclass. Each literal is built
 * during class initialization. A static block then appends every literal to ALL_LITERALS and calls
 * loadLocalizations on a new instance, and listAllTextLiterals hands back that same list. Messages
 * are MessageInstance_String objects that fill one {0} placeholder and put this class's prefix in
 * front of their code.
 */
package MITI.messages.MIRDdlScript;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBI_DDLEX extends TextLiteralsCollection 
{
	/**
	 * Declared before every literal and before the static block, so static initialization, which
	 * runs in textual order, has created the list by the time the block fills it.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	
	private static final String PREFIX = "MBI_DDLEX";
	/**
	 * Static so the nested MessageInstance_String can reach the prefix without an instance;
	 * getPrefix gives instances the same value.
	 */
	public static String prefix()
	{
		return PREFIX;
	}
	public String getPrefix()
	{ 
		return PREFIX;
	}
	protected String getDocumentId() { return "MIRDdlScriptExport"; }
	// ==============================================
	// ParameterizedTextObject for texts
	// ==============================================
	public static class TextInstance extends ParameterizedTextLiteral
	{
		public TextInstance(String pName, String pKey, String pText, TextLiteralParameter[] pParameters)
		{
			super(pName, pKey, pText, pParameters);
		}
		
		/**
		 * All TextInstance literals here are built with null parameters, so an empty argument
		 * array is enough to render them. The method is final, so a subclass cannot change how the
		 * text is rendered.
		 */
		public final String toString()
		{
			return createParameterizedText(new String[] {});
		}
	}
	// ==============================================
	// Texts
	// ==============================================
	public static final TextInstance BRIDGE_SPEC_DDL_EXPORT_DESCRIPTION
		= new TextInstance("DDLExportDescription", "BRIDGE_SPEC_DDL_EXPORT_DESCRIPTION", "The purpose of this DDL script export bridge is to generate the DDL script of the data base."
			+ "\n   "
			+ "\n   "
			+ "\n   "
			, null);
	public static final TextInstance BRIDGE_SPEC_DDLORACLE_EXPORT_DESCRIPTION
		= new TextInstance("DDLOracleExportDescription", "BRIDGE_SPEC_DDLORACLE_EXPORT_DESCRIPTION", "The purpose of this DDL Oracle script export bridge is to generate the DDL script of the data base."
			+ "\n   "
			+ "\n   "
			+ "\n   "
			, null);
	public static final TextInstance BRIDGE_SPEC_DDLTERADATA_EXPORT_DESCRIPTION
		= new TextInstance("DDLTeradataExportDescription", "BRIDGE_SPEC_DDLTERADATA_EXPORT_DESCRIPTION", "The purpose of this DDL Terada script export bridge is to generate the DDL script of the data base."
			+ "\n   "
			+ "\n   "
			+ "\n   "
			, null);
	public static final TextInstance BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT_DESCRIPTION
		= new TextInstance("DDLMicrosoftSqlServerExportDescription", "BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT_DESCRIPTION", "The purpose of this DDL Sql Server script export bridge is to generate the DDL script of the data base."
			+ "\n   "
			+ "\n   "
			+ "\n   "
			, null);
	public static final TextInstance BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT_DESCRIPTION
		= new TextInstance("DDLPostgreSqlExportDescription", "BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT_DESCRIPTION", "The purpose of this DDL PostgreSql script export bridge is to generate the DDL script of the data base."
			+ "\n   "
			+ "\n   "
			+ "\n   "
			, null);
	
	// ==============================================
	// BridgeOptions
	// ==============================================
		public static final BridgeOptionLiteral BP_DDL_FILE = new BridgeOptionLiteral("BP_DDL_FILE", 						//TextName
		"BP_DDL_FILE", 									//Key
		"File", 															//DisplayName
		"File", 														//Description
		"File", 														//TypeEditor
		"Select a file that contains DDL scripts to import", 			//ShortDescription
		null, 																//ListOfValues
		null); 																//DefaultValue
		public static final TextLiteral BP_LANGUAGE_ENUM_ORACLE = new TextLiteral("Oracle", "BP_LANGUAGE_ENUM_ORACLE", "Oracle");
			/**
			 * Each int constant equals the index of its item in the array given to
			 * BP_LANGUAGE_ENUM: Oracle 0, Hive 1, Teradata 2, SQLServer 3, PostgreSQL 4. Keep both
			 * in step when items are added or reordered.
			 */
			public static final int _BP_LANGUAGE_ENUM_ORACLE = 0;
		public static final TextLiteral BP_LANGUAGE_ENUM_HIVE = new TextLiteral("Hive", "BP_LANGUAGE_ENUM_HIVE", "Hive");
			public static final int _BP_LANGUAGE_ENUM_HIVE = 1;
		public static final TextLiteral BP_LANGUAGE_ENUM_TERADATA = new TextLiteral("Teradata", "BP_LANGUAGE_ENUM_TERADATA", "Teradata");
			public static final int _BP_LANGUAGE_ENUM_TERADATA = 2;
		public static final TextLiteral BP_LANGUAGE_ENUM_SQLSERVER = new TextLiteral("SQLServer", "BP_LANGUAGE_ENUM_SQLSERVER", "SQLServer");
			public static final int _BP_LANGUAGE_ENUM_SQLSERVER = 3;
		public static final TextLiteral BP_LANGUAGE_ENUM_POSTGRESQL = new TextLiteral("PostgreSQL", "BP_LANGUAGE_ENUM_POSTGRESQL", "PostgreSQL");
			public static final int _BP_LANGUAGE_ENUM_POSTGRESQL = 4;
		/**
		 * The item order in this array is the order the enumeration is built with, and the
		 * _BP_LANGUAGE_ENUM_* numbers depend on it.
		 */
		public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(
			"BP_LANGUAGE_ENUM", 																					//TextName
			"BP_LANGUAGE_ENUM", 																					//Key
			"", 																					//Text
			new TextLiteral[] { BP_LANGUAGE_ENUM_ORACLE, BP_LANGUAGE_ENUM_HIVE, BP_LANGUAGE_ENUM_TERADATA, BP_LANGUAGE_ENUM_SQLSERVER, BP_LANGUAGE_ENUM_POSTGRESQL }); 	//EnumerationItems
		/**
		 * Uses the enumeration above as its list of values and BP_LANGUAGE_ENUM_ORACLE as its
		 * default.
		 */
		public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral("BP_LANGUAGE", 					//TextName
		"BP_LANGUAGE", 																//Key
		"Script language", 															//DisplayName
		"Script language", 															//Description
		"Enumerated", 																//TypeEditor
		"Select the language", 											//ShortDescription
		BP_LANGUAGE_ENUM, 			//ListOfValues
		BP_LANGUAGE_ENUM_ORACLE); 			//DefaultValue
		
		/**
		 * Free-form string option whose short description documents the 'e' and 'p' settings.
		 * WRN_UNSUPPORTED_ENCODING is the text for the fallback to UTF-8 that this description
		 * promises.
		 */
		public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_SERVER_MISCELLANEOUS",		//TextName
		"BP_MISCELLANEOUS", 																//Key
		"Miscellaneous", 															//DisplayName
		"Miscellaneous", 															//Description
		"String", 																//TypeEditor
		"Using Miscellaneous parameter you can specify the following options:\n"
			+ "   - 'e': encoding. This value will be used to save text to the specified script files. "
			+ "By default UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII, ISO-8859-1;\n"
			+ "   Example: e=ISO-8859-1\n"
			+ "   - 'p': warehouse path. It is /user/hive/warehouse by default.\n"
			+ "   Example: p=/user/hive/warehouse\n", 		//ShortDescription
		null, 																//ListOfValues
		null); 																//DefaultValue		

	/**
	 * The first argument is the message id, and the level string is one of ERROR, WARNING or
	 * STATUS in this class. Every message here declares exactly one String parameter, named "0",
	 * matching the single {0} in its text.
	 */
	public static final MessageInstance_String ERR_MISSING_REQUIRED_FILE = 
			new MessageInstance_String("1", "ERR_MISSING_REQUIRED_FILE", "Could not find required file: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	public static final MessageInstance_String ERR_FAILED_WRITE_FILE = 
			new MessageInstance_String("2", "ERR_FAILED_WRITE_FILE", "Failed to write to file: '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	public static final MessageInstance_String WRN_UNSUPPORTED_ENCODING = 
			new MessageInstance_String("3", "WRN_UNSUPPORTED_ENCODING", "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
	
	public static final MessageInstance_String MSG_LOADING_METADATA_START = 
			new MessageInstance_String("4", "MSG_LOADING_METADATA_START", "Loading metadata from file '{0}' started.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
	
	/**
	 * Message type for texts with one string argument. Every rendering and logging path sends p1
	 * through createParameterizedText as the only element of the argument array.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{

		public MessageInstance_String(String id, String pKey,
				String pText,
				TextLiteralParameter[] pParameters,
				String pLevel, PossibleCause[] pPossibleCauses)
		{
			super(id, pKey, pText, pParameters, pLevel, pPossibleCauses);
		}
		public String getGlobalCode()
		{
			// Puts "MBI_DDLEX" and an underscore in front of the base code, so codes from this
			// collection are told apart from other collections that use the same ids.
			return prefix() + "_" + super.getGlobalCode();
		}
		public final String toString(String p1)
		{
			return createParameterizedText(new String[] { p1 });
		}

		/**
		 * Builds the event from the rendered text, the literal's level and the prefixed global
		 * code. It also stores the raw p1 as the event parameters, so the unformatted value
		 * travels with the message.
		 */
		public final LogEvent generateLogEvent(Throwable exception, String p1)
		{
			String _message = createParameterizedText(new String[] { p1 });
			LogEvent _logEvent = new LogEvent(_message,
					getLevel(),
					getGlobalCode(), 
					null);

			_logEvent.setParameters(new String[] {p1});
			// A stack trace is attached only when an exception is given, so passing null yields a
			// plain event.
			if (exception!=null)
				_logEvent.setStackTrace(exception);
			return _logEvent;
		}
		/**
		 * Every other log overload ends here. Those without a logger use MIRLogger.getLogger(),
		 * and those without an exception pass null.
		 */
		public final void log(MIRLogger pLogger, Throwable exception, String p1)
		{
			pLogger.log(generateLogEvent(exception, p1));
		}
		public final void log(String p1)
		{
			log(MIRLogger.getLogger(), null, p1);
		}
		public final void log(MIRLogger pLogger, String p1)
		{
			log(pLogger, null, p1);
		}
		public final void log(Throwable exception, String p1)
		{
			log(MIRLogger.getLogger(), exception, p1);
		}
		/**
		 * For ERR_FILE_IS_DIR with p1 "/tmp", this gives "[MBI_DDLEX_" plus the base code, then "]
		 * It is directory '/tmp'". The global code in brackets comes before the rendered text.
		 */
		public final String getMessage(String p1)
		{
			return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p1 });
		}
	}
	
	 /**
	  * Declared after the nested class but still above the static block, so it exists by the time
	  * the block registers it.
	  */
	 public static final MessageInstance_String ERR_FILE_IS_DIR = 
			 new MessageInstance_String("5", "ERR_FILE_IS_DIR", "It is directory '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	 public static final MessageInstance_String ERR_FILE_IS_SYSTEM = 
			 new MessageInstance_String("6", "ERR_FILE_IS_SYSTEM", "The file is system '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
	
	static {
		// Registers literals in declaration order. This block has to stay below every literal
		// field, or it would run before those fields are assigned and add nulls.
		ALL_LITERALS.add(BRIDGE_SPEC_DDL_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLORACLE_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLTERADATA_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLMICROSOFTSQLSERVER_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BRIDGE_SPEC_DDLPOSTGRESQL_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_DDL_FILE);
			// The enumeration items are registered before the enumeration and the option that use
			// them.
			ALL_LITERALS.add(BP_LANGUAGE_ENUM_ORACLE);
			ALL_LITERALS.add(BP_LANGUAGE_ENUM_HIVE);
			ALL_LITERALS.add(BP_LANGUAGE_ENUM_TERADATA);
			ALL_LITERALS.add(BP_LANGUAGE_ENUM_SQLSERVER);
			ALL_LITERALS.add(BP_LANGUAGE_ENUM_POSTGRESQL);
		ALL_LITERALS.add(BP_LANGUAGE_ENUM);
		ALL_LITERALS.add(BP_LANGUAGE);
		ALL_LITERALS.add(BP_MISCELLANEOUS);
		ALL_LITERALS.add(ERR_MISSING_REQUIRED_FILE);
		ALL_LITERALS.add(ERR_FAILED_WRITE_FILE);
		ALL_LITERALS.add(WRN_UNSUPPORTED_ENCODING);
		ALL_LITERALS.add(MSG_LOADING_METADATA_START);
		ALL_LITERALS.add(ERR_FILE_IS_DIR);
		ALL_LITERALS.add(ERR_FILE_IS_SYSTEM);
		// Called only after the list is complete, on a throwaway instance, because
		// loadLocalizations is an instance method. It works against the same static list that
		// listAllTextLiterals returns.
		new MBI_DDLEX().loadLocalizations();
	}
	
	/**
	 * Returns the shared static list itself, not a copy, so every instance of this class sees and
	 * exposes the same literals.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
