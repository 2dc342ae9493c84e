/*
 * Defines the localizable texts of the Swift import bridge: a description, option literals each
 * paired with an empty default literal, and three status messages. Every literal is a static
 * field. The static block collects them into ALL_LITERALS, which listAllTextLiterals hands to the
 * base collection, and then loads localizations through a throwaway instance. Messages carry a
 * code prefixed with MBI_SWIFTFS and can be turned into LogEvents or logged directly.
 */
package MITI.messages.MIROpenStackSwift;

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

public class MBI_SWIFTFS extends TextLiteralsCollection {
    /**
     * Assigned only in the static block, after every literal field above it has been initialized
     * in textual order.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS;
    public String getPrefix() {
        return PREFIX;
    }
    @Override
    protected String getDocumentId() {
        return "MIROpenStackSwiftImport";
    }
    public static String prefix() {
        return PREFIX;
    }
    /**
     * A compile-time constant, so prefix() and getGlobalCode can return it even while the class is
     * still being statically initialized.
     */
    static private final String PREFIX = "MBI_SWIFTFS";
    /**
     * Plain text literal whose string form is the parameterized text rather than the inherited
     * representation.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String value, String name, String usage, TextLiteralParameter[] params) {
            super(value, name, usage, params);
        }
        @Override
        public final String toString() {
            return createParameterizedText();
        }
    }
    /**
     * The description lists the supported formats in one concatenated usage string;
     * BP_REST_ENDPOINT_DEFAULT shares this line and, like every _DEFAULT literal here, has empty
     * usage text and no parameters.
     */
    public static final TextInstance BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT_DESCRIPTION = new TextInstance("OpenStackSwiftImportDescription", "BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT_DESCRIPTION"," IMPORTING FROM  OpenStackSwift Service.\n\nThis bridge supports the following file formats:\n"         + " - Flat File (CSV)\n"         + " - Open Office Excel (XSLX)\n"         + " - COBOL Copybook\n"         + " - JSON (JavaScript Object Notation)\n"         + " - Apache Avro\n"         + " - Apache Parquet\n"         + " - Apache ORC\n"         + " - W3C XML\n"         + " \n as well as the compressed versions of the above formats:\n"         + " - ZIP (as a compression format, not as archive format)\n"         + " - BZIP\n"         + " - GZIP\n"         + " - LZ4\n"         + " - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n"         + " \nPlease refer to the individual parameter's tool tips for more detailed examples. ",null);    public static final TextInstance BP_REST_ENDPOINT_DEFAULT = new TextInstance("BP_REST_ENDPOINT_DEFAULT", "BP_REST_ENDPOINT_DEFAULT","",null);
    /**
     * Each option literal takes its default literal as the last argument, so the default must be
     * declared first, because a forward reference by simple name in a static initializer would not
     * compile.
     */
    public static final BridgeOptionLiteral BP_REST_ENDPOINT = new BridgeOptionLiteral("BP_REST_ENDPOINT", "BP_REST_ENDPOINT","REST Endpoint:","REST Endpoint:","String","Your REST Endpoint to sign programmatic requests to the service.",null,BP_REST_ENDPOINT_DEFAULT);
    public static final TextInstance BP_AUTH_ENPOINT_DEFAULT = new TextInstance("BP_AUTH_ENPOINT_DEFAULT", "BP_AUTH_ENPOINT_DEFAULT","",null);
    public static final BridgeOptionLiteral BP_AUTH_ENPOINT = new BridgeOptionLiteral("BP_AUTH_ENPOINT", "BP_AUTH_ENPOINT","Auth V1 Endpoint:","Auth V1 Endpoint:","String","Your Auth V1 Endpoint to authenticate the bridge.",null,BP_AUTH_ENPOINT_DEFAULT);
    public static final TextInstance BP_USER_DEFAULT = new TextInstance("BP_USER_DEFAULT", "BP_USER_DEFAULT","",null);
    public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("BP_USER", "BP_USER","User","User","String","User name",null,BP_USER_DEFAULT);
    public static final TextInstance BP_PASSWORD_DEFAULT = new TextInstance("BP_PASSWORD_DEFAULT", "BP_PASSWORD_DEFAULT","",null);
    /**
     * The type argument here is Password rather than String, unlike the other options.
     */
    public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD", "BP_PASSWORD","Password","Password","Password","Password",null,BP_PASSWORD_DEFAULT);
    public static final TextInstance BP_CONTAINER_DEFAULT = new TextInstance("BP_CONTAINER_DEFAULT", "BP_CONTAINER_DEFAULT","",null);
    public static final BridgeOptionLiteral BP_CONTAINER = new BridgeOptionLiteral("BP_CONTAINER", "BP_CONTAINER","Container","Container","String","CONTAINER name",null,BP_CONTAINER_DEFAULT);
    public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT","",null);
    /**
     * The usage text documents the -m, -s, -v and -j switches; ImportBridge reads this value
     * through the common MBI_FILEMCOM option, not through this literal.
     */
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS","Miscellaneous","Miscellaneous","String","Specify miscellaneous options identified with a -letter and value. \n" + "\n" + "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n" + "\n" + "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" + " -s import system objects that are skipped by default (e.g. -s) \n" + "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n" + "",null,BP_MISCELLANEOUS_DEFAULT);
    /**
     * Message literal with a severity and possible causes, adding helpers for coded text and
     * logging.
     */
    static public class MessageInstance extends MessageLiteral {
        public MessageInstance(String value, String name, String usage, TextLiteralParameter[] params, String severity, PossibleCause[] causes) {
            super(value, name, usage, params, severity, causes);
        }
        /**
         * Prefixes the inherited code, so an inherited code C becomes MBI_SWIFTFS_C.
         */
        @Override
        public String getGlobalCode() {
            return MBI_SWIFTFS.prefix()+"_"+super.getGlobalCode();
        }
        @Override
        public final String toString() {
            return createParameterizedText();
        }
        /**
         * Builds the event from the current text, level and prefixed code; a stack trace is
         * attached only when ex is non-null, so null stands for the case with no error.
         */
        public final LogEvent generateLogEvent(Throwable ex) {
            final String text = createParameterizedText();
            final LogEvent evt = new LogEvent(text,getLevel(),getGlobalCode(),null);
            if (ex != null) {
                evt.setStackTrace(ex);
            }
            return evt;
        }
        /**
         * Every other log overload funnels into this one; the variants without a logger fetch
         * MIRLogger.getLogger() at call time.
         */
        public final void log( MIRLogger logger, Throwable ex) {
            logger.log(generateLogEvent(ex));
        }
        public final void log() {
            log(MIRLogger.getLogger(),null);
        }
        public final void log(MIRLogger logger) {
            log(logger,null);
        }
        public final void log(Throwable ex) {
            log(MIRLogger.getLogger(),ex);
        }
        /**
         * Puts the bracketed code before the text, for example [MBI_SWIFTFS_C] followed by the
         * parameterized text when the inherited code is C.
         */
        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + toString();
        }
    }
    /**
     * The first argument of each message is 1, 2 or 3; ImportBridge.test logs MSG_TEST_EXECUTED
     * first and then the failed or passed message according to testConnection.
     */
    public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance("1","MSG_TEST_EXECUTED","Testing the connection",null,"STATUS",null);
    public static final MessageInstance MSG_CONNECTION_TEST_FAILED = new MessageInstance("2","MSG_CONNECTION_TEST_FAILED","Could not open the connection.",null,"FATAL",null);
    public static final MessageInstance MSG_CONNECTION_TEST_SUCCESSED = new MessageInstance("3","MSG_CONNECTION_TEST_SUCCESSED","Connection test has been passed.",null,"FATAL",null);
    static{
        // The order of the adds sets the order of the returned list, and each literal is added
        // once, in declaration order.
        ALL_LITERALS = new ArrayList<TextLiteral>();
        ALL_LITERALS.add(BRIDGE_SPEC_OPENSTACKSWIFT_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_REST_ENDPOINT_DEFAULT);
        ALL_LITERALS.add(BP_REST_ENDPOINT);
        ALL_LITERALS.add(BP_AUTH_ENPOINT_DEFAULT);
        ALL_LITERALS.add(BP_AUTH_ENPOINT);
        ALL_LITERALS.add(BP_USER_DEFAULT);
        ALL_LITERALS.add(BP_USER);
        ALL_LITERALS.add(BP_PASSWORD_DEFAULT);
        ALL_LITERALS.add(BP_PASSWORD);
        ALL_LITERALS.add(BP_CONTAINER_DEFAULT);
        ALL_LITERALS.add(BP_CONTAINER);
        ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
        ALL_LITERALS.add(BP_MISCELLANEOUS);
        ALL_LITERALS.add(MSG_TEST_EXECUTED);
        ALL_LITERALS.add(MSG_CONNECTION_TEST_FAILED);
        ALL_LITERALS.add(MSG_CONNECTION_TEST_SUCCESSED);
        // Runs last so that the list is complete when localizations load; the instance is
        // discarded afterwards.
        new MBI_SWIFTFS().loadLocalizations();
    }
    /**
     * Returns the shared static list itself, so every call sees the same instance.
     */
    @Override protected ArrayList<TextLiteral> listAllTextLiterals() {return ALL_LITERALS;}
}
