/*
 * Holds the fixed texts, bridge option definitions and parameterized log messages for an SSIS
 * package bridge, each as a public static final literal. The literals are built in field
 * declaration order, and the static block at the end then registers each literal field into
 * ALL_LITERALS, the list that listAllTextLiterals returns. Localizations load only after that list
 * is complete. Three message classes take one, two or three String arguments and one takes none;
 * each fills its template from those arguments, prefixes its global code with PREFIX, and wraps
 * the result in a LogEvent handed to an MIRLogger. Callers use the fields directly, for example
 * ERR_CANT_WRITE_FILE.log(path).
 */
package MITI.messages.MIRMicrosoftSqlServerIs;

import MITI.messages.MIRModelBridge.BLIB;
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
 * Every public literal is static, so one class-wide set exists no matter how many instances are
 * made; the only instance built here is the throwaway one in the static block.
 */
public class MBC_SSISDX extends TextLiteralsCollection {
    /**
     * Declared before every literal field so it is already non-null when the static block appends
     * to it. A new literal field is not registered until a matching add is written in the static
     * block.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
    /**
     * Shared by getPrefix, prefix() and the getGlobalCode overrides of all message classes, so
     * changing it changes every message code at once.
     */
    private static final String PREFIX = "MBC_SSISDX";
    
    /**
     * Static twin of getPrefix for callers that have no instance; both return the same constant.
     */
    public static String prefix() {return PREFIX;}
    @Override
    public String getPrefix() {return PREFIX;}
    
    /**
     * Returns the shared static list itself rather than a copy, so whatever the caller does to it
     * affects every user of this collection.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
    /**
     * The returned id is the same as the last segment of this file's package name.
     */
    @Override
    protected String getDocumentId() {
        return "MIRMicrosoftSqlServerIs"; //$NON-NLS-1$
    }
    
    /**
     * Plain text literal with no placeholders to fill, used for bridge descriptions and option
     * defaults; parameters is null for every instance declared here.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String classFieldName, String id, String text, TextLiteralParameter[] parameters) {
            super(classFieldName, id, text, parameters);
        }

        /**
         * Final, and passes an empty argument array, so the text comes back as declared with
         * nothing substituted into it.
         */
        @Override
        public final String toString() {
            return createParameterizedText(new String[0]);
        }
    }
    
    // TEXTS
    public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION =  new TextInstance("MicrosoftSqlServerIsImportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION", //$NON-NLS-1$ //$NON-NLS-2$
        "The bridge imports SSIS Packages from a dtsx file."
            + "\n\nFREQUENTLY ASKED QUESTIONS:\n\nSUPPORT:"
            + "\nWhen experiencing issues with the bridge, you should report the issues in a manner that is"
            + " reproducible by the support engineers.  In order to provide a complete set of source metadata to reproduce the"
            + " issue, please export and attach the Data Service(dtsx) files.  As always, attach the MIMB Log file, as well.",
            null);
    
    /**
     * Passes null parameters like the import description, so toString returns the whole
     * concatenated text unchanged.
     */
    public static final TextInstance BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION =  new TextInstance("MicrosoftSqlServerIsExportDescription", "BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION", //$NON-NLS-1$ //$NON-NLS-2$
        "\nExporting ETL objects into Microsoft Data Transformation Service formated package (dtsx).\n" 
            + "The export bridge isn't dependent on any Microsoft libraries and can be used on Linux systems. Supports exporting for Data Flow Task with most common Transformations. \n"
            + "\nFREQUENTLY ASKED QUESTIONS:\n\nSUPPORT:"
            + "\nWhen experiencing issues with the bridge, you should report the issues in a manner that is"
            + " reproducible by the support engineers.  In order to provide a complete set of source metadata to reproduce the"
            + " issue, please export and attach files with Meta Integration Repository (MIR) Model bridge.  As always, attach the"
            + " MIMB Log file, as well.",
            null);
    
    /**
     * Empty text shared as the default of BP_FILE_I, BP_FILE_E and BP_DIR_I, so editing it changes
     * the default of all three options.
     */
    public static final TextInstance BP_FILE_I_DEFAULT = new TextInstance("BP_FILE_I_DEFAULT", "BP_FILE_I_DEFAULT",  //$NON-NLS-1$ //$NON-NLS-2$
            ""
            , null);
    
    /**
     * The null argument is the enumeration slot; only options whose fifth argument is Enumerated
     * or Boolean pass an enumeration literal here. The last argument is the default text literal.
     */
    public static final BridgeOptionLiteral BP_FILE_I = new BridgeOptionLiteral("BP_FILE_I", "BP_FILE_I",  //$NON-NLS-1$ //$NON-NLS-2$
            "File", 
            "File", //$NON-NLS-1$
            "File", //$NON-NLS-1$
            "Specify here the DTSX file path to import from.\nAll depended external connection files with 'conmg' extension must be in the same directory."
            ,
            null, 
            BP_FILE_I_DEFAULT   );
    
    /**
     * Reuses the import default BP_FILE_I_DEFAULT rather than a default of its own.
     */
    public static final BridgeOptionLiteral BP_FILE_E = new BridgeOptionLiteral("BP_FILE_E", "BP_FILE_E",  //$NON-NLS-1$ //$NON-NLS-2$
            "File",  //$NON-NLS-1$
            "File", //$NON-NLS-1$
            "File",//$NON-NLS-1$
            "Specify here the DTSX output file path.\n",
            null, 
            BP_FILE_I_DEFAULT);
    
    /**
     * Also defaults to BP_FILE_I_DEFAULT; its description says to leave it empty when the File
     * option is used.
     */
    public static final BridgeOptionLiteral BP_DIR_I = new BridgeOptionLiteral("BP_DIR_I", "BP_DIR_I",  //$NON-NLS-1$ //$NON-NLS-2$
            "Directory",  //$NON-NLS-1$
            "Directory", //$NON-NLS-1$
            "Directory", //$NON-NLS-1$
            "Path to directory containing DTSX files to import. "
            + "Leave it empty when using the 'File' parameter.\n"
            + "All depended external connection files with 'conmg' extension must be in the same directory. "
            , 
            null, 
            BP_FILE_I_DEFAULT);
    
    /**
     * Passes null for both enumeration and default, so unlike the file options it has no default
     * text literal.
     */
    public static final BridgeOptionLiteral BP_CONFIG_FILE = new BridgeOptionLiteral("BP_CONFIG_FILE", "BP_CONFIG_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "Configuration file",  //$NON-NLS-1$
            "Configuration file", //$NON-NLS-1$
            "File", //$NON-NLS-1$
            "Connection information for each schema will be written in this dtsConfig file.  "  //$NON-NLS-1$
            + "  Edit this file before adding the output dtsx file to your project.  "  //$NON-NLS-1$
            + "  Name this carefully- the output dtsx file will contain this configuration file name.\n"  //$NON-NLS-1$
            , 
            null, 
            null);
    
    /**
     * Empty default text used only by BP_PACKAGE_PASSWORD.
     */
    public static final TextInstance BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT",  //$NON-NLS-1$ //$NON-NLS-2$
            ""
            , null);
    
    /**
     * The fifth argument here is Password rather than File, and there is no enumeration.
     */
    public static final BridgeOptionLiteral BP_PACKAGE_PASSWORD = new BridgeOptionLiteral("BP_PACKAGE_PASSWORD", "BP_PACKAGE_PASSWORD",  //$NON-NLS-1$ //$NON-NLS-2$
            "Password", 
            "Password", //$NON-NLS-1$
            "Password",//$NON-NLS-1$
            "The value of the password for the protected package.",
            null, 
            BP_PASSWORD_DEFAULT);
    
    /**
     * Empty default text used only by BP_VARIABLE_VALUES_FILE.
     */
    public static final TextInstance BP_VARIABLE_VALUES_FILE_DEFAULT = new TextInstance("BP_VARIABLE_VALUES_FILE_DEFAULT", "BP_VARIABLE_VALUES_FILE_DEFAULT",  //$NON-NLS-1$ //$NON-NLS-2$
            ""
            , null);
    
    /**
     * The description defines the file layout: a [Package] or [Package.Task] header followed by
     * Namespace::Variable=Value lines. A later definition in the same context wins, and
     * [Package.Task] wins over [Package]; for example MyPkg has User::X=1 under [MyPkg] and
     * User::X=2 under [MyPkg.Load], so task Load sees 2 and the other tasks see 1.
     */
    public static final BridgeOptionLiteral BP_VARIABLE_VALUES_FILE = new BridgeOptionLiteral("BP_VARIABLE_VALUES_FILE", "BP_VARIABLE_VALUES_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "Variable values file", 
            "Variable values file", //$NON-NLS-1$
            "File", //$NON-NLS-1$
            "File defines values for SSIS variables. Variables are grouped by their package and task context, and prefixed with namespace:\n"
            + "[Package.Task]\n"
            + "Namespace::Variable=Value\n\n"
            + "Consider using the file when SSIS employs variables (without reasonable default values) in SQL statements. "
            + "It should help with understanding lineage through SQL statements.\n \n"
            + "The file supports SSIS 2005, 2008 and 2012 variables. It does not support SSIS 2012 parameters.\n  "
            + "\nUse the [Package] context to define variables for all tasks in in the Package."
            + "\nWhen the same variable is defined multiple times in a context, the latest definition is used. "
            + "However, when the same variable is defined in [Package] and [Package.Task] contexts the definition in the higher level context, [Package.Task] is used.\n\n "
            + "Variable names are case sensitive. The file overrides default variable values if any defined in SSIS.\n "
            , 
            null, 
            BP_VARIABLE_VALUES_FILE_DEFAULT);
    
    /**
     * Takes both its enumeration and its default from BLIB rather than defining them here, so the
     * list of choices is shared with other bridges that use BLIB.
     */
    public static final BridgeOptionLiteral BP_ENCODING = new BridgeOptionLiteral("BP_ENCODING", "BP_ENCODING",  //$NON-NLS-1$ //$NON-NLS-2$
            "Encoding",  //$NON-NLS-1$ 
            "Encoding", //$NON-NLS-1$
            "Enumerated", //$NON-NLS-1$
            "Specifies an encoding character set of the source file for 'Execute SQL Task' "
            + " when property 'SQLSourceType' is set to 'File connection'.",
            BLIB.BP_ENCODING_ENUM,
            BLIB.BP_ENCODING_ENUM_WESTERN_EUROPEAN__WINDOWS_1252_);
    
    //======== BP_TRANSFORMATION_SCRIPT ========
    public static final TextLiteral BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT = new TextLiteral(
            "Cartesian project", //$NON-NLS-1$
            "BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT", //$NON-NLS-1$
            "Cartesian project");  //$NON-NLS-1$
    /**
     * Equals the position of BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT in the array given to
     * BP_TRANSFORMATION_SCRIPT_ENUM, so reordering that array breaks the match.
     */
    public static final int _BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT = 0;
    
    public static final TextLiteral BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES = new TextLiteral(
            "External tables", //$NON-NLS-1$
            "BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES", //$NON-NLS-1$
            "External tables");  //$NON-NLS-1$
    /**
     * Equals the position of BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES in the enumeration array,
     * just after the cartesian entry at 0.
     */
    public static final int _BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES = 1;
    
    /**
     * The array order fixes the positions that the int constants above mirror: cartesian project
     * at 0, external tables at 1.
     */
    public static final BridgeOptionEnumerationLiteral BP_TRANSFORMATION_SCRIPT_ENUM = new BridgeOptionEnumerationLiteral(
            "BP_TRANSFORMATION_SCRIPT_ENUM", //$NON-NLS-1$
            "BP_TRANSFORMATION_SCRIPT_ENUM", //$NON-NLS-1$
            "", //$NON-NLS-1$
            new TextLiteral[] {
                BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT
                , BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES
            });
    
    /**
     * Declared as Boolean, with MBCM.BOOLEAN_ENUM as its enumeration and
     * MBCM.BOOLEAN_ENUM_VALUE_TRUE as its default, which matches the True (Default) line in its
     * description.
     */
    public static final BridgeOptionLiteral BP_TRANSFORMATION_SCRIPT = new BridgeOptionLiteral(
            "BP_TRANSFORMATION_SCRIPT", //$NON-NLS-1$
            "BP_TRANSFORMATION_SCRIPT",  //$NON-NLS-1$
            "Hide transformation scripts",  //$NON-NLS-1$
            "Hide transformation scripts",  //$NON-NLS-1$
            "Boolean", //$NON-NLS-1$
            "Set to True (Default) to interconnect all inputs to all outputs in Transformation Scripts.\n"  //$NON-NLS-1$
            + "Set to 'False' to enable specifying mappings between "  //$NON-NLS-1$
            + "Transformation Script inputs and outputs externally. "  //$NON-NLS-1$
            + "In this case, the inputs go to a table in '_Script' database"  //$NON-NLS-1$
            + " and outputs come from a table in the database. "  //$NON-NLS-1$
            + "One can specify mapping relationships between "  //$NON-NLS-1$
            + "inputs and outputs by defining a mapping between their tables. \n",  //$NON-NLS-1$
            MBCM.BOOLEAN_ENUM,
            MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    
    /**
     * A free-form String option with no enumeration and no default. Its description lists the
     * letter switches, with -j documented as last because everything after it is taken as Java
     * command line options; for example in "-m 4G -j -Xms1G" the -Xms1G is a Java option and not a
     * bridge switch.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", //$NON-NLS-1$ //$NON-NLS-2$
            "Miscellaneous", 
            "Miscellaneous", //$NON-NLS-1$
            "String",
            "Specify miscellaneous options identified with a -letter and value.\n"
            + "\nFor example, -l -c -m 4G -j -Dname=value -Xms1G\n \n"
            + "-s enable specifying mappings between Transformation Script inputs and outputs externally. "
            + "In this case, the inputs go to a table in \"_Script_\" database and outputs come from a table in the database."
            + " One can specify mapping relationships between inputs and outputs by defining a mapping between their tables. \n"
            + "By default the bridge interconnect all inputs to all outputs in Transformation Scripts.\n"
            + "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n"
            + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n"
            + " -p full path to the dtutil.exe \n"
            + " The dtutil.exe is the Microsoft utility that can decrypt protected files."
            + " It is available on Windows only. The utility is SQL Server version specific."
            + " When multiple versions of SQL Server are installed use the appropriate utility version.\n"
            + "The application tries to find and use dtutil.exe automatically. "
            + "It looks for the file in default locations for different SQL Server versions starting from the latest. "
            + "Use this option when the application cannot find dtutil.exe and reports an error.\n"
            + " Example:\n"
            + "-p \"C:\\Program Files\\Microsoft SQL Server\\120\\DTS\\Binn\\dtutil.exe\"\n"
            + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n"
            + " -pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n"
            , 
            null, 
            null);    
    
    //============== Messages ================
    public static class MessageInstance_String extends MessageLiteral {
        /**
         * Takes one template argument; every instance of this class declared here has a single
         * parameter named "0" that fills {0}.
         */
        public MessageInstance_String(String classFieldName, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) {
            super(classFieldName, id, text, parameters, level, causes);
        }

        /**
         * Prepends PREFIX and an underscore to the inherited code. If the inherited code for
         * ERR_CANT_WRITE_FILE were "1", this would return "MBC_SSISDX_1".
         */
        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }
        
        /**
         * Overloads rather than overrides Object.toString, so a plain toString() call on this
         * class does not fill {0}.
         */
        public final String toString(String arg0) {
            return createParameterizedText(new String[] {arg0});
        }
        
        /**
         * Builds the event text and the raw parameters from the same argument, so a log consumer
         * gets both the filled sentence and the original value.
         */
        public final LogEvent generateLogEvent(Throwable exception, String arg0) {
            String text = createParameterizedText(new String[] {arg0});
            // Level and code come from the literal itself, so the same message always logs at its
            // declared level under its prefixed code; the fourth argument is passed as null.
            LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
            // Stores the raw argument separately from the filled text, so a consumer can rebuild
            // or relocalize the sentence from the parameters.
            logEvent.setParameters(new String[] {arg0});
            // A null exception is the normal case for the convenience overloads below, and the
            // event then carries no stack trace.
            if (exception != null) {
                logEvent.setStackTrace(exception);
            }
            return logEvent;
        }
        
        /**
         * Every other log overload funnels into this one, so this is the only place that builds
         * the event and hands it to a logger.
         */
        public final void log(MIRLogger logger, Throwable exception, String arg0) {
            logger.log(generateLogEvent(exception, arg0));
        }
        /**
         * Uses the logger from MIRLogger.getLogger() and attaches no exception.
         */
        public final void log(String arg0) {
            log(MIRLogger.getLogger(), null, arg0);
        }
        public final void log(MIRLogger logger,String arg0) {
            log(logger, null, arg0);
        }
        public final void log(Throwable exception,String arg0) {
            log(MIRLogger.getLogger(), exception, arg0);
        }
        
        /**
         * Same text as toString(arg0) but prefixed with the bracketed code. Under the code example
         * above, ERR_CANT_WRITE_FILE.getMessage("out.dtsx") would give "[MBC_SSISDX_1] Can not
         * write output file: out.dtsx".
         */
        public final String getMessage(String arg0) {
            return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {arg0}); //$NON-NLS-1$ //$NON-NLS-2$
        }
     }
    
    /**
     * The first constructor argument is the message number and the second its id; level ERROR.
     * Instances of each message class are declared after that class, so the class is defined
     * before its fields are used.
     */
    public static final MessageInstance_String ERR_CANT_WRITE_FILE = new MessageInstance_String("1", "ERR_CANT_WRITE_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "Can not write output file: {0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    /**
     * Paired with ERR_CANT_WRITE_FILE over the same path argument, but at WARNING level.
     */
    public static final MessageInstance_String WRN_OVERWRITE_FILE = new MessageInstance_String("2", "WRN_OVERWRITE_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "The existing output file will be overwritten: {0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "WARNING",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String ERR_CANT_WRITE_CONFIG_FILE = new MessageInstance_String("3", "ERR_CANT_WRITE_CONFIG_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "Can not write configuration file: {0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String WRN_OVERWRITE_CONFIG_FILE = new MessageInstance_String("4", "WRN_OVERWRITE_CONFIG_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "The existing configuration file will be overwritten: {0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "WARNING",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String MSG_WROTE_CONFIG_FILE = new MessageInstance_String("5", "MSG_WROTE_CONFIG_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "Wrote configuration file: {0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    /**
     * Same structure as MessageInstance_String with two arguments, filling {0} and {1} in that
     * order.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(String classFieldName, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) {
            super(classFieldName, id, text, parameters, level, causes);
        }
        
        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }
        
        public final String toString(String arg0,String arg1) {
            return createParameterizedText(new String[] {arg0,arg1});
        }
        
        /**
         * Both arguments go into the text and, unchanged and in the same order, into the event
         * parameters.
         */
        public final LogEvent generateLogEvent(Throwable exception, String arg0,String arg1) {
            String text = createParameterizedText(new String[] {arg0,arg1});
            LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
            // The parameter array order must match the {0} and {1} placeholders; swapping arg0 and
            // arg1 here would mislabel the values in the log.
            logEvent.setParameters(new String[] {arg0,arg1});
            if (exception != null) {
                logEvent.setStackTrace(exception);
            }
            return logEvent;
        }
        
        public final void log(MIRLogger logger, Throwable exception, String arg0,String arg1) {
            logger.log(generateLogEvent(exception, arg0,arg1));
        }
        public final void log(String arg0,String arg1) {
            log(MIRLogger.getLogger(), null, arg0,arg1);
        }
        public final void log(MIRLogger logger,String arg0,String arg1) {
            log(logger, null, arg0,arg1);
        }
        public final void log(Throwable exception,String arg0,String arg1) {
            log(MIRLogger.getLogger(), exception, arg0,arg1);
        }
        
        public final String getMessage(String arg0,String arg1) {
            return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {arg0,arg1}); //$NON-NLS-1$ //$NON-NLS-2$
        }
   }
    /**
     * The error count is passed as a String like every other argument here. For example,
     * connection "Src" with "3" yields "Connection 'Src' uses an ambiguous 'ODBC' database type.
     * It encountered '3' expression parsing error(s)."
     */
    public static final MessageInstance_String_String MSG_PARSE_ERROR_ODBC = new MessageInstance_String_String("7", "MSG_PARSE_ERROR_ODBC",  //$NON-NLS-1$ //$NON-NLS-2$
            "Connection '{0}' uses an ambiguous 'ODBC' database type. It encountered '{1}' expression parsing error(s).",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", ""),  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                 new TextLiteralParameter("1", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    /**
     * Same two arguments as MSG_PARSE_ERROR_ODBC but without the ODBC wording or the quotes around
     * the count.
     */
    public static final MessageInstance_String_String MSG_PARSE_ERROR = new MessageInstance_String_String("8", "MSG_PARSE_ERROR",  //$NON-NLS-1$ //$NON-NLS-2$
            "Connection '{0}' encountered {1} expression parsing errors.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", ""),  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                 new TextLiteralParameter("1", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    /**
     * STATUS level, so it is a progress line rather than a problem report.
     */
    public static final MessageInstance_String MSG_PARSING_FILE = new MessageInstance_String("10", "MSG_PARSING_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "Parsing XML file '{0}'...",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String MSG_PROCESSING_MODEL = new MessageInstance_String("11", "MSG_PROCESSING_MODEL",  //$NON-NLS-1$ //$NON-NLS-2$
            "Processing Package '{0}'...",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    /**
     * The only message declared here at FATAL level.
     */
    public static final MessageInstance_String ERR_NOT_SSIS_FILE = new MessageInstance_String("12", "ERR_NOT_SSIS_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "File '{0}' is not Microsoft SSIS XML",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "FATAL",  //$NON-NLS-1$
            null);
    
    /**
     * Template is only {0}, so the caller's whole string becomes the text at DEBUG level;
     * ERROR_MSG and INFO_MSG follow the same pattern at their own levels.
     */
    public static final MessageInstance_String DEBUG_MSG = new MessageInstance_String("13", "DEBUG_MSG",  //$NON-NLS-1$ //$NON-NLS-2$
            "{0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "DEBUG",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String ERROR_MSG = new MessageInstance_String("15", "ERROR_MSG",  //$NON-NLS-1$ //$NON-NLS-2$
            "{0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String MSG_PROCESSING_EXTERNAL_CONNECTION = new MessageInstance_String("16", "MSG_PROCESSING_EXTERNAL_CONNECTION",  //$NON-NLS-1$ //$NON-NLS-2$
            "Loading external connection manager '{0}'...",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    /**
     * Takes the name of the unset option as its one argument.
     */
    public static final MessageInstance_String TOOL_INVALID_MANDATORY_OPTION = new MessageInstance_String("17", "TOOL_INVALID_MANDATORY_OPTION",  //$NON-NLS-1$ //$NON-NLS-2$
            "Mandatory bridge parameter '{0}' is not set",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    /**
     * Logged at STATUS, while the failure cases that follow for encrypted files log at ERROR.
     */
    public static final MessageInstance_String MSG_PROCESSING_ENCRYPTED_FILE = new MessageInstance_String("18", "MSG_PROCESSING_ENCRYPTED_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "The file {0} is encrypted.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String ERROR_DECRYPT_WINDOWS_ONLY = new MessageInstance_String("19", "ERROR_DECRYPT_WINDOWS_ONLY",  //$NON-NLS-1$ //$NON-NLS-2$
            "The source file {0} is encrypted. It can be decrypted on Windows only.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String ERROR_CAN_NOT_DECRYPT = new MessageInstance_String("20", "ERROR_CAN_NOT_DECRYPT",  //$NON-NLS-1$ //$NON-NLS-2$
            "Can not decrypt the source file {0}. Please check tool's output in the log for details.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "ERROR",  //$NON-NLS-1$
            null);

    /**
     * Message class with no arguments. Its instances pass null parameters, and unlike the other
     * message classes it never calls setParameters on the event.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String classFieldName, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) {
            super(classFieldName, id, text, parameters, level, causes);
        }
        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }
        
        /**
         * Overrides Object.toString, unlike the argument-taking classes, because with nothing to
         * fill the no-argument form is the full text.
         */
        @Override
        public final String toString() {
            return createParameterizedText(new String[0]);
        }
        
        /**
         * Same flow as the other generateLogEvent methods, minus the parameter step, since there
         * is nothing to record.
         */
        public final LogEvent generateLogEvent(Throwable exception) {
            String text = createParameterizedText(new String[0]);
            // The fourth LogEvent argument is passed as null here too, as in every message class.
            LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
            if (exception != null) {
                logEvent.setStackTrace(exception);
            }
            return logEvent;
        }
        
        public final void log(MIRLogger logger, Throwable exception) {
            logger.log(generateLogEvent(exception));
        }
        public final void log() {
            log(MIRLogger.getLogger(), null);
        }
        public final void log(MIRLogger logger) {
            log(logger, null);
        }
        public final void log(Throwable exception) {
            log(MIRLogger.getLogger(), exception);
        }
        
        public final String getMessage() {
            return "["+getGlobalCode()+"] "+createParameterizedText(new String[0]); //$NON-NLS-1$ //$NON-NLS-2$
        }
     }
    
    /**
     * No placeholders, so it uses the no-argument MessageInstance; the text points the user to the
     * -p switch of BP_MISCELLANEOUS.
     */
    public static final MessageInstance ERROR_CAN_NOT_DECRYPT_MISSING_UTIL = new MessageInstance("21", "ERROR_CAN_NOT_DECRYPT_MISSING_UTIL",  //$NON-NLS-1$ //$NON-NLS-2$
            "The dtutil.exe tool is not found in default locations. "
            + "Please provide the path to dtutil.exe with -p option in the "
            + "Miscellaneous parameter.",  //$NON-NLS-1$
            null,
            "ERROR",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String DEBUG_DECRYPTED_FILE = new MessageInstance_String("22", "DEBUG_DECRYPTED_FILE",  //$NON-NLS-1$ //$NON-NLS-2$
            "The file {0} is decrypted successfully.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "DEBUG",  //$NON-NLS-1$
            null);
    
    /**
     * Also argument-free; it covers the case where a -p path was given, whereas
     * ERROR_CAN_NOT_DECRYPT_MISSING_UTIL covers the case where none was found in default
     * locations.
     */
    public static final MessageInstance ERROR_CAN_NOT_DECRYPT_PATH_INVALID = new MessageInstance("23", "ERROR_CAN_NOT_DECRYPT_PATH_INVALID",  //$NON-NLS-1$ //$NON-NLS-2$
            "The path to dtutil.exe specified by -p option in the "
            + "Miscellaneous parameter is not valid.",  //$NON-NLS-1$
            null,
            "ERROR",  //$NON-NLS-1$
            null);
    
    /**
     * INFO level, carrying advice rather than a failure code.
     */
    public static final MessageInstance INFO_CAN_NOT_DECRYPT_WITHUSERKEY = new MessageInstance("24", "INFO_CAN_NOT_DECRYPT_WITHUSERKEY",  //$NON-NLS-1$ //$NON-NLS-2$
            "When a package is encrypted with the EncryptAllWithUserKey option, "
            + "only the user who created/exported the package can decrypt it. Please run "
            + "the application on behalf of the user who encrypted the package.",  //$NON-NLS-1$
            null,
            "INFO",  //$NON-NLS-1$
            null);
    
    /**
     * Pass-through message like DEBUG_MSG and ERROR_MSG, at INFO level.
     */
    public static final MessageInstance_String INFO_MSG = new MessageInstance_String("25", "INFO_MSG",  //$NON-NLS-1$ //$NON-NLS-2$
            "{0}",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "INFO",  //$NON-NLS-1$
            null);
    
    /**
     * Takes the connection name; the text itself tells the user where the project files must be
     * placed.
     */
    public static final MessageInstance_String WRN_MISSING_EXTERNAL_CONNECTION = new MessageInstance_String("26", "WRN_MISSING_EXTERNAL_CONNECTION",  //$NON-NLS-1$ //$NON-NLS-2$
            "External connection '{0}' is missing. Please make sure that "
            + "all project files with '.conmgr' extension are in the same directory"
            + " where the package is located.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "WARNING",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String MSG_PROCESSING_PARAMS = new MessageInstance_String("27", "MSG_PROCESSING_PARAMS",  //$NON-NLS-1$ //$NON-NLS-2$
            "Loading parameters '{0}'...",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    /**
     * Same structure as the one- and two-argument classes with three arguments filling {0}, {1}
     * and {2} in order.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String(String classFieldName, String id, String text, TextLiteralParameter[] parameters, String level, PossibleCause [] causes) {
            super(classFieldName, id, text, parameters, level, causes);
        }
        
        @Override
        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode(); //$NON-NLS-1$
        }
        
        public final String toString(String arg0,String arg1,String arg2) {
            return createParameterizedText(new String[] {arg0,arg1,arg2});
        }
        
        /**
         * All three arguments go both into the filled text and, in the same order, into the event
         * parameters.
         */
        public final LogEvent generateLogEvent(Throwable exception, String arg0,String arg1,String arg2) {
            String text = createParameterizedText(new String[] {arg0,arg1,arg2});
            LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
            // Order must stay arg0, arg1, arg2 to line up with the placeholder numbers in
            // MSG_LOADING_CONNECTION.
            logEvent.setParameters(new String[] {arg0,arg1,arg2});
            if (exception != null) {
                logEvent.setStackTrace(exception);
            }
            return logEvent;
        }
        
        public final void log(MIRLogger logger, Throwable exception, String arg0,String arg1,String arg2) {
            logger.log(generateLogEvent(exception, arg0,arg1,arg2));
        }
        public final void log(String arg0,String arg1,String arg2) {
            log(MIRLogger.getLogger(), null, arg0,arg1,arg2);
        }
        public final void log(MIRLogger logger,String arg0,String arg1,String arg2) {
            log(logger, null, arg0,arg1,arg2);
        }
        public final void log(Throwable exception,String arg0,String arg1,String arg2) {
            log(MIRLogger.getLogger(), exception, arg0,arg1,arg2);
        }
        
        public final String getMessage(String arg0,String arg1,String arg2) {
            return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {arg0,arg1,arg2}); //$NON-NLS-1$ //$NON-NLS-2$
        }
   }
    /**
     * The only three-argument message here, logged at DEBUG. For example ("Src", "A1", "R9")
     * yields "Loading Connection 'Src' with id 'A1' and refId 'R9'...".
     */
    public static final MessageInstance_String_String_String MSG_LOADING_CONNECTION = new MessageInstance_String_String_String("28", "MSG_LOADING_CONNECTION",  //$NON-NLS-1$ //$NON-NLS-2$
            "Loading Connection '{0}' with id '{1}' and refId '{2}'...",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", ""),  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                 new TextLiteralParameter("1", "String", ""),  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                 new TextLiteralParameter("2", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "DEBUG",  //$NON-NLS-1$
            null);
    
    public static final MessageInstance_String MSG_LOADING_PROJECT = new MessageInstance_String("29", "MSG_LOADING_PROJECT",  //$NON-NLS-1$ //$NON-NLS-2$
            "Loading Project '{0}'",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "STATUS",  //$NON-NLS-1$
            null);
    
    /**
     * Two arguments, name then id. WARNING level because processing goes on with a default
     * descriptor.
     */
    public static final MessageInstance_String_String WRN_FILEDESCRIPTOR_MISSING = new MessageInstance_String_String("30", "WRN_FILEDESCRIPTOR_MISSING",  //$NON-NLS-1$ //$NON-NLS-2$
            "File connection '{0}' with id '{1}' is missing format descriptor. Default was applied.",  //$NON-NLS-1$
            new TextLiteralParameter[] {
                 new TextLiteralParameter("0", "String", ""),  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                 new TextLiteralParameter("1", "String", "") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        },
            "WARNING",  //$NON-NLS-1$
            null);
    
    // Register all texts, options and messages, then load their localizations
    static {
        // Option and message literals share the list through its raw type
        @SuppressWarnings({"rawtypes", "unchecked"})
        ArrayList rawLiterals = ALL_LITERALS;
        // Plain text literals go straight into the typed list, since they are TextLiteral
        // instances.
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_MICROSOFTSQLSERVERIS_EXPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_FILE_I_DEFAULT);
        // Option, enumeration and message literals go through rawLiterals instead, in the same
        // order as their declarations.
        rawLiterals.add(BP_FILE_I);
        rawLiterals.add(BP_FILE_E);
        rawLiterals.add(BP_DIR_I);
        rawLiterals.add(BP_CONFIG_FILE);
        ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
        rawLiterals.add(BP_PACKAGE_PASSWORD);
        ALL_LITERALS.add(BP_VARIABLE_VALUES_FILE_DEFAULT);
        rawLiterals.add(BP_VARIABLE_VALUES_FILE);
        rawLiterals.add(BP_ENCODING);
        ALL_LITERALS.add(BP_TRANSFORMATION_SCRIPT_CARTESIAN_PROJECT);
        ALL_LITERALS.add(BP_TRANSFORMATION_SCRIPT_EXTERNAL_TABLES);
        rawLiterals.add(BP_TRANSFORMATION_SCRIPT_ENUM);
        rawLiterals.add(BP_TRANSFORMATION_SCRIPT);
        rawLiterals.add(BP_MISCELLANEOUS);
        rawLiterals.add(ERR_CANT_WRITE_FILE);
        rawLiterals.add(WRN_OVERWRITE_FILE);
        rawLiterals.add(ERR_CANT_WRITE_CONFIG_FILE);
        rawLiterals.add(WRN_OVERWRITE_CONFIG_FILE);
        rawLiterals.add(MSG_WROTE_CONFIG_FILE);
        rawLiterals.add(MSG_PARSE_ERROR_ODBC);
        rawLiterals.add(MSG_PARSE_ERROR);
        rawLiterals.add(MSG_PARSING_FILE);
        rawLiterals.add(MSG_PROCESSING_MODEL);
        rawLiterals.add(ERR_NOT_SSIS_FILE);
        rawLiterals.add(DEBUG_MSG);
        rawLiterals.add(ERROR_MSG);
        rawLiterals.add(MSG_PROCESSING_EXTERNAL_CONNECTION);
        rawLiterals.add(TOOL_INVALID_MANDATORY_OPTION);
        rawLiterals.add(MSG_PROCESSING_ENCRYPTED_FILE);
        rawLiterals.add(ERROR_DECRYPT_WINDOWS_ONLY);
        rawLiterals.add(ERROR_CAN_NOT_DECRYPT);
        rawLiterals.add(ERROR_CAN_NOT_DECRYPT_MISSING_UTIL);
        rawLiterals.add(DEBUG_DECRYPTED_FILE);
        rawLiterals.add(ERROR_CAN_NOT_DECRYPT_PATH_INVALID);
        rawLiterals.add(INFO_CAN_NOT_DECRYPT_WITHUSERKEY);
        rawLiterals.add(INFO_MSG);
        rawLiterals.add(WRN_MISSING_EXTERNAL_CONNECTION);
        rawLiterals.add(MSG_PROCESSING_PARAMS);
        rawLiterals.add(MSG_LOADING_CONNECTION);
        rawLiterals.add(MSG_LOADING_PROJECT);
        rawLiterals.add(WRN_FILEDESCRIPTOR_MISSING);
        // Runs after every add, so the list that listAllTextLiterals returns is complete by then.
        // The instance is created only to reach this instance method; static initialization runs
        // once, so this runs once per class load.
        new MBC_SSISDX().loadLocalizations();
    }
}
