package MITI.messages.MIRInformaticaDesigner;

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
 * This class holds the localized texts for the Informatica Developer import bridge. They include
 * its description, the version choices, the File, Installation directory and Miscellaneous
 * options, and its messages. Every literal is registered in ALL_COLLECTION_LITERALS when the class
 * is initialized.
 */
public class MBI_IDES extends TextLiteralsCollection
{
  /**
   * List all text literals that belong to this text localization collection
   * @return collection of text literals
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    // This returns the static list itself, not a copy, so every caller and every instance shares
    // the same list object.
    return ALL_COLLECTION_LITERALS;
  }
  
  /**
   * Prefix of this text localization collection
   * @return collection prefix
   */
  public static String prefix() {
    return PREFIX;
  }
  
  /**
   * Prefix of this text localization collection
   * @return collection prefix
   */
  public String getPrefix() {
    return PREFIX;
  }
  
  /**
   * Identifier of the document holding the localized texts
   * @return document identifier
   */
  protected String getDocumentId() {
    // The document identifier is a separate key from PREFIX and from the class name, and the two
    // are not interchangeable.
    return "MIRInformaticaDeveloperImport";
  }
  
  /**
   * This list must be declared above every literal and above the static block. Static initializers
   * run in textual order, so it exists before the block at the end adds to it. The block itself
   * sits after all the literal fields, so none of them is still null when it is added.
   */
  static final private ArrayList<TextLiteral> ALL_COLLECTION_LITERALS = new ArrayList();
  /**
   * The prefix is a compile-time constant. It is the same value returned by both prefix() and
   * getPrefix(), and it is prepended to every message global code.
   */
  static final private String PREFIX = "MBI_IDES";
  /**
   * Parameterized text instance
   */
  static public class TextInstance extends ParameterizedTextLiteral {
    /**
     * Create a parameterized text instance
     * @param name name of the text literal
     * @param code string that can be used to uniquely identify the string
     * @param text parametrized text of the message
     * @param parameters text parameters used
     */
    public TextInstance(String name, String code, String text, TextLiteralParameter parameters[]) {
      // The parameters array can be null, as every instance in this class passes, when the text
      // has no placeholders.
      super(name, code, text, parameters);
    }
  
    /**
     * Convert this text to its message form
     * @return translated text
     */
    final public String toString() {
      // The text is formatted with an empty argument array, matching the null parameter list given
      // to TextInstance constants such as the description and the option defaults.
      return createParameterizedText(new String[0]);
    }
  }
  
  /**
   * This bridge imports Informatica Developer metadata objects from an XML file.
   * This bridge requires a Java version 1.6.
   * 
   * FREQUENTLY ASKED QUESTIONS 
   * 
   */
  static public final TextInstance BRIDGE_INFORMATICADEVELOPER_IMPORT_DESCRIPTION = new TextInstance(
    /* name */ "InformaticaDeveloperImportDescription",
    /* code */ "BRIDGE_INFORMATICADEVELOPER_IMPORT_DESCRIPTION",
    /* value */ "This bridge imports Informatica Developer metadata objects from an XML file.\n" +
        "This bridge requires a Java version 1.6.\n" +
        "\n" +
        "FREQUENTLY ASKED QUESTIONS \n", 
    /* parameters */ null
  );
  
  /**
   * Latest
   */
  static public final TextLiteral BP_VERSION_ENUM_LATEST = new TextLiteral(
    /* name */ "Latest",
    /* key */ "BP_VERSION_ENUM_LATEST",
    /* value */ "Latest"
  );
  /**
   * Each int constant equals the position of its literal in the BP_VERSION_ENUM array. LATEST is 0
   * and 9.0 is 6, the last index of the seven-entry array. Reordering or inserting a version in
   * that array means renumbering these constants to match.
   */
  static public final int _BP_VERSION_ENUM_LATEST = 0;
  
  /**
   * 10.1
   */
  static public final TextLiteral BP_VERSION_ENUM_10_1 = new TextLiteral(
    /* name */ "10.1",
    /* key */ "BP_VERSION_ENUM_10_1",
    /* value */ "10.1"
  );
  static public final int _BP_VERSION_ENUM_10_1 = 1;
  
  /**
   * 10.0
   */
  static public final TextLiteral BP_VERSION_ENUM_10_0 = new TextLiteral(
    /* name */ "10.0",
    /* key */ "BP_VERSION_ENUM_10_0",
    /* value */ "10.0"
  );
  static public final int _BP_VERSION_ENUM_10_0 = 2;
  
  /**
   * 9.6
   */
  static public final TextLiteral BP_VERSION_ENUM_9_6 = new TextLiteral(
    /* name */ "9.6",
    /* key */ "BP_VERSION_ENUM_9_6",
    /* value */ "9.6"
  );
  static public final int _BP_VERSION_ENUM_9_6 = 3;
  
  /**
   * 9.5
   */
  static public final TextLiteral BP_VERSION_ENUM_9_5 = new TextLiteral(
    /* name */ "9.5",
    /* key */ "BP_VERSION_ENUM_9_5",
    /* value */ "9.5"
  );
  static public final int _BP_VERSION_ENUM_9_5 = 4;
  
  /**
   * 9.1
   */
  static public final TextLiteral BP_VERSION_ENUM_9_1 = new TextLiteral(
    /* name */ "9.1",
    /* key */ "BP_VERSION_ENUM_9_1",
    /* value */ "9.1"
  );
  static public final int _BP_VERSION_ENUM_9_1 = 5;
  
  /**
   * 9.0
   */
  static public final TextLiteral BP_VERSION_ENUM_9_0 = new TextLiteral(
    /* name */ "9.0",
    /* key */ "BP_VERSION_ENUM_9_0",
    /* value */ "9.0"
  );
  /**
   * At 6, this is the highest index, one less than the seven literals listed in BP_VERSION_ENUM. A
   * new older version would take 7 and go at the end of the array.
   */
  static public final int _BP_VERSION_ENUM_9_0 = 6;
  
  /**
   * Selectable versions for the version option
   */
  static public final BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral(
    /* name */ "BP_VERSION_ENUM",
    /* ininame */ "BP_VERSION_ENUM",
    /* resource*/ "",
    /* literals */ new TextLiteral[] {
      BP_VERSION_ENUM_LATEST,
      BP_VERSION_ENUM_10_1,
      BP_VERSION_ENUM_10_0,
      BP_VERSION_ENUM_9_6,
      BP_VERSION_ENUM_9_5,
      BP_VERSION_ENUM_9_1,
      BP_VERSION_ENUM_9_0
      }
  );
  
  /**
   * Select here the version of the tool you want to connect to.
   * 
   * This software version must be installed on the computer that is running this bridge.
   * 
   */
  static public final BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral(
    /* ininame */ "BP_VERSION",
    /* javavariablename */ "BP_VERSION",
    /* displayname */ "Version",
    /* propertyname */ "Version",
    /* uitypename */ "Enumerated",
    /* description */ "Select here the version of the tool you want to connect to.\n" +
        "\n" +
        "This software version must be installed on the computer that is running this bridge.\n" +
        "", 
    /* enumeration */ BP_VERSION_ENUM,
    /* defaultValue */ BP_VERSION_ENUM_LATEST
  );
  
  /** Default value */
  static public final TextInstance BP_FILE_DEFAULT = new TextInstance(
    /* name */ "BP_FILE_DEFAULT",
    /* code */ "BP_FILE_DEFAULT",
    /* value */ "", 
    /* parameters */ null
  );
  
  /**
   * The bridge uses an XML file exported from Informatica Developer. 
   * 
   * For example, to export one or more data models using Informatica Developer into an XML file:
   * 1. Start the Developer tool.
   * 2. From the 'File' menu, select the 'Export' menu item.
   * 3. From the Export wizard, select 'Informatica', then 'Object Export File'.
   * 4. Then, select a project, and the data model(s) to export.
   * 5. Finally, specify the XML file location, name and click the 'Finish' button.
   * 
   * For more details about exporting and importing objects, refer to the Informatica documentation.
   * 
   * This bridge will use the generated XML file as input.
   * 
   */
  static public final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral(
    /* ininame */ "BP_FILE",
    /* javavariablename */ "BP_FILE",
    /* displayname */ "File",
    /* propertyname */ "File",
    /* uitypename */ "File",
    /* description */ "The bridge uses an XML file exported from Informatica Developer. \n" +
        "\n" +
        "For example, to export one or more data models using Informatica Developer into an XML file:\n" +
        "1. Start the Developer tool.\n" +
        "2. From the 'File' menu, select the 'Export' menu item.\n" +
        "3. From the Export wizard, select 'Informatica', then 'Object Export File'.\n" +
        "4. Then, select a project, and the data model(s) to export.\n" +
        "5. Finally, specify the XML file location, name and click the 'Finish' button.\n" +
        "\n" +
        "For more details about exporting and importing objects, refer to the Informatica documentation.\n" +
        "\n" +
        "This bridge will use the generated XML file as input.\n", 
    /* enumeration */ null,
    /* defaultValue */ BP_FILE_DEFAULT
  );
  
  /** Default value */
  static public final TextInstance BP_INSTALL_DIRECTORY_DEFAULT = new TextInstance(
    /* name */ "BP_INSTALL_DIRECTORY_DEFAULT",
    /* code */ "BP_INSTALL_DIRECTORY_DEFAULT",
    /* value */ "", 
    /* parameters */ null
  );
  
  /**
   * The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.
   * 
   */
  static public final BridgeOptionLiteral BP_INSTALL_DIRECTORY = new BridgeOptionLiteral(
    /* ininame */ "BP_INSTALL_DIRECTORY",
    /* javavariablename */ "BP_INSTALL_DIRECTORY",
    /* displayname */ "Installation directory",
    /* propertyname */ "Installation directory",
    /* uitypename */ "Directory",
    /* description */ "The full path to the Informatica Developer installation directory.  The directory is used to search for proper JAR files used by the bridge at runtime.\n" +
        "", 
    /* enumeration */ null,
    /* defaultValue */ BP_INSTALL_DIRECTORY_DEFAULT
  );
  
  /**
   * Specify miscellaneous options identified with a -letter and value.
   * 
   * For example, -l -c -m 4G -j -Dname=value -Xms1G
   *  
   * -v set environment variable(s) (e.g. -v var1=value -v var2="value with spaces").
   * -m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).
   *  -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).
   *  -pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.
   *  
   */
  static public final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
    /* ininame */ "BP_MISCELLANEOUS",
    /* javavariablename */ "BP_MISCELLANEOUS",
    /* displayname */ "Miscellaneous",
    /* propertyname */ "Miscellaneous",
    /* uitypename */ "String",
    /* description */ "Specify miscellaneous options identified with a -letter and value.\n" +
        "\n" +
        "For example, -l -c -m 4G -j -Dname=value -Xms1G\n" +
        " \n" +
        "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
        "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
        " -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" +
        " -pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n" +
        " ", 
    /* enumeration */ null,
    /* defaultValue */ null 
  );
  /**
   * Message taking one string parameter
   */
  static public class MessageInstance_String extends MessageLiteral {
    /**
     * This is used for messages whose text has exactly one placeholder, {0}. The single String
     * argument of each method below fills it.
     */
    public MessageInstance_String(String globalCode, String key, String text, TextLiteralParameter parameters[], String logLevel, PossibleCause causes[]) {
      super(globalCode, key, text, parameters, logLevel, causes);
    }
    
    public String getGlobalCode() {
      // The collection prefix is joined to the bare code with an underscore. For example,
      // FILE_FORMAT_ERROR with code "1" reports "MBI_IDES_1", and MSG_IMPORTING_MAPPING with code
      // "11" reports "MBI_IDES_11".
      return PREFIX+"_"+super.getGlobalCode();
    }
  
    final public String toString(String param1) {
      return createParameterizedText(new String[] {param1});
    }
  
    final public LogEvent generateLogEvent(Throwable exception, String param1) {
      String text = createParameterizedText(new String[] {param1});
      // The event carries the formatted text, this message's level and the prefixed global code.
      // No application is given.
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null /*application*/);
      
        // The raw argument is stored on the event in addition to the formatted text, so the value
        // can still be read without parsing it back out of the message.
        logEvent.setParameters(new String[] {param1});
      
      // A stack trace is attached only when an exception is given. A null exception yields an
      // event with text, level and code only.
      if (exception != null)
        logEvent.setStackTrace(exception);
      
      return logEvent;
    }
    
    final public void log(MIRLogger logger, Throwable exception, String param1) {
      logger.log(generateLogEvent(exception, param1));
    }
    
    final public void log (String param1) {
      // This logs through MIRLogger.getLogger() with no exception attached.
      log(MIRLogger.getLogger(), null, param1);
    }
    
    final public void log (MIRLogger logger, String param1) {
      log(logger, null, param1);
    }
    
    final public void log (Throwable exception, String param1) {
      // This uses the same MIRLogger.getLogger() logger, with the given exception attached as a
      // stack trace when it is not null.
      log(MIRLogger.getLogger(), exception, param1);
    }
    
    final public String getMessage (String param1) {
      // The prefixed code in brackets is put before the formatted text. For a file named a.xml,
      // FILE_FORMAT_ERROR gives "[MBI_IDES_1] The file 'a.xml' is not a valid Informatica model".
      return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {param1});
    }
  }
  /**
   * The file '{0}' is not a valid Informatica model
   * {0}=File name
   */
  static public final MessageInstance_String FILE_FORMAT_ERROR = new MessageInstance_String(
    /* globalCode */ "1", /* code */ "FILE_FORMAT_ERROR",
    /* text */ "The file '{0}' is not a valid Informatica model", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "FATAL",
    /* causes */ null 
  );
  /**
   * Parsing XML file '{0}'...
   * {0}=File name
   */
  static public final MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String(
    /* globalCode */ "2", /* code */ "MSG_PARSING_FILE",
    /* text */ "Parsing XML file '{0}'...", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "STATUS",
    /* causes */ null 
  );
  /**
   * Message taking two string parameters
   */
  static public class MessageInstance_String_String extends MessageLiteral {
    /**
     * This is used for messages with two placeholders, {0} and {1}. The arguments are applied in
     * order, with param1 filling {0} and param2 filling {1}. In MSG_PARSE_ERROR, for example, the
     * error count is passed as a String in param2.
     */
    public MessageInstance_String_String(String globalCode, String key, String text, TextLiteralParameter parameters[], String logLevel, PossibleCause causes[]) {
      super(globalCode, key, text, parameters, logLevel, causes);
    }
    
    public String getGlobalCode() {
      return PREFIX+"_"+super.getGlobalCode();
    }
  
    /**
     * This formats the text without logging it. param1 fills {0} and param2 fills {1}.
     */
    final public String toString(String param1, String param2) {
      return createParameterizedText(new String[] {param1, param2});
    }
  
    final public LogEvent generateLogEvent(Throwable exception, String param1, String param2) {
      String text = createParameterizedText(new String[] {param1, param2});
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null /*application*/);
      
        // The two raw arguments are stored in the same order as the placeholders they fill.
        logEvent.setParameters(new String[] {param1, param2});
      
      if (exception != null)
        logEvent.setStackTrace(exception);
      
      return logEvent;
    }
    
    final public void log(MIRLogger logger, Throwable exception, String param1, String param2) {
      // The event is built first and then handed to the given logger, so the logger must not be
      // null.
      logger.log(generateLogEvent(exception, param1, param2));
    }
    
    final public void log (String param1, String param2) {
      // This logs through MIRLogger.getLogger() with no exception. The two arguments keep their
      // order.
      log(MIRLogger.getLogger(), null, param1, param2);
    }
    
    final public void log (MIRLogger logger, String param1, String param2) {
      log(logger, null, param1, param2);
    }
    
    final public void log (Throwable exception, String param1, String param2) {
      log(MIRLogger.getLogger(), exception, param1, param2);
    }
    
    final public String getMessage (String param1, String param2) {
      return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {param1, param2});
    }
  }
  /**
   * An error occured while parsing XML file '{0}'. {1}
   * {0}=File name
   * {1}=Exception message
   */
  static public final MessageInstance_String_String ERROR_PARSING_FILE = new MessageInstance_String_String(
    /* globalCode */ "3", /* code */ "ERROR_PARSING_FILE",
    /* text */ "An error occured while parsing XML file '{0}'. {1}", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */""),
      new TextLiteralParameter( /* code */ "1", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "FATAL",
    /* causes */ null 
  );
  /**
   * Message without parameters
   */
  static public class MessageInstance extends MessageLiteral {
    /**
     * This is used for messages with no placeholders. The text is formatted from an empty argument
     * array, so any brace in it is not filled by these methods.
     */
    public MessageInstance(String globalCode, String key, String text, TextLiteralParameter parameters[], String logLevel, PossibleCause causes[]) {
      super(globalCode, key, text, parameters, logLevel, causes);
    }
    
    public String getGlobalCode() {
      return PREFIX+"_"+super.getGlobalCode();
    }
  
    final public String toString() {
      return createParameterizedText(new String[] {});
    }
  
    final public LogEvent generateLogEvent(Throwable exception) {
      String text = createParameterizedText(new String[] {});
      // Unlike the parameterized variants, no parameters are set on this event because the message
      // has none.
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null /*application*/);
      
      if (exception != null)
        logEvent.setStackTrace(exception);
      
      return logEvent;
    }
    
    final public void log(MIRLogger logger, Throwable exception) {
      // The event is built first and then handed to the given logger, so the logger must not be
      // null.
      logger.log(generateLogEvent(exception));
    }
    
    final public void log () {
      // This logs through MIRLogger.getLogger() with no exception and no arguments.
      log(MIRLogger.getLogger(), null);
    }
    
    final public void log (MIRLogger logger) {
      log(logger, null);
    }
    
    final public void log (Throwable exception) {
      log(MIRLogger.getLogger(), exception);
    }
    
    final public String getMessage () {
      return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {});
    }
  }
  /**
   * Importing model...
   */
  static public final MessageInstance MSG_IMPORTING_MODEL = new MessageInstance(
    /* globalCode */ "4", /* code */ "MSG_IMPORTING_MODEL",
    /* text */ "Importing model...", 
    /* parameters */ null,
    /* logLevel */ "STATUS",
    /* causes */ null 
  );
  /**
   * Could not find the Data Model in the file.
   */
  static public final MessageInstance COULD_NOT_FIND_DATA_MODEL = new MessageInstance(
    /* globalCode */ "6", /* code */ "COULD_NOT_FIND_DATA_MODEL",
    /* text */ "Could not find the Data Model in the file.", 
    /* parameters */ null,
    /* logLevel */ "FATAL",
    /* causes */ null 
  );
  /**
   * Unsupported transformation type '{0}'. Using 'undefined' type instead.
   * {0}=Transformation type
   */
  static public final MessageInstance_String WRN_UNSUPPORTED_TRANSFORMATION_TYPE = new MessageInstance_String(
    /* globalCode */ "7", /* code */ "WRN_UNSUPPORTED_TRANSFORMATION_TYPE",
    /* text */ "Unsupported transformation type '{0}'. Using 'undefined' type instead.", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "WARNING",
    /* causes */ null 
  );
  /**
   * Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate database type in the parameter file (e.g. CONNECTION.{0}.DBTYPE=Teradata)
   * {0}=Connection name
   * {1}=Parsing errors count
   */
  static public final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String(
    /* globalCode */ "8", /* code */ "MSG_PARSE_ERROR_ODBC",
    /* text */ "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). Try to resolve them by specifying appropriate database type in the parameter file (e.g. CONNECTION.{0}.DBTYPE=Teradata)", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */""),
      new TextLiteralParameter( /* code */ "1", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "ERROR",
    /* causes */ null 
  );
  /**
   * Connection '{0}' encountered {1} expression parsing errors.
   * {0}=Connection name
   * {1}=Parsing errors count
   */
  static public final MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String(
    /* globalCode */ "9", /* code */ "MSG_PARSE_ERROR",
    /* text */ "Connection '{0}' encountered {1} expression parsing errors.", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */""),
      new TextLiteralParameter( /* code */ "1", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "ERROR",
    /* causes */ null 
  );
  /**
   * Processing transformation '{0}'({1})...
   * {0}=Transformation name
   * {1}=Transformation type
   */
  static public final MessageInstance_String_String MSG_PROCESSING_TRANSFORMATION = new MessageInstance_String_String(
    /* globalCode */ "10", /* code */ "MSG_PROCESSING_TRANSFORMATION",
    /* text */ "Processing transformation '{0}'({1})...", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */""),
      new TextLiteralParameter( /* code */ "1", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "DEBUG",
    /* causes */ null 
  );
  /**
   * Processing mapping '{0}'...
   * {0}=Mapping name
   */
  static public final MessageInstance_String MSG_IMPORTING_MAPPING = new MessageInstance_String(
    /* globalCode */ "11", /* code */ "MSG_IMPORTING_MAPPING",
    /* text */ "Processing mapping '{0}'...", 
    /* parameters */ new TextLiteralParameter[] {
      new TextLiteralParameter( /* code */ "0", /* javatype */"String", /* text */"")
    },
    /* logLevel */ "STATUS",
    /* causes */ null 
  );

  static {
    // Generate list of all text literals within this collection
            
    ALL_COLLECTION_LITERALS.add(BRIDGE_INFORMATICADEVELOPER_IMPORT_DESCRIPTION);
    // The list follows declaration order. The seven version literals go in before BP_VERSION_ENUM,
    // which groups them, and that goes in before BP_VERSION, which refers to it. A new literal
    // field must be added here as well, or listAllTextLiterals will not return it.
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_LATEST);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_10_1);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_10_0);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_9_6);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_9_5);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_9_1);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM_9_0);
    ALL_COLLECTION_LITERALS.add(BP_VERSION_ENUM);
    ALL_COLLECTION_LITERALS.add(BP_VERSION);
    ALL_COLLECTION_LITERALS.add(BP_FILE_DEFAULT);
    ALL_COLLECTION_LITERALS.add(BP_FILE);
    ALL_COLLECTION_LITERALS.add(BP_INSTALL_DIRECTORY_DEFAULT);
    ALL_COLLECTION_LITERALS.add(BP_INSTALL_DIRECTORY);
    ALL_COLLECTION_LITERALS.add(BP_MISCELLANEOUS);
    ALL_COLLECTION_LITERALS.add(FILE_FORMAT_ERROR);
    ALL_COLLECTION_LITERALS.add(MSG_PARSING_FILE);
    ALL_COLLECTION_LITERALS.add(ERROR_PARSING_FILE);
    ALL_COLLECTION_LITERALS.add(MSG_IMPORTING_MODEL);
    ALL_COLLECTION_LITERALS.add(COULD_NOT_FIND_DATA_MODEL);
    ALL_COLLECTION_LITERALS.add(WRN_UNSUPPORTED_TRANSFORMATION_TYPE);
    ALL_COLLECTION_LITERALS.add(MSG_PARSE_ERROR_ODBC);
    ALL_COLLECTION_LITERALS.add(MSG_PARSE_ERROR);
    ALL_COLLECTION_LITERALS.add(MSG_PROCESSING_TRANSFORMATION);
    // This is the last add. The localizations are loaded only after it, so the list is complete
    // when loadLocalizations runs. New adds belong above this line.
    ALL_COLLECTION_LITERALS.add(MSG_IMPORTING_MAPPING);

    // Pre-load localizations
    (new MBI_IDES()).loadLocalizations();
  }
}
