/*
 * Defines the localizable texts of a flat-file import: one description, four options each paired
 * with a default, and eighteen numbered messages that take one or two string arguments. Field
 * initializers build every constant in textual order, then the trailing static block appends them
 * to one shared list and calls loadLocalizations on a fresh instance. listAllTextLiterals hands
 * that list back to the base class. The two message classes turn arguments into text, log events,
 * logged output or bracketed messages whose code begins with the MBI_FLAT prefix.
 */
package MITI.messages.MIRFlatFile;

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

public class MBI_FLAT
  extends TextLiteralsCollection
{
  
  /**
   * Filled only by the static block below and returned as the same object by listAllTextLiterals,
   * so every caller shares this one list and sees literals in the order they were added.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
  /**
   * The same literal is repeated in prefix(), getPrefix() and each getGlobalCode below, so a
   * change here has to be made in all of those places to stay consistent.
   */
  private static final String PREFIX = "MBI_FLAT";
  
  /**
   * Static so the prefix can be read without creating an instance, which the static block
   * otherwise does only once.
   */
  public static String prefix()
  {
    return "MBI_FLAT";
  }
  
  public String getPrefix()
  {
    return "MBI_FLAT";
  }
  
  protected String getDocumentId()
  {
    return "MIRFlatFileImport";
  }
  
  /**
   * Holds text with no placeholders; every constant of this type here is built with null
   * parameters, matching the empty argument array that toString passes.
   */
  public static class TextInstance
    extends ParameterizedTextLiteral
  {
    public TextInstance(String id, String name, String text, TextLiteralParameter[] params)
    {
      super(id, name, text, params);
    }
    
    public final String toString()
    {
      return createParameterizedText(new String[] {});
    }
  }
  
  /**
   * In Java source "\\t" yields a backslash followed by t, so the description shows those two
   * characters rather than a real tab.
   */
  public static final TextInstance BRIDGE_SPEC_FLATFILE_IMPORT_DESCRIPTION = new TextInstance("FlatFileImportDescription", "BRIDGE_SPEC_FLATFILE_IMPORT_DESCRIPTION", " Discovers metadata of a flat delimited (CSV) file by sampling its data and examining the file's first row header, if any. \nThe discovered metadata includes the list of fields, and their names, positions, optionality and data types. \n\nSupports the following field delimiters:\n ', (comma)' , '; (semicolon)',  ': (colon)',  '\\t (tab)', '| (pipe)', '0x1 (ctrl+A)'\nSamples up to 1000 rows.\nUses the machine's local to read files and allows you to specify the character set encoding files use.\nDoes not support fixed-width files. You can use the Metadata Excel Format bridge to (define and) import formats of fixed-width files.\n", 
    null);
  
  public static final TextInstance BP_ENCODING_DEFAULT = new TextInstance("BP_ENCODING_DEFAULT", "BP_ENCODING_DEFAULT", "windows-1252", null);
  /**
   * Each option is declared after its default, because the default is passed as the last
   * constructor argument and a static field read before its initializer has run would still be
   * null.
   */
  public static final BridgeOptionLiteral BP_ENCODING = new BridgeOptionLiteral("BP_ENCODING", "BP_ENCODING", "Encoding", "Encoding", "String", "\nThe character set encoding files use.\nFYI: The default on Windows is 'Western European (Windows-1252)' and 'Western European (ISO-8859-1)' on other platforms.\nWhen empty the local of the machine reading the file is used. ", null, BP_ENCODING_DEFAULT);
  public static final TextInstance BP_DELIMITER_DEFAULT = new TextInstance("BP_DELIMITER_DEFAULT", "BP_DELIMITER_DEFAULT", "", null);
  /**
   * The empty default pairs with the description's rule that the delimiter is found automatically
   * unless this option is given.
   */
  public static final BridgeOptionLiteral BP_DELIMITER = new BridgeOptionLiteral("BP_DELIMITER", "BP_DELIMITER", "Delimiter", "Delimiter", "String", "By default, the delimiter is determined automatically. Use this parameter for special cases when it's needed.", null, BP_DELIMITER_DEFAULT);
  public static final TextInstance BP_TOP_SKIP_ROWS_DEFAULT = new TextInstance("BP_TOP_SKIP_ROWS_DEFAULT", "BP_TOP_SKIP_ROWS_DEFAULT", "", null);
  /**
   * Typed as "String" even though it holds a row count, so any number comes in as text; the
   * bottom-rows option below is typed the same way.
   */
  public static final BridgeOptionLiteral BP_TOP_SKIP_ROWS = new BridgeOptionLiteral("BP_TOP_SKIP_ROWS", "BP_TOP_SKIP_ROWS", "Top rows to skip", "Top rows to skip", "String", "Number of rows to skip from top ", null, BP_TOP_SKIP_ROWS_DEFAULT);
  public static final TextInstance BP_BOTTOM_SKIP_ROWS_DEFAULT = new TextInstance("BP_BOTTOM_SKIP_ROWS_DEFAULT", "BP_BOTTOM_SKIP_ROWS_DEFAULT", "", null);
  public static final BridgeOptionLiteral BP_BOTTOM_SKIP_ROWS = new BridgeOptionLiteral("BP_BOTTOM_SKIP_ROWS", "BP_BOTTOM_SKIP_ROWS", "Bottom rows to skip", "Bottom rows to skip", "String", "Number of rows to skip to end of file ", null, BP_BOTTOM_SKIP_ROWS_DEFAULT);
  
  /**
   * Message with two string arguments: P0 fills {0} and P1 fills {1}; every overload below packs
   * them in that order.
   */
  public static class MessageInstance_String_String extends MessageLiteral {
    public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)  { super(id,name,text,params,level,possibleCauses); }
    /**
     * Puts "MBI_FLAT_" in front of whatever code the base class gives, so messages from this
     * collection carry that prefix.
     */
    public String getGlobalCode() { return "MBI_FLAT" + "_" + super.getGlobalCode(); } 
    public final String toString(String P0, String P1) { return createParameterizedText(new String[] { P0, (P1) }); }
    /**
     * Builds the text once, passes the level and prefixed code, stores the raw arguments on the
     * event, and attaches a stack trace only when e is not null.
     */
    public final LogEvent generateLogEvent(Throwable e, String P0, String P1) {
      String m = createParameterizedText(new String[] { P0, (P1) });
      LogEvent evt = new LogEvent(m,this.getLevel(),this.getGlobalCode(),null);
      evt.setParameters(new String[] { P0, (P1) });
            if (e != null) { evt.setStackTrace(e); }
      return evt;
    }
    /**
     * The other log overloads all route here, using MIRLogger.getLogger() when no logger is given
     * and null when no throwable is given.
     */
    public final void log(MIRLogger logger, Throwable e, String P0, String P1) {
        logger.log(generateLogEvent(e,P0, (P1))); }
        public final void log(String P0, String P1) { log(MIRLogger.getLogger(), null, P0, (P1)); }
        public final void log(MIRLogger logger, String P0, String P1) { log(logger, null, P0, (P1)); }
        public final void log(Throwable e, String P0, String P1) { log(MIRLogger.getLogger(), e, P0, (P1)); }
        /**
         * Same text as toString but preceded by the global code in square brackets and a space.
         */
        public final String getMessage(String P0, String P1) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { P0, (P1) }); }
  }
  /**
   * FATAL-level; the caller passes the file as P0 and the exception text as P1.
   */
  public static final MessageInstance_String_String MSG_FILE_IO_ERROR = new MessageInstance_String_String("1", "MSG_FILE_IO_ERROR", "File input/output error. File: '{0}'. Exception: '{1}'.", new TextLiteralParameter[] {(new TextLiteralParameter("0", "String", "")), (new TextLiteralParameter("1", "String", ""))}, "FATAL", null);
  
  /**
   * One-argument variant that mirrors the two-argument class member for member, with P0 filling
   * {0}.
   */
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] possibleCauses)  { super(id,name,text,params,level,possibleCauses); }
    public String getGlobalCode() { return "MBI_FLAT" + "_" + super.getGlobalCode(); } 
    public final String toString(String P0) { return createParameterizedText(new String[] { (P0) }); }
    public final LogEvent generateLogEvent(Throwable e, String P0) {
      String m = createParameterizedText(new String[] { (P0) });
      LogEvent evt = new LogEvent(m,this.getLevel(),this.getGlobalCode(),null);
      evt.setParameters(new String[] { (P0) });
            if (e != null) { evt.setStackTrace(e); }
      return evt;
    }
    public final void log(MIRLogger logger, Throwable e, String P0) {
        logger.log(generateLogEvent(e, (P0))); }
        public final void log(String P0) { log(MIRLogger.getLogger(), null, (P0)); }
        public final void log(MIRLogger logger, String P0) { log(logger, null, (P0)); }
        public final void log(Throwable e, String P0) { log(MIRLogger.getLogger(), e, (P0)); }
        public final String getMessage(String P0) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { (P0) }); }
  }
  /**
   * Message ids run from "2" to "18" as strings in declaration order, and the fifth constructor
   * argument sets each message's level (FATAL, STATUS, INFO, DEBUG or WARNING).
   */
  public static final MessageInstance_String MSG_CSV_TXT_HEADER_IS_INVALID = new MessageInstance_String("2", "MSG_CSV_TXT_HEADER_IS_INVALID", "csv/txt file header is invalid. File: '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "FATAL", null);
  public static final MessageInstance_String MSG_COMMON_LOADING = new MessageInstance_String("3", "MSG_COMMON_LOADING", "Loading metadata from file: '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  /**
   * Sheet and column messages for spreadsheet loading live in this same collection, so their codes
   * also start with MBI_FLAT.
   */
  public static final MessageInstance_String MSG_EXCEL_SHEETS_COUNT = new MessageInstance_String("4", "MSG_EXCEL_SHEETS_COUNT", "Found '{0}' sheets.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String MSG_EXCEL_LOADING_SHEET_STARTED = new MessageInstance_String("5", "MSG_EXCEL_LOADING_SHEET_STARTED", "Loading sheet '{0}' started.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String MSG_EXCEL_COLUMNS_COUNT = new MessageInstance_String("6", "MSG_EXCEL_COLUMNS_COUNT", "Found '{0}' columns.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String_String MSG_EXCEL_LOADED_COLUMN = new MessageInstance_String_String("7", "MSG_EXCEL_LOADED_COLUMN", "Loaded column '{0}' with type '{1}'.", new TextLiteralParameter[] {(new TextLiteralParameter("0", "String", "")), (new TextLiteralParameter("1", "String", ""))}, "INFO", null);
  public static final MessageInstance_String MSG_EXCEL_LOADING_SHEET_FINISHED = new MessageInstance_String("8", "MSG_EXCEL_LOADING_SHEET_FINISHED", "Loading sheet '{0}' finished.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String MSG_CSV_TXT_LOADING_STARTED = new MessageInstance_String("9", "MSG_CSV_TXT_LOADING_STARTED", "Loading csv/txt '{0}' started.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String MSG_CSV_TXT_COLUMNS_COUNT = new MessageInstance_String("10", "MSG_CSV_TXT_COLUMNS_COUNT", "Found '{0}' columns.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String_String MSG_CSV_TXT_LOADED_COLUMN = new MessageInstance_String_String("11", "MSG_CSV_TXT_LOADED_COLUMN", "Loaded column '{0}' with type '{1}'.", new TextLiteralParameter[] {(new TextLiteralParameter("0", "String", "")), (new TextLiteralParameter("1", "String", ""))}, "INFO", null);
  public static final MessageInstance_String MSG_CSV_TXT_LOADING_FINISHED = new MessageInstance_String("12", "MSG_CSV_TXT_LOADING_FINISHED", "Loading csv/txt '{0}' finished.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "INFO", null);
  public static final MessageInstance_String MSG_CSV_TXT_RECORD_IS_INVALID = new MessageInstance_String("13", "MSG_CSV_TXT_RECORD_IS_INVALID", "File '{0}' has invalid record. ", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
  /**
   * STATUS level; the text reports that duplicate header names were changed, with the file as its
   * only argument.
   */
  public static final MessageInstance_String MSG_CSV_TXT_HEADER_DUBLICATE_NAMES = new MessageInstance_String("14", "MSG_CSV_TXT_HEADER_DUBLICATE_NAMES", "csv/txt file header contains dublicate names. They were changed. File: '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  public static final MessageInstance_String MSG_CSV_TXT_MISSING_HEADER_NAMES = new MessageInstance_String("15", "MSG_CSV_TXT_MISSING_HEADER_NAMES", "Number of headers of csv/txt file is less then number of fields in records. Headers were added. File: '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "STATUS", null);
  public static final MessageInstance_String MSG_DIRECTORY_ERROR = new MessageInstance_String("16", "MSG_DIRECTORY_ERROR", "The directory entered is a file in fact. File: '{0}'.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "FATAL", null);
  /**
   * The text puts {1} where the file name goes and {0} where the directory goes, so callers pass
   * the directory first: ("dir", "a.csv") renders as flat file 'a.csv' in parent directory 'dir'.
   */
  public static final MessageInstance_String_String ERR_FILE_NAME_COLLISION = new MessageInstance_String_String("17", "ERR_FILE_NAME_COLLISION", "There already exists flat file '{1}' in the parent directory '{0}'", new TextLiteralParameter[] {(new TextLiteralParameter("0", "String", "")), (new TextLiteralParameter("1", "String", ""))}, "FATAL", null);
  /**
   * WARNING level, with arguments in the order file then column, the same order as the collision
   * message above.
   */
  public static final MessageInstance_String_String MSG_COLUMN_NAME_COLLISION = new MessageInstance_String_String("18", "MSG_COLUMN_NAME_COLLISION", "There already exists column '{1}' in the file '{0}'", new TextLiteralParameter[] {(new TextLiteralParameter("0", "String", "")), (new TextLiteralParameter("1", "String", ""))}, "WARNING", null);

  static {
    // Java runs static initializers in textual order, so this block sees every constant above
    // already built; moving it above the declarations would add nulls.
    ALL_LITERALS.add(BRIDGE_SPEC_FLATFILE_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_ENCODING_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_ENCODING);
    ALL_LITERALS.add(BP_DELIMITER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DELIMITER);
    ALL_LITERALS.add(BP_TOP_SKIP_ROWS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_TOP_SKIP_ROWS);
    ALL_LITERALS.add(BP_BOTTOM_SKIP_ROWS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_BOTTOM_SKIP_ROWS);
    ((ArrayList) ALL_LITERALS).add(MSG_FILE_IO_ERROR);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_HEADER_IS_INVALID);
    ((ArrayList) ALL_LITERALS).add(MSG_COMMON_LOADING);
    ((ArrayList) ALL_LITERALS).add(MSG_EXCEL_SHEETS_COUNT);
    ((ArrayList) ALL_LITERALS).add(MSG_EXCEL_LOADING_SHEET_STARTED);
    ((ArrayList) ALL_LITERALS).add(MSG_EXCEL_COLUMNS_COUNT);
    ((ArrayList) ALL_LITERALS).add(MSG_EXCEL_LOADED_COLUMN);
    ((ArrayList) ALL_LITERALS).add(MSG_EXCEL_LOADING_SHEET_FINISHED);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_LOADING_STARTED);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_COLUMNS_COUNT);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_LOADED_COLUMN);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_LOADING_FINISHED);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_RECORD_IS_INVALID);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_HEADER_DUBLICATE_NAMES);
    ((ArrayList) ALL_LITERALS).add(MSG_CSV_TXT_MISSING_HEADER_NAMES);
    ((ArrayList) ALL_LITERALS).add(MSG_DIRECTORY_ERROR);
    ((ArrayList) ALL_LITERALS).add(ERR_FILE_NAME_COLLISION);
    ((ArrayList) ALL_LITERALS).add(MSG_COLUMN_NAME_COLLISION);
    // Runs once when the class loads and only after the list is complete, because the new
    // instance's listAllTextLiterals returns this same static list.
    new MBI_FLAT().loadLocalizations();
  }
  
  /**
   * Returns the shared static list itself, so every instance reports the same literals in
   * registration order.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
}
