/*
 * Defines the fixed set of texts, bridge options and numbered log messages for the Apache Spark
 * import, and registers every one of them in a single static list. Each constant is built while
 * the class initializes, in the order it is written. The static block at the end then adds all 38
 * to ALL_LITERALS and calls loadLocalizations on an instance it does not keep, which is why that
 * block must stay below every constant. Messages come in three shapes by argument count (none,
 * one, or two Strings). Each shape turns a call such as log or getMessage into text through
 * createParameterizedText and stamps it with a code carrying the MBI_SPRK_ prefix.
 */
package MITI.messages.MIRApacheSpark;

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
 * The instance methods report this collection's prefix, document id and literal list, while all
 * literals are static, so every instance of the class shares the same constants.
 */
public class MBI_SPRK extends TextLiteralsCollection {
  /**
   * Filled only by the static block below. It is declared first so it already exists when that
   * block runs, since static initializers execute top to bottom.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  
  /**
   * Returned by prefix and getPrefix. The message classes below write the same text plus an
   * underscore directly in getGlobalCode, so changing this constant alone does not change their
   * global codes.
   */
  private static final String PREFIX = "MBI_SPRK";
  
  /**
   * Static access to the prefix, usable without creating a collection instance.
   */
  public static String prefix() {
    return PREFIX;
  }
  
  /**
   * Instance form of prefix for callers holding a TextLiteralsCollection; it yields the static
   * value whatever instance it is called on.
   */
  public String getPrefix() {
    return prefix();
  }
  
  /**
   * Fixed identifier handed to the parent class; it is a separate literal and is not derived from
   * PREFIX.
   */
  protected String getDocumentId() {
    return "MIRApacheSparkImport";
  }
  
  /**
   * Plain text with no arguments. toString is final and passes an empty argument array, matching
   * the null parameter list given to every TextInstance constant below.
   */
  @SuppressWarnings({ "unused" })
  public static class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(final String name, final String path, final String defaultText, final TextLiteralParameter[] parameters) {
      super (name, path, defaultText, parameters);
    }
    
    public final String toString() {
      return (createParameterizedText(new String[] { }));
    }
  }
  /**
   * Message shape with no arguments, used for codes 12, 24 and 25. Every log overload ends in
   * log(MIRLogger, Throwable), which builds one LogEvent through generateLogEvent and hands it to
   * the logger.
   */
  @SuppressWarnings({ "unused" })
  public static class MessageInstance extends MessageLiteral {
    public MessageInstance(final String code, final String name, final String defaultText, final TextLiteralParameter[] parameters, final String severity, final PossibleCause[] causes) {
      super (code, name, defaultText, parameters, severity, causes);
    }
    
    // Prepends MBI_SPRK_ to whatever the inherited global code is. getMessage and generateLogEvent
    // both read the code through this override, so displayed and logged codes carry the same
    // prefix.
    public String getGlobalCode() {
      return ("MBI_SPRK_" + super.getGlobalCode());
    }
    
    public final String toString() {
      return (createParameterizedText(new String[] { }));
    }
    
    // Builds the event from the rendered text, the inherited level and the prefixed code. No
    // parameters are set because this shape takes none. A null thrown is allowed and simply skips
    // setStackTrace, so callers without an exception need not check anything.
    public final LogEvent generateLogEvent(final Throwable thrown) {
      final String[] resolvedParams = new String[] { };
      final String text = createParameterizedText(resolvedParams);
      final LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (thrown != null) {
        logEvent.setStackTrace(thrown);
      }
      return (logEvent);
    }
    
    public final void log(final MIRLogger logger, final Throwable thrown) {
      logger.log(generateLogEvent(thrown));
    }
    
    // Convenience overloads: a missing logger becomes MIRLogger.getLogger() and a missing
    // throwable becomes null. For the same inputs, all four paths therefore build an event with
    // the same text.
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }
    
    public final void log(final MIRLogger logger) {
      log(logger, null);
    }
    
    public final void log(final Throwable thrown) {
      log(MIRLogger.getLogger(), thrown);
    }
    
    // Display form: the code in square brackets, one space, then the rendered text. For example,
    // if getGlobalCode returns MBI_SPRK_12, the result starts with "[MBI_SPRK_12] ".
    public final String getMessage() {
      return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { }));
    }
  }
  /**
   * One-String shape, the most common here. toString(String) is an overload, not an override of
   * Object.toString, so a plain toString() on these constants still resolves to the inherited
   * method and never reaches it.
   */
  @SuppressWarnings({ "unused" })
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(final String code, final String name, final String defaultText, final TextLiteralParameter[] parameters, final String severity, final PossibleCause[] causes) {
      super (code, name, defaultText, parameters, severity, causes);
    }
    
    public String getGlobalCode() {
      return ("MBI_SPRK_" + super.getGlobalCode());
    }
    
    public final String toString(final String arg0) {
      return (createParameterizedText(new String[] { arg0 }));
    }
    
    // The argument is used twice: once to render the text, and once in a fresh array as the
    // event's parameter list, so the event keeps the raw value beside the formatted text. Array
    // position 0 lines up with the parameter declared as "0" in each constant.
    public final LogEvent generateLogEvent(final Throwable thrown, final String arg0) {
      final String[] resolvedParams = new String[] { arg0 };
      final String text = createParameterizedText(resolvedParams);
      final LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { arg0 });
      if (thrown != null) {
        logEvent.setStackTrace(thrown);
      }
      return (logEvent);
    }
    
    // All other log overloads of this shape end here. Those without a logger use
    // MIRLogger.getLogger(), and those without a throwable pass null.
    public final void log(final MIRLogger logger, final Throwable thrown, final String arg0) {
      logger.log(generateLogEvent(thrown, arg0));
    }
    
    public final void log(final String arg0) {
      log(MIRLogger.getLogger(), null, arg0);
    }
    
    public final void log(final MIRLogger logger, final String arg0) {
      log(logger, null, arg0);
    }
    
    public final void log(final Throwable thrown, final String arg0) {
      log(MIRLogger.getLogger(), thrown, arg0);
    }
    
    // Same bracketed-code layout as the no-argument getMessage, with the single argument rendered
    // into the text.
    public final String getMessage(final String arg0) {
      return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0 }));
    }
  }
  /**
   * Two-String shape: arg0 and arg1 fill positions 0 and 1, matching the parameters "0" and "1"
   * declared by codes 8, 13, 15 and 21. Its flow mirrors the one-String shape, with both values
   * stored as event parameters.
   */
  @SuppressWarnings({ "unused" })
  public static class MessageInstance_String_String extends MessageLiteral {
    public MessageInstance_String_String(final String code, final String name, final String defaultText, final TextLiteralParameter[] parameters, final String severity, final PossibleCause[] causes) {
      super (code, name, defaultText, parameters, severity, causes);
    }
    
    public String getGlobalCode() {
      return ("MBI_SPRK_" + super.getGlobalCode());
    }
    
    public final String toString(final String arg0, final String arg1) {
      return (createParameterizedText(new String[] { arg0, arg1 }));
    }
    
    // Both arguments are placed again, in the same order, in a new array for setParameters,
    // separate from resolvedParams.
    public final LogEvent generateLogEvent(final Throwable thrown, final String arg0, final String arg1) {
      final String[] resolvedParams = new String[] { arg0, arg1 };
      final String text = createParameterizedText(resolvedParams);
      final LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { arg0, arg1 });
      if (thrown != null) {
        logEvent.setStackTrace(thrown);
      }
      return (logEvent);
    }
    
    public final void log(final MIRLogger logger, final Throwable thrown, final String arg0, final String arg1) {
      logger.log(generateLogEvent(thrown, arg0, arg1));
    }
    
    public final void log(final String arg0, final String arg1) {
      log(MIRLogger.getLogger(), null, arg0, arg1);
    }
    
    public final void log(final MIRLogger logger, final String arg0, final String arg1) {
      log(logger, null, arg0, arg1);
    }
    
    public final void log(final Throwable thrown, final String arg0, final String arg1) {
      log(MIRLogger.getLogger(), thrown, arg0, arg1);
    }
    
    public final String getMessage(final String arg0, final String arg1) {
      return ("[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0, arg1 }));
    }
  }
  
  /**
   * Unlike the other TextInstance constants, whose name and path key repeat one identifier, this
   * one uses a short name and a longer path key.
   */
  public static final TextInstance BRIDGE_SPEC_APACHE_SPARK_IMPORT_DESCRIPTION = new TextInstance(
    "ApacheSparkImportDescription", "BRIDGE_SPEC_APACHE_SPARK_IMPORT_DESCRIPTION", 
    "The purpose of this Apache Spark import bridge is to detect and parse " +
    "all the statements in order to generate the exact scope (data models) of the involved source and target data stores, " +
    "as well as the data flow lineage and impact analysis (data integration ETL/ELT model) between them.\n", 
    null);
  /**
   * Must stay above BP_DIRECTORY_PATH, which takes it as its default. A static initializer cannot
   * name a field declared further down by its simple name.
   */
  public static final TextInstance BP_DIRECTORY_PATH_DEFAULT = new TextInstance(
    "BP_DIRECTORY_PATH_DEFAULT", "BP_DIRECTORY_PATH_DEFAULT", 
    "", 
    null);
  /**
   * Free-form directory option: the enumeration argument is null, and the TextInstance above is
   * passed as its default.
   */
  public static final BridgeOptionLiteral BP_DIRECTORY_PATH = new BridgeOptionLiteral(
    "BP_DIRECTORY_PATH", "BP_DIRECTORY_PATH", 
    "Directory", "Directory", 
    "Directory", "Select a directory with the textual files that contain the code to import", 
    null, BP_DIRECTORY_PATH_DEFAULT);
  public static final TextLiteral BP_LANGUAGE_ENUM_PYTHON = new TextLiteral(
    "Python", "BP_LANGUAGE_ENUM_PYTHON", 
    "Python");
  /**
   * These index constants must equal each literal's position in the array given to
   * BP_LANGUAGE_ENUM, with Python at element 0 and Scala at element 1. The array and these numbers
   * must change together.
   */
  public static final int _BP_LANGUAGE_ENUM_PYTHON = 0;
  public static final TextLiteral BP_LANGUAGE_ENUM_SCALA = new TextLiteral(
    "Scala", "BP_LANGUAGE_ENUM_SCALA", 
    "Scala");
  public static final int _BP_LANGUAGE_ENUM_SCALA = 1;
  /**
   * Lists the allowed values in index order. BP_LANGUAGE below pairs this list with Python, index
   * 0, as its default.
   */
  public static final BridgeOptionEnumerationLiteral BP_LANGUAGE_ENUM = new BridgeOptionEnumerationLiteral(
    "BP_LANGUAGE_ENUM", "BP_LANGUAGE_ENUM",
    "",
    new TextLiteral[] { BP_LANGUAGE_ENUM_PYTHON, BP_LANGUAGE_ENUM_SCALA });  
  public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral(
    "BP_LANGUAGE", "BP_LANGUAGE", 
    "Code Language", "Code Language",
    "Enumerated", "Select the language", 
    BP_LANGUAGE_ENUM, BP_LANGUAGE_ENUM_PYTHON);
  public static final TextInstance BP_FILE_FILTER_DEFAULT = new TextInstance(
    "BP_FILE_FILTER_DEFAULT", "BP_FILE_FILTER_DEFAULT", 
    "", 
    null);
  /**
   * String option whose help text describes space-separated patterns, double-quote escaping and
   * leading-dash negation. This constant holds only that wording and the default object.
   */
  public static final BridgeOptionLiteral BP_FILE_FILTER = new BridgeOptionLiteral(
    "BP_FILE_FILTER", "BP_FILE_FILTER", 
    "File Filter", "File Filter", 
    "String", "Specify a search filter for files. Use regular expressions in java format if needed (e.g. '.*\\.py'). "+
    "Multiple conditions can be defined by using a space as a separator (e.g. 'file1 file2'). "+
    "The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my file.py\"). "+
    "Negation can be defined with the preceeding dash character (e.g. '-\\.tar\\.gz').", 
    null, BP_FILE_FILTER_DEFAULT);
  public static final TextInstance BP_DIRECTORY_FILTER_DEFAULT = new TextInstance(
    "BP_DIRECTORY_FILTER_DEFAULT", "BP_DIRECTORY_FILTER_DEFAULT", 
    "", 
    null);
  public static final BridgeOptionLiteral BP_DIRECTORY_FILTER = new BridgeOptionLiteral(
    "BP_DIRECTORY_FILTER", "BP_DIRECTORY_FILTER", 
    "Directory Filter", "Directory Filter", 
    "String", "Specify a search filter for the sub directories. Use regular expressions in java format if needed (e.g. '.*_script'). "+
    "Multiple conditions can be defined by using a space as a separator (e.g. 'directory1 directory2'). "+
    "The condition must be escaped with double quotes if it contains any spaces inside (e.g. \"my directory\"). "+
    "Negation can be defined with the preceeding dash character (e.g. '-bin').", 
    null, BP_FILE_FILTER_DEFAULT);
  /**
   * Both the enumeration and the default are null, so this option carries no default object. Its
   * help text names the -e and -p switches and the -pppd flag.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
    "BP_MISCELLANEOUS", "BP_MISCELLANEOUS", 
    "Miscellaneous", "Miscellaneous", 
    "String", "Specify miscellaneous options identified with a -letter and value. \n"+
	"\n"+
    "For example, -e UTF-16\n"+ 
	"\n"+
    "   -e: encoding. This value will be used to load text from the specified script files. "+
	"By default, UTF-8 will be used. Here are some other possible values: UTF-16, UTF-16BE, US-ASCII.\n"+ 
	"   -p: parameters. Full path to the yaml file that defines all the entry points for the scripts to parse as well as their input parameters. "+
	"The new template will be generated automatically if the file doesn't exist. Use double quotes in order to escape the path that contains spaces.\n"+
	"-pppd. enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n"+
    "", 
    null, null);
  /**
   * Numbered messages start here. Codes run from 1 to 26 in declaration order with none repeated.
   * Each declares one TextLiteralParameter per placeholder, named "0" or "1" to match the argument
   * positions of its class, takes its severity string as the fifth argument, and passes null for
   * possible causes.
   */
  public static final MessageInstance_String ERR_MISSING_REQUIRED_DIRECTORY = new MessageInstance_String(
    "1", "ERR_MISSING_REQUIRED_DIRECTORY", 
    "Could not find required directory: {0}", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "ERROR", null);
  public static final MessageInstance_String ERR_FAILED_LOAD_FILE = new MessageInstance_String(
    "2", "ERR_FAILED_LOAD_FILE", 
    "Failed to access/read file: '{0}'", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "ERROR", null);
  public static final MessageInstance_String STS_PROCESSING_DIRECTORY = new MessageInstance_String(
    "3", "STS_PROCESSING_DIRECTORY", 
    "Processing directory '{0}'...", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "STATUS", null);
  public static final MessageInstance_String DBG_PROCESSING_FILE = new MessageInstance_String(
    "4", "DBG_PROCESSING_FILE", 
    "Processing file '{0}'...", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "DEBUG", null);
  /**
   * Although the text reports a file count, the parameter is typed String and the class takes a
   * String, so callers pass the number already converted to text.
   */
  public static final MessageInstance_String STS_PARSING = new MessageInstance_String(
    "5", "STS_PARSING", 
    "Loaded {0} files. Parsing...", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "STATUS", null);
  public static final MessageInstance_String WRN_UNSUPPORTED_ENCODING = new MessageInstance_String(
    "6", "WRN_UNSUPPORTED_ENCODING", 
    "Encoding '{0}' is not supported. Default value 'UTF-8' will be used instead.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String ERR_FILE_CORRUPTED = new MessageInstance_String(
    "7", "ERR_FILE_CORRUPTED", 
    "File '{0}' is either corrupted or not supported.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "ERROR", null);
  /**
   * Shares its default text with DBG_ERROR (code 15); only the code and name tell the two apart.
   */
  public static final MessageInstance_String_String DBG_FILE_CORRUPTED = new MessageInstance_String_String(
    "8", "DBG_FILE_CORRUPTED", 
    "Error: '{0}': {1}.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
    "DEBUG", null);
  public static final MessageInstance_String WRN_UNSUPPORTED_MISC_PARAM = new MessageInstance_String(
    "9", "WRN_UNSUPPORTED_MISC_PARAM", 
    "Unsupported miscellaneous parameter '{0}'.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String WRN_CANNOT_FIND_SOURCE = new MessageInstance_String(
    "10", "WRN_CANNOT_FIND_SOURCE", 
    "Cannot identify the source for data set '{0}'.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String STS_PARSING_FILE = new MessageInstance_String(
    "11", "STS_PARSING_FILE", 
    "Parsing file '{0}'...", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "STATUS", null);
  /**
   * No-argument message: its parameter array is null rather than empty, and as a MessageInstance
   * it is logged through log() or log(Throwable) with no text values, like codes 24 and 25.
   */
  public static final MessageInstance WRN_CANNOT_RESOLVE_CONNECTION = new MessageInstance(
    "12", "WRN_CANNOT_RESOLVE_CONNECTION", 
    "Cannot resolve connection for one of the Execute statements.", 
    null, "WARNING", null);
  public static final MessageInstance_String_String WRN_FUNCTION_NOTDOCUMENTED = new MessageInstance_String_String(
    "13", "WRN_FUNCTION_NOTDOCUMENTED", 
    "Funcion '{0}' is registered in module '{1}' but not documented.'", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String WARN_FAILED_PARSING_SQL = new MessageInstance_String(
    "14", "WARN_FAILED_PARSING_SQL", 
    "Failed to parse sql query: '{0}'", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String_String DBG_ERROR = new MessageInstance_String_String(
    "15", "DBG_ERROR", 
    "Error: '{0}': {1}.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
    "DEBUG", null);
  public static final MessageInstance_String WRN_CONDITION_NOT_PARSED = new MessageInstance_String(
    "16", "WRN_CONDITION_NOT_PARSED", 
    "Condition '{0}' was not parsed.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String WRN_ALIAS_REDEFINED = new MessageInstance_String(
    "17", "WRN_ALIAS_REDEFINED", 
    "Alias is applied for more then once for column '{0}'.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String WRN_EXPR_NOT_PARSED = new MessageInstance_String(
    "18", "WRN_EXPR_NOT_PARSED", 
    "Expression '{0}' was not parsed.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "WARNING", null);
  public static final MessageInstance_String STS_ANALYZING_FILE = new MessageInstance_String(
    "19", "STS_ANALYZING_FILE", 
    "Analyzing file '{0}'...", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "STATUS", null);
  public static final MessageInstance_String ERR_CANNOT_PROCESS_FILE = new MessageInstance_String(
    "20", "ERR_CANNOT_PROCESS_FILE", 
    "Failed to process file '{0}'.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "ERROR", null);
  public static final MessageInstance_String_String ERR_CANNOT_PARSE_FILE = new MessageInstance_String_String(
    "21", "ERR_CANNOT_PARSE_FILE", 
    "Yaml file '{0}' is not parsed: '{1}'.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, 
    "ERROR", null);
  public static final MessageInstance_String ERR_NOT_FILE = new MessageInstance_String(
    "22", "ERR_NOT_FILE", 
    "'{0}' is not file.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "ERROR", null);
  public static final MessageInstance_String ERR_FAILED_SAVE_FILE = new MessageInstance_String(
    "23", "ERR_FAILED_SAVE_FILE", 
    "Yaml file '{0}' is not saved.", 
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, 
    "ERROR", null);
  public static final MessageInstance STS_PARAM_FILE_GENERATE = new MessageInstance(
    "24", "STS_PARAM_FILE_GENERATE", 
    "The parameter file with the function entry points doesn't exist and the template will be generated automatically.",
    null, "STATUS", null);
  public static final MessageInstance STS_PARAM_FILE_LOADED = new MessageInstance(
    "25", "STS_PARAM_FILE_LOADED", 
    "The file with the function input parameters has been loaded successfully.", 
    null, "STATUS", null);
  /**
   * The default text is only the placeholder, so the caller's single string supplies the whole
   * message body, logged under this code with DEBUG severity.
   */
  public static final MessageInstance_String DBG_PARAM_FILE = new MessageInstance_String(
   "26", "DBG_PARAM_FILE", 
   "{0}", 
   new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },
 "DEBUG", null);
  
  static {
	// Adds each constant once, in declaration order, 38 in all. A constant that is not added here
	// is absent from the list that listAllTextLiterals returns.
	ALL_LITERALS.add(BRIDGE_SPEC_APACHE_SPARK_IMPORT_DESCRIPTION);
	ALL_LITERALS.add(BP_DIRECTORY_PATH_DEFAULT);
	ALL_LITERALS.add(BP_DIRECTORY_PATH);
	ALL_LITERALS.add(BP_LANGUAGE_ENUM_PYTHON);
	ALL_LITERALS.add(BP_LANGUAGE_ENUM_SCALA);
	ALL_LITERALS.add(BP_LANGUAGE_ENUM);
    ALL_LITERALS.add(BP_LANGUAGE);
    ALL_LITERALS.add(BP_FILE_FILTER_DEFAULT);
    ALL_LITERALS.add(BP_FILE_FILTER);
    ALL_LITERALS.add(BP_DIRECTORY_FILTER_DEFAULT);
    ALL_LITERALS.add(BP_DIRECTORY_FILTER);
    ALL_LITERALS.add(BP_MISCELLANEOUS);
    ALL_LITERALS.add(ERR_MISSING_REQUIRED_DIRECTORY);
    ALL_LITERALS.add(ERR_FAILED_LOAD_FILE);
    ALL_LITERALS.add(STS_PROCESSING_DIRECTORY);
    ALL_LITERALS.add(DBG_PROCESSING_FILE);
    ALL_LITERALS.add(STS_PARSING);
    ALL_LITERALS.add(WRN_UNSUPPORTED_ENCODING);
    ALL_LITERALS.add(ERR_FILE_CORRUPTED);
    ALL_LITERALS.add(DBG_FILE_CORRUPTED);
    ALL_LITERALS.add(WRN_UNSUPPORTED_MISC_PARAM);
    ALL_LITERALS.add(WRN_CANNOT_FIND_SOURCE);
    ALL_LITERALS.add(STS_PARSING_FILE);
    ALL_LITERALS.add(WRN_CANNOT_RESOLVE_CONNECTION);
    ALL_LITERALS.add(WRN_FUNCTION_NOTDOCUMENTED);
    ALL_LITERALS.add(WARN_FAILED_PARSING_SQL);
    ALL_LITERALS.add(DBG_ERROR);
    ALL_LITERALS.add(WRN_CONDITION_NOT_PARSED);
    ALL_LITERALS.add(WRN_ALIAS_REDEFINED);
    ALL_LITERALS.add(WRN_EXPR_NOT_PARSED);
    ALL_LITERALS.add(STS_ANALYZING_FILE);
    ALL_LITERALS.add(ERR_CANNOT_PROCESS_FILE);
    ALL_LITERALS.add(ERR_CANNOT_PARSE_FILE);
    ALL_LITERALS.add(ERR_NOT_FILE);
    ALL_LITERALS.add(ERR_FAILED_SAVE_FILE);
    ALL_LITERALS.add(STS_PARAM_FILE_GENERATE);
    ALL_LITERALS.add(STS_PARAM_FILE_LOADED);
    ALL_LITERALS.add(DBG_PARAM_FILE);
    // Runs after every add, so the localization load on this unkept instance starts with the
    // registry already complete. Placed above any add, it would run before that literal is in the
    // list.
    new MBI_SPRK().loadLocalizations();
  }
  /**
   * Hands the parent class the shared static list itself rather than a copy. Every instance
   * returns the same object, so a change made through it is seen by all.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return (ALL_LITERALS);
  }
}
