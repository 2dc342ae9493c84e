/*
 * Defines the texts for a mart import bridge: its help description, its connection and
 * model-selection parameters with their defaults and choice lists, and the status and error
 * messages it logs. Each constant is built once as a static final field. A static block at the end
 * then gathers them into ALL_LITERALS, which listAllTextLiterals hands to the base collection, and
 * calls loadLocalizations on a local instance. The nested message classes differ only in how many
 * String arguments they accept. Each one formats its template, prefixes its code with PREFIX, and
 * routes every log overload through generateLogEvent to a MIRLogger.
 */
package MITI.messages.MIRCaErwin9Mart;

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
 * Bridge text literals collection class for bridge type MBI_ER9MM
 */
public class MBI_ER9MM extends TextLiteralsCollection
{
   /**
    * Class-wide list of the literals below, in registration order. It is declared before every
    * other static field, so it already exists when the static block at the end adds to it.
    * listAllTextLiterals returns this same object rather than a copy, so changing it changes it
    * for every instance.
    */
   private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList< TextLiteral>();

   /**
    * Returns the prefix to use for all text literals defined in this class
    * @return the prefix to use for all text literals defined in this class
    */
   public static String prefix() { return PREFIX; }

   /**
    * Returns the prefix to use for all text literals defined in this class
    * @return the prefix to use for all text literals defined in this class
    */
   public String getPrefix() { return PREFIX; }

   /**
    * Returns a constant document identifier that does not depend on PREFIX. Both are plain
    * literals, so renaming the class changes neither.
    */
   protected String getDocumentId() { return "MIRCaErwin9MartImport"; }

   /**
    * A compile-time constant, so prefix(), getPrefix() and every getGlobalCode() get the inlined
    * value. This is why they can read it even though the field is declared after some of them.
    */
   private static final String PREFIX = "MBI_ER9MM";

   /**
    * Literal type for fixed text with no arguments. Every instance in this class passes null for
    * its parameter array, and the final toString always formats with an empty argument array.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      public TextInstance(String code, String id, String text, TextLiteralParameter[] textLiteralParameters)
      {
         super(code, id, text, textLiteralParameters);
      }

      final public String toString()
      {
         return createParameterizedText(new String[0]);
      }
   
   }
   /**
    * Help text for the bridge, built from many concatenated pieces. Each \n ends a line, and each
    * doubled backslash in the source becomes a single backslash in the text, as in the script
    * paths and registry keys. Its code differs from its id, unlike most literals here, where the
    * two strings are the same.
    */
   public static final TextInstance BRIDGE_SPEC_CAERWIN9MM_IMPORT_DESCRIPTION = new TextInstance(
      "CaErwin9MartImportDescription",
      "BRIDGE_SPEC_CAERWIN9MM_IMPORT_DESCRIPTION",
      "This bridge connects to the erwin Data Modeler Workgroup Edition mart using its COM API. \n" +
      "Thus, erwin Data Modeler Workgroup Edition must be installed with a valid license on the machine where the bridge is running.  " +
      "This erwin installation must be able to connect to and open models in the same mart instance with the same " +
      "connection information as specified in the bridge parameters.  " +
      "Successful import depends upon the erwin API connecting to the mart server. \n" +
      "The erwin libraries used are EAL.dll and ERXML.dll\n"+
      "Starting with Erwin Data Modeler 9.8 / 2018 R1, Erwin requires the user to re-confirm the license in the UI  "+
      "if the tool has not been used for more than 72 hours. \n"+
      "In order to avoid this inconvenience, Erwin Data Modeler should be installed through the 'Offline Activation' email process  "+
      "which is available only on a node locked license.\n"+
      "\nERWIN WINDOWS USER: \n" +
      "The bridge must run on behalf of the Windows user that can run the erwin software. \n" +
      "If the bridge is running as part of a Windows desktop application, then you must log on windows with that user. \n" +
      "If the bridge is running as part of a Windows service, then go to the Windows services and click on the 'Properties' menu of such service, "+
      "go to the 'Log On' tab,  select 'This account' and specify the same user name and password used as Windows session when testing connectivity from erwin to the mart, and restart the Windows service. \n"+
      "\nERWIN WINDOWS COM API: \n" +
      " The bridge uses the Erwin Windows COM API via simple scripts (ErwinApi.js and ErwinXml.js). \n" +
      "If these scripts are not working properly, contact Erwin support to debug the issue (which may require re-installing erwin). \n" +
      "The scripts can be tested as follows: \n"+
      " cscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinApi.js -version 9 -GetVersion \n" +
      "cscript.exe //E:jscript //Nologo .\\conf\\MIRModelBridgeTemplate\\ERwin\\ERwinXml.js -version 9 -from eMovies.erwin -to eMovies.xml -log eMoviesLog.txt \n" +
      "\nFREQUENTLY ASKED QUESTIONS\n" +
      "\nQ: What are the supported versions?\n" +
      "A: The bridges should work with all versions of 9.x.\n" +
      "Only Marts using SQLServer and Oracle databases are supported.\n" +
      "Marts on Oracle databases are only supported with erwin and Mart version 9.1 or later.\n" +
      "\nQ: What are the required configuration steps to support large models?\n" +
      "A: First, configure the Mart server with larger java memory settings for the Tomcat application server. \n" +
      "Read this Knowledge Base article for details: http://erwin-knowledgebase.com/index.php?View=entry&EntryID=3724 \n" +
      "Then, configure MIMB with larger java memory settings to use in the bridge. \n" +
      "Update the file $MetaIntegration/conf/conf.properties with appropriate -Xmx parameter for a 64 bit JVM, for example:\n" +
      "M_JAVA_HOME=..\\jre \n" +
      "M_JAVA_OPTIONS=-Xmx7G \n" +
      "The bridge Miscellaneous parameter can also be used to specify the amount of java memory to allocate.\n" +
      "\nWARNING ON POTENTIAL POPUP MESSAGES\n" +
      "\nWhen importing .erwin models, there is a possibility that erwin may present a popup window that is unavailable for the bridge to respond to. \n" +
      "The result is the bridge will hang during import. " +
	   "A possible workaround recommended by the vendor is to modify the registry as follows, to avoid popup messages: \n" +
	   "* Edit the registry on the machine where the bridge is running, using Regedit.exe\n"+
	   "* Look for the key:\n"+
      "  for version 9.0 to 9.6: HKEY_CURRENT_USER\\Software\\CA\\ERwin Data Modeler\\9.0\\Messages\n"+
      "  for version 9.7: HKEY_CURRENT_USER\\Software\\erwin\\Data Modeler\\9.7\\Messages\n"+
      "* Add data 'GDM-46=1;' to the value 'Message Status'\n"+
      "\n",
      null
   );

   /**
    * Default value for BP_SERVER_NAME, kept as a literal so it is registered with the rest of the
    * collection. It becomes the last constructor argument of that option.
    */
   public static final TextInstance BP_SERVER_NAME_DEFAULT = new TextInstance(
      "BP_SERVER_NAME_DEFAULT",
      "BP_SERVER_NAME_DEFAULT",
      "localhost",
      null
   );

   /**
    * Free-text option: the enumeration argument is null, because only the Enumerated and Boolean
    * options here supply a choice list. The default literal must already exist when this
    * constructor runs. Static fields initialize top to bottom, so moving the default below this
    * field would pass null instead.
    */
   public static final BridgeOptionLiteral BP_SERVER_NAME = new BridgeOptionLiteral(
      "BP_SERVER_NAME",
      "BP_SERVER_NAME",
      "Server name",
      "Server name",
      "String",
      "Specify here the Mart " +
	   "Server you want to connect to.\n"+
      "For example: localhost",
      null,
      BP_SERVER_NAME_DEFAULT
   );

   /**
    * Like every default here, the port is stored as text. BP_SERVER_PORT carries the Numeric type
    * label.
    */
   public static final TextInstance BP_SERVER_PORT_DEFAULT = new TextInstance(
      "BP_SERVER_PORT_DEFAULT",
      "BP_SERVER_PORT_DEFAULT",
      "18170",
      null
   );

   public static final BridgeOptionLiteral BP_SERVER_PORT = new BridgeOptionLiteral(
      "BP_SERVER_PORT",
      "BP_SERVER_PORT",
      "Server port",
      "Server port",
      "Numeric",
      "Specify here the network port number " +
	   "to connect to, on the Mart Server.",
      null,
      BP_SERVER_PORT_DEFAULT
   );

   /**
    * Boolean options reuse the shared true/false enumeration and its false value from MBCM rather
    * than defining their own choices. So both this option and BP_USE_SSL default to false.
    */
   public static final BridgeOptionLiteral BP_USE_IIS = new BridgeOptionLiteral(
      "BP_USE_IIS",
      "BP_USE_IIS",
      "Use IIS",
      "Use IIS",
      "Boolean",
      "This optional parameter is applicable " +
	   "if the Mart server is configured with Microsoft IIS web server.\n" +
	   "'True' - Connects to MartServer using IIS, the port number may be dynamically assigned.\n" +
	   "'False' - Use the specified port number to connect to MartServer, in which case the port number must be specified.\n" +
	   "",
      MBCM.BOOLEAN_ENUM,
      MBCM.BOOLEAN_ENUM_VALUE_FALSE
   );

   public static final BridgeOptionLiteral BP_USE_SSL = new BridgeOptionLiteral(
      "BP_USE_SSL",
      "BP_USE_SSL",
      "Use SSL",
      "Use SSL",
      "Boolean",
      "This optional parameter is controls the type of connection to the MartServer.\n" +
      "'True' - Connects to MartServer using SSL (encrypted HTTPS connection).\n" +
      "'False' - Connect to MartServer using a standard HTTP connection.\n" +
      "\n" +
      "This parameter is only applicable for erwin Mart version 9.1 or later.",
      MBCM.BOOLEAN_ENUM,
      MBCM.BOOLEAN_ENUM_VALUE_FALSE
   );

   public static final TextInstance BP_APPLICATION_NAME_DEFAULT = new TextInstance(
      "BP_APPLICATION_NAME_DEFAULT",
      "BP_APPLICATION_NAME_DEFAULT",
      "MartServer",
      null
   );

   public static final BridgeOptionLiteral BP_APPLICATION_NAME = new BridgeOptionLiteral(
      "BP_APPLICATION_NAME",
      "BP_APPLICATION_NAME",
      "Application name",
      "Application name",
      "String",
      "Specify here the name of the application " +
	   "to connect to, on the Mart Server.",
      null,
      BP_APPLICATION_NAME_DEFAULT
   );

   /**
    * An enumeration value whose code is the display text itself rather than an identifier. The int
    * constant beside it records its position in BP_AUTHENTICATION_ENUM's array.
    */
   public static final TextLiteral BP_AUTHENTICATION_ENUM_SERVER = new TextLiteral(
      "Server Authentication",
      "BP_AUTHENTICATION_ENUM_SERVER",
      "Server Authentication"
   );
   /**
    * Must equal the index of BP_AUTHENTICATION_ENUM_SERVER in the array given to
    * BP_AUTHENTICATION_ENUM, which is 0. If that array is reordered without updating these ints,
    * each number would name the wrong choice.
    */
   public static final int _BP_AUTHENTICATION_ENUM_SERVER = 0;

   public static final TextLiteral BP_AUTHENTICATION_ENUM_WINDOWS = new TextLiteral(
      "Windows Authentication",
      "BP_AUTHENTICATION_ENUM_WINDOWS",
      "Windows Authentication"
   );
   public static final int _BP_AUTHENTICATION_ENUM_WINDOWS = 1;

   /**
    * Choice list for BP_AUTHENTICATION. The array order, server then windows, matches the int
    * constants 0 and 1 declared beside each value; the third argument is empty.
    */
   public static final BridgeOptionEnumerationLiteral BP_AUTHENTICATION_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_AUTHENTICATION_ENUM",
      "BP_AUTHENTICATION_ENUM",
      "",
      new TextLiteral[]{
         BP_AUTHENTICATION_ENUM_SERVER,
         BP_AUTHENTICATION_ENUM_WINDOWS
      }
   );

   /**
    * Enumerated option that takes its choices from BP_AUTHENTICATION_ENUM and defaults to that
    * enumeration's server value. The windows mode it describes is the one in which the user name
    * and password options say they are unused.
    */
   public static final BridgeOptionLiteral BP_AUTHENTICATION = new BridgeOptionLiteral(
      "BP_AUTHENTICATION",
      "BP_AUTHENTICATION",
      "Authentication",
      "Authentication",
      "Enumerated",
      "Specify here the authentication mode you want to use:\n" +
	   "\n" +
      "'Server Authentication' - Mart Server user name and password.\n" +
	   "\n" +
      "'Windows Authentication' - windows username and password for secure database access.\n" +
	   "\n" +
      "In Windows Authentication mode, the bridge parameters 'User name' and 'password' are not used.  Instead, the login credentials are inferred from the current windows session running the bridge.  " +
      "If the bridge is executed from a parent application running as a windows service, the bridge uses the credentials under which the windows service was started.  " +
      "",
      BP_AUTHENTICATION_ENUM,
      BP_AUTHENTICATION_ENUM_SERVER
   );

   /**
    * Both trailing arguments are null. Unlike the server, port and application options, this one
    * has no choice list and no default value of its own.
    */
   public static final BridgeOptionLiteral BP_USER_NAME = new BridgeOptionLiteral(
      "BP_USER_NAME",
      "BP_USER_NAME",
      "User name",
      "User name",
      "String",
      "Specify here your user name for Server Authentication. " +
      "In Windows Authentication mode, this parameter is not used.",
      null,
      null
   );

   /**
    * Same shape as BP_USER_NAME, except that the type label is Password rather than String. Its
    * default is likewise null.
    */
   public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral(
      "BP_PASSWORD",
      "BP_PASSWORD",
      "Password",
      "Password",
      "Password",
      "Specify here your user password for Server Authentication. " +
	   "In Windows Authentication mode, this parameter is not used.",
      null,
      null
   );

   /**
    * Takes a single model locator. BP_REPOSITORY_SUBSET below takes several, separated by
    * semicolons, and has its own type label.
    */
   public static final BridgeOptionLiteral BP_MODEL_SELECTION = new BridgeOptionLiteral(
      "BP_MODEL_SELECTION",
      "BP_MODEL_SELECTION",
      "Model",
      "Model",
      "Repository_Model",
      "Specify here the erwin model locator string.\n" +
	   "For example: mart://Mart/Samples/eMovies",
      null,
      null
   );

   public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral(
      "BP_REPOSITORY_SUBSET",
      "BP_REPOSITORY_SUBSET",
      "Models",
      "Models",
      "Repository_Subset",
      "Specify here a list of erwin model locator strings, " +
	   "separated by semicolon.\n" +
	   "For example: mart://Mart/Samples/eMovies",
      null,
      null
   );

   public static final TextLiteral BP_BROWSE_MODE_ENUM_ALL = new TextLiteral(
      "Libraries and Models",
      "BP_BROWSE_MODE_ENUM_ALL",
      "Libraries and Models"
   );
   /**
    * Index 0 in BP_BROWSE_MODE_ENUM's array. Its literal is also the default of BP_BROWSE_MODE.
    */
   public static final int _BP_BROWSE_MODE_ENUM_ALL = 0;

   public static final TextLiteral BP_BROWSE_MODE_ENUM_LIBRARIES = new TextLiteral(
      "Libraries only",
      "BP_BROWSE_MODE_ENUM_LIBRARIES",
      "Libraries only"
   );
   /**
    * Index 1 in the browse enumeration array. Keep it in step with that array's order, as with the
    * authentication values.
    */
   public static final int _BP_BROWSE_MODE_ENUM_LIBRARIES = 1;

   public static final BridgeOptionEnumerationLiteral BP_BROWSE_MODE_ENUM = new BridgeOptionEnumerationLiteral(
      "BP_BROWSE_MODE_ENUM",
      "BP_BROWSE_MODE_ENUM",
      "",
      new TextLiteral[]{
         BP_BROWSE_MODE_ENUM_ALL,
         BP_BROWSE_MODE_ENUM_LIBRARIES
      }
   );

   public static final BridgeOptionLiteral BP_BROWSE_MODE = new BridgeOptionLiteral(
      "BP_BROWSE_MODE",
      "BP_BROWSE_MODE",
      "Browse mode",
      "Browse mode",
      "Enumerated",
      "Specifies what will be retrieved when browsing for available objects in the Mart:\n" +
	   "\n" +
      "'Libraries and Models' - The tree of Libraries and Models is retrieved. This is the default mode.\n" +
 	   "\n" +
      "'Libraries only' - Only of the list of Libraries is retrieved.  Only libraries may be selected in this mode.  This mode is more efficient on large Marts.\n", 
      BP_BROWSE_MODE_ENUM,
      BP_BROWSE_MODE_ENUM_ALL
   );

   /**
    * Message type for templates with one placeholder. Every method takes exactly one String and
    * packs it into a one-element array, so the argument count is fixed at compile time. This
    * matches the single parameter declared by messages such as RETRIEVING_MODEL.
    */
   public static class MessageInstance_String extends MessageLiteral
   {
      public MessageInstance_String(String code, String id, String text, TextLiteralParameter[] textLiteralParameters, String level, PossibleCause[] possibleCause)
      {
         super(code, id, text, textLiteralParameters, level, possibleCause);
      }
      /**
       * Prefixes whatever code the base class reports with PREFIX and an underscore, so a base
       * code X is reported as MBI_ER9MM_X. generateLogEvent and getMessage both use this prefixed
       * form, not the bare code.
       */
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }
      final public String toString(String p0)
      {
         return createParameterizedText(new String[]{p0});
      }
      /**
       * Steps, in order: format the text, create the event with that text, this message's level
       * and the prefixed code, then record the raw argument separately so the unformatted value
       * travels with the event. A stack trace is attached only when throwable is non-null, so
       * passing null logs without one.
       */
      public final LogEvent generateLogEvent(Throwable throwable, String p0)
      {
         String rawMessage = createParameterizedText(new String[]{p0});
         LogEvent logEvent = new LogEvent(rawMessage, getLevel(), getGlobalCode(), null);
         logEvent.setParameters(new String[]{p0});
         if (throwable != null)
            logEvent.setStackTrace(throwable);
         return logEvent;
      }
      /**
       * Every log overload ends here. The shorter forms supply MIRLogger.getLogger() for a missing
       * logger and null for a missing throwable, then this method builds the event and passes it
       * to the logger.
       */
      public final void log(MIRLogger logger, Throwable throwable, String p0)
      {
         LogEvent event = generateLogEvent(throwable, p0);
         logger.log(event);
      }
      public final void log(String p0)
      {
         log(MIRLogger.getLogger(), null, p0);
      }
      public final void log(MIRLogger logger, String p0)
      {
         log(logger, null, p0);
      }
      public final void log(Throwable throwable, String p0)
      {
         log(MIRLogger.getLogger(), throwable, p0);
      }
      /**
       * Returns the formatted text preceded by the bracketed global code and a space, for example
       * [MBI_ER9MM_X] followed by the filled-in template. Unlike log, it only builds the string
       * and sends nothing.
       */
      final public String getMessage(String p0)
      {
         return "[" +getGlobalCode() + "] " + createParameterizedText(new String[]{p0});
      }
   }
   /**
    * Message codes are strings, and the shown ones are all distinct: 2, 6, 8 through 14, 19 and
    * 20. Reusing a code would give two messages the same prefixed global code. The final null
    * means no possible causes are attached.
    */
   public static final MessageInstance_String MODELMART_ERROR = new MessageInstance_String(
      "2",
      "MODELMART_ERROR",
      "An erwin COM API error occured: {0}",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", "")
      },
      "ERROR",
      null
   );

   /**
    * Level FATAL, as with NO_MODEL. The other messages use ERROR, WARNING, STATUS or DEBUG, each
    * passed as a plain string to the base class.
    */
   public static final MessageInstance_String CANNOT_CONNECT_TO_MODELMART = new MessageInstance_String(
      "6",
      "CANNOT_CONNECT_TO_MODELMART",
      "Could not connect to the mart. {0}",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", "")
      },
      "FATAL",
      null
   );

   public static final MessageInstance_String RETRIEVING_MODEL = new MessageInstance_String(
      "8",
      "RETRIEVING_MODEL",
      "Retrieving model '{0}'",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", "")
      },
      "STATUS",
      null
   );

   /**
    * Two-placeholder variant, identical to MessageInstance_String except that every method takes
    * p0 and p1. They are packed in that order, so p0 is index 0 and p1 is index 1, matching the
    * parameter names 0 and 1 that its messages declare.
    */
   public static class MessageInstance_String_String extends MessageLiteral
   {
      public MessageInstance_String_String(String code, String id, String text, TextLiteralParameter[] textLiteralParameters, String level, PossibleCause[] possibleCause)
      {
         super(code, id, text, textLiteralParameters, level, possibleCause);
      }
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }
      final public String toString(String p0, String p1)
      {
         return createParameterizedText(new String[]{p0, p1});
      }
      public final LogEvent generateLogEvent(Throwable throwable, String p0, String p1)
      {
         String rawMessage = createParameterizedText(new String[]{p0, p1});
         LogEvent logEvent = new LogEvent(rawMessage, getLevel(), getGlobalCode(), null);
         logEvent.setParameters(new String[]{p0, p1});
         if (throwable != null)
            logEvent.setStackTrace(throwable);
         return logEvent;
      }
      public final void log(MIRLogger logger, Throwable throwable, String p0, String p1)
      {
         LogEvent event = generateLogEvent(throwable, p0, p1);
         logger.log(event);
      }
      public final void log(String p0, String p1)
      {
         log(MIRLogger.getLogger(), null, p0, p1);
      }
      public final void log(MIRLogger logger, String p0, String p1)
      {
         log(logger, null, p0, p1);
      }
      public final void log(Throwable throwable, String p0, String p1)
      {
         log(MIRLogger.getLogger(), throwable, p0, p1);
      }
      final public String getMessage(String p0, String p1)
      {
         return "[" +getGlobalCode() + "] " + createParameterizedText(new String[]{p0, p1});
      }
   }
   /**
    * Has the same shape as COULD_NOT_IMPORT_MODEL, but logs at ERROR where that one uses WARNING.
    */
   public static final MessageInstance_String_String COULD_NOT_RETRIEVE_MODEL = new MessageInstance_String_String(
      "9",
      "COULD_NOT_RETRIEVE_MODEL",
      "Could not retrieve model '{0}' {1}",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", ""),
         new TextLiteralParameter("1", "String", "")
      },
      "ERROR",
      null
   );

   public static final MessageInstance_String IMPORTING_MODEL = new MessageInstance_String(
      "10",
      "IMPORTING_MODEL",
      "Importing model '{0}'",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", "")
      },
      "STATUS",
      null
   );

   public static final MessageInstance_String_String COULD_NOT_IMPORT_MODEL = new MessageInstance_String_String(
      "11",
      "COULD_NOT_IMPORT_MODEL",
      "Could not import model '{0}' {1}",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", ""),
         new TextLiteralParameter("1", "String", "")
      },
      "WARNING",
      null
   );

   /**
    * Argument order matters: p0 is the dependent model and p1 is the source model it depends on.
    */
   public static final MessageInstance_String_String PROCESSING_MODEL_SOURCE = new MessageInstance_String_String(
      "12",
      "PROCESSING_MODEL_SOURCE",
      "Processing model '{0}' dependency on source model '{1}'",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", ""),
         new TextLiteralParameter("1", "String", "")
      },
      "STATUS",
      null
   );

   /**
    * Zero-placeholder variant: it formats with an empty array. Unlike the other message classes,
    * it never calls setParameters on its events, because there are no values to record. Its
    * messages pass null for the parameter declarations.
    */
   public static class MessageInstance extends MessageLiteral
   {
      public MessageInstance(String code, String id, String text, TextLiteralParameter[] textLiteralParameters, String level, PossibleCause[] possibleCause)
      {
         super(code, id, text, textLiteralParameters, level, possibleCause);
      }
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }
      final public String toString()
      {
         return createParameterizedText(new String[]{});
      }
      public final LogEvent generateLogEvent(Throwable throwable)
      {
         String rawMessage = createParameterizedText(new String[]{});
         LogEvent logEvent = new LogEvent(rawMessage, getLevel(), getGlobalCode(), null);
         if (throwable != null)
            logEvent.setStackTrace(throwable);
         return logEvent;
      }
      public final void log(MIRLogger logger, Throwable throwable)
      {
         LogEvent event = generateLogEvent(throwable);
         logger.log(event);
      }
      public final void log()
      {
         log(MIRLogger.getLogger(), null);
      }
      public final void log(MIRLogger logger)
      {
         log(logger, null);
      }
      public final void log(Throwable throwable)
      {
         log(MIRLogger.getLogger(), throwable);
      }
      final public String getMessage()
      {
         return "[" +getGlobalCode() + "] " + createParameterizedText(new String[]{});
      }
   }
   /**
    * Takes no arguments, so it is logged with log() or log(throwable) rather than with a String
    * value.
    */
   public static final MessageInstance NO_MODEL = new MessageInstance(
      "13",
      "NO_MODEL",
      "No model(s) could be imported",
      null,
      "FATAL",
      null
   );

   /**
    * Takes one argument, the source model name, that fills the template's single placeholder.
    */
   public static final MessageInstance_String MODEL_SOURCE_MISSING = new MessageInstance_String(
      "14",
      "MODEL_SOURCE_MISSING",
      "Could not process the dependency because the source model '{0}' has not been imported",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", "")
      },
      "ERROR",
      null
   );

   public static final MessageInstance PROCESSING_MODEL_SOURCES = new MessageInstance(
      "19",
      "PROCESSING_MODEL_SOURCES",
      "Processing model source dependencies...",
      null,
      "STATUS",
      null
   );

   /**
    * Three-placeholder variant that follows the same pattern, with p0, p1 and p2 packed in that
    * order into every argument array.
    */
   public static class MessageInstance_String_String_String extends MessageLiteral
   {
      public MessageInstance_String_String_String(String code, String id, String text, TextLiteralParameter[] textLiteralParameters, String level, PossibleCause[] possibleCause)
      {
         super(code, id, text, textLiteralParameters, level, possibleCause);
      }
      public String getGlobalCode()
      {
         return PREFIX + "_" + super.getGlobalCode();
      }
      final public String toString(String p0, String p1, String p2)
      {
         return createParameterizedText(new String[]{p0, p1, p2});
      }
      public final LogEvent generateLogEvent(Throwable throwable, String p0, String p1, String p2)
      {
         String rawMessage = createParameterizedText(new String[]{p0, p1, p2});
         LogEvent logEvent = new LogEvent(rawMessage, getLevel(), getGlobalCode(), null);
         logEvent.setParameters(new String[]{p0, p1, p2});
         if (throwable != null)
            logEvent.setStackTrace(throwable);
         return logEvent;
      }
      public final void log(MIRLogger logger, Throwable throwable, String p0, String p1, String p2)
      {
         LogEvent event = generateLogEvent(throwable, p0, p1, p2);
         logger.log(event);
      }
      public final void log(String p0, String p1, String p2)
      {
         log(MIRLogger.getLogger(), null, p0, p1, p2);
      }
      public final void log(MIRLogger logger, String p0, String p1, String p2)
      {
         log(logger, null, p0, p1, p2);
      }
      public final void log(Throwable throwable, String p0, String p1, String p2)
      {
         log(MIRLogger.getLogger(), throwable, p0, p1, p2);
      }
      final public String getMessage(String p0, String p1, String p2)
      {
         return "[" +getGlobalCode() + "] " + createParameterizedText(new String[]{p0, p1, p2});
      }
   }
   /**
    * DEBUG level. The creation and modification values are passed as Strings, so any date
    * formatting has to happen before the call.
    */
   public static final MessageInstance_String_String_String DETECTED_MODEL = new MessageInstance_String_String_String(
      "20",
      "DETECTED_MODEL",
      "Detected model '{0}' created on '{1}' modified on '{2}'",
      new TextLiteralParameter[]{
         new TextLiteralParameter("0", "String", ""),
         new TextLiteralParameter("1", "String", ""),
         new TextLiteralParameter("2", "String", "")
      },
      "DEBUG",
      null
   );

   /**
    * Declared after every field, and static initializers run in textual order, so none of the adds
    * sees a null. A constant must be added here to appear in listAllTextLiterals; one declared but
    * left out can still be used directly but is not part of the collection. Only once the list is
    * complete is a local instance created and loadLocalizations called on it.
    */
   static
   {
         ALL_LITERALS.add(BRIDGE_SPEC_CAERWIN9MM_IMPORT_DESCRIPTION);
         ALL_LITERALS.add(BP_SERVER_NAME_DEFAULT);
         ALL_LITERALS.add(BP_SERVER_NAME);
         ALL_LITERALS.add(BP_SERVER_PORT_DEFAULT);
         ALL_LITERALS.add(BP_SERVER_PORT);
         ALL_LITERALS.add(BP_USE_IIS);
         ALL_LITERALS.add(BP_USE_SSL);
         ALL_LITERALS.add(BP_APPLICATION_NAME_DEFAULT);
         ALL_LITERALS.add(BP_APPLICATION_NAME);
         ALL_LITERALS.add(BP_AUTHENTICATION_ENUM_SERVER);
         ALL_LITERALS.add(BP_AUTHENTICATION_ENUM_WINDOWS);
         ALL_LITERALS.add(BP_AUTHENTICATION_ENUM);
         ALL_LITERALS.add(BP_AUTHENTICATION);
         ALL_LITERALS.add(BP_USER_NAME);
         ALL_LITERALS.add(BP_PASSWORD);
         ALL_LITERALS.add(BP_MODEL_SELECTION);
         ALL_LITERALS.add(BP_REPOSITORY_SUBSET);
         ALL_LITERALS.add(BP_BROWSE_MODE_ENUM_ALL);
         ALL_LITERALS.add(BP_BROWSE_MODE_ENUM_LIBRARIES);
         ALL_LITERALS.add(BP_BROWSE_MODE_ENUM);
         ALL_LITERALS.add(BP_BROWSE_MODE);
         ALL_LITERALS.add(MODELMART_ERROR);
         ALL_LITERALS.add(CANNOT_CONNECT_TO_MODELMART);
         ALL_LITERALS.add(RETRIEVING_MODEL);
         ALL_LITERALS.add(COULD_NOT_RETRIEVE_MODEL);
         ALL_LITERALS.add(IMPORTING_MODEL);
         ALL_LITERALS.add(COULD_NOT_IMPORT_MODEL);
         ALL_LITERALS.add(PROCESSING_MODEL_SOURCE);
         ALL_LITERALS.add(NO_MODEL);
         ALL_LITERALS.add(MODEL_SOURCE_MISSING);
         ALL_LITERALS.add(PROCESSING_MODEL_SOURCES);
         ALL_LITERALS.add(DETECTED_MODEL);
      MBI_ER9MM instance = new MBI_ER9MM();
         instance.loadLocalizations();
   }
   /**
    * Returns the shared static list itself, so every instance reports the same contents in the
    * order they were added in the static block.
    */
   protected ArrayList< TextLiteral> listAllTextLiterals()
   {
     return ALL_LITERALS;
   }
}
