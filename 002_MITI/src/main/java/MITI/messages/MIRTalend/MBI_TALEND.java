/*
 * Declares the text and message catalog for an ETL project import bridge: help text, option
 * literals for each bridge parameter, an enumeration of job-splitting styles, and typed messages
 * at debug, status, info, warning, error and fatal severity. Each message is a static instance of
 * a nested MessageLiteral subclass, chosen by how many string arguments its template takes. Every
 * such subclass offers the same three operations: format the text, build a LogEvent, and log that
 * event. All literals are static fields, and a static block placed after them gathers them into
 * one list and then calls loadLocalizations. listAllTextLiterals, getPrefix and getDocumentId
 * expose that list and the catalog's identifiers to the TextLiteralsCollection base.
 */
package MITI.messages.MIRTalend;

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
 * Holds no instance fields, so all of its state is the static literals below. The single instance
 * created in the static block exists only to run loadLocalizations.
 */
public class MBI_TALEND
  extends TextLiteralsCollection
{
  /**
   * Registry of every literal in declaration order, filled once by the static block.
   * listAllTextLiterals returns this same list object. A new literal field that is not also added
   * in the static block is missing from that list.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
  private static final String PREFIX = "MBI_TALEND";
  
  /**
   * Static form of the prefix, callable without an instance. It returns the same text as
   * getPrefix, and it is the text each nested getGlobalCode prepends, minus that method's trailing
   * underscore. A rename has to change all of these together.
   */
  public static String prefix()
  {
    return "MBI_TALEND";
  }
  
  /**
   * Instance override for the base collection. Its value must stay identical to prefix().
   */
  public String getPrefix()
  {
    return "MBI_TALEND";
  }
  
  /**
   * Document identifier for this catalog, which differs from the prefix. Changing one does not
   * change the other.
   */
  protected String getDocumentId()
  {
    return "MIRTalendImport";
  }
  
  /**
   * Plain text literal without logging behaviour, used here for the bridge description and for the
   * default literal attached to each option. Every instance in this class is constructed with a
   * null parameter array.
   */
  public static class TextInstance
    extends ParameterizedTextLiteral
  {
    public TextInstance(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters)
    {
      super(code, name, approximateUntranslatedText, parameters);
    }
    
    /**
     * Formats with an empty argument array, so no placeholder receives a value. This suits every
     * instance here, because none of their texts contain a {n} placeholder.
     */
    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }
  }
  
  /**
   * User-facing help for the whole bridge. The lineage start and lineage end marker lines and the
   * sample assignments are the syntax it teaches, so edits must keep those lines exact, including
   * their embedded newlines.
   */
  public static final TextInstance BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION = new TextInstance("TalendImportDescription", "BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION", "Reads Talend Jobs/Joblets and/or Connections metadata from Project directory.\n   \n      FREQUENTLY ASKED QUESTIONS\n\n Q: how do we get lineage from hand written java code in  tJavaRow ?\nA: you can provide  the data mapping specifications at the bottom of  the comment parameter of the custom code components like tJavaRow with the following syntax:\n\n*** lineage start ***\noutput_row.newColumn = input_row.newColumn;\noutput_row.newColumn1 = input_row.newColumn1;\n*** lineage end ***\n\nThe user can specify data lineage dependencies using one or more statements with arithmetic operations and functions.\n The following three examples produce the same dependencies but different operations.\n\noutput_row.newColumn = input_row.newColumn+input_row.newColumn1;\n\noutput_row.newColumn = input_row.newColumn;\noutput_row.newColumn = input_row.newColumn1;\n\noutput_row.newColumn = custom_function(input_row.newColumn, input_row.newColumn1);\n\nThe user can specify the control lineage dependencies using the Java ? : operator. \n\noutput_row.newColumn = (input_row.newColumn > 0) ? input_row.newColumn1 : 12;\n   ", null);
  /**
   * Default literal for the option on the next line; each option below is paired this way. The
   * default must be declared first, because a static initializer cannot read a field by simple
   * name before that field's declaration.
   */
  public static final TextInstance BP_INSTALL_DIR_DEFAULT = new TextInstance("BP_INSTALL_DIR_DEFAULT", "BP_INSTALL_DIR_DEFAULT", "", null);
  /**
   * Option arguments run: code, name, two display labels, a value type (Directory here), help
   * text, a null slot, and the default literal. The help text lists the sub-directories and files
   * the install folder must contain.
   */
  public static final BridgeOptionLiteral BP_INSTALL_DIR = new BridgeOptionLiteral("BP_INSTALL_DIR", "BP_INSTALL_DIR", "Talend Studio directory", "Talend Studio directory", "Directory", "File directory where the appropriate version of the Talend Studio software is installed.\nThe directory must have the following sub-directories and files under it:\n- plugins \n- configuration/config.ini \n- configuration/org.eclipse.update/platform.xml \n\nThe directory should be available (relative) to the software accessing the Talend metadata.\n", null, BP_INSTALL_DIR_DEFAULT);
  public static final TextInstance BP_PROJECT_FOLDER_DEFAULT = new TextInstance("BP_PROJECT_FOLDER_DEFAULT", "BP_PROJECT_FOLDER_DEFAULT", "", null);
  /**
   * Also typed Directory. Its help text names process, metadata or joblet sub-directories.
   * WRONG_TALEND_PROJECT_FOLDER below gives a longer list that adds process_mr and process_storm,
   * so the two texts differ if only one of them is edited.
   */
  public static final BridgeOptionLiteral BP_PROJECT_FOLDER = new BridgeOptionLiteral("BP_PROJECT_FOLDER", "BP_PROJECT_FOLDER", "Project directory", "Project directory", "Directory", "File directory where the Talend project is located.\nIt should have  either a process, metadata or joblet directory.", null, BP_PROJECT_FOLDER_DEFAULT);
  public static final TextInstance BP_PROJECT_EXPORT_FOLDER_DEFAULT = new TextInstance("BP_PROJECT_EXPORT_FOLDER_DEFAULT", "BP_PROJECT_EXPORT_FOLDER_DEFAULT", "", null);
  /**
   * Has the same two display labels as BP_PROJECT_FOLDER but its own code, name and help text.
   * Only the code or name tells the two options apart; the label does not.
   */
  public static final BridgeOptionLiteral BP_PROJECT_EXPORT_FOLDER = new BridgeOptionLiteral("BP_PROJECT_EXPORT_FOLDER", "BP_PROJECT_EXPORT_FOLDER", "Project directory", "Project directory", "Directory", "Select the Talend project folder to export.\n", null, BP_PROJECT_EXPORT_FOLDER_DEFAULT);
  public static final TextInstance BP_JOBS_TO_IMPORT_DEFAULT = new TextInstance("BP_JOBS_TO_IMPORT_DEFAULT", "BP_JOBS_TO_IMPORT_DEFAULT", "", null);
  /**
   * Typed Repository_Subset. The value is a semicolon-separated list of repository paths such as
   * process/folder/jobName or metadata/connections/name, and the sample shows a path ending in a
   * slash standing for a whole folder. According to the help text, connections are ignored
   * whenever jobs are listed.
   */
  public static final BridgeOptionLiteral BP_JOBS_TO_IMPORT = new BridgeOptionLiteral("BP_JOBS_TO_IMPORT", "BP_JOBS_TO_IMPORT", "Project items", "Project items", "Repository_Subset", "Names of items, like Jobs or Connections separated with semicolon.  An item is identified with its path in the Talend repository (file system). For example, a job's jobName within a folder's folderName should is identified as process/folderName/jobName.\n\nThe following types of items and their root path are supported:\nJob Designs    -    process\nDb Connections -    metadata/connections\nFile delimited -    metadata/fileDelimited\nFile delimited -    metadata/filePositional\n\nSpecify a list of top level executable jobs which you would like to analyze their data lineage. \nA job can execute another job. The list should not mention jobs that are only executed from other jobs. It can cause the resulting lineage to have false and duplicate information.\n \nIf a folder has only necessary jobs, its path can be mentioned in the list. It could be helpful when you have a lot of executable jobs and would rather reference them all with folders where they reside.\n \nSample list of jobs and folder names: 'process/jobName1; process/folder/jobName2; process/parentFolder/childFolder/'\n\nWhen you have a well-documented Connection that has comments/business names for tables/columns you can forward engineer the metadata to other tools (e.g. data modeling).\n \nWhen you would like to design mappings in Microsoft Excel you can prepopulate the design with source and target connections that are already available in Talend. Specify source and target connections of type Database, File, etc.\n\nSample list of connections: 'metadata/connections/dbConnection1; metadata/connections/folder/dbConnection1; metadata/filePositional/file1'\n\nConnections are ignored when Jobs are specified.\n", null, BP_JOBS_TO_IMPORT_DEFAULT);
  public static final TextInstance BP_JOB_CONTEXT_DEFAULT = new TextInstance("BP_JOB_CONTEXT_DEFAULT", "BP_JOB_CONTEXT_DEFAULT", "", null);
  /**
   * Free string option. Its help text says that leaving it empty selects the 'Default' context.
   * The INFO_USER_CONTEXT messages and WARN_USER_CONTEXT_NOT_FOUND further down report which
   * context was actually used.
   */
  public static final BridgeOptionLiteral BP_JOB_CONTEXT = new BridgeOptionLiteral("BP_JOB_CONTEXT", "BP_JOB_CONTEXT", "Job Context", "Job Context", "String", "Specify the Talend Job Context. If this parameter is empty the 'Default' context will be used. \nSometimes jobs may have several contexts for example DEV/QA parameter sets. You may specify which parameter set to use while using import.", null, BP_JOB_CONTEXT_DEFAULT);
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
  /**
   * Semicolon-separated switches documented in the help text: -zip, -pre, -cfd and -pppd. INFO_CMD
   * and INFO_CMD_EXIT_CODE below are the messages whose texts describe a pre command and its exit
   * code.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Additional semicolon separated parameters for debug purposes.\n   -zip [path] - compress project into a zip file. Removes sensitive data with type 'password' or field name 'password'. Compress only supported items\n   [path] - path where zip file will be created. Example : -zip C:\\temp\n   -pre [cmd] - runs command before import. If command fails import will fail. Example: -pre update.bat\n   -cfd [new delimiter] - used with Context File Directory option. Replaces default name-value delimiter with new value. Example: -cfd ~#*#~\n   -pppd: enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n   ", null, BP_MISCELLANEOUS_DEFAULT);
  public static final TextInstance BP_CONTEXT_FILE_DIR_DEFAULT = new TextInstance("BP_CONTEXT_FILE_DIR_DEFAULT", "BP_CONTEXT_FILE_DIR_DEFAULT", "", null);
  /**
   * Folder of key/value context files. Files at its top level apply to all jobs; files in a
   * sub-folder tree that mirrors a job's folders apply to that job only.
   * ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS and WARNING_DUPLICATE_CONTEXT_VARIABLE are the messages
   * whose texts concern this folder and its variables.
   */
  public static final BridgeOptionLiteral BP_CONTEXT_FILE_DIR = new BridgeOptionLiteral("BP_CONTEXT_FILE_DIR", "BP_CONTEXT_FILE_DIR", "Context File Directory", "Context File Directory", "Directory", "Allows you to provide the path to the directory that contains Talend Context flat files (*.txt, *.prn, *.csv).\nFiles in the directory define 'global' parameter values that apply to all imported Jobs.\nTalend DI organizes Jobs in folders. When you need to specify 'local' values for a particular job you should create the job's folder hierarchy under the directory and place the job's specific context files in the leaf folder representing the job. \nFile defines parameter as a key/value pair delimited by either  '=' or ';' (semicolon) or ' '(whitespace) or ':' (colon) or ',' (coma). \nFor example: \nparameter1=somestring\nparameter2=1000\nBy default, this is 'data' folder under 'Project Directory'.", null, BP_CONTEXT_FILE_DIR_DEFAULT);
  /**
   * Each style literal is followed by an int constant equal to its index in the STYLE_VALUES
   * array, giving 0, 1, 2 and 3 in turn. Reordering that array or inserting a style means
   * renumbering these constants to match.
   */
  public static final TextLiteral STYLE_NO_SPLIT = new TextLiteral("Solid", "STYLE_NO_SPLIT", "Do not split Job");
  public static final int _STYLE_NO_SPLIT = 0;
  public static final TextLiteral STYLE_NO_SPLIT_EX = new TextLiteral("Solidex", "STYLE_NO_SPLIT_EX", "Do not split Job (Embedding)");
  public static final int _STYLE_NO_SPLIT_EX = 1;
  public static final TextLiteral STYLE_SPLIT_BY_TRUNJOB = new TextLiteral("SplitByTRunJob", "STYLE_SPLIT_BY_TRUNJOB", "Split only by tRunJob");
  public static final int _STYLE_SPLIT_BY_TRUNJOB = 2;
  public static final TextLiteral STYLE_SPLIT_BY_ACTIVITY = new TextLiteral("SplitAllActivity", "STYLE_SPLIT_BY_ACTIVITY", "Split Job by all activity links");
  public static final int _STYLE_SPLIT_BY_ACTIVITY = 3;
  /**
   * Built from the four style literals in index order. It must stay below them, because it reads
   * their fields during initialization. For example, element 2 of its array is
   * STYLE_SPLIT_BY_TRUNJOB, which matches _STYLE_SPLIT_BY_TRUNJOB = 2.
   */
  public static final BridgeOptionEnumerationLiteral STYLE_VALUES = new BridgeOptionEnumerationLiteral("STYLE_VALUES", "STYLE_VALUES", "", new TextLiteral[] { STYLE_NO_SPLIT, STYLE_NO_SPLIT_EX, STYLE_SPLIT_BY_TRUNJOB, STYLE_SPLIT_BY_ACTIVITY });
  
  /**
   * Message taking one string argument. Six message classes in this file share this shape and
   * differ only in argument count: zero, one, two, three, four or five. For a new message, pick
   * the class whose count is the highest {n} in its template plus one.
   */
  public static class MessageInstance_String
    extends MessageLiteral
  {
    public MessageInstance_String(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
    {
      super(code, name, approximateUntranslatedText, parameters, severity, possibleCauses);
    }
    
    /**
     * Prepends MBI_TALEND_ to whatever code the base class reports. If that is the constructor
     * code, WARN_UNDEFINED_FEATURE_TYPE yields MBI_TALEND_3. Every message class repeats this same
     * prefix.
     */
    public String getGlobalCode()
    {
      return "MBI_TALEND_" + super.getGlobalCode();
    }
    
    /**
     * Formats the template with p00 as argument 0, without the bracketed code; getMessage adds
     * that.
     */
    public final String toString(String p00)
    {
      return createParameterizedText(new String[] { p00 });
    }
    
    /**
     * Works in a fixed order: it formats the text, creates the event with getLevel() and the
     * prefixed global code, then stores the raw argument on the event next to the formatted text.
     * A null exception skips setStackTrace, so such events carry no trace.
     */
    public final LogEvent generateLogEvent(Throwable exception, String p00)
    {
      String message = createParameterizedText(new String[] { p00 });
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { p00 });
      if (exception != null) {
        event.setStackTrace(exception);
      }
      return event;
    }
    
    /**
     * Core overload: the other three log variants in this class all delegate here. Each call
     * therefore builds exactly one event and passes it to the given logger.
     */
    public final void log(MIRLogger log, Throwable exception, String p00)
    {
      LogEvent event = generateLogEvent(exception, p00);
      log.log(event);
    }
    
    /**
     * Logs to the shared logger returned by MIRLogger.getLogger(), with no exception attached.
     */
    public final void log(String p00)
    {
      log(MIRLogger.getLogger(), null, p00);
    }
    
    /**
     * Logs to a caller-chosen logger without a stack trace.
     */
    public final void log(MIRLogger log, String p00)
    {
      log(log, null, p00);
    }
    
    /**
     * Logs to the shared logger and attaches the exception's stack trace to the event.
     */
    public final void log(Throwable exception, String p00)
    {
      log(MIRLogger.getLogger(), exception, p00);
    }
    
    /**
     * Returns '[', the global code, '] ' and then the formatted text. For example, with
     * WARN_JOB_NOT_FOUND, argument load_orders, and a base code of 17, the result is
     * [MBI_TALEND_17] Job load_orders not found.
     */
    public final String getMessage(String p00)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p00 });
    }
  }
  
  /**
   * Generic debug message: the caller's string follows a fixed '. ' lead-in. Its code is 1.
   */
  public static final MessageInstance_String DBG = new MessageInstance_String("1", "DBG", ". {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  /**
   * Three-argument variant. Its flow matches the one-argument class, with arguments passed in the
   * order p00, p01, p02 everywhere.
   */
  public static class MessageInstance_String_String_String
    extends MessageLiteral
  {
    public MessageInstance_String_String_String(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
    {
      super(code, name, approximateUntranslatedText, parameters, severity, possibleCauses);
    }
    
    /**
     * Uses the same MBI_TALEND_ prefix as the other message classes.
     */
    public String getGlobalCode()
    {
      return "MBI_TALEND_" + super.getGlobalCode();
    }
    
    /**
     * Arguments fill {0}, {1} and {2} by index, not by where those placeholders appear in the
     * template.
     */
    public final String toString(String p00, String p01, String p02)
    {
      return createParameterizedText(new String[] { p00, p01, p02 });
    }
    
    /**
     * Stores the three raw arguments on the event in the same order used to format the text. A
     * null exception skips the stack trace.
     */
    public final LogEvent generateLogEvent(Throwable exception, String p00, String p01, String p02)
    {
      String message = createParameterizedText(new String[] { p00, p01, p02 });
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { p00, p01, p02 });
      if (exception != null) {
        event.setStackTrace(exception);
      }
      return event;
    }
    
    /**
     * The other log overloads of this class end here, one event per call.
     */
    public final void log(MIRLogger log, Throwable exception, String p00, String p01, String p02)
    {
      LogEvent event = generateLogEvent(exception, p00, p01, p02);
      log.log(event);
    }
    
    /**
     * Uses the shared logger and no exception.
     */
    public final void log(String p00, String p01, String p02)
    {
      log(MIRLogger.getLogger(), null, p00, p01, p02);
    }
    
    /**
     * Uses the caller's logger and no exception.
     */
    public final void log(MIRLogger log, String p00, String p01, String p02)
    {
      log(log, null, p00, p01, p02);
    }
    
    /**
     * Uses the shared logger and attaches the exception's stack trace.
     */
    public final void log(Throwable exception, String p00, String p01, String p02)
    {
      log(MIRLogger.getLogger(), exception, p00, p01, p02);
    }
    
    /**
     * Bracketed global code, then a space, then the text formatted from the three arguments.
     */
    public final String getMessage(String p00, String p01, String p02)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p00, p01, p02 });
    }
  }
  
  /**
   * The template prints {0} first and then {1}.{2}. Callers pass the type first, then the two
   * parts of the dotted name in order.
   */
  public static final MessageInstance_String_String_String WARN_CANT_ADD_FEATURE_TYPE = new MessageInstance_String_String_String("2", "WARN_CANT_ADD_FEATURE_TYPE", "Can't add type '{0}' of '{1}.{2}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  public static final MessageInstance_String WARN_UNDEFINED_FEATURE_TYPE = new MessageInstance_String("3", "WARN_UNDEFINED_FEATURE_TYPE", "Undefined data type '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  /**
   * Two-argument variant; the most common class in this catalog.
   */
  public static class MessageInstance_String_String
    extends MessageLiteral
  {
    public MessageInstance_String_String(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
    {
      super(code, name, approximateUntranslatedText, parameters, severity, possibleCauses);
    }
    
    /**
     * Uses the same MBI_TALEND_ prefixing as the other message classes.
     */
    public String getGlobalCode()
    {
      return "MBI_TALEND_" + super.getGlobalCode();
    }
    
    /**
     * Formats with p00 as argument 0 and p01 as argument 1.
     */
    public final String toString(String p00, String p01)
    {
      return createParameterizedText(new String[] { p00, p01 });
    }
    
    /**
     * Formats first, then builds the event with level and global code, then records both raw
     * arguments. A stack trace is set only for a non-null exception.
     */
    public final LogEvent generateLogEvent(Throwable exception, String p00, String p01)
    {
      String message = createParameterizedText(new String[] { p00, p01 });
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { p00, p01 });
      if (exception != null) {
        event.setStackTrace(exception);
      }
      return event;
    }
    
    /**
     * The other log overloads of this class all delegate here.
     */
    public final void log(MIRLogger log, Throwable exception, String p00, String p01)
    {
      LogEvent event = generateLogEvent(exception, p00, p01);
      log.log(event);
    }
    
    /**
     * Logs to the shared logger without a stack trace.
     */
    public final void log(String p00, String p01)
    {
      log(MIRLogger.getLogger(), null, p00, p01);
    }
    
    /**
     * Logs to the given logger without a stack trace.
     */
    public final void log(MIRLogger log, String p00, String p01)
    {
      log(log, null, p00, p01);
    }
    
    /**
     * Logs to the shared logger with the exception's stack trace.
     */
    public final void log(Throwable exception, String p00, String p01)
    {
      log(MIRLogger.getLogger(), exception, p00, p01);
    }
    
    /**
     * Same '[code] text' layout as the other getMessage methods, with two arguments.
     */
    public final String getMessage(String p00, String p01)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p00, p01 });
    }
  }
  
  /**
   * Argument 0 names the kind of item and argument 1 the type value printed inside quotes.
   */
  public static final MessageInstance_String_String WARN_WRONG_FEATURE_TYPE = new MessageInstance_String_String("4", "WARN_WRONG_FEATURE_TYPE", "Can't process {0} type '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  
  /**
   * Four-argument variant, used by WARN_JS_EVALUATION_ERROR and WARN_NO_REPOSITORY_CONNECTION.
   */
  public static class MessageInstance_String_String_String_String
    extends MessageLiteral
  {
    public MessageInstance_String_String_String_String(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
    {
      super(code, name, approximateUntranslatedText, parameters, severity, possibleCauses);
    }
    
    /**
     * Uses the same MBI_TALEND_ prefix as the other message classes.
     */
    public String getGlobalCode()
    {
      return "MBI_TALEND_" + super.getGlobalCode();
    }
    
    /**
     * Arguments map to {0} through {3} by index.
     */
    public final String toString(String p00, String p01, String p02, String p03)
    {
      return createParameterizedText(new String[] { p00, p01, p02, p03 });
    }
    
    /**
     * Records all four raw arguments in formatting order. A null exception leaves the event
     * without a trace.
     */
    public final LogEvent generateLogEvent(Throwable exception, String p00, String p01, String p02, String p03)
    {
      String message = createParameterizedText(new String[] { p00, p01, p02, p03 });
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { p00, p01, p02, p03 });
      if (exception != null) {
        event.setStackTrace(exception);
      }
      return event;
    }
    
    /**
     * The other log overloads of this class all delegate here.
     */
    public final void log(MIRLogger log, Throwable exception, String p00, String p01, String p02, String p03)
    {
      LogEvent event = generateLogEvent(exception, p00, p01, p02, p03);
      log.log(event);
    }
    
    /**
     * Logs to the shared logger without a stack trace.
     */
    public final void log(String p00, String p01, String p02, String p03)
    {
      log(MIRLogger.getLogger(), null, p00, p01, p02, p03);
    }
    
    /**
     * Logs to the given logger without a stack trace.
     */
    public final void log(MIRLogger log, String p00, String p01, String p02, String p03)
    {
      log(log, null, p00, p01, p02, p03);
    }
    
    /**
     * Logs to the shared logger with the exception's stack trace.
     */
    public final void log(Throwable exception, String p00, String p01, String p02, String p03)
    {
      log(MIRLogger.getLogger(), exception, p00, p01, p02, p03);
    }
    
    /**
     * Bracketed global code followed by the text formatted from the four arguments.
     */
    public final String getMessage(String p00, String p01, String p02, String p03)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p00, p01, p02, p03 });
    }
  }
  
  /**
   * The template prints {1} last. The argument order is expression, error text, location, job, so
   * the error is passed second even though it appears at the end of the message.
   */
  public static final MessageInstance_String_String_String_String WARN_JS_EVALUATION_ERROR = new MessageInstance_String_String_String_String("6", "WARN_JS_EVALUATION_ERROR", "Failed to evaluate expression '{0}' in '{2}' from job '{3}'. Error: {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, "WARNING", null);
  /**
   * Argument 0 is the parameter name and argument 1 the node, matching their order in the text.
   */
  public static final MessageInstance_String_String WARN_NODETYPE_PARAMETER_NOT_FOUND = new MessageInstance_String_String("7", "WARN_NODETYPE_PARAMETER_NOT_FOUND", "Parameter '{0}' of node '{1}' not found", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String WARN_NODETYPE_PARAMETER_TYPE_MISMATCH = new MessageInstance_String_String("8", "WARN_NODETYPE_PARAMETER_TYPE_MISMATCH", "Parameter '{0}' type mismatch  of node '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  /**
   * A DEBUG-severity message. Argument 0 is the component kind and argument 1 its name.
   */
  public static final MessageInstance_String_String DBG_IMPORTING_COMPONENT = new MessageInstance_String_String("9", "DBG_IMPORTING_COMPONENT", "Importing '{0}' component '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
  public static final MessageInstance_String WARN_AGGREGATE_EMPTY_GROUP_BY = new MessageInstance_String("10", "WARN_AGGREGATE_EMPTY_GROUP_BY", "No 'group by' columns in '{0}' specified", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  /**
   * Argument 0 is the column and argument 1 the component.
   */
  public static final MessageInstance_String_String WARN_AGGREGATE_OPERATION_ON_GROUP_BY = new MessageInstance_String_String("11", "WARN_AGGREGATE_OPERATION_ON_GROUP_BY", "Operation over 'group by' column '{0}' in '{1}' specified. Operation will be ignored.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String WARN_CONNECTION_POINT_NOT_FOUND = new MessageInstance_String_String("12", "WARN_CONNECTION_POINT_NOT_FOUND", "Source/Target '{0}' of connection '{1}' not found.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String WARN_DATASET_ALREADY_CONNECTED = new MessageInstance_String_String("13", "WARN_DATASET_ALREADY_CONNECTED", "Dataset '{0}' of component '{1}' is already connected.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  
  /**
   * Zero-argument variant for fixed texts. Its literals are built with a null parameter array, and
   * it formats with an empty one.
   */
  public static class MessageInstance
    extends MessageLiteral
  {
    public MessageInstance(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
    {
      super(code, name, approximateUntranslatedText, parameters, severity, possibleCauses);
    }
    
    /**
     * Uses the same MBI_TALEND_ prefix as the other message classes.
     */
    public String getGlobalCode()
    {
      return "MBI_TALEND_" + super.getGlobalCode();
    }
    
    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }
    
    /**
     * Unlike the classes that take arguments, this method never calls setParameters, because there
     * are no values to record.
     */
    public final LogEvent generateLogEvent(Throwable exception)
    {
      String message = createParameterizedText(new String[0]);
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
      if (exception != null) {
        event.setStackTrace(exception);
      }
      return event;
    }
    
    /**
     * The other log overloads of this class all delegate here.
     */
    public final void log(MIRLogger log, Throwable exception)
    {
      LogEvent event = generateLogEvent(exception);
      log.log(event);
    }
    
    /**
     * Logs to the shared logger with no exception.
     */
    public final void log()
    {
      log(MIRLogger.getLogger(), null);
    }
    
    /**
     * Logs to the given logger without a stack trace.
     */
    public final void log(MIRLogger log)
    {
      log(log, null);
    }
    
    /**
     * Logs to the shared logger with the exception's stack trace.
     */
    public final void log(Throwable exception)
    {
      log(MIRLogger.getLogger(), exception);
    }
    
    /**
     * Bracketed global code followed by the fixed text.
     */
    public final String getMessage()
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }
  
  /**
   * Fixed text, hence the zero-argument class and the null parameter array.
   */
  public static final MessageInstance WARN_CANNOT_GET_TALEND_VERSION = new MessageInstance("14", "WARN_CANNOT_GET_TALEND_VERSION", "Unable to get Talend version.", null, "WARNING", null);
  public static final MessageInstance_String STATUS_TALEND_VERSION = new MessageInstance_String("15", "STATUS_TALEND_VERSION", "Talend version {0}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  public static final MessageInstance_String_String ERROR_READING_FILE_CONTENTS = new MessageInstance_String_String("16", "ERROR_READING_FILE_CONTENTS", "An error has occured while reading file {0}. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String WARN_JOB_NOT_FOUND = new MessageInstance_String("17", "WARN_JOB_NOT_FOUND", "Job {0} not found.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  /**
   * Argument 1 is a count of parse errors, but like every argument in this catalog it is typed
   * String, so callers convert it before passing it.
   */
  public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String("18", "MSG_PARSE_ERROR_ODBC", "Connection '{0}' uses ambiguously 'ODBC' database type. It encountered {1} expression parsing errors. Try to resolve them by using database specific component.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String NO_VERSION_JAR = new MessageInstance_String("19", "NO_VERSION_JAR", "Unable to load classpath for version {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  public static final MessageInstance_String WARN_FOLDER_NOT_FOUND = new MessageInstance_String("20", "WARN_FOLDER_NOT_FOUND", "Folder {0} is not found.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  public static final MessageInstance_String WARN_EMPTY_JOB = new MessageInstance_String("22", "WARN_EMPTY_JOB", "Job {0} is empty. Skip it.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  /**
   * Arguments in order: the label and id of the missing connection node, then the label and id of
   * the node that refers to it.
   */
  public static final MessageInstance_String_String_String_String WARN_NO_REPOSITORY_CONNECTION = new MessageInstance_String_String_String_String("23", "WARN_NO_REPOSITORY_CONNECTION", "Repository connection metadata not found for connection node label='{0}', nativeId='{1}' refering from node label='{2}', nativeId='{3}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String WARN_PATTERN_CONTAINS_NON_INT_VALUE = new MessageInstance_String_String("24", "WARN_PATTERN_CONTAINS_NON_INT_VALUE", "Pattern contains non integer value {0} in component {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String WARN_FILE_NAME_IS_EMPTY = new MessageInstance_String_String("25", "WARN_FILE_NAME_IS_EMPTY", "File name is empty for component {0}({1}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String WARN_UNSUPPORTED_METADATA_ITEM = new MessageInstance_String_String("28", "WARN_UNSUPPORTED_METADATA_ITEM", "Unsupported metadata item {0}({1}).", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String WARN_METADATA_NOT_FOUND = new MessageInstance_String("29", "WARN_METADATA_NOT_FOUND", "Metadata {0} is not found.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  /**
   * ERROR-severity message with fixed text. Its list of expected sub-directories is longer than
   * the one in BP_PROJECT_FOLDER's help text.
   */
  public static final MessageInstance WRONG_TALEND_PROJECT_FOLDER = new MessageInstance("30", "WRONG_TALEND_PROJECT_FOLDER", "Talend project directory has to contain process, process_mr, process_storm, metadata or joblet directory.", null, "ERROR", null);
  /**
   * Fixed WARNING text, built with a null parameter array like the other zero-argument messages.
   */
  public static final MessageInstance WARN_MISSING_TALEND_JARS = new MessageInstance("31", "WARN_MISSING_TALEND_JARS", "Some Talend jar files could not be located. Please ensure the Talend is correctly installed.", null, "WARNING", null);
  public static final MessageInstance_String WARN_COULD_NOT_FIND_INPUT_METADATA = new MessageInstance_String("32", "WARN_COULD_NOT_FIND_INPUT_METADATA", "Could not find input metadata for '{0}' component", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  /**
   * Argument 0 is the component and argument 1 the job.
   */
  public static final MessageInstance_String_String WARN_COULD_NOT_FIND_OUTPUT_METADATA = new MessageInstance_String_String("33", "WARN_COULD_NOT_FIND_OUTPUT_METADATA", "Could not find output metadata for '{0}' component in '{1}' job.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String STATUS_IMPORTING_JOB = new MessageInstance_String("34", "STATUS_IMPORTING_JOB", "Importing '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  /**
   * Five-argument variant; INFO_TOTAL_IMPORTED is its only instance here.
   */
  public static class MessageInstance_String_String_String_String_String
    extends MessageLiteral
  {
    public MessageInstance_String_String_String_String_String(String code, String name, String approximateUntranslatedText, TextLiteralParameter[] parameters, String severity, PossibleCause[] possibleCauses)
    {
      super(code, name, approximateUntranslatedText, parameters, severity, possibleCauses);
    }
    
    /**
     * Uses the same MBI_TALEND_ prefix as the other message classes.
     */
    public String getGlobalCode()
    {
      return "MBI_TALEND_" + super.getGlobalCode();
    }
    
    /**
     * Arguments map to {0} through {4} by index.
     */
    public final String toString(String p00, String p01, String p02, String p03, String p04)
    {
      return createParameterizedText(new String[] { p00, p01, p02, p03, p04 });
    }
    
    /**
     * Records all five raw arguments in formatting order. A stack trace is attached only when an
     * exception is given.
     */
    public final LogEvent generateLogEvent(Throwable exception, String p00, String p01, String p02, String p03, String p04)
    {
      String message = createParameterizedText(new String[] { p00, p01, p02, p03, p04 });
      LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { p00, p01, p02, p03, p04 });
      if (exception != null) {
        event.setStackTrace(exception);
      }
      return event;
    }
    
    /**
     * The other log overloads of this class all delegate here.
     */
    public final void log(MIRLogger log, Throwable exception, String p00, String p01, String p02, String p03, String p04)
    {
      LogEvent event = generateLogEvent(exception, p00, p01, p02, p03, p04);
      log.log(event);
    }
    
    /**
     * Logs to the shared logger without a stack trace.
     */
    public final void log(String p00, String p01, String p02, String p03, String p04)
    {
      log(MIRLogger.getLogger(), null, p00, p01, p02, p03, p04);
    }
    
    /**
     * Logs to the given logger without a stack trace.
     */
    public final void log(MIRLogger log, String p00, String p01, String p02, String p03, String p04)
    {
      log(log, null, p00, p01, p02, p03, p04);
    }
    
    /**
     * Logs to the shared logger with the exception's stack trace.
     */
    public final void log(Throwable exception, String p00, String p01, String p02, String p03, String p04)
    {
      log(MIRLogger.getLogger(), exception, p00, p01, p02, p03, p04);
    }
    
    /**
     * Bracketed global code followed by the text formatted from the five arguments.
     */
    public final String getMessage(String p00, String p01, String p02, String p03, String p04)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { p00, p01, p02, p03, p04 });
    }
  }
  
  /**
   * Arguments in order: total task models, jobs, joblets, activity models and parameter models,
   * each already converted to a string.
   */
  public static final MessageInstance_String_String_String_String_String INFO_TOTAL_IMPORTED = new MessageInstance_String_String_String_String_String("35", "INFO_TOTAL_IMPORTED", "Import produced {0} design task model ({1} jobs, {2} joblets), {3} design activity models, {4} parameter models", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", "") }, "INFO", null);
  /**
   * The sentence shows the job before the context, but the argument order is context first ({0})
   * and job second ({1}).
   */
  public static final MessageInstance_String_String INFO_USER_CONTEXT_SELECTED = new MessageInstance_String_String("36", "INFO_USER_CONTEXT_SELECTED", "Trying to import job '{1}' using '{0}' context.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
  /**
   * Argument order: the requested context, then the default context used in its place, then the
   * job.
   */
  public static final MessageInstance_String_String_String WARN_USER_CONTEXT_NOT_FOUND = new MessageInstance_String_String_String("37", "WARN_USER_CONTEXT_NOT_FOUND", "User selected context '{0}' is not found for Job '{2}'. Importing using default context '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  /**
   * Like the previous message, the default context is {0} and the job {1}, even though the job is
   * printed first.
   */
  public static final MessageInstance_String_String INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT = new MessageInstance_String_String("38", "INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT", "User context is not specified. Importing Job '{1}' using default context '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);
  /**
   * Shares its text with the next message except for a trailing phrase. This one is a WARNING with
   * code 39; the next is an ERROR with code 40.
   */
  public static final MessageInstance_String_String WARN_UNABLE_TO_FIND_CONNECTION_NODE = new MessageInstance_String_String("39", "WARN_UNABLE_TO_FIND_CONNECTION_NODE", "Can not find connection component '{0}'  for component '{1}'. Trying workaround. ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String ERROR_UNABLE_TO_FIND_CONNECTION_NODE = new MessageInstance_String_String("40", "ERROR_UNABLE_TO_FIND_CONNECTION_NODE", "Can not find connection component '{0}'  for component '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String INFO_SKIPPED_AS_DELETED = new MessageInstance_String("41", "INFO_SKIPPED_AS_DELETED", "Job '{0}' skipped as it has been deleted", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
  public static final MessageInstance_String FATAL_BRIDGE_ERROR = new MessageInstance_String("42", "FATAL_BRIDGE_ERROR", "Fatal bridge error '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);
  public static final MessageInstance_String_String ERR_FAILED_TO_IMPORT = new MessageInstance_String_String("43", "ERR_FAILED_TO_IMPORT", "Failed to import job '{0}'. Some lineage metadata will not be available. ({1})", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String_String WARN_XML_XPATH_ATTRIBUTE_MISSING = new MessageInstance_String_String("44", "WARN_XML_XPATH_ATTRIBUTE_MISSING", "Column '{0}'  XPATH '{1}' missing attribute reference @.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String ERR_MDM_QUERY_PARSING_FAILED = new MessageInstance_String_String("45", "ERR_MDM_QUERY_PARSING_FAILED", "Failed to parse MDMQuery {0}. {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String_String WARNING_NO_TABLE_NAME_SPECIFIED = new MessageInstance_String_String("46", "WARNING_NO_TABLE_NAME_SPECIFIED", "No table name specified for component {0}. Job {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  public static final MessageInstance_String ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS = new MessageInstance_String("47", "ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS", "Context file folder {0} does not exists", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  /**
   * Arguments in order: the variable name, the new value, then the value it replaces.
   */
  public static final MessageInstance_String_String_String WARNING_DUPLICATE_CONTEXT_VARIABLE = new MessageInstance_String_String_String("48", "WARNING_DUPLICATE_CONTEXT_VARIABLE", "Context variable {0} has duplicate value {1} previous value {2}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  public static final MessageInstance_String_String ERROR_READING_PROPERTY_FILE = new MessageInstance_String_String("49", "ERROR_READING_PROPERTY_FILE", "Exception has accured while reading properties file {0}. {1} ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String_String ERROR_UNSUPPORTED_JOB_TYPE = new MessageInstance_String_String("50", "ERROR_UNSUPPORTED_JOB_TYPE", "Unsupported jobType {0}. Component {1} ", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);
  public static final MessageInstance_String ERROR_TABLE_NAME_PROPERTY = new MessageInstance_String("51", "ERROR_TABLE_NAME_PROPERTY", "TABLENAME property is not defined or not found for {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  public static final MessageInstance_String_String WARNING_NO_MDM_MODEL_NAME = new MessageInstance_String_String("52", "WARNING_NO_MDM_MODEL_NAME", "Unable to get MDM Model name used in MDM trigger in the {0} job. Using Entity name {1} as model name", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);
  /**
   * {2} is the rejected value even though it is printed first. The order is parameter name,
   * default value, rejected value.
   */
  public static final MessageInstance_String_String_String WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH = new MessageInstance_String_String_String("53", "WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH", "Context parameter type mismatch. {2} is not a valid numeric. Parameter '{0}' is set to default '{1}' value", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") }, "WARNING", null);
  public static final MessageInstance WARNING_POSITIONAL_PATTERN_INVALID = new MessageInstance("54", "WARNING_POSITIONAL_PATTERN_INVALID", "Positional pattern has less fields described than file schema has", null, "WARNING", null);
  public static final MessageInstance_String ERROR_READING_ITEM_FILE = new MessageInstance_String("55", "ERROR_READING_ITEM_FILE", "There is a problem reading {0} job metadata. The job can not be imported.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  /**
   * Severity is STATUS. The exit code is passed as a string like every other argument here.
   */
  public static final MessageInstance_String_String INFO_CMD_EXIT_CODE = new MessageInstance_String_String("56", "INFO_CMD_EXIT_CODE", "Command {0} executed with exit code {1}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
  public static final MessageInstance_String INFO_CMD = new MessageInstance_String("57", "INFO_CMD", "(pre) - {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  public static final MessageInstance_String ERROR_UNSUPPORTED_CONFIGURATION = new MessageInstance_String("58", "ERROR_UNSUPPORTED_CONFIGURATION", "Configuration component {0} is not supported and will be ignored.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  public static final MessageInstance_String ERROR_CAN_NOT_GET_PROCESS_TYPE = new MessageInstance_String("59", "ERROR_CAN_NOT_GET_PROCESS_TYPE", "Can not get processType for job {0}. The job can not be imported.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  
  /**
   * Runs after every static field above is initialized, because static initializers execute in
   * textual order. Placed above any field, it would add a null for that field to the list.
   */
  static
  {
    // option and message literals are not TextLiteral subtypes, so they go in through the raw list
    ALL_LITERALS.add(BRIDGE_SPEC_TALEND_IMPORT_DESCRIPTION);
    // Each option's default literal is added before the option itself, keeping the list in
    // declaration order.
    ALL_LITERALS.add(BP_INSTALL_DIR_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_INSTALL_DIR);
    ALL_LITERALS.add(BP_PROJECT_FOLDER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_PROJECT_FOLDER);
    ALL_LITERALS.add(BP_PROJECT_EXPORT_FOLDER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_PROJECT_EXPORT_FOLDER);
    ALL_LITERALS.add(BP_JOBS_TO_IMPORT_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_JOBS_TO_IMPORT);
    ALL_LITERALS.add(BP_JOB_CONTEXT_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_JOB_CONTEXT);
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
    ALL_LITERALS.add(BP_CONTEXT_FILE_DIR_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_CONTEXT_FILE_DIR);
    // The four style literals go in before their enumeration, mirroring their declaration order.
    ALL_LITERALS.add(STYLE_NO_SPLIT);
    ALL_LITERALS.add(STYLE_NO_SPLIT_EX);
    ALL_LITERALS.add(STYLE_SPLIT_BY_TRUNJOB);
    ALL_LITERALS.add(STYLE_SPLIT_BY_ACTIVITY);
    ((ArrayList) ALL_LITERALS).add(STYLE_VALUES);
    ((ArrayList) ALL_LITERALS).add(DBG);
    ((ArrayList) ALL_LITERALS).add(WARN_CANT_ADD_FEATURE_TYPE);
    ((ArrayList) ALL_LITERALS).add(WARN_UNDEFINED_FEATURE_TYPE);
    ((ArrayList) ALL_LITERALS).add(WARN_WRONG_FEATURE_TYPE);
    ((ArrayList) ALL_LITERALS).add(WARN_JS_EVALUATION_ERROR);
    ((ArrayList) ALL_LITERALS).add(WARN_NODETYPE_PARAMETER_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(WARN_NODETYPE_PARAMETER_TYPE_MISMATCH);
    ((ArrayList) ALL_LITERALS).add(DBG_IMPORTING_COMPONENT);
    ((ArrayList) ALL_LITERALS).add(WARN_AGGREGATE_EMPTY_GROUP_BY);
    ((ArrayList) ALL_LITERALS).add(WARN_AGGREGATE_OPERATION_ON_GROUP_BY);
    ((ArrayList) ALL_LITERALS).add(WARN_CONNECTION_POINT_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(WARN_DATASET_ALREADY_CONNECTED);
    ((ArrayList) ALL_LITERALS).add(WARN_CANNOT_GET_TALEND_VERSION);
    ((ArrayList) ALL_LITERALS).add(STATUS_TALEND_VERSION);
    ((ArrayList) ALL_LITERALS).add(ERROR_READING_FILE_CONTENTS);
    ((ArrayList) ALL_LITERALS).add(WARN_JOB_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(MSG_PARSE_ERROR_ODBC);
    ((ArrayList) ALL_LITERALS).add(NO_VERSION_JAR);
    ((ArrayList) ALL_LITERALS).add(WARN_FOLDER_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(WARN_EMPTY_JOB);
    ((ArrayList) ALL_LITERALS).add(WARN_NO_REPOSITORY_CONNECTION);
    ((ArrayList) ALL_LITERALS).add(WARN_PATTERN_CONTAINS_NON_INT_VALUE);
    ((ArrayList) ALL_LITERALS).add(WARN_FILE_NAME_IS_EMPTY);
    ((ArrayList) ALL_LITERALS).add(WARN_UNSUPPORTED_METADATA_ITEM);
    ((ArrayList) ALL_LITERALS).add(WARN_METADATA_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(WRONG_TALEND_PROJECT_FOLDER);
    ((ArrayList) ALL_LITERALS).add(WARN_MISSING_TALEND_JARS);
    ((ArrayList) ALL_LITERALS).add(WARN_COULD_NOT_FIND_INPUT_METADATA);
    ((ArrayList) ALL_LITERALS).add(WARN_COULD_NOT_FIND_OUTPUT_METADATA);
    ((ArrayList) ALL_LITERALS).add(STATUS_IMPORTING_JOB);
    ((ArrayList) ALL_LITERALS).add(INFO_TOTAL_IMPORTED);
    ((ArrayList) ALL_LITERALS).add(INFO_USER_CONTEXT_SELECTED);
    ((ArrayList) ALL_LITERALS).add(WARN_USER_CONTEXT_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(INFO_USER_CONTEXT_NOT_SPECIFIED_USING_DEFAULT_CONTEXT);
    ((ArrayList) ALL_LITERALS).add(WARN_UNABLE_TO_FIND_CONNECTION_NODE);
    ((ArrayList) ALL_LITERALS).add(ERROR_UNABLE_TO_FIND_CONNECTION_NODE);
    ((ArrayList) ALL_LITERALS).add(INFO_SKIPPED_AS_DELETED);
    ((ArrayList) ALL_LITERALS).add(FATAL_BRIDGE_ERROR);
    ((ArrayList) ALL_LITERALS).add(ERR_FAILED_TO_IMPORT);
    ((ArrayList) ALL_LITERALS).add(WARN_XML_XPATH_ATTRIBUTE_MISSING);
    ((ArrayList) ALL_LITERALS).add(ERR_MDM_QUERY_PARSING_FAILED);
    ((ArrayList) ALL_LITERALS).add(WARNING_NO_TABLE_NAME_SPECIFIED);
    ((ArrayList) ALL_LITERALS).add(ERROR_CONTEXT_FILES_FOLDER_NOT_EXISTS);
    ((ArrayList) ALL_LITERALS).add(WARNING_DUPLICATE_CONTEXT_VARIABLE);
    ((ArrayList) ALL_LITERALS).add(ERROR_READING_PROPERTY_FILE);
    ((ArrayList) ALL_LITERALS).add(ERROR_UNSUPPORTED_JOB_TYPE);
    ((ArrayList) ALL_LITERALS).add(ERROR_TABLE_NAME_PROPERTY);
    ((ArrayList) ALL_LITERALS).add(WARNING_NO_MDM_MODEL_NAME);
    ((ArrayList) ALL_LITERALS).add(WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH);
    ((ArrayList) ALL_LITERALS).add(WARNING_POSITIONAL_PATTERN_INVALID);
    ((ArrayList) ALL_LITERALS).add(ERROR_READING_ITEM_FILE);
    ((ArrayList) ALL_LITERALS).add(INFO_CMD_EXIT_CODE);
    ((ArrayList) ALL_LITERALS).add(INFO_CMD);
    ((ArrayList) ALL_LITERALS).add(ERROR_UNSUPPORTED_CONFIGURATION);
    ((ArrayList) ALL_LITERALS).add(ERROR_CAN_NOT_GET_PROCESS_TYPE);
    
    // Called once, after the last add, on a throwaway instance, so the list returned by
    // listAllTextLiterals is complete when it runs. This is the only place the class is
    // instantiated.
    new MBI_TALEND().loadLocalizations();
  }
  
  /**
   * Returns the static list itself rather than a copy, so every instance shares one list, and a
   * change made through the returned reference is visible to all callers.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
}
