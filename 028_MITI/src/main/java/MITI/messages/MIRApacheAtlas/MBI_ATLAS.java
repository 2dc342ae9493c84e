/*
 * Builds the catalog of user-facing text for the Atlas import bridge: two description texts, the
 * bridge options with their default values, and numbered error and status messages, all held as
 * static literals. The static initializer creates every literal that is not built at its
 * declaration, adds all of them to one shared list, and then calls loadLocalizations on a new
 * instance, so the list is complete before that call. The nested message classes turn a literal
 * plus string arguments into formatted text, a LogEvent or a log call, with one class for
 * one-argument messages and one for three-argument messages.
 */
package MITI.messages.MIRApacheAtlas;

import MITI.messages.MIRModelBridge.MBCM;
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

public class MBI_ATLAS extends TextLiteralsCollection {
    /**
     * Shared registry behind listAllTextLiterals; it is filled once in the static initializer in
     * declaration order and handed out as the same list object, not a copy, so anything that
     * changes the returned list changes this one.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList();
    /**
     * Assigned in the static initializer from prefix(), so it holds the same "MBI_ATLAS" string
     * that getPrefix and both getGlobalCode overrides use.
     */
    private static final String PREFIX;

    /**
     * Static twin of getPrefix, callable without an instance; both return the same literal and
     * must stay equal to the string the nested getGlobalCode methods prepend.
     */
    public static String prefix() {
        return "MBI_ATLAS";
    }

    public String getPrefix() {
        return "MBI_ATLAS";
    }

    /**
     * The document id differs from the prefix, so code that looks up this collection's document
     * uses this value rather than the prefix.
     */
    protected String getDocumentId() {
        return "MIRAtlasImport";
    }

    /**
     * Both descriptions carry identical text but different names and global codes, so each one can
     * be looked up under its own code.
     */
    public static final MBI_ATLAS.TextInstance MBI_APACHEATLAS_IMPORT_DESCRIPTION = new MBI_ATLAS.TextInstance("ApacheAtlasImportDescription", "MBI_APACHEATLAS_IMPORT_DESCRIPTION", " Atlas repositories contain the Hadoop data store definitions of HDFS files and HIVE tables, as well as the data flow lineage of operations between them.\nAtlas repositories determine such data flow lineage from the execution log of various technologies (Map/Reduce, Pig, Impala, etc) produced by various applications, ingestion framework /ETL /DI jobs.\nThe purpose of this Atlas import bridge is NOT to extract the data store definitions, instead use the HIVE and HDFS import bridges for that purpose.\nHowever, the purpose of this Atlas import bridge is to extract the data flow lineage (DI processes) between previously imported HDFS and HIVE data stores.\nNote that the dedicated HiveQL or Spark import bridges should be preferred in order to get better detailed feature/column level lineage with correlation to the original scripts.\n\n  Please refer to the individual parameter's tool tips for more detailed examples.\n \n", (TextLiteralParameter[])null);
    public static final MBI_ATLAS.TextInstance MBI_HORTONWORKSATLAS_IMPORT_DESCRIPTION = new MBI_ATLAS.TextInstance("HortonworksAtlasImportDescription", "MBI_HORTONWORKSATLAS_IMPORT_DESCRIPTION", " Atlas repositories contain the Hadoop data store definitions of HDFS files and HIVE tables, as well as the data flow lineage of operations between them.\nAtlas repositories determine such data flow lineage from the execution log of various technologies (Map/Reduce, Pig, Impala, etc) produced by various applications, ingestion framework /ETL /DI jobs.\nThe purpose of this Atlas import bridge is NOT to extract the data store definitions, instead use the HIVE and HDFS import bridges for that purpose.\nHowever, the purpose of this Atlas import bridge is to extract the data flow lineage (DI processes) between previously imported HDFS and HIVE data stores.\nNote that the dedicated HiveQL or Spark import bridges should be preferred in order to get better detailed feature/column level lineage with correlation to the original scripts.\n\n  Please refer to the individual parameter's tool tips for more detailed examples.\n \n", (TextLiteralParameter[])null);
    /**
     * Built at its declaration rather than in the static block; Java runs field initializers and
     * static blocks in textual order, so this is non-null by the time PRM_URL is constructed with
     * it as its default.
     */
    public static final MBI_ATLAS.TextInstance PRM_URL_DEFAULT = new MBI_ATLAS.TextInstance("PRM_URL_DEFAULT", "PRM_URL_DEFAULT", "", (TextLiteralParameter[])null);
    /**
     * This and the other blank finals below are assigned exactly once in the static initializer,
     * because several depend on defaults that must be created first.
     */
    public static final BridgeOptionLiteral PRM_URL;
    public static final MBI_ATLAS.TextInstance PRM_LOGIN_DEFAULT;
    public static final BridgeOptionLiteral PRM_LOGIN;
    public static final MBI_ATLAS.TextInstance PRM_PASSWORD_DEFAULT;
    public static final BridgeOptionLiteral PRM_PASSWORD;
    public static final BridgeOptionLiteral PRM_KRB5;
    public static final BridgeOptionLiteral PRM_LOGIN_CONF;
    public static final BridgeOptionLiteral PRM_ASSETS;
    public static final BridgeOptionLiteral PRM_PROCESS_TYPE;
    public static final BridgeOptionLiteral PRM_LOAD_COLUMNS;
    /**
     * Created at declaration for the same reason as PRM_URL_DEFAULT: PRM_MISCELLANEOUS reads it
     * inside the static block, which runs after this line.
     */
    public static final MBI_ATLAS.TextInstance PRM_MISCELLANEOUS_DEFAULT = new MBI_ATLAS.TextInstance("PRM_MISCELLANEOUS_DEFAULT", "PRM_MISCELLANEOUS_DEFAULT", "", (TextLiteralParameter[])null);
    public static final BridgeOptionLiteral PRM_MISCELLANEOUS;
    /**
     * Each message field's type fixes how many string arguments its formatting and logging methods
     * take; all here take one except ST_IMPORTING_FROM, which takes three.
     */
    public static final MBI_ATLAS.MessageInstance_String ERR_INCORRECT_PARAM;
    public static final MBI_ATLAS.MessageInstance_String ERR_EMPTY_RESPONSE;
    public static final MBI_ATLAS.MessageInstance_String ERR_WRONG_RESPONSE;
    public static final MBI_ATLAS.MessageInstance_String ERR_PROCESS_BUILDING;
    public static final MBI_ATLAS.MessageInstance_String ERR_WRITING_TO_BACKUP_FILE;
    public static final MBI_ATLAS.MessageInstance_String ERR_RESTORING_TEMP_FILE;
    public static final MBI_ATLAS.MessageInstance_String ST_STORED_BC;
    public static final MBI_ATLAS.MessageInstance_String ST_LOADED;
    public static final MBI_ATLAS.MessageInstance_String ST_IMPORTED_TOTALLY;
    public static final MBI_ATLAS.MessageInstance_String ST_RESTORING_BC;
    public static final MBI_ATLAS.MessageInstance_String_String_String ST_IMPORTING_FROM;
    public static final MBI_ATLAS.MessageInstance_String ST_TOOL_VERSION;
    public static final MBI_ATLAS.MessageInstance_String ST_IMPORTING;

    /**
     * Returns the shared static list itself, so every instance reports the same literals in the
     * order they were added.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }

    static {
        // Set first in the block so the prefix is available before any literal below is built.
        PREFIX = prefix();
        // Arguments are name, global code, two labels, value type, tool-tip text, enumeration
        // (none here) and default literal; the default is the empty text built at its declaration.
        PRM_URL = new BridgeOptionLiteral("PRM_URL", "PRM_URL", "URL", "URL", "String", "URL of the metadata server. \nf.e http://localhost:21000/", null, PRM_URL_DEFAULT);
        // Created just before PRM_LOGIN because that option takes it as its default; swapping the
        // two lines would pass null.
        PRM_LOGIN_DEFAULT = new MBI_ATLAS.TextInstance("PRM_LOGIN_DEFAULT", "PRM_LOGIN_DEFAULT", "sample_user", (TextLiteralParameter[])null);
        PRM_LOGIN = new BridgeOptionLiteral("PRM_LOGIN", "PRM_LOGIN", "Login", "Login", "String", "Name of the user account used to connect to metadata server", null, PRM_LOGIN_DEFAULT);
        PRM_PASSWORD_DEFAULT = new MBI_ATLAS.TextInstance("PRM_PASSWORD_DEFAULT", "PRM_PASSWORD_DEFAULT", "<PASSWORD>", (TextLiteralParameter[])null);
        // The only option whose value type is "Password" rather than "String"; its default literal
        // is built on the line above for the same ordering reason as the login default.
        PRM_PASSWORD = new BridgeOptionLiteral("PRM_PASSWORD", "PRM_PASSWORD", "Password", "Password", "Password", "Password for the user account used to connect to metadata server.", null, PRM_PASSWORD_DEFAULT);
        // Neither Kerberos option has a default literal, unlike the URL, login, password and
        // miscellaneous options.
        PRM_KRB5 = new BridgeOptionLiteral("PRM_KRB5", "PRM_KRB5", "Kerberos configuration file", "Kerberos configuration file", "String", "Path to kerberos krb5 config file (usually krb5.ini or krb5.conf with correct configuration inside)\n  Example: /etc/krb5/krb5.conf    ", null, (TextLiteral)null);
        PRM_LOGIN_CONF = new BridgeOptionLiteral("PRM_LOGIN_CONF", "PRM_LOGIN_CONF", "Kerberos login.conf file path", "Kerberos login.conf file path", "String", " Path to login.conf with correct keytab file path and principal name. F.e:\n   client {\n     com.sun.security.auth.module.Krb5LoginModule required\n     useKeyTab=true\n     storeKey=true\n     keyTab=/path/to/userKeytab\n     principal='userName';\n  };", null, (TextLiteral)null);
        // PRM_ASSETS and PRM_PROCESS_TYPE are plain strings with no enumeration or default; the
        // tool-tip text carries the accepted comma-separated values.
        PRM_ASSETS = new BridgeOptionLiteral("PRM_ASSETS", "PRM_ASSETS", "Assets", "Assets", "String", " When you need to import Assets that do not participate in processes you can use the \u201cAssets\u201d bridge parameter.  The parameter allows you specify a list of Asset types to import. You can instruct the bridge to import not import Process metadata and import particular asset types only.\n Here is the list of supported asset types:\n-file\n-hive\n-sqoop\n-storm(including jms and kafka topics)\n-falcon\n-term(including categories)\n\nf.e.: hive,file  ", null, (TextLiteral)null);
        PRM_PROCESS_TYPE = new BridgeOptionLiteral("PRM_PROCESS_TYPE", "PRM_PROCESS_TYPE", "Processes", "Processes", "String", " You can limited process types the bridge should import using the 'Processes' bridge parameter.\nHere is the list of supported process types:\n-hive\n-sqoop\n-storm\n-falcon\n\nThe bridge import all supported process types when the parameter value is empty (default).\n You can type 'none' parameter value to not import any processes.\n f.e.: hive, sqoop ", null, (TextLiteral)null);
        // The only option with an enumeration: it takes MBCM's boolean enumeration and uses its
        // true value as the default.
        PRM_LOAD_COLUMNS = new BridgeOptionLiteral("PRM_LOAD_COLUMNS", "PRM_LOAD_COLUMNS", "Load columns", "Load columns", "Boolean", " Set this option to 'true' if You want to load all columns to assets that take part in processes lineage.   ", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
        PRM_MISCELLANEOUS = new BridgeOptionLiteral("PRM_MISCELLANEOUS", "PRM_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G -f 100 -j -Dname=value -Xms1G \n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -s import system objects that are skipped by default (e.g. -s) \n-v set environment variable(s) (e.g. -v var1=value -v var2='value with spaces').\n-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n-ppus build ultimate summary\n-request.limit 100  - use to specify maximum entities number to fetch per one request\n-total.limit 100  - use to specify maximum entities number(greater than request.limit) of each process type to load during import. \n-backup.dir C:\\test\\backupDir - specify directory path to backup atlas api response\n-restore.dir C:\\test\\restoreDir - specify directory path to restore backup data\n-threads.count 30 -specify number of threads to use while performing requests to api;\n-pppd: enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets. \n-cs * - create separate connections for all database schemas \n-cs c1, c2 - create separate connections for all database schemas of 'c1' and 'c2' connections \n-cs app1=c.s1 - create 'app1' connection for the 's1' schema in the 'c' connection \n", null, PRM_MISCELLANEOUS_DEFAULT);
        // Arguments are message id, name, default text with placeholders, parameter descriptors,
        // severity and possible causes; ids run "1" to "13" in declaration order, and the single
        // parameter named "0" lines up with the {0} placeholder.
        ERR_INCORRECT_PARAM = new MBI_ATLAS.MessageInstance_String("1", "ERR_INCORRECT_PARAM", "Incorect {0} parameter. Please see parameter info for more details.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", (PossibleCause[])null);
        // Severity is "WARNING" here while the other ERR_ messages use "ERROR" and the ST_
        // messages use "STATUS", so the level reported by getLevel differs for this message.
        ERR_EMPTY_RESPONSE = new MBI_ATLAS.MessageInstance_String("2", "ERR_EMPTY_RESPONSE", "Empty api response for {0} loading.", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "WARNING", (PossibleCause[])null);
        ERR_WRONG_RESPONSE = new MBI_ATLAS.MessageInstance_String("3", "ERR_WRONG_RESPONSE", "Failed to connect to server at '{0}' using the provided Login and Password. Please review and correct the following error:", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", (PossibleCause[])null);
        ERR_PROCESS_BUILDING = new MBI_ATLAS.MessageInstance_String("4", "ERR_PROCESS_BUILDING", "Error occurred while parsing process {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", (PossibleCause[])null);
        ERR_WRITING_TO_BACKUP_FILE = new MBI_ATLAS.MessageInstance_String("5", "ERR_WRITING_TO_BACKUP_FILE", "Error writting to backup file {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", (PossibleCause[])null);
        ERR_RESTORING_TEMP_FILE = new MBI_ATLAS.MessageInstance_String("6", "ERR_RESTORING_TEMP_FILE", "Error restoring from backup file {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "ERROR", (PossibleCause[])null);
        ST_STORED_BC = new MBI_ATLAS.MessageInstance_String("7", "ST_STORED_BC", "Saved backup data to {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", (PossibleCause[])null);
        ST_LOADED = new MBI_ATLAS.MessageInstance_String("8", "ST_LOADED", "Loaded {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", (PossibleCause[])null);
        ST_IMPORTED_TOTALLY = new MBI_ATLAS.MessageInstance_String("9", "ST_IMPORTED_TOTALLY", "Totally imported {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", (PossibleCause[])null);
        ST_RESTORING_BC = new MBI_ATLAS.MessageInstance_String("10", "ST_RESTORING_BC", "Restoring backup data from {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", (PossibleCause[])null);
        // The only three-argument message, which is why it uses the three-argument nested class;
        // its parameters "0", "1" and "2" line up with the placeholders {0}, {1} and {2}.
        ST_IMPORTING_FROM = new MBI_ATLAS.MessageInstance_String_String_String("11", "ST_IMPORTING_FROM", "Importing from {0} to {1} {2}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "STATUS", (PossibleCause[])null);
        ST_TOOL_VERSION = new MBI_ATLAS.MessageInstance_String("12", "ST_TOOL_VERSION", "Connected to metadata server. Version:{0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", (PossibleCause[])null);
        ST_IMPORTING = new MBI_ATLAS.MessageInstance_String("13", "ST_IMPORTING", "Importing {0}", new TextLiteralParameter[]{new TextLiteralParameter("0", "String", "")}, "STATUS", (PossibleCause[])null);
        // Every public literal field is added once here, 28 in all, in declaration order; a new
        // literal that is declared but not added never appears in listAllTextLiterals.
        ALL_LITERALS.add(MBI_APACHEATLAS_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(MBI_HORTONWORKSATLAS_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(PRM_URL_DEFAULT);
        ALL_LITERALS.add(PRM_URL);
        ALL_LITERALS.add(PRM_LOGIN_DEFAULT);
        ALL_LITERALS.add(PRM_LOGIN);
        ALL_LITERALS.add(PRM_PASSWORD_DEFAULT);
        ALL_LITERALS.add(PRM_PASSWORD);
        ALL_LITERALS.add(PRM_KRB5);
        ALL_LITERALS.add(PRM_LOGIN_CONF);
        ALL_LITERALS.add(PRM_ASSETS);
        ALL_LITERALS.add(PRM_PROCESS_TYPE);
        ALL_LITERALS.add(PRM_LOAD_COLUMNS);
        ALL_LITERALS.add(PRM_MISCELLANEOUS_DEFAULT);
        ALL_LITERALS.add(PRM_MISCELLANEOUS);
        ALL_LITERALS.add(ERR_INCORRECT_PARAM);
        ALL_LITERALS.add(ERR_EMPTY_RESPONSE);
        ALL_LITERALS.add(ERR_WRONG_RESPONSE);
        ALL_LITERALS.add(ERR_PROCESS_BUILDING);
        ALL_LITERALS.add(ERR_WRITING_TO_BACKUP_FILE);
        ALL_LITERALS.add(ERR_RESTORING_TEMP_FILE);
        ALL_LITERALS.add(ST_STORED_BC);
        ALL_LITERALS.add(ST_LOADED);
        ALL_LITERALS.add(ST_IMPORTED_TOTALLY);
        ALL_LITERALS.add(ST_RESTORING_BC);
        ALL_LITERALS.add(ST_IMPORTING_FROM);
        ALL_LITERALS.add(ST_TOOL_VERSION);
        // This last add runs before the loadLocalizations call that ends the block, so the list is
        // complete when that call is made.
        ALL_LITERALS.add(ST_IMPORTING);
        (new MBI_ATLAS()).loadLocalizations();
    }

    /**
     * Message literal for texts with one placeholder; every method wraps its single argument in a
     * one-element array before formatting.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String messageId, String name, String defaultText, TextLiteralParameter[] params, String severity, PossibleCause[] possibleCauses) {
            super(messageId, name, defaultText, params, severity, possibleCauses);
        }

        /**
         * Prepends "MBI_ATLAS_" to whatever code the base class returns, which keeps codes
         * distinct from those of other collections.
         */
        public String getGlobalCode() {
            return "MBI_ATLAS" + "_" + super.getGlobalCode();
        }

        /**
         * Formats the text with the one argument but adds no code prefix; getMessage below is the
         * variant that includes the code.
         */
        public final String toString(String param1) {
            return this.createParameterizedText(new String[]{param1});
        }

        /**
         * Builds the formatted text, then wraps it in a LogEvent with this literal's level and
         * prefixed global code and passes null as the fourth argument. It also stores the raw
         * argument on the event. A stack trace is attached only when an exception is given, so a
         * null exception gives an event without one.
         */
        public final LogEvent generateLogEvent(Throwable originalException, String param1) {
            String diagnosisMessage = this.createParameterizedText(new String[]{param1});
            LogEvent myLogEvent = new LogEvent(diagnosisMessage, this.getLevel(), this.getGlobalCode(), (String)null);
            myLogEvent.setParameters(new String[]{param1});
            if (originalException != null) {
                myLogEvent.setStackTrace(originalException);
            }

            return myLogEvent;
        }

        /**
         * All the shorter log overloads below end here; the event is built fresh on each call and
         * passed to the given logger.
         */
        public final void log(MIRLogger myLogger, Throwable originalException, String param1) {
            LogEvent myLogEvent = this.generateLogEvent(originalException, param1);
            myLogger.log(myLogEvent);
        }

        /**
         * Uses the logger returned by MIRLogger.getLogger() and no exception.
         */
        public final void log(String param1) {
            this.log(MIRLogger.getLogger(), (Throwable)null, param1);
        }

        /**
         * Logs to the caller's logger without an exception.
         */
        public final void log(MIRLogger myLogger, String param1) {
            this.log(myLogger, (Throwable)null, param1);
        }

        /**
         * Logs to the logger returned by MIRLogger.getLogger() and attaches the exception's stack
         * trace.
         */
        public final void log(Throwable originalException, String param1) {
            this.log(MIRLogger.getLogger(), originalException, param1);
        }

        /**
         * Returns the code in brackets before the text; for example, a global code X and the
         * formatted text "Loaded tables" give "[X] Loaded tables".
         */
        public final String getMessage(String param1) {
            String diagnosisMessage = this.createParameterizedText(new String[]{param1});
            return "[" + this.getGlobalCode() + "] " + diagnosisMessage;
        }
    }

    /**
     * Same structure as the one-argument class, but every method takes three strings and passes
     * them in order as a three-element array, so the first argument fills {0}, the second {1} and
     * the third {2}.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String(String messageId, String name, String defaultText, TextLiteralParameter[] params, String severity, PossibleCause[] possibleCauses) {
            super(messageId, name, defaultText, params, severity, possibleCauses);
        }

        /**
         * Same "MBI_ATLAS_" prefixing as the one-argument class, so log codes from both classes
         * share one format.
         */
        public String getGlobalCode() {
            return "MBI_ATLAS" + "_" + super.getGlobalCode();
        }

        /**
         * Argument order matters: ST_IMPORTING_FROM's text places the first argument after "from",
         * the second after "to" and the third after that.
         */
        public final String toString(String param1, String param2, String param3) {
            return this.createParameterizedText(new String[]{param1, param2, param3});
        }

        /**
         * Mirrors the one-argument version: the formatted text and the three raw arguments go onto
         * the event, and the stack trace is attached only for a non-null exception.
         */
        public final LogEvent generateLogEvent(Throwable originalException, String param1, String param2, String param3) {
            String diagnosisMessage = this.createParameterizedText(new String[]{param1, param2, param3});
            LogEvent myLogEvent = new LogEvent(diagnosisMessage, this.getLevel(), this.getGlobalCode(), (String)null);
            myLogEvent.setParameters(new String[]{param1, param2, param3});
            if (originalException != null) {
                myLogEvent.setStackTrace(originalException);
            }

            return myLogEvent;
        }

        /**
         * Central three-argument log method; the overloads below fill in the default logger or a
         * null exception and delegate here.
         */
        public final void log(MIRLogger myLogger, Throwable originalException, String param1, String param2, String param3) {
            LogEvent myLogEvent = this.generateLogEvent(originalException, param1, param2, param3);
            myLogger.log(myLogEvent);
        }

        /**
         * Uses the logger returned by MIRLogger.getLogger() and no exception.
         */
        public final void log(String param1, String param2, String param3) {
            this.log(MIRLogger.getLogger(), (Throwable)null, param1, param2, param3);
        }

        /**
         * Logs to the caller's logger without an exception.
         */
        public final void log(MIRLogger myLogger, String param1, String param2, String param3) {
            this.log(myLogger, (Throwable)null, param1, param2, param3);
        }

        /**
         * Logs to the logger returned by MIRLogger.getLogger() and attaches the exception's stack
         * trace.
         */
        public final void log(Throwable originalException, String param1, String param2, String param3) {
            this.log(MIRLogger.getLogger(), originalException, param1, param2, param3);
        }

        /**
         * Adds the bracketed global code before the formatted three-argument text, as in the
         * one-argument getMessage.
         */
        public final String getMessage(String param1, String param2, String param3) {
            String diagnosisMessage = this.createParameterizedText(new String[]{param1, param2, param3});
            return "[" + this.getGlobalCode() + "] " + diagnosisMessage;
        }
    }

    /**
     * Literal for fixed text with no arguments; the descriptions and option defaults above are
     * built with null parameter arrays.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String name, String globalCode, String defaultText, TextLiteralParameter[] params) {
            super(name, globalCode, defaultText, params);
        }

        /**
         * Formats with an empty argument array, so the text is returned without any placeholder
         * substitution; final keeps subclasses from changing this.
         */
        public final String toString() {
            return this.createParameterizedText(new String[0]);
        }
    }
}
