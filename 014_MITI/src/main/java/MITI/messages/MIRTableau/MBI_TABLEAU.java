/*
 * Declares the fixed texts of an import bridge as static fields: its descriptions, its user-facing
 * options and its numbered log messages. All of them are gathered into one shared list. Each
 * message field uses a nested class whose number of String arguments matches the placeholders in
 * its template, so callers pass exactly that many values to toString, getMessage or log. Every log
 * overload funnels into generateLogEvent, which formats the text, tags it with a code built from
 * PREFIX plus the inherited code, and attaches the parameters and an optional stack trace. Class
 * initialization follows source order: the list and PREFIX exist first, then each literal, and
 * last the static block that fills the list and loads localizations.
 */
package MITI.messages.MIRTableau;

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
 * Text literals, bridge options and messages of the Tableau import bridge.
 */
@SuppressWarnings("all")
public class MBI_TABLEAU extends TextLiteralsCollection {
  /**
   * Static route to the same value getPrefix returns, usable without an instance. Because PREFIX
   * is a compile-time constant, this works even while the class is still initializing.
   */
  public static String prefix() {
    return PREFIX;
  }
  
  /**
   * Returns the same constant as prefix(), so static callers and instance callers always see one
   * identical value.
   */
  public String getPrefix() {
    return PREFIX;
  }
  
  /**
   * Read by both prefix accessors and by the getGlobalCode override in every nested message class.
   * Changing it changes the global code of each message, since that code always begins with this
   * value and an underscore.
   */
  private final static String PREFIX = "MBI_TABLEAU";
  
  /**
   * Fixed identifier that does not depend on instance state. It is a separate string from PREFIX,
   * so the two names are free to differ, as they do here.
   */
  protected String getDocumentId() {
    return "MIRTableauImport";
  }
  
  /**
   * Registry of this class's literals. It is declared above every literal field, so the list
   * already exists when the static block at the end adds to it. Being static, it is shared by all
   * instances, including the throwaway one created in that block. It starts empty and only the
   * static block fills it.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  
  /**
   * Returns the static list itself, not a copy. Any change a caller makes to the returned list
   * therefore changes the registry for every instance.
   */
  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
  
  /**
   * Literal without message semantics, used here for descriptions and a default value. Every field
   * of this type in the class passes null for args.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String name, String key, String initialValue, TextLiteralParameter[] args) {
      super(name, key, initialValue, args);
    }
    
    /**
     * Formats with an empty argument array, so no placeholder gets a value. Being final, no
     * subclass can change how the text renders.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
  }
  
  /**
   * Short description for the file-based import. The static block adds it first, which puts it at
   * index 0 of the list.
   */
  public final static TextInstance BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION = new TextInstance("TableauImportDescription",
      "BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION",
      "The bridge imports metadata from a Tableau datasource or workbook file.", null);
  
  /**
   * File option whose fifth argument is "File". Across the options that argument takes the values
   * File, String, Password, Repository_Subset and Directory. Both trailing arguments are null
   * here.
   */
  public final static BridgeOptionLiteral BP_DATA_PATH = new BridgeOptionLiteral("BP_DATA_PATH", "BP_DATA_PATH", "File",
      "File", "File",
      "The path to the Tableau datasource or workbook file.  The bridge can import the following file types:\n - *.tds\n - *.tdsx\n - *.twb\n - *.twbx\n",
      null, null);
  
  /**
   * Long help text assembled with + from string literals only. That makes it a constant expression
   * the compiler joins into one string, so the concatenation costs nothing at run time.
   * Backslashes are doubled so the rendered text shows single backslashes in the Windows paths.
   */
  public final static TextInstance BRIDGE_SPEC_TABLEAU_SERVER_IMPORT_DESCRIPTION = new TextInstance(
      "TableauServerImportDescription", "BRIDGE_SPEC_TABLEAU_SERVER_IMPORT_DESCRIPTION",
      "The bridge relies on connectivity to the Tableau Server via the internet.  The Tableau web functionality must be fully accessible from the machine where this bridge is running.  This requirement may involve network proxy and firewall setup.  In order to confirm that the bridge will have sufficient connectivity, make sure one can reach the Tableau Server with a web browser.  If you cannot demonstrate proper connectivity, contact your Tableau Server Administrator or Tableau support as necessary.\n"
          +
          "The bridge does not support login using SAML. To import, users must log in to the server using the credentials of a user defined on the Tableau server.\n"
          +
          "For Tableau server v.9.2.0 and later the bridge will use REST API to access metadata. It's availability is controlled by configuration option 'api.server.enabled'. For more details see http://onlinehelp.tableau.com/current/server/en-us/tabadmin.htm.\n"
          +
          "\n" + "FREQUENTLY ASKED QUESTIONS\n" + "\n" +
          "Q: How do I provide metadata to the support team to reproduce an issue?\n" +
          "A: The bridge can generate an archive with the debugging information" +
          " if option -d is set in parameter 'Miscellaneous'. Please read" +
          " documentation for parameter Miscellaneous for more details.\n" +
          " Alternatively, there is a way to generate .tsbak file that will contain" +
          " a database backup for Tableau Server:\n" +
          "- Open a command prompt as an administrator;\n" +
          "- navigate to the directory where Tableau server has been installed:\n" +
          " 'C:\\Program Files\\Tableau\\Tableau Server\\[version]\\bin' (32-bit)\n" +
          " 'C:\\Program Files (x86)\\Tableau\\Tableau Server\\[version]\\bin' (64-bit)\n" +
          "- type the following command:\n" +
          " tabadmin backup tabserv --stop-server -d -t C:\\mytemp\\tableau\n" + "where 'tabserv' - backup file name;\n" +
          "  'C:\\mytemp\\tableau' - path to the directory to save backup to.\n" +
          "*The Tableau server can stay online while making a backup if parameter '--stop-server'" +
          " is replaced with '--unsafe'. \n" + "Q: What is the minimum set of permissions required for the Tableau user" +
          " account?\n" +
          "A: Bridge uses HTTP or HTTPS protocol in order to login, send requests" +
          " about available Workbooks and Data Sources and then download items that user" +
          " picked in 'Repository Objects' parameter using browse menu.  User account must" +
          " be licensed as 'Interactor' (renamed to 'Explorer' in the latest versions) on the Tableau Server and must have 'View'" +
          " and 'Download' rights for all of the Workbooks, Data Sources and Projects that" +
          " he/she is about to import. However, we recommend to use an account that has" +
          " 'Site Administrator' security role." +
          " ",
      null);
  
  /**
   * Default server address held as its own literal. It must stay declared above BP_SERVER: static
   * fields initialize in source order, and a qualified forward reference such as
   * MBI_TABLEAU.BP_SERVER_DEFAULT would read null if BP_SERVER came first.
   */
  public final static TextInstance BP_SERVER_DEFAULT = new TextInstance("BP_SERVER_DEFAULT", "BP_SERVER_DEFAULT",
      "http://localhost:80", null);
  
  /**
   * The only option here that passes a TextInstance, BP_SERVER_DEFAULT, in the last constructor
   * position; every other option passes null there. The help text accepts the address with or
   * without a protocol.
   */
  public final static BridgeOptionLiteral BP_SERVER = new BridgeOptionLiteral("BP_SERVER", "BP_SERVER", "Server",
      "Server", "String",
      "The host name or IP address where the Tableau Server is running.  You may define this parameter either with or without the internet protocol, e.g.:\n - http://TableauHost:PortNumber\n - 192.168.0.2",
      null, MBI_TABLEAU.BP_SERVER_DEFAULT);
  
  /**
   * Site option of type String with null in both trailing positions. The help text tells users the
   * value is case sensitive.
   */
  public final static BridgeOptionLiteral BP_SITE = new BridgeOptionLiteral("BP_SITE", "BP_SITE", "Site", "Site",
      "String",
      "Can be specified in case of Tableau Server has multiple sites installed. The value is case sensitive.",
      null, null);
  
  /**
   * Username option of type String with no default. The help text advises starting with an
   * administrator account and narrowing permissions after a successful import.
   */
  public final static BridgeOptionLiteral BP_USERNAME = new BridgeOptionLiteral("BP_USERNAME", "BP_USERNAME",
      "User Name", "User Name", "String",
      "The username that the bridge will use to connect to the Tableau server.  Be sure that this user has sufficient rights to the required metadata.  It is recommended that you specify the full Administrator user name when first attempting to import with this bridge for a given subset of the Tableau server.  Once successful, you may then consider specifying a username with only the precise permissions required.",
      null, null);
  
  /**
   * The only option whose type argument is "Password" rather than "String". It otherwise follows
   * the same constructor pattern as the other server options.
   */
  public final static BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD",
      "Password", "Password", "Password", "Enter the password matching the username specified.", null, null);
  
  /**
   * Repository subset option typed "Repository_Subset". Its help text states that dependent
   * datasources of any selected workbook are included as well.
   */
  public final static BridgeOptionLiteral BP_SERVER_SUBSET = new BridgeOptionLiteral("BP_SERVER_SUBSET",
      "BP_SERVER_SUBSET", "Repository Objects", "Repository Objects", "Repository_Subset",
      "The subset of repository objects (workbooks, datasources) to import. For any workbooks selected, any dependent datasources will also be included in the import.",
      null, null);
  
  /**
   * Miscellaneous option for server import. The help text documents the switches -d, -a and -p, so
   * keep this text in step with whatever parses this option's value.
   */
  public final static BridgeOptionLiteral BP_SERVER_MISCELLANEOUS = new BridgeOptionLiteral("BP_SERVER_MISCELLANEOUS",
      "BP_SERVER_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
      "Specify miscellaneous options identified with a -letter and, if applicable, a value. For example: -d c:\\debug.zip -a \n"
          + "   -d: path to the debugging package. Allows to define a full path (including a file name) to the debugging archive which will be generated automatically and can be used to report issues about the bridge. \n"
          + "   -a: import all datasource fields. For inventory purposes allows to import all the datasource fields, even those that are not used in the worksheets. It will also import unpublished worksheets. \n"
          + "   -p: include published data sources into lineage. Allows to organize lineage between the workbooks and the ultimate data stores through the Tableau published data sources. If this option is not set, the bridge will embed connectivity information from the published data source directly into the workbooks.",
      null, null);
  
  /**
   * Description for the extract-based import, built the same way as the server description from
   * constant pieces. Its help section covers HTTP(S) access, the SDK requirement and a backup
   * procedure.
   */
  public final static TextInstance BRIDGE_SPEC_TABLEAU_EXTRACT_IMPORT_DESCRIPTION = new TextInstance(
      "TableauServerDataExtractImportDescription", "BRIDGE_SPEC_TABLEAU_EXTRACT_IMPORT_DESCRIPTION",
      "The bridge relies on the HTTP(S) connectivity to the Tableau Server as well as Tableau SDK (formerly known as Tableau Data Extract API or TDE API)."
          + " For more information about Tableau SDK installation and configuration see https://onlinehelp.tableau.com/current/api/sdk/en-us/help.htm#SDK/tableau_sdk_using_java_eclipse.htm."
          + " The Tableau web functionality including REST API v.2.2 must be fully accessible from the machine where this bridge is running.  This requirement may involve network proxy and firewall setup.  In order to confirm that the bridge will have sufficient connectivity, make sure one can reach the Tableau Server with a web browser.  If you cannot demonstrate proper connectivity, contact your Tableau Server Administrator or Tableau support as necessary.\n"
          +
          "The bridge does not support login using SAML. To import, users must log in to the server using the credentials of a user defined on the Tableau server.\n"
          + " " + "\n" + "FREQUENTLY ASKED QUESTIONS\n" + "\n" +
          "Q: How do I provide metadata to the support team to reproduce an issue?\n"
          + "A: For Tableau Server you can do database backup and create .tsbak file:\n"
          + "- Open a command prompt as an administrator;\n" + "- change directory to:\n"
          + " 'C:\\Program Files\\Tableau\\Tableau Server\\7.0\\bin' (32-bit)\n"
          + " 'C:\\Program Files (x86)\\Tableau\\Tableau Server\\7.0\\bin' (64-bit)\n"
          + "- type the following command:\n"
          + " tabadmin backup tabserv --stop-server -d -t C:\\mytemp\\tableau\n"
          + "where 'tabserv' - backup file name;\n" + "  'C:\\mytemp\\tableau' - path to the directory to save backup to.\n"
          + "* There is also an option to use '--unsafe' parameter instead of '--stop-server' in order to let server run while making backup. \n"
          + "Q: What is the minimum set of permissions required for the Tableau user account?\n"
          + "A: Bridge uses HTTP or HTTPS protocol in order to login, send requests"
          + " about available Data Sources and then download items that user"
          + " picked in 'Repository Objects' parameter using browse menu.  User account"
          + " must be licensed as 'Interactor' on the Tableau Server and have 'View'" +
          " and 'Download' rights for all of the published Data Sources and Projects that" +
          " he/she is about to import. " +
          "",
      null);
  
  /**
   * Separate option from BP_SERVER_MISCELLANEOUS, with its own name and key, even though both show
   * the label "Miscellaneous". Its help documents -v, -m, -j and -r, and states that -j must come
   * last because everything after it is treated as Java options.
   */
  public final static BridgeOptionLiteral BP_EXTRACT_MISCELLANEOUS = new BridgeOptionLiteral("BP_EXTRACT_MISCELLANEOUS",
      "BP_EXTRACT_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",
      "Specify miscellaneous options identified with a -letter and value. For example, -m 4G \n" + "\n" +
          "-v set environment variable(s) (e.g. For Windows, set -v PATH=\"c:\\\\install-dir\\\\bin\", where install-dir is the directory where the framework was installed, for more details see https://onlinehelp.tableau.com/current/api/sdk/en-us/help.htm#SDK/tableau_sdk_using_java_eclipse.htm).\n"
          +
          "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
          + "-r to remove the workbook sheets, dashboards and their graphical structure ",
      null, null);
  
  /**
   * Directory-typed option naming where the SDK libraries live. Its help text warns that the
   * distribution must match the operating system and processor architecture.
   */
  public final static BridgeOptionLiteral BP_EXTRACT_API_PATH = new BridgeOptionLiteral("BP_EXTRACT_API_PATH",
      "BP_EXTRACT_API_PATH", "Tableau SDK library path", "Tableau SDK library path", "Directory",
      "The bridge reads metadata from Tableau Data Extract (*.tde) files using Tableau SDK.\n"
          + "Specify in this parameter a directory path where the SDK libraries are located.\n" + "\n"
          + "Different versions of the SDK java libraries are available from Tableau, for various operating systems and processor architectures.  Make sure that you are using the correct SDK distribution for your environment.\n"
          + "\n"
          + "For download, requirements and other information, please refer to http://onlinehelp.tableau.com/current/api/sdk/en-us/help.htm\n",
      null, null);
  
  /**
   * Message with exactly one placeholder. Each method puts t0 into slot 0 of the argument array,
   * matching the single parameter named "0" that every field of this type declares.
   */
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String id, String key, String initialValue, TextLiteralParameter[] args,
        String level, PossibleCause[] possibleCause) {
      super(id, key, initialValue, args, level, possibleCause);
    }
    
    /**
     * Prepends PREFIX and an underscore to the inherited code. For example, if the inherited code
     * were "1", this would return "MBI_TABLEAU_1". Each nested message class repeats this same
     * override.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    /**
     * An overload, not an override of Object.toString, because it takes an argument. It returns
     * only the formatted text, without the bracketed code that getMessage adds.
     */
    public final String toString(String t0) {
      return createParameterizedText(new String[] { t0 });
    }
    
    /**
     * Formats the line, then builds the event from the text, this message's level and the prefixed
     * global code. It also stores the raw argument through setParameters, so the value travels
     * apart from the formatted text. The throwable is attached only when non-null, so plain status
     * logging carries no stack trace.
     */
    public final LogEvent generateLogEvent(Throwable e, String t0) {
      String line = createParameterizedText(new String[] { t0 });
      LogEvent logEvent = new LogEvent(line, this.getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { t0 });
      if (e != null) {
        logEvent.setStackTrace(e);
      }
      return logEvent;
    }
    
    /**
     * Every other log overload of this class ends here. A new event is built on each call, and
     * nothing is kept between calls.
     */
    public final void log(MIRLogger logger, Throwable e, String t0) {
      logger.log(generateLogEvent(e, t0));
    }
    
    /**
     * Shorthand that takes the logger from MIRLogger.getLogger() and passes no throwable.
     */
    public final void log(String t0) {
      log(MIRLogger.getLogger(), null, t0);
    }
    
    /**
     * Same as the shorthand above, but with a logger chosen by the caller.
     */
    public final void log(MIRLogger logger, String t0) {
      log(logger, null, t0);
    }
    
    /**
     * Uses the default logger and attaches e. Passing null for e gives the same result as log(t0).
     */
    public final void log(Throwable e, String t0) {
      log(MIRLogger.getLogger(), e, t0);
    }
    
    /**
     * Returns the toString(t0) text with "[" + getGlobalCode() + "] " in front. For
     * STS_PARSING_FILE that is the bracketed prefixed code, a space, then the formatted "Parsing
     * source file" text.
     */
    public final String getMessage(String t0) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { t0 });
    }
  }
  
  /**
   * Status message with one parameter, declared as ("0", "String", ""). Every parameter
   * declaration in this class follows that same name, "String", empty-string pattern.
   */
  public final static MessageInstance_String STS_PARSING_FILE = new MessageInstance_String("1", "STS_PARSING_FILE",
      "Parsing source file: {0}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  /**
   * Message without placeholders. Unlike the classes that take arguments, its generateLogEvent
   * never calls setParameters. Fields of this type pass null for args.
   */
  public static class MessageInstance extends MessageLiteral {
    public MessageInstance(String id, String key, String initialValue, TextLiteralParameter[] args, String level,
        PossibleCause[] possibleCause) {
      super(id, key, initialValue, args, level, possibleCause);
    }
    
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    /**
     * Unlike the one-argument variant, this is a real override of Object.toString. String
     * concatenation or printing of the field therefore yields the formatted text.
     */
    public final String toString() {
      return createParameterizedText(new String[0]);
    }
    
    /**
     * Same steps as the argument-taking variants, minus setParameters. The stack trace is attached
     * only for a non-null e.
     */
    public final LogEvent generateLogEvent(Throwable e) {
      String line = createParameterizedText(new String[0]);
      LogEvent logEvent = new LogEvent(line, this.getLevel(), getGlobalCode(), null);
      if (e != null) {
        logEvent.setStackTrace(e);
      }
      return logEvent;
    }
    
    /**
     * Final target of the other three log overloads of this class.
     */
    public final void log(MIRLogger logger, Throwable e) {
      logger.log(generateLogEvent(e));
    }
    
    /**
     * Default logger, no throwable: the most common way to emit a status line such as
     * STS_SERVER_LOGIN.
     */
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }
    
    public final void log(MIRLogger logger) {
      log(logger, null);
    }
    
    public final void log(Throwable e) {
      log(MIRLogger.getLogger(), e);
    }
    
    /**
     * Always yields "[" + code + "] " followed by the fixed text, because no arguments are
     * substituted.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
    }
  }
  
  /**
   * Status text shown while logging in to the server. It takes no arguments, so it uses
   * MessageInstance.
   */
  public final static MessageInstance STS_SERVER_LOGIN = new MessageInstance("2", "STS_SERVER_LOGIN",
      "Logging on the Tableau server...", null, "STATUS", null);
  
  public final static MessageInstance STS_SERVER_READWORKBOOKS = new MessageInstance("3", "STS_SERVER_READWORKBOOKS",
      "Reading the list of workbooks...", null, "STATUS", null);
  
  /**
   * The count arrives as a String, so callers convert numbers first. For example, 12 becomes "12"
   * and renders as "Detected 12 workbook(s).".
   */
  public final static MessageInstance_String STS_SERVER_WORKBOOKS_DETECTED = new MessageInstance_String("4",
      "STS_SERVER_WORKBOOKS_DETECTED", "Detected {0} workbook(s).",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  /**
   * Message with two placeholders. t0 and t1 fill slots 0 and 1 in that order, so swapping the
   * arguments swaps where they appear in the template.
   */
  public static class MessageInstance_String_String extends MessageLiteral {
    public MessageInstance_String_String(String id, String key, String initialValue, TextLiteralParameter[] args,
        String level, PossibleCause[] possibleCause) {
      super(id, key, initialValue, args, level, possibleCause);
    }
    
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    /**
     * Takes two arguments and returns the text without the code prefix. It does not override
     * Object.toString.
     */
    public final String toString(String t0, String t1) {
      return createParameterizedText(new String[] { t0, t1 });
    }
    
    /**
     * Stores both raw arguments, in slot order, through setParameters. The throwable is attached
     * only when non-null.
     */
    public final LogEvent generateLogEvent(Throwable e, String t0, String t1) {
      String line = createParameterizedText(new String[] { t0, t1 });
      LogEvent logEvent = new LogEvent(line, this.getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { t0, t1 });
      if (e != null) {
        logEvent.setStackTrace(e);
      }
      return logEvent;
    }
    
    /**
     * All two-argument log overloads converge here before handing the event to the logger.
     */
    public final void log(MIRLogger logger, Throwable e, String t0, String t1) {
      logger.log(generateLogEvent(e, t0, t1));
    }
    
    public final void log(String t0, String t1) {
      log(MIRLogger.getLogger(), null, t0, t1);
    }
    
    public final void log(MIRLogger logger, String t0, String t1) {
      log(logger, null, t0, t1);
    }
    
    public final void log(Throwable e, String t0, String t1) {
      log(MIRLogger.getLogger(), e, t0, t1);
    }
    
    /**
     * For STS_SERVER_DOWNLOAD_WORKBOOK called with "Sales" and "id1", the text after the bracketed
     * code reads Downloading workbook 'Sales' (id1)..., assuming slot 0 fills {0} and slot 1 fills
     * {1}.
     */
    public final String getMessage(String t0, String t1) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { t0, t1 });
    }
  }
  
  /**
   * Two-argument status message: the first argument is the quoted workbook name and the second
   * appears in parentheses.
   */
  public final static MessageInstance_String_String STS_SERVER_DOWNLOAD_WORKBOOK = new MessageInstance_String_String("5",
      "STS_SERVER_DOWNLOAD_WORKBOOK", "Downloading workbook '{0}' ({1})...", new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
      "STATUS", null);
  
  /**
   * The only message in this class at level "INFO"; the other status messages use "STATUS".
   */
  public final static MessageInstance_String STS_SERVER_DOWNLOAD_PACKAGE_DETAILS = new MessageInstance_String("6",
      "STS_SERVER_DOWNLOAD_PACKAGE_DETAILS", "The local package name is '{0}'",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "INFO", null);
  
  public final static MessageInstance_String STS_SERVER_IMPORT_MODEL = new MessageInstance_String("8",
      "STS_SERVER_IMPORT_MODEL", "Importing model '{0}'...",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  /**
   * Datasource counterpart of STS_SERVER_READWORKBOOKS, with no arguments.
   */
  public final static MessageInstance STS_SERVER_READDATASOURCES = new MessageInstance("9",
      "STS_SERVER_READDATASOURCES", "Reading the list of datasources...", null, "STATUS", null);
  
  public final static MessageInstance_String STS_SERVER_DATASOURCES_DETECTED = new MessageInstance_String("10",
      "STS_SERVER_DATASOURCES_DETECTED", "Detected {0} datasource(s).",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  public final static MessageInstance_String_String STS_SERVER_DOWNLOAD_DATASOURCE = new MessageInstance_String_String(
      "11", "STS_SERVER_DOWNLOAD_DATASOURCE", "Downloading datasource '{0}' ({1})...", new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
      "STATUS", null);
  
  /**
   * Message with three placeholders. Its methods pass t0, t1 and t2 in that order, and
   * setParameters receives the same three values.
   */
  public static class MessageInstance_String_String_String extends MessageLiteral {
    public MessageInstance_String_String_String(String id, String key, String initialValue,
        TextLiteralParameter[] args, String level, PossibleCause[] possibleCause) {
      super(id, key, initialValue, args, level, possibleCause);
    }
    
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    public final String toString(String t0, String t1, String t2) {
      return createParameterizedText(new String[] { t0, t1, t2 });
    }
    
    /**
     * Builds the line, the event and the parameter array from the same three arguments, so the
     * formatted text and the stored parameters cannot disagree.
     */
    public final LogEvent generateLogEvent(Throwable e, String t0, String t1, String t2) {
      String line = createParameterizedText(new String[] { t0, t1, t2 });
      LogEvent logEvent = new LogEvent(line, this.getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { t0, t1, t2 });
      if (e != null) {
        logEvent.setStackTrace(e);
      }
      return logEvent;
    }
    
    public final void log(MIRLogger logger, Throwable e, String t0, String t1, String t2) {
      logger.log(generateLogEvent(e, t0, t1, t2));
    }
    
    public final void log(String t0, String t1, String t2) {
      log(MIRLogger.getLogger(), null, t0, t1, t2);
    }
    
    public final void log(MIRLogger logger, String t0, String t1, String t2) {
      log(logger, null, t0, t1, t2);
    }
    
    public final void log(Throwable e, String t0, String t1, String t2) {
      log(MIRLogger.getLogger(), e, t0, t1, t2);
    }
    
    /**
     * Prefixes the bracketed global code to the three-argument text, just as the other classes do
     * for their own argument counts.
     */
    public final String getMessage(String t0, String t1, String t2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { t0, t1, t2 });
    }
  }
  
  /**
   * Retry message: {2} receives the attempt count as a String. For example, "Book", "id1", "2"
   * ends with "attempt: 2".
   */
  public final static MessageInstance_String_String_String STS_SERVER_REDOWNLOAD_WORKBOOK = new MessageInstance_String_String_String(
      "15", "STS_SERVER_REDOWNLOAD_WORKBOOK", "Trying to download workbook '{0}' ({1}) again. attempt: {2}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") },
      "STATUS", null);
  
  /**
   * Datasource form of the retry message, with the same three-slot order as
   * STS_SERVER_REDOWNLOAD_WORKBOOK.
   */
  public final static MessageInstance_String_String_String STS_SERVER_REDOWNLOAD_DATASOURCE = new MessageInstance_String_String_String(
      "16", "STS_SERVER_REDOWNLOAD_DATASOURCE", "Trying to download datasource '{0}' ({1}) again. attempt: {2}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") },
      "STATUS", null);
  
  public final static MessageInstance STS_SERVER_READDATACONNECTIONS = new MessageInstance("17",
      "STS_SERVER_READDATACONNECTIONS", "Reading the list of data connections...", null, "STATUS", null);
  
  /**
   * Status message without arguments, reported when a non-empty cache folder is used instead of
   * contacting the server.
   */
  public final static MessageInstance STS_IMPORT_FROM_CACHE = new MessageInstance("18", "STS_IMPORT_FROM_CACHE",
      "Detected non empty cache folder. Will import from the cache without accessing Tableau Server.", null,
      "STATUS", null);
  
  /**
   * Its single argument is the repository-objects value taken from the cache, shown inside quotes.
   */
  public final static MessageInstance_String STS_OVERRIDE_REPO_OBJECTS = new MessageInstance_String("20",
      "STS_OVERRIDE_REPO_OBJECTS",
      "Parameter 'Repository Objects' will be overriden with the following value from the cache: '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  public final static MessageInstance_String STS_EXTRACT = new MessageInstance_String("21", "STS_EXTRACT",
      "Extracting metadata from datasource '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  /**
   * Six-placeholder message class. Slot order t0 through t5 must match the meaning of {0} through
   * {5} in the template, because the compiler cannot catch a misordered call when all six values
   * are Strings.
   */
  public static class MessageInstance_String_String_String_String_String_String extends MessageLiteral {
    public MessageInstance_String_String_String_String_String_String(String id, String key, String initialValue,
        TextLiteralParameter[] args, String level, PossibleCause[] possibleCause) {
      super(id, key, initialValue, args, level, possibleCause);
    }
    
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    public final String toString(String t0, String t1, String t2, String t3, String t4, String t5) {
      return createParameterizedText(new String[] { t0, t1, t2, t3, t4, t5 });
    }
    
    public final LogEvent generateLogEvent(Throwable e, String t0, String t1, String t2, String t3, String t4,
        String t5) {
      // The same six-element order is used for the formatted text and for setParameters.
      String line = createParameterizedText(new String[] { t0, t1, t2, t3, t4, t5 });
      LogEvent logEvent = new LogEvent(line, this.getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] { t0, t1, t2, t3, t4, t5 });
      if (e != null) {
        logEvent.setStackTrace(e);
      }
      return logEvent;
    }
    
    public final void log(MIRLogger logger, Throwable e, String t0, String t1, String t2, String t3, String t4,
        String t5) {
      logger.log(generateLogEvent(e, t0, t1, t2, t3, t4, t5));
    }
    
    /**
     * Default logger with no throwable, the usual way to print the import summary.
     */
    public final void log(String t0, String t1, String t2, String t3, String t4, String t5) {
      log(MIRLogger.getLogger(), null, t0, t1, t2, t3, t4, t5);
    }
    
    public final void log(MIRLogger logger, String t0, String t1, String t2, String t3, String t4, String t5) {
      log(logger, null, t0, t1, t2, t3, t4, t5);
    }
    
    public final void log(Throwable e, String t0, String t1, String t2, String t3, String t4, String t5) {
      log(MIRLogger.getLogger(), e, t0, t1, t2, t3, t4, t5);
    }
    
    public final String getMessage(String t0, String t1, String t2, String t3, String t4, String t5) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { t0, t1, t2, t3, t4, t5 });
    }
  }
  
  /**
   * Summary report. Example: log("10","4","6","7","2","1") reports 10 workbooks in total, 4 from
   * cache, 6 downloaded, 7 imported, 2 with warnings and 1 failed. The class does not check that
   * these numbers add up.
   */
  public final static MessageInstance_String_String_String_String_String_String STS_STATISTICS = new MessageInstance_String_String_String_String_String_String(
      "22", "STS_STATISTICS",
      "IMPORT SUMMARY REPORT: the bridge identified {0} workbook(s) in total."
          + " {1} workbook(s) were loaded from the cache; {2} workbook(s) were downloaded from the server. "
          + "{3} workbook(s) imported successfully; {4} workbook(s) contained warnings; {5} workbook(s) failed to import.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""),
          new TextLiteralParameter("3", "String", ""), new TextLiteralParameter("4", "String", ""),
          new TextLiteralParameter("5", "String", "") },
      "STATUS", null);
  
  /**
   * Reports how many connections were produced, passed as one String.
   */
  public final static MessageInstance_String STS_CONNECTIONS = new MessageInstance_String("23", "STS_CONNECTIONS",
      "The bridge produced {0} connection(s).",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  public final static MessageInstance STS_SERVER_READPROJECTS = new MessageInstance("24", "STS_SERVER_READPROJECTS",
      "Reading the list of projects...", null, "STATUS", null);
  
  /**
   * Status message whose single argument is the detected REST API version text.
   */
  public final static MessageInstance_String STS_VERSION = new MessageInstance_String("25", "STS_VERSION",
      "REST API version detected: {0}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "STATUS", null);
  
  /**
   * Debug-level message naming the duplicated item first and its target map second.
   */
  public final static MessageInstance_String_String DBG_CANNOT_ADD_TWICE = new MessageInstance_String_String("101",
      "DBG_CANNOT_ADD_TWICE", "Cannot add the same SourceFeature {0} to FeatureMap {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "DEBUG", null);
  
  /**
   * Three-argument debug message. {1} and {2} are joined by a literal dot in the template, so they
   * render as one dotted name.
   */
  public final static MessageInstance_String_String_String DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF = new MessageInstance_String_String_String(
      "102", "DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF",
      "Cannot build reference {0} with the same source and destination attribute {1}.{2}.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") },
      "DEBUG", null);
  
  public final static MessageInstance_String DBG_SERVER_WORKBOOKS_READ = new MessageInstance_String("104",
      "DBG_SERVER_WORKBOOKS_READ", "Read {0} workbooks.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_SERVER_DATASOURCES_READ = new MessageInstance_String("105",
      "DBG_SERVER_DATASOURCES_READ", "Read {0} datasources.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String_String DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE = new MessageInstance_String_String(
      "106", "DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE",
      "Cannot read last update date value '{0}' for workbook {1}.", new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
      "DEBUG", null);
  
  public final static MessageInstance_String_String DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE = new MessageInstance_String_String(
      "107", "DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE",
      "Cannot read last update date value '{0}' for datasource {1}.", new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") },
      "DEBUG", null);
  
  /**
   * Package size is passed as a String; the template appends the word bytes after it.
   */
  public final static MessageInstance_String DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE = new MessageInstance_String("108",
      "DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE", "Package size {0} bytes.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_SERVER_DATACONNECTIONS_READ = new MessageInstance_String("109",
      "DBG_SERVER_DATACONNECTIONS_READ", "Read {0} data connections.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_CONNECTION_WRITE_BEGIN = new MessageInstance_String("110",
      "DBG_CONNECTION_WRITE_BEGIN", "Start writing connections into file '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  /**
   * Template is just {0}, so the logged text is whatever line the caller supplies, tagged with
   * this message's code and DEBUG level.
   */
  public final static MessageInstance_String DBG_CONNECTION_FILE_LINE = new MessageInstance_String("111",
      "DBG_CONNECTION_FILE_LINE", "{0}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_CONNECTION_READ_BEGIN = new MessageInstance_String("112",
      "DBG_CONNECTION_READ_BEGIN", "Start reading connections from file '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_CONNECTION_CANNOT_READ = new MessageInstance_String("113",
      "DBG_CONNECTION_CANNOT_READ", "File '{0}' with tableau connections is not available to be read.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_CONNECTION_CANNOT_WRITE = new MessageInstance_String("114",
      "DBG_CONNECTION_CANNOT_WRITE", "File '{0}' with tableau connections is not available to be written.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_WORKBOOK_RECONNECT = new MessageInstance_String("115",
      "DBG_WORKBOOK_RECONNECT",
      "Process connections for workbook '{0}' because some of its dependencies have been changed.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_WORKBOOK_CONNECT = new MessageInstance_String("116",
      "DBG_WORKBOOK_CONNECT",
      "Process connection for workbook '{0}' because there is no connection data available.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  /**
   * Two arguments: the expired item's name, then the value shown in parentheses right after it.
   */
  public final static MessageInstance_String_String DBG_EXPIRE = new MessageInstance_String_String("117", "DBG_EXPIRE",
      "Expire '{0}'({1}) because of one of its dependencies.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "DEBUG", null);
  
  /**
   * Three arguments in order: workbook, worksheet, then the repeated report-item name.
   */
  public final static MessageInstance_String_String_String DBG_DUPLICATE_REPORTITEM = new MessageInstance_String_String_String(
      "118", "DBG_DUPLICATE_REPORTITEM",
      "Workbook '{0}' containts a worksheet '{1}' with multiple report items named '{2}'",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") },
      "DEBUG", null);
  
  public final static MessageInstance_String DBG_PROCESSING_FILE = new MessageInstance_String("119",
      "DBG_PROCESSING_FILE", "Processing source file: {0}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_PARSING_DIMENSIONS = new MessageInstance_String("120",
      "DBG_PARSING_DIMENSIONS", "Parsing dimensions for the following model: '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  /**
   * Debug message without arguments. Like every MessageInstance, it stores no parameters.
   */
  public final static MessageInstance DBG_SERVER_REST_IDENTIFIED = new MessageInstance("121",
      "DBG_SERVER_REST_IDENTIFIED", "Found REST API.", null, "DEBUG", null);
  
  public final static MessageInstance_String DBG_SERVER_FILE = new MessageInstance_String("122", "DBG_SERVER_FILE",
      "File name '{0}' was defined in the header.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  /**
   * {0} is the default name that will be used, and {1} the header content shown alongside it.
   */
  public final static MessageInstance_String_String DBG_SERVER_FILE_UNDEFINED = new MessageInstance_String_String("124",
      "DBG_SERVER_FILE_UNDEFINED", "The default name '{0}' will be used because headers don't define it: '{1}'",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "DEBUG", null);
  
  /**
   * Pass-through debug message: the whole text is the caller's argument.
   */
  public final static MessageInstance_String DBG_GENERAL = new MessageInstance_String("125", "DBG_GENERAL", "{0}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  public final static MessageInstance_String DBG_SERVER_PROJECTS_READ = new MessageInstance_String("126",
      "DBG_SERVER_PROJECTS_READ", "Read {0} projects.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);
  
  /**
   * Warning level. The argument is the expression whose join type could not be recognized.
   */
  public final static MessageInstance_String WRN_UNKNOWN_JOIN_TYPE = new MessageInstance_String("201",
      "WRN_UNKNOWN_JOIN_TYPE", "Cannot identify join type. Mind the following expression: {0}.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  public final static MessageInstance_String WRN_INCOMPLETE_COLUMN_NAME = new MessageInstance_String("202",
      "WRN_INCOMPLETE_COLUMN_NAME", "Cannot detect a table from the column name '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  public final static MessageInstance_String_String WRN_CANNOT_FIND_TABLE_FOR_COLUMN = new MessageInstance_String_String(
      "203", "WRN_CANNOT_FIND_TABLE_FOR_COLUMN", "Cannot find table '{0}' for column '{1}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "WARNING", null);
  
  /**
   * Declared with DEBUG level and a DBG name, although its id sits among the WARNING-level entries
   * around it.
   */
  public final static MessageInstance_String_String DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN = new MessageInstance_String_String(
      "204", "DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN",
      "Cannot determine a container table for column '{0}' datasource '{1}'",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "DEBUG", null);
  
  /**
   * Two arguments: the workbook id, then the value in parentheses. The template states that the
   * workbook is skipped.
   */
  public final static MessageInstance_String_String WRN_SERVER_EMPTY_REPOSITORYURL = new MessageInstance_String_String(
      "207", "WRN_SERVER_EMPTY_REPOSITORYURL",
      "Cannot retrieve 'repository url' property for workbook with id {0} ({1}). The workbook won't be processed.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "WARNING", null);
  
  public final static MessageInstance_String_String WRN_NOT_SUPPORTED_DATASOURCE = new MessageInstance_String_String(
      "211", "WRN_NOT_SUPPORTED_DATASOURCE", "Datasource {0} with type {1} is not supported.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "WARNING", null);
  
  public final static MessageInstance_String_String WRN_CANNOT_FIND_DATASOURCE = new MessageInstance_String_String(
      "212", "WRN_CANNOT_FIND_DATASOURCE", "Cannot find datasource '{0}' used in workbook '{1}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "WARNING", null);
  
  public final static MessageInstance_String WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS = new MessageInstance_String(
      "213", "WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS", "Cannot process data connections for workbook '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  public final static MessageInstance_String WRN_CANNOT_FIND_WORKBOOK = new MessageInstance_String("214",
      "WRN_CANNOT_FIND_WORKBOOK", "Cannot find a workbook with id '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  public final static MessageInstance_String WRN_CANNOT_FIND_COLUMN_FOR_FILTER = new MessageInstance_String("215",
      "WRN_CANNOT_FIND_COLUMN_FOR_FILTER", "Cannot find column '{0}' referenced by one of the datasource filters.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  /**
   * Warning that embeds an error text as its single argument, shown inside quotes.
   */
  public final static MessageInstance_String WRN_CANNOT_QUERY_USERS = new MessageInstance_String("217",
      "WRN_CANNOT_QUERY_USERS", "Cannot access the list of users. Error: '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "WARNING", null);
  
  public final static MessageInstance_String ERR_UNSUPPORTED_FILE_TYPE = new MessageInstance_String("301",
      "ERR_UNSUPPORTED_FILE_TYPE", "File '{0}' is unsupported.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  
  /**
   * Pass-through error message: the template is just {0}, so the text is the caller's string at
   * ERROR level.
   */
  public final static MessageInstance_String ERR_GENERIC_ERROR = new MessageInstance_String("302",
      "ERR_GENERIC_ERROR", "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") },
      "ERROR", null);
  
  /**
   * Error messages with two arguments put the item name first and the detail text second,
   * separated by a space in the template.
   */
  public final static MessageInstance_String_String ERR_ERROR_IMPORTING_MODEL = new MessageInstance_String_String("303",
      "ERR_ERROR_IMPORTING_MODEL", "An error occurred while importing model {0}. {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "ERROR", null);
  
  public final static MessageInstance_String_String ERR_ERROR_IMPORTING_WORKBOOK = new MessageInstance_String_String(
      "304", "ERR_ERROR_IMPORTING_WORKBOOK", "An error occurred while importing workbook {0}. {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "ERROR", null);
  
  public final static MessageInstance_String_String ERR_ERROR_IMPORTING_DATASOURCE = new MessageInstance_String_String(
      "305", "ERR_ERROR_IMPORTING_DATASOURCE", "An error occurred while importing data source {0}. {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "ERROR", null);
  
  public final static MessageInstance_String_String ERR_ERROR_DOWNLOADING_WORKBOOK = new MessageInstance_String_String(
      "306", "ERR_ERROR_DOWNLOADING_WORKBOOK", "An error occurred while downloading workbook {0}. {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "ERROR", null);
  
  public final static MessageInstance_String_String ERR_ERROR_DOWNLOADING_DATASOURCE = new MessageInstance_String_String(
      "307", "ERR_ERROR_DOWNLOADING_DATASOURCE", "An error occurred while downloading data source {0}. {1}",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "") },
      "ERROR", null);
  
  /**
   * Error message whose argument lists the available sites; the caller joins them into one String.
   */
  public final static MessageInstance_String ERR_SITE = new MessageInstance_String("309", "ERR_SITE",
      "Tableau Server reports about an error in a site name. The following sites are available: {0}.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  
  /**
   * Error message without arguments for a corrupted cache directory.
   */
  public final static MessageInstance ERR_CACHE_CORRUPTED = new MessageInstance("310", "ERR_CACHE_CORRUPTED",
      "Tableau cache directory is corrupted.", null, "ERROR", null);
  
  public final static MessageInstance_String ERR_PARSE_WORKBOOK = new MessageInstance_String("311",
      "ERR_PARSE_WORKBOOK", "An error occurred while parsing workbook '{0}'.",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
  
  /**
   * Three-part server error in the order code, summary, details, each shown in quotes.
   */
  public final static MessageInstance_String_String_String ERR_SERVER = new MessageInstance_String_String_String("312",
      "ERR_SERVER", "An error occurred while accessing the server. code: '{0}'; summary: '{1}'; details: '{2}'",
      new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "") },
      "ERROR", null);
  
  // Registers every literal above and loads the localized texts; must follow all field initializers.
  static {
    // The first add puts this literal at index 0. The adds follow declaration order, which fixes
    // the order listAllTextLiterals returns.
    ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_DATA_PATH);
    ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_SERVER_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_SERVER_DEFAULT);
    ALL_LITERALS.add(BP_SERVER);
    ALL_LITERALS.add(BP_SITE);
    ALL_LITERALS.add(BP_USERNAME);
    ALL_LITERALS.add(BP_PASSWORD);
    ALL_LITERALS.add(BP_SERVER_SUBSET);
    ALL_LITERALS.add(BP_SERVER_MISCELLANEOUS);
    ALL_LITERALS.add(BRIDGE_SPEC_TABLEAU_EXTRACT_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_EXTRACT_MISCELLANEOUS);
    ALL_LITERALS.add(BP_EXTRACT_API_PATH);
    // Messages begin here; all descriptions and options come earlier in the list.
    ALL_LITERALS.add(STS_PARSING_FILE);
    ALL_LITERALS.add(STS_SERVER_LOGIN);
    ALL_LITERALS.add(STS_SERVER_READWORKBOOKS);
    ALL_LITERALS.add(STS_SERVER_WORKBOOKS_DETECTED);
    ALL_LITERALS.add(STS_SERVER_DOWNLOAD_WORKBOOK);
    ALL_LITERALS.add(STS_SERVER_DOWNLOAD_PACKAGE_DETAILS);
    ALL_LITERALS.add(STS_SERVER_IMPORT_MODEL);
    ALL_LITERALS.add(STS_SERVER_READDATASOURCES);
    ALL_LITERALS.add(STS_SERVER_DATASOURCES_DETECTED);
    ALL_LITERALS.add(STS_SERVER_DOWNLOAD_DATASOURCE);
    ALL_LITERALS.add(STS_SERVER_REDOWNLOAD_WORKBOOK);
    ALL_LITERALS.add(STS_SERVER_REDOWNLOAD_DATASOURCE);
    ALL_LITERALS.add(STS_SERVER_READDATACONNECTIONS);
    ALL_LITERALS.add(STS_IMPORT_FROM_CACHE);
    ALL_LITERALS.add(STS_OVERRIDE_REPO_OBJECTS);
    ALL_LITERALS.add(STS_EXTRACT);
    // Added in declaration order after STS_STATISTICS's neighbours, so the list order keeps
    // matching the field order.
    ALL_LITERALS.add(STS_STATISTICS);
    ALL_LITERALS.add(STS_CONNECTIONS);
    ALL_LITERALS.add(STS_SERVER_READPROJECTS);
    ALL_LITERALS.add(STS_VERSION);
    ALL_LITERALS.add(DBG_CANNOT_ADD_TWICE);
    ALL_LITERALS.add(DBG_JOIN_CANNOT_ADD_REFERENCE_ON_ITSELF);
    ALL_LITERALS.add(DBG_SERVER_WORKBOOKS_READ);
    ALL_LITERALS.add(DBG_SERVER_DATASOURCES_READ);
    ALL_LITERALS.add(DBG_SERVER_WORKBOOK_CANNOT_READ_LASTUPDATEDATE);
    ALL_LITERALS.add(DBG_SERVER_DATASOURCE_CANNOT_READ_LASTUPDATEDATE);
    ALL_LITERALS.add(DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE);
    ALL_LITERALS.add(DBG_SERVER_DATACONNECTIONS_READ);
    ALL_LITERALS.add(DBG_CONNECTION_WRITE_BEGIN);
    ALL_LITERALS.add(DBG_CONNECTION_FILE_LINE);
    ALL_LITERALS.add(DBG_CONNECTION_READ_BEGIN);
    ALL_LITERALS.add(DBG_CONNECTION_CANNOT_READ);
    ALL_LITERALS.add(DBG_CONNECTION_CANNOT_WRITE);
    ALL_LITERALS.add(DBG_WORKBOOK_RECONNECT);
    ALL_LITERALS.add(DBG_WORKBOOK_CONNECT);
    ALL_LITERALS.add(DBG_EXPIRE);
    ALL_LITERALS.add(DBG_DUPLICATE_REPORTITEM);
    ALL_LITERALS.add(DBG_PROCESSING_FILE);
    ALL_LITERALS.add(DBG_PARSING_DIMENSIONS);
    ALL_LITERALS.add(DBG_SERVER_REST_IDENTIFIED);
    ALL_LITERALS.add(DBG_SERVER_FILE);
    ALL_LITERALS.add(DBG_SERVER_FILE_UNDEFINED);
    ALL_LITERALS.add(DBG_GENERAL);
    ALL_LITERALS.add(DBG_SERVER_PROJECTS_READ);
    ALL_LITERALS.add(WRN_UNKNOWN_JOIN_TYPE);
    ALL_LITERALS.add(WRN_INCOMPLETE_COLUMN_NAME);
    ALL_LITERALS.add(WRN_CANNOT_FIND_TABLE_FOR_COLUMN);
    ALL_LITERALS.add(DBG_CANNOT_FIND_CONTAINERTABLE_FOR_COLUMN);
    ALL_LITERALS.add(WRN_SERVER_EMPTY_REPOSITORYURL);
    ALL_LITERALS.add(WRN_NOT_SUPPORTED_DATASOURCE);
    ALL_LITERALS.add(WRN_CANNOT_FIND_DATASOURCE);
    ALL_LITERALS.add(WRN_SERVER_CANNOT_PROCESS_DATACONNECTIONS);
    ALL_LITERALS.add(WRN_CANNOT_FIND_WORKBOOK);
    ALL_LITERALS.add(WRN_CANNOT_FIND_COLUMN_FOR_FILTER);
    ALL_LITERALS.add(WRN_CANNOT_QUERY_USERS);
    ALL_LITERALS.add(ERR_UNSUPPORTED_FILE_TYPE);
    ALL_LITERALS.add(ERR_GENERIC_ERROR);
    ALL_LITERALS.add(ERR_ERROR_IMPORTING_MODEL);
    ALL_LITERALS.add(ERR_ERROR_IMPORTING_WORKBOOK);
    ALL_LITERALS.add(ERR_ERROR_IMPORTING_DATASOURCE);
    ALL_LITERALS.add(ERR_ERROR_DOWNLOADING_WORKBOOK);
    ALL_LITERALS.add(ERR_ERROR_DOWNLOADING_DATASOURCE);
    ALL_LITERALS.add(ERR_SITE);
    ALL_LITERALS.add(ERR_CACHE_CORRUPTED);
    ALL_LITERALS.add(ERR_PARSE_WORKBOOK);
    // Last literal added. A newly declared literal field also needs its own add line in this
    // block, or it never enters the list.
    ALL_LITERALS.add(ERR_SERVER);
    // Runs only after all the adds above, so the list is complete when loadLocalizations is
    // called. The instance created for the call is not stored anywhere.
    new MBI_TABLEAU().loadLocalizations();
  }
}
