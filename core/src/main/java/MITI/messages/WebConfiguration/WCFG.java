/*
 * Defines the web configuration messages as static literals typed by argument count. There is one
 * two-argument error for a configuration that cannot be loaded, and three one-argument messages.
 * Each literal fills its text from the arguments in order and can build a LogEvent tagged with its
 * "WCFG_"-prefixed code and an optional cause. It logs that event to a given logger or to
 * MIRLogger.getLogger(). The static block adds every literal to ALL_LITERALS, which
 * listAllTextLiterals exposes, and then loads localizations through a throwaway instance.
 */
package MITI.messages.WebConfiguration;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Messages of the web applications' configuration

public class WCFG extends TextLiteralsCollection {
   /**
    * Must be declared above the literals and the static block that fill it, since static fields
    * initialize in textual order.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   private static final String PREFIX = "WCFG";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "WebConfiguration"; }

   public String getPrefix () { return PREFIX; }

   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Prefixes "WCFG_" to the base code, so a base code of "1" becomes "WCFG_1".
       */
      public String getGlobalCode () { return "WCFG" + "_" + super.getGlobalCode (); }
      public final String toString (String param0, String param1) { return createParameterizedText (new String [] {param0, param1}); }
      /**
       * Fills the text and also records the raw arguments on the event, in the same order.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, param1});
         // A null cause, passed by the overloads without one, leaves the stack trace unset.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0, String param1) { logger.log (generateLogEvent (cause, param0, param1)); }
      public final void log (String param0, String param1) { log (MIRLogger.getLogger (), null, param0, param1); }
      public final void log (MIRLogger logger, String param0, String param1) { log (logger, null, param0, param1); }
      public final void log (Throwable cause, String param0, String param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      /**
       * Puts the bracketed global code in front of the text, e.g. "[WCFG_1] " then the text;
       * toString returns the text alone.
       */
      public final String getMessage (String param0, String param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1}); }
   }

   /**
    * Same behavior as the two-argument literal, with only index 0, matching {0}.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "WCFG" + "_" + super.getGlobalCode (); }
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
    * Argument 0 names the configuration, argument 1 the reason it failed to load.
    */
   public static final MessageInstance_String_String ERR_CANT_LOAD_CONFIG = new MessageInstance_String_String ("1", "ERR_CANT_LOAD_CONFIG", "Cannot load the configuration {0}: {1}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   /**
    * INFO level, unlike the two ERROR entries.
    */
   public static final MessageInstance_String MSG_CONFIG_DIR = new MessageInstance_String ("2", "MSG_CONFIG_DIR", "Configuration directory: {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   public static final MessageInstance_String MSG_LOADED_CONFIG = new MessageInstance_String ("3", "MSG_LOADED_CONFIG", "Loaded the configuration of {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   public static final MessageInstance_String ERR_CANNOT_GET_ENV_RESOURCE = new MessageInstance_String ("4", "ERR_CANNOT_GET_ENV_RESOURCE", "Cannot read the environment entry: {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);

   static {
      // Runs after all four literals exist; a literal declared below this block would be added as
      // null.
      ALL_LITERALS.add (ERR_CANT_LOAD_CONFIG);
      ALL_LITERALS.add (MSG_CONFIG_DIR);
      ALL_LITERALS.add (MSG_LOADED_CONFIG);
      ALL_LITERALS.add (ERR_CANNOT_GET_ENV_RESOURCE);
      // Localizations load after registration, so every literal is in the list.
      new WCFG ().loadLocalizations ();
   }

   /**
    * Returns the shared static list itself, not a copy.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
