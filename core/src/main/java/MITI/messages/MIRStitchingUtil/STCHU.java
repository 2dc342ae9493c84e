/*
 * Defines the stitching messages as shared static literals, each typed by how many string
 * arguments its text takes, so that callers get log, getMessage and toString overloads with
 * exactly that arity. A static initializer adds every literal to ALL_LITERALS, which
 * listAllTextLiterals hands to the base collection, and then calls loadLocalizations on a
 * throwaway instance. Each log call builds a LogEvent from the filled text, the level and the
 * prefixed global code. It then passes the event to the given logger or to MIRLogger.getLogger().
 */
package MITI.messages.MIRStitchingUtil;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Messages of the stitching of connections

public class STCHU extends TextLiteralsCollection {
   /**
    * Filled only by the static block; it must be declared above the literals and that block so
    * that it already exists when they are added in textual order.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   private static final String PREFIX = "STCHU";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRStitchingUtil"; }

   public String getPrefix () { return PREFIX; }

   /**
    * Literal whose text takes one argument; the argument goes at index 0, matching parameter "0"
    * and the {0} placeholder.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Prefixes "STCHU_" to the base class's code, so a base code of "1" yields "STCHU_1"; log
       * events and getMessage both use this form.
       */
      public String getGlobalCode () { return "STCHU" + "_" + super.getGlobalCode (); }
      public final String toString (String param0) { return createParameterizedText (new String [] {param0}); }
      /**
       * Shared by every log overload; the argument array is built twice, once to fill the text and
       * once as the event's raw parameters.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0) {
         String parameterizedText = createParameterizedText (new String [] {param0});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0});
         // A null cause, which the shorter log overloads pass, leaves the event without a stack
         // trace.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0) { logger.log (generateLogEvent (cause, param0)); }
      /**
       * Without a logger argument, the event goes to MIRLogger.getLogger().
       */
      public final void log (String param0) { log (MIRLogger.getLogger (), null, param0); }
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      public final void log (Throwable cause, String param0) { log (MIRLogger.getLogger (), cause, param0); }
      /**
       * Puts the bracketed global code ahead of the filled text, e.g. "[STCHU_1] " followed by the
       * text; toString gives the same text without that prefix.
       */
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }

   /**
    * Same pattern as the one-argument literal, with indexes 0 and 1 matching {0} and {1} in that
    * order.
    */
   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "STCHU" + "_" + super.getGlobalCode (); }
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
      public final void log (Throwable cause, String param0, String param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      public final String getMessage (String param0, String param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1}); }
   }

   /**
    * Literal whose text takes no argument; its parameter definitions may be null, as for
    * ERR_UNSUPPORTED_STITCHING, and an empty array is passed when the text is filled.
    */
   public static class MessageInstance extends MessageLiteral {
      public MessageInstance (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "STCHU" + "_" + super.getGlobalCode (); }
      public final String toString () { return createParameterizedText (new String [] {}); }
      public final LogEvent generateLogEvent (Throwable cause) {
         String parameterizedText = createParameterizedText (new String [] {});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause) { logger.log (generateLogEvent (cause)); }
      public final void log () { log (MIRLogger.getLogger (), null); }
      public final void log (MIRLogger logger) { log (logger, null); }
      public final void log (Throwable cause) { log (MIRLogger.getLogger (), cause); }
      public final String getMessage () { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {}); }
   }

   /**
    * The first constructor argument is the local code that getGlobalCode prefixes; the fifth is
    * the level string.
    */
   public static final MessageInstance_String WRN_MISSING_CONNECTION_OBJECT = new MessageInstance_String ("1", "WRN_MISSING_CONNECTION_OBJECT", "The object {0} has no matching object in the connected model.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String WRN_MULTIPLE_MATCH_CONNECTION_OBJECT = new MessageInstance_String ("2", "WRN_MULTIPLE_MATCH_CONNECTION_OBJECT", "The object {0} matches several objects in the connected model.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String DBG_SKIPPING_IGNORED_SCHEMA = new MessageInstance_String ("3", "DBG_SKIPPING_IGNORED_SCHEMA", "Skipping the ignored schema {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * Argument 0 is the connection, argument 1 the model it does not fit.
    */
   public static final MessageInstance_String_String ERR_STITCHING_CONNECTION_RULE_MISTMATCH = new MessageInstance_String_String ("4", "ERR_STITCHING_CONNECTION_RULE_MISTMATCH", "The connection {0} does not fit the model {1}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   public static final MessageInstance ERR_UNSUPPORTED_STITCHING = new MessageInstance ("5", "ERR_UNSUPPORTED_STITCHING", "This stitching is not supported.", null, "ERROR", null);

   static {
      // Runs after every literal above, because static initializers run in textual order; a
      // literal declared below this block would be added as null.
      ALL_LITERALS.add (WRN_MISSING_CONNECTION_OBJECT);
      ALL_LITERALS.add (WRN_MULTIPLE_MATCH_CONNECTION_OBJECT);
      ALL_LITERALS.add (DBG_SKIPPING_IGNORED_SCHEMA);
      ALL_LITERALS.add (ERR_STITCHING_CONNECTION_RULE_MISTMATCH);
      ALL_LITERALS.add (ERR_UNSUPPORTED_STITCHING);
      // Localizations load only once the list is complete, through a fresh instance whose
      // listAllTextLiterals returns the shared list.
      new STCHU ().loadLocalizations ();
   }

   /**
    * Returns the shared static list itself, not a copy.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
