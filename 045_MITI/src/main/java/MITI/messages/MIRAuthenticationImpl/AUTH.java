/*
 * Defines the authentication message catalogue as a collection of typed message constants, each
 * pairing a string id, a symbolic name, default text with numbered placeholders, parameter
 * descriptors and a level string. Four nested MessageLiteral subclasses differ only in how many
 * arguments they take and of which type (none, one String, one int, two or three Strings); each
 * one formats text through the inherited createParameterizedText, prefixes its code with "AUTH",
 * and builds LogEvent objects for a logger. Static initialization fills the shared ALL_LITERALS
 * list from the constants, then calls loadLocalizations on a new instance. listAllTextLiterals
 * hands that same list back to the parent class.
 */
package MITI.messages.MIRAuthenticationImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/** This class contains Localizable text Literals for the MIRAuthentication library. */
public class AUTH extends TextLiteralsCollection
{
    /**
     * Shared registry of every constant declared below, filled only by the static block at the end
     * of the class. It is declared before that block, so it already exists when the adds run.
     * listAllTextLiterals returns this same list object, not a copy, so any change a caller makes
     * is seen by every later caller.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * Single source of the catalogue prefix, read by prefix(), getPrefix() and every nested
     * getGlobalCode(). Changing it changes every global code this class produces, and every
     * "[...]" tag that getMessage adds.
     */
    private static final String PREFIX = "AUTH";

    /**
     * Static form of getPrefix, so callers can read the prefix without an instance; both return
     * the same constant.
     */
    public static String prefix () {
        return PREFIX;
    }

    /**
     * Instance hook required by TextLiteralsCollection; it returns the same PREFIX that the nested
     * classes put in front of their global codes.
     */
    @Override
    public String getPrefix () {
		return PREFIX;
	}

    /**
     * Returns a fixed document id that is separate from PREFIX. Any change here is independent of
     * the codes the message classes generate.
     */
    @Override
	protected String getDocumentId () {
		return "MIRAuthenticationImpl";
	}

    /**
     * Message type for constants whose text takes exactly one String argument. Its constructor
     * forwards all six values unchanged to MessageLiteral, and every method below passes param0
     * straight on without converting it.
     */
    public static class MessageInstance_String extends MessageLiteral {
        public MessageInstance_String(String id, String name, String defaultStringVal, TextLiteralParameter[]parameters, String level, PossibleCause[] possibleCauses)
        {
            super(id, name, defaultStringVal, parameters, level, possibleCauses);
        }

        /**
         * Qualifies the inherited code with the catalogue prefix and an underscore, so an
         * inherited code C becomes "AUTH_C". generateLogEvent, and so every log overload, reads
         * it, and so does getMessage.
         */
        public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}

        /**
         * An overload taking one String, not an override of Object.toString(). It returns the
         * formatted text with no "[code]" tag; getMessage adds the tag. A null param0 is passed on
         * as it is.
         */
        public final String toString(String param0)
        {
            return createParameterizedText(param0);
        }

        /**
         * Builds the event in a fixed order: format the text, construct the LogEvent with the
         * text, this literal's level and the prefixed global code, attach the raw argument, then
         * attach the throwable only if one was given.
         */
        public final LogEvent generateLogEvent(Throwable stackTrace, String param0)
        {
            String message = createParameterizedText(param0);
            LogEvent lv = new LogEvent(message, this.getLevel(), getGlobalCode(), null);
            // Stores the unformatted argument next to the formatted text, so a consumer of the
            // event can read the value separately from the message string.
            lv.setParameters(new String[] {param0});
            // The null check lets the convenience overloads pass null for "no stack trace" without
            // calling setStackTrace at all.
            if (stackTrace != null) lv.setStackTrace(stackTrace);
            return lv;
        }

        /**
         * Every other log overload in this class ends here, so the event is always built by
         * generateLogEvent and then handed to the given logger.
         */
        public final void log(MIRLogger logger, Throwable stackTrace, String param0)
        {
            logger.log(generateLogEvent(stackTrace, param0));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no stack trace.
         */
        public final void log(String param0)
        {
            log (MIRLogger.getLogger(), null, param0);
        }

        /**
         * Uses the caller's logger with no stack trace.
         */
        public final void log(MIRLogger logger, String param0)
        {
            log (logger, null, param0);
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         */
        public final void log(Throwable stackTrace, String param0)
        {
            log (MIRLogger.getLogger(), stackTrace, param0);
        }

        /**
         * Formats the text the same way toString(String) does, then puts the global code in square
         * brackets in front, followed by one space; with code AUTH_C the result starts with
         * "[AUTH_C] ".
         */
        public final String getMessage(String param0)
        {
            String message = createParameterizedText(param0);
            return "[" + this.getGlobalCode() + "] " + message;
        }
    }

    /**
     * Id "1", one String argument. The single descriptor has index "0", which pairs with the {0}
     * placeholder in the default text, and the level string "ERROR" is what getLevel feeds into
     * each LogEvent. The last value, null, means no possible causes are listed.
     */
    public static final MessageInstance_String ERR_DB_ERROR =
        new MessageInstance_String("1",
        "ERR_DB_ERROR",
        "Database error during operation: {0}",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Same design as the one-String message type, except the single argument is an int. It is
     * turned into text with String.valueOf before formatting, so callers pass the number itself.
     */
    public static class MessageInstance_int extends MessageLiteral {
        public MessageInstance_int(String id, String name, String defaultStringVal, TextLiteralParameter[]parameters, String level, PossibleCause[] possibleCauses)
        {
            super(id, name, defaultStringVal, parameters, level, possibleCauses);
        }

        /**
         * Same prefixing rule as the other message types: an inherited code C becomes "AUTH_C".
         */
        public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}

        /**
         * String.valueOf gives the decimal form of the int, for example 42 becomes "42" and -1
         * becomes "-1". That string is the one argument passed to createParameterizedText.
         */
        public final String toString(int param0)
        {
            return createParameterizedText(String.valueOf(param0));
        }

        public final LogEvent generateLogEvent(Throwable stackTrace, int param0)
        {
            // The int is converted here and again for the parameters array; both calls give the
            // same string, so the text and the stored argument always match.
            String message = createParameterizedText(String.valueOf(param0));
            LogEvent lv = new LogEvent(message, this.getLevel(), getGlobalCode(), null);
            lv.setParameters(new String[] {String.valueOf(param0)});
            if (stackTrace != null) lv.setStackTrace(stackTrace);
            return lv;
        }

        /**
         * Central log path for the int variant; the three overloads below only supply a default
         * logger or a null stack trace.
         */
        public final void log(MIRLogger logger, Throwable stackTrace, int param0)
        {
            logger.log(generateLogEvent(stackTrace, param0));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no stack trace.
         */
        public final void log(int param0)
        {
            log (MIRLogger.getLogger(), null, param0);
        }

        /**
         * Uses the caller's logger with no stack trace.
         */
        public final void log(MIRLogger logger, int param0)
        {
            log (logger, null, param0);
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         */
        public final void log(Throwable stackTrace, int param0)
        {
            log (MIRLogger.getLogger(), stackTrace, param0);
        }

        /**
         * With the value 5 and code AUTH_C, the result is "[AUTH_C] " followed by the text
         * formatted from "5".
         */
        public final String getMessage(int param0)
        {
            String message = createParameterizedText(String.valueOf(param0));
            return "[" + this.getGlobalCode() + "] " + message;
        }
    }

    /**
     * Id "2". The descriptor type "int" matches the int parameter of MessageInstance_int; the int
     * is turned into a string before it fills {0}.
     */
    public static final MessageInstance_int ERR_OPERATION_DOESNT_EXIST =
        new MessageInstance_int("2",
        "ERR_OPERATION_DOESNT_EXIST",
        "Operation with id={0} does not exist.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "int", "")
        },
        "ERROR",
        null);

    /**
     * Message type for text with no arguments. Formatting always receives an empty String array,
     * and none of its methods takes a parameter value.
     */
    public static class MessageInstance extends MessageLiteral {
        public MessageInstance(String id, String name, String defaultStringVal, TextLiteralParameter[]parameters, String level, PossibleCause[] possibleCauses)
        {
            super(id, name, defaultStringVal, parameters, level, possibleCauses);
        }

        /**
         * Same prefixing rule: an inherited code C becomes "AUTH_C".
         */
        public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}

        /**
         * Unlike the overloads in the other message types, this one overrides Object.toString().
         * String concatenation or String.valueOf on one of these constants therefore gives the
         * formatted text, and final stops subclasses from changing that.
         */
        public final String toString()
        {
            return createParameterizedText(new String[0]);
        }

        public final LogEvent generateLogEvent(Throwable stackTrace)
        {
            // An empty array, not null, is passed, so the formatter always receives a valid array
            // with zero elements.
            String message = createParameterizedText(new String[0]);
            // No setParameters call follows, since there is no argument to record; the stack trace
            // rule is the same as in the other types.
            LogEvent lv = new LogEvent(message, this.getLevel(), getGlobalCode(), null);
            if (stackTrace != null) lv.setStackTrace(stackTrace);
            return lv;
        }

        /**
         * All the no-argument log overloads end here.
         */
        public final void log(MIRLogger logger, Throwable stackTrace)
        {
            logger.log(generateLogEvent(stackTrace));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no stack trace.
         */
        public final void log()
        {
            log (MIRLogger.getLogger(), null);
        }

        /**
         * Uses the caller's logger with no stack trace.
         */
        public final void log(MIRLogger logger)
        {
            log (logger, null);
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         */
        public final void log(Throwable stackTrace)
        {
            log (MIRLogger.getLogger(), stackTrace);
        }

        /**
         * Returns "[AUTH_C] " followed by the fixed text when the code is AUTH_C.
         */
        public final String getMessage()
        {
            String message = createParameterizedText(new String[0]);
            return "[" + this.getGlobalCode() + "] " + message;
        }
    }

    /**
     * Id "3". Parameterless constants pass null instead of a descriptor array, which fits a
     * default text with no placeholders.
     */
    public static final MessageInstance ERR_INVALID_USER_PASSWORD =
        new MessageInstance("3",
        "ERR_INVALID_USER_PASSWORD",
        "Invalid user name or password.",
        null,
        "ERROR",
        null);

    /**
     * Id "4". It takes no arguments and has level "ERROR".
     */
    public static final MessageInstance ERR_INVALID_SESSION_HANDLE =
        new MessageInstance("4",
        "ERR_INVALID_SESSION_HANDLE",
        "Invalid or Stale session handle. You may have logged in from another session.",
        null,
        "ERROR",
        null);

    /**
     * Id "5". It takes no arguments.
     */
    public static final MessageInstance ERR_SESSION_EXPIRED =
        new MessageInstance("5",
        "ERR_SESSION_EXPIRED",
        "Your session has expired. Please login again.",
        null,
        "ERROR",
        null);

    /**
     * Id "7". Ids are explicit strings and are not contiguous, so a constant's id cannot be worked
     * out from its position in this class.
     */
    public static final MessageInstance ERR_SSO_NO_USER =
        new MessageInstance("7",
        "ERR_SSO_NO_USER",
        "SSO login request received with empty user name. Login failed.",
        null,
        "ERROR",
        null);

    /**
     * Id "10". The level string is "INFO", not "ERROR". getLevel passes it into each LogEvent, so
     * whatever filtering the logger does by level applies at INFO for this message.
     */
    public static final MessageInstance_String ERR_VALIDATE_USER =
        new MessageInstance_String("10",
        "ERR_VALIDATE_USER",
        "Login failed for user [{0}]. Invalid user name or password.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "INFO",
        null);

    /**
     * Id "11". It takes one String argument at level "INFO".
     */
    public static final MessageInstance_String ERR_ROLE_DOES_NOT_EXIST =
        new MessageInstance_String("11",
        "ERR_ROLE_DOES_NOT_EXIST",
        "SSO login request received with invalid role name [{0}]. Login failed.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "INFO",
        null);

    /**
     * Id "12". Level "DEBUG"; the single argument fills {0}.
     */
    public static final MessageInstance_String DBG_ALL_REQUEST_HEADERS =
        new MessageInstance_String("12",
        "DBG_ALL_REQUEST_HEADERS",
        "Request headers. {0}",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "DEBUG",
        null);

    /**
     * Id "16". It takes one String argument at level "ERROR".
     */
    public static final MessageInstance_String ERR_LDAP_LOGIN_FAILED =
        new MessageInstance_String("16",
        "ERR_LDAP_LOGIN_FAILED",
        "Failed to login to the LDAP server. Error [{0}].",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "20". It uses the int variant, so callers pass the numeric limit directly, for example
     * log(10).
     */
    public static final MessageInstance_int ERR_MAXIMUM_CONCURRENT_USERS =
        new MessageInstance_int("20",
        "ERR_MAXIMUM_CONCURRENT_USERS",
        "Maximum number of floating users ({0}) reached.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "int", "")
        },
        "ERROR",
        null);

    /**
     * Message type for two String arguments. Order matters: param0 is passed first and pairs with
     * {0}, param1 second with {1}. The parameters array stored on the LogEvent keeps that order.
     */
    public static class MessageInstance_String_String extends MessageLiteral {
        public MessageInstance_String_String(String id, String name, String defaultStringVal, TextLiteralParameter[]parameters, String level, PossibleCause[] possibleCauses)
        {
            super(id, name, defaultStringVal, parameters, level, possibleCauses);
        }

        /**
         * Same prefixing rule: an inherited code C becomes "AUTH_C".
         */
        public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}

        /**
         * Returns the text without the "[code]" tag; both arguments go to the formatter in order.
         */
        public final String toString(String param0, String param1)
        {
            return createParameterizedText(param0, param1);
        }

        public final LogEvent generateLogEvent(Throwable stackTrace, String param0, String param1)
        {
            // Formats first, then builds the event with the level and prefixed code, then records
            // both raw arguments. The throwable is attached only when it is not null.
            String message = createParameterizedText(param0, param1);
            LogEvent lv = new LogEvent(message, this.getLevel(), getGlobalCode(), null);
            lv.setParameters(new String[] {param0, param1});
            if (stackTrace != null) lv.setStackTrace(stackTrace);
            return lv;
        }

        /**
         * Central log path for the two-argument type.
         */
        public final void log(MIRLogger logger, Throwable stackTrace, String param0, String param1)
        {
            logger.log(generateLogEvent(stackTrace, param0, param1));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no stack trace.
         */
        public final void log(String param0, String param1)
        {
            log (MIRLogger.getLogger(), null, param0, param1);
        }

        /**
         * Uses the caller's logger with no stack trace.
         */
        public final void log(MIRLogger logger, String param0, String param1)
        {
            log (logger, null, param0, param1);
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         */
        public final void log(Throwable stackTrace, String param0, String param1)
        {
            log (MIRLogger.getLogger(), stackTrace, param0, param1);
        }

        /**
         * Same "[code] text" layout as the other getMessage methods, with two arguments.
         */
        public final String getMessage(String param0, String param1)
        {
            String message = createParameterizedText(param0, param1);
            return "[" + this.getGlobalCode() + "] " + message;
        }
    }

    /**
     * Id "21". Two String descriptors, indexes "0" and "1", pair with {0} and {1}; swapping the
     * call arguments swaps them in the text.
     */
    public static final MessageInstance_String_String ERR_LDAP_USER_NO_ROLE =
        new MessageInstance_String_String("21",
        "ERR_LDAP_USER_NO_ROLE",
        "Ldap user {0} with dn {1} cannot be associated with any role defined in the system.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "22". It takes one String argument at level "ERROR".
     */
    public static final MessageInstance_String ERR_LDAP_USER_NOT_EXISTS =
        new MessageInstance_String("22",
        "ERR_LDAP_USER_NOT_EXISTS",
        "Ldap user {0} cannot be found using any of the queries in the LDAP Role assignment tab.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance ERR_FLOATING_LICENSE_NOT_AVAILABLE =
        new MessageInstance("23",
        "ERR_FLOATING_LICENSE_NOT_AVAILABLE",
        "Floating licenses are not available. Please contact your Administrator to get a named license.",
        null,
        "ERROR",
        null);

    public static final MessageInstance_String ERR_USER_ALREADY_LOGGED_IN =
        new MessageInstance_String("24",
        "ERR_USER_ALREADY_LOGGED_IN",
        "User {0} is already logged in.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "25". Two arguments at level "DEBUG"; {0} is the first argument and {1} the second.
     */
    public static final MessageInstance_String_String MSG_SEARCHING_FOR_GROUP =
        new MessageInstance_String_String("25",
        "MSG_SEARCHING_FOR_GROUP",
        "Searching for group using filter [{0}] under root [{1}].",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "DEBUG",
        null);

    /**
     * Id "26". One String argument fills {0} at the end of the text.
     */
    public static final MessageInstance_String ERR_DNS_LOOKUP =
        new MessageInstance_String("26",
        "ERR_DNS_LOOKUP",
        "Error occured while doing the dns lookup for _ldap._tcp. in active directory domain: {0}",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "27". It takes one String argument at level "INFO".
     */
    public static final MessageInstance_String MSG_DNS_LOOKUP_SERVER_URL =
        new MessageInstance_String("27",
        "MSG_DNS_LOOKUP_SERVER_URL",
        "Using the ldap url [{0}]",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "INFO",
        null);

    /**
     * Id "28". Level "STATUS", which differs from the ERROR, INFO, DEBUG and WARNING strings used
     * elsewhere in this class.
     */
    public static final MessageInstance_String_String MSG_USING_DEFAULT_ROOT =
        new MessageInstance_String_String("28",
        "MSG_USING_DEFAULT_ROOT",
        "Using the default ldap root [{0}] from the attribute [{1}].",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "STATUS",
        null);

    /**
     * Id "29". It takes one String argument at level "ERROR".
     */
    public static final MessageInstance_String ERR_LDAP_NAMING_EXCEPTION =
        new MessageInstance_String("29",
        "ERR_LDAP_NAMING_EXCEPTION",
        "Ldap naming exception occured:[{0}]",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "30". One argument fills {0} at level "DEBUG".
     */
    public static final MessageInstance_String MSG_AUTH_DEBUG_MSG =
        new MessageInstance_String("30",
        "MSG_AUTH_DEBUG_MSG",
        "Authentication debug message: {0}",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "DEBUG",
        null);

    /**
     * Id "31". It takes no arguments.
     */
    public static final MessageInstance ERR_EXTERNAL_AUTH_MISSING_SCRIPT =
        new MessageInstance("31",
        "ERR_EXTERNAL_AUTH_MISSING_SCRIPT",
        "Authentication mode is set to External but there are no scripts to handle authentication.",
        null,
        "ERROR",
        null);

    /**
     * Id "32". Two String arguments: {0} is the first argument, {1} the second.
     */
    public static final MessageInstance_String_String ERR_INVALID_LDAP_QUERY =
        new MessageInstance_String_String("32",
        "ERR_INVALID_LDAP_QUERY",
        "The group assignment query {0} refers to an invalid DN '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance ERR_OAUTH_INVALID_TOKEN_RESPONSE =
        new MessageInstance("33",
        "ERR_OAUTH_INVALID_TOKEN_RESPONSE",
        "The access token response does not contain the access token.",
        null,
        "ERROR",
        null);

    /**
     * Id "34". Two String arguments; the first fills {0} and the second {1}.
     */
    public static final MessageInstance_String_String ERR_OAUTH_INVALID_JSON_OBJECT =
        new MessageInstance_String_String("34",
        "ERR_OAUTH_INVALID_JSON_OBJECT",
        "The response {0} from url {1} cannot be parsed to a valid JSON object.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    /**
     * Message type for three String arguments, built like the two-argument type. param0, param1
     * and param2 pair with {0}, {1} and {2}, and the parameters array keeps that order.
     */
    public static class MessageInstance_String_String_String extends MessageLiteral {
        public MessageInstance_String_String_String(String id, String name, String defaultStringVal, TextLiteralParameter[]parameters, String level, PossibleCause[] possibleCauses)
        {
            super(id, name, defaultStringVal, parameters, level, possibleCauses);
        }

        /**
         * Same prefixing rule: an inherited code C becomes "AUTH_C".
         */
        public String getGlobalCode() {return PREFIX + "_" + super.getGlobalCode();}

        public final String toString(String param0, String param1, String param2)
        {
            return createParameterizedText(param0, param1, param2);
        }

        public final LogEvent generateLogEvent(Throwable stackTrace, String param0, String param1, String param2)
        {
            // Formats with all three arguments, then builds the event. All three raw values are
            // recorded, and the throwable is attached only when it is not null.
            String message = createParameterizedText(param0, param1, param2);
            LogEvent lv = new LogEvent(message, this.getLevel(), getGlobalCode(), null);
            lv.setParameters(new String[] {param0, param1, param2});
            if (stackTrace != null) lv.setStackTrace(stackTrace);
            return lv;
        }

        /**
         * Central log path for the three-argument type.
         */
        public final void log(MIRLogger logger, Throwable stackTrace, String param0, String param1, String param2)
        {
            logger.log(generateLogEvent(stackTrace, param0, param1, param2));
        }

        /**
         * Uses the logger from MIRLogger.getLogger() and no stack trace.
         */
        public final void log(String param0, String param1, String param2)
        {
            log (MIRLogger.getLogger(), null, param0, param1, param2);
        }

        /**
         * Uses the caller's logger with no stack trace.
         */
        public final void log(MIRLogger logger, String param0, String param1, String param2)
        {
            log (logger, null, param0, param1, param2);
        }

        /**
         * Uses the logger from MIRLogger.getLogger() with the caller's throwable.
         */
        public final void log(Throwable stackTrace, String param0, String param1, String param2)
        {
            log (MIRLogger.getLogger(), stackTrace, param0, param1, param2);
        }

        /**
         * Same "[code] text" layout as the other getMessage methods, with three arguments.
         */
        public final String getMessage(String param0, String param1, String param2)
        {
            String message = createParameterizedText(param0, param1, param2);
            return "[" + this.getGlobalCode() + "] " + message;
        }
    }

    /**
     * Id "35". This is the only constant using the three-argument type; its three descriptors, "0"
     * to "2", pair with the three placeholders.
     */
    public static final MessageInstance_String_String_String ERR_OAUTH_CONNECT_URI =
        new MessageInstance_String_String_String("35",
        "ERR_OAUTH_CONNECT_URI",
        "Error connecting the {0} uri {1}: '{2}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", ""),
            new TextLiteralParameter("2", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "36". Two String arguments: the first fills {0}, the second {1}.
     */
    public static final MessageInstance_String_String ERR_OAUTH_ACCESS_TOKEN_MISSING_LOGIN =
        new MessageInstance_String_String("36",
        "ERR_OAUTH_ACCESS_TOKEN_MISSING_LOGIN",
        "The access token '{0}' does not contain a {1} value.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "37". It takes one String argument at level "ERROR".
     */
    public static final MessageInstance_String ERR_OAUTH_CLIENT_ID_VALIDATION =
        new MessageInstance_String("37",
        "ERR_OAUTH_CLIENT_ID_VALIDATION",
        "The access token '{0}' contains an invalid client id.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "38". Two String arguments, filling {0} and {1} in order.
     */
    public static final MessageInstance_String_String ERR_SAML_LOGIN_RESPONSE_ATTRIBUTES_MISSING_LOGIN =
        new MessageInstance_String_String("38",
        "ERR_SAML_LOGIN_RESPONSE_ATTRIBUTES_MISSING_LOGIN",
        "The response attributes '{0}' does not contain a {1} value.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance ERR_SAML_SERVER_CERTIFICATE_NOT_CONFIGURED =
        new MessageInstance("39",
        "ERR_SAML_SERVER_CERTIFICATE_NOT_CONFIGURED",
        "The SAML Server does not have an X.509 certificate configured.",
        null,
        "ERROR",
        null);

    /**
     * Id "40". It takes one String argument.
     */
    public static final MessageInstance_String ERR_VALID_SAML_RESPONSE =
        new MessageInstance_String("40",
        "ERR_VALID_SAML_RESPONSE",
        "Saml response validation failed. Error message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance ERR_SAML_ASSERTION_IS_NOT_SIGNED =
        new MessageInstance("41",
        "ERR_SAML_ASSERTION_IS_NOT_SIGNED",
        "The SAML assertion received from the identity provider is not signed.",
        null,
        "ERROR",
        null);

    public static final MessageInstance_String ERR_SAML_ASSERTION_SIGNATURE_VALIDATION_FAILED =
        new MessageInstance_String("42",
        "ERR_SAML_ASSERTION_SIGNATURE_VALIDATION_FAILED",
        "Failed to verify the signature of the SAML assertion. Error message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "43". Two String arguments: the first fills {0} and the second {1}.
     */
    public static final MessageInstance_String_String ERR_DECODING_SAML_RESPONSE =
        new MessageInstance_String_String("43",
        "ERR_DECODING_SAML_RESPONSE",
        "Failed to decode the SAML response '{0}'. Error message: '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance_String ERR_SAML_RESPONSE_DOES_NOT_CONTAIN_ONE_ASSERTION =
        new MessageInstance_String("44",
        "ERR_SAML_RESPONSE_DOES_NOT_CONTAIN_ONE_ASSERTION",
        "The SAML response '{0}' doesn't contain exactly 1 assertion.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "45". It takes no arguments.
     */
    public static final MessageInstance ERR_ASSERTION_CONDITION =
        new MessageInstance("45",
        "ERR_ASSERTION_CONDITION",
        "The assertion is no longer valid according to Conditions element.",
        null,
        "ERROR",
        null);

    public static final MessageInstance ERR_SAML_SERVER_HTTP_REDIRECT_BINDING_ENDPOINT_NOT_CONFIGURED =
        new MessageInstance("46",
        "ERR_SAML_SERVER_HTTP_REDIRECT_BINDING_ENDPOINT_NOT_CONFIGURED",
        "The SAML Server does not have the HTTP Redirect Binding Endpoint configured.",
        null,
        "ERROR",
        null);

    /**
     * Id "47". Argument order matters: the first argument fills {0}, the second {1}.
     */
    public static final MessageInstance_String_String ERR_INVALID_ASSERTION_ISSUER =
        new MessageInstance_String_String("47",
        "ERR_INVALID_ASSERTION_ISSUER",
        "The assertion issuer didn't match the expected value. Expected: {0}. Got: {1}.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance ERR_MISSING_NAMEID_IN_ASSERTION =
        new MessageInstance("48",
        "ERR_MISSING_NAMEID_IN_ASSERTION",
        "The NameID value is missing from the SAML assertion response; this is likely an IDP configuration issue.",
        null,
        "ERROR",
        null);

    /**
     * Id "49". This is the only constant here with the level string "WARNING".
     */
    public static final MessageInstance WRN_SAML_SERVER_NOT_CONFIGURED =
        new MessageInstance("49",
        "WRN_SAML_SERVER_NOT_CONFIGURED",
        "SAML External Authentication is disabled: SAML Server is not configured.",
        null,
        "WARNING",
        null);

    /**
     * Id "50". Two String arguments; the first fills {0} and the second {1}.
     */
    public static final MessageInstance_String_String ERR_CREATING_SAML_AUTHNREQUEST =
        new MessageInstance_String_String("50",
        "ERR_CREATING_SAML_AUTHNREQUEST",
        "Failed to create the SAML AuthnRequest. {0} failed. Error message: '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance ERR_SAML_SERVER_HTTP_POST_BINDING_ENDPOINT_NOT_CONFIGURED =
        new MessageInstance("51",
        "ERR_SAML_SERVER_HTTP_POST_BINDING_ENDPOINT_NOT_CONFIGURED",
        "The SAML Server does not have the HTTP Post Binding Endpoint configured.",
        null,
        "ERROR",
        null);

    /**
     * Id "52". Two String arguments: the first fills {0}, the second {1}.
     */
    public static final MessageInstance_String_String ERR_INVALID_SAML_BINDING =
        new MessageInstance_String_String("52",
        "ERR_INVALID_SAML_BINDING",
        "The SAML binding '{0}' is invalid. Expect '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance_String_String ERR_ASSERTION_CONSUMER_SERVICE_URL =
        new MessageInstance_String_String("53",
        "ERR_ASSERTION_CONSUMER_SERVICE_URL",
        "The SAML Assertion consumer service URL '{0}' is invalid. Error message: '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "54". Two String arguments, filling {0} and {1}.
     */
    public static final MessageInstance_String_String ERR_INVALID_SAML_RESPONSE =
        new MessageInstance_String_String("54",
        "ERR_INVALID_SAML_RESPONSE",
        "Failed to create a SamlResponse object from the Http post request '{0}'. Error message: '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""),
            new TextLiteralParameter("1", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "55". It takes one String argument at level "ERROR".
     */
    public static final MessageInstance_String ERR_CHECKING_SAML_LOGIN_STATUS =
        new MessageInstance_String("55",
        "ERR_CHECKING_SAML_LOGIN_STATUS",
        "Failed to check the login status. Error message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance_String ERR_SAML_LOGIN =
        new MessageInstance_String("56",
        "ERR_SAML_LOGIN",
        "Saml login failed. Error Message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance_String ERR_GETTING_ISSUER =
        new MessageInstance_String("57",
        "ERR_GETTING_ISSUER",
        "Failed to get the issuer. Error Message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance_String ERR_GETTING_NAMEID =
        new MessageInstance_String("58",
        "ERR_GETTING_NAMEID",
        "Failed to get the NameID value from the SAML Response string. Error Message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    public static final MessageInstance_String ERR_CHECKING_ASSERTION_CONDITION =
        new MessageInstance_String("59",
        "ERR_CHECKING_ASSERTION_CONDITION",
        "Failed to check SAML assertion:Conditions element. Error Message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Id "60". It takes no arguments.
     */
    public static final MessageInstance ERR_ASSERTION_CONDITION_NOT_EXISTS_OR_NOT_UNIQUE =
        new MessageInstance("60",
        "ERR_ASSERTION_CONDITION_NOT_EXISTS_OR_NOT_UNIQUE",
        "The Saml assertion:Conditions either does not exist or is not unique.",
        null,
        "ERROR",
        null);

    /**
     * Id "61", the last constant declared. A constant added after it must also get an add call in
     * the static block below, or it will not be in ALL_LITERALS.
     */
    public static final MessageInstance_String ERR_GETTING_ATTRIBUTES =
        new MessageInstance_String("61",
        "ERR_GETTING_ATTRIBUTES",
        "Failed to get the attributes from the AttributeStatement element. Error Message: '{0}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", "")
        },
        "ERROR",
        null);

    /**
     * Runs after every constant above is set up, because static initializers run in the order they
     * appear in the source. That ordering means none of the adds below receives null.
     */
    static
    {
        // The adds follow the order in which the constants are declared, so the list holds them in
        // the same order; each constant is added once.
        ALL_LITERALS.add(ERR_DB_ERROR);
        ALL_LITERALS.add(ERR_OPERATION_DOESNT_EXIST);
        ALL_LITERALS.add(ERR_INVALID_USER_PASSWORD);
        ALL_LITERALS.add(ERR_INVALID_SESSION_HANDLE);
        ALL_LITERALS.add(ERR_SESSION_EXPIRED);
        ALL_LITERALS.add(ERR_SSO_NO_USER);
        ALL_LITERALS.add(ERR_VALIDATE_USER);
        ALL_LITERALS.add(ERR_ROLE_DOES_NOT_EXIST);
        ALL_LITERALS.add(DBG_ALL_REQUEST_HEADERS);
        ALL_LITERALS.add(ERR_LDAP_LOGIN_FAILED);
        ALL_LITERALS.add(ERR_MAXIMUM_CONCURRENT_USERS);
        ALL_LITERALS.add(ERR_LDAP_USER_NO_ROLE);
        ALL_LITERALS.add(ERR_LDAP_USER_NOT_EXISTS);
        ALL_LITERALS.add(ERR_FLOATING_LICENSE_NOT_AVAILABLE);
        ALL_LITERALS.add(ERR_USER_ALREADY_LOGGED_IN);
        ALL_LITERALS.add(MSG_SEARCHING_FOR_GROUP);
        ALL_LITERALS.add(ERR_DNS_LOOKUP);
        ALL_LITERALS.add(MSG_DNS_LOOKUP_SERVER_URL);
        ALL_LITERALS.add(MSG_USING_DEFAULT_ROOT);
        ALL_LITERALS.add(ERR_LDAP_NAMING_EXCEPTION);
        ALL_LITERALS.add(MSG_AUTH_DEBUG_MSG);
        ALL_LITERALS.add(ERR_EXTERNAL_AUTH_MISSING_SCRIPT);
        ALL_LITERALS.add(ERR_INVALID_LDAP_QUERY);
        ALL_LITERALS.add(ERR_OAUTH_INVALID_TOKEN_RESPONSE);
        ALL_LITERALS.add(ERR_OAUTH_INVALID_JSON_OBJECT);
        ALL_LITERALS.add(ERR_OAUTH_CONNECT_URI);
        ALL_LITERALS.add(ERR_OAUTH_ACCESS_TOKEN_MISSING_LOGIN);
        ALL_LITERALS.add(ERR_OAUTH_CLIENT_ID_VALIDATION);
        ALL_LITERALS.add(ERR_SAML_LOGIN_RESPONSE_ATTRIBUTES_MISSING_LOGIN);
        ALL_LITERALS.add(ERR_SAML_SERVER_CERTIFICATE_NOT_CONFIGURED);
        ALL_LITERALS.add(ERR_VALID_SAML_RESPONSE);
        ALL_LITERALS.add(ERR_SAML_ASSERTION_IS_NOT_SIGNED);
        ALL_LITERALS.add(ERR_SAML_ASSERTION_SIGNATURE_VALIDATION_FAILED);
        ALL_LITERALS.add(ERR_DECODING_SAML_RESPONSE);
        ALL_LITERALS.add(ERR_SAML_RESPONSE_DOES_NOT_CONTAIN_ONE_ASSERTION);
        ALL_LITERALS.add(ERR_ASSERTION_CONDITION);
        ALL_LITERALS.add(ERR_SAML_SERVER_HTTP_REDIRECT_BINDING_ENDPOINT_NOT_CONFIGURED);
        ALL_LITERALS.add(ERR_INVALID_ASSERTION_ISSUER);
        ALL_LITERALS.add(ERR_MISSING_NAMEID_IN_ASSERTION);
        ALL_LITERALS.add(WRN_SAML_SERVER_NOT_CONFIGURED);
        ALL_LITERALS.add(ERR_CREATING_SAML_AUTHNREQUEST);
        ALL_LITERALS.add(ERR_SAML_SERVER_HTTP_POST_BINDING_ENDPOINT_NOT_CONFIGURED);
        ALL_LITERALS.add(ERR_INVALID_SAML_BINDING);
        ALL_LITERALS.add(ERR_ASSERTION_CONSUMER_SERVICE_URL);
        ALL_LITERALS.add(ERR_INVALID_SAML_RESPONSE);
        ALL_LITERALS.add(ERR_CHECKING_SAML_LOGIN_STATUS);
        ALL_LITERALS.add(ERR_SAML_LOGIN);
        ALL_LITERALS.add(ERR_GETTING_ISSUER);
        ALL_LITERALS.add(ERR_GETTING_NAMEID);
        ALL_LITERALS.add(ERR_CHECKING_ASSERTION_CONDITION);
        ALL_LITERALS.add(ERR_ASSERTION_CONDITION_NOT_EXISTS_OR_NOT_UNIQUE);
        ALL_LITERALS.add(ERR_GETTING_ATTRIBUTES);
        // Called only after the list is complete, so anything loadLocalizations reads through
        // listAllTextLiterals sees every constant. A throwaway instance is created just to make
        // this instance call.
        new AUTH().loadLocalizations();
    }

    /**
     * Returns the shared static list itself, so every instance of AUTH sees the same literals.
     */
    @Override
	protected ArrayList<TextLiteral> listAllTextLiterals ()
    {
        return ALL_LITERALS;
    }
}
