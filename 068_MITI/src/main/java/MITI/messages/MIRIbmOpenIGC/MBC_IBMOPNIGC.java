/*
 * Defines the fixed catalog of user-facing texts for one export bridge. The catalog holds
 * descriptive texts, option literals each paired with a default-value literal, and numbered log
 * messages grouped by how many string arguments they take. Every constant is built once during
 * class initialization and then appended, in declaration order, to one shared static list that
 * listAllTextLiterals returns. The message classes share one pattern: arguments go through the
 * inherited createParameterizedText, the result is tagged with a code built from PREFIX, and it is
 * either returned as a string or wrapped in a LogEvent and handed to a MIRLogger. Localization
 * loading is started from the static block only after that list is complete.
 */
package MITI.messages.MIRIbmOpenIGC;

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
 * Holds no instance state of its own. An instance only exposes the shared list, the prefix and the
 * document id to the base class, and the static block creates one just to call loadLocalizations.
 */
public class MBC_IBMOPNIGC extends TextLiteralsCollection
{
   /**
    * Class-wide list of every literal declared below, filled only by the static block.
    * listAllTextLiterals returns this object itself rather than a copy, so any change made through
    * that result is seen by every instance.
    */
   private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
   /**
    * Serves both as the value of prefix() and getPrefix() and as the leading part of every message
    * global code, so changing it changes all codes this class emits.
    */
   private static final String PREFIX = "MBC_IBMOPNIGC";
   
   /**
    * Static form of getPrefix for callers that have no instance; both return the same constant.
    */
   public static String prefix()
   {
      return PREFIX;
   }
   
   @Override
   public String getPrefix()
   {
      return PREFIX;
   }
   
   /**
    * A separate identifier from PREFIX, handed to the base class as the document id; the two
    * strings differ and are not interchangeable.
    */
   @Override
   protected String getDocumentId()
   {              
      return "MIRIbmOpenIGC";    
   }
   
   /**
    * Plain text literal with no placeholders. It is used for the two description texts and for the
    * default value of each option.
    */
   public static class TextInstance extends ParameterizedTextLiteral
   {
      public TextInstance(java.lang.String id, java.lang.String alias, java.lang.String textAsIs, TextLiteralParameter[] params)
      {
         super(id, alias, textAsIs, params);
      }

      /**
       * Passes an empty argument array, so no substitution takes place; none of the TextInstance
       * templates in this class contain placeholders.
       */
      public final String toString()
      {
         return createParameterizedText(new String[0]);
      }
   }
   
   /**
    * The params argument is null here and in every other TextInstance, which matches toString
    * never supplying arguments.
    */
   public static final TextInstance BRIDGE_SPEC_IBMOPENIGC_EXPORT_DESCRIPTION = new TextInstance("IbmOpenIGCExportDescription", "BRIDGE_SPEC_IBMOPENIGC_EXPORT_DESCRIPTION", "This bridge requires access to the IBM InfoSphere Information Server (IIS) installation directory (see bridge parameter of that name) in order to export datastores (models of databases, files, etc.)\n\nThis bridge does not require the installation of IIS when export data integration or ETL metadata into Open IGC.  Instead, you may use the \"Connections\" parameter to reconcile these connections with already imported actual database models that the data integration metadata is for (connects to).  Please see details in the parameter tool tip.\n\nFAQ:\nQ:  Why are the results of the export, as seen in IIS, limited in the hierarchical level of depth?\nA: The Open IGC interface is limited in the number of hierarchy levels it supports.  As an IGC expert explained:\n1. The best practice is to only go 5 levels deep for five \"available for lineage\" levels (it is a limit of IGC).\n2. Organizational levels beyond that (hopefully) will not affect the algorithm.\nThe result is the export bridge to Open IGC cannot export lineage inside of transformations, and thus it supports lineage at the transformation level only and uses the SummaryMap to map column level lineage as a summary overview. ", null);
   public static final TextInstance BRIDGE_SPEC_IBMOPENIGC_DESCRIPTION = new TextInstance("IbmOpenIGCDescription", "BRIDGE_SPEC_IBMOPENIGC_DESCRIPTION", "", null);
   /**
    * Default value for IGC_URL. Each option below receives its default literal as the last
    * constructor argument, and that argument is the link between the two.
    */
   public static final TextInstance IGC_URL_DEFAULT = new TextInstance("IGC_URL_DEFAULT", "IGC_URL_DEFAULT", "https://igc-server.example:9443/ibm/iis/igc-rest/v1/metadata", null);
   /**
    * Constructor arguments are id, alias, display name twice, value type and description, then
    * null, then the default literal. The default must be declared above the option because static
    * fields are initialized in textual order.
    */
   public static final BridgeOptionLiteral IGC_URL = new BridgeOptionLiteral("IGC_URL", "IGC_URL", "URL", "URL", "String", "IBM® InfoSphere® Information Governance Catalog REST API base URL.\nExample: https://igc-server.example:9443/ibm/iis/igc-rest/v1/metadata!!!", null, IGC_URL_DEFAULT);
   public static final TextInstance IGC_LOGIN_DEFAULT = new TextInstance("IGC_LOGIN_DEFAULT", "IGC_LOGIN_DEFAULT", "", null);
   /**
    * Empty default text, so the login has no preset value.
    */
   public static final BridgeOptionLiteral IGC_LOGIN = new BridgeOptionLiteral("IGC_LOGIN", "IGC_LOGIN", "User", "User", "String", "Name of the user account on the services tier.\nThe account should have rights to import metadata using ISTOOL and access Open IGC REST API.", null, IGC_LOGIN_DEFAULT);
   public static final TextInstance IGC_PASSWORD_DEFAULT = new TextInstance("IGC_PASSWORD_DEFAULT", "IGC_PASSWORD_DEFAULT", "", null);
   /**
    * Typed "Password" rather than "String" like the login option; its default is also empty text.
    */
   public static final BridgeOptionLiteral IGC_PASSWORD = new BridgeOptionLiteral("IGC_PASSWORD", "IGC_PASSWORD", "Password", "Password", "Password", "Password for the account that is specified in the User parameter.", null, IGC_PASSWORD_DEFAULT);
   public static final TextInstance IGC_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT = new TextInstance("IGC_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT", "IGC_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT", "", null);
   /**
    * Typed "Directory", the only option of that type here. The description allows an empty value
    * for flows that need no local installation. EMPTY_IS_INSTALL_DIRECTORY is the message text for
    * the case where the directory is required but empty.
    */
   public static final BridgeOptionLiteral IGC_INFORMATION_SERVER_INSTALL_DIRECTORY = new BridgeOptionLiteral("IGC_INFORMATION_SERVER_INSTALL_DIRECTORY", "IGC_INFORMATION_SERVER_INSTALL_DIRECTORY", "IBM InfoSphere Information Server installation directory", "IBM InfoSphere Information Server installation directory", "Directory", "The full path to the IBM  InfoSphere Information Server installation directory or the /ASBNode/lib/java directory where the IBM JAR files reside.\n\nIf the installation directory is specified, it should contain the /ASBNode/lib/java directory with JAR files that the bridge depends on.\n\nFor example, c:\\IBM\\InformationServer on Windows and /opt/IBM/InformationServer on Linux.\n\nThe bridge uses IBM JAR files residing in the \\ASBNode\\lib\\java directory and ISTOOL executable file residing in the \\Clients\\istools\\cli directory.\n\n ISTOOL is a command line tool that is used to import assets into the metadata repository of InfoSphere® Information Server (IIS). You can install the tool by selecting the Client option of the IIS installer.\n\nThe tool is necessary when you need to get “implemented data resources”, including database schemas and database tables, from Databases and DDL scripts to IGC.\n\nThe tool is NOT necessary when you need to get into IGC a data flow metadata from DI tools and SQL scripts. In this case, leave the parameter value empty.\n\nDatabases and DDL scripts can have the lineage metadata of Views and Stored procedures. You can import this metadata for a database that is already in IGC by leave this parameter value empty and specifying the database identify information using host and database parameters.  ", null, IGC_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);
   public static final TextInstance IGC_DIRECTORY_STRUCTURE_NAME_DEFAULT = new TextInstance("IGC_DIRECTORY_STRUCTURE_NAME_DEFAULT", "IGC_DIRECTORY_STRUCTURE_NAME_DEFAULT", "", null);
   /**
    * Empty by default; the description says an empty value makes the root name taken from the
    * import become the top folder name.
    */
   public static final BridgeOptionLiteral IGC_DIRECTORY_STRUCTURE_NAME = new BridgeOptionLiteral("IGC_DIRECTORY_STRUCTURE_NAME", "IGC_DIRECTORY_STRUCTURE_NAME", "Mapping system name", "Mapping system name", "String", "Name of the top folder in the mapped directory structure where to import the mapping metadata (e.g. ETL, SQL script).\nLeave it empty to use the root name (e.g. ETL repository name, top SQL script folder) from the import.", null, IGC_DIRECTORY_STRUCTURE_NAME_DEFAULT);
   /**
    * Unlike the empty defaults above, the host, database and schema options default to the literal
    * text Unknown.
    */
   public static final TextInstance IGC_HOST_SYSTEM_NAME_DEFAULT = new TextInstance("IGC_HOST_SYSTEM_NAME_DEFAULT", "IGC_HOST_SYSTEM_NAME_DEFAULT", "Unknown", null);
   /**
    * The description says the entered value is used only when the name cannot be determined from
    * the import, so the Unknown default applies when neither source supplies one.
    */
   public static final BridgeOptionLiteral IGC_HOST_SYSTEM_NAME = new BridgeOptionLiteral("IGC_HOST_SYSTEM_NAME", "IGC_HOST_SYSTEM_NAME", "Host system name", "Host system name", "String", "Name of the computer that hosts the actual database that the design is for.\nThis value is important for reconciling the identity of the object in the repository.\nThe name that you enter is used if it cannot be determined from the import.", null, IGC_HOST_SYSTEM_NAME_DEFAULT);
   public static final TextInstance IGC_DATABASE_NAME_DEFAULT = new TextInstance("IGC_DATABASE_NAME_DEFAULT", "IGC_DATABASE_NAME_DEFAULT", "Unknown", null);
   public static final BridgeOptionLiteral IGC_DATABASE_NAME = new BridgeOptionLiteral("IGC_DATABASE_NAME", "IGC_DATABASE_NAME", "Database name", "Database name", "String", "Name of the actual database that the design is for. \nThis value is important for reconciling the identity of the object in the repository.\nThe name that you enter is used if it cannot be determined from the import\n", null, IGC_DATABASE_NAME_DEFAULT);
   public static final TextInstance IGC_SCHEMA_NAME_DEFAULT = new TextInstance("IGC_SCHEMA_NAME_DEFAULT", "IGC_SCHEMA_NAME_DEFAULT", "Unknown", null);
   public static final BridgeOptionLiteral IGC_SCHEMA_NAME = new BridgeOptionLiteral("IGC_SCHEMA_NAME", "IGC_SCHEMA_NAME", "Schema name", "Schema name", "String", "Name of the actual database schema that the design is for.\nThis value is important for reconciling the identity of the object in the repository.\nThe name that you enter is used if it cannot be determined from the import.\n", null, IGC_SCHEMA_NAME_DEFAULT);
   public static final TextInstance IGC_CONNECTIONS_DEFAULT = new TextInstance("IGC_CONNECTIONS_DEFAULT", "IGC_CONNECTIONS_DEFAULT", "", null);
   /**
    * The description defines this option's value grammar. It takes comma-separated entries of the
    * form "Connection_name"="Host_name"."Database_Name"."Schema_Name", or a lone question mark to
    * request a log listing of the available connections. The messages with ids 150 to 230 carry
    * the texts about connections and mappings.
    */
   public static final BridgeOptionLiteral IGC_CONNECTIONS = new BridgeOptionLiteral("IGC_CONNECTIONS", "IGC_CONNECTIONS", "Connections", "Connections", "String", "When exporting metadata (e.g. Data Integration / ETL) that connects to datastores (e.g., databases, filese, etc.), after the metadata is exported to IGC, it will still not be connected withing IIS to those (already imported) datastores.  However, instead of manually connecting after the face, you may use this parameter to reconcile these connections with the (already imported) actual database models that the data integration metadata is for (connects to).\n\nUse this parameter to instruct the bridge to resolve connections against databases and files directly by specifying their details that identify them in IIS, like host, database and schema names in the following format:\n\n  \"Connection_name\"=\"Host_name\".\"Database_Name\".\"Schema_Name\"\n\nWhen you specify multiple connections, please separate them with a comma (\",\").\n\nFor example:\n\n  \"c1\"=\"192.168.3.4\".\"db\".\"schema\",\"c2\":=\"localhost\".\"db2\".\"schema\"\n\nWhen you leave this parameter empty (default), the bridge creates Data Connections that you can reconcile manually by going to the Lineage Administration/Data Connection Mappings in IIS.\n\nYou can request the bridge to output all available connections as a string in the log by specifying a single question mark (\"?\") and nothing else.    You may then edit with default Host_name, Database_Name and Schema_Name in the string with the actual names used in IIS for the host, database and schema. Once you have a proper string, then execute the export bridge again with that edited string as this parameter.\n", null, IGC_CONNECTIONS_DEFAULT);
   /**
    * The only option in this class built with a null default and without a matching _DEFAULT
    * literal. Its description lists the debug switches -igcod with a path and -igcnr.
    */
   public static final BridgeOptionLiteral IGC_MISCELLANEOUS = new BridgeOptionLiteral("IGC_MISCELLANEOUS", "IGC_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Additional parameters for debug purposes:\nSpecify option: -igcod <Path> to store requests in the directory\nSpecify option: -igcnr to create xml files but do not send request to the IGC server", null, null);
   /**
    * Message taking one string argument. Its methods mirror those of MessageInstance, but the log
    * event also records the raw argument.
    */
   public static class MessageInstance_String extends MessageLiteral
   {
      public MessageInstance_String(java.lang.String id, java.lang.String alias, java.lang.String textAsIs, TextLiteralParameter[] params, String level, PossibleCause[] causes)
      {
         super(id, alias, textAsIs, params, level, causes);
      }

      /**
       * Prefixes the inherited code with PREFIX and an underscore; for an inherited code of 75 the
       * result would be MBC_IBMOPNIGC_75. Each message class repeats this override, so codes look
       * the same whatever the argument count.
       */
      public String getGlobalCode()
      {
         return MBC_IBMOPNIGC.PREFIX + "_" + super.getGlobalCode();
      }

      /**
       * Formats the template with the single argument, without the bracketed code that getMessage
       * adds.
       */
      public final String toString(String parName0)
      {
         return createParameterizedText(new String[]{parName0});
      }

      /**
       * Builds the event that every log overload of this class sends. It holds the formatted text,
       * this message's level and the prefixed code, and the fourth LogEvent argument is always
       * null here.
       */
      public final LogEvent generateLogEvent(Throwable e, String parName0)
      {
         String text = createParameterizedText(new String[]{parName0});
         LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
         // Stores the unformatted argument on the event separately from the formatted text.
         event.setParameters(new String[]{parName0});
         // A stack trace is attached only when a throwable is given; the overloads that take none
         // pass null, so this step is skipped for them.
         if (e != null)
            event.setStackTrace(e);
         return event;
      }

      /**
       * Every other log overload of this class ends up here. Those without a logger parameter use
       * MIRLogger.getLogger(), and those without a throwable pass null.
       */
      public final void log(MIRLogger logger, Throwable e, String parName0)
      {
         logger.log(generateLogEvent(e, parName0));
      }

      /**
       * Convenience form: default logger and no throwable, so the event carries no stack trace.
       */
      public final void log(String parName0)
      {
         log(MIRLogger.getLogger(), (Throwable) null, parName0);
      }

      public final void log(MIRLogger logger, String parName0)
      {
         log(logger, (Throwable) null, parName0);
      }

      public final void log(Throwable e, String parName0)
      {
         log(MIRLogger.getLogger(), e, parName0);
      }

      /**
       * Unlike toString, puts the global code in brackets and a space before the formatted text.
       * If the inherited code were 10, DBG_MSG.getMessage("x") would begin with
       * "[MBC_IBMOPNIGC_10] ".
       */
      public final String getMessage(String parName0)
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parName0});
      }
   }
   
   /**
    * Generic debug message whose whole template is its single argument, for free-form diagnostic
    * text at DEBUG level.
    */
   public static final MessageInstance_String DBG_MSG = new MessageInstance_String("10", "DBG_MSG", "{0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
   /**
    * Message with no arguments. Unlike the parameterized classes, its log events carry no
    * parameter array because there is nothing to record.
    */
   public static class MessageInstance extends MessageLiteral
   {
      public MessageInstance(java.lang.String id, java.lang.String alias, java.lang.String textAsIs, TextLiteralParameter[] params, String level, PossibleCause[] causes)
      {
         super(id, alias, textAsIs, params, level, causes);
      }

      public String getGlobalCode()
      {
         return MBC_IBMOPNIGC.PREFIX + "_" + super.getGlobalCode();
      }

      /**
       * Formats with an empty argument array; both no-argument messages have templates without
       * placeholders.
       */
      public final String toString()
      {
         return createParameterizedText(new String[0]);
      }

      /**
       * Same steps as the parameterized versions minus setParameters; a stack trace is still
       * attached when a throwable is passed.
       */
      public final LogEvent generateLogEvent(Throwable e)
      {
         String text = createParameterizedText(new String[0]);
         LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
         if (e != null)
            event.setStackTrace(e);
         return event;
      }

      public final void log(MIRLogger logger, Throwable e)
      {
         logger.log(generateLogEvent(e));
      }

      /**
       * Default logger, no throwable: the most common way to emit one of the fixed no-argument
       * errors.
       */
      public final void log()
      {
         log(MIRLogger.getLogger(), (Throwable) null);
      }

      public final void log(MIRLogger logger)
      {
         log(logger, (Throwable) null);
      }

      public final void log(Throwable e)
      {
         log(MIRLogger.getLogger(), e);
      }

      /**
       * Bracketed global code followed by the fixed text; nothing is substituted.
       */
      public final String getMessage()
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[0]);
      }
   }
   
   /**
    * Error text for when the install-directory option is required but left empty. It takes no
    * arguments, hence MessageInstance.
    */
   public static final MessageInstance EMPTY_IS_INSTALL_DIRECTORY = new MessageInstance("15", "EMPTY_IS_INSTALL_DIRECTORY", "You are exporting metadata (e.g. database, file) that requires you to specify the 'IBM InfoSphere Information Server installation directory' parameter. Please specify and export again.", null, "ERROR", null);
   /**
    * Each message passes its numeric id as a string, an alias equal to the field name, the
    * template, one TextLiteralParameter per placeholder named by index, a level and null possible
    * causes. Ids are distinct across the class and increase in declaration order.
    */
   public static final MessageInstance_String PROCESS_SUMMARY = new MessageInstance_String("20", "PROCESS_SUMMARY", "Process models of: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String ASSET_REG_NOT_FOUND = new MessageInstance_String("30", "ASSET_REG_NOT_FOUND", "Asset type registration: '{0}' not found. Use option 'Override asset type registration' to register asset types.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String ASSET_REG_FOUND = new MessageInstance_String("40", "ASSET_REG_FOUND", "Found asset type registration: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String REMOVE_ASSET_REG = new MessageInstance_String("45", "REMOVE_ASSET_REG", "Remove asset type registration: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String PROCESS_ASSET_REG = new MessageInstance_String("50", "PROCESS_ASSET_REG", "Process asset type registration: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String EXPORT_ASSETS = new MessageInstance_String("60", "EXPORT_ASSETS", "Export assets: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String EXPORT_FLOWS = new MessageInstance_String("70", "EXPORT_FLOWS", "Export flows: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
   /**
    * Two-argument variant. Both formatting and setParameters receive the arguments in the order
    * parName0, parName1, matching parameter declarations 0 and 1.
    */
   public static class MessageInstance_String_String extends MessageLiteral
   {
      public MessageInstance_String_String(java.lang.String id, java.lang.String alias, java.lang.String textAsIs, TextLiteralParameter[] params, String level, PossibleCause[] causes)
      {
         super(id, alias, textAsIs, params, level, causes);
      }

      public String getGlobalCode()
      {
         return MBC_IBMOPNIGC.PREFIX + "_" + super.getGlobalCode();
      }

      /**
       * Formats both arguments without the code prefix.
       */
      public final String toString(String parName0, String parName1)
      {
         return createParameterizedText(new String[]{parName0, parName1});
      }

      /**
       * Same sequence as the one-argument version: format, build the event, record both raw
       * arguments, then attach a stack trace only for a non-null throwable.
       */
      public final LogEvent generateLogEvent(Throwable e, String parName0, String parName1)
      {
         String text = createParameterizedText(new String[]{parName0, parName1});
         LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
         event.setParameters(new String[]{parName0, parName1});
         if (e != null)
            event.setStackTrace(e);
         return event;
      }

      /**
       * Target of every other two-argument log overload.
       */
      public final void log(MIRLogger logger, Throwable e, String parName0, String parName1)
      {
         logger.log(generateLogEvent(e, parName0, parName1));
      }

      public final void log(String parName0, String parName1)
      {
         log(MIRLogger.getLogger(), (Throwable) null, parName0, parName1);
      }

      public final void log(MIRLogger logger, String parName0, String parName1)
      {
         log(logger, (Throwable) null, parName0, parName1);
      }

      public final void log(Throwable e, String parName0, String parName1)
      {
         log(MIRLogger.getLogger(), e, parName0, parName1);
      }

      /**
       * Bracketed prefixed code, a space, then the text with both arguments substituted.
       */
      public final String getMessage(String parName0, String parName1)
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parName0, parName1});
      }
   }
   
   /**
    * Takes the failed request and a second detail string; both must already be strings when
    * passed.
    */
   public static final MessageInstance_String_String REQUEST_FAIL = new MessageInstance_String_String("75", "REQUEST_FAIL", "Fail to execute request: '{0}'. '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "STATUS", null);
   public static final MessageInstance_String_String PREPARE_XML = new MessageInstance_String_String("80", "PREPARE_XML", "Prepare XMLs for REST requests: '{0}','{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String SAVE_FILE = new MessageInstance_String("90", "SAVE_FILE", "Save file: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String CREATE_DATA_CONNECTION = new MessageInstance_String("100", "CREATE_DATA_CONNECTION", "Create IGC Data Connection Mapping: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   /**
    * One of the two no-argument messages; both are at ERROR level.
    */
   public static final MessageInstance SUMMARY_MODEL_NOT_FOUND = new MessageInstance("110", "SUMMARY_MODEL_NOT_FOUND", "Summary model not found.", null, "ERROR", null);
   public static final MessageInstance_String DETECT_SRC_TOOL = new MessageInstance_String("130", "DETECT_SRC_TOOL", "Detected source model type: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String CAN_NOT_DETECT_SRC_TOOL = new MessageInstance_String("140", "CAN_NOT_DETECT_SRC_TOOL", "Can not detected source tool from: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String CAN_NOT_DETECT_SRC_MODEL_FAMILY = new MessageInstance_String("145", "CAN_NOT_DETECT_SRC_MODEL_FAMILY", "Can not detected source tool from: '{0}'.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
   /**
    * The connection count is declared as a String parameter, so the caller converts the number
    * before passing it; FOUND_CONNECTIONS and FOUND_CONNECTION_MAPPINGS follow the same rule.
    */
   public static final MessageInstance_String CONNECTION_MAPPING_HELP = new MessageInstance_String("150", "CONNECTION_MAPPING_HELP", "There are {0} store coonections. Use Connections parameter as specified bellow", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String CONNECTION_MAPPING_ENTRY = new MessageInstance_String("160", "CONNECTION_MAPPING_ENTRY", "Connections: {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   public static final MessageInstance_String WRONG_CONNECTION_MAP_SPEC = new MessageInstance_String("170", "WRONG_CONNECTION_MAP_SPEC", "Wrong connection map specification: {0}. Fix it and try again", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
   public static final MessageInstance_String FOUND_CONNECTIONS = new MessageInstance_String("180", "FOUND_CONNECTIONS", "Found {0} store connections. See bellow:", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   /**
    * Two arguments in order: the store connection first, then what it is mapped to.
    */
   public static final MessageInstance_String_String STORE_CONNECTION_MAPPED_TO = new MessageInstance_String_String("190", "STORE_CONNECTION_MAPPED_TO", "Store connection: '{0}' mapped to: '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "STATUS", null);
   public static final MessageInstance_String STORE_CONNECTION__NOT_MAPPED = new MessageInstance_String("200", "STORE_CONNECTION__NOT_MAPPED", "Store connection: '{0}' - NOT MAPPED !!!", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", null);
   public static final MessageInstance_String FOUND_CONNECTION_MAPPINGS = new MessageInstance_String("210", "FOUND_CONNECTION_MAPPINGS", "Specified {0} connection mappings entry. See bellow:", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", null);
   /**
    * Argument order is the mapping first, then the store connection, the reverse of
    * STORE_CONNECTION_MAPPED_TO above.
    */
   public static final MessageInstance_String_String CONNECTION_MAPPING_FOR = new MessageInstance_String_String("220", "CONNECTION_MAPPING_FOR", "Mapping: '{0}' for store connection: '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "STATUS", null);
   public static final MessageInstance_String CONNECTION_MAPPING_WRONG = new MessageInstance_String("230", "CONNECTION_MAPPING_WRONG", "Mapping: '{0}' specifies NONEXISTENT connection !!!", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", null);
   /**
    * Three-argument variant, following the same pattern; PROGRESS_PROCESSING is its only instance
    * in this class.
    */
   public static class MessageInstance_String_String_String extends MessageLiteral
   {
      public MessageInstance_String_String_String(java.lang.String id, java.lang.String alias, java.lang.String textAsIs, TextLiteralParameter[] params, String level, PossibleCause[] causes)
      {
         super(id, alias, textAsIs, params, level, causes);
      }

      public String getGlobalCode()
      {
         return MBC_IBMOPNIGC.PREFIX + "_" + super.getGlobalCode();
      }

      /**
       * Formats the three arguments in the order parName0, parName1, parName2.
       */
      public final String toString(String parName0, String parName1, String parName2)
      {
         return createParameterizedText(new String[]{parName0, parName1, parName2});
      }

      /**
       * Builds the event with all three raw arguments recorded, and attaches a stack trace only
       * when one is given.
       */
      public final LogEvent generateLogEvent(Throwable e, String parName0, String parName1, String parName2)
      {
         String text = createParameterizedText(new String[]{parName0, parName1, parName2});
         LogEvent event = new LogEvent(text, getLevel(), getGlobalCode(), null);
         event.setParameters(new String[]{parName0, parName1, parName2});
         if (e != null)
            event.setStackTrace(e);
         return event;
      }

      public final void log(MIRLogger logger, Throwable e, String parName0, String parName1, String parName2)
      {
         logger.log(generateLogEvent(e, parName0, parName1, parName2));
      }

      public final void log(String parName0, String parName1, String parName2)
      {
         log(MIRLogger.getLogger(), (Throwable) null, parName0, parName1, parName2);
      }

      public final void log(MIRLogger logger, String parName0, String parName1, String parName2)
      {
         log(logger, (Throwable) null, parName0, parName1, parName2);
      }

      public final void log(Throwable e, String parName0, String parName1, String parName2)
      {
         log(MIRLogger.getLogger(), e, parName0, parName1, parName2);
      }

      /**
       * Bracketed prefixed code followed by the text with all three arguments substituted.
       */
      public final String getMessage(String parName0, String parName1, String parName2)
      {
         return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{parName0, parName1, parName2});
      }
   }
   
   /**
    * All three parameters are strings, so the current index, the total and the runtime must be
    * formatted by the caller; for item 3 of 10 the caller passes "3", "10" and its own runtime
    * text.
    */
   public static final MessageInstance_String_String_String PROGRESS_PROCESSING = new MessageInstance_String_String_String("240", "PROGRESS_PROCESSING", "Processing #{0} of {1}. Runtime: {2}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "STATUS", null);
   /**
    * Standard output and standard error of the external tool are logged through separate DEBUG
    * messages with ids 250 and 260.
    */
   public static final MessageInstance_String ISTOOL_STDOUT = new MessageInstance_String("250", "ISTOOL_STDOUT", "ISTOLL stdout: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
   public static final MessageInstance_String ISTOOL_STDERR = new MessageInstance_String("260", "ISTOOL_STDERR", "ISTOLL stderr: '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "DEBUG", null);
   /**
    * The occurrence count is the second argument and is passed as a string.
    */
   public static final MessageInstance_String_String CM_NAME_NOT_UNIQUE = new MessageInstance_String_String("270", "CM_NAME_NOT_UNIQUE", "The name: '{0}' occured: '{1}' times. It could leads to fail of import into Open IGC.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "DEBUG", null);
   /**
    * Runs once when the class is initialized. It sits after every constant it adds, since static
    * fields and this block are initialized in textual order and a block placed earlier could not
    * read them.
    */
   static
   {
      // Each literal is added exactly once, in declaration order, with each option's default
      // placed immediately before the option it belongs to.
      ALL_LITERALS.add(BRIDGE_SPEC_IBMOPENIGC_EXPORT_DESCRIPTION);
      ALL_LITERALS.add(BRIDGE_SPEC_IBMOPENIGC_DESCRIPTION);
      ALL_LITERALS.add(IGC_URL_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_URL);
      ALL_LITERALS.add(IGC_LOGIN_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_LOGIN);
      ALL_LITERALS.add(IGC_PASSWORD_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_PASSWORD);
      ALL_LITERALS.add(IGC_INFORMATION_SERVER_INSTALL_DIRECTORY_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_INFORMATION_SERVER_INSTALL_DIRECTORY);
      ALL_LITERALS.add(IGC_DIRECTORY_STRUCTURE_NAME_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_DIRECTORY_STRUCTURE_NAME);
      ALL_LITERALS.add(IGC_HOST_SYSTEM_NAME_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_HOST_SYSTEM_NAME);
      ALL_LITERALS.add(IGC_DATABASE_NAME_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_DATABASE_NAME);
      ALL_LITERALS.add(IGC_SCHEMA_NAME_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_SCHEMA_NAME);
      ALL_LITERALS.add(IGC_CONNECTIONS_DEFAULT);
      ((ArrayList) ALL_LITERALS).add(IGC_CONNECTIONS);
      ((ArrayList) ALL_LITERALS).add(IGC_MISCELLANEOUS);
      ((ArrayList) ALL_LITERALS).add(DBG_MSG);
      ((ArrayList) ALL_LITERALS).add(EMPTY_IS_INSTALL_DIRECTORY);
      ((ArrayList) ALL_LITERALS).add(PROCESS_SUMMARY);
      ((ArrayList) ALL_LITERALS).add(ASSET_REG_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add(ASSET_REG_FOUND);
      ((ArrayList) ALL_LITERALS).add(REMOVE_ASSET_REG);
      ((ArrayList) ALL_LITERALS).add(PROCESS_ASSET_REG);
      ((ArrayList) ALL_LITERALS).add(EXPORT_ASSETS);
      ((ArrayList) ALL_LITERALS).add(EXPORT_FLOWS);
      ((ArrayList) ALL_LITERALS).add(REQUEST_FAIL);
      ((ArrayList) ALL_LITERALS).add(PREPARE_XML);
      ((ArrayList) ALL_LITERALS).add(SAVE_FILE);
      ((ArrayList) ALL_LITERALS).add(CREATE_DATA_CONNECTION);
      ((ArrayList) ALL_LITERALS).add(SUMMARY_MODEL_NOT_FOUND);
      ((ArrayList) ALL_LITERALS).add(DETECT_SRC_TOOL);
      ((ArrayList) ALL_LITERALS).add(CAN_NOT_DETECT_SRC_TOOL);
      ((ArrayList) ALL_LITERALS).add(CAN_NOT_DETECT_SRC_MODEL_FAMILY);
      ((ArrayList) ALL_LITERALS).add(CONNECTION_MAPPING_HELP);
      ((ArrayList) ALL_LITERALS).add(CONNECTION_MAPPING_ENTRY);
      ((ArrayList) ALL_LITERALS).add(WRONG_CONNECTION_MAP_SPEC);
      ((ArrayList) ALL_LITERALS).add(FOUND_CONNECTIONS);
      ((ArrayList) ALL_LITERALS).add(STORE_CONNECTION_MAPPED_TO);
      ((ArrayList) ALL_LITERALS).add(STORE_CONNECTION__NOT_MAPPED);
      ((ArrayList) ALL_LITERALS).add(FOUND_CONNECTION_MAPPINGS);
      ((ArrayList) ALL_LITERALS).add(CONNECTION_MAPPING_FOR);
      ((ArrayList) ALL_LITERALS).add(CONNECTION_MAPPING_WRONG);
      ((ArrayList) ALL_LITERALS).add(PROGRESS_PROCESSING);
      ((ArrayList) ALL_LITERALS).add(ISTOOL_STDOUT);
      ((ArrayList) ALL_LITERALS).add(ISTOOL_STDERR);
      ((ArrayList) ALL_LITERALS).add(CM_NAME_NOT_UNIQUE);
      // Called only after every literal has been added, so whatever loadLocalizations reads
      // through listAllTextLiterals is already complete. The instance is created just for this
      // call and is not kept.
      new MBC_IBMOPNIGC().loadLocalizations();
   }

   /**
    * Returns the shared static list itself, so every instance, including the one created in the
    * static block, sees the same contents.
    */
   @Override
   protected ArrayList<TextLiteral> listAllTextLiterals()
   {
      return ALL_LITERALS; 
   } 
}
