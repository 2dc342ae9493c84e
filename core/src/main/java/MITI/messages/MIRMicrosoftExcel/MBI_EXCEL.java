/*
 * Declares the Excel mapping import bridge's description, its file option and four messages, then
 * registers all six in one static list for localization. The two message shapes differ only in how
 * many strings they take. Each builds its text with createParameterizedText and offers it as plain
 * text, as getMessage with a bracketed MBI_EXCEL code, or as a LogEvent sent to a given or default
 * logger. The static block must follow every constant it adds, and it ends by calling
 * loadLocalizations on a new instance, which reads the constants through listAllTextLiterals.
 */
package MITI.messages.MIRMicrosoftExcel;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

// Description, options and messages of the Metadata Excel Format import bridge

public class MBI_EXCEL extends TextLiteralsCollection {
   /**
    * Declared first so that it exists when the static block below adds to it; static initializers
    * run in text order.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   private static final String PREFIX = "MBI_EXCEL";

   public static String prefix () { return PREFIX; }

   protected String getDocumentId () { return "MIRMicrosoftExcelImport"; }

   public String getPrefix () { return PREFIX; }

   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Prefixes the inherited code, so a base code of 3 gives MBI_EXCEL_3, and getMessage shows
       * "[MBI_EXCEL_3] Row ... is skipped: ...".
       */
      public String getGlobalCode () { return "MBI_EXCEL" + "_" + super.getGlobalCode (); }
      public final String toString (String param0) { return createParameterizedText (new String [] {param0}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0) {
         String parameterizedText = createParameterizedText (new String [] {param0});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0});
         // With a null cause, no stack trace is attached; the overloads without a Throwable always
         // pass null.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      public final void log (MIRLogger logger, Throwable cause, String param0) { logger.log (generateLogEvent (cause, param0)); }
      public final void log (String param0) { log (MIRLogger.getLogger (), null, param0); }
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      /**
       * Unlike MessageInstance_String_String, this shape has no log(Throwable, String) overload,
       * so a cause can only be attached through log(MIRLogger, Throwable, String).
       */
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }

   public static class MessageInstance_String_String extends MessageLiteral {
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      public String getGlobalCode () { return "MBI_EXCEL" + "_" + super.getGlobalCode (); }
      /**
       * Arguments fill {0} and {1} by position in the array, wherever those placeholders appear in
       * the text.
       */
      public final String toString (String param0, String param1) { return createParameterizedText (new String [] {param0, param1}); }
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // The event keeps both raw strings in call order as well as the substituted text.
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
    * Built as a plain TextLiteral with only a key, a name and a text, not as a message with a
    * level or a code, so it has no log or getMessage methods of its own.
    */
   public static final TextLiteral BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION = new TextLiteral ("MicrosoftExcelImportDescription", "BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION", "This bridge imports data mappings from an Excel 2007 (XLSX) workbook: each row of its first sheet maps a source column (model, schema, table, column) to a target column (model, schema, table, column) through an expression, and the rows of one mapping name become one mapping between the source and target data stores.");
   public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral ("BP_FILE", "BP_FILE", "File", "File", "File", "The Excel 2007 (XLSX) workbook of the mappings", null, null);
   public static final MessageInstance_String_String ERR_FILE_NOT_READ = new MessageInstance_String_String ("1", "ERR_FILE_NOT_READ", "The file '{0}' is not an Excel 2007 (XLSX) workbook that can be read: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   /**
    * The text uses {1} before {0}, but the column still comes first in the call: log("Target
    * Table", "Sheet1") reads "The first row of the sheet Sheet1 has no column Target Table."
    */
   public static final MessageInstance_String_String ERR_COLUMN_MISSING = new MessageInstance_String_String ("2", "ERR_COLUMN_MISSING", "The first row of the sheet {1} has no column {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   /**
    * The row is passed as a string, so a caller converts a row number itself, for example with
    * String.valueOf(7), which gives "Row 7 is skipped: ...". It is logged at WARNING.
    */
   public static final MessageInstance_String WRN_ROW_SKIPPED = new MessageInstance_String ("3", "WRN_ROW_SKIPPED", "Row {0} is skipped: it names no mapping or no source or target table, or another target table than its mapping's first row.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * Logged at INFO, with the mapping name as its only argument.
    */
   public static final MessageInstance_String IMPORTING_MAPPING = new MessageInstance_String ("4", "IMPORTING_MAPPING", "Importing the mapping {0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);

   static {
      // Registered in declaration order; every constant above appears here once, six in all.
      ALL_LITERALS.add (BRIDGE_SPEC_MICROSOFTEXCEL_IMPORT_DESCRIPTION);
      ALL_LITERALS.add (BP_FILE);
      ALL_LITERALS.add (ERR_FILE_NOT_READ);
      ALL_LITERALS.add (ERR_COLUMN_MISSING);
      ALL_LITERALS.add (WRN_ROW_SKIPPED);
      ALL_LITERALS.add (IMPORTING_MAPPING);
      // Comes after all six adds, so the list the new instance reads is complete.
      new MBI_EXCEL ().loadLocalizations ();
   }

   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
