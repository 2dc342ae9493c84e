/*
 * Declares the localizable texts of the ER/Studio DM1 export: a description, the bridge options
 * (output file, tool version, dimensional model, encoding, mappings, summary lineage, foreign key
 * indexes) with their enumerated choices and defaults, and the status, warning and error messages.
 * Static fields are built in declaration order when the class loads. The static block at the end
 * then appends every one of them to the shared ALL_LITERALS list and calls loadLocalizations on a
 * new instance, and listAllTextLiterals hands that same list back. Each int constant beside an
 * enumerated choice equals that choice's position in the array of its enumeration literal, and
 * three nested message classes take zero, one or two string values and build their global codes
 * from PREFIX.
 */
package MITI.messages.MIREmbarcaderoErStudio;

import MITI.messages.MIRModelBridge.MBCM;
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
 * This class contains all the localizable strings delivered in the source code.
 */
public class MBE_EERS extends TextLiteralsCollection
{
   /**
    * A list of all the TextLiteral instances defined in this object.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

   /**
    * The prefix for all the literals of this type.
    */
   private static final String PREFIX = "MBE_EERS";

   /**
    * Returns the prefix associated with the literals of this type.
    */
   public static String prefix()
   {
      // Static so the nested message classes can build their global codes through
      // MBE_EERS.prefix() without holding an instance; it returns the same constant as getPrefix.
      return PREFIX;
   }

   /**
    * Instance-level counterpart of prefix(); both read the one PREFIX constant, so codes reported
    * through an instance and codes built inside the nested message classes always share the same
    * leading part.
    */
   public String getPrefix()
   {
      return PREFIX;
   }

   protected String getDocumentId()
   {
      // A fixed value that reads no field, so every instance, including the one made in the static
      // block, reports the same document id.
      return "MIREmbarcaderoErStudioDM1Export";
   }

   /**
    * Wraps a literal that takes no values; both fields built from it pass a null parameters array.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      public TextInstance(String literal, String code, String defaultText, TextLiteralParameter[] parameters)
      {
         // Nothing is checked here, so the null parameters array given by both TextInstance fields
         // reaches the parameterized base unchanged.
         super(literal, code, defaultText, parameters);
      }

      @Override public final String toString()
      {
         // An empty value array matches the null parameter list of these literals; the method is
         // final, so a subclass cannot make it take values.
         return createParameterizedText(new String[]{  });
      }
   }

   /**
    * The default text for the text literal 'BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT_DESCRIPTION'.
    */
   public static final TextInstance BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT_DESCRIPTION = new TextInstance("EmbarcaderoErStudioDM1ExportDescription", "BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT_DESCRIPTION", "This bridge generates an IDERA ER/Studio DM1 file.", null);

   /**
    * The default text for the text literal 'BP_FILE_DEFAULT'.
    */
   public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

   /**
    * The string bridge parameter 'BP_FILE'.
    */
   public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "Specify here the Embarcadero ER/Studio DM1 file to export.", null, BP_FILE_DEFAULT);

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_LATEST'.
    */
   public static final TextLiteral BP_VERSION_ENUM_LATEST = new TextLiteral("Latest", "BP_VERSION_ENUM_LATEST", "Latest");

   /**
    * Equals the index of BP_VERSION_ENUM_LATEST in the BP_VERSION_ENUM array, position 0, which is
    * also the literal BP_VERSION names as its default.
    */
   public static final int _BP_VERSION_ENUM_LATEST = 0;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_17_1'.
    */
   public static final TextLiteral BP_VERSION_ENUM_17_1 = new TextLiteral("17.1", "BP_VERSION_ENUM_17_1", "17.1");

   /**
    * Index 1 in the BP_VERSION_ENUM array; the constants run from 0 for Latest to 9 for 7.0 in the
    * same order as the array, so inserting a version means shifting every later number together
    * with the array entries.
    */
   public static final int _BP_VERSION_ENUM_17_1 = 1;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_16_5'.
    */
   public static final TextLiteral BP_VERSION_ENUM_16_5 = new TextLiteral("16.5", "BP_VERSION_ENUM_16_5", "16.5");

   /**
    * For example, 2 picks the third array entry, BP_VERSION_ENUM_16_5, after Latest and 17.1.
    */
   public static final int _BP_VERSION_ENUM_16_5 = 2;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_16_0'.
    */
   public static final TextLiteral BP_VERSION_ENUM_16_0 = new TextLiteral("16.0", "BP_VERSION_ENUM_16_0", "16.0");

   /**
    * Position 3 of BP_VERSION_ENUM, one more than the 16.5 entry above.
    */
   public static final int _BP_VERSION_ENUM_16_0 = 3;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_9_5'.
    */
   public static final TextLiteral BP_VERSION_ENUM_9_5 = new TextLiteral("9.5", "BP_VERSION_ENUM_9_5", "9.5");

   /**
    * Position 4, the first of the 9.x entries in the array.
    */
   public static final int _BP_VERSION_ENUM_9_5 = 4;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_9_0'.
    */
   public static final TextLiteral BP_VERSION_ENUM_9_0 = new TextLiteral("9.0", "BP_VERSION_ENUM_9_0", "9.0");

   /**
    * Position 5; each value stays one more than the constant before it.
    */
   public static final int _BP_VERSION_ENUM_9_0 = 5;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_8_5'.
    */
   public static final TextLiteral BP_VERSION_ENUM_8_5 = new TextLiteral("8.5", "BP_VERSION_ENUM_8_5", "8.5");

   /**
    * Position 6 of BP_VERSION_ENUM.
    */
   public static final int _BP_VERSION_ENUM_8_5 = 6;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_8_0'.
    */
   public static final TextLiteral BP_VERSION_ENUM_8_0 = new TextLiteral("8.0", "BP_VERSION_ENUM_8_0", "8.0");

   /**
    * Position 7 of BP_VERSION_ENUM.
    */
   public static final int _BP_VERSION_ENUM_8_0 = 7;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_7_5'.
    */
   public static final TextLiteral BP_VERSION_ENUM_7_5 = new TextLiteral("7.5", "BP_VERSION_ENUM_7_5", "7.5");

   /**
    * Position 8 of BP_VERSION_ENUM.
    */
   public static final int _BP_VERSION_ENUM_7_5 = 8;

   /**
    * The default text for the text literal 'BP_VERSION_ENUM_7_0'.
    */
   public static final TextLiteral BP_VERSION_ENUM_7_0 = new TextLiteral("7.0", "BP_VERSION_ENUM_7_0", "7.0");

   /**
    * Position 9, the last index; the array holds ten entries, so the indices for this option run
    * from 0 to 9.
    */
   public static final int _BP_VERSION_ENUM_7_0 = 9;

   /**
    * The string enumerated parameter 'BP_VERSION_ENUM'.
    */
   public final static BridgeOptionEnumerationLiteral BP_VERSION_ENUM = new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM", "BP_VERSION_ENUM", "", new TextLiteral[]{ BP_VERSION_ENUM_LATEST, BP_VERSION_ENUM_17_1, BP_VERSION_ENUM_16_5, BP_VERSION_ENUM_16_0, BP_VERSION_ENUM_9_5, BP_VERSION_ENUM_9_0, BP_VERSION_ENUM_8_5, BP_VERSION_ENUM_8_0, BP_VERSION_ENUM_7_5, BP_VERSION_ENUM_7_0 });

   /**
    * The string parameter 'BP_VERSION'.
    */
   public final static BridgeOptionLiteral BP_VERSION = new BridgeOptionLiteral("BP_VERSION", "BP_VERSION", "Version", "Version", "Enumerated", "Select here the version of ER/Studio you want to use", BP_VERSION_ENUM, BP_VERSION_ENUM_LATEST);

   /**
    * The boolean parameter 'BP_EXPORT_DIMENSIONAL_PROPERTIES'.
    */
   public static final BridgeOptionLiteral BP_EXPORT_DIMENSIONAL_PROPERTIES = new BridgeOptionLiteral("BP_EXPORT_DIMENSIONAL_PROPERTIES", "BP_EXPORT_DIMENSIONAL_PROPERTIES", "Create dimensional model", "Create dimensional model", "Boolean", "This option enables the dimensional modeling features of ER/Studio for this model and exports the tables dimensional type properties.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

   /**
    * The default text for the text literal 'BP_ENCODING_ENUM_JAPANESE'.
    */
   public static final TextLiteral BP_ENCODING_ENUM_JAPANESE = new TextLiteral("shift_jis", "BP_ENCODING_ENUM_JAPANESE", "Japanese (shift_jis)");

   /**
    * Index 0 in the BP_ENCODING_ENUM array, which lists Japanese, Korean and Western European in
    * that order.
    */
   public static final int _BP_ENCODING_ENUM_JAPANESE = 0;

   /**
    * The default text for the text literal 'BP_ENCODING_ENUM_KOREAN'.
    */
   public static final TextLiteral BP_ENCODING_ENUM_KOREAN = new TextLiteral("ks_c_5601-1987", "BP_ENCODING_ENUM_KOREAN", "Korean (ks_c_5601-1987)");

   /**
    * Index 1 in BP_ENCODING_ENUM.
    */
   public static final int _BP_ENCODING_ENUM_KOREAN = 1;

   /**
    * The default text for the text literal 'BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_'.
    */
   public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ = new TextLiteral("windows-1252", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_", "Western European (windows-1252)");

   /**
    * Index 2, the last of the three encodings; BP_ENCODING names this literal as its default,
    * which agrees with the Windows 1252 default stated in that option's help text.
    */
   public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ = 2;

   /**
    * The string enumerated parameter 'BP_ENCODING_ENUM'.
    */
   public final static BridgeOptionEnumerationLiteral BP_ENCODING_ENUM = new BridgeOptionEnumerationLiteral("BP_ENCODING_ENUM", "BP_ENCODING_ENUM", "", new TextLiteral[]{ BP_ENCODING_ENUM_JAPANESE, BP_ENCODING_ENUM_KOREAN, BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ });

   /**
    * The string parameter 'BP_ENCODING'.
    */
   public final static BridgeOptionLiteral BP_ENCODING = new BridgeOptionLiteral("BP_ENCODING", "BP_ENCODING", "Encoding", "Encoding", "Enumerated", "Specifies the character set encoding of the DM1 file to generate.\n\nThe default is 'Western European (Windows 1252)'.", BP_ENCODING_ENUM, BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_);

   /**
    * The boolean parameter 'BP_EXPORT_MAPPINGS'.
    */
   public final static BridgeOptionLiteral BP_EXPORT_MAPPINGS = new BridgeOptionLiteral("BP_EXPORT_MAPPINGS", "BP_EXPORT_MAPPINGS", "__Create mappings", "__Create mappings", "Boolean", "This parameter specifies whether the data mapping specifications are exported to ER/Studio.\n\n'True' - Data mapping specifications are exported to ER/Studio. (default)\n'False' - No data mapping specifications are exported.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);

   /**
    * The default text for the text literal 'BP_SUMMARY_LINEAGE_ENUM_ACTIVITY'.
    */
   public static final TextLiteral BP_SUMMARY_LINEAGE_ENUM_ACTIVITY = new TextLiteral("Activity driven", "BP_SUMMARY_LINEAGE_ENUM_ACTIVITY", "Activity driven");

   /**
    * Index 0 of BP_SUMMARY_LINEAGE_ENUM; the six constants 0 to 5 follow the array order Activity,
    * Target table, Source table, Target column, Source column, None.
    */
   public static final int _BP_SUMMARY_LINEAGE_ENUM_ACTIVITY = 0;

   /**
    * The default text for the text literal 'BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE'.
    */
   public static final TextLiteral BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE = new TextLiteral("Target table driven", "BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE", "Target table driven");

   /**
    * Index 1; BP_EXPORT_SUMMARY_LINEAGE uses this literal as its default, matching the '(default)'
    * mark on 'Target table driven' in its help text.
    */
   public static final int _BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE = 1;

   /**
    * The default text for the text literal 'BP_SUMMARY_LINEAGE_ENUM_SOURCE_TABLE'.
    */
   public static final TextLiteral BP_SUMMARY_LINEAGE_ENUM_SOURCE_TABLE = new TextLiteral("Source table driven", "BP_SUMMARY_LINEAGE_ENUM_SOURCE_TABLE", "Source table driven");

   /**
    * Index 2 of BP_SUMMARY_LINEAGE_ENUM.
    */
   public static final int _BP_SUMMARY_LINEAGE_ENUM_SOURCE_TABLE = 2;

   /**
    * The default text for the text literal 'BP_SUMMARY_LINEAGE_ENUM_TARGET_COLUMN'.
    */
   public static final TextLiteral BP_SUMMARY_LINEAGE_ENUM_TARGET_COLUMN = new TextLiteral("Target column driven", "BP_SUMMARY_LINEAGE_ENUM_TARGET_COLUMN", "Target column driven");

   /**
    * Index 3 of BP_SUMMARY_LINEAGE_ENUM.
    */
   public static final int _BP_SUMMARY_LINEAGE_ENUM_TARGET_COLUMN = 3;

   /**
    * The default text for the text literal 'BP_SUMMARY_LINEAGE_ENUM_SOURCE_COLUMN'.
    */
   public static final TextLiteral BP_SUMMARY_LINEAGE_ENUM_SOURCE_COLUMN = new TextLiteral("Source column driven", "BP_SUMMARY_LINEAGE_ENUM_SOURCE_COLUMN", "Source column driven");

   /**
    * Index 4 of BP_SUMMARY_LINEAGE_ENUM.
    */
   public static final int _BP_SUMMARY_LINEAGE_ENUM_SOURCE_COLUMN = 4;

   /**
    * The default text for the text literal 'BP_SUMMARY_LINEAGE_ENUM_NONE'.
    */
   public static final TextLiteral BP_SUMMARY_LINEAGE_ENUM_NONE = new TextLiteral("None", "BP_SUMMARY_LINEAGE_ENUM_NONE", "None");

   /**
    * Index 5, the last entry; the option's help text says no DataFlow or Transformation is created
    * for this choice.
    */
   public static final int _BP_SUMMARY_LINEAGE_ENUM_NONE = 5;

   /**
    * The string enumerated parameter 'BP_SUMMARY_LINEAGE_ENUM'.
    */
   public final static BridgeOptionEnumerationLiteral BP_SUMMARY_LINEAGE_ENUM = new BridgeOptionEnumerationLiteral("BP_SUMMARY_LINEAGE_ENUM", "BP_SUMMARY_LINEAGE_ENUM", "", new TextLiteral[]{ BP_SUMMARY_LINEAGE_ENUM_ACTIVITY, BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE, BP_SUMMARY_LINEAGE_ENUM_SOURCE_TABLE, BP_SUMMARY_LINEAGE_ENUM_TARGET_COLUMN, BP_SUMMARY_LINEAGE_ENUM_SOURCE_COLUMN, BP_SUMMARY_LINEAGE_ENUM_NONE });

   /**
    * The string parameter 'BP_EXPORT_SUMMARY_LINEAGE'.
    */
   public final static BridgeOptionLiteral BP_EXPORT_SUMMARY_LINEAGE = new BridgeOptionLiteral("BP_EXPORT_SUMMARY_LINEAGE", "BP_EXPORT_SUMMARY_LINEAGE", "Summary lineage", "Summary lineage", "Enumerated", "This parameter controls how ETL summary mappings are exported to ER/Studio.\nETL mapping metadata is generally imported and summarized at the level of OMG CWM Activities (Informatica Workflow, DataStage Container).\nSuch ETL Activity summary indicates which source tables and columns are related to which target tables and columns, whenever summarization is possible.\nETL Activity summary is represented in ER/Studio as a DataFlow, and it may contain a large number of source and target table components.\n\n'Activity driven' - The Activity is represented with only one ER/Studio Transformation, with many source and target tables.\n'Target table driven' - The Activity is decomposed into many ER/Studio Transformations, one for each target table. (default)\n'Source table driven' - The Activity is decomposed into many ER/Studio Transformations, one for each source table.\n'Target column driven' - The Activity is decomposed into many ER/Studio Transformations, one for each target column.\n'Source column driven' - The Activity is decomposed into many ER/Studio Transformations, one for each source column.\n'None' - No DataFlow or Transformation is created, only source and target models and tables are created.\n", BP_SUMMARY_LINEAGE_ENUM, BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE);

   /**
    * The boolean parameter 'BP_EXPORT_FK_INDEXES'.
    */
   public final static BridgeOptionLiteral BP_EXPORT_FK_INDEXES = new BridgeOptionLiteral("BP_EXPORT_FK_INDEXES", "BP_EXPORT_FK_INDEXES", "Convert Foreign Key Indexes", "Convert Foreign Key Indexes", "Boolean", "This parameter specifies whether the Foreign Key Indexes are converted to ER/Studio.\n\n'False' - Foreign Key Indexes are not converted to ER/Studio. (default)\n'True' - Foreign Key Indexes are converted to ER/Studio.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_FALSE);

   /**
    * Message taking one string value, used by the fields whose default text holds a single {0}
    * placeholder and whose parameter list has one TextLiteralParameter named "0".
    */
   public static class MessageInstance_String extends MessageLiteral
   {
      public MessageInstance_String(String literal, String code, String defaultText, TextLiteralParameter[] parameters, String loggingLevel, PossibleCause[] possibleCauses)
      {
         // Passes the logging level string and possible causes on to MessageLiteral; every field
         // of this class gives null possible causes.
         super(literal, code, defaultText, parameters, loggingLevel, possibleCauses);
      }

      @Override public String getGlobalCode()
      {
         // Joins the class prefix and the base code with an underscore, so a base code C becomes
         // MBE_EERS_C; the other two message classes follow the same rule.
         return MBE_EERS.prefix() + "_" + super.getGlobalCode();
      }

      public final String toString(String value1)
      {
         // The value is wrapped in a one-element array whose position 0 lines up with the
         // parameter named "0".
         return createParameterizedText(new String[]{ value1 });
      }

      /**
       * Builds a self-contained event; it neither logs nor throws, so the caller decides where the
       * event goes.
       */
      public final LogEvent generateLogEvent(Throwable exception, String value1)
      {
         // Built exactly as toString(String) builds its text, so the logged message and the
         // toString result agree for the same value.
         String message = createParameterizedText(new String[]{ value1 }) ;
         // The level comes from getLevel and the code from the prefixed getGlobalCode; the fourth
         // argument is always null here.
         LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null) ;
         // The raw value is stored next to the formatted text, so a log consumer can read it
         // without parsing the message.
         le.setParameters(new String[] { value1 });
         // A null exception leaves the event without a stack trace instead of failing.
         if (exception != null) le.setStackTrace(exception);
         return le;
      }

      public final void log(MIRLogger logger, Throwable exception, String value1)
      {
         // Each of the other log overloads of this class ends here: the event is built first and
         // then handed to the given logger.
         logger.log(generateLogEvent(exception, value1));
      }

      public final void log(String value1)
      {
         // Uses the logger returned by MIRLogger.getLogger() and no exception, so the event
         // carries no stack trace.
         log(MIRLogger.getLogger(), null, value1);
      }

      public final void log(MIRLogger logger, String value1)
      {
         // Same as the full form with a null exception, so the given logger receives an event
         // without a stack trace.
         log(logger, null, value1);
      }

      public final void log(Throwable exception, String value1)
      {
         // Default logger with the given exception, whose stack trace is attached only when it is
         // non-null.
         log(MIRLogger.getLogger(), exception, value1);
      }

      public final String getMessage(String value1)
      {
         // The result has the form "[<global code>] <text>", for example "[MBE_EERS_C] " followed
         // by the text for value1; unlike toString, it includes the code.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value1 });
      }
   }

   /**
    * The default text for the message 'ERS_I_UNABLE_TO_OPEN_FILE'.
    */
   public final static MessageInstance_String ERS_I_UNABLE_TO_OPEN_FILE = new MessageInstance_String("1", "ERS_I_UNABLE_TO_OPEN_FILE", "Unable to open file : '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "FATAL", null);

   /**
    * Message taking no values, used by the fields whose parameters array is null, such as
    * ERS_I_PRINTING_FILE and ERS_W_ENCODING_CONVERSION_ERRORS.
    */
   public static class MessageInstance extends MessageLiteral
   {
      public MessageInstance(String literal, String code, String defaultText, TextLiteralParameter[] parameters, String loggingLevel, PossibleCause[] possibleCauses)
      {
         super(literal, code, defaultText, parameters, loggingLevel, possibleCauses);
      }

      @Override public String getGlobalCode()
      {
         // Same prefixing rule as the one-value class, so codes from all three message classes
         // look alike.
         return MBE_EERS.prefix() + "_" + super.getGlobalCode();
      }

      @Override public final String toString()
      {
         // An empty value array matches the null parameter list; being final, this form cannot be
         // changed to take values.
         return createParameterizedText(new String[]{  });
      }

      public final LogEvent generateLogEvent(Throwable exception)
      {
         // Built the same way as toString(), so logging and toString give the same text.
         String message = createParameterizedText(new String[]{  }) ;
         LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null) ;
         // No setParameters call precedes this, since there are no values to record; only a
         // non-null exception adds a stack trace.
         if (exception != null) le.setStackTrace(exception);
         return le;
      }

      public final void log(MIRLogger logger, Throwable exception)
      {
         // Each of the other log overloads of this class ends here, building the event before
         // passing it to the logger.
         logger.log(generateLogEvent(exception));
      }

      public final void log()
      {
         // Default logger and no exception, the plain status form used for messages such as
         // 'Saving file...'.
         log(MIRLogger.getLogger(), null);
      }

      public final void log(MIRLogger logger)
      {
         // Given logger, null exception, so no stack trace is attached.
         log(logger, null);
      }

      public final void log(Throwable exception)
      {
         // Default logger with the exception's stack trace attached when it is non-null.
         log(MIRLogger.getLogger(), exception);
      }

      public final String getMessage()
      {
         // Same "[<global code>] <text>" form as the one-value class, with no values to fill.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{  });
      }
   }

   /**
    * The default text for the message 'ERS_I_PRINTING_FILE'.
    */
   public final static MessageInstance ERS_I_PRINTING_FILE = new MessageInstance("2", "ERS_I_PRINTING_FILE", "Saving file...", null, "STATUS", null);

   /**
    * The default text for the message 'ERS_I_CREATING_MODEL'.
    */
   public final static MessageInstance_String ERS_I_CREATING_MODEL = new MessageInstance_String("3", "ERS_I_CREATING_MODEL", "Creating model '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);

   /**
    * The default text for the message 'ERS_I_CREATING_DICTIONARY_OBJECTS'.
    */
   public final static MessageInstance ERS_I_CREATING_DICTIONARY_OBJECTS = new MessageInstance("4", "ERS_I_CREATING_DICTIONARY_OBJECTS", "Creating dictionary objects...", null, "STATUS", null);

   /**
    * Message taking two string values, for default texts holding both {0} and {1} and parameter
    * lists named "0" and "1".
    */
   public static class MessageInstance_String_String extends MessageLiteral
   {
      public MessageInstance_String_String(String literal, String code, String defaultText, TextLiteralParameter[] parameters, String loggingLevel, PossibleCause[] possibleCauses)
      {
         super(literal, code, defaultText, parameters, loggingLevel, possibleCauses);
      }

      @Override public String getGlobalCode()
      {
         // Same prefixing rule as the other message classes.
         return MBE_EERS.prefix() + "_" + super.getGlobalCode();
      }

      public final String toString(String value1, String value2)
      {
         // value1 takes position 0 and value2 position 1; for ERS_W_UNSUPPORTED_ENCODING that puts
         // the requested encoding in the first quotes and the one used instead in the second.
         return createParameterizedText(new String[]{ value1 , value2 });
      }

      public final LogEvent generateLogEvent(Throwable exception, String value1, String value2)
      {
         // Built exactly as toString(String, String) builds its text, so the two agree for the
         // same values.
         String message = createParameterizedText(new String[]{ value1 , value2 }) ;
         LogEvent le = new LogEvent(message, getLevel(), getGlobalCode(), null) ;
         // Both raw values are recorded in the same order as the placeholders, so index 0 is
         // value1 and index 1 is value2.
         le.setParameters(new String[] { value1, value2 });
         // A stack trace is attached only for a non-null exception.
         if (exception != null) le.setStackTrace(exception);
         return le;
      }

      public final void log(MIRLogger logger, Throwable exception, String value1, String value2)
      {
         // Each of the other log overloads of this class ends here.
         logger.log(generateLogEvent(exception, value1, value2));
      }

      public final void log(String value1, String value2)
      {
         // Default logger, no exception, no stack trace.
         log(MIRLogger.getLogger(), null, value1, value2);
      }

      public final void log(MIRLogger logger, String value1, String value2)
      {
         // Given logger with a null exception.
         log(logger, null, value1, value2);
      }

      public final void log(Throwable exception, String value1, String value2)
      {
         // Default logger with the exception's stack trace attached when it is non-null.
         log(MIRLogger.getLogger(), exception, value1, value2);
      }

      public final String getMessage(String value1, String value2)
      {
         // Prefixes the text for both values with the bracketed global code, as in the other
         // message classes.
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{ value1 , value2 });
      }
   }

   /**
    * The default text for the message 'ERS_I_NULL_VALUE'.
    */
   public final static MessageInstance_String_String ERS_I_NULL_VALUE = new MessageInstance_String_String("5", "ERS_I_NULL_VALUE", "The '{0}'.'{1}' is NULL. Null value is not valid for the attribute.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);

   /**
    * The default text for the message 'ERS_I_UNKNOWN_DATABASE'.
    */
   public final static MessageInstance_String_String ERS_I_UNKNOWN_DATABASE = new MessageInstance_String_String("7", "ERS_I_UNKNOWN_DATABASE", "Target database '{0}' could not be recognized for tool version '{1}', using ODBC", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);

   /**
    * The default text for the message 'ERS_I_SEQUENCE_DDL'.
    */
   public final static MessageInstance_String ERS_I_SEQUENCE_DDL = new MessageInstance_String("8", "ERS_I_SEQUENCE_DDL", "Cannot generate DDL for sequence '{0}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

   /**
    * The default text for the message 'ERS_W_UNSUPPORTED_ENCODING'.
    */
   public final static MessageInstance_String_String ERS_W_UNSUPPORTED_ENCODING = new MessageInstance_String_String("9", "ERS_W_UNSUPPORTED_ENCODING", "The selected encoding '{0}' is not supported, using '{1}' instead.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "WARNING", null);

   /**
    * The default text for the message 'ERS_W_ENCODING_CONVERSION_ERRORS'.
    */
   public final static MessageInstance ERS_W_ENCODING_CONVERSION_ERRORS = new MessageInstance("10", "ERS_W_ENCODING_CONVERSION_ERRORS", "The model contains international characters which could not be converted to the selected encoding.", null, "WARNING", null);

   /**
    * The default text for the message 'ERS_W_LOGICAL_MODEL_ALREADY_IMPORTED'.
    */
   public final static MessageInstance_String ERS_W_LOGICAL_MODEL_ALREADY_IMPORTED = new MessageInstance_String("11", "ERS_W_LOGICAL_MODEL_ALREADY_IMPORTED", "The Logical model '{0}' is skipped: one Logical model was imported before.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);

   /**
    * The default text for the message 'ERS_I_CREATING_DATA_FLOW'.
    */
   public final static MessageInstance_String ERS_I_CREATING_DATA_FLOW = new MessageInstance_String("12", "ERS_I_CREATING_DATA_FLOW", "Creating data flow '{0}'...", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);

   /**
    * The default text for the message 'EXCEPTION'.
    */
   public final static MessageInstance_String EXCEPTION = new MessageInstance_String("13", "EXCEPTION", "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);

   /**
    * Java runs static initialisers in source order, so this block must stay below every field it
    * reads for each of them to be built already. Each enumeration's choices are added before the
    * enumeration, and the enumeration before its option. The lines with raw ArrayList casts switch
    * off the compile-time element type check for those adds. The block ends by calling
    * loadLocalizations on a new instance, only after the list is complete.
    */
   static
   {
      // Each add appends, so ALL_LITERALS keeps the order of these calls; nothing checks for
      // duplicates, so adding a literal twice would list it twice.
      ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIODM1_EXPORT_DESCRIPTION);
      ALL_LITERALS.add(BP_FILE_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(BP_FILE);
      // The ten version choices go in the same order as the BP_VERSION_ENUM array and its int
      // constants.
      ALL_LITERALS.add(BP_VERSION_ENUM_LATEST);
      ALL_LITERALS.add(BP_VERSION_ENUM_17_1);
      ALL_LITERALS.add(BP_VERSION_ENUM_16_5);
      ALL_LITERALS.add(BP_VERSION_ENUM_16_0);
      ALL_LITERALS.add(BP_VERSION_ENUM_9_5);
      ALL_LITERALS.add(BP_VERSION_ENUM_9_0);
      ALL_LITERALS.add(BP_VERSION_ENUM_8_5);
      ALL_LITERALS.add(BP_VERSION_ENUM_8_0);
      ALL_LITERALS.add(BP_VERSION_ENUM_7_5);
      ALL_LITERALS.add(BP_VERSION_ENUM_7_0);
      ((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
      ((ArrayList) ALL_LITERALS).add(BP_VERSION);
      ((ArrayList) ALL_LITERALS).add(BP_EXPORT_DIMENSIONAL_PROPERTIES);
      // The three encoding choices go in before BP_ENCODING_ENUM, following the pattern used for
      // the version choices.
      ALL_LITERALS.add(BP_ENCODING_ENUM_JAPANESE);
      ALL_LITERALS.add(BP_ENCODING_ENUM_KOREAN);
      ALL_LITERALS.add(BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_);
      ((ArrayList) ALL_LITERALS).add(BP_ENCODING_ENUM);
      ((ArrayList) ALL_LITERALS).add(BP_ENCODING);
      ((ArrayList) ALL_LITERALS).add(BP_EXPORT_MAPPINGS);
      // The six lineage choices go in the order of the BP_SUMMARY_LINEAGE_ENUM array, before the
      // enumeration and its option.
      ALL_LITERALS.add(BP_SUMMARY_LINEAGE_ENUM_ACTIVITY);
      ALL_LITERALS.add(BP_SUMMARY_LINEAGE_ENUM_TARGET_TABLE);
      ALL_LITERALS.add(BP_SUMMARY_LINEAGE_ENUM_SOURCE_TABLE);
      ALL_LITERALS.add(BP_SUMMARY_LINEAGE_ENUM_TARGET_COLUMN);
      ALL_LITERALS.add(BP_SUMMARY_LINEAGE_ENUM_SOURCE_COLUMN);
      ALL_LITERALS.add(BP_SUMMARY_LINEAGE_ENUM_NONE);
      ((ArrayList) ALL_LITERALS).add(BP_SUMMARY_LINEAGE_ENUM);
      ((ArrayList) ALL_LITERALS).add(BP_EXPORT_SUMMARY_LINEAGE);
      ((ArrayList) ALL_LITERALS).add(BP_EXPORT_FK_INDEXES);
      ((ArrayList) ALL_LITERALS).add(ERS_I_UNABLE_TO_OPEN_FILE);
      ((ArrayList) ALL_LITERALS).add(ERS_I_PRINTING_FILE);
      ((ArrayList) ALL_LITERALS).add(ERS_I_CREATING_MODEL);
      ((ArrayList) ALL_LITERALS).add(ERS_I_CREATING_DICTIONARY_OBJECTS);
      ((ArrayList) ALL_LITERALS).add(ERS_I_NULL_VALUE);
      ((ArrayList) ALL_LITERALS).add(ERS_I_UNKNOWN_DATABASE);
      ((ArrayList) ALL_LITERALS).add(ERS_I_SEQUENCE_DDL);
      ((ArrayList) ALL_LITERALS).add(ERS_W_UNSUPPORTED_ENCODING);
      ((ArrayList) ALL_LITERALS).add(ERS_W_ENCODING_CONVERSION_ERRORS);
      ((ArrayList) ALL_LITERALS).add(ERS_W_LOGICAL_MODEL_ALREADY_IMPORTED);
      ((ArrayList) ALL_LITERALS).add(ERS_I_CREATING_DATA_FLOW);
      ((ArrayList) ALL_LITERALS).add(EXCEPTION);

      (new MBE_EERS()).loadLocalizations();
   }

   /**
    * Returns the shared static list itself, not a copy, so every instance sees the same list, and
    * a caller that changes it changes it for every instance.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
   	return ALL_LITERALS;
   }
}
