/*
 * Registers the comparison-related message literals and gives each one typed helpers to format,
 * log or wrap it as a LogEvent. The two nested classes differ only in how many String arguments
 * they take: one or two. Each helper packs its arguments into an array for createParameterizedText
 * and prefixes the inherited global code with "CMPRSN". The static constants are built during
 * class initialization, and the static block then collects them into ALL_LITERALS and calls
 * loadLocalizations. That block must stay after the constant declarations, because static
 * initializers run in textual order.
 */
package MITI.messages.MIRComparisonImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Every public constant below is a message this collection exposes. listAllTextLiterals reports
 * only those added to ALL_LITERALS in the static block.
 */
public class CMPRSN extends TextLiteralsCollection
{
	/**
	 * Declared before the constants and the static block, so it is already an empty list when the
	 * block fills it. listAllTextLiterals hands back this same list object, not a copy.
	 */
	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals()
	{
		return ALL_LITERALS;
	}

	/**
	 * Shared by both nested getGlobalCode overrides, so every code from this collection starts
	 * with "CMPRSN_".
	 */
	private final static String PREFIX = "CMPRSN";

	/**
	 * Static so the nested static classes can reach the prefix without a CMPRSN instance.
	 */
	public static String prefix()
	{
		return PREFIX;
	}

	@Override
	public String getPrefix()
	{
		return prefix();
	}

	@Override
	protected String getDocumentId()
	{
		return "MIRComparisonImpl";
	}

	/**
	 * Message type for templates with exactly two placeholders. param1 and param2 go, in that
	 * order, into the array passed to createParameterizedText, matching parameter ids "0" and "1".
	 */
	public static class MessageInstance_String_String extends MessageLiteral
	{
		public MessageInstance_String_String(String id, String textLiteralName, String message, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(id, textLiteralName, message, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			// Puts "CMPRSN_" before the inherited code. LogEvent creation and getMessage both read
			// the code through this override, so both carry the prefix.
			return CMPRSN.prefix() + "_" + super.getGlobalCode();
		}

		/**
		 * Returns only the parameterized text, without the bracketed code that getMessage adds.
		 */
		public final String toString(String param1, String param2)
		{
			return createParameterizedText(new String[] { param1, param2 });
		}

		/**
		 * Builds the text once and passes the level and prefixed code to LogEvent, with null as
		 * the fourth argument. The raw arguments are stored separately through setParameters. A
		 * stack trace is attached only when e is non-null, so the logging overloads can pass null
		 * safely.
		 */
		public final LogEvent generateLogEvent(Throwable e, String param1, String param2)
		{
			LogEvent le = null;
			String msg = createParameterizedText(new String[] { param1, param2 });
			le = new LogEvent(msg, getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[] { param1, param2 });
			if (e != null)
				le.setStackTrace(e);
			return le;
		}

		/**
		 * The other log overloads all end here. They fill in MIRLogger.getLogger() when no logger
		 * is given and null when no Throwable is given.
		 */
		public final void log(MIRLogger logger, Throwable e, String param1, String param2)
		{
			logger.log(generateLogEvent(e, param1, param2));
		}

		public final void log(String param1, String param2)
		{
			log(MIRLogger.getLogger(), null, param1, param2);
		}

		public final void log(MIRLogger logger, String param1, String param2)
		{
			log(logger, null, param1, param2);
		}

		public final void log(Throwable e, String param1, String param2)
		{
			log(MIRLogger.getLogger(), e, param1, param2);
		}

		public final String getMessage(String param1, String param2)
		{
			// For example, ERR_WRONG_TARGET_OBJECT.getMessage("T1", "M1") gives "[" plus the
			// CMPRSN-prefixed code plus "] " plus the text built from the template with T1 and M1.
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { param1, param2 });
		}
	}

	/**
	 * One-placeholder counterpart of the class above. It has the same methods, but each takes a
	 * single param1, sent as a one-element array.
	 */
	public static class MessageInstance_String extends MessageLiteral
	{
		public MessageInstance_String(String id, String textLiteralName, String message, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses)
		{
			super(id, textLiteralName, message, parameters, level, possibleCauses);
		}

		@Override
		public String getGlobalCode()
		{
			// Same prefixing as the two-argument class, so codes stay consistent whichever arity a
			// message uses.
			return CMPRSN.prefix() + "_" + super.getGlobalCode();
		}

		public final String toString(String param1)
		{
			return createParameterizedText(new String[] { param1 });
		}

		/**
		 * Same steps as the two-argument version. Only a one-element parameter array is stored on
		 * the event, and the stack trace is again attached only for a non-null e.
		 */
		public final LogEvent generateLogEvent(Throwable e, String param1)
		{
			LogEvent le = null;
			String msg = createParameterizedText(new String[] { param1 });
			le = new LogEvent(msg, getLevel(), this.getGlobalCode(), null);
			le.setParameters(new String[] { param1 });
			if (e != null)
				le.setStackTrace(e);
			return le;
		}

		public final void log(MIRLogger logger, Throwable e, String param1)
		{
			logger.log(generateLogEvent(e, param1));
		}

		public final void log(String param1)
		{
			log(MIRLogger.getLogger(), null, param1);
		}

		public final void log(MIRLogger logger, String param1)
		{
			log(logger, null, param1);
		}

		public final void log(Throwable e, String param1)
		{
			log(MIRLogger.getLogger(), e, param1);
		}

		public final String getMessage(String param1)
		{
			return "[" + this.getGlobalCode() + "] " + createParameterizedText(new String[] { param1 });
		}
	}

	/**
	 * Each constant passes, in order, its id string, its name, a template, one
	 * TextLiteralParameter per placeholder (id, "String", and an empty third value), a level
	 * string, and null for possible causes. The ids run "1" to "16" in declaration order.
	 */
	public final static MessageInstance_String_String ERR_WRONG_TARGET_OBJECT = new MessageInstance_String_String("1", "ERR_WRONG_TARGET_OBJECT", "The target object {0} does not belong to the target model {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String_String ERR_WRONG_SOURCE_OBJECT = new MessageInstance_String_String("2", "ERR_WRONG_SOURCE_OBJECT", "The source object {0} does not belong to the source model {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_PARENT_OBJECT_MISSING = new MessageInstance_String("3", "ERR_PARENT_OBJECT_MISSING", "The parent of object {0} could not be found.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_CANNOT_DELETE_OBJECT = new MessageInstance_String("4", "ERR_CANNOT_DELETE_OBJECT", "Could not delete object {0}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_CANNOT_SET_OBJECT_PROPERTIES = new MessageInstance_String("5", "ERR_CANNOT_SET_OBJECT_PROPERTIES", "Could not set properties on object {0}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_CANNOT_RETRIEVE_OBJECTS = new MessageInstance_String("6", "ERR_CANNOT_RETRIEVE_OBJECTS", "Could not retrieve object(s) {0}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	/**
	 * The chosen subclass must match the template's placeholder count. This template has {0} and
	 * {1}, so it uses the two-argument type.
	 */
	public final static MessageInstance_String_String ERR_CANNOT_REMOVE_KEY_COLUMN = new MessageInstance_String_String("7", "ERR_CANNOT_REMOVE_KEY_COLUMN", "Could not remove key {0} column(s) {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_CANNOT_REMOVE_COLUMN_DOMAIN = new MessageInstance_String("8", "ERR_CANNOT_REMOVE_COLUMN_DOMAIN", "Could not remove column {0} domain.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public final static MessageInstance_String_String ERR_CANNOT_ADD_KEY_COLUMN = new MessageInstance_String_String("9", "ERR_CANNOT_ADD_KEY_COLUMN", "Could not add key {0} column(s) {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String_String ERR_CANNOT_SET_COLUMN_DOMAIN = new MessageInstance_String_String("10", "ERR_CANNOT_SET_COLUMN_DOMAIN", "Could not set column {0} domain {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_CANNOT_CREATE_OBJECT = new MessageInstance_String("11", "ERR_CANNOT_CREATE_OBJECT", "Could not create object {0}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public final static MessageInstance_String_String ERR_CANNOT_REMOVE_DIAGRAM_REFERENCE = new MessageInstance_String_String("12", "ERR_CANNOT_REMOVE_DIAGRAM_REFERENCE", "Could not remove diagram {0} reference(s) to {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String_String ERR_CANNOT_ADD_DIAGRAM_REFERENCE = new MessageInstance_String_String("13", "ERR_CANNOT_ADD_DIAGRAM_REFERENCE", "Could not add diagram {0} reference(s) to {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	public final static MessageInstance_String ERR_CANNOT_REMOVE_RELATIONSHIP_KEY = new MessageInstance_String("14", "ERR_CANNOT_REMOVE_RELATIONSHIP_KEY", "Could not remove relationship {0} key.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", "") }, "ERROR", null);

	public final static MessageInstance_String_String ERR_CANNOT_SET_RELATIONSHIP_KEY = new MessageInstance_String_String("15", "ERR_CANNOT_SET_RELATIONSHIP_KEY", "Could not add relationship {0} key {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "ERROR", null);

	/**
	 * This is the only constant with level "INFO". It takes two arguments, while
	 * ERR_CANNOT_CREATE_OBJECT takes one, so the two are not interchangeable.
	 */
	public final static MessageInstance_String_String INFO_CANNOT_CREATE_OBJECT = new MessageInstance_String_String("16", "INFO_CANNOT_CREATE_OBJECT", "Could not create {0} {1}.", new TextLiteralParameter[]
	{ new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "INFO", null);


	/**
	 * Runs after every constant above has been built, so none of the add calls sees null. A new
	 * constant must also be added here, or listAllTextLiterals will not report it.
	 * loadLocalizations runs on a throwaway instance only after all sixteen entries are in the
	 * list.
	 */
	static
	{
		ALL_LITERALS.add(ERR_WRONG_TARGET_OBJECT);
		ALL_LITERALS.add(ERR_WRONG_SOURCE_OBJECT);
		ALL_LITERALS.add(ERR_PARENT_OBJECT_MISSING);
		ALL_LITERALS.add(ERR_CANNOT_DELETE_OBJECT);
		ALL_LITERALS.add(ERR_CANNOT_SET_OBJECT_PROPERTIES);
		ALL_LITERALS.add(ERR_CANNOT_RETRIEVE_OBJECTS);
		ALL_LITERALS.add(ERR_CANNOT_REMOVE_KEY_COLUMN);
		ALL_LITERALS.add(ERR_CANNOT_REMOVE_COLUMN_DOMAIN);
		ALL_LITERALS.add(ERR_CANNOT_ADD_KEY_COLUMN);
		ALL_LITERALS.add(ERR_CANNOT_SET_COLUMN_DOMAIN);
		ALL_LITERALS.add(ERR_CANNOT_CREATE_OBJECT);
		ALL_LITERALS.add(ERR_CANNOT_REMOVE_DIAGRAM_REFERENCE);
		ALL_LITERALS.add(ERR_CANNOT_ADD_DIAGRAM_REFERENCE);
		ALL_LITERALS.add(ERR_CANNOT_REMOVE_RELATIONSHIP_KEY);
		ALL_LITERALS.add(ERR_CANNOT_SET_RELATIONSHIP_KEY);
		// Keep this the last add call, so the localization load that follows sees the complete
		// list.
		ALL_LITERALS.add(INFO_CANNOT_CREATE_OBJECT);
		// load all localizations

		new CMPRSN().loadLocalizations();
	}
}
