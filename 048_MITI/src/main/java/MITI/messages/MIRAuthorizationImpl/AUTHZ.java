/*
 * Holds the authorization module's message catalogue. Each public constant is a message literal
 * with an id, a name, template text with {0}/{1} placeholders and a level, and a static block
 * right after its declaration appends it to ALL_LITERALS. The three nested classes differ only in
 * how many string arguments they take (none, one or two). Each builds its text through
 * createParameterizedText, puts "AUTHZ_" in front of the global code, and can wrap the text in a
 * LogEvent that it hands to a MIRLogger. Static blocks run in textual order, so the last block
 * calls loadLocalizations only after every constant has been registered.
 */
package MITI.messages.MIRAuthorizationImpl;

/**
 * Constants are typed by their nested class, so the compiler checks that callers pass exactly as
 * many string arguments as the template has placeholders.
 */
public class AUTHZ extends MITI.util.text.TextLiteralsCollection{
  /**
   * This field must stay declared before every constant's static block. Static initialization runs
   * top to bottom, so a later declaration would leave it null when the first add runs, and class
   * loading would then fail.
   */
  private static final java.util.ArrayList<MITI.util.text.TextLiteral> ALL_LITERALS = new java.util.ArrayList<MITI.util.text.TextLiteral>();

  /**
   * PREFIX is shared by prefix(), getPrefix() and the getGlobalCode override in all three nested
   * classes, so changing it renames every code in the catalogue at once.
   */
  private static final java.lang.String PREFIX = "AUTHZ";

  public static String prefix() {
    return PREFIX;
  }

  public String getPrefix() {
    return PREFIX;
  }

  protected String getDocumentId() {
    return "MIRAuthorizationImpl";
  }

  /**
   * Variant for templates without placeholders. The constructor passes every argument to
   * MessageLiteral unchanged, and the constants pass null for both the parameter definitions and
   * the possible causes.
   */
  public static class MessageInstance extends MITI.util.text.MessageLiteral {
    public MessageInstance(
        final java.lang.String id,
        final java.lang.String name,
        final java.lang.String text,
        final MITI.util.text.TextLiteralParameter[] parameterDefinitions,
        final java.lang.String level,
        final MITI.util.text.PossibleCause[] possibleCauses) {
      super(id, name, text, parameterDefinitions, level, possibleCauses);
    }


    /**
     * Puts PREFIX and an underscore before whatever the base class returns, so a base code X
     * becomes AUTHZ_X. getMessage and every LogEvent carry this prefixed form.
     */
    public java.lang.String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    public final java.lang.String toString() {
       // The argument array is empty because these templates have no placeholders.
       return createParameterizedText(new java.lang.String[0]);
    }


    /**
     * The fourth LogEvent argument is always null here. A stack trace is attached only when e is
     * non-null, so callers may pass null. Unlike the parameterized variants, no parameter array is
     * set on the event.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(final java.lang.Throwable e) {
       java.lang.String message = createParameterizedText(new java.lang.String[0]);
       MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
       if(e!=null) {
         logEvent.setStackTrace(e);
       }
       return logEvent;
    }


    /**
     * Every other log overload of this class ends up here, so this is the single place where an
     * event reaches a logger.
     */
    public final void log (final MITI.util.log.MIRLogger logger, final java.lang.Throwable e) {
      logger.log(generateLogEvent(e));
    }


    /**
     * Uses the default logger from MIRLogger.getLogger() and no throwable.
     */
    public final void log () {
      log(MITI.util.log.MIRLogger.getLogger(), null);
    }

    public final void log(final MITI.util.log.MIRLogger logger) {
      log(logger, null);
    }

    public final void log(final java.lang.Throwable e) {
      log(MITI.util.log.MIRLogger.getLogger(), e);
    }
    /**
     * Result has the form "[" + global code + "] " + text, so a base code X gives a string that
     * starts with "[AUTHZ_X] ".
     */
    public final java.lang.String getMessage() {
        return "[" + getGlobalCode() + "] " + createParameterizedText(new java.lang.String[0]);
    }

  }
  /**
    * ERR_NOT_ADMIN
    */
  public final static MessageInstance ERR_NOT_ADMIN = new MessageInstance("1","ERR_NOT_ADMIN","Must be administrator",null, "ERROR", null);
  static { ALL_LITERALS.add(ERR_NOT_ADMIN); }
  /**
   * One-argument variant: value0 is passed as the only element of the argument array, which
   * matches the single parameter definition with id "0" that each of its constants declares.
   */
  public static class MessageInstance_String extends MITI.util.text.MessageLiteral {
    public MessageInstance_String(
        final java.lang.String id,
        final java.lang.String name,
        final java.lang.String text,
        final MITI.util.text.TextLiteralParameter[] parameterDefinitions,
        final java.lang.String level,
        final MITI.util.text.PossibleCause[] possibleCauses) {
      super(id, name, text, parameterDefinitions, level, possibleCauses);
    }


    public java.lang.String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }


    public final java.lang.String toString(final java.lang.String value0) {
       return createParameterizedText(new java.lang.String[]{value0});
    }


    public final MITI.server.services.common.LogEvent generateLogEvent(final java.lang.Throwable e,final java.lang.String value0) {
       // The formatted message and the parameter array set below are built from the same value0,
       // so the event holds both the rendered text and the raw argument.
       java.lang.String message = createParameterizedText(new java.lang.String[]{value0});
       MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
       // Storing the raw argument separately lets consumers of the event read value0 without
       // parsing it back out of the message text.
       logEvent.setParameters(new java.lang.String[]{value0});
       if(e!=null) {
         logEvent.setStackTrace(e);
       }
       return logEvent;
    }


    /**
     * Every one-argument log overload funnels here. generateLogEvent does all the formatting, so
     * this method only forwards the finished event.
     */
    public final void log (final MITI.util.log.MIRLogger logger, final java.lang.Throwable e,final java.lang.String value0) {
      logger.log(generateLogEvent(e, value0));
    }


    /**
     * Default logger and no throwable, so INFO_DELETING_USER.log(name) is the shortest way to
     * record the event.
     */
    public final void log (final java.lang.String value0) {
      log(MITI.util.log.MIRLogger.getLogger(), null,value0);
    }

    public final void log (final MITI.util.log.MIRLogger logger,final java.lang.String value0) {
      log(logger, null,value0);
    }

    /**
     * Default logger with a throwable, which generateLogEvent attaches as the stack trace.
     */
    public final void log(final java.lang.Throwable e,final java.lang.String value0) {
      log(MITI.util.log.MIRLogger.getLogger(), e,value0);
    }
    /**
     * Same "[code] text" format as the no-argument variant, with value0 substituted into the text.
     */
    public final java.lang.String getMessage(final java.lang.String value0) {
        return "[" + getGlobalCode() + "] " + createParameterizedText(new java.lang.String[]{value0});
    }

  }
  /**
    * ERR_INVALID_ROLE
    */
  public final static MessageInstance_String ERR_INVALID_ROLE = new MessageInstance_String("3", "ERR_INVALID_ROLE","Role '{0}' is invalid",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "ERROR", null);
  static { ALL_LITERALS.add(ERR_INVALID_ROLE); }
  /**
    * ERR_REPOSITORY_EXCEPTION
    */
  public final static MessageInstance_String ERR_REPOSITORY_EXCEPTION = new MessageInstance_String("6", "ERR_REPOSITORY_EXCEPTION","Repository Exception occured [{0}]",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "ERROR", null);
  static { ALL_LITERALS.add(ERR_REPOSITORY_EXCEPTION); }
  /**
    * ERR_DELETE_SELF_USER
    */
  public final static MessageInstance ERR_DELETE_SELF_USER = new MessageInstance("8","ERR_DELETE_SELF_USER","Cannot delete the user that is currently logged in.",null, "ERROR", null);
  static { ALL_LITERALS.add(ERR_DELETE_SELF_USER); }
  /**
    * ERR_INVALID_USER
    */
  public final static MessageInstance_String ERR_INVALID_USER = new MessageInstance_String("10", "ERR_INVALID_USER","User '{0}' is invalid",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "ERROR", null);
  static { ALL_LITERALS.add(ERR_INVALID_USER); }
  /**
    * ERR_EMPTY_PASSWORD
    */
  public final static MessageInstance ERR_EMPTY_PASSWORD = new MessageInstance("11","ERR_EMPTY_PASSWORD","Password cannot be empty for native users.",null, "ERROR", null);
  static { ALL_LITERALS.add(ERR_EMPTY_PASSWORD); }
  /**
    * ERR_MAX_USERS_REACHED
    */
  public final static MessageInstance_String ERR_MAX_USERS_REACHED = new MessageInstance_String("14", "ERR_MAX_USERS_REACHED","Maximum number of users {0} reached for the license.",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "ERROR", null);
  static { ALL_LITERALS.add(ERR_MAX_USERS_REACHED); }
  /**
    * INFO_DELETING_USER
    */
  public final static MessageInstance_String INFO_DELETING_USER = new MessageInstance_String("15", "INFO_DELETING_USER","Deleting user [{0}].",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "INFO", null);
  static { ALL_LITERALS.add(INFO_DELETING_USER); }
  /**
   * Two-argument variant: value0 and value1 go into the array in that order, matching parameter
   * ids "0" and "1". For example, INFO_ADDING_USER_TO_GROUP.log(user, group) renders the user in
   * the first bracket and the group in the second, so swapping the arguments swaps them in the
   * text.
   */
  public static class MessageInstance_String_String extends MITI.util.text.MessageLiteral {
    public MessageInstance_String_String(
        final java.lang.String id,
        final java.lang.String name,
        final java.lang.String text,
        final MITI.util.text.TextLiteralParameter[] parameterDefinitions,
        final java.lang.String level,
        final MITI.util.text.PossibleCause[] possibleCauses) {
      super(id, name, text, parameterDefinitions, level, possibleCauses);
    }


    public java.lang.String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }


    public final java.lang.String toString(final java.lang.String value0,final java.lang.String value1) {
       return createParameterizedText(new java.lang.String[]{value0, value1});
    }


    public final MITI.server.services.common.LogEvent generateLogEvent(final java.lang.Throwable e,final java.lang.String value0,final java.lang.String value1) {
       // The argument order here must match the order in setParameters below, or the stored
       // parameters would disagree with the rendered text.
       java.lang.String message = createParameterizedText(new java.lang.String[]{value0, value1});
       MITI.server.services.common.LogEvent logEvent = new MITI.server.services.common.LogEvent(message, getLevel(), getGlobalCode(), null);
       logEvent.setParameters(new java.lang.String[]{value0, value1});
       // As in the other variants, the trace is optional and a null e simply leaves it unset.
       if(e!=null) {
         logEvent.setStackTrace(e);
       }
       return logEvent;
    }


    /**
     * Every two-argument log overload funnels here.
     */
    public final void log (final MITI.util.log.MIRLogger logger, final java.lang.Throwable e,final java.lang.String value0,final java.lang.String value1) {
      logger.log(generateLogEvent(e, value0, value1));
    }


    /**
     * Default logger and no throwable.
     */
    public final void log (final java.lang.String value0,final java.lang.String value1) {
      log(MITI.util.log.MIRLogger.getLogger(), null,value0,value1);
    }

    public final void log (final MITI.util.log.MIRLogger logger,final java.lang.String value0,final java.lang.String value1) {
      log(logger, null,value0,value1);
    }

    /**
     * Default logger, with the throwable attached as the stack trace.
     */
    public final void log(final java.lang.Throwable e,final java.lang.String value0,final java.lang.String value1) {
      log(MITI.util.log.MIRLogger.getLogger(), e,value0,value1);
    }
    /**
     * Same "[code] text" format, with both values substituted in order.
     */
    public final java.lang.String getMessage(final java.lang.String value0,final java.lang.String value1) {
        return "[" + getGlobalCode() + "] " + createParameterizedText(new java.lang.String[]{value0, value1});
    }

  }
  /**
    * INFO_REMOVING_USER_FROM_GROUP
    */

  public final static MessageInstance_String_String INFO_REMOVING_USER_FROM_GROUP = new MessageInstance_String_String("16", "INFO_REMOVING_USER_FROM_GROUP","Removing user [{0}] from group [{1}].",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String",""),new MITI.util.text.TextLiteralParameter("1", "String","")}, "INFO", null);
  static { ALL_LITERALS.add(INFO_REMOVING_USER_FROM_GROUP); }
  /**
    * INFO_ADDING_USER_TO_GROUP
    */
  public final static MessageInstance_String_String INFO_ADDING_USER_TO_GROUP = new MessageInstance_String_String("17", "INFO_ADDING_USER_TO_GROUP","Adding user [{0}] to group [{1}].",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String",""),new MITI.util.text.TextLiteralParameter("1", "String","")}, "INFO", null);
  static { ALL_LITERALS.add(INFO_ADDING_USER_TO_GROUP); }
  /**
    * INFO_CREATING_USER
    */
  public final static MessageInstance_String INFO_CREATING_USER = new MessageInstance_String("18", "INFO_CREATING_USER","Creating user [{0}].",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "INFO", null);
  static { ALL_LITERALS.add(INFO_CREATING_USER); }
  /**
    * INFO_UPDATING_USER
    */
  public final static MessageInstance_String INFO_UPDATING_USER = new MessageInstance_String("19", "INFO_UPDATING_USER","Updating user [{0}].",new MITI.util.text.TextLiteralParameter[]{new MITI.util.text.TextLiteralParameter("0", "String","")}, "INFO", null);
  static { ALL_LITERALS.add(INFO_UPDATING_USER); }
  /**
    * ERR_FLOATING_LICENSE_NOT_AVAILABLE
    */
  public final static MessageInstance ERR_FLOATING_LICENSE_NOT_AVAILABLE = new MessageInstance("20","ERR_FLOATING_LICENSE_NOT_AVAILABLE","Floating licenses are not available. You cannot create an unnamed user.",null, "ERROR", null);
  static { ALL_LITERALS.add(ERR_FLOATING_LICENSE_NOT_AVAILABLE); }
  /**
    * ERR_CANNOT_OVERRIDE_GRANT
    */
  public final static MessageInstance ERR_CANNOT_OVERRIDE_GRANT = new MessageInstance("21","ERR_CANNOT_OVERRIDE_GRANT","Cannot override security grant on children.",null, "ERROR", null);
  static { ALL_LITERALS.add(ERR_CANNOT_OVERRIDE_GRANT); }
  /**
    * ERR_CANNOT_OVERRIDE_GRANT_ON_REPOSITORY
    */
  public final static MessageInstance ERR_CANNOT_OVERRIDE_GRANT_ON_REPOSITORY = new MessageInstance("22","ERR_CANNOT_OVERRIDE_GRANT_ON_REPOSITORY","Cannot override security grant on Repository",null, "ERROR", null);
  static { ALL_LITERALS.add(ERR_CANNOT_OVERRIDE_GRANT_ON_REPOSITORY); }
  /**
   * Returns the static list itself rather than a copy, so anything that modifies the result
   * changes the shared catalogue. The final static block relies on this method when it calls
   * loadLocalizations on a fresh AUTHZ instance after all constants have been added.
   */
  protected java.util.ArrayList<MITI.util.text.TextLiteral> listAllTextLiterals() {
     return ALL_LITERALS;
  }
  static { new AUTHZ().loadLocalizations(); }
}
