/*
 * Declares every user-facing text of the Power BI import bridge as static literals and registers
 * them for localization. There are two bridge descriptions, five connection options each paired
 * with a default text, and seventeen numbered log messages. Three nested message classes take
 * three, two or one string argument, and a fourth takes none. Each builds its text through
 * createParameterizedText, tags it with a code prefixed by MBI_PWBI_, and can wrap it in a
 * LogEvent for MIRLogger. The static block runs after all fields are initialized; it collects
 * every literal into one shared list and then calls loadLocalizations.
 */
package MITI.messages.MIRMicrosoftPowerBI;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Callers use the public static fields directly, for example ERROR_CONNECTING_TO_URL.log(url, a,
 * b). Instances only serve the base-class hooks getPrefix, getDocumentId and listAllTextLiterals.
 */
public class MBI_PWBI extends TextLiteralsCollection
{
  /**
   * Registry shared by the whole class and filled once by the static block. It is declared before
   * every literal and before that block, so it already exists when the block adds to it.
   */
  private static final ArrayList<TextLiteral>ALL_LITERALS = new ArrayList<TextLiteral>();
  private static final String PREFIX = "MBI_PWBI";
  /**
   * Static form of the prefix, usable without an instance; it must stay equal to the value
   * returned by getPrefix.
   */
  public static String prefix() { return "MBI_PWBI"; }
  public String getPrefix() { return "MBI_PWBI"; }
  /**
   * Document identifier handed to the base collection. It differs from the prefix string.
   */
  protected String getDocumentId() { return "MIRMicrosoftPowerBIImport"; }

  /**
   * Plain text with no runtime arguments, used for the bridge descriptions and for the option
   * defaults.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
    public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters)
    {
      super(id, name, text, parameters);
    }
    /**
     * Final and argument-free because every instance in this class is built with a null parameter
     * array, so an empty value array is passed.
     */
    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }
  }
  
  /**
   * The long description is joined from many string pieces at class load time. The null last
   * argument means it declares no parameters.
   */
  public static final TextInstance BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT_DESCRIPTION = new TextInstance(
    "MicrosoftAzurePowerBIImportDescription",
    "BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT_DESCRIPTION",
    "This bridge imports metadata from the Microsoft Power BI service hosted in Microsoft Azure cloud.\n" + 
    "\n" + 
    "When connecting to the Power BI service hosted in Microsoft Azure cloud, the bridge uses Azure ActiveDirectory authentication.\n" + 
    "The following Azure configuration steps are required:\n" + 
    "- Connect to the Azure management console: https://manage.windowsazure.com \n" + 
    "- Create or open the Azure Active Directory which corresponds to your organization. \n" + 
    "- On the Applications page, create an application named 'MIMB' of type 'Native Client', and write down its Client ID (Application ID). \n" + 
    "- Make sure to add permission to the Power BI Service application, and grant necessary permissions. \n" + 
    "The bridge will use the Client ID (Application ID) information to connect to Azure, and obtain the authentication token. \n" + 
    "For more details: \n" + 
    "https://docs.microsoft.com/en-us/azure/active-directory/develop/active-directory-integrating-applications \n" + 
    "\n" + 
    "Alternatively, it is possible to register the application with Azure Active Directory using this page: \n"+ 
    "https://dev.powerbi.com/apps \n" + 
    "Note that it may be necessary to grant consent for the specified permissions using the Azure management console. \n" + 
    "\n" + 
    "KNOWN LIMITATIONS\n" + 
    "\n" + 
    "PowerBI supports 6 types of datasets: 'Push', 'Streaming', 'PushStreaming', 'AzureAS', 'AsOnPrem' and dataset from uploaded PBIX files. "+
    " The structure of datasets (in term of tables and columns) is exposed only for 'Push' and 'PushStreaming' dataset types, due to Api limitations. \n" + 
    "\n" + 
    "The PowerBI PBIX file format currently has no public Sdk or Api to allow inspecting the structure of the report, the tables it contains, and detailed lineage to sources. "+
    " The PowerBI Rest Api only allow retrieving the name(s) of data connection(s) used by the report. "+ 
    " Lineage metadata is only available at the model level or connection level, not at the table or column level. \n", 
    null);
  
  /**
   * Describes the report-server variant. Its text notes that a domain can be prefixed to the
   * username with a back-slash, written as an escaped backslash in the Java literal.
   */
  public static final TextInstance BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT_DESCRIPTION = new TextInstance(
    "MicrosoftPowerBIReportServerImportDescription",
    "BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT_DESCRIPTION",
    "This bridge imports metadata from a Microsoft Power BI Report Server.\n" + 
    "\n" + 
    "When connecting to a Power BI Report Server in the local network, the bridge uses Windows authentication.\n" + 
    "For Microsoft Windows platform, the domain name can be encoded within the username by prefixing the domain name followed by a back-slash '\\' before the username. ",
    null);
  
  /**
   * Default text for BP_SERVER_URL, linked to it through the last constructor argument below.
   */
  public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance(
    "BP_SERVER_URL_DEFAULT",
    "BP_SERVER_URL_DEFAULT",
    "http://localhost:80/Reports",
    null);
  /**
   * Arguments in order: id, name, two label strings, a value type, help text, null, and the
   * default literal. The default must be declared first, because a static final field read before
   * initialization would be null.
   */
  public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral(
    "BP_SERVER_URL",
    "BP_SERVER_URL", "Server URL", "Server URL", "String",
    "Enter the Report Server URL here.\n\n", null, BP_SERVER_URL_DEFAULT);
  public static final TextInstance BP_LOGIN_USER_DEFAULT = new TextInstance(
    "BP_LOGIN_USER_DEFAULT",
    "BP_LOGIN_USER_DEFAULT",
    "Administrator",
    null);
  /**
   * Same layout as BP_SERVER_URL. The default text for this option is the literal declared just
   * above.
   */
  public static final BridgeOptionLiteral BP_LOGIN_USER = new BridgeOptionLiteral(
    "BP_LOGIN_USER",
    "BP_LOGIN_USER", "Login User", "Login User", "String",
    "Enter the username which the bridge will use to log in.  Be sure this user name has necessary permissions to access the objects you wish to import.", null, BP_LOGIN_USER_DEFAULT);
  public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT = new TextInstance(
    "BP_LOGIN_PASSWORD_DEFAULT",
    "BP_LOGIN_PASSWORD_DEFAULT",
    "",
    null);
  /**
   * Unlike the other options, its value type is "Password" rather than "String".
   */
  public static final BridgeOptionLiteral BP_LOGIN_PASSWORD = new BridgeOptionLiteral(
    "BP_LOGIN_PASSWORD",
    "BP_LOGIN_PASSWORD", "Login Password", "Login Password", "Password",
    "Enter the password associated with the username which the bridge will use to log in.", null, BP_LOGIN_PASSWORD_DEFAULT);
  public static final TextInstance BP_CLIENTID_DEFAULT = new TextInstance(
    "BP_CLIENTID_DEFAULT",
    "BP_CLIENTID_DEFAULT",
    "",
    null);
  /**
   * The help text says this client ID comes from the directory application registration described
   * in the cloud bridge description.
   */
  public static final BridgeOptionLiteral BP_CLIENTID = new BridgeOptionLiteral(
    "BP_CLIENTID",
    "BP_CLIENTID", "Client ID", "Client ID", "String",
    "Enter the Microsoft Azure Client ID for the application.", null, BP_CLIENTID_DEFAULT);  
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
    "BP_MISCELLANEOUS_DEFAULT",
    "BP_MISCELLANEOUS_DEFAULT",
    "",
    null);
  /**
   * The help text lists the -v, -m and -j switches. The -j switch is documented as the last one,
   * because everything after it is passed through as Java options.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
    "BP_MISCELLANEOUS",
    "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
    "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G \n\n-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n", null, BP_MISCELLANEOUS_DEFAULT);
  /**
   * Message taking three string arguments; only ERROR_CONNECTING_TO_URL uses it. Every method
   * builds a new array in the fixed order value0, value1, value2, so callers must pass values in
   * the order the template's placeholders expect.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral
  {
    public MessageInstance_String_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }
    /**
     * Adds the MBI_PWBI_ prefix to whatever code the base MessageLiteral reports. getMessage and
     * each LogEvent use this prefixed form.
     */
    public String getGlobalCode() { return "MBI_PWBI_" + super.getGlobalCode(); }

    /**
     * Formats the text without logging it. Unlike the no-argument toString of the parent, this
     * overload needs three values.
     */
    public final String toString(String value0, String value1, String value2)
    {
      return createParameterizedText(new String[]{value0, value1, value2});
    }

    /**
     * Single place where events are built; every log overload in this class reaches it.
     */
    public final LogEvent generateLogEvent(Throwable value, String value0, String value1, String value2)
    {
      String text = createParameterizedText(new String[]{value0, value1, value2});
      // The event gets the formatted text, this literal's level and the prefixed code, and null as
      // its fourth argument.
      LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
      // The raw arguments are stored beside the already formatted text, so the event carries both
      // forms.
      event.setParameters(new String[]{value0, value1, value2});
      // A stack trace is attached only when a throwable is given. The overloads without a
      // Throwable pass null, so their events carry none.
      if (value != null)
        event.setStackTrace(value);
      return event;
    }

    /**
     * Every other log overload funnels into this one, passing its own logger or
     * MIRLogger.getLogger() and its own throwable or null.
     */
    public final void log(MIRLogger logger, Throwable value, String value0, String value1, String value2)
    {
      logger.log(generateLogEvent(value, value0, value1, value2));
    }

    /**
     * Uses the logger returned by MIRLogger.getLogger(), with no throwable.
     */
    public final void log(String value0, String value1, String value2)
    {
      log(MIRLogger.getLogger(), null, value0, value1, value2);     }

    public final void log(MIRLogger logger, String value0, String value1, String value2)
    {
      log(logger, null, value0, value1, value2);
    }

    /**
     * Keeps the exception but takes the logger from MIRLogger.getLogger().
     */
    public final void log(Throwable value, String value0, String value1, String value2)
    {
      log(MIRLogger.getLogger(), value, value0, value1, value2);
    }

    /**
     * Returns a formatted line without logging it: the prefixed code in square brackets, a space,
     * then the text, for example "[MBI_PWBI_...] Error connecting to URL ...".
     */
    public final String getMessage(String value0, String value1, String value2)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{value0, value1, value2});
    }
  }

  /**
   * Id "1" at level ERROR, with three String parameters named "0", "1" and "2" matching the
   * three-argument class.
   */
  public static final MessageInstance_String_String_String ERROR_CONNECTING_TO_URL = new MessageInstance_String_String_String(
    "1",
    "ERROR_CONNECTING_TO_URL", "Error connecting to URL {0} . {1} {2}",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "ERROR", null);
  
  /**
   * Two-argument version of the class above, with the same pattern: fixed array order, prefixed
   * code, and a stack trace only for a non-null throwable.
   */
  public static class MessageInstance_String_String extends MessageLiteral
  {
    public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }
    public String getGlobalCode() { return "MBI_PWBI_" + super.getGlobalCode(); }

    public final String toString(String value0, String value1)
    {
      return createParameterizedText(new String[]{value0, value1});
    }

    public final LogEvent generateLogEvent(Throwable value, String value0, String value1)
    {
      String text = createParameterizedText(new String[]{value0, value1});
      LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
      // The raw arguments are stored in the same two-element order used for formatting.
      event.setParameters(new String[]{value0, value1});
      if (value != null)
        event.setStackTrace(value);
      return event;
    }

    public final void log(MIRLogger logger, Throwable value, String value0, String value1)
    {
      logger.log(generateLogEvent(value, value0, value1));
    }

    public final void log(String value0, String value1)
    {
      log(MIRLogger.getLogger(), null, value0, value1);     }

    public final void log(MIRLogger logger, String value0, String value1)
    {
      log(logger, null, value0, value1);
    }

    public final void log(Throwable value, String value0, String value1)
    {
      log(MIRLogger.getLogger(), value, value0, value1);
    }

    /**
     * Gives "[code] text" for callers that need the message as a string, for instance to put it
     * into an exception, without logging it.
     */
    public final String getMessage(String value0, String value1)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{value0, value1});
    }
  }

  /**
   * Both URL errors at ids 2 and 3 take the URL first and a detail string second.
   */
  public static final MessageInstance_String_String ERROR_PARSING_RESPONSE_FROM_URL = new MessageInstance_String_String(
    "2",
    "ERROR_PARSING_RESPONSE_FROM_URL", "Error parsing response from URL {0} . {1}",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);

  public static final MessageInstance_String_String ERROR_RECEIVED_FROM_URL = new MessageInstance_String_String(
    "3",
    "ERROR_RECEIVED_FROM_URL", "Error received from URL {0} . {1}",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
  
  /**
   * One-argument variant. It backs EXCEPTION, AZURE_AUTHENTICATION_LOG_MESSAGE and
   * UNKNOWN_DATASOURCE_TYPE.
   */
  public static class MessageInstance_String extends MessageLiteral
  {
    public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }
    public String getGlobalCode() { return "MBI_PWBI_" + super.getGlobalCode(); }

    public final String toString(String value0)
    {
      return createParameterizedText(new String[]{value0});
    }

    public final LogEvent generateLogEvent(Throwable value, String value0)
    {
      String text = createParameterizedText(new String[]{value0});
      LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
      // The single raw value is stored as a one-element array, mirroring the formatting call
      // above.
      event.setParameters(new String[]{value0});
      if (value != null)
        event.setStackTrace(value);
      return event;
    }

    public final void log(MIRLogger logger, Throwable value, String value0)
    {
      logger.log(generateLogEvent(value, value0));
    }

    /**
     * Shortest call form: the default logger, with no stack trace.
     */
    public final void log(String value0)
    {
      log(MIRLogger.getLogger(), null, value0);     }

    public final void log(MIRLogger logger, String value0)
    {
      log(logger, null, value0);
    }

    public final void log(Throwable value, String value0)
    {
      log(MIRLogger.getLogger(), value, value0);
    }

    public final String getMessage(String value0)
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{value0});
    }
  }
  /**
   * Its template is only "{0}", so the caller supplies the whole text and this literal adds the
   * ERROR level and its prefixed code.
   */
  public static final MessageInstance_String EXCEPTION = new MessageInstance_String(
    "4",
    "EXCEPTION", "{0}",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "ERROR", null);
  
  
  /**
   * Logged at STATUS level rather than ERROR; the first argument names the server and the second
   * its version.
   */
  public static final MessageInstance_String_String CONNECTED_SERVER_VERSION = new MessageInstance_String_String(
    "5",
    "CONNECTED_SERVER_VERSION", "Connected to {0} version {1}",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "STATUS", null);
  
  /**
   * Also a bare "{0}" template, but at INFO level, so forwarded authentication messages are not
   * shown as errors.
   */
  public static final MessageInstance_String AZURE_AUTHENTICATION_LOG_MESSAGE = new MessageInstance_String(
    "6",
    "AZURE_AUTHENTICATION_LOG_MESSAGE", "{0}",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "INFO", null);
  
  
  /**
   * Message class with no arguments for fixed status lines. Its events get no parameter array,
   * because none is set in generateLogEvent.
   */
  public static class MessageInstance extends MessageLiteral
  {
    public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }
    public String getGlobalCode() { return "MBI_PWBI_" + super.getGlobalCode(); }

    public final String toString()
    {
      return createParameterizedText(new String[0]);
    }

    /**
     * Same flow as the classes with arguments, except that no setParameters call is made.
     */
    public final LogEvent generateLogEvent(Throwable value)
    {
      String text = createParameterizedText(new String[0]);
      LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (value != null)
        event.setStackTrace(value);
      return event;
    }

    public final void log(MIRLogger logger, Throwable value)
    {
      logger.log(generateLogEvent(value));
    }

    /**
     * Default logger, no throwable, for example IMPORTING_REPORTS.log().
     */
    public final void log()
    {
      log(MIRLogger.getLogger(), null);     }

    public final void log(MIRLogger logger)
    {
      log(logger, null);
    }

    public final void log(Throwable value)
    {
      log(MIRLogger.getLogger(), value);
    }

    public final String getMessage()
    {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }
  /**
   * Ids continue in sequence up to "17". The paired messages are written as "...ing" status lines
   * at STATUS level.
   */
  public static final MessageInstance AZURE_AUTHENTICATION = new MessageInstance(
    "7",
    "AZURE_AUTHENTICATION", "Authenticating with Azure ActiveDirectory...",
    null, "STATUS", null);
  
  public static final MessageInstance CONNECTING_TO_POWERBI_SERVICE = new MessageInstance(
    "8",
    "CONNECTING_TO_POWERBI_SERVICE", "Connecting to Power BI service...",
    null, "STATUS", null);
  
  public static final MessageInstance IMPORTING_REPORTS = new MessageInstance(
    "9",
    "IMPORTING_REPORTS", "Importing reports...",
    null, "STATUS", null);
  
  public static final MessageInstance IMPORTING_DATASETS = new MessageInstance(
    "10",
    "IMPORTING_DATASETS", "Importing datasets...",
    null, "STATUS", null);
  
  /**
   * Per-item messages are logged at INFO level, while the group-level "Importing ..." lines above
   * are at STATUS level.
   */
  public static final MessageInstance_String_String IMPORTING_REPORT = new MessageInstance_String_String(
    "11",
    "IMPORTING_REPORT", "Import Report '{0}' ({1})...",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
  
  public static final MessageInstance_String_String IMPORTING_DATASET = new MessageInstance_String_String(
    "12",
    "IMPORTING_DATASET", "Import Dataset '{0}' ({1})...",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
  
  public static final MessageInstance IMPORTING_DASHBOARDS = new MessageInstance(
    "13",
    "IMPORTING_DASHBOARDS", "Importing dashboards...",
    null, "STATUS", null);
  
  public static final MessageInstance IMPORTING_GATEWAYS_DATASOURCES = new MessageInstance(
    "14",
    "IMPORTING_GATEWAYS_DATASOURCES", "Importing gateways and datasources...",
    null, "STATUS", null);
  
  public static final MessageInstance IMPORTING_DEFAULT_GROUP = new MessageInstance(
    "15",
    "IMPORTING_DEFAULT_GROUP", "Importing default Workspace...",
    null, "STATUS", null);
  
  /**
   * Unlike the per-report and per-dataset lines, the per-workspace message uses STATUS level.
   */
  public static final MessageInstance_String_String IMPORTING_GROUP = new MessageInstance_String_String(
    "16",
    "IMPORTING_GROUP", "Importing Workspace '{0}' ({1})...",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "STATUS", null);
  
  /**
   * The only WARNING level message here. It is meant for a datasource type the bridge does not
   * handle, and does not stop the import.
   */
  public static final MessageInstance_String UNKNOWN_DATASOURCE_TYPE = new MessageInstance_String(
    "17",
    "UNKNOWN_DATASOURCE_TYPE", "Datasource type '{0}' is not supported",
    new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")}, "WARNING", null);
  
  /**
   * Runs once at class load, after all static fields above, because Java runs static initializers
   * in the order they appear. Moving this block above any literal would add a null for that
   * literal.
   */
  static
  {
    // Each literal is added once, in declaration order. A literal left out of this list is absent
    // from what listAllTextLiterals returns.
    ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTAZUREPOWERBI_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTPOWERBIREPORTSERVER_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_SERVER_URL_DEFAULT);
    ALL_LITERALS.add(BP_SERVER_URL);
    ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
    ALL_LITERALS.add(BP_LOGIN_USER);
    ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
    ALL_LITERALS.add(BP_LOGIN_PASSWORD);
    ALL_LITERALS.add(BP_CLIENTID_DEFAULT);
    ALL_LITERALS.add(BP_CLIENTID);
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ALL_LITERALS.add(BP_MISCELLANEOUS);
    // Message literals follow the option pairs, in the same order as their ids 1 to 17.
    ALL_LITERALS.add(ERROR_CONNECTING_TO_URL);
    ALL_LITERALS.add(ERROR_PARSING_RESPONSE_FROM_URL);  
    ALL_LITERALS.add(ERROR_RECEIVED_FROM_URL);  
    ALL_LITERALS.add(EXCEPTION);
    ALL_LITERALS.add(CONNECTED_SERVER_VERSION);
    ALL_LITERALS.add(AZURE_AUTHENTICATION_LOG_MESSAGE);
    ALL_LITERALS.add(AZURE_AUTHENTICATION);
    ALL_LITERALS.add(CONNECTING_TO_POWERBI_SERVICE);
    ALL_LITERALS.add(IMPORTING_REPORTS);
    ALL_LITERALS.add(IMPORTING_DATASETS);
    ALL_LITERALS.add(IMPORTING_REPORT);
    ALL_LITERALS.add(IMPORTING_DATASET);
    ALL_LITERALS.add(IMPORTING_DASHBOARDS);
    ALL_LITERALS.add(IMPORTING_GATEWAYS_DATASOURCES);
    ALL_LITERALS.add(IMPORTING_DEFAULT_GROUP);
    ALL_LITERALS.add(IMPORTING_GROUP);
    ALL_LITERALS.add(UNKNOWN_DATASOURCE_TYPE);
    (new MBI_PWBI()).loadLocalizations();
  }
  /**
   * Hands the base class the shared static list itself, not a copy, so changes made through the
   * returned list affect every caller.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
} //MBI_PWBI
