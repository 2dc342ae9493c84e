/*
 * Collects the localizable text of a repository import bridge: a bridge description, three bridge
 * options with a default user name, and twelve numbered log messages. The nested literal classes
 * differ only in how many String parameters they take (none, one or two). Each builds its text
 * through createParameterizedText, prefixes its global code with MBI_EERR_, and wraps the result
 * in a LogEvent handed to an MIRLogger. The static block registers every literal in ALL_LITERALS,
 * which listAllTextLiterals returns, and then loads localized text.
 */
package MITI.messages.MIREmbarcaderoErStudioRepository;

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
 * Bridge Interface Text Literals 
 */
public class MBI_EERR extends TextLiteralsCollection {

    /**
     * Filled once by the static block below and returned as-is by listAllTextLiterals; a literal
     * not added there is not part of this collection.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    
    private static final String PREFIX = "MBI_EERR";
    
    /**
     * Static form of getPrefix for use without an instance, as in the spec-building call of the
     * bridge interface.
     */
    public static String prefix() {
        return PREFIX;
    }
                
    /**
     * Returns the same constant that every getGlobalCode override prepends.
     */
    @Override
    public String getPrefix() {
        return MBI_EERR.PREFIX;
    }
    
    @Override
    protected String getDocumentId() {
        return "MIREmbarcaderoErStudioRepositoryImport";
    }
    
    /**
     * Base class of all literal instances with parameterized text (e.g. has parameter placeholders such as {0}, {1},...)<p/>
     * 
     * This allows for a default "returnType" of String, so that you just call the "toString" on the instance, or automatically when you print it out
     */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance (String id, String name, String text, TextLiteralParameter[] parameters) {
            super (id, name, text, parameters);
        }

        /**
         * Final, so printing or concatenating the literal always yields the substituted text.
         */
        @Override
        public final String toString() {
            return createParameterizedText();
        }
    }
    
    /**
     * Multi-line help text built by concatenation; it has no placeholders, so null parameters are
     * passed.
     */
    public static final TextInstance BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT_DESCRIPTION = new TextInstance (
            "EmbarcaderoErStudioRepositoryImportDescription", 
            "BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT_DESCRIPTION", 
            " ER/Studio installation: \n" + 
            "This bridge connects to the IDERA ER/Studio Repository server using the ER/Studio Data Architect COM API. \n" + 
            "Thus, IDERA ER/Studio Data Architect must be fully installed with a valid license on the machine where the bridge is running. \n" + 
            "Make sure that this license is authorizing access to ER/Studio Repository and that this license is the only one, or configured as default. \n" + 
            "InstantOn virtualized installations do not register the COM API, and are therefore not supported. \n" + 
            "You may check that a key exists in the windows registry in HKEY_CLASSES_ROOT\\ERStudio.Application \n" + 
            "The repository server machine name must be specified in ER/Studio Data Architect, in the 'Repository' / 'Repository Properties' menu. \n" + 
            "In order to test this, start ER/Studio Data Architect and make sure you can open a model from the ER/Studio Repository. \n" + 
            "You may use the check-box 'Repository Operation Status' / 'Do Not Show Dialog Again' to hide popup windows. \n" + 
            "\n" + 
            "ER/Studio Data Architect saves the repository properties into the windows registry, for example: \n" + 
            "HKEY_CURRENT_USER\\Software\\Idera\\ER/Studio Data Architect 17.0\\Repository\n" + 
            "HKEY_CURRENT_USER\\Software\\Embarcadero\\ER/Studio Data Architect 10.0\\Repository\n" + 
            "HKEY_CURRENT_USER\\Software\\Embarcadero\\ER/Studio Data Architect 9.5\\Repository\n" + 
            "The bridge will use the ER/Studio Data Architect COM API to retrieve the server machine name from the Windows registry.\n" + 
            "\n" + 
            "ER/Studio Windows User: \n" + 
            "The bridge must run on behalf of the Windows user who performed the configuration above.\n" + 
            "If the bridge is running as part of a desktop application, the current Windows login of the application should be the same user.\n" + 
            "If the bridge is running as part of a Windows service, it is important to configure the user running such service, in the service logon tab.\n" + 
            "Go to the Windows services and click on the 'Properties' menu of such service, go to the 'Log On' tab, select 'This account'  and specify the same user name and password used as Windows session when using ER/Studio, and restart the Windows service.\n" + 
            "\n" + 
            "ER/Studio COM API: \n" + 
            "The bridge uses the ER/Studio Windows COM API. This can be tested using a script: \n" + 
            "cd .\\conf\\MIRModelBridgeTemplate\\ERStudio \n" + 
            "cscript.exe //E:jscript //Nologo ERStudioRepository.js parameters.xml browse output.xml \n" + 
            "If this script fails, then you have an ER/Studio installation or setup issue, and need to contact IDERA support. \n" + 
            "", 
            null);
    
    /**
     * Used as the default of BP_USER_NAME, so it must stay declared before it, since a static
     * initializer cannot read a later field by simple name.
     */
    public static final TextInstance BP_USER_NAME_DEFAULT = new TextInstance (
            "BP_USER_NAME_DEFAULT", 
            "BP_USER_NAME_DEFAULT", 
            "Admin", 
            null);
    
    
    /**
     * All three options pass null just before the default. Only the user name has a default
     * literal, and the type string is String here, Password for the password and Repository_Subset
     * for the subset.
     */
    public static final BridgeOptionLiteral BP_USER_NAME = new BridgeOptionLiteral("BP_USER_NAME","BP_USER_NAME","User name", "User name", "String", "Specify here your user name. If no password is specified and the user name matches with the current Windows session login, ER/Studio will attempt to log in under the current Windows account.", null, BP_USER_NAME_DEFAULT);
    
    public static final BridgeOptionLiteral BP_PASSWORD = new BridgeOptionLiteral("BP_PASSWORD","BP_PASSWORD","Password", "Password", "Password", "Specify here your user password. If no password is specified and the user name matches with the current Windows session login, ER/Studio will attempt to log in under the current Windows account.", null, null);
    
    public static final BridgeOptionLiteral BP_REPOSITORY_SUBSET = new BridgeOptionLiteral("BP_REPOSITORY_SUBSET","BP_REPOSITORY_SUBSET","Repository subset", "Repository subset", "Repository_Subset", "Specify here a list of Diagrams (DM1 file names), separated by semicolon.\n" + 
                    "For example: OrangeMart.DM1\n" + 
                    "", null, null);
    

    
    /**
     * Message literal without parameters; unlike the parameterized variants, its generateLogEvent
     * sets no parameter array on the LogEvent.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance (String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super (id, name, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            // Example: if the inherited code were 12, the result is MBI_EERR_12, which getMessage
            // also puts in brackets before the text.
            return MBI_EERR.PREFIX + "_" + super.getGlobalCode();
        }

        @Override
        public final String toString() {
            return createParameterizedText();
        }

        /**
         * Builds a fresh LogEvent on each call; every log overload passes it straight to the
         * logger.
         */
        public final LogEvent generateLogEvent(Throwable t) {
            String text = createParameterizedText();
            LogEvent result = new LogEvent (text, getLevel(), getGlobalCode(), null);
            // A null throwable leaves the event without a stack trace; the text, level and global
            // code are filled either way.
            if (t != null) result.setStackTrace (t);
            return result;
        }

        public final void log(MIRLogger logger, Throwable t) {
            LogEvent le = generateLogEvent (t);
            logger.log (le);
        }

        /**
         * Logs to MIRLogger.getLogger() without a throwable; all the overloads end in
         * log(MIRLogger, Throwable).
         */
        public final void log() {
            log (MIRLogger.getLogger(), null);
        }

        public final void log(MIRLogger logger) {
            log (logger, null);
        }

        public final void log(Throwable t) {
            log (MIRLogger.getLogger(), t);
        }
        
        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + createParameterizedText();
        }
    }

    /**
     * Message ids run from 1 to 12 in declaration order, each used once. The level string (STATUS,
     * FATAL, ERROR or WARNING) becomes the LogEvent level.
     */
    public static final MessageInstance STARTING_ERSTUDIO = new MessageInstance (
    	"1", 
    	"STARTING_ERSTUDIO", 
    	"Starting ER/Studio...", 
    	null, 
    	"STATUS", 
    	null);
    

    /**
     * Two-parameter variant whose typed overloads make callers supply exactly two Strings, for
     * placeholders {0} and {1}.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String (String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super (id, name, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            return MBI_EERR.PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String parameter0, String parameter1) {
            return createParameterizedText(parameter0, parameter1);
        }

        public final LogEvent generateLogEvent(Throwable t, String parameter0, String parameter1) {
            String text = createParameterizedText(parameter0, parameter1);
            LogEvent result = new LogEvent (text, getLevel(), getGlobalCode(), null);
            // The raw parameters are stored beside the substituted text, in placeholder order.
            result.setParameters(new String[] {parameter0,parameter1});
            if (t != null) result.setStackTrace (t);
            return result;
        }

        public final void log(MIRLogger logger, Throwable t, String parameter0, String parameter1) {
            LogEvent le = generateLogEvent (t, parameter0, parameter1);
            logger.log (le);
        }

        public final void log(String parameter0, String parameter1) {
            log (MIRLogger.getLogger(), null, parameter0, parameter1);
        }

        public final void log(MIRLogger logger, String parameter0, String parameter1) {
            log (logger, null, parameter0, parameter1);
        }

        public final void log(Throwable t, String parameter0, String parameter1) {
            log (MIRLogger.getLogger(), t, parameter0, parameter1);
        }
        
        /**
         * Example: COULD_NOT_IMPORT_MODEL.getMessage("A.DM1", "(locked)") yields the bracketed
         * global code, a space, then Could not import diagram 'A.DM1' (locked).
         */
        public final String getMessage(String parameter0, String parameter1) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(parameter0, parameter1);
        }
    }

    /**
     * FATAL level; {0} takes an error code and {1} a message, both passed as Strings.
     */
    public static final MessageInstance_String_String CANNOT_START_ERSTUDIO = new MessageInstance_String_String (
    	"2", 
    	"CANNOT_START_ERSTUDIO", 
    	"Could not initialize ER/Studio. Error code={0}. Message: {1}", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", ""), new TextLiteralParameter("1","String", "")}, 
    	"FATAL", 
    	null);
    

    /**
     * One-parameter variant with the same structure as the two-parameter class and a single
     * placeholder {0}.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String (String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            super (id, name, text, parameters, level, possibleCauses);
        }

        @Override
        public String getGlobalCode() {
            return MBI_EERR.PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Example: RETRIEVING_MODEL.toString("A.DM1") gives Retrieving diagram 'A.DM1'.
         */
        public final String toString(String parameter0) {
            return createParameterizedText(parameter0);
        }

        public final LogEvent generateLogEvent(Throwable t, String parameter0) {
            String text = createParameterizedText(parameter0);
            LogEvent result = new LogEvent (text, getLevel(), getGlobalCode(), null);
            // Example: LOGIN_FAILED.log(logger, "timeout") produces a FATAL event with text Could
            // not connect to the repository: timeout and parameters [timeout].
            result.setParameters(new String[] {parameter0});
            if (t != null) result.setStackTrace (t);
            return result;
        }

        public final void log(MIRLogger logger, Throwable t, String parameter0) {
            LogEvent le = generateLogEvent (t, parameter0);
            logger.log (le);
        }

        public final void log(String parameter0) {
            log (MIRLogger.getLogger(), null, parameter0);
        }

        public final void log(MIRLogger logger, String parameter0) {
            log (logger, null, parameter0);
        }

        public final void log(Throwable t, String parameter0) {
            log (MIRLogger.getLogger(), t, parameter0);
        }
        
        public final String getMessage(String parameter0) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(parameter0);
        }
    }

    public static final MessageInstance_String STARTED_ERSTUDIO = new MessageInstance_String (
    	"3", 
    	"STARTED_ERSTUDIO", 
    	"Started ER/Studio version {0}", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"STATUS", 
    	null);
    

    public static final MessageInstance_String CONNECTING_TO_REPOSITORY = new MessageInstance_String (
    	"4", 
    	"CONNECTING_TO_REPOSITORY", 
    	"Connecting to ER/Studio Repository '{0}'...", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"STATUS", 
    	null);
    

    public static final MessageInstance_String LOGIN_SUCCESSFUL = new MessageInstance_String (
    	"5", 
    	"LOGIN_SUCCESSFUL", 
    	"Successfully logged in as user '{0}'", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"STATUS", 
    	null);
    

    public static final MessageInstance_String LOGIN_FAILED = new MessageInstance_String (
    	"6", 
    	"LOGIN_FAILED", 
    	"Could not connect to the repository: {0}", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"FATAL", 
    	null);
    

    public static final MessageInstance_String RETRIEVING_MODEL = new MessageInstance_String (
    	"7", 
    	"RETRIEVING_MODEL", 
    	"Retrieving diagram '{0}'", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"STATUS", 
    	null);
    

    /**
     * {1} is appended after a single space with no separator of its own, so any punctuation must
     * come inside the second argument.
     */
    public static final MessageInstance_String_String COULD_NOT_RETRIEVE_MODEL = new MessageInstance_String_String (
    	"8", 
    	"COULD_NOT_RETRIEVE_MODEL", 
    	"Could not retrieve diagram '{0}' {1}", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", ""), new TextLiteralParameter("1","String", "")}, 
    	"ERROR", 
    	null);
    

    public static final MessageInstance_String DOWNLOAD_DIRECTORY_NOT_FOUND = new MessageInstance_String (
    	"9", 
    	"DOWNLOAD_DIRECTORY_NOT_FOUND", 
    	"The Active File Directory '{0}' is not configured correctly.", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"FATAL", 
    	null);
    

    public static final MessageInstance_String IMPORTING_MODEL = new MessageInstance_String (
    	"10", 
    	"IMPORTING_MODEL", 
    	"Importing diagram '{0}'", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", "")}, 
    	"STATUS", 
    	null);
    

    public static final MessageInstance_String_String COULD_NOT_IMPORT_MODEL = new MessageInstance_String_String (
    	"11", 
    	"COULD_NOT_IMPORT_MODEL", 
    	"Could not import diagram '{0}' {1}", 
    	new TextLiteralParameter[] { new TextLiteralParameter("0","String", ""), new TextLiteralParameter("1","String", "")}, 
    	"ERROR", 
    	null);
    

    /**
     * One of only two messages without parameters, so it uses MessageInstance and its
     * argument-free log overloads.
     */
    public static final MessageInstance COULD_NOT_RETRIEVE_REPOSITORY_SERVER = new MessageInstance (
    	"12", 
    	"COULD_NOT_RETRIEVE_REPOSITORY_SERVER", 
    	"Could not retrieve the repository server, using 'localhost' instead.", 
    	null, 
    	"WARNING", 
    	null);
    

    

    static {
        // This block follows every literal declaration, and Java runs static initializers in
        // textual order, so each reference added here is already set. A new literal must be
        // declared above and also added here.
        ALL_LITERALS.add(BRIDGE_SPEC_EMBARCADEROERSTUDIOREPOSITORY_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_USER_NAME_DEFAULT);
        ALL_LITERALS.add(BP_USER_NAME);
        ALL_LITERALS.add(BP_PASSWORD);
        ALL_LITERALS.add(BP_REPOSITORY_SUBSET);
        ALL_LITERALS.add(STARTING_ERSTUDIO);
        ALL_LITERALS.add(CANNOT_START_ERSTUDIO);
        ALL_LITERALS.add(STARTED_ERSTUDIO);
        ALL_LITERALS.add(CONNECTING_TO_REPOSITORY);
        ALL_LITERALS.add(LOGIN_SUCCESSFUL);
        ALL_LITERALS.add(LOGIN_FAILED);
        ALL_LITERALS.add(RETRIEVING_MODEL);
        ALL_LITERALS.add(COULD_NOT_RETRIEVE_MODEL);
        ALL_LITERALS.add(DOWNLOAD_DIRECTORY_NOT_FOUND);
        ALL_LITERALS.add(IMPORTING_MODEL);
        ALL_LITERALS.add(COULD_NOT_IMPORT_MODEL);
        // Localization loading runs last, on a new instance, once the list is complete.
        ALL_LITERALS.add(COULD_NOT_RETRIEVE_REPOSITORY_SERVER);
        
        // dynamically load the localized text for the list of literals
        new MITI.messages.MIREmbarcaderoErStudioRepository.MBI_EERR().loadLocalizations();
    }
    
    /**
     * Returns the shared static list itself, so every instance sees the same literals.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        return ALL_LITERALS;
    }
}
