/*
 * Builds the catalog of localized texts for an import bridge that reads SSAS tabular model files:
 * a description text, bridge option literals, and typed message literals that are formatted,
 * turned into log events and logged. Java runs static initializers in textual order, so every
 * literal field exists before the closing static block puts them into the shared ALL_LITERALS list
 * and then calls loadLocalizations on a throwaway instance. listAllTextLiterals hands that same
 * static list back to the base class. Each message wrapper fills its placeholders with
 * createParameterizedText, builds a LogEvent from the text, level and prefixed code, and sends it
 * to the given or default logger.
 */
package MITI.messages.MIRMicrosoftSqlServerAs;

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
 * Instances hold no state of their own: every literal and the registry list are static, so any
 * instance returns the same data.
 */
public class MBC_SSASDX extends TextLiteralsCollection {
   /**
    * Registry shared by all instances. It is filled once by the static block at the end of the
    * class, and listAllTextLiterals returns this list itself rather than a copy, so a caller that
    * changes it changes the registry.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   /**
    * The same value is returned by both prefix() and getPrefix(). The "MBC_SSASDX_" codes in the
    * getGlobalCode overrides are separate string literals, so changing this constant does not
    * change those codes.
    */
   private static final String PREFIX = "MBC_SSASDX";
   public static String prefix() { return PREFIX; }
   /**
    * Instance counterpart of prefix() for code that works through the base type.
    */
   @Override
   public String getPrefix() { return PREFIX; }
   @Override
   protected String getDocumentId() { return "MIRMicrosoftSqlServerAs"; }
   /**
    * A text literal with no arguments, used here for the bridge description and for the option
    * default.
    */
   public static class TextInstance extends ParameterizedTextLiteral {
      public TextInstance(String guid, String name, String rawText, TextLiteralParameter[] params) {
         super(guid, name, rawText, params);
      }
      
      @Override
      public final String toString() {
         // An empty argument array is passed because this literal declares no parameters. Marking
         // the method final keeps every subclass rendering it the same way.
         return createParameterizedText(new String[0]);
      }
   }
   /**
    * The guid and name differ here, while the other literals use one string for both. Code that
    * looks this literal up has to use the right one of the two.
    */
   public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT_DESCRIPTION =
      new TextInstance(
         "MicrosoftSqlServerAsImportDescription",
         "BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT_DESCRIPTION",
         "The bridge imports SSAS Tabular models at compatibility level 1200 and later from a .bim or .asdatabase file.\n"
         + "\n"
         + "FREQUENTLY ASKED QUESTIONS:\n"
         + "\n"
         + "WHAT IS .BIM FILE AND HOW TO PRODUCE IT:\n"
         + " Analysis Services supports Tabular Model Scripting language(TMSL). The 'model.bim' is a TMSL file in JSON format. "
         + "Only tabular models created at the 1200(SQL Server 2016) compatibility level or higher are described in TMS in JSON format. "
         + "To create new .bim file SSDT (SQL Server Data Tools) could be used. SSDT build porject's .bim model into final .asdatabase and"
         + " both of them have the same structure. The bridge could import .asdatabase as well. It's possible to upgrade an earlier version tabular model"
         + " to use TMSL by switching up its CompatibilityLevel to 1200 or higher. \n"
         + "SUPPORT:\n"
         + "When experiencing issues with the bridge, you should report the issues in a manner that is reproducible by the support engineers.  "
         + "In order to provide a complete set of source metadata to reproduce the issue, please export and attach the Analysis Service files.  "
         + "As always, attach the MIMB Log file, as well.",
         null
      );
   /**
    * Both BP_FILE_I and BP_DIR_I use this one object as their default, so editing it changes the
    * default of both options.
    */
   public static final TextInstance BP_FILE_I_DEFAULT =
      new TextInstance(
         "BP_FILE_I_DEFAULT",
         "BP_FILE_I_DEFAULT",
         "",
         null
      );
   /** The model file path to import from */
   public static final BridgeOptionLiteral BP_FILE_I =
      new BridgeOptionLiteral(
         "BP_FILE_I",
         "BP_FILE_I",
         "File",
         "File",
         "File",
         "Specify here the model file path to import from",
         null,
         BP_FILE_I_DEFAULT
      );
   /** Path to directory containing models files to import. Leave it empty when using the 'File' parameter. */
   public static final BridgeOptionLiteral BP_DIR_I =
      new BridgeOptionLiteral(
         "BP_DIR_I",
         "BP_DIR_I",
         "Directory",
         "Directory",
         "Directory",
         "Path to directory containing models files to import. Leave it empty when using the 'File' parameter.",
         null,
         BP_FILE_I_DEFAULT
      );
   /** Specify miscellaneous options identified with a -letter and value.
   
    For example, -m 4G -j -Dname=value -Xms1G
   
    -m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).
    -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).
    */
   public static final BridgeOptionLiteral BP_MISCELLANEOUS =
      new BridgeOptionLiteral(
         "BP_MISCELLANEOUS",
         "BP_MISCELLANEOUS",
         "Miscellaneous",
         "Miscellaneous",
         "String",
         "Specify miscellaneous options identified with a -letter and value.\n"
         + "\n"
         + "For example, -m 4G -j -Dname=value -Xms1G\n"
         + " \n"
         + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
         + " -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
         + " ",
         null,
         null
      );
   /**
    * Message literal with one argument, {0}. Every overload below formats through
    * createParameterizedText with a one-element array.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String(String id, String name, String rawText, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
         super(id, name, rawText, params, type, possibleCauses);
      }
      /**
       * The global code is the base class code with "MBC_SSASDX_" in front. getMessage and
       * generateLogEvent both read it from here, so the prefixed code appears in returned strings
       * and in log events alike.
       */
      @Override
      public String getGlobalCode() {
         return "MBC_SSASDX_" + super.getGlobalCode();
      }
      public final String toString(String msgArg0) {
         return createParameterizedText(new String[] {msgArg0});
      }
      /**
       * The text is formatted once. The raw argument is also stored on the event through
       * setParameters, so the event keeps the value apart from the rendered text. A stack trace is
       * attached only when error is non-null, and a null error yields an event with none.
       */
      public final LogEvent generateLogEvent(Throwable error, String msgArg0) {
         final String text = createParameterizedText(new String[] {msgArg0});
         final LogEvent le = new LogEvent(text, getLevel(), getGlobalCode(), null);
         le.setParameters(new String[] {msgArg0});
         if (error != null) {
            le.setStackTrace(error);
         }
         return le;
      }
      /**
       * Every log overload ends here. Overloads without a logger use MIRLogger.getLogger(), and
       * overloads without an error pass null, which leaves the event without a stack trace.
       */
      public final void log(MIRLogger logger, Throwable error, String msgArg0) {
         logger.log(generateLogEvent(error, msgArg0));
      }
      /**
       * Shorthand for the default logger and no error.
       */
      public final void log(String msgArg0) {
         log(MIRLogger.getLogger(), (Throwable)null, msgArg0);
      }
      /**
       * Uses the given logger with no error attached.
       */
      public final void log(MIRLogger logger, String msgArg0) {
         log(logger, (Throwable)null, msgArg0);
      }
      /**
       * Uses the default logger and attaches the stack trace of error.
       */
      public final void log(Throwable error, String msgArg0) {
         log(MIRLogger.getLogger(), error, msgArg0);
      }
      /**
       * Puts the bracketed global code, then a space, then the formatted text. For example,
       * MSG_PARSING_FILE.getMessage("model.bim") gives "[" + code + "] Parsing model file
       * 'model.bim'...".
       */
      public final String getMessage(String msgArg0) {
         return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[] {msgArg0});
      }
   }
   /** Wrote configuration file: {0} */
   public static final MessageInstance_String MSG_WROTE_CONFIG_FILE =
      new MessageInstance_String(
         "5",
         "MSG_WROTE_CONFIG_FILE",
         "Wrote configuration file: {0}",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "STATUS",
         null
      );
   /**
    * Message literal with two arguments. msgArg0 fills {0} and msgArg1 fills {1}. In
    * MSG_PARSE_ERROR, for example, the first is the connection name and the second is the error
    * count, passed as a String.
    */
   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String(String id, String name, String rawText, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
         super(id, name, rawText, params, type, possibleCauses);
      }
      @Override
      public String getGlobalCode() {
         return "MBC_SSASDX_" + super.getGlobalCode();
      }
      public final String toString(String msgArg0, String msgArg1) {
         return createParameterizedText(new String[] {msgArg0, msgArg1});
      }
      /**
       * Both arguments are stored on the event in the same order as the placeholders. As in the
       * one-argument class, a stack trace is attached only when error is non-null.
       */
      public final LogEvent generateLogEvent(Throwable error, String msgArg0, String msgArg1) {
         final String text = createParameterizedText(new String[] {msgArg0, msgArg1});
         final LogEvent le = new LogEvent(text, getLevel(), getGlobalCode(), null);
         le.setParameters(new String[] {msgArg0, msgArg1});
         if (error != null) {
            le.setStackTrace(error);
         }
         return le;
      }
      /**
       * Every two-argument log overload ends here. Overloads without a logger use
       * MIRLogger.getLogger().
       */
      public final void log(MIRLogger logger, Throwable error, String msgArg0, String msgArg1) {
         logger.log(generateLogEvent(error, msgArg0, msgArg1));
      }
      public final void log(String msgArg0, String msgArg1) {
         log(MIRLogger.getLogger(), (Throwable)null, msgArg0, msgArg1);
      }
      public final void log(MIRLogger logger, String msgArg0, String msgArg1) {
         log(logger, (Throwable)null, msgArg0, msgArg1);
      }
      public final void log(Throwable error, String msgArg0, String msgArg1) {
         log(MIRLogger.getLogger(), error, msgArg0, msgArg1);
      }
      /**
       * Built the same way as the one-argument getMessage: bracketed code, a space, then the text
       * with both placeholders filled.
       */
      public final String getMessage(String msgArg0, String msgArg1) {
         return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[] {msgArg0, msgArg1});
      }
   }
   /** Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s). */
   public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC =
      new MessageInstance_String_String(
         "7",
         "MSG_PARSE_ERROR_ODBC",
         "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s).",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
         },
         "ERROR",
         null
      );
   /** Connection '{0}' encountered {1} expression parsing errors. */
   public static final MessageInstance_String_String MSG_PARSE_ERROR =
      new MessageInstance_String_String(
         "8",
         "MSG_PARSE_ERROR",
         "Connection '{0}' encountered {1} expression parsing errors.",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
         },
         "ERROR",
         null
      );
   /** Parsing model file '{0}'... */
   public static final MessageInstance_String MSG_PARSING_FILE =
      new MessageInstance_String(
         "10",
         "MSG_PARSING_FILE",
         "Parsing model file '{0}'...",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "STATUS",
         null
      );
   /**
    * Message literal with no arguments, such as MSG_PROCESSING_MODEL. Its raw text is output with
    * no substitution.
    */
   public static class MessageInstance extends MessageLiteral {
      public MessageInstance(String id, String name, String rawText, TextLiteralParameter[] params, String type, PossibleCause[] possibleCauses) {
         super(id, name, rawText, params, type, possibleCauses);
      }
      @Override
      public String getGlobalCode() {
         return "MBC_SSASDX_" + super.getGlobalCode();
      }
      @Override
      public final String toString() {
         return createParameterizedText(new String[0]);
      }
      /**
       * Unlike the wrappers that take arguments, this one calls no setParameters, so its events
       * carry only text, level, code and an optional stack trace.
       */
      public final LogEvent generateLogEvent(Throwable error) {
         final String text = createParameterizedText(new String[0]);
         final LogEvent le = new LogEvent(text, getLevel(), getGlobalCode(), null);
         if (error != null) {
            le.setStackTrace(error);
         }
         return le;
      }
      /**
       * Every no-argument log overload ends here. A null error means no stack trace is attached.
       */
      public final void log(MIRLogger logger, Throwable error) {
         logger.log(generateLogEvent(error));
      }
      public final void log() {
         log(MIRLogger.getLogger(), (Throwable)null);
      }
      public final void log(MIRLogger logger) {
         log(logger, (Throwable)null);
      }
      public final void log(Throwable error) {
         log(MIRLogger.getLogger(), error);
      }
      /**
       * Same layout as the other getMessage methods: bracketed code, a space, then the plain text.
       */
      public final String getMessage() {
         return "[" + getGlobalCode() + "]" + " " + createParameterizedText(new String[0]);
      }
   }
   /** Processing Model... */
   public static final MessageInstance MSG_PROCESSING_MODEL =
      new MessageInstance(
         "11",
         "MSG_PROCESSING_MODEL",
         "Processing Model...",
         null,
         "STATUS",
         null
      );
   /** File '{0}' is not Microsoft SSAS XML */
   public static final MessageInstance_String ERR_NOT_SSAS_FILE =
      new MessageInstance_String(
         "12",
         "ERR_NOT_SSAS_FILE",
         "File '{0}' is not Microsoft SSAS XML",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "FATAL",
         null
      );
   /** {0} */
   public static final MessageInstance_String DEBUG_MSG =
      new MessageInstance_String(
         "13",
         "DEBUG_MSG",
         "{0}",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "DEBUG",
         null
      );
   /** {0} */
   public static final MessageInstance_String ERROR_MSG =
      new MessageInstance_String(
         "15",
         "ERROR_MSG",
         "{0}",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "ERROR",
         null
      );
   /** Mandatory bridge parameter '{0}' is not set */
   public static final MessageInstance_String TOOL_INVALID_MANDATORY_OPTION =
      new MessageInstance_String(
         "17",
         "TOOL_INVALID_MANDATORY_OPTION",
         "Mandatory bridge parameter '{0}' is not set",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "ERROR",
         null
      );
   /** {0} */
   public static final MessageInstance_String INFO_MSG =
      new MessageInstance_String(
         "25",
         "INFO_MSG",
         "{0}",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "INFO",
         null
      );
   /** External connection '{0}' is missing. Please make sure that all project files with '.conmgr' extension are in the same directory where the package is located. */
   public static final MessageInstance_String WRN_MISSING_EXTERNAL_CONNECTION =
      new MessageInstance_String(
         "26",
         "WRN_MISSING_EXTERNAL_CONNECTION",
         "External connection '{0}' is missing. Please make sure that all project files with '.conmgr' extension are in the same directory where the package is located.",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "WARNING",
         null
      );
   /** Processing table '{0}'... */
   public static final MessageInstance_String MSG_PROCESSING_TABLE =
      new MessageInstance_String(
         "27",
         "MSG_PROCESSING_TABLE",
         "Processing table '{0}'...",
         new TextLiteralParameter[] {
            new TextLiteralParameter("0", "String", "")
         },
         "STATUS",
         null
      );
   static {
      // The order of registration follows the order of declaration. Because this block comes after
      // every field, all of them are already built when it runs. If a literal were declared below
      // this block, a null would be added to the list in its place.
      ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERAS_IMPORT_DESCRIPTION);
      ALL_LITERALS.add(BP_FILE_I_DEFAULT);
      ALL_LITERALS.add(BP_FILE_I);
      ALL_LITERALS.add(BP_DIR_I);
      ALL_LITERALS.add(BP_MISCELLANEOUS);
      ALL_LITERALS.add(MSG_WROTE_CONFIG_FILE);
      ALL_LITERALS.add(MSG_PARSE_ERROR_ODBC);
      ALL_LITERALS.add(MSG_PARSE_ERROR);
      ALL_LITERALS.add(MSG_PARSING_FILE);
      ALL_LITERALS.add(MSG_PROCESSING_MODEL);
      ALL_LITERALS.add(ERR_NOT_SSAS_FILE);
      ALL_LITERALS.add(DEBUG_MSG);
      ALL_LITERALS.add(ERROR_MSG);
      ALL_LITERALS.add(TOOL_INVALID_MANDATORY_OPTION);
      ALL_LITERALS.add(INFO_MSG);
      ALL_LITERALS.add(WRN_MISSING_EXTERNAL_CONNECTION);
      ALL_LITERALS.add(MSG_PROCESSING_TABLE);
      // It is called only after all seventeen literals are in the list. The instance exists only
      // for this call and is not kept.
      new MBC_SSASDX().loadLocalizations();
   }
   @Override
   protected ArrayList<TextLiteral> listAllTextLiterals() {
      // Returns the live static list and not a copy, so every instance sees the same contents.
      return ALL_LITERALS;
   }
}
