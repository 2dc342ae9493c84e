/*
 * Declares the text of the SAP BW import bridge: a description, six connection options plus the
 * default literal of the language option, and six messages (four errors, two warnings). The
 * messages use three nested MessageLiteral subclasses, one each for one, two or four string
 * arguments. Each subclass formats its text with createParameterizedText, puts MBI_SAPBW_ before
 * the base code, and builds a LogEvent that its log overloads pass to an MIRLogger. The static
 * block adds every literal to ALL_LITERALS in declaration order, then calls loadLocalizations on a
 * new instance.
 */
package MITI.messages.MIRSapBw;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Description, options and messages of the SAP BW import bridge

public class MBI_SAPBW extends TextLiteralsCollection {
   /**
    * listAllTextLiterals returns this same object, and the static block is the only code here that
    * writes to it.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   /**
    * getGlobalCode in the nested classes spells out the same string instead of reading this field.
    * A rename must change both places, or getPrefix and the logged codes will differ.
    */
   private static final String PREFIX = "MBI_SAPBW";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRSapBwImport"; }

   public String getPrefix () { return PREFIX; }

   /**
    * One-argument form, used by ERR_NOT_SUPPORTED, ERR_FUNCTION_NOT_FOUND and ERR_UNKNOWN_REQUEST;
    * param0 fills placeholder {0}.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * If the base returns the code "2", ERR_FUNCTION_NOT_FOUND gets the global code MBI_SAPBW_2.
       */
      public String getGlobalCode () { return "MBI_SAPBW" + "_" + super.getGlobalCode (); }
      /**
       * Returns only the formatted text, without the bracketed code that getMessage adds.
       */
      public final String toString (String param0) { return createParameterizedText (new String [] {param0}); }
      /**
       * Builds one array to format the text and another for setParameters, so the event keeps the
       * raw argument next to the message. The fourth LogEvent argument is always null here.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0) {
         String parameterizedText = createParameterizedText (new String [] {param0});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0});
         // A null cause is allowed and leaves the event without a stack trace; the overloads
         // without a Throwable call this with null.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Every other log overload ends here, so generateLogEvent is the single place where an event
       * is built.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0) { logger.log (generateLogEvent (cause, param0)); }
      /**
       * Takes the logger from MIRLogger.getLogger() on each call and attaches no cause.
       */
      public final void log (String param0) { log (MIRLogger.getLogger (), null, param0); }
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      /**
       * Example: for ERR_FUNCTION_NOT_FOUND with argument Z_READ, if the base code is "2" and {0}
       * is replaced, the result is "[MBI_SAPBW_2] The SAP system has no function module Z_READ."
       */
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }

   /**
    * Two-argument form, used by ERR_CALL_FAILED and WRN_FIELD_IS_DUPLICATED; param0 and param1
    * fill {0} and {1} in array order.
    */
   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "MBI_SAPBW" + "_" + super.getGlobalCode (); }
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
      public final String getMessage (String param0, String param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1}); }
   }

   /**
    * Four-argument form, used only by WRN_CONNECTION_NO_SOURCE. Its methods follow the
    * one-argument class but use a four-element array.
    */
   public static class MessageInstance_String_String_String_String extends MessageLiteral {
      public MessageInstance_String_String_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "MBI_SAPBW" + "_" + super.getGlobalCode (); }
      /**
       * Array index equals placeholder number, so swapping two arguments swaps their places in the
       * text.
       */
      public final String toString (String param0, String param1, String param2, String param3) { return createParameterizedText (new String [] {param0, param1, param2, param3}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1, String param2, String param3) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1, param2, param3});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // This array keeps the same order as the text array, so the event's parameters line up
         // with {0} to {3}.
         event.setParameters (new String [] {param0, param1, param2, param3});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0, String param1, String param2, String param3) { logger.log (generateLogEvent (cause, param0, param1, param2, param3)); }
      public final void log (String param0, String param1, String param2, String param3) { log (MIRLogger.getLogger (), null, param0, param1, param2, param3); }
      public final void log (MIRLogger logger, String param0, String param1, String param2, String param3) { log (logger, null, param0, param1, param2, param3); }
      public final String getMessage (String param0, String param1, String param2, String param3) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1, param2, param3}); }
   }

   /**
    * The first argument, SapBwImportDescription, differs from the field name, unlike the options
    * below, which repeat their names.
    */
   public static final TextLiteral BRIDGE_SPEC_SAPBW_IMPORT_DESCRIPTION = new TextLiteral ("SapBwImportDescription", "BRIDGE_SPEC_SAPBW_IMPORT_DESCRIPTION", "This bridge imports the metadata of an SAP BW system through SAP JCo: its InfoAreas, InfoCubes (dimensions, characteristics, key figures), InfoSources (communication fields) and InfoSets (tables, fields, joins).");
   public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral ("BP_HOST", "BP_HOST", "Application server", "Application server", "String", "The host name of the SAP BW application server", null, null);
   /**
    * The two-digit rule here and the three-digit rule for the client appear only in the
    * descriptions; nothing in this class checks them.
    */
   public static final BridgeOptionLiteral BP_SYSTEM_NUMBER = new BridgeOptionLiteral ("BP_SYSTEM_NUMBER", "BP_SYSTEM_NUMBER", "System number", "System number", "String", "The system number of the SAP BW system (two digits)", null, null);
   public static final BridgeOptionLiteral BP_CLIENT = new BridgeOptionLiteral ("BP_CLIENT", "BP_CLIENT", "Client", "Client", "String", "The client of the SAP BW system (three digits)", null, null);
   public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral ("BP_USER", "BP_USER", "User", "User", "String", "The user that logs in to the SAP BW system", null, null);
   public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral ("BP_PASSWORD", "BP_PASSWORD", "Password", "Password", "Password", "The password of the user", null, null);
   /**
    * Must be declared above BP_LANGUAGE, whose initializer passes it as the last argument. It is
    * also registered as a literal of its own.
    */
   public static final TextLiteral BP_LANGUAGE_DEFAULT = new TextLiteral ("BP_LANGUAGE_DEFAULT", "BP_LANGUAGE_DEFAULT", "E");
   public static final BridgeOptionLiteral BP_LANGUAGE = new BridgeOptionLiteral ("BP_LANGUAGE", "BP_LANGUAGE", "Language", "Language", "String", "The language of the logon and of the texts read (SAP's one-letter code)", null, BP_LANGUAGE_DEFAULT);
   /**
    * Arguments are a code string, a name equal to the field name, the text, one
    * TextLiteralParameter per placeholder, a level string and null causes.
    */
   public static final MessageInstance_String ERR_NOT_SUPPORTED = new MessageInstance_String ("1", "ERR_NOT_SUPPORTED", "The SAP BW container {0} does not read this.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ERR_FUNCTION_NOT_FOUND = new MessageInstance_String ("2", "ERR_FUNCTION_NOT_FOUND", "The SAP system has no function module {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Parameter ids 0 and 1 match placeholders {0} and {1}, the function module and the failure
    * text.
    */
   public static final MessageInstance_String_String ERR_CALL_FAILED = new MessageInstance_String_String ("3", "ERR_CALL_FAILED", "The call of the function module {0} failed: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ERR_UNKNOWN_REQUEST = new MessageInstance_String ("4", "ERR_UNKNOWN_REQUEST", "No query of the SAP BW system is known for the request {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Level is WARNING, not ERROR, and the four parameter ids 0 to 3 match the four placeholders in
    * the text.
    */
   public static final MessageInstance_String_String_String_String WRN_CONNECTION_NO_SOURCE = new MessageInstance_String_String_String_String ("5", "WRN_CONNECTION_NO_SOURCE", "The source {0} {1} of {2} (type {3}) was not imported; its connection is left out.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", ""),new TextLiteralParameter ("3", "String", "")}, "WARNING", null);
   /**
    * Codes run from 1 to 6 with no gaps. Reusing a code for a new message would give two messages
    * the same global code.
    */
   public static final MessageInstance_String_String WRN_FIELD_IS_DUPLICATED = new MessageInstance_String_String ("6", "WRN_FIELD_IS_DUPLICATED", "The field of the InfoObject {0} is duplicated in the InfoSource {1}; it is read once.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);

   static {
      // Static initializers run top to bottom, so every field above is already set when it is
      // added here.
      ALL_LITERALS.add (BRIDGE_SPEC_SAPBW_IMPORT_DESCRIPTION);
      ALL_LITERALS.add (BP_HOST);
      ALL_LITERALS.add (BP_SYSTEM_NUMBER);
      ALL_LITERALS.add (BP_CLIENT);
      ALL_LITERALS.add (BP_USER);
      ALL_LITERALS.add (BP_PASSWORD);
      // The default literal is added just before its option, matching the declaration order.
      ALL_LITERALS.add (BP_LANGUAGE_DEFAULT);
      ALL_LITERALS.add (BP_LANGUAGE);
      ALL_LITERALS.add (ERR_NOT_SUPPORTED);
      ALL_LITERALS.add (ERR_FUNCTION_NOT_FOUND);
      ALL_LITERALS.add (ERR_CALL_FAILED);
      ALL_LITERALS.add (ERR_UNKNOWN_REQUEST);
      ALL_LITERALS.add (WRN_CONNECTION_NO_SOURCE);
      ALL_LITERALS.add (WRN_FIELD_IS_DUPLICATED);
      // Called after all fourteen adds, so the list is complete when this runs; the new instance
      // is then dropped.
      new MBI_SAPBW ().loadLocalizations ();
   }

   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
