package MITI.messages.MIROmgUml2Xmi;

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
 * Text literals, bridge options and messages of the OMG UML 2 XMI export bridge.
 */
public class MBE_UML2XMI extends TextLiteralsCollection{

    /**
     * Return the prefix of all translatable items generated from this class.
     */
    public static String prefix() {
        return "MBE_UML2XMI"; //$NON-NLS-1$
    }

    /**
     * Return the prefix of all translatable items generated from this class.
     */
    @Override
    public String getPrefix() {
        // Delegates to the static prefix() so that both always return the same value.
        return prefix();
    }

	/**
	 * Return the DocumentId for this messages collection
	 */
    @Override
	protected String getDocumentId() {
		return "MIROmgUml2XmiExport";
	}

	/**
     * This is the list of all text literals that are defined in this class.
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals () {
        return ALL_LITERALS;
    }
    /**
     * Must stay declared above every literal and the static block, because static initializers run
     * in text order and the block adds to this list. Each new literal has to be added there too,
     * or listAllTextLiterals() will not return it.
     */
    private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	/**
	 *	The following static instances of all literals used by this class are also defined.
	 *	They are passed to loadLocalizations() when the class is initialized.
	 */

	/**
	 * Literal TextInstance
	 */
    public static class TextInstance extends ParameterizedTextLiteral {
        public TextInstance(final String name, final String defaultAccessor,
                final String defaultLiteral, TextLiteralParameter[] parameters) {
            super(name, defaultAccessor, defaultLiteral, parameters);
        }

        @Override
        public final String toString() {
		    // An empty argument array is passed; these literals are built with null parameters.
		    return super.createParameterizedText(new String[0]);
        }
    }

	/**
	 * Literal
	 */
    public static final TextInstance BRIDGE_SPEC_OMGUML2XMI_EXPORT_DESCRIPTION = 
    	new TextInstance("OmgUml2XmiExportDescription", "BRIDGE_SPEC_OMGUML2XMI_EXPORT_DESCRIPTION", 
    					 "This bridge generates an XML file compliant to the Object Management Group (OMG) "
    					 +"Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format.\n", null);

	/**
	 * Literal
	 */
    public static final TextInstance BP_FILE_DEFAULT = 
    	new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * Bridge option
	 */
    public static final BridgeOptionLiteral BP_FILE = 
    	new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", 
    							"This bridge generates an XML file compliant to the Object Management Group (OMG) "
    							+"Unified Modeling Language (UML) XML Metadata Interchange (XMI) file format.\n", null,
    							BP_FILE_DEFAULT);

	/**
	 * Enumeration literal
	 */
    public static final TextLiteral BP_UML_VERSION_ENUM_2_1 = new TextLiteral("2.1", "BP_UML_VERSION_ENUM_2_1", "2.1");
    /**
     * Equals the position of BP_UML_VERSION_ENUM_2_1 in the array given to BP_UML_VERSION_ENUM,
     * which is 0. Keep the two in step if values are added or reordered.
     */
    public static final int _BP_UML_VERSION_ENUM_2_1 = 0;

	/**
	 * Bridge enumeration option
	 */
	public static final BridgeOptionEnumerationLiteral BP_UML_VERSION_ENUM = 
		new BridgeOptionEnumerationLiteral("BP_UML_VERSION_ENUM", "BP_UML_VERSION_ENUM", "", 
										  new TextLiteral[] {BP_UML_VERSION_ENUM_2_1});

	/**
	 * Bridge option
	 */
	public static final BridgeOptionLiteral BP_UML_VERSION = 
		new BridgeOptionLiteral("BP_UML_VERSION", "BP_UML_VERSION", "UML Version", "UML Version", "Enumerated", 
							    "This option allows you to specify UML version you tool supports.\n", BP_UML_VERSION_ENUM, 
							    BP_UML_VERSION_ENUM_2_1);

    /**
	 * Localized message with two string parameters.
	 */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(final String name, String defaultAccessor, 
                final String defaultLiteral, TextLiteralParameter[] parameters,
                String level, final PossibleCause[] causes) {
            super(name, defaultAccessor, defaultLiteral, parameters, level, causes);
        }

		@Override
		public String getGlobalCode() { return "MBE_UML2XMI_" + super.getGlobalCode(); }
		
		/**
		 * Get message text.
		 */
		public final String toString (String arg0, String arg1) {
			return super.createParameterizedText(new String[] {arg0, arg1});
		}

		/**
		 * Get the log event for this message.
		 */
        public final LogEvent generateLogEvent (Throwable t, String arg0, String arg1) {
			// arg0 fills {0} and arg1 fills {1}. For UML2_E_UNEXPECTED_PROPERTY_VALUE, arg0 is the
			// property name and arg1 its value.
			String message = super.createParameterizedText(new String[] {arg0, arg1});
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The raw arguments travel with the event next to the already formatted text.
			event.setParameters(new String[] {arg0, arg1});
			// A null throwable gives an event with no stack trace, and nothing fails.
			if (t != null)
				event.setStackTrace(t);
			return event;
        }
        
		/**
		 * Log this message.
		 */
        public final void log (MIRLogger out, Throwable t, String arg0, String arg1) {
			out.log(generateLogEvent(t, arg0, arg1));
        }

		/**
		 * Log this message.
		 */
        public final void log (String arg0, String arg1) {
			// Uses the shared MIRLogger.getLogger() and no throwable.
			log(MIRLogger.getLogger(), null, arg0, arg1);
        }

		/**
		 * Log this message.
		 */
        public final void log (MIRLogger out, String arg0, String arg1) {
			log(out, null, arg0, arg1);
        }

		/**
		 * Log this message.
		 */
        public final void log (Throwable t, String arg0, String arg1) {
			log(MIRLogger.getLogger(), t, arg0, arg1);
        }
        
        /**
         * Get message as string
         */
        public final String getMessage(String arg0, String arg1) {
            // With arguments "name" and "x", this yields "[" + the prefixed global code + "] The
            // property 'name' has an unexpected value: 'x'".
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[] {arg0, arg1});
        }
        
    }

	/* Literal */
    public static final MessageInstance_String_String UML2_E_UNEXPECTED_PROPERTY_VALUE = 
    	new MessageInstance_String_String("1", "UML2_E_UNEXPECTED_PROPERTY_VALUE", "The property '{0}' has an unexpected value: '{1}'", 
    									  new TextLiteralParameter[]{new TextLiteralParameter("0", "String", ""),new TextLiteralParameter("1", "String", "")}, "WARNING", null);

    /**
	 * Localized message without parameters.
	 */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(final String name, String defaultAccessor, 
                final String defaultLiteral, TextLiteralParameter[] parameters,
                String level, final PossibleCause[] causes) {
            super(name, defaultAccessor, defaultLiteral, parameters, level, causes);
        }

		@Override
		public String getGlobalCode() { return "MBE_UML2XMI_" + super.getGlobalCode(); }
		
		/**
		 * Get message text.
		 */
		@Override
		public final String toString () {
			// No parameters are passed, so the default text is returned as is.
			return super.createParameterizedText(new String[0]);
		}

		/**
		 * Get the log event for this message.
		 */
        public final LogEvent generateLogEvent (Throwable t) {
			String message = super.createParameterizedText(new String[0]);
			LogEvent event = new LogEvent(message, getLevel(), getGlobalCode(), null);
			// The stack trace is attached only when a throwable is given.
			if (t != null)
				event.setStackTrace(t);
			return event;
        }
        
		/**
		 * Log this message.
		 */
        public final void log (MIRLogger out, Throwable t) {
			out.log(generateLogEvent(t));
        }

		/**
		 * Log this message.
		 */
        public final void log () {
			log(MIRLogger.getLogger(), null);
        }

		/**
		 * Log this message.
		 */
        public final void log (MIRLogger out) {
			log(out, null);
        }

		/**
		 * Log this message.
		 */
        public final void log (Throwable t) {
			log(MIRLogger.getLogger(), t);
        }
        
        /**
         * Get message as string
         */
        public final String getMessage() {
            return "[" + getGlobalCode() + "] " + super.createParameterizedText(new String[0]);
        }
        
    }

	/* Literal */
    public static final MessageInstance UML2_E_EXPORTING = 
    	new MessageInstance("2", "UML2_E_EXPORTING", "Exporting...", null, "STATUS", null);

    // Register all literals and initialize the translations
	static {
		// This block sits after all literal fields so each one is already assigned when added.
		// Moved above them, it would add nulls. The list is filled before loadLocalizations()
		// runs.
		ALL_LITERALS.add(BRIDGE_SPEC_OMGUML2XMI_EXPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(BP_UML_VERSION_ENUM_2_1);
		ALL_LITERALS.add(BP_UML_VERSION_ENUM);
		ALL_LITERALS.add(BP_UML_VERSION);
 		ALL_LITERALS.add(UML2_E_UNEXPECTED_PROPERTY_VALUE);
 		ALL_LITERALS.add(UML2_E_EXPORTING);
    	
    	(new MBE_UML2XMI()).loadLocalizations();
    }
}
