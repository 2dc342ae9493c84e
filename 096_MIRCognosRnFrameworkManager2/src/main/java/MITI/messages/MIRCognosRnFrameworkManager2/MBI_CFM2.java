/*
 * Declares the text resources of a model-import bridge: a long description, user-facing bridge
 * options with their enumerated choices and defaults, and parameterized log messages. Every
 * literal is a static final field created in declaration order. A closing static block adds them
 * to one shared list and then asks a fresh instance to load localizations, so the list is complete
 * before that call. Three nested message classes differ only in how many string arguments they
 * fill in; each prefixes its code with this collection's prefix and can render text, build a log
 * event or log directly.
 */
package MITI.messages.MIRCognosRnFrameworkManager2;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Holds every text literal of this bridge as a static field and exposes them to the base
 * collection through listAllTextLiterals, with the prefix and document id supplied by the
 * overrides below.
 */
public class MBI_CFM2 extends TextLiteralsCollection
{
	/**
	 * Shared registry of every literal declared here; it is filled once by the static block at the
	 * end of the class and returned as-is, not copied, by listAllTextLiterals.
	 */
	private static final ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS;
	
	/**
	 * Java runs static initializers in textual order, so the list must be created here, above
	 * every literal field, for the registration block at the bottom to have a list to add to.
	 */
	static 
	{
		ALL_LITERALS = new ArrayList<MITI.util.text.TextLiteral>();
	}
	/**
	 * Read by the nested message classes when they build global codes; it holds the same string
	 * that prefix() and getPrefix() return, so all three must be changed together.
	 */
	private static final String PREFIX = "MBI_CFM2";
	
	public static String prefix() { return "MBI_CFM2"; }
	public String getPrefix() { return "MBI_CFM2"; }
	/**
	 * Returns a fixed identifier string; unlike the prefix it is not derived from any field, so
	 * renaming the bridge means editing it separately.
	 */
	protected String getDocumentId()
	{
		return "MIRCognosRnFrameworkManager2Import";
	}
	/**
	 * Text literal without placeholders: toString fills it with an empty argument array, so the
	 * stored text comes back with nothing substituted.
	 */
	public static class TextInstance extends MITI.util.text.ParameterizedTextLiteral
	{
		public TextInstance(String id, String key, String text, MITI.util.text.TextLiteralParameter[] parameters)
		{
			super(id, key, text, parameters);
		}
		public final String toString() { return createParameterizedText(new String[]{}); }
	}
	public static final TextInstance BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION = new TextInstance(
		"CognosRnFrameworkManager2ImportDescription",
		"BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION",
		"The bridge imports IBM Cognos Framework manager models in XML format.\n\n"
		+ "\n"
		+ "KNOWN LIMITATIONS:\n"
		+ "\n"
		+ "Cognos expressions may use a cognos proprietary macro language, the syntax of this language is not supported (parsed). Therefore lineage might be incomplete if any such macros are used. \n"
		+ "SUPPORT\n"
		+ "\n"
		+ "Q: How do I provide IBM Cognos Framework Manager metadata to support team to reproduce an issue?\n"
		+ "A: If you have the Framework Manager project from which you published the package, please ZIP up that project and submit to support team.\n" 
		+ "   If you do not have the Framework Manager project, you can export the IBM Cognos package of interest and send the resulting archive to support team.\n" 
		+ "   For more details on exporting IBM Cognos server metadata please refer to IBM Cognos documentation, or to the description of IBM Cognos Content Manager import bridge. ",
	null);

	/**
	 * Empty default text for the file option below; it is passed as that option's default and
	 * registered on its own as well.
	 */
	public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
	/**
	 * Free-form file option whose default is the empty BP_FILE_DEFAULT literal rather than null;
	 * it passes null where the enumerated options pass their choice list.
	 */
	public static final MITI.util.text.BridgeOptionLiteral BP_FILE = new MITI.util.text.BridgeOptionLiteral
		(
			"BP_FILE",
			"BP_FILE",
			"File",
			"File",
			"File",
			"The bridge uses the native XML file from IBM Cognos Framework Manager:\n\n"
			+ "Use the ellipsis (...) button to navigate to the project's directory you want to import and select the file 'model.xml'.\n",
			null,
			BP_FILE_DEFAULT
		);
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_FOLDER_REPRESENTATION_ENUM_IGNORE", "Ignore");
	/**
	 * Each int constant equals the position of its literal in the array given to
	 * BP_FOLDER_REPRESENTATION_ENUM (Ignore 0, Flat 1, Hierarchical 2), so reordering one requires
	 * reordering the other.
	 */
	public static final int _BP_FOLDER_REPRESENTATION_ENUM_IGNORE = 0;
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_FLAT = new TextLiteral("Flat", "BP_FOLDER_REPRESENTATION_ENUM_FLAT", "Flat");
	public static final int _BP_FOLDER_REPRESENTATION_ENUM_FLAT = 1;
	public static final TextLiteral BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = new TextLiteral("Hierarchical", "BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL", "Hierarchical");
	public static final int _BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL = 2;
	/**
	 * Groups the three folder choices in index order; the empty third argument is given where the
	 * options below pass their display name.
	 */
	public static final BridgeOptionEnumerationLiteral BP_FOLDER_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral
		(
			"BP_FOLDER_REPRESENTATION_ENUM",
			"BP_FOLDER_REPRESENTATION_ENUM",
			"",
			new TextLiteral[] {
				BP_FOLDER_REPRESENTATION_ENUM_IGNORE,
				BP_FOLDER_REPRESENTATION_ENUM_FLAT,
				BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL
			}
		);
	/**
	 * Enumerated option whose default is the Ignore literal itself, the choice at index 0, rather
	 * than its int code.
	 */
	public static final BridgeOptionLiteral BP_FOLDER_REPRESENTATION = new BridgeOptionLiteral
		(
			"BP_FOLDER_REPRESENTATION",
			"BP_FOLDER_REPRESENTATION",
			"Folder representation",
			"Folder representation",
			"Enumerated",
			"Select how folders from IBM Cognos Framework Manager should be represented.\n"
			+ "   'Ignore' - Folders are ignored\n"
			+ "   'Flat' - Folders are represented as Diagrams. Their hierarchy is not preserved\n"
			+ "   'Hierarchical' - Folders are represented as Diagrams and their hierarchy is preserved",
			BP_FOLDER_REPRESENTATION_ENUM,
			BP_FOLDER_REPRESENTATION_ENUM_IGNORE
		);
	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_IGNORE = new TextLiteral("Ignore", "BP_PACKAGE_REPRESENTATION_ENUM_IGNORE", "Ignore");
	/**
	 * As with the folder choices, Ignore 0, Subject Areas 1 and Model 2 must stay in step with
	 * their order in BP_PACKAGE_REPRESENTATION_ENUM.
	 */
	public static final int _BP_PACKAGE_REPRESENTATION_ENUM_IGNORE = 0;
	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_SUBJECT_AREAS = new TextLiteral("Subject Areas", "BP_PACKAGE_REPRESENTATION_ENUM_SUBJECT_AREAS", "Subject Areas");
	public static final int _BP_PACKAGE_REPRESENTATION_ENUM_SUBJECT_AREAS = 1;
	public static final TextLiteral BP_PACKAGE_REPRESENTATION_ENUM_MODEL = new TextLiteral("Model", "BP_PACKAGE_REPRESENTATION_ENUM_MODEL", "Model");
	public static final int _BP_PACKAGE_REPRESENTATION_ENUM_MODEL = 2;
	public static final BridgeOptionEnumerationLiteral BP_PACKAGE_REPRESENTATION_ENUM = new BridgeOptionEnumerationLiteral
		(
			"BP_PACKAGE_REPRESENTATION_ENUM",
			"BP_PACKAGE_REPRESENTATION_ENUM",
			"",
			new TextLiteral[] {
				BP_PACKAGE_REPRESENTATION_ENUM_IGNORE,
				BP_PACKAGE_REPRESENTATION_ENUM_SUBJECT_AREAS,
				BP_PACKAGE_REPRESENTATION_ENUM_MODEL
			}
		);
	/**
	 * Defaults to Ignore, matching the option text that marks Ignore as the default.
	 */
	public static final BridgeOptionLiteral BP_PACKAGE_REPRESENTATION = new BridgeOptionLiteral
		(
			"BP_PACKAGE_REPRESENTATION",
			"BP_PACKAGE_REPRESENTATION",
			"Package representation",
			"Package representation",
			"Enumerated",
			"Select how the packages from IBM Cognos Framework Manager should be represented.\n"
			+ "'Ignore' - Ignore subject areas (default)\n"
			+ "'Subject Areas' - Represent packages as subject areas\n"
			+ "'Model' - Represent the package as the model (For published packages only)",
			BP_PACKAGE_REPRESENTATION_ENUM,
			BP_PACKAGE_REPRESENTATION_ENUM_IGNORE
		);
	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = new TextLiteral("Physical", "BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL", "Physical");
	/**
	 * Physical is 0 and Logical and physical is 1, mirroring their positions in
	 * BP_TABLES_DESIGN_LEVEL_ENUM.
	 */
	public static final int _BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL = 0;
	public static final TextLiteral BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = new TextLiteral("Logical and physical", "BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL", "Logical and physical");
	public static final int _BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL = 1;
	public static final BridgeOptionEnumerationLiteral BP_TABLES_DESIGN_LEVEL_ENUM = new BridgeOptionEnumerationLiteral
		(
			"BP_TABLES_DESIGN_LEVEL_ENUM",
			"BP_TABLES_DESIGN_LEVEL_ENUM",
			"",
			new TextLiteral[] {
				BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL,
				BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL
			}
		);
	/**
	 * Defaults to the Physical literal, which the description also names as the default.
	 */
	public static final BridgeOptionLiteral BP_TABLES_DESIGN_LEVEL = new BridgeOptionLiteral
		(
			"BP_TABLES_DESIGN_LEVEL",
			"BP_TABLES_DESIGN_LEVEL",
			"Tables design level",
			"Tables design level",
			"Enumerated",
			"This option controls the design level of the imported tables. It is particularly relevant when exporting metadata to a target tool which supports two views of the model: a logical view and a physical view. Some Data Modeling tools support this concept, where you can decide if a table appears both as a physical table and as a logical entity. Some Business Intelligence tools also support this concept, where you can decide if a table appears both in the physical model and in the business view of the model.\n"
			+ "'Logical and physical' - the tables will appear both in the logical view and in the physical view of the model.\n"
			+ "'Physical' - the tables will appear only in the physical view of the model (default).\n",
			BP_TABLES_DESIGN_LEVEL_ENUM,
			BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL
		);
	/**
	 * Boolean option that reuses the shared true/false enumeration from MBCM instead of declaring
	 * its own, defaulting to its true value.
	 */
	public static final BridgeOptionLiteral BP_IGNORE_USAGE_PROPERTY = new BridgeOptionLiteral
		(
			"BP_IGNORE_USAGE_PROPERTY",
			"BP_IGNORE_USAGE_PROPERTY",
			"Ignore usage property",
			"Ignore usage property",
			"Boolean",
			"Specify whether the usage property of a queryItem should be used.\n\n"
			+ "'True' - a queryItem of usage attribute will be represented as a dimension attribute, and a queryItem of usage fact will be represented as a measure. (default)\n\n"
			+ "'False' - ignore query items ",
			MBCM.BOOLEAN_ENUM,
			MBCM.BOOLEAN_ENUM_VALUE_TRUE
		);
	public static final TextInstance BP_REPOSITORY_PACKAGE_PATH_DEFAULT = new TextInstance("BP_REPOSITORY_PACKAGE_PATH_DEFAULT", "BP_REPOSITORY_PACKAGE_PATH_DEFAULT", "", null);
	/**
	 * String-typed option, so it is given no enumeration; its name and label strings are passed
	 * exactly as written.
	 */
	public static final BridgeOptionLiteral BP_REPOSITORY_PACKAGE_PATH = new BridgeOptionLiteral
		(
			"BP_REPOSITORY_PACKAGE_PATH",
			"BP_REPOSITORY_PACKAGE_PATH",
			"__Package repository path__",
			"__Package repository path__",
			"String",
			"The path of the published package in the IBM Cognos repository.",
			null,
			null
		);
	/**
	 * Message with two string placeholders; every log overload funnels into log(MIRLogger,
	 * Throwable, String, String), which builds one LogEvent.
	 */
	public static class MessageInstance_String_String extends MITI.util.text.MessageLiteral
	{
		public MessageInstance_String_String(String id, String key, String text, MITI.util.text.TextLiteralParameter[] parameters, String level, MITI.util.text.PossibleCause[] causes)
		{
			super(id, key, text, parameters, level, causes);
		}
		/**
		 * Prepends "MBI_CFM2_" to the code the base class returns, so a base code X becomes
		 * MBI_CFM2_X in logs and in getMessage.
		 */
		public String getGlobalCode() { return MBI_CFM2.PREFIX + "_" + super.getGlobalCode(); }
		public final String toString(final String p1, final String p2) { return createParameterizedText(new String[]{p1, p2}); }
		public final LogEvent generateLogEvent(final Throwable t, final String p1, final String p2)
		{
			// p1 and p2 go in the order of the declared parameters "0" and "1", so p1 fills {0}
			// and p2 fills {1}.
			final String text = createParameterizedText(new String[]{p1, p2});
			final LogEvent lg = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// The raw arguments are stored on the event as well as being merged into its text, so
			// a consumer can read the values without parsing the message.
			lg.setParameters(new String[]{p1, p2});
			// A stack trace is attached only when a throwable is given; the overloads without one
			// pass null and get an event with no trace.
			if (t != null) lg.setStackTrace(t);
			return lg;
		}
		public final void log(final MIRLogger logger, final Throwable t, final String p1, final String p2)
		{
			logger.log(generateLogEvent(t, p1, p2));
		}
		/**
		 * Uses the logger from MIRLogger.getLogger() and no throwable, the same path as the other
		 * overloads with those two defaults filled in.
		 */
		public final void log(final String p1, final String p2) { log(MIRLogger.getLogger(), null, p1, p2); }
		public final void log(final MIRLogger logger, final String p1, final String p2) { log(logger, null, p1, p2); }
		public final void log(final Throwable t, final String p1, final String p2) { log(MIRLogger.getLogger(), t, p1, p2); }
		/**
		 * For COG_I_UNKNOWN_TAG with p1 "a" and p2 "b" this yields "[" plus the global code plus
		 * "] a : Skipping the unknown tag 'b'".
		 */
		public final String getMessage(final String p1, final String p2) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p1, p2}); }
	}
	/**
	 * Logged at WARNING with no possible causes; {0} is a leading context string and {1} the tag
	 * name quoted in the text.
	 */
	public static final MessageInstance_String_String COG_I_UNKNOWN_TAG = new MessageInstance_String_String(
		"6",
		"COG_I_UNKNOWN_TAG",
		"{0} : Skipping the unknown tag '{1}'",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", ""),
			new MITI.util.text.TextLiteralParameter("1", "String", "")
		},
		"WARNING",
		null
	);
	/**
	 * FATAL message whose first argument is the expected type and second the type actually found.
	 */
	public static final MessageInstance_String_String COG_I_BAD_OBJECT_ON_STACK = new MessageInstance_String_String(
		"7",
		"COG_I_BAD_OBJECT_ON_STACK",
		"The object on the stack was expected to be of type '{0}' and found '{1}'.",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", ""),
			new MITI.util.text.TextLiteralParameter("1", "String", "")
		},
		"FATAL",
		null
	);
	/**
	 * Parameterless message variant: it fills an empty argument array and, unlike the
	 * parameterized classes, sets no parameters on its event.
	 */
	public static class MessageInstance extends MITI.util.text.MessageLiteral
	{
		public MessageInstance(String id, String key, String text, MITI.util.text.TextLiteralParameter[] parameters, String level, MITI.util.text.PossibleCause[] causes)
		{
			super(id, key, text, parameters, level, causes);
		}
		public String getGlobalCode() { return MBI_CFM2.PREFIX + "_" + super.getGlobalCode(); }
		public final String toString() { return createParameterizedText(new String[]{}); }
		/**
		 * The event carries the fixed text, level and prefixed code, plus a stack trace only when
		 * t is not null.
		 */
		public final LogEvent generateLogEvent(final Throwable t)
		{
			final String text = createParameterizedText(new String[]{});
			final LogEvent lg = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (t != null) lg.setStackTrace(t);
			return lg;
		}
		public final void log(final MIRLogger logger, final Throwable t)
		{
			logger.log(generateLogEvent(t));
		}
		/**
		 * Logs through MIRLogger.getLogger() with no throwable.
		 */
		public final void log() { log(MIRLogger.getLogger(), null); }
		public final void log(final MIRLogger logger) { log(logger, null); }
		public final void log(final Throwable t) { log(MIRLogger.getLogger(), t); }
		public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{}); }
	}
	/**
	 * Has no placeholders, so its parameter list is null; STATUS level marks a progress line.
	 */
	public static final MessageInstance COG_I_POST_PROCESSING = new MessageInstance(
		"9",
		"COG_I_POST_PROCESSING",
		"Post processing the imported model...",
		null,
		"STATUS",
		null
	);
	/**
	 * FATAL message taking the tag name first and the enclosing context second.
	 */
	public static final MessageInstance_String_String COG_I_UNSUPPORTED_CONTEXT = new MessageInstance_String_String(
		"10",
		"COG_I_UNSUPPORTED_CONTEXT",
		"The tag '{0}' is unsupported in the context '{1}'",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", ""),
			new MITI.util.text.TextLiteralParameter("1", "String", "")
		},
		"FATAL",
		null
	);
	/**
	 * Single-placeholder message; p1 fills {0} and is also stored on the event as its only
	 * parameter.
	 */
	public static class MessageInstance_String extends MITI.util.text.MessageLiteral
	{
		public MessageInstance_String(String id, String key, String text, MITI.util.text.TextLiteralParameter[] parameters, String level, MITI.util.text.PossibleCause[] causes)
		{
			super(id, key, text, parameters, level, causes);
		}
		public String getGlobalCode() { return MBI_CFM2.PREFIX + "_" + super.getGlobalCode(); }
		public final String toString(final String p1) { return createParameterizedText(new String[]{p1}); }
		public final LogEvent generateLogEvent(final Throwable t, final String p1)
		{
			final String text = createParameterizedText(new String[]{p1});
			final LogEvent lg = new LogEvent(text, getLevel(), getGlobalCode(), null);
			lg.setParameters(new String[]{p1});
			if (t != null) lg.setStackTrace(t);
			return lg;
		}
		/**
		 * Core logging path that the three shorter overloads below delegate to.
		 */
		public final void log(final MIRLogger logger, final Throwable t, final String p1)
		{
			logger.log(generateLogEvent(t, p1));
		}
		public final void log(final String p1) { log(MIRLogger.getLogger(), null, p1); }
		public final void log(final MIRLogger logger, final String p1) { log(logger, null, p1); }
		public final void log(final Throwable t, final String p1) { log(MIRLogger.getLogger(), t, p1); }
		/**
		 * For UNSUPPORTED_SHORTCUT_TYPE with p1 "x" the result is "[" plus the global code plus "]
		 * Unsupported shortcut type: x".
		 */
		public final String getMessage(final String p1) { return "[" + getGlobalCode() + "] " + createParameterizedText(new String[]{p1}); }
	}
	/**
	 * Logged at WARNING, so the given shortcut type is reported without a FATAL level.
	 */
	public static final MessageInstance_String UNSUPPORTED_SHORTCUT_TYPE = new MessageInstance_String(
		"13",
		"UNSUPPORTED_SHORTCUT_TYPE",
		"Unsupported shortcut type: {0}",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", "")
		},
		"WARNING",
		null
	);
	/**
	 * STATUS message whose single argument is the detected database name.
	 */
	public static final MessageInstance_String COG_I_DATABASE_DETECTED = new MessageInstance_String(
		"15",
		"COG_I_DATABASE_DETECTED",
		"Target database detected as '{0}'",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", "")
		},
		"STATUS",
		null
	);
	/**
	 * STATUS message: {0} is the kind of referenced source and {1} its name.
	 */
	public static final MessageInstance_String_String COG_I_EXTERNAL_SOURCE = new MessageInstance_String_String(
		"16",
		"COG_I_EXTERNAL_SOURCE",
		"The model references a {0}: {1}",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", ""),
			new MITI.util.text.TextLiteralParameter("1", "String", "")
		},
		"STATUS",
		null
	);
	/**
	 * FATAL message taking the file that could not be opened and the error text, in that order.
	 */
	public static final MessageInstance_String_String COG_I_UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String(
		"17",
		"COG_I_UNABLE_TO_OPEN_INPUT_FILE",
		"Unable to open '{0}'. The error is: '{1}'",
		new MITI.util.text.TextLiteralParameter[] {
			new MITI.util.text.TextLiteralParameter("0", "String", ""),
			new MITI.util.text.TextLiteralParameter("1", "String", "")
		},
		"FATAL",
		null
	);
	/**
	 * FATAL message with fixed text and no parameters, raised when the document's root element is
	 * not 'project'.
	 */
	public static final MessageInstance COG_I_BAD_COGNOSHEADER_ERROR = new MessageInstance(
		"18",
		"COG_I_BAD_COGNOSHEADER_ERROR",
		"The XML document root element should be 'project'.",
		null,
		"FATAL",
		null
	);

	/* register all the text literals */
	static
	{
		// Every literal above is added, enumeration choices before the enumeration and option that
		// use them, and this block sits after all field initializers so that none of them is still
		// null when added.
		ALL_LITERALS.add(BRIDGE_SPEC_COGNOSRNFRAMEWORKMANAGER2_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_FILE);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_IGNORE);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_FLAT);
		ALL_LITERALS.add(BP_FOLDER_REPRESENTATION_ENUM_HIERARCHICAL);
		((ArrayList) ALL_LITERALS).add(BP_FOLDER_REPRESENTATION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_FOLDER_REPRESENTATION);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION_ENUM_IGNORE);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION_ENUM_SUBJECT_AREAS);
		ALL_LITERALS.add(BP_PACKAGE_REPRESENTATION_ENUM_MODEL);
		((ArrayList) ALL_LITERALS).add(BP_PACKAGE_REPRESENTATION_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_PACKAGE_REPRESENTATION);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_PHYSICAL);
		ALL_LITERALS.add(BP_TABLES_DESIGN_LEVEL_ENUM_LOGICAL_AND_PHYSICAL);
		((ArrayList) ALL_LITERALS).add(BP_TABLES_DESIGN_LEVEL_ENUM);
		((ArrayList) ALL_LITERALS).add(BP_TABLES_DESIGN_LEVEL);
		((ArrayList) ALL_LITERALS).add(BP_IGNORE_USAGE_PROPERTY);
		ALL_LITERALS.add(BP_REPOSITORY_PACKAGE_PATH_DEFAULT);
		((ArrayList) ALL_LITERALS).add(BP_REPOSITORY_PACKAGE_PATH);
		((ArrayList) ALL_LITERALS).add(COG_I_UNKNOWN_TAG);
		((ArrayList) ALL_LITERALS).add(COG_I_BAD_OBJECT_ON_STACK);
		((ArrayList) ALL_LITERALS).add(COG_I_POST_PROCESSING);
		((ArrayList) ALL_LITERALS).add(COG_I_UNSUPPORTED_CONTEXT);
		((ArrayList) ALL_LITERALS).add(UNSUPPORTED_SHORTCUT_TYPE);
		((ArrayList) ALL_LITERALS).add(COG_I_DATABASE_DETECTED);
		((ArrayList) ALL_LITERALS).add(COG_I_EXTERNAL_SOURCE);
		((ArrayList) ALL_LITERALS).add(COG_I_UNABLE_TO_OPEN_INPUT_FILE);
		((ArrayList) ALL_LITERALS).add(COG_I_BAD_COGNOSHEADER_ERROR);
		// Called only after every add, on a throwaway instance, so the instance methods it uses
		// see the fully built static list.
		new MBI_CFM2().loadLocalizations();
	}
	/**
	 * Returns the shared static list itself, so any change a caller makes to it alters the
	 * registry for all instances.
	 */
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}
}
