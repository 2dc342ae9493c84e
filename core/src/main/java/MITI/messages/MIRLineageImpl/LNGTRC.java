/*
 * Defines the lineage service's messages in three shapes, one for each argument list: no argument,
 * one string, and a string with two ints. Each shape passes its arguments, in call order, to
 * createParameterizedText as a string array. The resulting text is reused by toString, getMessage
 * and generateLogEvent. The log overloads only choose a logger, defaulting to
 * MIRLogger.getLogger(), and an optional cause, then delegate to generateLogEvent. The static
 * block registers the four constants in the shared list and then calls loadLocalizations on a new
 * instance, which reads that list through listAllTextLiterals.
 */
package MITI.messages.MIRLineageImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Messages of the lineage service

public class LNGTRC extends TextLiteralsCollection {
   /**
    * Must stay above the constants and the static block, because static initialization runs top to
    * bottom and the block adds to this list.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   private static final String PREFIX = "LNGTRC";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRLineageImpl"; }

   public String getPrefix () { return PREFIX; }

   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * The literal "LNGTRC" is repeated in each shape rather than read from PREFIX, so editing
       * PREFIX alone leaves every global code as it is. A base code of 4 gives LNGTRC_4.
       */
      public String getGlobalCode () { return "LNGTRC" + "_" + super.getGlobalCode (); }
      public final String toString (String param0) { return createParameterizedText (new String [] {param0}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0) {
         String parameterizedText = createParameterizedText (new String [] {param0});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0});
         // A null cause leaves the event without a stack trace; every log overload that has no
         // Throwable parameter sends null here.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0) { logger.log (generateLogEvent (cause, param0)); }
      public final void log (String param0) { log (MIRLogger.getLogger (), null, param0); }
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      public final void log (Throwable cause, String param0) { log (MIRLogger.getLogger (), cause, param0); }
      /**
       * Produces the form "[LNGTRC_1] The lineage could not be traced: ...", with the prefixed
       * code in brackets followed by a space.
       */
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }

   public static class MessageInstance extends MessageLiteral {
      public MessageInstance (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "LNGTRC" + "_" + super.getGlobalCode (); }
      /**
       * Being final and taking no argument, this overrides Object.toString, so concatenating
       * ERR_ABORTED into a string yields its message text.
       */
      public final String toString () { return createParameterizedText (new String [] {}); }
      public final LogEvent generateLogEvent (Throwable cause) {
         String parameterizedText = createParameterizedText (new String [] {});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // The event is given an empty parameter array to match the empty argument array used for
         // the text.
         event.setParameters (new String [] {});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause) { logger.log (generateLogEvent (cause)); }
      public final void log () { log (MIRLogger.getLogger (), null); }
      /**
       * log(null) does not compile because null fits both log(MIRLogger) and log(Throwable); pass
       * a typed variable instead.
       */
      public final void log (MIRLogger logger) { log (logger, null); }
      public final void log (Throwable cause) { log (MIRLogger.getLogger (), cause); }
      public final String getMessage () { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {}); }
   }

   public static class MessageInstance_String_int_int extends MessageLiteral {
      public MessageInstance_String_int_int (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "LNGTRC" + "_" + super.getGlobalCode (); }
      /**
       * Both ints are turned into decimal strings before substitution, so toString("Sales", 2, 5)
       * fills {1} with 2 and {2} with 5.
       */
      public final String toString (String param0, int param1, int param2) { return createParameterizedText (new String [] {param0, String.valueOf (param1), String.valueOf (param2)}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0, int param1, int param2) {
         String parameterizedText = createParameterizedText (new String [] {param0, String.valueOf (param1), String.valueOf (param2)});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // A fresh array holds the same three strings, so the event's parameters match the
         // substituted values exactly.
         event.setParameters (new String [] {param0, String.valueOf (param1), String.valueOf (param2)});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0, int param1, int param2) { logger.log (generateLogEvent (cause, param0, param1, param2)); }
      public final void log (String param0, int param1, int param2) { log (MIRLogger.getLogger (), null, param0, param1, param2); }
      public final void log (MIRLogger logger, String param0, int param1, int param2) { log (logger, null, param0, param1, param2); }
      public final void log (Throwable cause, String param0, int param1, int param2) { log (MIRLogger.getLogger (), cause, param0, param1, param2); }
      public final String getMessage (String param0, int param1, int param2) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, String.valueOf (param1), String.valueOf (param2)}); }
   }

   public static final MessageInstance_String ERR_TRACE_LINEAGE_SQL_ERROR = new MessageInstance_String ("1", "ERR_TRACE_LINEAGE_SQL_ERROR", "The lineage could not be traced: {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ERR_OVERVIEW_INVALID_OBJECT = new MessageInstance_String ("2", "ERR_OVERVIEW_INVALID_OBJECT", "The object {0} has no lineage overview.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * The text has no placeholder, so it uses the argument-less MessageInstance and takes null as
    * its parameter descriptions.
    */
   public static final MessageInstance ERR_ABORTED = new MessageInstance ("3", "ERR_ABORTED", "The lineage operation was stopped.", null, "ERROR", null);
   /**
    * Logged at DEBUG. For example, log("Sales", 2, 5) gives "Building the lineage index of Sales
    * (2 of 5)." The int parameter descriptions match the two int arguments of
    * MessageInstance_String_int_int.
    */
   public static final MessageInstance_String_int_int DBG_BUILDING_LINEAGE_INDEX = new MessageInstance_String_int_int ("4", "DBG_BUILDING_LINEAGE_INDEX", "Building the lineage index of {0} ({1} of {2}).", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "int", ""),new TextLiteralParameter ("2", "int", "")}, "DEBUG", null);

   static {
      // Each constant above must be added here; a constant left out is not returned by
      // listAllTextLiterals.
      ALL_LITERALS.add (ERR_TRACE_LINEAGE_SQL_ERROR);
      ALL_LITERALS.add (ERR_OVERVIEW_INVALID_OBJECT);
      ALL_LITERALS.add (ERR_ABORTED);
      ALL_LITERALS.add (DBG_BUILDING_LINEAGE_INDEX);
      // Runs last, so the instance sees all four literals through listAllTextLiterals.
      new LNGTRC ().loadLocalizations ();
   }

   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
