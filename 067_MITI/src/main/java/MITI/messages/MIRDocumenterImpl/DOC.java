/*
 * Defines the DOC message bundle: a fixed set of error message constants, each an instance of a
 * MessageLiteral subclass chosen by how many parameters its text takes and what type they are.
 * Every constant reports a code prefixed with DOC_ and fills its numbered placeholders from the
 * call's arguments. It can also render a bracketed message string, or build a LogEvent and send it
 * to a given or default MIRLogger. Static initialization creates the constants in declaration
 * order. The static block then registers them all in ALL_LITERALS, which listAllTextLiterals hands
 * to the base class, and finally calls loadLocalizations on a fresh instance.
 */
package MITI.messages.MIRDocumenterImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

   /**
    * DOC Message Bundle Interface
    *<br><br>
    *Component: MIRDocumenterImpl
    **/
@SuppressWarnings("unused")
public class DOC extends TextLiteralsCollection {

    /**
     * Shared registry of the message constants, filled only by the static block at the end of the
     * class in declaration order; listAllTextLiterals returns this same list rather than a copy.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * A compile-time constant, so the nested message classes can read it in getGlobalCode no
     * matter how far static initialization has got; prefix() and getPrefix() both return it.
     */
    private static final String PREFIX = "DOC";

   /**
    * Returns the prefix of the DOC messages
    *
    * @return Message prefix
    **/
    public static String prefix() {
        return PREFIX;
    }

   /**
    * Returns the prefix of the DOC messages
    * 
    * @return Message prefix
    **/
    public String getPrefix() {
        return prefix();
    }

    /**
    * Returns the id of the document with the description of the DOC messages
    *
    * @return Document id
    **/
    protected String getDocumentId() {
        // Fixed id of the describing document; it is the component name, which differs from
        // PREFIX.
        return "MIRDocumenterImpl";
    }

    /**
     * Message whose text takes two int arguments; each int becomes a decimal string through
     * String.valueOf before use, and every method of this class converts them the same way.
     */
    public static class MessageInstance_int_int extends MessageLiteral {

        public MessageInstance_int_int(final String theId, final String theName, final String defaultText, final TextLiteralParameter params[], final String level, final PossibleCause causes[]) {
            super(theId, theName, defaultText, params, level, causes);
        }

        public String getGlobalCode() {
            // Prepends the bundle prefix and an underscore to the base code; if the base code were
            // "15", the result would be "DOC_15". Each message class in this bundle has this same
            // override.
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(int theParam0, int theParam1) {
            // Index i of the array lines up with placeholder {i}; for ERR_NOT_A_VALID_OBJECT
            // called with 3 and 7, {0} pairs with "3" and {1} with "7".
            return createParameterizedText(new String[] {String.valueOf(theParam0), String.valueOf(theParam1)});
        }

        public final LogEvent generateLogEvent(final Throwable throwable, int theParam0, int theParam1) {
            // The formatted text becomes the event message, while setParameters below also keeps
            // the two raw values, so the event holds both forms.
            String lMessage = createParameterizedText(new String[] {String.valueOf(theParam0), String.valueOf(theParam1)});
            // The event takes this literal's own level and its DOC_-prefixed code; the fourth
            // argument is always null here.
            LogEvent lEvent = new LogEvent(lMessage, getLevel(), this.getGlobalCode(), null);
            lEvent.setParameters(new String[] {String.valueOf(theParam0), String.valueOf(theParam1)});
            // A stack trace is attached only when a throwable was given; the overloads without one
            // pass null, so their events carry no trace.
            if (throwable != null)
                lEvent.setStackTrace(throwable);
            return lEvent;
        }

        public final void log(final MIRLogger logger, final Throwable throwable, int theParam0, int theParam1) {
            // Every other log overload of this class ends here, and a new event is built on each
            // call.
            logger.log(generateLogEvent(throwable, theParam0, theParam1));
        }

        public final void log(final Throwable throwable, int theParam0, int theParam1) {
            // With no logger argument, the default from MIRLogger.getLogger() receives the event.
            log(MIRLogger.getLogger(), throwable, theParam0, theParam1);
        }

        public final void log(int theParam0, int theParam1) {
            // Shortest form: default logger and no throwable.
            log(MIRLogger.getLogger(), null, theParam0, theParam1);
        }

        public final void log(final MIRLogger logger, int theParam0, int theParam1) {
            log(logger, null, theParam0, theParam1);
        }

        public final String getMessage(int theParam0, int theParam1) {
            // Builds "[code] text", with a space after the bracket; the code part is the
            // DOC_-prefixed code and the text is the same formatted string that toString returns.
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.getGlobalCode());
            sb.append("] ");
            sb.append(createParameterizedText(new String[] {String.valueOf(theParam0), String.valueOf(theParam1)}));
            return sb.toString();

        }
    }

    /**
     * Constants take an id, a name equal to the field name, default text with numbered
     * placeholders, one descriptor per placeholder (index and type name), the level, and possible
     * causes, which are null for every message here. The ids are not contiguous (1, 2, 12, 15,
     * ...), so they cannot be derived from list position.
     */
    public static final MessageInstance_int_int ERR_NOT_A_VALID_OBJECT = new MessageInstance_int_int("1", "ERR_NOT_A_VALID_OBJECT", "Object ({0},{1}) is not a valid object", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""),
        new TextLiteralParameter("1", "int", ""),
    }, "ERROR", null);

    /**
     * Message with no parameters; its constants pass null for the parameter descriptors, and
     * formatting always uses an empty argument array.
     */
    public static class MessageInstance extends MessageLiteral {

        public MessageInstance(final String theId, final String theName, final String defaultText, final TextLiteralParameter params[], final String level, final PossibleCause causes[]) {
            super(theId, theName, defaultText, params, level, causes);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString() {
            // Unlike the parameterized classes, this overrides Object.toString itself and is
            // final, so concatenating one of these constants into a string yields its formatted
            // text.
            return createParameterizedText(new String[]{});
        }

        public final LogEvent generateLogEvent(final Throwable throwable) {
            String lMessage = createParameterizedText(new String[]{});
            // No setParameters call here, since there are no values to record; the throwable rule
            // matches the other classes.
            LogEvent lEvent = new LogEvent(lMessage, getLevel(), this.getGlobalCode(), null);
            if (throwable != null)
                lEvent.setStackTrace(throwable);
            return lEvent;
        }

        public final void log(final MIRLogger logger, final Throwable throwable) {
            logger.log(generateLogEvent(throwable));
        }

        public final void log(final Throwable throwable) {
            log(MIRLogger.getLogger(), throwable);
        }

        public final void log() {
            // Default logger and no throwable, so the event has neither a trace nor parameters.
            log(MIRLogger.getLogger(), null);
        }

        public final void log(final MIRLogger logger) {
            log(logger, null);
        }

        /**
         * Same "[code] text" layout as the parameterized classes, with nothing substituted.
         */
        public final String getMessage() {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.getGlobalCode());
            sb.append("] ");
            sb.append(createParameterizedText(new String[]{}));
            return sb.toString();

        }
    }

    /**
     * Parameterless constants such as this one go through MessageInstance, so callers use log() or
     * getMessage() with no arguments.
     */
    public static final MessageInstance ERR_CANNOT_READ = new MessageInstance("2", "ERR_CANNOT_READ", "User does not have read privileges on object", null, "ERROR", null);

    public static final MessageInstance ERR_EMPTY_NAME = new MessageInstance("12", "ERR_EMPTY_NAME", "Cannot create an object with an empty name", null, "ERROR", null);

    /**
     * Same shape as ERR_NOT_A_VALID_OBJECT: two int placeholders inside the parentheses.
     */
    public static final MessageInstance_int_int ERR_OBJECT_DOCUMENTED_BY_TERM = new MessageInstance_int_int("15", "ERR_OBJECT_DOCUMENTED_BY_TERM", "Object ({0},{1}) is documented by a term and cannot be edited", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "int", ""),
        new TextLiteralParameter("1", "int", ""),
    }, "ERROR", null);

    public static final MessageInstance ERR_GLOSSARY_EXISTS = new MessageInstance("18", "ERR_GLOSSARY_EXISTS", "Content is already connected to a glossary", null, "ERROR", null);

    public static final MessageInstance ERR_NO_GLOSSARY_VERSION = new MessageInstance("19", "ERR_NO_GLOSSARY_VERSION", "The model is not using the glossary", null, "ERROR", null);

    public static final MessageInstance ERR_BAD_GLOSSARY_VERSION = new MessageInstance("20", "ERR_BAD_GLOSSARY_VERSION", "The model is using a different version of the glossary", null, "ERROR", null);

    public static final MessageInstance ERR_BAD_GLOSSARY_OBJECT = new MessageInstance("21", "ERR_BAD_GLOSSARY_OBJECT", "The object is not defined by this glossary object", null, "ERROR", null);

    public static final MessageInstance ERR_PHYSICAL_NAME_EMPTY = new MessageInstance("24", "ERR_PHYSICAL_NAME_EMPTY", "The physical name of an object cannot be empty.", null, "ERROR", null);

    /**
     * Message with one String argument; unlike the int variants, no String.valueOf conversion
     * happens, so a null argument is handed on as null to both formatting and setParameters.
     */
    public static class MessageInstance_String extends MessageLiteral {

        public MessageInstance_String(final String theId, final String theName, final String defaultText, final TextLiteralParameter params[], final String level, final PossibleCause causes[]) {
            super(theId, theName, defaultText, params, level, causes);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        public final String toString(String theParam0) {
            // A one-element array, so the argument can only pair with {0}.
            return createParameterizedText(new String[] {theParam0});
        }

        public final LogEvent generateLogEvent(final Throwable throwable, String theParam0) {
            String lMessage = createParameterizedText(new String[] {theParam0});
            LogEvent lEvent = new LogEvent(lMessage, getLevel(), this.getGlobalCode(), null);
            // Separate arrays with the same argument go to formatting and to the recorded
            // parameters.
            lEvent.setParameters(new String[] {theParam0});
            if (throwable != null)
                lEvent.setStackTrace(throwable);
            return lEvent;
        }

        public final void log(final MIRLogger logger, final Throwable throwable, String theParam0) {
            logger.log(generateLogEvent(throwable, theParam0));
        }

        public final void log(final Throwable throwable, String theParam0) {
            log(MIRLogger.getLogger(), throwable, theParam0);
        }

        public final void log(String theParam0) {
            log(MIRLogger.getLogger(), null, theParam0);
        }

        public final void log(final MIRLogger logger, String theParam0) {
            log(logger, null, theParam0);
        }

        /**
         * Same bracketed layout; for ERR_DUPLICATE_NAME the argument ends up inside the quotes
         * after the DOC_ code.
         */
        public final String getMessage(String theParam0) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.getGlobalCode());
            sb.append("] ");
            sb.append(createParameterizedText(new String[] {theParam0}));
            return sb.toString();

        }
    }

    /**
     * {0} is the conflicting physical name shown in single quotes; the backslash escapes produce
     * plain quote characters.
     */
    public static final MessageInstance_String ERR_DUPLICATE_PHYSICAL_NAME = new MessageInstance_String("25", "ERR_DUPLICATE_PHYSICAL_NAME", "The parent already contains an object with the physical name \'{0}\'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
    }, "ERROR", null);

    public static final MessageInstance ERR_DIAGRAM_LOCKED = new MessageInstance("28", "ERR_DIAGRAM_LOCKED", "The diagram is locked by another session.", null, "ERROR", null);

    /**
     * Same one-String shape as ERR_DUPLICATE_PHYSICAL_NAME, with a different id and text.
     */
    public static final MessageInstance_String ERR_DUPLICATE_NAME = new MessageInstance_String("29", "ERR_DUPLICATE_NAME", "The parent already contains an object with the name \'{0}\'", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
    }, "ERROR", null);

    public static final MessageInstance ERR_DIAGRAM_MUST_BE_LOCKED_PRIOR_SAVING = new MessageInstance("30", "ERR_DIAGRAM_MUST_BE_LOCKED_PRIOR_SAVING", "The diagram must be locked before saving.", null, "ERROR", null);

    public static final MessageInstance ERR_MOVE_DIFFERENT_PARENT = new MessageInstance("32", "ERR_MOVE_DIFFERENT_PARENT", "Cannot move to a parent of a different type.", null, "ERROR", null);

    public static final MessageInstance ERR_MOVE_UNKNOWN_PARENT = new MessageInstance("33", "ERR_MOVE_UNKNOWN_PARENT", "Unsupported parent for move.", null, "ERROR", null);

    public static final MessageInstance ERR_MOVE_UNDER_CHILD = new MessageInstance("34", "ERR_MOVE_UNDER_CHILD", "Cannot move under one of its children.", null, "ERROR", null);

    public static final MessageInstance ERR_SET_INVALID_ATTRIBUTE = new MessageInstance("35", "ERR_SET_INVALID_ATTRIBUTE", "Invalid attribute type.", null, "ERROR", null);

    public static final MessageInstance ERR_SET_ATTRIBUTE_NOT_EDITABLE = new MessageInstance("36", "ERR_SET_ATTRIBUTE_NOT_EDITABLE", "Attribute is not editable.", null, "ERROR", null);

    public static final MessageInstance ERR_SET_FEATURE_DOMAIN = new MessageInstance("37", "ERR_SET_FEATURE_DOMAIN", "Datatype information cannot be edited when linked to a Domain.", null, "ERROR", null);

    public static final MessageInstance ERR_DELETE_ENTITY_NOT_EDITABLE = new MessageInstance("38", "ERR_DELETE_ENTITY_NOT_EDITABLE", "Entity cannot be deleted", null, "ERROR", null);

    public static final MessageInstance ERR_KEY_ADD_INVALID_COLUMN = new MessageInstance("39", "ERR_KEY_ADD_INVALID_COLUMN", "Key and Column must belong to the same Table", null, "ERROR", null);

    public static final MessageInstance ERR_RELATIONSHIP_ADD_INVALID_KEY = new MessageInstance("40", "ERR_RELATIONSHIP_ADD_INVALID_KEY", "Key must belong to the source Entity of the Relationship", null, "ERROR", null);

    /**
     * Message with two String arguments, handled like MessageInstance_String but with a
     * two-element array whose order follows the placeholder numbers, not the order they appear in
     * the text.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        public MessageInstance_String_String(final String theId, final String theName, final String defaultText, final TextLiteralParameter params[], final String level, final PossibleCause causes[]) {
            super(theId, theName, defaultText, params, level, causes);
        }

        public String getGlobalCode() {
            return PREFIX + "_" + super.getGlobalCode();
        }

        /**
         * Argument order is fixed: theParam0 pairs with {0} and theParam1 with {1}, whatever their
         * position in the text.
         */
        public final String toString(String theParam0, String theParam1) {
            return createParameterizedText(new String[] {theParam0, theParam1});
        }

        public final LogEvent generateLogEvent(final Throwable throwable, String theParam0, String theParam1) {
            String lMessage = createParameterizedText(new String[] {theParam0, theParam1});
            LogEvent lEvent = new LogEvent(lMessage, getLevel(), this.getGlobalCode(), null);
            // Both raw values are recorded in argument order, matching the formatting array.
            lEvent.setParameters(new String[] {theParam0, theParam1});
            if (throwable != null)
                lEvent.setStackTrace(throwable);
            return lEvent;
        }

        public final void log(final MIRLogger logger, final Throwable throwable, String theParam0, String theParam1) {
            logger.log(generateLogEvent(throwable, theParam0, theParam1));
        }

        public final void log(final Throwable throwable, String theParam0, String theParam1) {
            log(MIRLogger.getLogger(), throwable, theParam0, theParam1);
        }

        public final void log(String theParam0, String theParam1) {
            log(MIRLogger.getLogger(), null, theParam0, theParam1);
        }

        public final void log(final MIRLogger logger, String theParam0, String theParam1) {
            log(logger, null, theParam0, theParam1);
        }

        public final String getMessage(String theParam0, String theParam1) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.getGlobalCode());
            sb.append("] ");
            sb.append(createParameterizedText(new String[] {theParam0, theParam1}));
            return sb.toString();

        }
    }

    /**
     * With arguments "Table" and "Key", {0} pairs with "Table" and {1} with "Key", so the text
     * would read "A Table can have only one Key".
     */
    public static final MessageInstance_String_String ERR_DUPLICATE_OBJECT_TYPE = new MessageInstance_String_String("41", "ERR_DUPLICATE_OBJECT_TYPE", "A {0} can have only one {1}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", ""),
    }, "ERROR", null);

    public static final MessageInstance ERR_INDEX_ADD_INVALID_COLUMN = new MessageInstance("42", "ERR_INDEX_ADD_INVALID_COLUMN", "Index and Column must belong to the same Table", null, "ERROR", null);

    /**
     * Placeholders appear out of order: {1} is the rejected value and {0} what it is invalid for,
     * so callers pass the target first. With "Length" and "abc", the text would read "The value
     * 'abc' is not valid for Length".
     */
    public static final MessageInstance_String_String ERR_SET_INVALID_ATTRIBUTE_VALUE = new MessageInstance_String_String("43", "ERR_SET_INVALID_ATTRIBUTE_VALUE", "The value \'{1}\' is not valid for {0}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
        new TextLiteralParameter("1", "String", ""),
    }, "ERROR", null);

    public static final MessageInstance ERR_DIAGRAM_NOT_EDITABLE = new MessageInstance("44", "ERR_DIAGRAM_NOT_EDITABLE", "The diagram cannot be edited", null, "ERROR", null);

    public static final MessageInstance ERR_INVALID_OBJECT_TYPE = new MessageInstance("45", "ERR_INVALID_OBJECT_TYPE", "The object is not of the expected type", null, "ERROR", null);

    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // Hands the base class the shared static list itself, so every DOC instance sees the same
        // registered literals.
        return ALL_LITERALS;
    }

    static {
        // Registration runs after all the constant fields above are initialized, because static
        // initializers execute in source order. The loadLocalizations call on a new instance
        // follows the last add, so it runs with the list complete. A new constant has to be added
        // both as a field and here.
        ALL_LITERALS.add(ERR_NOT_A_VALID_OBJECT);
        ALL_LITERALS.add(ERR_CANNOT_READ);
        ALL_LITERALS.add(ERR_EMPTY_NAME);
        ALL_LITERALS.add(ERR_OBJECT_DOCUMENTED_BY_TERM);
        ALL_LITERALS.add(ERR_GLOSSARY_EXISTS);
        ALL_LITERALS.add(ERR_NO_GLOSSARY_VERSION);
        ALL_LITERALS.add(ERR_BAD_GLOSSARY_VERSION);
        ALL_LITERALS.add(ERR_BAD_GLOSSARY_OBJECT);
        ALL_LITERALS.add(ERR_PHYSICAL_NAME_EMPTY);
        ALL_LITERALS.add(ERR_DUPLICATE_PHYSICAL_NAME);
        ALL_LITERALS.add(ERR_DIAGRAM_LOCKED);
        ALL_LITERALS.add(ERR_DUPLICATE_NAME);
        ALL_LITERALS.add(ERR_DIAGRAM_MUST_BE_LOCKED_PRIOR_SAVING);
        ALL_LITERALS.add(ERR_MOVE_DIFFERENT_PARENT);
        ALL_LITERALS.add(ERR_MOVE_UNKNOWN_PARENT);
        ALL_LITERALS.add(ERR_MOVE_UNDER_CHILD);
        ALL_LITERALS.add(ERR_SET_INVALID_ATTRIBUTE);
        ALL_LITERALS.add(ERR_SET_ATTRIBUTE_NOT_EDITABLE);
        ALL_LITERALS.add(ERR_SET_FEATURE_DOMAIN);
        ALL_LITERALS.add(ERR_DELETE_ENTITY_NOT_EDITABLE);
        ALL_LITERALS.add(ERR_KEY_ADD_INVALID_COLUMN);
        ALL_LITERALS.add(ERR_RELATIONSHIP_ADD_INVALID_KEY);
        ALL_LITERALS.add(ERR_DUPLICATE_OBJECT_TYPE);
        ALL_LITERALS.add(ERR_INDEX_ADD_INVALID_COLUMN);
        ALL_LITERALS.add(ERR_SET_INVALID_ATTRIBUTE_VALUE);
        ALL_LITERALS.add(ERR_DIAGRAM_NOT_EDITABLE);
        ALL_LITERALS.add(ERR_INVALID_OBJECT_TYPE);

        (new DOC()).loadLocalizations();
    }
}
