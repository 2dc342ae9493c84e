/*
 * Defines the BLIB catalogue of text literals: boolean and encoding enumeration values, bridge
 * option descriptors with their defaults, and numbered log messages. Each literal is a public
 * static final field that callers use directly. Each nested MessageInstance class turns its typed
 * arguments into a String array. That array goes to createParameterizedText for display and, when
 * logging, into a LogEvent handed to an MIRLogger. The static initializer adds every TextLiteral
 * field to the shared ALL_LITERALS list in declaration order, then calls loadLocalizations on a
 * new BLIB as its final step; listAllTextLiterals returns that list. Field order matters, because
 * a literal must be declared above any field whose initializer names it.
 */
package MITI.messages.MIRModelBridge;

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

// BridgeLib messages

public class BLIB extends TextLiteralsCollection {
   /**
    * Shared registry that the static block fills and listAllTextLiterals hands back. It is
    * declared first because static initializers run in textual order, so it already holds an empty
    * list when the static block's add calls run.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
   /**
    * Returned by both prefix() and getPrefix(). The nested message classes write their own "BLIB"
    * literal in getGlobalCode, so changing this constant alone would not change the codes those
    * messages report.
    */
   private static final String PREFIX = "BLIB";

   /**
    * Static accessor, so code can read the collection prefix without creating an instance. It
    * returns the same value as the instance method getPrefix.
    */
   public static String prefix () { return PREFIX; }

   /**
    * Returns the fixed identifier MIRBridgeLib to the base collection. It is a separate literal
    * and is not built from PREFIX, so the two can be changed independently.
    */
   protected String getDocumentId () { return "MIRBridgeLib"; }
   
   /**
    * Instance override of the base collection's prefix hook. It returns the same PREFIX constant
    * as the static prefix(), so both paths always agree.
    */
   public String getPrefix () { return PREFIX; }

   /**
    * The three strings of each TextLiteral are, in order, a short value, an identifier spelled
    * exactly like the field name, and a longer text. Each literal in this file is followed by an
    * int constant with a leading underscore.
    */
   public static final TextLiteral BOOLEAN_ENUM_VALUE_FALSE = new TextLiteral ("False", "BOOLEAN_ENUM_VALUE_FALSE", "False");
   /**
    * This is 0 because BOOLEAN_ENUM_VALUE_FALSE is the first element of the BOOLEAN_ENUM array
    * below. These int twins record array positions, so they must follow the array order whenever
    * that array is edited.
    */
   public static final int _BOOLEAN_ENUM_VALUE_FALSE  = 0;
   /**
    * BOOLEAN_ENUM_VALUE_TRUE is the second array element of BOOLEAN_ENUM, so its twin
    * _BOOLEAN_ENUM_VALUE_TRUE is 1.
    */
   public static final TextLiteral BOOLEAN_ENUM_VALUE_TRUE = new TextLiteral ("True", "BOOLEAN_ENUM_VALUE_TRUE", "True");
   public static final int _BOOLEAN_ENUM_VALUE_TRUE  = 1;
   /**
    * Groups the two boolean values into one enumeration literal. Both values must be declared
    * above this line, because Java rejects a simple-name forward reference to a later static field
    * inside a static field initializer.
    */
   public static final BridgeOptionEnumerationLiteral BOOLEAN_ENUM = new BridgeOptionEnumerationLiteral ("BOOLEAN_ENUM", "BOOLEAN_ENUM", "", new TextLiteral [] {
         BOOLEAN_ENUM_VALUE_FALSE,
         BOOLEAN_ENUM_VALUE_TRUE});
   /**
    * The encoding values begin here. Each int constant that follows an encoding literal equals
    * that literal's zero-based position in the BP_ENCODING_ENUM array. For example,
    * BP_ENCODING_ENUM_UTF_8 is the nineteenth element there, so _BP_ENCODING_ENUM_UTF_8 is 18.
    * Inserting or reordering an entry means renumbering every later int twin by hand.
    */
   public static final TextLiteral BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_ = new TextLiteral ("iso-8859-2", "BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_", "Central and Eastern European (iso-8859-2)");
   public static final int _BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_  = 0;
   public static final TextLiteral BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_ = new TextLiteral ("windows-1250", "BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_", "Central and Eastern European (windows-1250)");
   public static final int _BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_  = 1;
   public static final TextLiteral BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_ = new TextLiteral ("big5", "BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_", "Chinese Traditional (big5)");
   public static final int _BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_  = 2;
   public static final TextLiteral BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_ = new TextLiteral ("GB18030", "BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_", "Chinese Simplified (GB18030)");
   public static final int _BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_  = 3;
   public static final TextLiteral BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_ = new TextLiteral ("GB2312", "BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_", "Chinese Simplified (GB2312)");
   public static final int _BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_  = 4;
   public static final TextLiteral BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_ = new TextLiteral ("iso-8859-5", "BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_", "Cyrillic (iso-8859-5)");
   public static final int _BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_  = 5;
   public static final TextLiteral BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_ = new TextLiteral ("windows-1251", "BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_", "Cyrillic (windows-1251)");
   public static final int _BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_  = 6;
   /**
    * Unlike most encoding fields, this identifier does not repeat the value string. The value is
    * ibm-850, the identifier ends in DOS, and the third string carries both.
    */
   public static final TextLiteral BP_ENCODING_ENUM_DOS = new TextLiteral ("ibm-850", "BP_ENCODING_ENUM_DOS", "DOS (ibm-850)");
   public static final int _BP_ENCODING_ENUM_DOS  = 7;
   public static final TextLiteral BP_ENCODING_ENUM_GREEK__ISO_8859_7_ = new TextLiteral ("iso-8859-7", "BP_ENCODING_ENUM_GREEK__ISO_8859_7_", "Greek (iso-8859-7)");
   public static final int _BP_ENCODING_ENUM_GREEK__ISO_8859_7_  = 8;
   public static final TextLiteral BP_ENCODING_ENUM_GREEK__WINDOWS_1253_ = new TextLiteral ("windows-1253", "BP_ENCODING_ENUM_GREEK__WINDOWS_1253_", "Greek (windows-1253)");
   public static final int _BP_ENCODING_ENUM_GREEK__WINDOWS_1253_  = 9;
   public static final TextLiteral BP_ENCODING_ENUM_HEBREW__ISO_8859_8_ = new TextLiteral ("iso-8859-8", "BP_ENCODING_ENUM_HEBREW__ISO_8859_8_", "Hebrew (iso-8859-8)");
   public static final int _BP_ENCODING_ENUM_HEBREW__ISO_8859_8_  = 10;
   public static final TextLiteral BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_ = new TextLiteral ("windows-1255", "BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_", "Hebrew (windows-1255)");
   public static final int _BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_  = 11;
   public static final TextLiteral BP_ENCODING_ENUM_JAPANESE = new TextLiteral ("shift_jis", "BP_ENCODING_ENUM_JAPANESE", "Japanese (shift_jis)");
   public static final int _BP_ENCODING_ENUM_JAPANESE  = 12;
   public static final TextLiteral BP_ENCODING_ENUM_KOREAN = new TextLiteral ("ks_c_5601-1987", "BP_ENCODING_ENUM_KOREAN", "Korean (ks_c_5601-1987)");
   public static final int _BP_ENCODING_ENUM_KOREAN  = 13;
   public static final TextLiteral BP_ENCODING_ENUM_THAI__TIS_620_ = new TextLiteral ("TIS620", "BP_ENCODING_ENUM_THAI__TIS_620_", "Thai (TIS620)");
   public static final int _BP_ENCODING_ENUM_THAI__TIS_620_  = 14;
   public static final TextLiteral BP_ENCODING_ENUM_THAI__WINDOWS_874_ = new TextLiteral ("windows-874", "BP_ENCODING_ENUM_THAI__WINDOWS_874_", "Thai (windows-874)");
   public static final int _BP_ENCODING_ENUM_THAI__WINDOWS_874_  = 15;
   public static final TextLiteral BP_ENCODING_ENUM_TURKISH__ISO_8859_9_ = new TextLiteral ("iso-8859-9", "BP_ENCODING_ENUM_TURKISH__ISO_8859_9_", "Turkish (iso-8859-9)");
   public static final int _BP_ENCODING_ENUM_TURKISH__ISO_8859_9_  = 16;
   public static final TextLiteral BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_ = new TextLiteral ("windows-1254", "BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_", "Turkish (windows-1254)");
   public static final int _BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_  = 17;
   /**
    * The value strings are written in mixed case across this list, for example utf-8 here but
    * GB18030 and TIS620 above. Code that matches them should not assume one case.
    */
   public static final TextLiteral BP_ENCODING_ENUM_UTF_8 = new TextLiteral ("utf-8", "BP_ENCODING_ENUM_UTF_8", "UTF 8 (utf-8)");
   public static final int _BP_ENCODING_ENUM_UTF_8  = 18;
   public static final TextLiteral BP_ENCODING_ENUM_UTF_16 = new TextLiteral ("utf-16", "BP_ENCODING_ENUM_UTF_16", "UTF 16 (utf-16)");
   public static final int _BP_ENCODING_ENUM_UTF_16  = 19;
   public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_ = new TextLiteral ("iso-8859-1", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_", "Western European (iso-8859-1)");
   public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_  = 20;
   public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_ = new TextLiteral ("iso-8859-15", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_", "Western European (iso-8859-15)");
   public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_  = 21;
   public static final TextLiteral BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_ = new TextLiteral ("windows-1252", "BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_", "Western European (windows-1252)");
   public static final int _BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_  = 22;
   public static final TextLiteral BP_ENCODING_ENUM_LOCALE_ENCODING = new TextLiteral ("", "BP_ENCODING_ENUM_LOCALE_ENCODING", "Locale encoding");
   public static final int _BP_ENCODING_ENUM_LOCALE_ENCODING  = 23;
   public static final TextLiteral BP_ENCODING_ENUM_NO_ENCODING_CONVERSION = new TextLiteral ("unknown", "BP_ENCODING_ENUM_NO_ENCODING_CONVERSION", "No encoding conversion");
   public static final int _BP_ENCODING_ENUM_NO_ENCODING_CONVERSION  = 24;
   /**
    * Collects every encoding literal declared above. Its array order defines the int twins, from 0
    * for the iso-8859-2 entry up to 24 for BP_ENCODING_ENUM_NO_ENCODING_CONVERSION. The array and
    * the ints must therefore be edited together, for example after adding a charset. Like
    * BOOLEAN_ENUM, it may only name literals declared earlier in the file.
    */
   public static final BridgeOptionEnumerationLiteral BP_ENCODING_ENUM = new BridgeOptionEnumerationLiteral ("BP_ENCODING_ENUM", "BP_ENCODING_ENUM", "", new TextLiteral [] {
         BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_,
         BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_,
         BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_,
         BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_,
         BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_,
         BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_,
         BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_,
         BP_ENCODING_ENUM_DOS,
         BP_ENCODING_ENUM_GREEK__ISO_8859_7_,
         BP_ENCODING_ENUM_GREEK__WINDOWS_1253_,
         BP_ENCODING_ENUM_HEBREW__ISO_8859_8_,
         BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_,
         BP_ENCODING_ENUM_JAPANESE,
         BP_ENCODING_ENUM_KOREAN,
         BP_ENCODING_ENUM_THAI__TIS_620_,
         BP_ENCODING_ENUM_THAI__WINDOWS_874_,
         BP_ENCODING_ENUM_TURKISH__ISO_8859_9_,
         BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_,
         BP_ENCODING_ENUM_UTF_8,
         BP_ENCODING_ENUM_UTF_16,
         BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_,
         BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_,
         BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_,
         BP_ENCODING_ENUM_LOCALE_ENCODING,
         BP_ENCODING_ENUM_NO_ENCODING_CONVERSION});
   /**
    * Option descriptor arguments are, in order: code, identifier, two label strings, a type name
    * (String here), a description, then an enumeration literal and a default literal. The last two
    * are both null here. The description marks this option as an internal semicolon-delimited list
    * of connection names with their types.
    */
   public static final BridgeOptionLiteral BP_CONNECTIONS_LIST = new BridgeOptionLiteral ("BP_CONNECTIONS_LIST", "BP_CONNECTIONS_LIST", "__Connection list", "__Connection list", "String", "Internal semicolon delimited list of connection names and their data types.", null, null);
   /**
    * Boolean option that takes its enumeration and default value from MBCM's BOOLEAN_ENUM and
    * BOOLEAN_ENUM_VALUE_TRUE, not from the same-named fields of this class. Edits to this class's
    * BOOLEAN_ENUM therefore leave this option unchanged.
    */
   public static final BridgeOptionLiteral BP_INCREMENTAL_IMPORT = new BridgeOptionLiteral ("BP_INCREMENTAL_IMPORT", "BP_INCREMENTAL_IMPORT", "Incremental import", "Incremental import", "Boolean", "Specifies whether to import only the changes made in the source or to re-import everything (as specified in other parameters).\n\nTrue - import only the changes made in the source.\nFalse - import everything (as specified in other parameters).\n\nAn internal cache is maintained for each metadata source, which contains previously imported models.  If this is the first import or if the internal cache has been deleted or corrupted, the bridge will behave as if this parameter is set to 'False'.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
   /**
    * Text literal without placeholders, used for the option defaults below. The class adds no
    * state of its own; it only fixes how the text is rendered.
    */
   public static class TextInstance extends ParameterizedTextLiteral {
      /**
       * Forwards all four arguments unchanged to ParameterizedTextLiteral. Every default below
       * passes null for params, since its text takes no arguments.
       */
      public TextInstance (String code, String name, String text, TextLiteralParameter [] params) { super (code, name, text, params); }
      /**
       * Final, and always renders through createParameterizedText with an empty argument array.
       * The result is the same for every call on a given instance.
       */
      public final String toString () { return createParameterizedText (new String [] {}); }
   }
   /**
    * Default literal for BP_WORKER_THREADS. It is declared on the line above that option because
    * the option's initializer names it, and a later declaration would be an illegal forward
    * reference.
    */
   public static final TextInstance BP_WORKER_THREADS_DEFAULT = new TextInstance ("BP_WORKER_THREADS_DEFAULT", "BP_WORKER_THREADS_DEFAULT", "", null);
   /**
    * Numeric option whose description promises a computed value between 1 and 6 when left blank,
    * and a fallback of 1 on invalid input. The matching log messages are INVALID_WORKER_THREADS,
    * NUM_WORKER_THREADS and AUTO_WORKER_THREADS further down. This class only stores the text;
    * nothing here enforces that range.
    */
   public static final BridgeOptionLiteral BP_WORKER_THREADS = new BridgeOptionLiteral ("BP_WORKER_THREADS", "BP_WORKER_THREADS", "Multiple threads", "Multiple threads", "Numeric", "Number of worker threads to harvest metadata asynchronously.\nLeave the parameter blank to have the bridge compute the value, between 1 and 6, based on JVM architecture and number of available CPU cores.\nSpecify a numeric value greater or equal to 1 to provide the actual number of threads.\nIf the value specified is invalid, a warning will be issued and 1 will be used instead.\nIf you experience out of memory conditions when harvesting metadata asynchronously, experiment with smaller numbers.\nIf your machine has a lot of available memory (e.g. 10 Gb or more), you can try larger numbers when harvesting many documents at once.\nNote that setting the number too high can actually decrease the performance due to resource contention.", null, BP_WORKER_THREADS_DEFAULT);
   /**
    * Default for BP_JAVA_OPTIONS. It sits directly above that option for the same
    * forward-reference rule that governs the other defaults.
    */
   public static final TextInstance BP_JAVA_OPTIONS_DEFAULT = new TextInstance ("BP_JAVA_OPTIONS_DEFAULT", "BP_JAVA_OPTIONS_DEFAULT", "", null);
   /**
    * The doubled backslashes in the description are Java string escapes, so the stored text shows
    * single backslashes in the Windows paths. Each \n escape becomes a line break, which places
    * every example option on its own line.
    */
   public static final BridgeOptionLiteral BP_JAVA_OPTIONS = new BridgeOptionLiteral ("BP_JAVA_OPTIONS", "BP_JAVA_OPTIONS", "Java options", "Java options", "String", "Specify here the Java options that should be used to run the Java Virtual Machine.\n\nMemory options:\n-Xmx1G \n-Xms256m \n\nWindows ActiveDirectory login and Kerberos options: \n-Djava.security.auth.login.config=C:\\Windows\\bscLogin.conf \n-Djava.security.krb5.conf=C:\\Windows\\krb5.ini \n", null, BP_JAVA_OPTIONS_DEFAULT);
   /**
    * Default for BP_CONNECTION, declared first so the option's initializer can name it.
    */
   public static final TextInstance BP_CONNECTION_DEFAULT = new TextInstance ("BP_CONNECTION_DEFAULT", "BP_CONNECTION_DEFAULT", "", null);
   /**
    * String option whose description says an empty value selects the connection with the most
    * objects. That rule is documentation text only; nothing in this class applies it.
    */
   public static final BridgeOptionLiteral BP_CONNECTION = new BridgeOptionLiteral ("BP_CONNECTION", "BP_CONNECTION", "Connection", "Connection", "String", "Allows selecting a connection by name, if the source model contains multiple database connections. \nIf the source model contains multiple connections and this parameter value is left empty, the connection with the most objects is selected.", null, BP_CONNECTION_DEFAULT);
   /**
    * Message with two String arguments. Every rendering path builds the array {param0, param1} in
    * that order, so param0 fills {0} and param1 fills {1} in the message text. All four log
    * overloads end in log(MIRLogger, Throwable, String, String), which hands the result of
    * generateLogEvent to the logger.
    */
   public static class MessageInstance_String_String extends MessageLiteral {
      /**
       * Passes these to MessageLiteral unchanged: code, identifier, template, parameter
       * descriptors, level string and possible causes. Every message field in this file passes
       * null for causes.
       */
      public MessageInstance_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Puts BLIB_ in front of whatever global code the base class reports, so a base code of 3
       * would read BLIB_3. Both generateLogEvent and getMessage call this override, so events and
       * display strings carry the same prefixed code.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      /**
       * Returns only the filled-in text, without the bracketed code that getMessage adds. It is
       * final, so subclasses cannot alter the argument order.
       */
      public final String toString (String param0, String param1) { return createParameterizedText (new String [] {param0, param1}); }
      /**
       * Builds the event from four things: the filled-in text, the level from getLevel(), the
       * prefixed global code, and null as the fourth LogEvent argument. It then attaches the raw
       * arguments separately with setParameters, so they travel with the event next to the
       * rendered text.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, param1});
         // A stack trace is attached only when a cause is supplied. The overloads without a
         // Throwable pass null, so their events carry no trace.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main logging path. The other three overloads differ only in supplying
       * MIRLogger.getLogger(), a null cause, or both, before calling this one.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0, String param1) { logger.log (generateLogEvent (cause, param0, param1)); }
      /**
       * Uses the logger returned by MIRLogger.getLogger() and no cause. This is the shortest call
       * form for routine messages.
       */
      public final void log (String param0, String param1) { log (MIRLogger.getLogger (), null, param0, param1); }
      /**
       * Sends to a caller-chosen logger but with no cause, so the resulting event has no stack
       * trace.
       */
      public final void log (MIRLogger logger, String param0, String param1) { log (logger, null, param0, param1); }
      /**
       * Attaches the cause's stack trace but logs through MIRLogger.getLogger(), for callers that
       * hold no logger of their own.
       */
      public final void log (Throwable cause, String param0, String param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      /**
       * Returns the global code in square brackets, a space, then the filled-in text. With a base
       * code of 5 and the arguments S and V, WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW would yield
       * [BLIB_5] followed by its sentence with S and V substituted.
       */
      public final String getMessage (String param0, String param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1}); }
   }
   /**
    * Message constructor arguments are: a code string, an identifier equal to the field name, a
    * template with {n} placeholders, one TextLiteralParameter per placeholder giving its index and
    * type, a level string, and null causes. The code strings in this file are all distinct but not
    * consecutive, so a new message needs an unused code rather than the next integer.
    */
   public static final MessageInstance_String_String MSG_NEW_SCHEMA_CREATED_FROM_SQL = new MessageInstance_String_String ("3", "MSG_NEW_SCHEMA_CREATED_FROM_SQL", "Creating a new schema '{0}' based on SQL statement in the view '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * Variant without parameters. Its argument array is always empty, and unlike the parameterized
    * variants its generateLogEvent never calls setParameters, so its events carry no parameter
    * list.
    */
   public static class MessageInstance extends MessageLiteral {
      /**
       * Same forwarding constructor as the other variants. The parameterless messages below all
       * pass null for the descriptor array, because their texts contain no placeholders.
       */
      public MessageInstance (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same BLIB_ prefixing as in the parameterized variants, keeping codes uniform across all
       * message shapes.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      public final String toString () { return createParameterizedText (new String [] {}); }
      /**
       * Renders with an empty argument array, then builds the LogEvent the same way as the other
       * variants, minus the parameter list.
       */
      public final LogEvent generateLogEvent (Throwable cause) {
         String parameterizedText = createParameterizedText (new String [] {});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         // As in the other variants, the stack trace is attached only when a non-null cause is
         // supplied.
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * All logging from this class passes through here. The three shorter overloads fill in the
       * default logger from MIRLogger.getLogger(), a null cause, or both.
       */
      public final void log (MIRLogger logger, Throwable cause) { logger.log (generateLogEvent (cause)); }
      public final void log () { log (MIRLogger.getLogger (), null); }
      public final void log (MIRLogger logger) { log (logger, null); }
      public final void log (Throwable cause) { log (MIRLogger.getLogger (), cause); }
      /**
       * Yields the bracketed prefixed code, a space and the fixed message text, since there are no
       * arguments to substitute.
       */
      public final String getMessage () { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {}); }
   }
   /**
    * ERROR-level message without parameters. Its text ends with advice to the user, so callers
    * normally log it without adding detail of their own.
    */
   public static final MessageInstance COM_API_NOT_REGISTERED = new MessageInstance ("4", "COM_API_NOT_REGISTERED", "Could not start the tool's COM API. Please make sure the selected version is correctly installed.", null, "ERROR", null);
   /**
    * WARNING with the schema name in {0} and the view name in {1}; callers must keep that order,
    * because both parameters are Strings and the compiler cannot catch a swap.
    */
   public static final MessageInstance_String_String WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW = new MessageInstance_String_String ("5", "WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW", "Could not find database schema '{0}' referenced by view '{1}'. View lineage dependencies will not be built.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * INFO message that takes the classifier name first and the source of the SQL second. It has
    * the same two-String shape as MSG_NEW_SCHEMA_CREATED_FROM_SQL.
    */
   public static final MessageInstance_String_String MSG_NEW_CLASSIFIER_CREATED_FROM_SQL = new MessageInstance_String_String ("6", "MSG_NEW_CLASSIFIER_CREATED_FROM_SQL", "Creating a new classifier '{0}' based on SQL statement in '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * The old name goes in {0} and the new name in {1}. Reversing them would report the rename
    * backwards without any compile error.
    */
   public static final MessageInstance_String_String WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED = new MessageInstance_String_String ("7", "WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED", "Newly created classifier '{0}' was renamed to '{1}' to avoid name collision in the design package.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * Variant with one String argument. It follows the same flow as the two-String class: a
    * one-element array is rendered, attached as the event's parameters, and the cause's stack
    * trace is attached only when a cause is given.
    */
   public static class MessageInstance_String extends MessageLiteral {
      public MessageInstance_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same hard-coded BLIB_ prefix as the other variants, so one-argument messages share the
       * code namespace with the rest.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      public final String toString (String param0) { return createParameterizedText (new String [] {param0}); }
      /**
       * The single argument is used twice: once in the rendered text and once as the event's
       * parameter list.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0) {
         String parameterizedText = createParameterizedText (new String [] {param0});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main path for one-argument logging. The three overloads below supply the default logger, a
       * null cause, or both.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0) { logger.log (generateLogEvent (cause, param0)); }
      public final void log (String param0) { log (MIRLogger.getLogger (), null, param0); }
      public final void log (MIRLogger logger, String param0) { log (logger, null, param0); }
      public final void log (Throwable cause, String param0) { log (MIRLogger.getLogger (), cause, param0); }
      /**
       * Formats as the bracketed code followed by the text with param0 in {0}.
       */
      public final String getMessage (String param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0}); }
   }
   /**
    * These two view warnings cover opposite cases, a view with both associations and SQL and a
    * view with no SQL. Both take just the view name and both report that the view is skipped.
    */
   public static final MessageInstance_String WRN_VIEW_WITH_ASSOCIATION_AND_SQL = new MessageInstance_String ("9", "WRN_VIEW_WITH_ASSOCIATION_AND_SQL", "Found view '{0}' that is defined by SQL query and associations at the same time. Skipping it.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL = new MessageInstance_String ("10", "WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL", "Found view '{0}' without defining SQL query. Skipping it.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * The template joins its two arguments with a dot. Passing V and F therefore shows the field as
    * V.F inside the quotes.
    */
   public static final MessageInstance_String_String WRN_EXPRESSION_BASED_VIEW_ASSOCIATION = new MessageInstance_String_String ("11", "WRN_EXPRESSION_BASED_VIEW_ASSOCIATION", "Skipping expression based dependency for view field '{0}.{1}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * File-level warnings for a missing file (code 12) and an unopenable file (code 13). Each takes
    * only the path as {0}.
    */
   public static final MessageInstance_String WRN_FILE_NOT_FOUND = new MessageInstance_String ("12", "WRN_FILE_NOT_FOUND", "File '{0}' not found.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String WRN_FILE_NOT_OPENED = new MessageInstance_String ("13", "WRN_FILE_NOT_OPENED", "Fail to open file '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * STATUS messages without arguments that mark the start (code 14) and end (code 15) of the same
    * step. They are normally logged as a pair.
    */
   public static final MessageInstance MSG_START_ROLAP_FORWARD_ENGINEERING = new MessageInstance ("14", "MSG_START_ROLAP_FORWARD_ENGINEERING", "Forward engineering data model into business intelligence model.", null, "STATUS", null);
   public static final MessageInstance MSG_FINISH_ROLAP_FORWARD_ENGINEERING = new MessageInstance ("15", "MSG_FINISH_ROLAP_FORWARD_ENGINEERING", "Finished forward engineering data model into business intelligence model.", null, "STATUS", null);
   /**
    * Here {0} is not quoted in the template, unlike most messages in this file, so the table name
    * appears bare in the output.
    */
   public static final MessageInstance_String MSG_ASSUMING_TABLE_DIMENSION_USER_INPUT = new MessageInstance_String ("16", "MSG_ASSUMING_TABLE_DIMENSION_USER_INPUT", "Assuming table {0} is a dimension table based on user input.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   public static final MessageInstance_String MSG_ASSUMING_TABLE_FACT_USER_INPUT = new MessageInstance_String ("17", "MSG_ASSUMING_TABLE_FACT_USER_INPUT", "Assuming table {0} is a fact table based on user input.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   /**
    * Takes the table first and the role second; the role is quoted in the text and the table is
    * not.
    */
   public static final MessageInstance_String_String MSG_TABLE_HAS_DIMENSIONAL_ROLE = new MessageInstance_String_String ("18", "MSG_TABLE_HAS_DIMENSIONAL_ROLE", "Using table {0} dimensional role '{1}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * INFO message whose text states the measure rule, a non-key column of a fact table with a
    * numeric type. The only argument is the column name.
    */
   public static final MessageInstance_String MSG_ASSUMING_COLUMN_MEASURE = new MessageInstance_String ("19", "MSG_ASSUMING_COLUMN_MEASURE", "Assuming column {0} is a measure (non-key column of a fact table with numeric datatype)", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   /**
    * The new dimension's name goes in {0} and the table in {1}. MSG_CREATING_DIMENSION below uses
    * the same order.
    */
   public static final MessageInstance_String_String MSG_CREATING_FACT_DIMENSION = new MessageInstance_String_String ("20", "MSG_CREATING_FACT_DIMENSION", "Creating fact dimension '{0}' for fact table {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   public static final MessageInstance_String_String MSG_CREATING_DIMENSION = new MessageInstance_String_String ("21", "MSG_CREATING_DIMENSION", "Creating dimension '{0}' for dimension table {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * Neither side of the join is quoted, so the two names appear bare in the output.
    */
   public static final MessageInstance_String_String MSG_CREATING_JOIN = new MessageInstance_String_String ("22", "MSG_CREATING_JOIN", "Creating join between {0} and {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   public static final MessageInstance_String MSG_CREATING_CUBE = new MessageInstance_String ("23", "MSG_CREATING_CUBE", "Creating cube '{0}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   /**
    * Fact-table detection logs at INFO. The dimension and outrigger variants that follow log at
    * STATUS, even though all three share the same wording pattern.
    */
   public static final MessageInstance_String MSG_AUTODETECT_FACT_TABLE = new MessageInstance_String ("24", "MSG_AUTODETECT_FACT_TABLE", "Assuming table {0} is a fact table based on Foreign Key relationships", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   public static final MessageInstance_String MSG_AUTODETECT_DIMENSION_TABLE = new MessageInstance_String ("25", "MSG_AUTODETECT_DIMENSION_TABLE", "Assuming table {0} is a dimension table based on Foreign Key relationships", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String MSG_AUTODETECT_OUTRIGGER_TABLE = new MessageInstance_String ("26", "MSG_AUTODETECT_OUTRIGGER_TABLE", "Assuming table {0} is an outrigger table based on Foreign Key relationships", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "STATUS", null);
   /**
    * Outrigger table first, target dimension second, both unquoted in the text.
    */
   public static final MessageInstance_String_String MSG_MIGRATING_OUTRIGGER_TO_DIMENSION = new MessageInstance_String_String ("27", "MSG_MIGRATING_OUTRIGGER_TO_DIMENSION", "Migrating columns of outrigger table {0} to dimension {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * Despite the MSG prefix in its name, this message is logged at WARNING level.
    */
   public static final MessageInstance_String MSG_FACT_TABLE_NOT_FOUND = new MessageInstance_String ("28", "MSG_FACT_TABLE_NOT_FOUND", "Fact table '{0}' not found", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * The template is just {0}, so the logged text is exactly the caller's string at DEBUG level
    * under code 29.
    */
   public static final MessageInstance_String DBG_DEBUG = new MessageInstance_String ("29", "DBG_DEBUG", "{0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * Takes the parent path in {0} and an error detail in {1}, for example the message of a caught
    * exception.
    */
   public static final MessageInstance_String_String ERR_CANNOT_CREATE_TEMP_DIR = new MessageInstance_String_String ("30", "ERR_CANNOT_CREATE_TEMP_DIR", "Could not create temporary directory in '{0}': {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "ERROR", null);
   /**
    * Variant for mixed argument types. The int middle argument goes through String.valueOf before
    * it joins the array, so log("C", 3, "V") supplies "C", "3" and "V" for {0}, {1} and {2}. The
    * converted array is built again for setParameters, so both hold the same strings.
    */
   public static class MessageInstance_String_int_String extends MessageLiteral {
      public MessageInstance_String_int_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same BLIB_ prefix as the other variants.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      /**
       * The int is converted to decimal text with String.valueOf before rendering, for example 12
       * becomes "12" with no padding or separators.
       */
      public final String toString (String param0, int param1, String param2) { return createParameterizedText (new String [] {param0, String.valueOf (param1), param2}); }
      /**
       * Builds the text and parameter arrays separately, each time converting param1 with
       * String.valueOf, so the event's parameter list always matches what was rendered.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0, int param1, String param2) {
         String parameterizedText = createParameterizedText (new String [] {param0, String.valueOf (param1), param2});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, String.valueOf (param1), param2});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main logging path for this signature. The overloads below fill in the default logger, a
       * null cause, or both.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0, int param1, String param2) { logger.log (generateLogEvent (cause, param0, param1, param2)); }
      public final void log (String param0, int param1, String param2) { log (MIRLogger.getLogger (), null, param0, param1, param2); }
      public final void log (MIRLogger logger, String param0, int param1, String param2) { log (logger, null, param0, param1, param2); }
      public final void log (Throwable cause, String param0, int param1, String param2) { log (MIRLogger.getLogger (), cause, param0, param1, param2); }
      /**
       * Returns the bracketed code followed by the text with the converted int in {1}.
       */
      public final String getMessage (String param0, int param1, String param2) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, String.valueOf (param1), param2}); }
   }
   /**
    * The descriptor for index 1 is typed int, matching the int parameter of
    * MessageInstance_String_int_String. Descriptor types and the Java signature are kept in step
    * by hand, so changing one means changing the other.
    */
   public static final MessageInstance_String_int_String WRN_RENAMED_VIEW_ATTRIBUTE = new MessageInstance_String_int_String ("31", "WRN_RENAMED_VIEW_ATTRIBUTE", "The column '{0}' at position {1} of view '{2}' was renamed to avoid a name conflict.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "int", ""),new TextLiteralParameter ("2", "String", "")}, "WARNING", null);
   /**
    * Plugin lookup messages: a miss is logged at WARNING (code 41) and a hit only at DEBUG (code
    * 42).
    */
   public static final MessageInstance_String MSG_PLUGIN_NOT_FOUND = new MessageInstance_String ("41", "MSG_PLUGIN_NOT_FOUND", "Could not find Eclipse plugin '{0}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String MSG_PLUGIN_FOUND = new MessageInstance_String ("42", "MSG_PLUGIN_FOUND", "Found eclipse plugin '{0}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * The error code travels as a String rather than an int, so callers format it themselves. The
    * level is FATAL, the most severe used in this file.
    */
   public static final MessageInstance_String CANNOT_INITIALIZE_OLE = new MessageInstance_String ("43", "CANNOT_INITIALIZE_OLE", "Could not initialize Windows COM/OLE API. Error code={0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "FATAL", null);
   /**
    * Parameterless WARNING; it names no particular jar, so any detail has to come from separate
    * messages such as DBG_OPTIONAL_JAR_NOT_FOUND.
    */
   public static final MessageInstance SOME_JARS_NOT_FOUND = new MessageInstance ("45", "SOME_JARS_NOT_FOUND", "Some jar files could not be located. Please ensure the selected version of the tool is correctly installed.", null, "WARNING", null);
   /**
    * The two DEBUG messages for an extra plugin differ only in whether it was found; both take the
    * plugin name.
    */
   public static final MessageInstance_String DBG_EXTRA_PLUGIN_MAYBE_NEEDED = new MessageInstance_String ("46", "DBG_EXTRA_PLUGIN_MAYBE_NEEDED", "Additional Eclipse plugin '{0}' may be needed.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String DBG_EXTRA_PLUGIN_NOT_FOUND = new MessageInstance_String ("47", "DBG_EXTRA_PLUGIN_NOT_FOUND", "Additional Eclipse plugin '{0}' may be needed but could not be found.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * The file name goes first and the plugin second, the same order used by ERROR_PARSING_MANIFEST
    * and MANIFEST_IS_MISSING_PROPERTY.
    */
   public static final MessageInstance_String_String NO_MANIFEST = new MessageInstance_String_String ("48", "NO_MANIFEST", "Could not find '{0}' of plugin '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String_String ERROR_PARSING_MANIFEST = new MessageInstance_String_String ("49", "ERROR_PARSING_MANIFEST", "Error parsing manifest '{0}' of plugin '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * Variant with three String arguments. It follows the same rendering, parameter and stack-trace
    * flow as the two-String class, with a three-element array.
    */
   public static class MessageInstance_String_String_String extends MessageLiteral {
      public MessageInstance_String_String_String (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same BLIB_ prefix as the other variants.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      public final String toString (String param0, String param1, String param2) { return createParameterizedText (new String [] {param0, param1, param2}); }
      /**
       * Arguments keep call order in both arrays, so param2 always fills {2}.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0, String param1, String param2) {
         String parameterizedText = createParameterizedText (new String [] {param0, param1, param2});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, param1, param2});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main logging path; the three shorter overloads below delegate here with the default
       * logger, a null cause, or both.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0, String param1, String param2) { logger.log (generateLogEvent (cause, param0, param1, param2)); }
      public final void log (String param0, String param1, String param2) { log (MIRLogger.getLogger (), null, param0, param1, param2); }
      public final void log (MIRLogger logger, String param0, String param1, String param2) { log (logger, null, param0, param1, param2); }
      public final void log (Throwable cause, String param0, String param1, String param2) { log (MIRLogger.getLogger (), cause, param0, param1, param2); }
      /**
       * Returns the bracketed code and the text with all three arguments substituted.
       */
      public final String getMessage (String param0, String param1, String param2) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, param1, param2}); }
   }
   /**
    * Extends NO_MANIFEST's order with the missing property name as the third argument.
    */
   public static final MessageInstance_String_String_String MANIFEST_IS_MISSING_PROPERTY = new MessageInstance_String_String_String ("50", "MANIFEST_IS_MISSING_PROPERTY", "The manifest '{0}' of plugin '{1}' is missing property '{2}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "DEBUG", null);
   /**
    * ERROR-level message whose template leaves {0} unquoted after a colon, so a path containing
    * spaces is shown as is.
    */
   public static final MessageInstance_String ERR_MISSING_REQUIRED_FILE = new MessageInstance_String ("82", "ERR_MISSING_REQUIRED_FILE", "Could not find required file: {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Despite ERR in its name, this message is logged at STATUS level, so any level-based filtering
    * treats it as status output rather than an error.
    */
   public static final MessageInstance_String_String ERR_CANNOT_OPEN_URL = new MessageInstance_String_String ("90", "ERR_CANNOT_OPEN_URL", "Could not open URL '{0}'. Error message: '{1}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "STATUS", null);
   /**
    * Variant with one int argument. String.valueOf renders negative values with a leading minus,
    * so -1 appears as "-1" in both the text and the event parameters.
    */
   public static class MessageInstance_int extends MessageLiteral {
      public MessageInstance_int (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same BLIB_ prefix as the other variants.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      public final String toString (int param0) { return createParameterizedText (new String [] {String.valueOf (param0)}); }
      /**
       * The int is converted twice, once for rendering and once for setParameters, and both
       * conversions yield the same string.
       */
      public final LogEvent generateLogEvent (Throwable cause, int param0) {
         String parameterizedText = createParameterizedText (new String [] {String.valueOf (param0)});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {String.valueOf (param0)});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main logging path; the shorter overloads supply the default logger, a null cause, or both.
       */
      public final void log (MIRLogger logger, Throwable cause, int param0) { logger.log (generateLogEvent (cause, param0)); }
      public final void log (int param0) { log (MIRLogger.getLogger (), null, param0); }
      public final void log (MIRLogger logger, int param0) { log (logger, null, param0); }
      public final void log (Throwable cause, int param0) { log (MIRLogger.getLogger (), cause, param0); }
      /**
       * Returns the bracketed code with the decimal int in {0}.
       */
      public final String getMessage (int param0) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {String.valueOf (param0)}); }
   }
   /**
    * The int appears in parentheses after the text. It is the only argument of both this message
    * and ERR_FAILED_TO_LIST_PROCESSES.
    */
   public static final MessageInstance_int ERR_FAILED_TO_CREATE_SEMAPHORE = new MessageInstance_int ("91", "ERR_FAILED_TO_CREATE_SEMAPHORE", "Failed to create semaphore ({0}).", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "ERROR", null);
   /**
    * Parameterless ERROR message, logged through the MessageInstance path without a parameter
    * list.
    */
   public static final MessageInstance ERR_PROCESS_WAS_ABORTED = new MessageInstance ("92", "ERR_PROCESS_WAS_ABORTED", "Process was aborted", null, "ERROR", null);
   public static final MessageInstance_int ERR_FAILED_TO_LIST_PROCESSES = new MessageInstance_int ("93", "ERR_FAILED_TO_LIST_PROCESSES", "Failed to list processes ({0}).", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "ERROR", null);
   /**
    * Variant with two int arguments, each converted with String.valueOf. Both positions are ints,
    * so swapping them compiles without complaint.
    */
   public static class MessageInstance_int_int extends MessageLiteral {
      public MessageInstance_int_int (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same BLIB_ prefix as the other variants.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      public final String toString (int param0, int param1) { return createParameterizedText (new String [] {String.valueOf (param0), String.valueOf (param1)}); }
      /**
       * Converts each int separately, so the event parameters come out in call order.
       */
      public final LogEvent generateLogEvent (Throwable cause, int param0, int param1) {
         String parameterizedText = createParameterizedText (new String [] {String.valueOf (param0), String.valueOf (param1)});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {String.valueOf (param0), String.valueOf (param1)});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main logging path; the three overloads below add the default logger, a null cause, or
       * both.
       */
      public final void log (MIRLogger logger, Throwable cause, int param0, int param1) { logger.log (generateLogEvent (cause, param0, param1)); }
      public final void log (int param0, int param1) { log (MIRLogger.getLogger (), null, param0, param1); }
      public final void log (MIRLogger logger, int param0, int param1) { log (logger, null, param0, param1); }
      public final void log (Throwable cause, int param0, int param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      /**
       * Returns the bracketed code and the text with both ints in place.
       */
      public final String getMessage (int param0, int param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {String.valueOf (param0), String.valueOf (param1)}); }
   }
   /**
    * Takes the PID first and the error code second. With PID 1234 and code 5, the values handed
    * over are "1234" and "5".
    */
   public static final MessageInstance_int_int ERR_FAILED_TO_OPEN_PROCESS = new MessageInstance_int_int ("94", "ERR_FAILED_TO_OPEN_PROCESS", "Failed to open process (PID={0}). Error code: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", ""),new TextLiteralParameter ("1", "int", "")}, "ERROR", null);
   /**
    * Same argument order as ERR_FAILED_TO_OPEN_PROCESS: PID, then error code.
    */
   public static final MessageInstance_int_int ERR_FAILED_TO_TERMINATE_PROCESS = new MessageInstance_int_int ("95", "ERR_FAILED_TO_TERMINATE_PROCESS", "Failed to terminate process (PID={0}). Error code: {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", ""),new TextLiteralParameter ("1", "int", "")}, "ERROR", null);
   /**
    * These four INFO messages each take one PID as an int. MSG_KILLING_PROCESS_TREE names the
    * first PID of the tree, and MSG_KILLING_PROCESS names each individual one.
    */
   public static final MessageInstance_int MSG_KILLING_PROCESS_TREE = new MessageInstance_int ("96", "MSG_KILLING_PROCESS_TREE", "Killing MIMB process tree starting with PID={0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "INFO", null);
   public static final MessageInstance_int MSG_KILLING_PROCESS = new MessageInstance_int ("97", "MSG_KILLING_PROCESS", "Killing process with PID={0}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "INFO", null);
   /**
    * Logged at INFO with the PID of the process that is asked to terminate rather than forced.
    */
   public static final MessageInstance_int MSG_SENDING_STOP_PROCESS_MESSAGE = new MessageInstance_int ("98", "MSG_SENDING_STOP_PROCESS_MESSAGE", "Process with PID={0} should not be terminated forcefully. Asking the process to terminate.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "INFO", null);
   /**
    * Reports this process's own PID, passed in by the caller as an int.
    */
   public static final MessageInstance_int MSG_DO_NOT_KILL_ME = new MessageInstance_int ("99", "MSG_DO_NOT_KILL_ME", "This process (PID={0}) should not be terminated forcefully.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "INFO", null);
   /**
    * Parameterless STATUS message announcing view lineage work; its text ends with an ellipsis.
    */
   public static final MessageInstance STS_PARSING_VIEWS = new MessageInstance ("100", "STS_PARSING_VIEWS", "Determining lineage for views...", null, "STATUS", null);
   /**
    * FATAL message taking, in order, the export target, then two further Strings that the text
    * places side by side after "from".
    */
   public static final MessageInstance_String_String_String ERR_INCOMPATIBLE_METADATA = new MessageInstance_String_String_String ("101", "ERR_INCOMPATIBLE_METADATA", "The current export bridge to '{0}' is not compatible with metadata imported from {1} {2}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "FATAL", null);
   /**
    * Takes the file path only and is logged at ERROR level.
    */
   public static final MessageInstance_String ERR_FILE_NOT_WRITABLE = new MessageInstance_String ("107", "ERR_FILE_NOT_WRITABLE", "The file '{0}' is not writable.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Parameterless STATUS message for the stored procedure argument pass; DBG_PARSING_PROCEDURE
    * gives per-procedure detail at DEBUG level.
    */
   public static final MessageInstance STS_PARSING_PROCEDURES = new MessageInstance ("108", "STS_PARSING_PROCEDURES", "Parsing stored procedures arguments...", null, "STATUS", null);
   /**
    * Takes the classifier, the schema and the view in that order, matching the placeholders {0},
    * {1} and {2}.
    */
   public static final MessageInstance_String_String_String WRN_VIEW_CANNOT_FIND_SOURCE = new MessageInstance_String_String_String ("109", "WRN_VIEW_CANNOT_FIND_SOURCE", "Could not find source classifier '{0}' in database schema '{1}' referenced by view '{2}'. View lineage dependencies will not be built.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "WARNING", null);
   /**
    * Source path first, destination second, logged at DEBUG.
    */
   public static final MessageInstance_String_String DBG_ERROR_COPYING_FILE = new MessageInstance_String_String ("110", "DBG_ERROR_COPYING_FILE", "An error occurred while copying file '{0}' to '{1}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * FATAL level; the path goes in {0} and the error detail in {1}, both quoted in the text.
    */
   public static final MessageInstance_String_String ERR_UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String ("115", "ERR_UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "FATAL", null);
   /**
    * Parameterless WARNING whose text says the unsupported characters are replaced with spaces.
    */
   public static final MessageInstance WRN_INVALID_CHARACTER = new MessageInstance ("116", "WRN_INVALID_CHARACTER", "This file contains unsupported binary characters. Replacing them with spaces", null, "WARNING", null);
   /**
    * DEBUG message taking the component list as one String; MITI_COMPONENT_BUILD_VERSION adds the
    * build version as its first argument.
    */
   public static final MessageInstance_String MITI_COMPONENT_EMPTY_BUILD_VERSION = new MessageInstance_String ("117", "MITI_COMPONENT_EMPTY_BUILD_VERSION", "MITI component(s) without build version: {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String_String MITI_COMPONENT_BUILD_VERSION = new MessageInstance_String_String ("118", "MITI_COMPONENT_BUILD_VERSION", "MITI component(s) with build version '{0}': {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * Entity name first, duplicated physical name second; the text states that duplicates are
    * deleted. WRN_RENAMING_DUPLICATE_COLUMN_NAME below reports renaming instead.
    */
   public static final MessageInstance_String_String WRN_DUPLICATE_COLUMN_NAME = new MessageInstance_String_String ("119", "WRN_DUPLICATE_COLUMN_NAME", "Entity '{0}' contains multiple attributes with identical physical name '{1}'. Deleting duplicates", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * Parameterless WARNING whose text tells the operator how to reconfigure the service account.
    */
   public static final MessageInstance WRN_RUNNING_LOCAL_SERVICE = new MessageInstance ("120", "WRN_RUNNING_LOCAL_SERVICE", "Bridge service is running under a local system account rather than a named account. This bridge may fail as a result. Please edit the service to run under a named account and restart it.", null, "WARNING", null);
   /**
    * The value goes first and its owner second; the text states that the value is deleted.
    */
   public static final MessageInstance_String_String WRN_INVALID_ENUMERATION_VALUE = new MessageInstance_String_String ("121", "WRN_INVALID_ENUMERATION_VALUE", "The enumeration value '{0}' of '{1}' is not unique. Deleting it.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * Both counts are String arguments, so a caller that has finished 3 of 10 tasks passes "3" and
    * "10" to get "Completed 3/10 tasks.".
    */
   public static final MessageInstance_String_String STS_TASKS_PROGRESS_INDICATOR = new MessageInstance_String_String ("122", "STS_TASKS_PROGRESS_INDICATOR", "Completed {0}/{1} tasks.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "STATUS", null);
   /**
    * DEBUG message taking the report's name in {0}.
    */
   public static final MessageInstance_String DBG_PROCESSING_REPORT_FIELDS = new MessageInstance_String ("123", "DBG_PROCESSING_REPORT_FIELDS", "Optimizing report fields in '{0}'...", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * Takes the rejected input as a String, because invalid text may not parse as an int.
    * NUM_WORKER_THREADS and AUTO_WORKER_THREADS below take a resolved count as an int.
    */
   public static final MessageInstance_String INVALID_WORKER_THREADS = new MessageInstance_String ("124", "INVALID_WORKER_THREADS", "Invalid number of worker threads specified: '{0}', assuming 1. See the parameter description in the bridge for more details on the value.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * Logs the thread count as an int; MessageInstance_int renders 4 as "4".
    */
   public static final MessageInstance_int NUM_WORKER_THREADS = new MessageInstance_int ("125", "NUM_WORKER_THREADS", "Maximum number of worker threads: {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "INFO", null);
   /**
    * INFO message logging the thread count chosen by default as an int.
    */
   public static final MessageInstance_int AUTO_WORKER_THREADS = new MessageInstance_int ("126", "AUTO_WORKER_THREADS", "Allocating up to {0} worker thread(s) by default", new TextLiteralParameter [] {new TextLiteralParameter ("0", "int", "")}, "INFO", null);
   /**
    * DEBUG message taking the path that turned out to be a directory.
    */
   public static final MessageInstance_String DBG_ERROR_FILE_IS_DIR = new MessageInstance_String ("134", "DBG_ERROR_FILE_IS_DIR", "File '{0}' exists but is a directory", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * Parameterless STATUS message for the dimension lineage pass, the counterpart of
    * STS_PARSING_VIEWS.
    */
   public static final MessageInstance STS_PARSING_DIMENSIONS = new MessageInstance ("135", "STS_PARSING_DIMENSIONS", "Determining lineage for dimensions...", null, "STATUS", null);
   /**
    * Takes the dimension name and reports it as skipped, parallel to
    * WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL.
    */
   public static final MessageInstance_String WRN_DIMENSION_WITHOUT_SQL = new MessageInstance_String ("136", "WRN_DIMENSION_WITHOUT_SQL", "Found dimension '{0}' without defining SQL query. Skipping it.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * WARNING whose {0} is unquoted, so the object description is inserted bare.
    */
   public static final MessageInstance_String WRN_REMOVING_INVALID_OBJECT = new MessageInstance_String ("137", "WRN_REMOVING_INVALID_OBJECT", "Removing invalid object {0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * Same arguments as WRN_DUPLICATE_COLUMN_NAME, but the text reports renaming instead of
    * deletion.
    */
   public static final MessageInstance_String_String WRN_RENAMING_DUPLICATE_COLUMN_NAME = new MessageInstance_String_String ("138", "WRN_RENAMING_DUPLICATE_COLUMN_NAME", "'{0}' contains multiple attributes with identical physical name '{1}'. Renaming duplicates", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * STATUS message taking the folder being scanned for jars.
    */
   public static final MessageInstance_String STS_LOADING_JARS = new MessageInstance_String ("139", "STS_LOADING_JARS", "Loading jar files from '{0}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "STATUS", null);
   /**
    * FATAL for a parameters file that cannot be opened; MSG_LOADING_VARS logs the successful case
    * at INFO.
    */
   public static final MessageInstance_String ERR_CANT_OPEN_PARAMETERS_FILE = new MessageInstance_String ("140", "ERR_CANT_OPEN_PARAMETERS_FILE", "Cannot open parameters file '{0}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "FATAL", null);
   public static final MessageInstance_String MSG_LOADING_VARS = new MessageInstance_String ("141", "MSG_LOADING_VARS", "Loading parameters from file: '{0}'", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "INFO", null);
   /**
    * DEBUG message with the procedure name in {0}, paired with STS_PARSING_PROCEDURES.
    */
   public static final MessageInstance_String DBG_PARSING_PROCEDURE = new MessageInstance_String ("142", "DBG_PARSING_PROCEDURE", "Parsing stored procedure '{0}'...", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * The template ends with a quote and a period around {0}, so the whole error text is shown
    * quoted.
    */
   public static final MessageInstance_String ERR_CANNOT_PARSE_EXPRESSION = new MessageInstance_String ("143", "ERR_CANNOT_PARSE_EXPRESSION", "The following error has been thrown while parsing an expression: '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * All three arguments are Strings, including the error code, so callers convert numbers
    * themselves.
    */
   public static final MessageInstance_String_String_String ERR_FAILED_TO_SPAWN_PROCESS = new MessageInstance_String_String_String ("144", "ERR_FAILED_TO_SPAWN_PROCESS", "Failed to spawn process '{0}'. Error code={1}. Message: {2}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "ERROR", null);
   /**
    * Variant with a String followed by an int. The int goes through String.valueOf before it joins
    * either array.
    */
   public static class MessageInstance_String_int extends MessageLiteral {
      public MessageInstance_String_int (String code, String name, String text, TextLiteralParameter [] params, String level, PossibleCause [] causes) { super (code, name, text, params, level, causes); }
      /**
       * Same BLIB_ prefix as the other variants.
       */
      public String getGlobalCode () { return "BLIB" + "_" + super.getGlobalCode (); }
      public final String toString (String param0, int param1) { return createParameterizedText (new String [] {param0, String.valueOf (param1)}); }
      /**
       * Converts param1 once for the rendered text and again for the parameter list, in call
       * order.
       */
      public final LogEvent generateLogEvent (Throwable cause, String param0, int param1) {
         String parameterizedText = createParameterizedText (new String [] {param0, String.valueOf (param1)});
         LogEvent event = new LogEvent (parameterizedText, this.getLevel (), this.getGlobalCode (), null);
         event.setParameters (new String [] {param0, String.valueOf (param1)});
         if (cause != null) {
            event.setStackTrace (cause);
         }
         return event;
      }
      /**
       * Main logging path; the shorter overloads below supply the default logger, a null cause, or
       * both.
       */
      public final void log (MIRLogger logger, Throwable cause, String param0, int param1) { logger.log (generateLogEvent (cause, param0, param1)); }
      public final void log (String param0, int param1) { log (MIRLogger.getLogger (), null, param0, param1); }
      public final void log (MIRLogger logger, String param0, int param1) { log (logger, null, param0, param1); }
      public final void log (Throwable cause, String param0, int param1) { log (MIRLogger.getLogger (), cause, param0, param1); }
      /**
       * Returns the bracketed code with the String in {0} and the decimal int in {1}.
       */
      public final String getMessage (String param0, int param1) { return "[" + this.getGlobalCode () + "] " + createParameterizedText (new String [] {param0, String.valueOf (param1)}); }
   }
   /**
    * Process name as a String, return code as an int, so a return code of 2 renders as "2".
    */
   public static final MessageInstance_String_int ERR_PROCESS_FAILED = new MessageInstance_String_int ("145", "ERR_PROCESS_FAILED", "The process '{0}' failed with return code {1}.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "int", "")}, "ERROR", null);
   /**
    * The \n in the template puts the captured output on its own line. These messages log at ERROR
    * level despite the MSG prefix in their names.
    */
   public static final MessageInstance_String MSG_PROCESS_STDOUT = new MessageInstance_String ("146", "MSG_PROCESS_STDOUT", "Process stdout log: \n{0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * Same layout as MSG_PROCESS_STDOUT, used for the stderr capture.
    */
   public static final MessageInstance_String MSG_PROCESS_STDERR = new MessageInstance_String ("147", "MSG_PROCESS_STDERR", "Process stderr log: \n{0}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * URL first, error detail second; the text separates them with a colon.
    */
   public static final MessageInstance_String_String DBG_ERROR_DOWNLOADING_FROM_URL = new MessageInstance_String_String ("148", "DBG_ERROR_DOWNLOADING_FROM_URL", "Error downloading data from URL '{0}' : {1}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * DEBUG message that takes the jar name unquoted.
    */
   public static final MessageInstance_String DBG_OPTIONAL_JAR_NOT_FOUND = new MessageInstance_String ("149", "DBG_OPTIONAL_JAR_NOT_FOUND", "Optional jar {0} is not found", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "DEBUG", null);
   /**
    * Position, table and routine in that order. The position is passed as a String here, unlike
    * WRN_RENAMED_VIEW_ATTRIBUTE, which takes an int.
    */
   public static final MessageInstance_String_String_String WRN_CANNOT_FIND_FEATURE_BY_POSITION = new MessageInstance_String_String_String ("150", "WRN_CANNOT_FIND_FEATURE_BY_POSITION", "Could not find feature with position '{0}' in table '{1}' referenced by routine '{2}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "WARNING", null);
   /**
    * Position first and view second, both Strings.
    */
   public static final MessageInstance_String_String WRN_CANNOT_FIND_VIEWFEATURE_BY_POSITION = new MessageInstance_String_String ("151", "WRN_CANNOT_FIND_VIEWFEATURE_BY_POSITION", "Could not find feature with position '{0}' in view '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "WARNING", null);
   /**
    * Source file first and output file second, logged at DEBUG.
    */
   public static final MessageInstance_String_String DBG_ERROR_REMOVE_INVALID_CHARS = new MessageInstance_String_String ("152", "DBG_ERROR_REMOVE_INVALID_CHARS", "Could not replace invalid chars in the file '{0}' and save to '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * Operation name first and the semantics text second.
    */
   public static final MessageInstance_String_String DBG_ATTRIBUTE_NO_NAME_OP = new MessageInstance_String_String ("153", "DBG_ATTRIBUTE_NO_NAME_OP", "An attempt to create an attribute with empty name in operation '{0}'. Semantics: '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * View name first and the statement second, parallel to DBG_ATTRIBUTE_NO_NAME_OP.
    */
   public static final MessageInstance_String_String DBG_ATTRIBUTE_NO_NAME_VIEW = new MessageInstance_String_String ("154", "DBG_ATTRIBUTE_NO_NAME_VIEW", "An attempt to create an attribute with empty name in view '{0}'. Statement: '{1}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "DEBUG", null);
   /**
    * Data type first, then the two parts of the column name, which the text joins with a dot.
    */
   public static final MessageInstance_String_String_String WRN_FAILED_TO_APPLY_DATATYPE = new MessageInstance_String_String_String ("155", "WRN_FAILED_TO_APPLY_DATATYPE", "Failed to apply data type '{0}' for column {1}.{2}", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "WARNING", null);
   /**
    * Takes the error text in {0}, logged at ERROR level.
    */
   public static final MessageInstance_String ERR_OPERATION_FAILED = new MessageInstance_String ("156", "ERR_OPERATION_FAILED", "The operation failed with error {0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "ERROR", null);
   /**
    * WARNING naming the unsupported option in {0}.
    */
   public static final MessageInstance_String WRN_UNSUPPORTED_MISC_PARAM = new MessageInstance_String ("157", "WRN_UNSUPPORTED_MISC_PARAM", "Unsupported miscellaneous option '{0}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", "")}, "WARNING", null);
   /**
    * Source first and target second. The text names the -p option literally, so it needs no
    * argument.
    */
   public static final MessageInstance_String_String MSG_EXPORT_DONE_WHITOUTIMPORTING = new MessageInstance_String_String ("158", "MSG_EXPORT_DONE_WHITOUTIMPORTING", "Export from '{0}' to '{1}' completed successfully. Import has been interrupted because miscellaneous option '-p' is specified.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", "")}, "INFO", null);
   /**
    * Directory first, the kind of the existing entry second, and the object name third.
    */
   public static final MessageInstance_String_String_String ERR_FILE_DIRECTORY_COLLISION = new MessageInstance_String_String_String ("159", "ERR_FILE_DIRECTORY_COLLISION", "Directory cannot contain file and folder with the same name. The directory '{0}' already has {1} with name used in the object '{2}'.", new TextLiteralParameter [] {new TextLiteralParameter ("0", "String", ""),new TextLiteralParameter ("1", "String", ""),new TextLiteralParameter ("2", "String", "")}, "ERROR", null);
   static {
      // Literals are added in declaration order: each enumeration's values come before the
      // enumeration, and each option's default comes before the option. The lines with the raw
      // ArrayList cast add to the same list.
      ALL_LITERALS.add (BOOLEAN_ENUM_VALUE_FALSE);
      ALL_LITERALS.add (BOOLEAN_ENUM_VALUE_TRUE);
      ((ArrayList) ALL_LITERALS).add (BOOLEAN_ENUM);
      // The encoding values are added in the same order as the BP_ENCODING_ENUM array, so list
      // order and the int twins agree.
      ALL_LITERALS.add (BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__ISO_8859_2_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_CENTRAL_AND_EASTERN_EUROPEAN__WINDOWS_1250_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_CHINESE_TRADITIONAL__BIG5_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_18030_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_CHINESE_SIMPLIFIED__GB_2312_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_CYRILLIC__ISO_8859_5_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_CYRILLIC__WINDOWS_1251_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_DOS);
      ALL_LITERALS.add (BP_ENCODING_ENUM_GREEK__ISO_8859_7_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_GREEK__WINDOWS_1253_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_HEBREW__ISO_8859_8_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_HEBREW__WINDOWS_1255_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_JAPANESE);
      ALL_LITERALS.add (BP_ENCODING_ENUM_KOREAN);
      ALL_LITERALS.add (BP_ENCODING_ENUM_THAI__TIS_620_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_THAI__WINDOWS_874_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_TURKISH__ISO_8859_9_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_TURKISH__WINDOWS_1254_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_UTF_8);
      ALL_LITERALS.add (BP_ENCODING_ENUM_UTF_16);
      ALL_LITERALS.add (BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_1_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_WESTERN_EUROPEAN__ISO_8859_15_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_);
      ALL_LITERALS.add (BP_ENCODING_ENUM_LOCALE_ENCODING);
      ALL_LITERALS.add (BP_ENCODING_ENUM_NO_ENCODING_CONVERSION);
      ((ArrayList) ALL_LITERALS).add (BP_ENCODING_ENUM);
      ((ArrayList) ALL_LITERALS).add (BP_CONNECTIONS_LIST);
      ((ArrayList) ALL_LITERALS).add (BP_INCREMENTAL_IMPORT);
      // Each default is added directly before its option, mirroring the declaration order above.
      ALL_LITERALS.add (BP_WORKER_THREADS_DEFAULT);
      ((ArrayList) ALL_LITERALS).add (BP_WORKER_THREADS);
      // Default for BP_JAVA_OPTIONS, added just before that option.
      ALL_LITERALS.add (BP_JAVA_OPTIONS_DEFAULT);
      ((ArrayList) ALL_LITERALS).add (BP_JAVA_OPTIONS);
      // Default for BP_CONNECTION, added just before that option.
      ALL_LITERALS.add (BP_CONNECTION_DEFAULT);
      ((ArrayList) ALL_LITERALS).add (BP_CONNECTION);
      ((ArrayList) ALL_LITERALS).add (MSG_NEW_SCHEMA_CREATED_FROM_SQL);
      ((ArrayList) ALL_LITERALS).add (COM_API_NOT_REGISTERED);
      ((ArrayList) ALL_LITERALS).add (WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW);
      ((ArrayList) ALL_LITERALS).add (MSG_NEW_CLASSIFIER_CREATED_FROM_SQL);
      ((ArrayList) ALL_LITERALS).add (WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED);
      ((ArrayList) ALL_LITERALS).add (WRN_VIEW_WITH_ASSOCIATION_AND_SQL);
      ((ArrayList) ALL_LITERALS).add (WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL);
      ((ArrayList) ALL_LITERALS).add (WRN_EXPRESSION_BASED_VIEW_ASSOCIATION);
      ((ArrayList) ALL_LITERALS).add (WRN_FILE_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add (WRN_FILE_NOT_OPENED);
      ((ArrayList) ALL_LITERALS).add (MSG_START_ROLAP_FORWARD_ENGINEERING);
      ((ArrayList) ALL_LITERALS).add (MSG_FINISH_ROLAP_FORWARD_ENGINEERING);
      ((ArrayList) ALL_LITERALS).add (MSG_ASSUMING_TABLE_DIMENSION_USER_INPUT);
      ((ArrayList) ALL_LITERALS).add (MSG_ASSUMING_TABLE_FACT_USER_INPUT);
      ((ArrayList) ALL_LITERALS).add (MSG_TABLE_HAS_DIMENSIONAL_ROLE);
      ((ArrayList) ALL_LITERALS).add (MSG_ASSUMING_COLUMN_MEASURE);
      ((ArrayList) ALL_LITERALS).add (MSG_CREATING_FACT_DIMENSION);
      ((ArrayList) ALL_LITERALS).add (MSG_CREATING_DIMENSION);
      ((ArrayList) ALL_LITERALS).add (MSG_CREATING_JOIN);
      ((ArrayList) ALL_LITERALS).add (MSG_CREATING_CUBE);
      ((ArrayList) ALL_LITERALS).add (MSG_AUTODETECT_FACT_TABLE);
      ((ArrayList) ALL_LITERALS).add (MSG_AUTODETECT_DIMENSION_TABLE);
      ((ArrayList) ALL_LITERALS).add (MSG_AUTODETECT_OUTRIGGER_TABLE);
      ((ArrayList) ALL_LITERALS).add (MSG_MIGRATING_OUTRIGGER_TO_DIMENSION);
      ((ArrayList) ALL_LITERALS).add (MSG_FACT_TABLE_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add (DBG_DEBUG);
      ((ArrayList) ALL_LITERALS).add (ERR_CANNOT_CREATE_TEMP_DIR);
      ((ArrayList) ALL_LITERALS).add (WRN_RENAMED_VIEW_ATTRIBUTE);
      ((ArrayList) ALL_LITERALS).add (MSG_PLUGIN_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add (MSG_PLUGIN_FOUND);
      ((ArrayList) ALL_LITERALS).add (CANNOT_INITIALIZE_OLE);
      ((ArrayList) ALL_LITERALS).add (SOME_JARS_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add (DBG_EXTRA_PLUGIN_MAYBE_NEEDED);
      ((ArrayList) ALL_LITERALS).add (DBG_EXTRA_PLUGIN_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add (NO_MANIFEST);
      ((ArrayList) ALL_LITERALS).add (ERROR_PARSING_MANIFEST);
      ((ArrayList) ALL_LITERALS).add (MANIFEST_IS_MISSING_PROPERTY);
      ((ArrayList) ALL_LITERALS).add (ERR_MISSING_REQUIRED_FILE);
      ((ArrayList) ALL_LITERALS).add (ERR_CANNOT_OPEN_URL);
      ((ArrayList) ALL_LITERALS).add (ERR_FAILED_TO_CREATE_SEMAPHORE);
      ((ArrayList) ALL_LITERALS).add (ERR_PROCESS_WAS_ABORTED);
      ((ArrayList) ALL_LITERALS).add (ERR_FAILED_TO_LIST_PROCESSES);
      ((ArrayList) ALL_LITERALS).add (ERR_FAILED_TO_OPEN_PROCESS);
      ((ArrayList) ALL_LITERALS).add (ERR_FAILED_TO_TERMINATE_PROCESS);
      ((ArrayList) ALL_LITERALS).add (MSG_KILLING_PROCESS_TREE);
      ((ArrayList) ALL_LITERALS).add (MSG_KILLING_PROCESS);
      ((ArrayList) ALL_LITERALS).add (MSG_SENDING_STOP_PROCESS_MESSAGE);
      ((ArrayList) ALL_LITERALS).add (MSG_DO_NOT_KILL_ME);
      ((ArrayList) ALL_LITERALS).add (STS_PARSING_VIEWS);
      ((ArrayList) ALL_LITERALS).add (ERR_INCOMPATIBLE_METADATA);
      ((ArrayList) ALL_LITERALS).add (ERR_FILE_NOT_WRITABLE);
      ((ArrayList) ALL_LITERALS).add (STS_PARSING_PROCEDURES);
      ((ArrayList) ALL_LITERALS).add (WRN_VIEW_CANNOT_FIND_SOURCE);
      ((ArrayList) ALL_LITERALS).add (DBG_ERROR_COPYING_FILE);
      ((ArrayList) ALL_LITERALS).add (ERR_UNABLE_TO_OPEN_INPUT_FILE);
      ((ArrayList) ALL_LITERALS).add (WRN_INVALID_CHARACTER);
      ((ArrayList) ALL_LITERALS).add (MITI_COMPONENT_EMPTY_BUILD_VERSION);
      ((ArrayList) ALL_LITERALS).add (MITI_COMPONENT_BUILD_VERSION);
      ((ArrayList) ALL_LITERALS).add (WRN_DUPLICATE_COLUMN_NAME);
      ((ArrayList) ALL_LITERALS).add (WRN_RUNNING_LOCAL_SERVICE);
      ((ArrayList) ALL_LITERALS).add (WRN_INVALID_ENUMERATION_VALUE);
      ((ArrayList) ALL_LITERALS).add (STS_TASKS_PROGRESS_INDICATOR);
      ((ArrayList) ALL_LITERALS).add (DBG_PROCESSING_REPORT_FIELDS);
      ((ArrayList) ALL_LITERALS).add (INVALID_WORKER_THREADS);
      ((ArrayList) ALL_LITERALS).add (NUM_WORKER_THREADS);
      ((ArrayList) ALL_LITERALS).add (AUTO_WORKER_THREADS);
      ((ArrayList) ALL_LITERALS).add (DBG_ERROR_FILE_IS_DIR);
      ((ArrayList) ALL_LITERALS).add (STS_PARSING_DIMENSIONS);
      ((ArrayList) ALL_LITERALS).add (WRN_DIMENSION_WITHOUT_SQL);
      ((ArrayList) ALL_LITERALS).add (WRN_REMOVING_INVALID_OBJECT);
      ((ArrayList) ALL_LITERALS).add (WRN_RENAMING_DUPLICATE_COLUMN_NAME);
      ((ArrayList) ALL_LITERALS).add (STS_LOADING_JARS);
      ((ArrayList) ALL_LITERALS).add (ERR_CANT_OPEN_PARAMETERS_FILE);
      ((ArrayList) ALL_LITERALS).add (MSG_LOADING_VARS);
      ((ArrayList) ALL_LITERALS).add (DBG_PARSING_PROCEDURE);
      ((ArrayList) ALL_LITERALS).add (ERR_CANNOT_PARSE_EXPRESSION);
      ((ArrayList) ALL_LITERALS).add (ERR_FAILED_TO_SPAWN_PROCESS);
      ((ArrayList) ALL_LITERALS).add (ERR_PROCESS_FAILED);
      ((ArrayList) ALL_LITERALS).add (MSG_PROCESS_STDOUT);
      ((ArrayList) ALL_LITERALS).add (MSG_PROCESS_STDERR);
      ((ArrayList) ALL_LITERALS).add (DBG_ERROR_DOWNLOADING_FROM_URL);
      ((ArrayList) ALL_LITERALS).add (DBG_OPTIONAL_JAR_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add (WRN_CANNOT_FIND_FEATURE_BY_POSITION);
      ((ArrayList) ALL_LITERALS).add (WRN_CANNOT_FIND_VIEWFEATURE_BY_POSITION);
      ((ArrayList) ALL_LITERALS).add (DBG_ERROR_REMOVE_INVALID_CHARS);
      ((ArrayList) ALL_LITERALS).add (DBG_ATTRIBUTE_NO_NAME_OP);
      ((ArrayList) ALL_LITERALS).add (DBG_ATTRIBUTE_NO_NAME_VIEW);
      ((ArrayList) ALL_LITERALS).add (WRN_FAILED_TO_APPLY_DATATYPE);
      ((ArrayList) ALL_LITERALS).add (ERR_OPERATION_FAILED);
      ((ArrayList) ALL_LITERALS).add (WRN_UNSUPPORTED_MISC_PARAM);
      ((ArrayList) ALL_LITERALS).add (MSG_EXPORT_DONE_WHITOUTIMPORTING);
      ((ArrayList) ALL_LITERALS).add (ERR_FILE_DIRECTORY_COLLISION);
      // Runs last, after every add, so listAllTextLiterals already returns the complete list when
      // loadLocalizations runs on this fresh instance. Because it sits in the static initializer,
      // the JVM runs it once, when BLIB is first initialized.
      new BLIB ().loadLocalizations ();
   }
   /**
    * Returns the static list itself rather than a copy. Every BLIB instance therefore shares it,
    * and any change made through the returned reference is seen by all of them.
    */
   protected ArrayList<TextLiteral> listAllTextLiterals () { return ALL_LITERALS; }
}
