/*
 * Declares the localizable texts of one import bridge: descriptions of three bridge variants, the
 * option definitions offered to users, and the messages the bridge logs. Each literal is a static
 * final field, and the first static block adds every one of them to the shared ALL_LITERALS list,
 * which listAllTextLiterals returns. The message classes differ only in how many String arguments
 * they format. Each builds a LogEvent whose code is prefixed by PREFIX and hands it to a
 * MIRLogger. The final static block creates one instance and loads localizations, so it must stay
 * after every literal and the registration block.
 */
package MITI.messages.MIRSas;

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

//******************************************************************************************************************
//         Localization file for bridge 'MIRSasSpkImport'

//******************************************************************************************************************

public class MBI_SASPK extends TextLiteralsCollection
{
	/**
	 * Java runs static initializers in textual order, so this list exists before the registration
	 * block below adds to it. The same list object is handed to every caller of
	 * listAllTextLiterals.
	 */
	private final static java.util.ArrayList<TextLiteral> ALL_LITERALS = new java.util.ArrayList<TextLiteral>();

	/**
	 * Prepended with an underscore to every message code in this class, giving "MBI_SASPK_"
	 * followed by the base code. prefix() gives static access to it and getPrefix gives instance
	 * access.
	 */
	private final static String PREFIX = "MBI_SASPK";
	public static String prefix() { return PREFIX; }
	public String getPrefix(){  return PREFIX; }
	/**
	 * Identifies the collection by the bridge name rather than by PREFIX, and the two strings
	 * differ.
	 */
	protected String getDocumentId()
	{
		return "MIRSasSpkImport";
	}

	// **********************************************************************************************
	//  Bridge Descriptions
	// **********************************************************************************************

	public static class TextInstance extends ParameterizedTextLiteral
	{
		/**
		 * Text literal with optional parameters. Every instance in this file passes null params,
		 * so toString has no arguments to fill in.
		 */
		public TextInstance(String name, String key, String defaultText, TextLiteralParameter[] params) { super( name, key, defaultText, params); }		
		public final String toString() { return createParameterizedText(); }						
	}
	public static final TextInstance BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION = new TextInstance( "SasBiImportDescription", "BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION",
			"This bridge imports SAS Business Intelligence metadata.\n This bridge supports reports created in SAS Visual Analytics Designer tool.\nOther report types (SAS Web Report Studio) are not supported.\n", null);

	public static final TextInstance BRIDGE_SPEC_SASDI_IMPORT_DESCRIPTION = new TextInstance( "SasDiImportDescription", "BRIDGE_SPEC_SASDI_IMPORT_DESCRIPTION",
			"This bridge imports SAS Data Integration metadata.\n", null);
	
	/**
	 * The pieces are joined into one string, with paragraphs separated by blank lines.
	 */
	public final static TextInstance BRIDGE_SPEC_SASDB_IMPORT_DESCRIPTION = new TextInstance( "SasDbImportDescription", "BRIDGE_SPEC_SASDB_IMPORT_DESCRIPTION",
			"This bridge imports SAS Database metadata.\n\n"+
			"The bridge reads the definition of Libraries and Tables from an SPK package file.\n"+
			"The file may contains multiple libraries of different engine types, implemented on multiple servers.\n"+
			"Thus you must specify the Library Engine to use and which server you wish to import from.\n\n"+
			"Please work with your SAS administrator to generate the required SPK file which must contain the proper Libraries, Servers, and Tables you wish to import.\n\n",
			null);

	// **********************************************************************************************
	//  Bridge Options
	// **********************************************************************************************

	public static final TextInstance BP_FILE_DEFAULT = new TextInstance( "BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * The last two arguments are the enumeration, null here, and the default value,
	 * BP_FILE_DEFAULT, which is an empty text.
	 */
	public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral( "BP_FILE", "BP_FILE", "File", "File", "File",
			"Enter here the spk file to import from.\n   \n"+
			"To create a SAS Package file in SAS Management Console:\n"+
			"1. Connect to the metadata server.\n"+
			"2. Select the Folders tab.\n"+
			"3. Right-click the SAS Folders node, and click 'Export SAS Package'.\n "+
			"4. Enable the option 'Include dependent objects when retrieving initial collection of objects'.\n"+
			"5. Follow the wizard screens to select folders and objects of interest and create the SPK file.\n\n"+
			"Make sure to include the following objects required by your selection:\n"+
			"- Libraries\n- Servers\n- Connections\n\n"+
			"You can also use the ExportPackage command line utility to generate the SPK file.\nSee this page for details:\n"+
			"http://documentation.sas.com/?docsetId=bisag&docsetTarget=n008xsxs34mvcwn1qrgcmugpzu6i.htm&docsetVersion=9.4&locale=en ",
			null, BP_FILE_DEFAULT);

	public final static TextLiteral BP_LIBRARY_ENGINE_ENUM_BASE = new TextLiteral("BASE", "BP_LIBRARY_ENGINE_ENUM_BASE", "SAS BASE");
	/**
	 * These index constants mirror the positions in the array given to BP_LIBRARY_ENGINE_ENUM: 0
	 * is BASE and 1 is LASR. Reordering that array without changing these constants breaks the
	 * match.
	 */
	public final static int _BP_LIBRARY_ENGINE_ENUM_BASE = 0;
	public final static TextLiteral BP_LIBRARY_ENGINE_ENUM_LASR = new TextLiteral("SASIOLA", "BP_LIBRARY_ENGINE_ENUM_LASR", "SAS LASR");
	public final static int _BP_LIBRARY_ENGINE_ENUM_LASR = 1;
	public final static BridgeOptionEnumerationLiteral BP_LIBRARY_ENGINE_ENUM = new BridgeOptionEnumerationLiteral("BP_LIBRARY_ENGINE_ENUM", "BP_LIBRARY_ENGINE_ENUM", "",
			new TextLiteral[] { BP_LIBRARY_ENGINE_ENUM_BASE, BP_LIBRARY_ENGINE_ENUM_LASR } );
	/**
	 * Enumerated option whose choices come from BP_LIBRARY_ENGINE_ENUM and whose default is the
	 * BASE literal at index 0.
	 */
	public final static BridgeOptionLiteral BP_LIBRARY_ENGINE = new BridgeOptionLiteral( "BP_LIBRARY_ENGINE", "BP_LIBRARY_ENGINE", "Library Engine", "Library Engine", "Enumerated", 
			"Specify the library engine to wish to import.", BP_LIBRARY_ENGINE_ENUM, BP_LIBRARY_ENGINE_ENUM_BASE);

	public static final TextInstance BP_SERVER_DEFAULT = new TextInstance( "BP_SERVER_DEFAULT", "BP_SERVER_DEFAULT", "", null);
	/**
	 * Its default is the empty BP_SERVER_DEFAULT. Its help text requires the value to match a
	 * server entry found in the package file.
	 */
	public static final BridgeOptionLiteral BP_SERVER = new BridgeOptionLiteral( "BP_SERVER", "BP_SERVER", "Server", "Server", "Repository_Model", 
			"The SPK package file may contains multiple libraries of different engine types, implemented on multiple servers.\n"+
			"Specify the server where the libraries you wish to import from are deployed.\n"+
			"The value should match a 'ServerContext' or 'SASClientConnection' in the SPK file.\n"+
			"You can browse this parameter to select a server available in the SPK file.\n",
			null, BP_SERVER_DEFAULT);

	/**
	 * Free-form String option that passes null for both the enumeration and the default.
	 */
	public final static BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options",
		null,null );

	
	
	
	
	// ---------------------------------------------------------------------------------
	//  Messages
	// ---------------------------------------------------------------------------------

	public static class MessageInstance extends MessageLiteral
	{
		/**
		 * Message without arguments; all constructor values go to MessageLiteral unchanged.
		 */
		public MessageInstance(final String id, final String code, final String defaultMessage, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{ super(id, code, defaultMessage, parameters, level, causes);	}
		/**
		 * Adds PREFIX so codes from this collection stand apart, e.g. "MBI_SASPK_" plus whatever
		 * MessageLiteral returns.
		 */
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		public final String toString() { return createParameterizedText(); }
		/**
		 * Formats the text first, then attaches the stack trace only when e is non-null, so a null
		 * e yields an event with no trace. Unlike the argument-taking variants, it sets no
		 * parameters on the event.
		 */
		public final LogEvent generateLogEvent( final Throwable e) {
			final String message = createParameterizedText();
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			if (e != null)
				logEvent.setStackTrace(e);
			return logEvent;
		}
		/**
		 * Every log overload funnels into this one. Those without a logger use
		 * MIRLogger.getLogger(), and those without a Throwable pass null.
		 */
		public final void log(MIRLogger logger, final Throwable e) { logger.log(generateLogEvent(e)); }
		public final void log() { log(MIRLogger.getLogger(), null); }
		public final void log(MIRLogger logger) {  log(logger, null); }
		public final void log(final Throwable e) { log(MIRLogger.getLogger(), e); }
		/**
		 * '[' is a char, but because the next operand is a String, + concatenates instead of
		 * adding numerically, giving "[MBI_SASPK_...] text".
		 */
		public final String getMessage() { return '[' + getGlobalCode() + "] " + createParameterizedText(); }
	}

	/**
	 * Status message with id "1". The messages in this file use ids "1" through "5".
	 */
	public final static MessageInstance STS_PARSING_FILES = new MessageInstance("1", "STS_PARSING_FILES", "Parsing files...", null, "STATUS", null);


					
	/**
	 * Two-argument variant: arg1 and arg2 are passed in the order of the parameters declared as
	 * "0" and "1".
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(final String id, final String code, final String defaultMessage, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{ super(id, code, defaultMessage, parameters, level, causes); }
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		public final String toString(java.lang.String arg1,java.lang.String arg2) { return createParameterizedText( arg1,arg2 ); }
		public final LogEvent generateLogEvent( final Throwable e, java.lang.String arg1,java.lang.String arg2)
		{
			final String message = createParameterizedText(arg1,arg2);
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// Keeps the raw arguments in placeholder order beside the formatted text, so the event
			// carries them separately.
			logEvent.setParameters(new String[] { arg1,arg2 });
			if (e != null) logEvent.setStackTrace(e);
			return logEvent;
		}
		public final void log(MIRLogger logger, final Throwable e, java.lang.String arg1,java.lang.String arg2) { logger.log(generateLogEvent(e,arg1,arg2)); }
		public final void log(java.lang.String arg1,java.lang.String arg2) { log(MIRLogger.getLogger(), null, arg1,arg2); }
		public final void log(MIRLogger logger,java.lang.String arg1,java.lang.String arg2) { log(logger,null, arg1,arg2); }
		public final void log(final Throwable e,java.lang.String arg1,java.lang.String arg2) { log(MIRLogger.getLogger(), e, arg1,arg2); }
		public final String getMessage( java.lang.String arg1,java.lang.String arg2 ) { return '[' + getGlobalCode() + "] " + createParameterizedText( arg1,arg2 ); }
	}
	/**
	 * Logged at FATAL level. For example, log("srv1", "BASE") passes the server as the first
	 * argument and the engine type as the second, matching the order of the text.
	 */
	public final static MessageInstance_String_String ERR_SERVER_NOT_FOUND = new MessageInstance_String_String(
			"2", "ERR_SERVER_NOT_FOUND", "Cannot find server '{0}' with libraries of type '{1}'", 
			new TextLiteralParameter[] {
					new TextLiteralParameter( "0", "String", ""),
					new TextLiteralParameter( "1", "String", "")
			}, "FATAL", null);


						
					
	/**
	 * One-argument variant, following the same pattern as the two-argument class with a single
	 * placeholder.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(final String id, final String code, final String defaultMessage, final TextLiteralParameter[] parameters, final String level, final PossibleCause[] causes)
		{ super(id, code, defaultMessage, parameters, level, causes); }
		public String getGlobalCode() { return PREFIX + "_" + super.getGlobalCode(); }
		public final String toString(java.lang.String arg1) { return createParameterizedText( arg1 ); }
		public final LogEvent generateLogEvent( final Throwable e, java.lang.String arg1)
		{
			final String message = createParameterizedText(arg1);
			final LogEvent logEvent = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// A one-element parameters array, matching the single placeholder.
			logEvent.setParameters(new String[] { arg1 });
			if (e != null) logEvent.setStackTrace(e);
			return logEvent;
		}
		public final void log(MIRLogger logger, final Throwable e, java.lang.String arg1) { logger.log(generateLogEvent(e,arg1)); }
		public final void log(java.lang.String arg1) { log(MIRLogger.getLogger(), null, arg1); }
		public final void log(MIRLogger logger,java.lang.String arg1) { log(logger,null, arg1); }
		public final void log(final Throwable e,java.lang.String arg1) { log(MIRLogger.getLogger(), e, arg1); }
		public final String getMessage( java.lang.String arg1 ) { return '[' + getGlobalCode() + "] " + createParameterizedText( arg1 ); }
	}

	/**
	 * Warning with one placeholder, the name of the item that was not found.
	 */
	public final static MessageInstance_String WRN_REFERENCE_NOT_FOUND = new MessageInstance_String("3",
			"WRN_REFERENCE_NOT_FOUND", "Cannot find item '{0}'",
			new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "WARNING", null);

	/**
	 * Reuses the two-argument class at STATUS level; the second argument appears in parentheses
	 * after the report name.
	 */
	public final static MessageInstance_String_String STS_IMPORTING_REPORT = new MessageInstance_String_String(
			"4", "STS_IMPORTING_REPORT", "Importing report '{0}' ({1})",
			new TextLiteralParameter[] {
					new TextLiteralParameter( "0", "String", ""),
					new TextLiteralParameter( "1", "String", "")
			}, "STATUS", null);

	/**
	 * The count in parameter "0" is declared as String, so callers pass numbers already converted
	 * to text.
	 */
	public final static MessageInstance_String_String DBG_OBJECT_STATISTICS = new MessageInstance_String_String(
			"5", "DBG_OBJECT_STATISTICS", "The file contains {0} object(s) of type '{1}'.",
			new TextLiteralParameter[] {
					new TextLiteralParameter("0", "String", ""),
					new TextLiteralParameter("1", "String", "")
			}, "INFO", null);

	

	// ---------------------------------------------------------------------------------
	// List all TextLiterals defined in this collection
	static
	{
		// Registers all seventeen literals: the twelve descriptions and options, then the five
		// messages. A literal that is declared above but not added here is absent from
		// listAllTextLiterals.
		ALL_LITERALS.add( BRIDGE_SPEC_SASBI_IMPORT_DESCRIPTION );
		ALL_LITERALS.add( BRIDGE_SPEC_SASDI_IMPORT_DESCRIPTION );
		ALL_LITERALS.add(  BRIDGE_SPEC_SASDB_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(  BP_FILE_DEFAULT );
		ALL_LITERALS.add(  BP_FILE );
		ALL_LITERALS.add(  BP_LIBRARY_ENGINE_ENUM_BASE );
		ALL_LITERALS.add(  BP_LIBRARY_ENGINE_ENUM_LASR );
		ALL_LITERALS.add(  BP_LIBRARY_ENGINE_ENUM );
		ALL_LITERALS.add(  BP_LIBRARY_ENGINE );
		ALL_LITERALS.add(  BP_SERVER_DEFAULT );
		ALL_LITERALS.add(  BP_SERVER );
		ALL_LITERALS.add(  BP_MISCELLANEOUS );
		
				
		
		ALL_LITERALS.add(  STS_PARSING_FILES );
		ALL_LITERALS.add(  ERR_SERVER_NOT_FOUND );
		ALL_LITERALS.add(  WRN_REFERENCE_NOT_FOUND );
		ALL_LITERALS.add(  STS_IMPORTING_REPORT );
		ALL_LITERALS.add(  DBG_OBJECT_STATISTICS );
		
		
		


	}
	/**
	 * Returns the shared static list itself, so any change a caller makes to it is seen by every
	 * instance.
	 */
	protected java.util.ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

	// ---------------------------------------------------------------------------------
	// Include this line at the very end of the script.
	// It will load all the localization files available for all languages.
	static { (new MBI_SASPK()).loadLocalizations(); }
}
