package MITI.messages.MIROpenApi;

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
 * Localizable texts, the bridge option and the messages of the OpenAPI import bridge. Message
 * codes carry the MBI_API prefix, and each literal must also be added in the static block at the
 * end.
 */
public class MBI_API extends TextLiteralsCollection
{
	/**
	 * The list managing all the text literals.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

	/**
	 * The static block builds one instance to load the localizations.
	 */
	public MBI_API()
	{
		super();
	}

	/**
	 * The prefix to be used for all text literals defined here.
	 */
	private static final String PREFIX = "MBI_API";

	/**
	 * Get the prefix to be used for all encoded text literals from this object.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	/**
	 * Delegates to the static prefix so instance and static callers always get the same value.
	 */
	@Override public String getPrefix()
	{
		return prefix();
	}

	@Override protected String getDocumentId()
	{
		return "MIROpenApiImport";
	}

	/*
	 * --------------------------------------------------------------
	 * Text instances (descriptions attached to bridge options)
	 * --------------------------------------------------------------
	 */

	/**
	 * A simple text instance
	 */
	public static class TextInstance extends ParameterizedTextLiteral
	{ // @suppress("MissingModuleJavadoc") Don't remove
		/**
		 * Constructor for non parameterized texts (i.e. without {@link ParameterizedTextLiteral#createParameterizedText(String...)} arguments).
		 *
		 * @param className
		 *            See {@link TextLiteral#className}.
		 * @param bundleKey
		 *            See {@link TextLiteral#bundleKey}.
		 * @param defaultText
		 *            See {@link TextLiteral#defaultText}.
		 * @param literalParameters
		 *            See {@link TextLiteral#literalParameters}.
		 */
		public TextInstance(String className, String bundleKey, String defaultText, TextLiteralParameter[] literalParameters)
		{
			super(className, bundleKey, defaultText, literalParameters);
		}

		/**
		 * Final, so the text always renders with no arguments.
		 */
		@Override public final String toString()
		{
			return createParameterizedText();
		}
	}

	public final static TextInstance BRIDGE_SPEC_OPENAPI_IMPORT_DESCRIPTION = new MBI_API.TextInstance("OpenApiImportDescription", "BRIDGE_SPEC_OPENAPI_IMPORT_DESCRIPTION", "This bridge imports API that use the Swagger/OpenAPI Specification version 2.0 and represented in .json format.", null);

	/**
	 * The bundle key for the default input file of the BP_FILE bridge option.
	 */
	public final static TextInstance BP_FILE_DEFAULT = new MBI_API.TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

	/**
	 * The BP_FILE bridge option.
	 */
	public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "This bridge imports a .json Swagger/OpenAPI file version 2.0.\n", null, BP_FILE_DEFAULT);

	/*
	 * --------------------------------------------------------------
	 * Message instances
	 * --------------------------------------------------------------
	 */

	/**
	 * A message having two arguments.
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{ // @suppress("MissingModuleJavadoc") Don't remove

		/**
		 * Constructor for messages with two {@link ParameterizedTextLiteral#createParameterizedText(String...)} arguments.
		 *
		 * @param className
		 *            See {@link TextLiteral#className}.
		 * @param bundleKey
		 *            See {@link TextLiteral#bundleKey}.
		 * @param defaultText
		 *            See {@link TextLiteral#defaultText}.
		 * @param literalParameters
		 *            See {@link TextLiteral#literalParameters}.
		 * @param level
		 *            See {@link MessageLiteral#level}.
		 * @param possibleCauses
		 *            See {@link MessageLiteral#possibleCauses}.
		 */
		public MessageInstance_String_String(String className, String bundleKey, String defaultText, TextLiteralParameter[] literalParameters, String level, PossibleCause[] possibleCauses)
		{
			super(className, bundleKey, defaultText, literalParameters, level, possibleCauses);
		} // end MessageInstance_String_String

		/**
		 * @see MessageLiteral#getGlobalCode()
		 */
		@Override public String getGlobalCode()
		{
			// Prefixes the inherited code with MBI_API and an underscore, so a base code of 1
			// would yield MBI_API_1.
			return MBI_API.prefix() + "_" + super.getGlobalCode();
		} // end getGlobalCode

		/**
		 * P0 fills {0} and P1 fills {1}.
		 */
		public final String toString(String P0, String P1)
		{
			return super.createParameterizedText(P0, P1);
		} // end toString

		public final LogEvent generateLogEvent(Throwable optionalException, String P0, String P1)
		{
			// The filled text becomes the event header. The raw arguments are stored as well, in
			// P0, P1 order, matching {0} and {1}.
			String headerCustomization = super.createParameterizedText(P0, P1);
			LogEvent le = new LogEvent(headerCustomization, this.getLevel(), getGlobalCode(), null);
			le.setParameters(new String[] {P0, P1});
			// A stack trace is attached only when an exception is given. Null leaves the event
			// without one.
			if (optionalException != null)
				le.setStackTrace(optionalException);
			return le;
		} // end generateLogEvent

		public final void log(MIRLogger log, Throwable optionalException, String P0, String P1)
		{
			log.log(this.generateLogEvent(optionalException, P0, P1));
		} // end log

		/**
		 * Overloads without a logger write to MIRLogger.getLogger().
		 */
		public final void log(String P0, String P1)
		{
			log(MIRLogger.getLogger(), null, P0, P1);
		} // end log

		public final void log(MIRLogger log, String P0, String P1)
		{
			log(log, null, P0, P1);
		} // end log

		public final void log(Throwable optionalException, String P0, String P1)
		{
			log(MIRLogger.getLogger(), optionalException, P0, P1);
		} // end log

		public final String getMessage(String P0, String P1)
		{
			// Gives the code in brackets followed by the filled text. With a base code of 1,
			// a.json and x, this is: [MBI_API_1] Unable to open 'a.json'. The error is: 'x'
			return "[" + getGlobalCode() + "] " + super.createParameterizedText(P0, P1);
		} // end getMessage

	} // end MessageInstance_String_String

	/**
	 * @see MessageLiteral
	 */
	public final static MBI_API.MessageInstance_String_String UNABLE_TO_OPEN_INPUT_FILE = new MBI_API.MessageInstance_String_String("1", "UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")
	}, "FATAL", null);

	/**
	 * A message having one argument.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{ // @suppress("MissingModuleJavadoc") Don't remove

		/**
		 * Constructor for messages with one {@link ParameterizedTextLiteral#createParameterizedText(String...)} argument.
		 *
		 * @param className
		 *            See {@link TextLiteral#className}.
		 * @param bundleKey
		 *            See {@link TextLiteral#bundleKey}.
		 * @param defaultText
		 *            See {@link TextLiteral#defaultText}.
		 * @param literalParameters
		 *            See {@link TextLiteral#literalParameters}.
		 * @param level
		 *            See {@link MessageLiteral#level}.
		 * @param possibleCauses
		 *            See {@link MessageLiteral#possibleCauses}.
		 */
		public MessageInstance_String(String className, String bundleKey, String defaultText, TextLiteralParameter[] literalParameters, String level, PossibleCause[] possibleCauses)
		{
			super(className, bundleKey, defaultText, literalParameters, level, possibleCauses);
		} // end MessageInstance_String

		/**
		 * @see MessageLiteral#getGlobalCode()
		 */
		@Override public String getGlobalCode()
		{
			// Same prefix rule as the two-argument message, so a base code of 2 would yield
			// MBI_API_2.
			return MBI_API.prefix() + "_" + super.getGlobalCode();
		} // end getGlobalCode

		public final String toString(String P0)
		{
			return super.createParameterizedText(P0);
		} // end toString

		public final LogEvent generateLogEvent(Throwable optionalException, String P0)
		{
			String headerCustomization = super.createParameterizedText(P0);
			LogEvent le = new LogEvent(headerCustomization, this.getLevel(), getGlobalCode(), null);
			// Stores the single argument, which fills {0}.
			le.setParameters(new String[] {P0});
			if (optionalException != null)
				le.setStackTrace(optionalException);
			return le;
		} // end generateLogEvent

		public final void log(MIRLogger log, Throwable optionalException, String P0)
		{
			log.log(this.generateLogEvent(optionalException, P0));
		} // end log

		public final void log(String P0)
		{
			log(MIRLogger.getLogger(), null, P0);
		} // end log

		public final void log(MIRLogger log, String P0)
		{
			log(log, null, P0);
		} // end log

		public final void log(Throwable optionalException, String P0)
		{
			log(MIRLogger.getLogger(), optionalException, P0);
		} // end log

		public final String getMessage(String P0)
		{
			return "[" + getGlobalCode() + "] " + super.createParameterizedText(P0);
		} // end getMessage

	} // end MessageInstance_String

	/**
	 * @see MessageLiteral
	 */
	public final static MBI_API.MessageInstance_String JSON_ERROR = new MBI_API.MessageInstance_String("2", "JSON_ERROR", "An JSON parsing error occurred '{0}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "")
	}, "FATAL", null);

	/**
	 * A message having no arguments.
	 */
	public static class MessageInstance extends MessageLiteral
	{ // @suppress("MissingModuleJavadoc") Don't remove

		/**
		 * Constructor for non parameterized messages (i.e. without {@link ParameterizedTextLiteral#createParameterizedText(String...)} arguments).
		 *
		 * @param className
		 *            See {@link TextLiteral#className}.
		 * @param bundleKey
		 *            See {@link TextLiteral#bundleKey}.
		 * @param defaultText
		 *            See {@link TextLiteral#defaultText}.
		 * @param literalParameters
		 *            See {@link TextLiteral#literalParameters}.
		 * @param level
		 *            See {@link MessageLiteral#level}.
		 * @param possibleCauses
		 *            See {@link MessageLiteral#possibleCauses}.
		 */
		public MessageInstance(String className, String bundleKey, String defaultText, TextLiteralParameter[] literalParameters, String level, PossibleCause[] possibleCauses)
		{
			super(className, bundleKey, defaultText, literalParameters, level, possibleCauses);
		} // end MessageInstance

		/**
		 * @see MessageLiteral#getGlobalCode()
		 */
		@Override public String getGlobalCode()
		{
			// Same prefix rule, so a base code of 3 would yield MBI_API_3.
			return MBI_API.prefix() + "_" + super.getGlobalCode();
		} // end getGlobalCode

		@Override public final String toString()
		{
			return super.createParameterizedText();
		} // end toString

		public final LogEvent generateLogEvent(Throwable optionalException)
		{
			String headerCustomization = super.createParameterizedText();
			// No parameters are stored, because this message takes none.
			LogEvent le = new LogEvent(headerCustomization, this.getLevel(), getGlobalCode(), null);
			if (optionalException != null)
				le.setStackTrace(optionalException);
			return le;
		} // end generateLogEvent

		public final void log(MIRLogger log, Throwable optionalException)
		{
			log.log(this.generateLogEvent(optionalException));
		} // end log

		public final void log()
		{
			log(MIRLogger.getLogger(), null);
		} // end log

		public final void log(MIRLogger log)
		{
			log(log, null);
		} // end log

		public final void log(Throwable optionalException)
		{
			log(MIRLogger.getLogger(), optionalException);
		} // end log

		public final String getMessage()
		{
			// Same bracketed code form as the other message classes, with the unfilled text.
			return "[" + getGlobalCode() + "] " + super.createParameterizedText();
		} // end getMessage

	} // end MessageInstance

	/**
	 * @see MessageLiteral
	 */
	public final static MBI_API.MessageInstance PARSING_FILE = new MBI_API.MessageInstance("3", "PARSING_FILE", "Parsing the JSON file...", null, "STATUS", null);

	/**
	 * @see MessageLiteral
	 */
	public final static MBI_API.MessageInstance_String_String INVALID_ENUMERATION = new MBI_API.MessageInstance_String_String("4", "INVALID_ENUMERATION", "The value '{0}' of property '{1}' is not unique. Deleting it.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")
	}, "WARNING", null);

	/*
	 * --------------------------------------------------------------
	 * Initialization
	 * --------------------------------------------------------------
	 */

	static
	{
		// This block runs after every literal field above, because static initializers execute in
		// textual order. Moved above them, it would add nulls. ALL_LITERALS is declared first, so
		// the list already exists here.
		ALL_LITERALS.add(MBI_API.BRIDGE_SPEC_OPENAPI_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(MBI_API.BP_FILE_DEFAULT);
		ALL_LITERALS.add(MBI_API.BP_FILE);
		ALL_LITERALS.add(MBI_API.UNABLE_TO_OPEN_INPUT_FILE);
		ALL_LITERALS.add(MBI_API.JSON_ERROR);
		ALL_LITERALS.add(MBI_API.PARSING_FILE);
		ALL_LITERALS.add(MBI_API.INVALID_ENUMERATION);
		// Called only after all seven literals are added, so listAllTextLiterals already returns
		// the full list.
		new MBI_API().loadLocalizations();
	}

	/**
	 * Returns the shared static list itself, so every instance sees the same seven entries.
	 */
	@Override protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

}
