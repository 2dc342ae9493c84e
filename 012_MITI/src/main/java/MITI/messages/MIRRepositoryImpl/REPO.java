package MITI.messages.MIRRepositoryImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class REPO extends TextLiteralsCollection {

    /** List of all Text Literals in this TextLiteralsCollection.*/
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

	/**
	 * This prefix is prepended to every nested message's global code, so a base code C becomes
	 * "REPO_C". prefix() and getPrefix() both return it, so the static and instance views cannot
	 * disagree.
	 */
	private static final String PREFIX = "REPO";
    /**
     * Returns the prefix, i.e. the localization code prefix for this text literals list.
     * @return the prefix, i.e. the localization code prefix for this text literals list.
     */
    public static String prefix() {
        return PREFIX;
    }
    /**
     * Returns the prefix, i.e. the localization code prefix for this text literals list.
     * @return the prefix, i.e. the localization code prefix for this text literals list.
     */
    public String getPrefix() {
        return PREFIX;
    }



	/* (non-Javadoc)
     * @see MITI.util.text.TextLiteralsCollection#getDocumentId()
     */
    protected String getDocumentId() {
        // This document id is fixed and independent of PREFIX, so changing one does not change the
        // other.
        return "MIRRepositoryImpl";
    }



    /**
     * this class is used to provide default implementation of java methods in TextLiteral.
     */
    public static class MessageInstance_String extends MessageLiteral {

        /**
         * Constructor.
         */
        public MessageInstance_String(String localizationCodeSuffix, String name, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            // The constants of this class pass exactly one String parameter description, matching
            // the single {0} placeholder and the one argument every method here takes.
            super(localizationCodeSuffix, name, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Returns the full unique id
         * @return the full unique id
         */
        public String getGlobalCode() {
            // Every global code from this collection carries the "REPO_" prefix, and getMessage
            // and generateLogEvent both use this value.
            return PREFIX+"_"+super.getGlobalCode();
        }


        public final String toString(String arg_0) {
            // This is an overload taking the placeholder value, not an override of
            // Object.toString(). The argument fills {0}.
            return createParameterizedText(new String [] {arg_0});
        }

        /**
         * This builds the event from the filled-in text, this literal's level and its prefixed
         * global code. The raw argument is also attached as the event's parameter list.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg_0) {
            String message;
            LogEvent log;
            message = createParameterizedText(new String [] {arg_0});
            log = new LogEvent(message, getLevel(), getGlobalCode(), null);
            // Storing the raw argument alongside the formatted text keeps the value available
            // separately from the message.
            log.setParameters(new String [] {arg_0});
            // A null throwable is allowed; the no-throwable log overloads always pass null, and
            // then no stack trace is attached.
            if (t != null) {
                log.setStackTrace(t);
            }
            return log;
        }

        public final void log(MIRLogger logger, Throwable t, String arg_0) {
            // The logger is dereferenced directly, so passing a null logger throws
            // NullPointerException.
            logger.log(generateLogEvent(t, arg_0));
        }

        public final void log(String arg_0) {
            // This falls back to the logger returned by MIRLogger.getLogger() and attaches no
            // stack trace.
            log (MIRLogger.getLogger(), null, arg_0);
        }

         public final void log(MIRLogger logger, String arg_0) {
            log (logger, null, arg_0);
        }

        public final void log(Throwable t, String arg_0) {
            // This uses the default logger and attaches the given throwable, which may be null.
            log (MIRLogger.getLogger(), t, arg_0);
        }

        public final String getMessage(String arg_0) {
            // The result is the bracketed global code, one space, then the filled-in text. For
            // ERR_INVALID_OBJECT with "42", the text part is "The object with id 42 does not
            // exist".
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {arg_0});
        }


    }
    /** <p><b>Message:</b>  {@code {0} is not a valid object type} </p>
		 * @code ERR_INVALID_ELEMENT_TYPE
        **/

	public static final MessageInstance_String ERR_INVALID_ELEMENT_TYPE = new MessageInstance_String("5", "ERR_INVALID_ELEMENT_TYPE", "{0} is not a valid object type", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code {0} is not a valid attribute type} </p>
		 * @code ERR_INVALID_ATTRIBUTE_TYPE
        **/

	public static final MessageInstance_String ERR_INVALID_ATTRIBUTE_TYPE = new MessageInstance_String("6", "ERR_INVALID_ATTRIBUTE_TYPE", "{0} is not a valid attribute type", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code {0} is not a valid association type} </p>
		 * @code ERR_INVALID_ASSOCIATION_TYPE
        **/

	public static final MessageInstance_String ERR_INVALID_ASSOCIATION_TYPE = new MessageInstance_String("7", "ERR_INVALID_ASSOCIATION_TYPE", "{0} is not a valid association type", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);


    /**
     * this class is used to provide default implementation of java methods in TextLiteral.
     */
    public static class MessageInstance_String_String extends MessageLiteral {

        /**
         * Constructor.
         */
        public MessageInstance_String_String(String localizationCodeSuffix, String name, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            // The constants of this class pass two String parameter descriptions, for {0} and {1},
            // in the same order as arg_0 and arg_1.
            super(localizationCodeSuffix, name, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Returns the full unique id
         * @return the full unique id
         */
        public String getGlobalCode() {
            return PREFIX+"_"+super.getGlobalCode();
        }


        /**
         * The arguments fill {0} and {1} by position. For ERR_NO_AGGREGATION_LINK with "Table" and
         * "Column", the text is "Cannot have a Table under a Column".
         */
        public final String toString(String arg_0, String arg_1) {
            return createParameterizedText(new String [] {arg_0, arg_1});
        }

        /**
         * This follows the same steps as the one-argument version, with both raw arguments stored
         * as parameters in order.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg_0, String arg_1) {
            String message;
            LogEvent log;
            message = createParameterizedText(new String [] {arg_0, arg_1});
            log = new LogEvent(message, getLevel(), getGlobalCode(), null);
            log.setParameters(new String [] {arg_0, arg_1});
            if (t != null) {
                log.setStackTrace(t);
            }
            return log;
        }

        public final void log(MIRLogger logger, Throwable t, String arg_0, String arg_1) {
            logger.log(generateLogEvent(t, arg_0, arg_1));
        }

        public final void log(String arg_0, String arg_1) {
            log (MIRLogger.getLogger(), null, arg_0, arg_1);
        }

         public final void log(MIRLogger logger, String arg_0, String arg_1) {
            log (logger, null, arg_0, arg_1);
        }

        public final void log(Throwable t, String arg_0, String arg_1) {
            log (MIRLogger.getLogger(), t, arg_0, arg_1);
        }

        public final String getMessage(String arg_0, String arg_1) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {arg_0, arg_1});
        }


    }
    /** <p><b>Message:</b>  {@code Cannot have a {0} under a {1}} </p>
		 * @code ERR_NO_AGGREGATION_LINK
        **/

	public static final MessageInstance_String_String ERR_NO_AGGREGATION_LINK = new MessageInstance_String_String("10", "ERR_NO_AGGREGATION_LINK", "Cannot have a {0} under a {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot move an object of type {0}} </p>
		 * @code ERR_MOVE_OBJECT_TYPE
        **/

	public static final MessageInstance_String ERR_MOVE_OBJECT_TYPE = new MessageInstance_String("13", "ERR_MOVE_OBJECT_TYPE", "Cannot move an object of type {0}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);


    /**
     * this class is used to provide default implementation of java methods in TextLiteral.
     */
    public static class MessageInstance extends MessageLiteral {

        /**
         * Constructor.
         */
        public MessageInstance(String localizationCodeSuffix, String name, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            // The no-argument constants in this class all pass null for their parameter
            // descriptions, because their templates have no placeholders.
            super(localizationCodeSuffix, name, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Returns the full unique id
         * @return the full unique id
         */
        public String getGlobalCode() {
            return PREFIX+"_"+super.getGlobalCode();
        }


        /**
         * This overrides Object.toString and is final. Concatenating or printing one of the
         * no-argument constants therefore yields its message text rather than an object identity
         * string.
         */
        public final String toString() {
            return createParameterizedText(new String [] {});
        }

        public final LogEvent generateLogEvent(Throwable t) {
            String message;
            LogEvent log;
            // With no placeholders the parameter array is empty, and unlike the other message
            // classes no parameters are set on the event.
            message = createParameterizedText(new String [] {});
            log = new LogEvent(message, getLevel(), getGlobalCode(), null);
            // A null throwable means no stack trace is attached.
            if (t != null) {
                log.setStackTrace(t);
            }
            return log;
        }

        public final void log(MIRLogger logger, Throwable t) {
            logger.log(generateLogEvent(t));
        }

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
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {});
        }


    }
    /** <p><b>Message:</b>  {@code Cannot link or unlink an aggregation link} </p>
		 * @code ERR_AGGREGATION_LINK
        **/

	public static final MessageInstance ERR_AGGREGATION_LINK = new MessageInstance("15", "ERR_AGGREGATION_LINK", "Cannot link or unlink an aggregation link", null, "ERROR", null);


    /**
     * this class is used to provide default implementation of java methods in TextLiteral.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {

        /**
         * Constructor.
         */
        public MessageInstance_String_String_String(String localizationCodeSuffix, String name, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            // The constants of this class pass three String parameter descriptions, for {0}, {1}
            // and {2}.
            super(localizationCodeSuffix, name, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Returns the full unique id
         * @return the full unique id
         */
        public String getGlobalCode() {
            return PREFIX+"_"+super.getGlobalCode();
        }


        /**
         * The arguments fill {0}, {1} and {2} by position. For ERR_INVALID_LINK_TYPE with "L", "A"
         * and "B", the text is "L is not applicable between a A and a B".
         */
        public final String toString(String arg_0, String arg_1, String arg_2) {
            return createParameterizedText(new String [] {arg_0, arg_1, arg_2});
        }

        /**
         * All three raw arguments are stored as event parameters in placeholder order.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg_0, String arg_1, String arg_2) {
            String message;
            LogEvent log;
            message = createParameterizedText(new String [] {arg_0, arg_1, arg_2});
            log = new LogEvent(message, getLevel(), getGlobalCode(), null);
            log.setParameters(new String [] {arg_0, arg_1, arg_2});
            if (t != null) {
                log.setStackTrace(t);
            }
            return log;
        }

        public final void log(MIRLogger logger, Throwable t, String arg_0, String arg_1, String arg_2) {
            logger.log(generateLogEvent(t, arg_0, arg_1, arg_2));
        }

        public final void log(String arg_0, String arg_1, String arg_2) {
            log (MIRLogger.getLogger(), null, arg_0, arg_1, arg_2);
        }

         public final void log(MIRLogger logger, String arg_0, String arg_1, String arg_2) {
            log (logger, null, arg_0, arg_1, arg_2);
        }

        public final void log(Throwable t, String arg_0, String arg_1, String arg_2) {
            log (MIRLogger.getLogger(), t, arg_0, arg_1, arg_2);
        }

        public final String getMessage(String arg_0, String arg_1, String arg_2) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {arg_0, arg_1, arg_2});
        }


    }
    /** <p><b>Message:</b>  {@code {0} is not applicable between a {1} and a {2}} </p>
		 * @code ERR_INVALID_LINK_TYPE
        **/

	public static final MessageInstance_String_String_String ERR_INVALID_LINK_TYPE = new MessageInstance_String_String_String("16", "ERR_INVALID_LINK_TYPE", "{0} is not applicable between a {1} and a {2}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot create a {0} link} </p>
		 * @code ERR_LINK_ASSOCIATION_TYPE
        **/

	public static final MessageInstance_String ERR_LINK_ASSOCIATION_TYPE = new MessageInstance_String("17", "ERR_LINK_ASSOCIATION_TYPE", "Cannot create a {0} link", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot find the specified user defined property} </p>
		 * @code ERR_UDP_NOT_FOUND
        **/

	public static final MessageInstance ERR_UDP_NOT_FOUND = new MessageInstance("22", "ERR_UDP_NOT_FOUND", "Cannot find the specified user defined property", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot find the specified stitching} </p>
		 * @code ERR_STITCHING_NOT_FOUND
        **/

	public static final MessageInstance ERR_STITCHING_NOT_FOUND = new MessageInstance("23", "ERR_STITCHING_NOT_FOUND", "Cannot find the specified stitching", null, "ERROR", null);


    /**
     * this class is used to provide default implementation of java methods in TextLiteral.
     */
    public static class MessageInstance_int_int extends MessageLiteral {

        /**
         * Constructor.
         */
        public MessageInstance_int_int(String localizationCodeSuffix, String name, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            // The constants of this class describe both parameters with Integer.TYPE.getName(),
            // that is "int", rather than "String".
            super(localizationCodeSuffix, name, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Returns the full unique id
         * @return the full unique id
         */
        public String getGlobalCode() {
            return PREFIX+"_"+super.getGlobalCode();
        }


        public final String toString(int arg_0, int arg_1) {
            // The ints are converted with String.valueOf before substitution. For
            // MSG_PROCESSED_OBJECTS_COUNT with 3 and 10, the text is "Processed [3 / 10]
            // objects.", and negative values keep their minus sign.
            return createParameterizedText(new String [] {String.valueOf(arg_0), String.valueOf(arg_1)});
        }

        public final LogEvent generateLogEvent(Throwable t, int arg_0, int arg_1) {
            String message;
            LogEvent log;
            message = createParameterizedText(new String [] {String.valueOf(arg_0), String.valueOf(arg_1)});
            log = new LogEvent(message, getLevel(), getGlobalCode(), null);
            // The event's parameters are the same decimal strings used in the message, not the
            // original ints.
            log.setParameters(new String [] {String.valueOf(arg_0), String.valueOf(arg_1)});
            if (t != null) {
                log.setStackTrace(t);
            }
            return log;
        }

        public final void log(MIRLogger logger, Throwable t, int arg_0, int arg_1) {
            logger.log(generateLogEvent(t, arg_0, arg_1));
        }

        public final void log(int arg_0, int arg_1) {
            log (MIRLogger.getLogger(), null, arg_0, arg_1);
        }

         public final void log(MIRLogger logger, int arg_0, int arg_1) {
            log (logger, null, arg_0, arg_1);
        }

        public final void log(Throwable t, int arg_0, int arg_1) {
            log (MIRLogger.getLogger(), t, arg_0, arg_1);
        }

        public final String getMessage(int arg_0, int arg_1) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {String.valueOf(arg_0), String.valueOf(arg_1)});
        }


    }
    /** <p><b>Message:</b>  {@code Object ({0},{1}) is not a repository object} </p>
		 * @code ERR_NOT_A_REPOSITORY_OBJECT
        **/

	public static final MessageInstance_int_int ERR_NOT_A_REPOSITORY_OBJECT = new MessageInstance_int_int("24", "ERR_NOT_A_REPOSITORY_OBJECT", "Object ({0},{1}) is not a repository object", new TextLiteralParameter[] {new TextLiteralParameter("0", Integer.TYPE.getName(), ""), new TextLiteralParameter("1", Integer.TYPE.getName(), "")}, "ERROR", null);


    /**
     * this class is used to provide default implementation of java methods in TextLiteral.
     */
    public static class MessageInstance_String_String_String_String extends MessageLiteral {

        /**
         * Constructor.
         */
        public MessageInstance_String_String_String_String(String localizationCodeSuffix, String name, String defaultText, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
            // The constants of this class pass four String parameter descriptions, for {0} through
            // {3}.
            super(localizationCodeSuffix, name, defaultText, parameters, level, possibleCauses);
        }

        /**
         * Returns the full unique id
         * @return the full unique id
         */
        public String getGlobalCode() {
            return PREFIX+"_"+super.getGlobalCode();
        }


        /**
         * The arguments fill {0} through {3} by position. For ERR_MULTIPLE_AGGREGATION_LINKS, the
         * first two name the ends and the last two name the links found.
         */
        public final String toString(String arg_0, String arg_1, String arg_2, String arg_3) {
            return createParameterizedText(new String [] {arg_0, arg_1, arg_2, arg_3});
        }

        /**
         * All four raw arguments are stored as event parameters in placeholder order.
         */
        public final LogEvent generateLogEvent(Throwable t, String arg_0, String arg_1, String arg_2, String arg_3) {
            String message;
            LogEvent log;
            message = createParameterizedText(new String [] {arg_0, arg_1, arg_2, arg_3});
            log = new LogEvent(message, getLevel(), getGlobalCode(), null);
            log.setParameters(new String [] {arg_0, arg_1, arg_2, arg_3});
            if (t != null) {
                log.setStackTrace(t);
            }
            return log;
        }

        public final void log(MIRLogger logger, Throwable t, String arg_0, String arg_1, String arg_2, String arg_3) {
            logger.log(generateLogEvent(t, arg_0, arg_1, arg_2, arg_3));
        }

        public final void log(String arg_0, String arg_1, String arg_2, String arg_3) {
            log (MIRLogger.getLogger(), null, arg_0, arg_1, arg_2, arg_3);
        }

         public final void log(MIRLogger logger, String arg_0, String arg_1, String arg_2, String arg_3) {
            log (logger, null, arg_0, arg_1, arg_2, arg_3);
        }

        public final void log(Throwable t, String arg_0, String arg_1, String arg_2, String arg_3) {
            log (MIRLogger.getLogger(), t, arg_0, arg_1, arg_2, arg_3);
        }

        public final String getMessage(String arg_0, String arg_1, String arg_2, String arg_3) {
            return "[" + getGlobalCode() + "] " + createParameterizedText(new String [] {arg_0, arg_1, arg_2, arg_3});
        }


    }
    /** <p><b>Message:</b>  {@code Cannot copy a {0} into a {1}} </p>
		 * @code ERR_TYPE_MISMATCH
        **/

	public static final MessageInstance_String_String ERR_TYPE_MISMATCH = new MessageInstance_String_String("26", "ERR_TYPE_MISMATCH", "Cannot copy a {0} into a {1}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Failed to serialized one or more objects to the database} </p>
		 * @code ERR_SERIALIZATION_FAILED
        **/

	public static final MessageInstance ERR_SERIALIZATION_FAILED = new MessageInstance("28", "ERR_SERIALIZATION_FAILED", "Failed to serialized one or more objects to the database", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code The content with id '{0}' is not of of the proper type} </p>
		 * @code ERR_CONTENT_TYPE
        **/

	public static final MessageInstance_String ERR_CONTENT_TYPE = new MessageInstance_String("30", "ERR_CONTENT_TYPE", "The content with id '{0}' is not of of the proper type", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot delete system objects} </p>
		 * @code ERR_DELETE_SYSTEM_OBJECT
        **/

	public static final MessageInstance ERR_DELETE_SYSTEM_OBJECT = new MessageInstance("43", "ERR_DELETE_SYSTEM_OBJECT", "Cannot delete system objects", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code User does not have read privileges on object} </p>
		 * @code ERR_CANNOT_READ
        **/

	public static final MessageInstance ERR_CANNOT_READ = new MessageInstance("44", "ERR_CANNOT_READ", "User does not have read privileges on object", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code User does not have write privileges on object} </p>
		 * @code ERR_CANNOT_WRITE
        **/

	public static final MessageInstance ERR_CANNOT_WRITE = new MessageInstance("45", "ERR_CANNOT_WRITE", "User does not have write privileges on object", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code User does not have administer privileges on object} </p>
		 * @code ERR_CANNOT_ADMINISTER
        **/

	public static final MessageInstance ERR_CANNOT_ADMINISTER = new MessageInstance("47", "ERR_CANNOT_ADMINISTER", "User does not have administer privileges on object", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code The object with id {0} does not exist} </p>
		 * @code ERR_INVALID_OBJECT
        **/

	public static final MessageInstance_String ERR_INVALID_OBJECT = new MessageInstance_String("51", "ERR_INVALID_OBJECT", "The object with id {0} does not exist", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code The version with id '{0}' is not empty} </p>
		 * @code ERR_NON_EMPTY_VERSION
        **/

	public static final MessageInstance_String ERR_NON_EMPTY_VERSION = new MessageInstance_String("52", "ERR_NON_EMPTY_VERSION", "The version with id '{0}' is not empty", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code The attribute {0} cannot have a value of '{1}'} </p>
		 * @code ERR_INVALID_VALUE
        **/

	public static final MessageInstance_String_String ERR_INVALID_VALUE = new MessageInstance_String_String("53", "ERR_INVALID_VALUE", "The attribute {0} cannot have a value of '{1}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot delete the object: the object, or one of its children, has dependencies or is locked.} </p>
		 * @code ERR_CANNOT_DELETE_OBJECT
        **/

	public static final MessageInstance ERR_CANNOT_DELETE_OBJECT = new MessageInstance("54", "ERR_CANNOT_DELETE_OBJECT", "Cannot delete the object: the object, or one of its children, has dependencies or is locked.", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code Version is not editable.} </p>
		 * @code ERR_VERSION_NOT_EDITABLE
        **/

	public static final MessageInstance ERR_VERSION_NOT_EDITABLE = new MessageInstance("58", "ERR_VERSION_NOT_EDITABLE", "Version is not editable.", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code Published} </p>
		 * @code SINGLE_CONFIGURATION_NAME
        **/

	public static final MessageInstance SINGLE_CONFIGURATION_NAME = new MessageInstance("59", "SINGLE_CONFIGURATION_NAME", "Published", null, "INFO", null);


    /** <p><b>Message:</b>  {@code Processed [{0} / {1}] objects.} </p>
		 * @code MSG_PROCESSED_OBJECTS_COUNT
        **/

	public static final MessageInstance_int_int MSG_PROCESSED_OBJECTS_COUNT = new MessageInstance_int_int("61", "MSG_PROCESSED_OBJECTS_COUNT", "Processed [{0} / {1}] objects.", new TextLiteralParameter[] {new TextLiteralParameter("0", Integer.TYPE.getName(), ""), new TextLiteralParameter("1", Integer.TYPE.getName(), "")}, "DEBUG", null);
    /** <p><b>Message:</b>  {@code The label is already set on the object} </p>
		 * @code ERR_CANNOT_ADD_DUPLICATE_LABEL
        **/

	public static final MessageInstance ERR_CANNOT_ADD_DUPLICATE_LABEL = new MessageInstance("63", "ERR_CANNOT_ADD_DUPLICATE_LABEL", "The label is already set on the object", null, "ERROR", null);


    /** <p><b>Message:</b>  {@code More than one aggregation links found between {0} and {1}: {2}, {3}} </p>
		 * @code ERR_MULTIPLE_AGGREGATION_LINKS
        **/

	public static final MessageInstance_String_String_String_String ERR_MULTIPLE_AGGREGATION_LINKS = new MessageInstance_String_String_String_String("64", "ERR_MULTIPLE_AGGREGATION_LINKS", "More than one aggregation links found between {0} and {1}: {2}, {3}", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", ""), new TextLiteralParameter("2", "String", ""), new TextLiteralParameter("3", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Cannot delete objects from multiple models} </p>
		 * @code ERR_DELETE_MULTIPLE_MODELS
        **/

	public static final MessageInstance ERR_DELETE_MULTIPLE_MODELS = new MessageInstance("65", "ERR_DELETE_MULTIPLE_MODELS", "Cannot delete objects from multiple models", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code Loading the model} </p>
		 * @code MSG_LOADING_MODEL
        **/

	public static final MessageInstance MSG_LOADING_MODEL = new MessageInstance("66", "MSG_LOADING_MODEL", "Loading the model", null, "INFO", null);
    /** <p><b>Message:</b>  {@code Profiling the model: Version [{0}], model name []{1}]} </p>
		 * @code MSG_PROFILING_MODEL
        **/

	public static final MessageInstance_String_String MSG_PROFILING_MODEL = new MessageInstance_String_String("67", "MSG_PROFILING_MODEL", "Profiling the model: Version [{0}], model name []{1}]", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")}, "INFO", null);
    /** <p><b>Message:</b>  {@code Saving the model} </p>
		 * @code MSG_SAVING_MODEL
        **/

	public static final MessageInstance MSG_SAVING_MODEL = new MessageInstance("68", "MSG_SAVING_MODEL", "Saving the model", null, "INFO", null);
    /** <p><b>Message:</b>  {@code Saving the diagrams} </p>
		 * @code MSG_SAVING_DIAGRAMS
        **/

	public static final MessageInstance MSG_SAVING_DIAGRAMS = new MessageInstance("69", "MSG_SAVING_DIAGRAMS", "Saving the diagrams", null, "INFO", null);
    /** <p><b>Message:</b>  {@code Cannot move an object under one of its children} </p>
		 * @code ERR_MOVE_UNDER_CHILD
        **/

	public static final MessageInstance ERR_MOVE_UNDER_CHILD = new MessageInstance("70", "ERR_MOVE_UNDER_CHILD", "Cannot move an object under one of its children", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code Invalid filter} </p>
		 * @code ERR_INVALID_FILTER
        **/

	public static final MessageInstance ERR_INVALID_FILTER = new MessageInstance("71", "ERR_INVALID_FILTER", "Invalid filter", null, "ERROR", null);
    /** <p><b>Message:</b>  {@code ProfileIds for '{0}' are out of date} </p>
		 * @code WRN_PROFILE_IDS
        **/

	public static final MessageInstance_String WRN_PROFILE_IDS = new MessageInstance_String("72", "WRN_PROFILE_IDS", "ProfileIds for '{0}' are out of date", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "WARNING", null);
    /** <p><b>Message:</b>  {@code Invalid operation for model '{0}'} </p>
		 * @code ERR_MODEL_TYPE
        **/

	public static final MessageInstance_String ERR_MODEL_TYPE = new MessageInstance_String("73", "ERR_MODEL_TYPE", "Invalid operation for model '{0}'", new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")}, "ERROR", null);
    /** <p><b>Message:</b>  {@code Incorrect external viewer url} </p>
		 * @code ERR_INCORRECT_VIEWER_URL
        **/

	public static final MessageInstance ERR_INCORRECT_VIEWER_URL = new MessageInstance("74", "ERR_INCORRECT_VIEWER_URL", "Incorrect external viewer url", null, "ERROR", null);


	static {
        // This block must stay after every constant declaration. Static field initializers and
        // static blocks run in source order, so a constant declared below this point would still
        // be null when it is added here. Each public constant should be added exactly once: one
        // left out never shows up in listAllTextLiterals, and one added twice shows up twice.
        ALL_LITERALS.add(ERR_INVALID_ELEMENT_TYPE);
        ALL_LITERALS.add(ERR_INVALID_ATTRIBUTE_TYPE);
        ALL_LITERALS.add(ERR_INVALID_ASSOCIATION_TYPE);
        ALL_LITERALS.add(ERR_NO_AGGREGATION_LINK);
        ALL_LITERALS.add(ERR_MOVE_OBJECT_TYPE);
        ALL_LITERALS.add(ERR_AGGREGATION_LINK);
        ALL_LITERALS.add(ERR_INVALID_LINK_TYPE);
        ALL_LITERALS.add(ERR_LINK_ASSOCIATION_TYPE);
        ALL_LITERALS.add(ERR_UDP_NOT_FOUND);
        ALL_LITERALS.add(ERR_STITCHING_NOT_FOUND);
        ALL_LITERALS.add(ERR_NOT_A_REPOSITORY_OBJECT);
        ALL_LITERALS.add(ERR_TYPE_MISMATCH);
        ALL_LITERALS.add(ERR_SERIALIZATION_FAILED);
        ALL_LITERALS.add(ERR_CONTENT_TYPE);
        ALL_LITERALS.add(ERR_DELETE_SYSTEM_OBJECT);
        ALL_LITERALS.add(ERR_CANNOT_READ);
        ALL_LITERALS.add(ERR_CANNOT_WRITE);
        ALL_LITERALS.add(ERR_CANNOT_ADMINISTER);
        ALL_LITERALS.add(ERR_INVALID_OBJECT);
        ALL_LITERALS.add(ERR_NON_EMPTY_VERSION);
        ALL_LITERALS.add(ERR_INVALID_VALUE);
        ALL_LITERALS.add(ERR_CANNOT_DELETE_OBJECT);
        ALL_LITERALS.add(ERR_VERSION_NOT_EDITABLE);
        ALL_LITERALS.add(SINGLE_CONFIGURATION_NAME);
        ALL_LITERALS.add(MSG_PROCESSED_OBJECTS_COUNT);
        ALL_LITERALS.add(ERR_CANNOT_ADD_DUPLICATE_LABEL);
        ALL_LITERALS.add(ERR_MULTIPLE_AGGREGATION_LINKS);
        ALL_LITERALS.add(ERR_DELETE_MULTIPLE_MODELS);
        ALL_LITERALS.add(MSG_LOADING_MODEL);
        ALL_LITERALS.add(MSG_PROFILING_MODEL);
        ALL_LITERALS.add(MSG_SAVING_MODEL);
        ALL_LITERALS.add(MSG_SAVING_DIAGRAMS);
        ALL_LITERALS.add(ERR_MOVE_UNDER_CHILD);
        ALL_LITERALS.add(ERR_INVALID_FILTER);
        ALL_LITERALS.add(WRN_PROFILE_IDS);
        ALL_LITERALS.add(ERR_MODEL_TYPE);
        ALL_LITERALS.add(ERR_INCORRECT_VIEWER_URL);

        // This runs once, during class initialization and after every add above, so the list
        // returned by listAllTextLiterals is already complete when loadLocalizations is called on
        // this throwaway instance. Any add placed after this line would not be part of that call.
        new REPO().loadLocalizations();
    }


	/* (non-Javadoc)
     * @see MITI.util.text.TextLiteralsCollection#listAllTextLiterals()
     */
    protected ArrayList<TextLiteral> listAllTextLiterals() {
        // This returns the shared static list itself, not a copy, so any change a caller makes to
        // it is seen by every later caller.
        return ALL_LITERALS;
    }



}
