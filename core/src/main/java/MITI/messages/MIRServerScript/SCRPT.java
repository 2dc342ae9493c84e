/*
 * Defines the messages that server scripts report: four errors and one informational message about
 * failed, stopped or misconfigured scripts. Two nested MessageLiteral subclasses handle
 * one-argument and two-argument texts. Each formats its text with createParameterizedText, puts
 * SCRPT_ before the base code, and builds a LogEvent that its log overloads send to a given logger
 * or to MIRLogger.getLogger(). The static block adds the five messages to ALL_LITERALS in
 * declaration order, then calls loadLocalizations.
 */
package MITI.messages.MIRServerScript;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Messages of the server scripts

public class SCRPT extends TextLiteralsCollection {
   /**
    * Only the static block writes to this list, and listAllTextLiterals returns it directly rather
    * than a copy.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   /**
    * getGlobalCode in both nested classes repeats this string literally, so a change here must
    * also be made there.
    */
   private static final String PREFIX = "SCRPT";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRServerScript"; }

   public String getPrefix () { return PREFIX; }

   /**
    * Used by ERR_SCRIPT_FAILED, ERR_INVALID_PARAMETER and ERR_UNKNOWN_FUNCTION; param0 fills {0}
    * and param1 fills {1}.
    */
   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Example: if the base returns "4", ERR_UNKNOWN_FUNCTION logs under SCRPT_4.
       */
      public String getGlobalCode () { return "SCRPT" + "_" + super.getGlobalCode (); }
      public final String toString (String param0, String param1) { return createParameterizedText (new String [] {param0, param1}); }
      /**
       * Formats with one array and stores a second array in the same order, so the event's
       * parameters match {0} and {1}. The last LogEvent argument is always null here.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, param1});
         // Only a non-null cause adds a stack trace; the overloads without a Throwable pass null.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Each other log overload ends in this one, which builds the event and hands it to the
       * logger.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0, String param1) { logger.log (generateLogEvent (cause, param0, param1)); }
      public final void log (String param0, String param1) { log (MIRLogger.getLogger (), null, param0, param1); }
      public final void log (MIRLogger logger, String param0, String param1) { log (logger, null, param0, param1); }
      /**
       * Pairs a cause with the default logger from MIRLogger.getLogger().
       */
      public final void log (Throwable cause, String param0, String param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      /**
       * Example: for ERR_INVALID_PARAMETER with timeout and abc, if the base code is "3", this
       * gives "[SCRPT_3] The parameter timeout has a wrong value: abc".
       */
      public final String getMessage (String param0, String param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1}); }
   }

   /**
    * Used by ERR_MISSING_PARAMETER and MSG_SCRIPT_ABORTED; param0 fills {0}.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "SCRPT" + "_" + super.getGlobalCode (); }
      /**
       * Returns only the formatted text; getMessage is the method that adds the bracketed global
       * code.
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
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      public final void log (Throwable cause, String param0) { log (MIRLogger.getLogger (), cause, param0); }
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }

   /**
    * {0} is the script and {1} the error text, so callers must pass the arguments in that order.
    */
   public static final MessageInstance_String_String ERR_SCRIPT_FAILED = new MessageInstance_String_String ("1", "ERR_SCRIPT_FAILED", "The script {0} stopped on an error: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ERR_MISSING_PARAMETER = new MessageInstance_String ("2", "ERR_MISSING_PARAMETER", "The parameter {0} is missing.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String_String ERR_INVALID_PARAMETER = new MessageInstance_String_String ("3", "ERR_INVALID_PARAMETER", "The parameter {0} has a wrong value: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance_String_String ERR_UNKNOWN_FUNCTION = new MessageInstance_String_String ("4", "ERR_UNKNOWN_FUNCTION", "The function {0} of {1} cannot be called from a script.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   /**
    * Its level string is INFO, while the other four messages pass ERROR.
    */
   public static final MessageInstance_String MSG_SCRIPT_ABORTED = new MessageInstance_String ("5", "MSG_SCRIPT_ABORTED", "The script {0} was stopped.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);

   static {
      // Static initializers run in textual order, so these fields are already set when they are
      // added.
      ALL_LITERALS.add (ERR_SCRIPT_FAILED);
      ALL_LITERALS.add (ERR_MISSING_PARAMETER);
      ALL_LITERALS.add (ERR_INVALID_PARAMETER);
      ALL_LITERALS.add (ERR_UNKNOWN_FUNCTION);
      ALL_LITERALS.add (MSG_SCRIPT_ABORTED);
      // Runs after the five adds; the new instance is not kept.
      new SCRPT ().loadLocalizations ();
   }

   /**
    * Returns the shared list itself, so a change made by a caller affects every later call.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
