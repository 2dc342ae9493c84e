/*
 * Collects the texts shared by the model bridges: a two-value boolean enumeration for bridge
 * options and twenty-one messages about running bridges, reading their configuration files and
 * downloading from Maven. The messages come in four shapes, chosen by argument list: none, one
 * string, two strings or one int. Each shape formats its arguments through createParameterizedText
 * and offers the result as plain text, as getMessage with a bracketed MBCM code, or as a LogEvent
 * passed to a given or default logger. The static block adds every constant, enumeration values
 * first, to the shared list, then calls loadLocalizations on a new instance that reads the list
 * through listAllTextLiterals.
 */
package MITI.messages.MIRModelBridge;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Messages and option values common to all model bridges

public class MBCM extends TextLiteralsCollection {
   /**
    * Must stay above all constants and the static block; static initialization runs in text order
    * and the block adds to this list.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   private static final String PREFIX = "MBCM";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRModelBridgeCommon"; }

   public String getPrefix () { return PREFIX; }

   public static final TextLiteral BOOLEAN_ENUM_VALUE_FALSE = new TextLiteral ("False", "BOOLEAN_ENUM_VALUE_FALSE", "False");
   /**
    * Matches the position of BOOLEAN_ENUM_VALUE_FALSE in the array given to BOOLEAN_ENUM, index 0;
    * this holds only while that array lists FALSE first.
    */
   public static final int _BOOLEAN_ENUM_VALUE_FALSE  = 0;
   public static final TextLiteral BOOLEAN_ENUM_VALUE_TRUE = new TextLiteral ("True", "BOOLEAN_ENUM_VALUE_TRUE", "True");
   /**
    * Position of BOOLEAN_ENUM_VALUE_TRUE in the BOOLEAN_ENUM array, index 1, second after FALSE.
    */
   public static final int _BOOLEAN_ENUM_VALUE_TRUE  = 1;
   /**
    * The values are listed FALSE then TRUE, in step with _BOOLEAN_ENUM_VALUE_FALSE = 0 and
    * _BOOLEAN_ENUM_VALUE_TRUE = 1; reordering or extending this array without updating those ints
    * breaks the match.
    */
   public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM = new BridgeOptionEnumerationLiteral ("BOOLEAN_ENUM", "BOOLEAN_ENUM", "", new TextLiteral [] {
         BOOLEAN_ENUM_VALUE_FALSE,
         BOOLEAN_ENUM_VALUE_TRUE});

   public static class MessageInstance extends MessageLiteral {
      public MessageInstance (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * The literal "MBCM" is written out here and in the other three shapes, not read from
       * PREFIX; a base code of 6 gives MBCM_6.
       */
      public String getGlobalCode () { return "MBCM" + "_" + super.getGlobalCode (); }
      /**
       * Being final with no argument, this overrides Object.toString, so "" + EMPTY_MIMB_RESPONSE
       * yields "The bridge process returned no response."
       */
      public final String toString () { return createParameterizedText (new String [] {}); }
      public final LogEvent generateLogEvent (Throwable cause) {
         String parameterizedText = createParameterizedText (new String [] {});
         // Unlike the three shapes that take arguments, this one makes no setParameters call on
         // the event.
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // A null cause means no stack trace is attached; log(), log(MIRLogger) and log() through
         // the default logger all pass null.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause) { logger.log (generateLogEvent (cause)); }
      public final void log () { log (MIRLogger.getLogger (), null); }
      /**
       * log(null) will not compile, because null fits both log(MIRLogger) and log(Throwable); pass
       * a typed variable.
       */
      public final void log (MIRLogger logger) { log (logger, null); }
      public final void log (Throwable cause) { log (MIRLogger.getLogger (), cause); }
      public final String getMessage () { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {}); }
   }

   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "MBCM" + "_" + super.getGlobalCode (); }
      /**
       * The single string fills {0}, for example MISSING_REQUIRED_OPTION.toString("File") gives
       * "The required option 'File' has no value."
       */
      public final String toString (String param0) { return createParameterizedText (new String [] {param0}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0) {
         String parameterizedText = createParameterizedText (new String [] {param0});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0) { logger.log (generateLogEvent (cause, param0)); }
      public final void log (String param0) { log (MIRLogger.getLogger (), null, param0); }
      /**
       * A call such as log(null, "x") is ambiguous between this overload and log(Throwable,
       * String) and does not compile.
       */
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      public final void log (Throwable cause, String param0) { log (MIRLogger.getLogger (), cause, param0); }
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }

   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "MBCM" + "_" + super.getGlobalCode (); }
      /**
       * The strings fill {0} and {1} in call order; the event built below stores them in the same
       * order.
       */
      public final String toString (String param0, String param1) { return createParameterizedText (new String [] {param0, param1}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, param1});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0, String param1) { logger.log (generateLogEvent (cause, param0, param1)); }
      public final void log (String param0, String param1) { log (MIRLogger.getLogger (), null, param0, param1); }
      public final void log (MIRLogger logger, String param0, String param1) { log (logger, null, param0, param1); }
      /**
       * Uses the default logger from MIRLogger.getLogger() and attaches the cause's stack trace
       * when it is not null.
       */
      public final void log (Throwable cause, String param0, String param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      public final String getMessage (String param0, String param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1}); }
   }

   public static class MessageInstance_int extends MessageLiteral {
      public MessageInstance_int (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "MBCM" + "_" + super.getGlobalCode (); }
      /**
       * Integer.toString gives the decimal form with any minus sign, so an exit code of -1 appears
       * as -1.
       */
      public final String toString (int param0) { return createParameterizedText (new String [] {Integer.toString (param0)}); }
      public final LogEvent generateLogEvent (Throwable cause, int param0) {
         String parameterizedText = createParameterizedText (new String [] {Integer.toString (param0)});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // Stored as the same decimal string that was substituted, not as an int.
         event.setParameters (new String [] {Integer.toString (param0)});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, int param0) { logger.log (generateLogEvent (cause, param0)); }
      /**
       * The int shape has just these two log overloads, so a cause can only be attached through
       * log(MIRLogger, Throwable, int).
       */
      public final void log (int param0) { log (MIRLogger.getLogger (), null, param0); }
      public final String getMessage (int param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {Integer.toString (param0)}); }
   }

   /**
    * The bridge name fills {0} and the operation fills {1}, so the bridge is the first argument.
    */
   public static final MessageInstance_String_String UNSUPPORTED_BRIDGE_OPERATION = new MessageInstance_String_String ("1", "UNSUPPORTED_BRIDGE_OPERATION", "The bridge {0} does not support the operation {1}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance_String MISSING_REQUIRED_OPTION = new MessageInstance_String ("2", "MISSING_REQUIRED_OPTION", "The required option '{0}' has no value.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Logged at DEBUG. For example, log("PATH", "/usr/bin") writes "Environment variable
    * PATH=/usr/bin".
    */
   public static final MessageInstance_String_String ENVIRONMENT_VARIABLE = new MessageInstance_String_String ("3", "ENVIRONMENT_VARIABLE", "Environment variable {0}={1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * Logged at DEBUG, with the whole command line as its single string.
    */
   public static final MessageInstance_String MIMB_COMMAND = new MessageInstance_String ("4", "MIMB_COMMAND", "Running the command: {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * The reported value is passed as a string, so it can be shown between the quotes even when it
    * is not a number.
    */
   public static final MessageInstance_String ERR_BAD_PID = new MessageInstance_String ("5", "ERR_BAD_PID", "The bridge process reported no valid process id: '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Has no placeholder and so uses the argument-less MessageInstance; its variant below adds the
    * process output after a line break.
    */
   public static final MessageInstance EMPTY_MIMB_RESPONSE = new MessageInstance ("6", "EMPTY_MIMB_RESPONSE", "The bridge process returned no response.", null, "ERROR", null);
   /**
    * The \n puts the output, which fills {0}, on its own line below the first sentence.
    */
   public static final MessageInstance_String EMPTY_MIMB_RESPONSE_WITH_STDOUT = new MessageInstance_String ("7", "EMPTY_MIMB_RESPONSE_WITH_STDOUT", "The bridge process returned no response. Its output was:\n{0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Takes the exit code as an int; log(3) writes "The bridge process ended with the exit code 3."
    */
   public static final MessageInstance_int ERR_MIMB_EXE = new MessageInstance_int ("8", "ERR_MIMB_EXE", "The bridge process ended with the exit code {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "ERROR", null);
   public static final MessageInstance ERR_WRONG_MIMB_HOME_DIR = new MessageInstance ("9", "ERR_WRONG_MIMB_HOME_DIR", "The bridge home directory is not set or does not exist.", null, "ERROR", null);
   /**
    * The file path fills {0} and the reason fills {1}; the parse variant on the next line uses the
    * same order.
    */
   public static final MessageInstance_String_String ERR_CANNOT_READ_CONFIG_FILE = new MessageInstance_String_String ("10", "ERR_CANNOT_READ_CONFIG_FILE", "Cannot read the configuration file '{0}': {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance_String_String ERR_CANNOT_PARSE_CONFIG_FILE = new MessageInstance_String_String ("11", "ERR_CANNOT_PARSE_CONFIG_FILE", "Cannot parse the configuration file '{0}': {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   /**
    * A WARNING with no argument, so it cannot name which bridge entry lacked an id.
    */
   public static final MessageInstance MODEL_BRIDGE_CONFIGURATION_FILE_INVALID = new MessageInstance ("12", "MODEL_BRIDGE_CONFIGURATION_FILE_INVALID", "The model bridge configuration file lists a bridge without an id; the bridge is skipped.", null, "WARNING", null);
   public static final MessageInstance_String MSG_MAVEN_REPOSITORY_ACCESS_ERROR = new MessageInstance_String ("13", "MSG_MAVEN_REPOSITORY_ACCESS_ERROR", "Cannot reach the Maven repository '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * Logged at STATUS, unlike the two WARNING messages around it.
    */
   public static final MessageInstance_String MSG_MAVEN_DOWNLOADING_FILE = new MessageInstance_String ("14", "MSG_MAVEN_DOWNLOADING_FILE", "Downloading '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String MSG_MAVEN_DOWNLOADING_FILE_ERROR = new MessageInstance_String ("15", "MSG_MAVEN_DOWNLOADING_FILE_ERROR", "Could not download '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);

   /**
    * Codes continue at 16, so the codes in this class run from 1 to 21 with each used once; a new
    * message needs a code not yet in that range.
    */
   public static final MessageInstance_String BRIDGE_NOT_AVAILABLE = new MessageInstance_String ("16", "BRIDGE_NOT_AVAILABLE", "The bridge {0} is not available in this installation.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String_String ERR_BRIDGE_CLASS_NOT_LOADED = new MessageInstance_String_String ("17", "ERR_BRIDGE_CLASS_NOT_LOADED", "Cannot load the bridge class {0}: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ERR_BRIDGE_TEST_FAILED = new MessageInstance_String ("18", "ERR_BRIDGE_TEST_FAILED", "The test of the bridge {0} failed.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ERR_NO_MODEL_IMPORTED = new MessageInstance_String ("19", "ERR_NO_MODEL_IMPORTED", "The bridge {0} imported no model.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * The reason the request is not valid fills {0}.
    */
   public static final MessageInstance_String ERR_INVALID_MIMB_REQUEST = new MessageInstance_String ("20", "ERR_INVALID_MIMB_REQUEST", "The bridge request is not valid: {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Two strings: the bridge first, then the failure text; for example, log("X", "timeout") gives
    * "The bridge X failed: timeout".
    */
   public static final MessageInstance_String_String ERR_BRIDGE_FAILED = new MessageInstance_String_String ("21", "ERR_BRIDGE_FAILED", "The bridge {0} failed: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   static {
      // The enumeration values are added before BOOLEAN_ENUM and the messages. Every constant
      // above appears here once, 24 in all: three for the enumeration and twenty-one messages.
      ALL_LITERALS.add (BOOLEAN_ENUM_VALUE_FALSE);
      ALL_LITERALS.add (BOOLEAN_ENUM_VALUE_TRUE);
      ALL_LITERALS.add (BOOLEAN_ENUM);
      ALL_LITERALS.add (UNSUPPORTED_BRIDGE_OPERATION);
      ALL_LITERALS.add (MISSING_REQUIRED_OPTION);
      ALL_LITERALS.add (ENVIRONMENT_VARIABLE);
      ALL_LITERALS.add (MIMB_COMMAND);
      ALL_LITERALS.add (ERR_BAD_PID);
      ALL_LITERALS.add (EMPTY_MIMB_RESPONSE);
      ALL_LITERALS.add (EMPTY_MIMB_RESPONSE_WITH_STDOUT);
      ALL_LITERALS.add (ERR_MIMB_EXE);
      ALL_LITERALS.add (ERR_WRONG_MIMB_HOME_DIR);
      ALL_LITERALS.add (ERR_CANNOT_READ_CONFIG_FILE);
      ALL_LITERALS.add (ERR_CANNOT_PARSE_CONFIG_FILE);
      ALL_LITERALS.add (MODEL_BRIDGE_CONFIGURATION_FILE_INVALID);
      ALL_LITERALS.add (MSG_MAVEN_REPOSITORY_ACCESS_ERROR);
      ALL_LITERALS.add (MSG_MAVEN_DOWNLOADING_FILE);
      ALL_LITERALS.add (MSG_MAVEN_DOWNLOADING_FILE_ERROR);
      ALL_LITERALS.add (BRIDGE_NOT_AVAILABLE);
      ALL_LITERALS.add (ERR_BRIDGE_CLASS_NOT_LOADED);
      ALL_LITERALS.add (ERR_BRIDGE_TEST_FAILED);
      ALL_LITERALS.add (ERR_NO_MODEL_IMPORTED);
      ALL_LITERALS.add (ERR_INVALID_MIMB_REQUEST);
      ALL_LITERALS.add (ERR_BRIDGE_FAILED);
      // Runs after the last add, so the new instance reads all 24 literals through
      // listAllTextLiterals.
      new MBCM ().loadLocalizations ();
   }

   /**
    * Returns the shared static list itself, so every instance of this class sees the same
    * literals.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
