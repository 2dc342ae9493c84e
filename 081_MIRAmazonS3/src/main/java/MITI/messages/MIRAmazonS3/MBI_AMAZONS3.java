/*
 * Builds a fixed catalog of text literals for an S3 import bridge: one description text, four
 * bridge options each paired with an empty default literal, and one status message taking a single
 * string parameter. All literals are static constants; the static block registers them in
 * ALL_LITERALS and then has a throwaway instance load localizations. That instance reaches the
 * list and identifiers through the overrides of listAllTextLiterals, getPrefix and getDocumentId.
 * MessageInstance_String builds its text, its bracketed message and its log events from the same
 * parameter array, and it namespaces its code with PREFIX.
 */
package MITI.messages.MIRAmazonS3;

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
 * Defines text literals used by Amazon S3 import bridge specification
 */
public class MBI_AMAZONS3 extends TextLiteralsCollection {
    /**
     * Assigned only in the static block, not at declaration, so the block controls the
     * registration order and when localization loading starts.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS;
    /**
     * Shared by getPrefix, the static prefix() and every message's global code, so changing it
     * renames all message codes at once.
     */
    private static final String PREFIX = "MBI_AMAZONS3";

    /**
     * Literal that has no runtime parameters; every instance here is built with a null parameter
     * array.
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(String name, String index, String defaultValue, TextLiteralParameter[] parameters) {
            super(name, index, defaultValue, parameters);
        }

        @Override
        public final String toString() {
            // An empty argument array means no placeholder is filled, so the result is the
            // literal's text as the base class resolves it.
            return createParameterizedText(new String[0]);
        }
    }

    public static final TextInstance BRIDGE_SPEC_AMAZONS3_IMPORT_DESCRIPTION = new TextInstance("AmazonS3ImportDescription", "BRIDGE_SPEC_AMAZONS3_IMPORT_DESCRIPTION",
            " This import bridge from Amazon Web Services (AWS) Simple Storage Service (S3) establishes a connection to a selected bucket in order to extract the physical metadata.   It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge. \n\n" +
                    "This bridge supports the following file formats:\n" +
                    " - Flat File (CSV)\n" +
                    " - Open Office Excel (XSLX)\n" +
                    " - COBOL Copybook\n" +
                    " - JSON (JavaScript Object Notation)\n" +
                    " - Apache Avro\n" +
                    " - Apache Parquet\n" +
                    " - Apache ORC\n" +
                    " - W3C XML\n" +
                    " \n as well as the compressed versions of the above formats:\n" +
                    " - ZIP (as a compression format, not as archive format)\n" +
                    " - BZIP\n" +
                    " - GZIP\n" +
                    " - LZ4\n" +
                    " - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n" +
                    " \n" +
                    " Please refer to the individual parameter's tool tips for more detailed examples.\n\n",null);

    /**
     * Each option below takes its own default literal as its last argument, so a default must be
     * declared before the option that references it; all four defaults are empty strings.
     */
    public static final TextInstance BP_ROOT_DIR_DEFAULT = new TextInstance("BP_ROOT_DIR_DEFAULT", "BP_ROOT_DIR_DEFAULT", "", null);
    /**
     * The fifth argument is the option's kind ("Repository_Subset" here, "String" or "Password"
     * below), and the long text that follows is the option's help text.
     */
    public static final BridgeOptionLiteral BP_ROOT_DIR = new BridgeOptionLiteral("BP_ROOT_DIR", "BP_ROOT_DIR", "Root directory", "Root directory",
            "Repository_Subset",
            "Set directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth. \n" +
                    "        \n" +
                    "        Specify * symbol to import from all available buckets related to specified credentials \n" +
                    "        \n" +
                    "        Bridge uses only s3a protocol to load files. \n" +
                    "        f.e. s3a://bucket/dir1/dir2",
            null, BP_ROOT_DIR_DEFAULT);

    public static final TextInstance BP_ACCESS_KEY_DEFAULT = new TextInstance("BP_ACCESS_KEY_DEFAULT", "BP_ACCESS_KEY_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_ACCESS_KEY = new BridgeOptionLiteral("BP_ACCESS_KEY", "BP_ACCESS_KEY", "Access Key", "Access Key",
            "String",
            "Your access key id to sign programmatic requests to AWS services.\n" +
                    " Amazon recommends using Roles for Applications that run on Amazon EC2 Instances and the bridge supports it. The Access Key and Secret Key parameters are optional. \n" +
                    "   When you leave them empty the bridge relies on the AWS library to provide authentication services that it can derive from the locally established Role.\n",
            null, BP_ACCESS_KEY_DEFAULT);

    public static final TextInstance BP_SECRET_KEY_DEFAULT = new TextInstance("BP_SECRET_KEY_DEFAULT", "BP_SECRET_KEY_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_SECRET_KEY = new BridgeOptionLiteral("BP_SECRET_KEY", "BP_SECRET_KEY", "Secret Key", "Secret Key",
            "Password",
            "Your secret key to sign programmatic requests to AWS services.\n" +
                    " Amazon recommends using Roles for Applications that run on Amazon EC2 Instances and the bridge supports it. The Access Key and Secret Key parameters are optional. \n" +
                    "   When you leave them empty the bridge relies on the AWS library to provide authentication services that it can derive from the locally established Role.\n",
            null, BP_SECRET_KEY_DEFAULT);

    public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous",
            "String",
            "Specify miscellaneous options identified with a -letter and value. \n\n" +
            "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n\n" +
            "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" +
            " -s import system objects that are skipped by default (e.g. -s) \n" +
            "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" +
            "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n",
            null, BP_MISCELLANEOUS_DEFAULT);

    /**
     * Message literal with exactly one string parameter; every formatting and logging method wraps
     * its single argument into a one-element array for that parameter.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String code, String index, String defaultValue, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
            super(code, index, defaultValue, parameters, level, causes);
        }

        @Override
        public String getGlobalCode() {
            // Namespaces the code with the collection prefix; for example, if the base returns "1"
            // for MSG_LISTED_BUCKET, the result is "MBI_AMAZONS3_1".
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(
                final String tab_p1) {
            return createParameterizedText(new String[]{tab_p1});
        }

        public final LogEvent generateLogEvent(Throwable t,
                                               final String tab_p1) {
            // The text is formatted first so the event carries the resolved sentence, while the
            // raw argument is also stored separately as its parameter list.
            String txt = createParameterizedText(new String[]{tab_p1});
            LogEvent e = new LogEvent(txt, getLevel(), getGlobalCode(), null);
            e.setParameters(new String[]{tab_p1});
            // A stack trace is attached only when a throwable is given, so the overloads without
            // one produce events with no trace.
            if (t != null) {
                e.setStackTrace(t);
            }
            return e;
        }

        /**
         * Every other log overload funnels into this one, so formatting and event creation happen
         * in one place.
         */
        public final void log(MIRLogger l, Throwable t, final String tab_p1) {
            l.log(generateLogEvent(t, tab_p1));
        }

        public final void log(final String tab_p1) {
            // Falls back to MIRLogger.getLogger() and no throwable when the caller passes neither.
            log(MIRLogger.getLogger(), null, tab_p1);
        }

        public final void log(MIRLogger l, final String tab_p1) {
            log(l, null, tab_p1);
        }

        public final void log(Throwable t, final String tab_p1) {
            log(MIRLogger.getLogger(), t, tab_p1);
        }

        public final String getMessage(final String tab_p1) {
            // Produces "[code] text"; for MSG_LISTED_BUCKET with argument "sales", assuming {0}
            // takes the first argument, it reads "[MBI_AMAZONS3_1] Listed sales bucket." when the
            // base code is "1".
            return new StringBuilder().append("[").append(getGlobalCode()).append("] ").append(createParameterizedText(new String[]{tab_p1})).toString();
        }
    }

    /**
     * Code "1" and level "STATUS", with one "String" parameter named "0" that fills the {0}
     * placeholder in the default text.
     */
    public static final MessageInstance_String MSG_LISTED_BUCKET = new MessageInstance_String("1", "MSG_LISTED_BUCKET", "Listed {0} bucket.", new TextLiteralParameter[]{
            new TextLiteralParameter("0", "String", "")
    }, "STATUS", null);

    /**
     * Static access to the same value getPrefix returns, for callers that hold no instance.
     */
    public static String prefix() {
        return PREFIX;
    }

    static {
        // The static fields above are initialized before this block because they come first in the
        // source, so none of the added references is null.
        ALL_LITERALS = new ArrayList<TextLiteral>();
        ALL_LITERALS.add(BRIDGE_SPEC_AMAZONS3_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_ROOT_DIR_DEFAULT);
        ALL_LITERALS.add(BP_ROOT_DIR);
        ALL_LITERALS.add(BP_ACCESS_KEY_DEFAULT);
        ALL_LITERALS.add(BP_ACCESS_KEY);
        ALL_LITERALS.add(BP_SECRET_KEY_DEFAULT);
        ALL_LITERALS.add(BP_SECRET_KEY);
        ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
        ALL_LITERALS.add(BP_MISCELLANEOUS);
        ALL_LITERALS.add(MSG_LISTED_BUCKET);

        // Must run after the list is filled, because the new instance reads ALL_LITERALS through
        // listAllTextLiterals; called before the additions, it would find the list null or
        // incomplete.
        new MBI_AMAZONS3().loadLocalizations();
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // Returns the shared static list itself, so the same registered literals are seen through
        // every instance.
        return ALL_LITERALS;
    }

    @Override
    protected String getDocumentId() {
        // Fixed identifier handed to the base collection; unlike getPrefix, it does not come from
        // PREFIX.
        return "MIRAmazonS3Import";
    }
}
