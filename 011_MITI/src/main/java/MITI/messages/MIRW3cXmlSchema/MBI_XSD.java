/*
 * Holds the localized text literals and messages of the XSD import bridge. Each literal is a
 * static field that the static block adds to ALL_LITERALS, which listAllTextLiterals hands to the
 * base collection; the block then calls loadLocalizations once on a throwaway instance. The three
 * message classes differ only in how many String arguments they take: none, one or two. Each one
 * prefixes its global code with MBI_XSD and offers toString, getMessage, generateLogEvent and log
 * overloads for that number of arguments.
 */
package MITI.messages.MIRW3cXmlSchema;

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

public class MBI_XSD extends TextLiteralsCollection {

	/**
	 * Shared by all instances; it must be declared before the literal fields and the static block,
	 * since static initialization runs in textual order and the block adds to this list.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private static final String PREFIX = "MBI_XSD";
	/**
	 * The static form lets callers such as getSpecification in the interface class get the prefix
	 * without an instance; the instance method returns the same value.
	 */
	public static String prefix() {return PREFIX;}
	public String getPrefix(){return PREFIX;}

	//
	// Constructors
	//
	
	public MBI_XSD() {
	}
	
	//
	// Inherited methods
	//
	
	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}

	@Override
	protected String getDocumentId() {
		// Returns the bridge class name, a different string from the MBI_XSD prefix.
		return "MIRW3cXmlSchemaImport";
	}

	//
	// Inner classes
	//
	
	
	public static class TextInstance extends ParameterizedTextLiteral {
		public TextInstance(String localCode, String name, String text, TextLiteralParameter[] parameters) {
			super(localCode, name, text, parameters);
		}

		@Override
		final public String toString() {
			// A text literal has no parameters here, so it is rendered with an empty argument
			// array.
			return super.createParameterizedText(new String[] {});
		}
	}
	

	public static class MessageInstance_String_String extends MessageLiteral {
		public MessageInstance_String_String(String localCode, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			// Every message in this collection gets the same prefix, so a base code of X becomes
			// MBI_XSD_X.
			return MBI_XSD.PREFIX +  "_" + super.getGlobalCode();
		}

		public final String toString(String p0, String p1) {
			return super.createParameterizedText(new String[] {p0, p1});
		}

		/**
		 * The raw arguments are stored on the event as well as the formatted text; a stack trace
		 * is attached only when t is not null.
		 */
		public final LogEvent generateLogEvent(Throwable t, String p0, String p1) {
			String text = super.createParameterizedText(new String[] {p0, p1});
			LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[] {p0, p1});
			if (t != null) evt.setStackTrace(t);
			return evt;
		}

		public final void log(MIRLogger logger, Throwable t, String p0, String p1) {
			LogEvent evt = generateLogEvent(t, p0, p1);
			logger.log(evt);
		}

		/**
		 * Overloads without a logger fall back to MIRLogger.getLogger(), and those without a
		 * throwable pass null, so every path ends in log(logger, t, p0, p1).
		 */
		public final void log(String p0, String p1) {
			log(MIRLogger.getLogger(), null, p0, p1);
		}

		public final void log(MIRLogger logger, String p0, String p1) {
			log(logger, null, p0, p1);
		}

		public final void log(Throwable t, String p0, String p1) {
			log(MIRLogger.getLogger(), t, p0, p1);
		}

		/**
		 * Return a de-parametrized (* ready to be displayed) version of the message,
		 * with the format: '[global_immutable_code] text'
		 */
		public final String getMessage(String p0, String p1) {
			// Example: FTL_UNABLE_TO_OPEN_INPUT_FILE.getMessage("a.xsd", "The file is a
			// directory.") fills {0} and {1} in that order and puts the bracketed global code in
			// front; getFile throws this string inside a MIRException.
			return "[" + this.getGlobalCode() + "] " +  super.createParameterizedText(new String[] {p0, p1});
		}

	}


	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String localCode, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MBI_XSD.PREFIX +  "_" + super.getGlobalCode();
		}

		@Override
		final public String toString() {
			return super.createParameterizedText(new String[] {});
		}

		/**
		 * Unlike the variants that take arguments, no parameters are set on the event, because
		 * there are none.
		 */
		public final LogEvent generateLogEvent(Throwable t) {
			String text = super.createParameterizedText(new String[] {});
			LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
			if (t != null) evt.setStackTrace(t);
			return evt;
		}

		public final void log(MIRLogger logger, Throwable t) {
			LogEvent evt = generateLogEvent(t);
			logger.log(evt);
		}

		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger) {
			log(logger, null);
		}

		public final void log(Throwable t) {
			log(MIRLogger.getLogger(), t);
		}

		/**
		 * Return a de-parametrized (* ready to be displayed) version of the message,
		 * with the format: '[global_immutable_code] text'
		 */
		public final String getMessage() {
			return "[" + this.getGlobalCode() + "] " +  super.createParameterizedText(new String[] {});
		}

	}


	public static class MessageInstance_String extends MessageLiteral {
		public MessageInstance_String(String localCode, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
			super(localCode, name, text, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode() {
			return MBI_XSD.PREFIX +  "_" + super.getGlobalCode();
		}

		public final String toString(String p0) {
			return super.createParameterizedText(new String[] {p0});
		}

		public final LogEvent generateLogEvent(Throwable t, String p0) {
			String text = super.createParameterizedText(new String[] {p0});
			LogEvent evt = new LogEvent(text, getLevel(), getGlobalCode(), null);
			evt.setParameters(new String[] {p0});
			if (t != null) evt.setStackTrace(t);
			return evt;
		}

		public final void log(MIRLogger logger, Throwable t, String p0) {
			LogEvent evt = generateLogEvent(t, p0);
			logger.log(evt);
		}

		public final void log(String p0) {
			log(MIRLogger.getLogger(), null, p0);
		}

		public final void log(MIRLogger logger, String p0) {
			log(logger, null, p0);
		}

		public final void log(Throwable t, String p0) {
			log(MIRLogger.getLogger(), t, p0);
		}

		/**
		 * Return a de-parametrized (* ready to be displayed) version of the message,
		 * with the format: '[global_immutable_code] text'
		 */
		public final String getMessage(String p0) {
			return "[" + this.getGlobalCode() + "] " +  super.createParameterizedText(new String[] {p0});
		}

	}


	//
	// Text literals
	//
	
	public final static TextInstance BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT_DESCRIPTION = new TextInstance("W3cXmlSchemaImportDescription", "BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT_DESCRIPTION", "This bridge loads XSD file content as hierarchical representation.\n", null);
	

public final static TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

/**
 * The file option read by both the interface's getParameters and the bridge's decodeOptions;
 * BP_FILE_DEFAULT is passed as its default literal.
 */
public final static BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge uses the XML Schema file as input.\n", null, BP_FILE_DEFAULT);

/**
 * Level FATAL with two String parameters, the path and a reason; the shown code raises it from
 * each of the three checks in getFile.
 */
public final static MessageInstance_String_String FTL_UNABLE_TO_OPEN_INPUT_FILE = new MessageInstance_String_String("1", "FTL_UNABLE_TO_OPEN_INPUT_FILE", "Unable to open '{0}'. The error is: '{1}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "FATAL", null);

public final static MessageInstance STS_PARSING_SCHEMA_FILE = new MessageInstance("2", "STS_PARSING_SCHEMA_FILE", "Parsing the schema file ...", null, "STATUS", null);

public final static MessageInstance WRN_COULD_NOT_FIND_ROOT_ELEMENT = new MessageInstance("3", "WRN_COULD_NOT_FIND_ROOT_ELEMENT", "Could not find any element declaration for a root element.", null, "WARNING", null);

/**
 * Takes one argument, the name of the complex type that is skipped.
 */
public final static MessageInstance_String WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY = new MessageInstance_String("4", "WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY", "Complex type definition '{0}' is inevitably re-entered recursively. Skipping it.", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);

public final static MessageInstance STS_POST_PROCESSING = new MessageInstance("5", "STS_POST_PROCESSING", "Post-processing the imported model...", null, "STATUS", null);

	/**
	 * Every literal field above is registered here, eight in all; a new literal declared without
	 * being added here would not appear in listAllTextLiterals.
	 */
	static
	{
		ALL_LITERALS.add(BRIDGE_SPEC_W3CXMLSCHEMA_IMPORT_DESCRIPTION);
		ALL_LITERALS.add(BP_FILE_DEFAULT);
		ALL_LITERALS.add(BP_FILE);
		ALL_LITERALS.add(FTL_UNABLE_TO_OPEN_INPUT_FILE);
		ALL_LITERALS.add(STS_PARSING_SCHEMA_FILE);
		ALL_LITERALS.add(WRN_COULD_NOT_FIND_ROOT_ELEMENT);
		ALL_LITERALS.add(WRN_COMPLEX_TYPE_IS_REENTERED_RECURSIVELY);
		ALL_LITERALS.add(STS_POST_PROCESSING);
		// Runs last, after all eight literals are in ALL_LITERALS.
		MBI_XSD self = new MBI_XSD();
		self.loadLocalizations();
	}
}
