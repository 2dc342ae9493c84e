/*
 * Holds the MarkLogic bridge's text resources: a bridge description, option definitions with their
 * defaults, a driver version enumeration, and log messages. Each literal is a static field. The
 * static block registers every literal in ALL_LITERALS and then loads localizations, and
 * listAllTextLiterals returns that list. The message classes give each code the MBI_MARKLOGIC
 * prefix and produce log events, plain text or bracketed messages, taking either one string
 * parameter or none.
 */
package MITI.messages.MIRMarkLogic;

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

/**
 * Every literal is created when the class is first initialized, in declaration order, before the
 * static block runs.
 */
public class MBI_MARKLOGIC extends TextLiteralsCollection {

  // -----------------------------------------------------------------------------------------------------------------------
  static private final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  // -----------------------------------------------------------------------------------------------------------------------
  static private final String  PREFIX = "MBI_MARKLOGIC";
  /**
   * The static prefix() and the instance getPrefix() both return PREFIX, so code with or without
   * an instance gets the same value.
   */
  static public  final String prefix() { return PREFIX; }
  public         final String getPrefix() { return PREFIX; }
  protected      final String getDocumentId() { return "MIRMarkLogicImport"; }

  // -----------------------------------------------------------------------------------------------------------------------
  static public class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String name, String subKey, String defaultTxt, TextLiteralParameter[] parameters) { super(name,subKey,defaultTxt,parameters); }
    /**
     * toString yields the resolved text, so a literal can be used directly in string
     * concatenation.
     */
    public final String toString() { return createParameterizedText(); }
  }

  static public final TextInstance BRIDGE_SPEC_MARKLOGIC_IMPORT_DESCRIPTION = new TextInstance("MarkLogicImportDescription",
      "BRIDGE_SPEC_MARKLOGIC_IMPORT_DESCRIPTION",
      " IMPORTING FROM MARKLOGIC\n\n"
      + "This bridge establishes a connection to the MarkLogic server to extract the physical metadata. \n "
      + "It is critical that the parameters are filled correctly to satisfy the local connection requirements on the client workstation that is running the bridge. "
      + "  Please refer to the individual parameter's tool tips for more detailed examples.\n\n",
      null); 

  // Connection Bridge Options
  static public final TextInstance BP_MARKLOGIC_LIB_DIR_DEFAULT  = new TextInstance("BP_MARKLOGIC_LIB_DIR_DEFAULT" , "BP_MARKLOGIC_LIB_DIR_DEFAULT"  , "", null);
  /**
   * Directory-type option whose default literal, BP_MARKLOGIC_LIB_DIR_DEFAULT, is declared just
   * above so it is initialized before this field.
   */
  static public final BridgeOptionLiteral BP_MARKLOGIC_LIB_DIR = new BridgeOptionLiteral(
      "BP_MARKLOGIC_LIB_DIR" ,"BP_MARKLOGIC_LIB_DIR"  ,"Drivers lib location" ,"Drivers lib location" ,"Directory" ,"Enter the directory containing the:\n"
          + "- JSON Flex lilbraries\n"
          + "- MarkLogic Java drivers\n"
          + "- Apache HTTP Client lilbraries\n"
          + "or left it blank if all required jars are located in the '${MODEL_BRIDGE_HOME}/java/rest' directory",null,BP_MARKLOGIC_LIB_DIR_DEFAULT );
  
  // Repository subset options
  static public final TextInstance        BP_DATABASE_DEFAULT     = new TextInstance       ("BP_DATABASE_DEFAULT"     , "BP_DATABASE_DEFAULT"     , "default", null);
  /**
   * Database list option whose default literal holds the text "default".
   */
  static public final BridgeOptionLiteral BP_DATABASE             = new BridgeOptionLiteral("BP_DATABASE"             , "BP_DATABASE"             , "Database"                           , "Database"     ,"Repository_Subset" , " Description: you can specify a list of databases to import.\n When the list is empty all available databases are imported.\n"
      + "The list can have one or more database names separated by semicolons (e.g. database1; database2).\n" , null, BP_DATABASE_DEFAULT);

  static public final TextInstance        BP_DIRECTORIES_DEFAULT     = new TextInstance       ("BP_DIRECTORIES_DEFAULT"     , "BP_DIRECTORIES_DEFAULT"     , "*", null);
  /**
   * ImportBridge.createOptions reads this option and hands its value to SqlFilterParser as the
   * collection filter; its default literal holds "*".
   */
  static public final BridgeOptionLiteral BP_DIRECTORIES             = new BridgeOptionLiteral("BP_DIRECTORIES"             , "BP_DIRECTORIES"             , "Directories"                           , "Directories"     ,"Repository_Subset" , "Description: you can specify a list of top level MarkLogic document directories to import.\n When the list is empty all available directories are imported.\n" , null, BP_DIRECTORIES_DEFAULT);

  // MarkLogic driver version
  public static final TextInstance BP_DRIVER_DEFAULT = new MBI_MARKLOGIC.TextInstance("BP_DRIVER_DEFAULT"  , "BP_DRIVER_DEFAULT"  , "None", (TextLiteralParameter[])null);

  static public final TextLiteral BP_DRIVER_9 = new TextLiteral("MarkLogic 9", "BP_DRIVER_9" , "MarkLogic 9");
  /**
   * Matches BP_DRIVER_9's position in BP_DRIVER_ENUM's array, where it is the only entry, at index
   * 0.
   */
  static public final int         _BP_DRIVER_9 = 0;

  // Enum literal
  static public final BridgeOptionEnumerationLiteral BP_DRIVER_ENUM = new BridgeOptionEnumerationLiteral("BP_DRIVER_ENUM" , "BP_DRIVER_ENUM" , "", new TextLiteral[]{BP_DRIVER_9});

  /**
   * Enumerated option drawing its choices from BP_DRIVER_ENUM, with BP_DRIVER_9 as its default.
   */
  static public final BridgeOptionLiteral            BP_DRIVER_VERS = new BridgeOptionLiteral(
      "BP_DRIVER_VERS" ,"BP_DRIVER_VERS"  ,"Driver version" ,"Driver version" ,"Enumerated"
      ,"Choose driver version according to database server requirements:\n"
      , BP_DRIVER_ENUM, BP_DRIVER_9);
        
  // -----------------------------------------------------------------------------------------------------------------------
  static public class MessageInstance_String extends MessageLiteral {
    /**
     * Message type with one string parameter, filled as {0} in the default text.
     */
    public MessageInstance_String(String code, String subKey, String defaultTxt, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(code, subKey, defaultTxt, parameters, level, causes);
    }

    // Global code
    public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }


    public final String toString(String dataStorePath) { return createParameterizedText(dataStorePath); }
    /**
     * Builds the event from the resolved text, the level and the prefixed global code, and also
     * stores the raw parameter in an array. A stack trace is attached only when error is non-null.
     */
    public final LogEvent generateLogEvent(Throwable error, String dataStorePath) {
      String defaultMessge = createParameterizedText(dataStorePath);
      LogEvent result = new LogEvent(defaultMessge, getLevel(), getGlobalCode(), null);
      String[] params = new String[]{dataStorePath};
      result.setParameters(params);
      if (error != null) { result.setStackTrace(error); }
      return result;
    }
    
    /**
     * All four log overloads end here; those without a logger use MIRLogger.getLogger(), and those
     * without a Throwable pass null, so no stack trace is added.
     */
    public final void log(MIRLogger logger, Throwable e, String dataStorePath) { logger.log(generateLogEvent(e, dataStorePath)); }
    public final void log(String dataStorePath) { log(MIRLogger.getLogger(), null, dataStorePath); }
    public final void log(MIRLogger logger, String dataStorePath) { log(logger, null, dataStorePath); }
    public final void log(Throwable e, String dataStorePath) { log(MIRLogger.getLogger(), e, dataStorePath); }
    /**
     * Puts the global code in brackets before the text; if the parent code for
     * WRN_EMPTY_DATASCHEMA is "5", the bracket reads [MBI_MARKLOGIC_5].
     */
    public final String getMessage(String dataStorePath) { return "["+getGlobalCode()+"] "+createParameterizedText(dataStorePath); }
  }

  // -----------------------------------------------------------------------------------------------------------------------
  static public final MessageInstance_String ERR_EXCEPTION  = new MessageInstance_String("1", "ERR_EXCEPTION", "Import failed: {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "FATAL", null);

  /**
   * Parameterless counterpart of MessageInstance_String, with the same prefixed global code and
   * logging overloads, minus the string argument.
   */
  static public class MessageInstance extends MessageLiteral {
    public MessageInstance(String code, String subKey, String defaultTxt, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(code, subKey, defaultTxt, parameters, level, causes);
    }

    // Global code
    public String getGlobalCode() { return prefix() + "_" + super.getGlobalCode(); }

    public final String toString() { return createParameterizedText(); }
    /**
     * Same event building as the string variant, but no parameter array is set.
     */
    public final LogEvent generateLogEvent(Throwable error) {
      String defaultMessge = createParameterizedText();
      LogEvent result = new LogEvent(defaultMessge, getLevel(), getGlobalCode(), null);
      if (error != null) { result.setStackTrace(error); }
      return result;
    }

    public final void log(MIRLogger logger, Throwable e) { logger.log(generateLogEvent(e)); }
    public final void log() { log(MIRLogger.getLogger(), null); }
    public final void log(MIRLogger logger) { log(logger, null); }
    public final void log(Throwable e) { log(MIRLogger.getLogger(), e); }
    public final String getMessage() { return "["+getGlobalCode()+"] "+createParameterizedText(); }
  }


  /**
   * INFO-level message with no parameters.
   */
  static public final MessageInstance INFO_CONNECTED   = new MessageInstance("2", "INFO_CONNECTED", "MarkLogic REST importer initialized", null, "INFO", null);
  /**
   * ImportBridge.browse logs this warning when the loader returns no collection names.
   */
  static public final MessageInstance_String WRN_EMPTY_DATASCHEMA       = new MessageInstance_String("5", "WRN_EMPTY_DATASCHEMA", "The empty database '{0}' is ignored.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);


  
  // -----------------------------------------------------------------------------------------------------------------------
  static {
    // Every TextLiteral field declared above is added here. A literal left out would not appear in
    // listAllTextLiterals.
    ALL_LITERALS.add(BRIDGE_SPEC_MARKLOGIC_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_MARKLOGIC_LIB_DIR_DEFAULT);
    ALL_LITERALS.add(BP_MARKLOGIC_LIB_DIR);
    ALL_LITERALS.add(BP_DATABASE_DEFAULT);
    ALL_LITERALS.add(BP_DATABASE);
    ALL_LITERALS.add(BP_DIRECTORIES_DEFAULT);
    ALL_LITERALS.add(BP_DIRECTORIES);

    
    ALL_LITERALS.add(BP_DRIVER_DEFAULT);
    ALL_LITERALS.add(BP_DRIVER_9);
    ALL_LITERALS.add(BP_DRIVER_ENUM);
    ALL_LITERALS.add(BP_DRIVER_VERS);

    ALL_LITERALS.add(ERR_EXCEPTION);
    ALL_LITERALS.add(INFO_CONNECTED);
    ALL_LITERALS.add(WRN_EMPTY_DATASCHEMA);

    // Runs after all additions, so the localization load sees the complete list.
    new MBI_MARKLOGIC().loadLocalizations();
  }

  /**
   * Returns the shared static list itself, so changes made by callers affect every instance.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() { return ALL_LITERALS; }
}
