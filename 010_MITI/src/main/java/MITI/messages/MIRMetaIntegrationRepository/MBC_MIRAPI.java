/*
 * Declares the localized text literals for the repository bridge: description texts, bridge
 * options with their default values, and two error messages. A static initializer registers every
 * literal in ALL_LITERALS and then loads localizations, and listAllTextLiterals hands that list to
 * the TextLiteralsCollection base. Two nested message classes put "MBC_MIRAPI_" in front of their
 * global codes and add logging and getMessage helpers. One handles messages with a single String
 * parameter and the other handles messages with none. Util builds its missing-attachment error
 * from ERR_CANT_FIND_ATTACHMENT_FILE.getMessage.
 */
package MITI.messages.MIRMetaIntegrationRepository;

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

public class MBC_MIRAPI
    extends TextLiteralsCollection
{
    /**
     * The static and instance forms both return the same text as PREFIX, so all three must change
     * together.
     */
    public static String prefix ()
    {
        return "MBC_MIRAPI";
    }   

    public String getPrefix ()
    {
        return "MBC_MIRAPI";
    }   

    /**
     * Shared by every instance. It is filled once, in declaration order, by the static block
     * below.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

    /**
     * Used by both nested message classes to build their global codes.
     */
    private static final String PREFIX = "MBC_MIRAPI";

    protected String getDocumentId ()
    {
        return "MIRMetaIntegrationRepository";
    }    
    
    /**
     * A plain text literal. toString renders it through createParameterizedText with no arguments.
     */
    public static class TextInstance
        extends ParameterizedTextLiteral
    {
        public TextInstance (String codePart, String key, String text, TextLiteralParameter [] parameters)
        {
            super (codePart, key, text, parameters);
        }
        
        public final String toString ()
        {
            return createParameterizedText();
        }
    }
    
    /**
     * A message with one String parameter, p0. Every log and text method renders with that single
     * argument.
     */
    public static class MessageInstance_String
        extends MessageLiteral
    {
        public MessageInstance_String (String codePart, String key, String text, TextLiteralParameter [] parameters, String level, PossibleCause [] causes)
        {
            super (codePart, key, text, parameters, level, causes);
        }
        
        public String getGlobalCode ()
        {
            // Adds PREFIX and an underscore in front of the base class's global code, so these
            // codes carry the bundle prefix.
            return PREFIX + "_" + super.getGlobalCode ();
        }
        
        public final String toString (String p0)
        {
            return createParameterizedText(p0);
        }
        
        /**
         * Builds a LogEvent from the rendered text, level and global code, and records p0 as the
         * event's only parameter. A stack trace is attached only when ex is not null.
         */
        public final LogEvent generateLogEvent (Throwable ex, String p0)
        {
            String params[] = new String[] { p0 };
            String msgText = createParameterizedText(p0);
            LogEvent logEvent = new LogEvent(msgText, getLevel(), getGlobalCode(), null);
        
            logEvent.setParameters(params);
            
            if (ex != null)
                logEvent.setStackTrace(ex);
                        
            return logEvent;
        }
        
        public final void log (MIRLogger aLogger, Throwable ex, String p0)
        {
            aLogger.log(generateLogEvent(ex, p0));
        }
        
        /**
         * The overloads without a logger use MIRLogger.getLogger(), and those without a Throwable
         * pass null. Each one ends in the three-argument log call.
         */
        public final void log (String p0)
        {
            log(MIRLogger.getLogger(), null, p0);
        }
        
        public final void log (MIRLogger aLogger, String p0)
        {
            log(aLogger, null, p0);
        }
        
        public final void log (Throwable ex, String p0)
        {
            log(MIRLogger.getLogger(), ex, p0);
        } 
        
        public final String getMessage (String p0)
        {
            // Returns the global code in square brackets followed by the text rendered from p0.
            // Util passes this string straight into MIRException.
            return "[" + getGlobalCode() + "] " + createParameterizedText(p0);
        }
    }  
        
    /**
     * A message with no parameters. It mirrors MessageInstance_String in every other respect.
     */
    public static class MessageInstance
        extends MessageLiteral
    {
        public MessageInstance (String codePart, String key, String text, TextLiteralParameter [] parameters, String level, PossibleCause [] causes)
        {
            super (codePart, key, text, parameters, level, causes);
        }
        
        public String getGlobalCode ()
        {
            return PREFIX + "_" + super.getGlobalCode ();
        }
        
        public final String toString ()
        {
            return createParameterizedText();
        }
        
        /**
         * Unlike the String variant, this sets no parameters on the event. Only the text, level,
         * code and optional stack trace are recorded.
         */
        public final LogEvent generateLogEvent (Throwable ex)
        {         
            String msgText = createParameterizedText();
            LogEvent logEvent = new LogEvent(msgText, getLevel(), getGlobalCode(), null);
            
            if (ex != null)
                logEvent.setStackTrace(ex);
                        
            return logEvent;
        }
        
        public final void log (MIRLogger aLogger, Throwable ex)
        {
            aLogger.log(generateLogEvent(ex));
        }
        
        public final void log ()
        {
            log(MIRLogger.getLogger(), null);
        }
        
        public final void log (MIRLogger aLogger)
        {
            log(aLogger, null);
        }
        
        public final void log (Throwable ex)
        {
            log(MIRLogger.getLogger(), ex);
        } 
        
        public final String getMessage ()
        {
            return "[" + getGlobalCode() + "] " + createParameterizedText();
        }
    }    
        
    /**
     * The constructor arguments are code part, key, default English text and parameters, and null
     * means no parameters.
     */
    public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT_DESCRIPTION = new TextInstance("MetaIntegrationRepositoryImportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT_DESCRIPTION", "This bridge imports a metadata model stored in a Meta Integration Metadata Management repository server.", null);
    public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT_DESCRIPTION = new TextInstance("MetaIntegrationRepositoryExportDescription", "BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT_DESCRIPTION", "This bridge publishes a metadata model into a Meta Integration Metadata Management repository server.", null);
    /**
     * The default is an empty text, so the attachment option starts blank.
     */
    public static final TextInstance BP_ORIGINAL_FILE_DEFAULT = new TextInstance("BP_ORIGINAL_FILE_DEFAULT", "BP_ORIGINAL_FILE_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_ORIGINAL_FILE = new BridgeOptionLiteral("BP_ORIGINAL_FILE", "BP_ORIGINAL_FILE", "Attachment file(s)", "Attachment file(s)", "File", "File or directory to attach to the newly created version.", null, BP_ORIGINAL_FILE_DEFAULT);
    public static final TextInstance BP_REPOSITORY_CONTENT_PATH_DEFAULT = new TextInstance("BP_REPOSITORY_CONTENT_PATH_DEFAULT", "BP_REPOSITORY_CONTENT_PATH_DEFAULT", "", null);
    /**
     * This option's label, "Repository content path", is one of the two strings Util.executeBrowse
     * compares nodeToBeExpanded against. The other is the label of
     * BP_REPOSITORY_CONFIGURATION_PATH.
     */
    public static final BridgeOptionLiteral BP_REPOSITORY_CONTENT_PATH = new BridgeOptionLiteral("BP_REPOSITORY_CONTENT_PATH", "BP_REPOSITORY_CONTENT_PATH", "Repository content path", "Repository content path", "Repository_Model", "MetaIntegration repository path for the model content storing the model. The last component of the path is used as the name of the model content.", null, BP_REPOSITORY_CONTENT_PATH_DEFAULT);
    /**
     * "/Published" matches the fallback that Util.executeTest applies to a null or empty
     * configuration path.
     */
    public static final TextInstance BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT = new TextInstance("BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT", "BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT", "/Published", null);
    public static final BridgeOptionLiteral BP_REPOSITORY_CONFIGURATION_PATH = new BridgeOptionLiteral("BP_REPOSITORY_CONFIGURATION_PATH", "BP_REPOSITORY_CONFIGURATION_PATH", "Repository configuration path", "Repository configuration path", "Repository_Model", "MetaIntegration repository configuration path to add the model to. If left empty, the new model will not be added to any configuration.", null, BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT);
    /**
     * Boolean options take their allowed values and default from the shared MBCM boolean enum
     * literals.
     */
    public static final BridgeOptionLiteral BP_ADD_TO_CONFIGURATION = new BridgeOptionLiteral("BP_ADD_TO_CONFIGURATION", "BP_ADD_TO_CONFIGURATION", "Publish to configuration", "Publish to configuration", "Boolean", "MetaIntegration repository configuration path to add the model to. If left empty, new model will not be added to any configuration.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    public static final BridgeOptionLiteral BP_WAIT_FOR_OPERATION = new BridgeOptionLiteral("BP_WAIT_FOR_OPERATION", "BP_WAIT_FOR_OPERATION", "Wait for repository operation completion", "Wait for repository operation completion", "Boolean", "Wait for repository operation completion.", MBCM.BOOLEAN_ENUM, MBCM.BOOLEAN_ENUM_VALUE_TRUE);
    public static final TextInstance BP_MIR_URL_DEFAULT = new TextInstance("BP_MIR_URL_DEFAULT", "BP_MIR_URL_DEFAULT", "http://localhost:19980/MM", null);
    public static final BridgeOptionLiteral BP_MIR_URL = new BridgeOptionLiteral("BP_MIR_URL", "BP_MIR_URL", "Repository URL", "Repository URL", "String", "MetaIntegration repository URL.", null, BP_MIR_URL_DEFAULT);
    public static final TextInstance BP_MIR_USER_DEFAULT = new TextInstance("BP_MIR_USER_DEFAULT", "BP_MIR_USER_DEFAULT", "Administrator", null);
    public static final BridgeOptionLiteral BP_MIR_USER = new BridgeOptionLiteral("BP_MIR_USER", "BP_MIR_USER", "Username", "Username", "String", "MetaIntegration repository username.", null, BP_MIR_USER_DEFAULT);
    public static final TextInstance BP_MIR_PASSWORD_DEFAULT = new TextInstance("BP_MIR_PASSWORD_DEFAULT", "BP_MIR_PASSWORD_DEFAULT", "Administrator", null);
    public static final BridgeOptionLiteral BP_MIR_PASSWORD = new BridgeOptionLiteral("BP_MIR_PASSWORD", "BP_MIR_PASSWORD", "User password", "User password", "Password", "MetaIntegration repository user password.", null, BP_MIR_PASSWORD_DEFAULT);
    /**
     * Code part "4" with one String parameter named "0", filled from p0 when the text is rendered.
     */
    public static final MessageInstance_String ERR_CANT_FIND_ATTACHMENT_FILE = new MessageInstance_String("4", "ERR_CANT_FIND_ATTACHMENT_FILE", "Cannot find attachment file: {0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "ERROR", null);
    /**
     * Code part "6" with no parameters, so it uses the parameterless MessageInstance.
     */
    public static final MessageInstance ERR_NO_SRC_FILE_IN_ORIGIN = new MessageInstance("6", "ERR_NO_SRC_FILE_IN_ORIGIN", "The model metadata origin does not have source file path.", null, "ERROR", null);
    
    /**
     * This block runs after every static field above has been set, because Java runs static
     * initializers in textual order, so none of the entries is null here. The raw ArrayList casts
     * let BridgeOptionLiteral and message entries go into the list without the TextLiteral element
     * check.
     */
    static
    {
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_IMPORT_DESCRIPTION);
        ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONREPOSITORY_EXPORT_DESCRIPTION);
        ALL_LITERALS.add(BP_ORIGINAL_FILE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_ORIGINAL_FILE);
        ALL_LITERALS.add(BP_REPOSITORY_CONTENT_PATH_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_CONTENT_PATH);
        ALL_LITERALS.add(BP_REPOSITORY_CONFIGURATION_PATH_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_CONFIGURATION_PATH);
        ((ArrayList) ALL_LITERALS).add(BP_ADD_TO_CONFIGURATION);
        ((ArrayList) ALL_LITERALS).add(BP_WAIT_FOR_OPERATION);
        ALL_LITERALS.add(BP_MIR_URL_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_MIR_URL);
        ALL_LITERALS.add(BP_MIR_USER_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_MIR_USER);
        ALL_LITERALS.add(BP_MIR_PASSWORD_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_MIR_PASSWORD);
        ((ArrayList) ALL_LITERALS).add(ERR_CANT_FIND_ATTACHMENT_FILE);
        ((ArrayList) ALL_LITERALS).add(ERR_NO_SRC_FILE_IN_ORIGIN);
        
        // Runs last, on an instance created only for this call, so localization sees every entry
        // already registered.
        new MBC_MIRAPI().loadLocalizations ();
    }
    
    /**
     * Returns the shared static list itself rather than a copy.
     */
    protected ArrayList<TextLiteral> listAllTextLiterals ()
    {
        return ALL_LITERALS;
    }
}
