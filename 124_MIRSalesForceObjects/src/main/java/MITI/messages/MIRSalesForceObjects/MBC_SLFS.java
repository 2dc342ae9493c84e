/*
 * Builds, in one static initializer, a fixed catalogue of text literals for an import bridge: one
 * description text, seven configuration options each paired with an empty default text, and eleven
 * log messages. Three nested message types differ only in how many string arguments they take
 * (none, one or two). Each one prefixes its global code with the collection prefix and offers
 * formatting, event building and a family of log overloads that all funnel into a single logging
 * call. All twenty-six literals go into one shared list, and localizations are loaded only after
 * that list is complete.
 */
package MITI.messages.MIRSalesForceObjects;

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
 * Holds only static state, so every instance, including the temporary one built at the end of
 * class initialization, reports the same prefix, document id and literal list.
 */
public class MBC_SLFS extends TextLiteralsCollection{
    

  /**
   * Filled once in the static block, with each option's default text placed just before the option
   * itself. The same list object is then handed out by listAllTextLiterals on every call.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS;
  /**
   * Shared by prefix(), getPrefix() and all three nested message types, which build global codes
   * from it. Changing it changes every code these messages emit.
   */
  private static final String PREFIX = "MBC_SLFS";
    
  /**
   * Static access to the prefix, so callers can read it without an instance. It returns the same
   * value as the instance method getPrefix.
   */
  public static String prefix() {
    return PREFIX;
  }
  public String getPrefix() {
    return PREFIX;
  }
    
  /**
   * Returns a constant id. Since it is a fixed string, every instance answers the same way,
   * independent of any state.
   */
  protected String getDocumentId() {
    return "MIRSalesForceObjects";
  }
  
  
  /**
   * Text literal with no arguments, used for the description and for each option default. toString
   * formats it with an empty parameter array.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String name, String key, String defaultText, TextLiteralParameter[] parameters) {
      super(name, key, defaultText, parameters);
    }

    @Override
    public final String toString() {
      return createParameterizedText(new String[] { });
    }
    
    
  }  
  /**
   * Each of these is a blank static final, so Java requires exactly one assignment to each inside
   * the static block.
   */
  public static final TextInstance SALESFORCEOBJECTS_DESCRIPTION;
  public static final TextInstance SLFS_INSTANCE_URL_DEFAULT;
  /**
   * Each option field is built from its matching default, which must already be assigned at that
   * point; reading a blank final before it is assigned would not compile.
   */
  public static final BridgeOptionLiteral SLFS_INSTANCE_URL;
  public static final TextInstance SLFS_USER_DEFAULT;
  public static final BridgeOptionLiteral SLFS_USER;
  public static final TextInstance SLFS_PASSWORD_DEFAULT;
  public static final BridgeOptionLiteral SLFS_PASSWORD;
  public static final TextInstance SLFS_CONSUMER_KEY_DEFAULT;
  public static final BridgeOptionLiteral SLFS_CONSUMER_KEY;
  public static final TextInstance SLFS_CONSUMER_SECRET_DEFAULT;
  public static final BridgeOptionLiteral SLFS_CONSUMER_SECRET;
  public static final TextInstance SLFS_OBJECTS_DEFAULT;
  public static final BridgeOptionLiteral SLFS_OBJECTS;
  public static final TextInstance SLFS_MISCELLANEOUS_DEFAULT;
  public static final BridgeOptionLiteral SLFS_MISCELLANEOUS;
  

  /**
   * Message that takes exactly one string argument, passed as parameter 0 wherever its text is
   * formatted or logged.
   */
  public static class MessageInstance_String extends MessageLiteral {



    public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(id, name, text, parameters, level, causes);
    }
    
    /**
     * Joins the prefix and the inherited code with an underscore, so an inherited code X becomes
     * MBC_SLFS_X. The same rule is repeated in each nested message type.
     */
    @Override
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString(String parameter1) {
      return createParameterizedText(new String[] {parameter1});
    }
    /**
     * Formats the message text and records the raw argument on the event as well, so the event
     * carries both the final text and its inputs.
     */
    public final LogEvent generateLogEvent(Throwable throwable, String parameter1) {
      String msg =  createParameterizedText(new String[] { parameter1 });
      // The event takes the formatted text, the inherited level and the prefixed global code; its
      // fourth argument is always null here.
      LogEvent logEvent = new LogEvent(msg, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {parameter1});
      // A null throwable is allowed, and it simply leaves the event without a stack trace.
      if (throwable != null) {
        logEvent.setStackTrace(throwable);
      }
      return logEvent;
    }

    /**
     * Every other log overload in this type reaches the logger through this method, so any change
     * to event building made here applies to all of them.
     */
    public final void log(MIRLogger logger, Throwable throwable, String parameter1) {
      logger.log(generateLogEvent(throwable, parameter1));
    }

    /**
     * Uses the logger from MIRLogger.getLogger() and no throwable.
     */
    public final void log(String parameter1) {
      log(MIRLogger.getLogger(), null, parameter1);
    }

    public final void log(MIRLogger logger, String parameter1) {
      log(logger, null, parameter1);
    }

    public final void log(Throwable throwable, String parameter1) {
      log(MIRLogger.getLogger(), throwable, parameter1);
    }
    /**
     * Puts the prefixed code in square brackets ahead of the formatted text, giving "[MBC_SLFS_X]
     * " followed by the text.
     */
    public final String getMessage(String parameter1) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {parameter1});
    }
  }

  /**
   * Carries its whole text through parameter 0, since its template is just {0}.
   */
  public static final MessageInstance_String DBG_MSG;

  /**
   * Two-argument form of the message type. The arguments fill slots 0 and 1 in the order they are
   * passed, and its methods otherwise mirror the one-argument type.
   */
  public static class MessageInstance_String_String extends MessageLiteral {



    public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(id, name, text, parameters, level, causes);
    }
    
    @Override
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString(String parameter1, String parameter2) {
      return createParameterizedText(new String[] {parameter1, parameter2});
    }
    /**
     * Same steps as the one-argument version, except that both raw arguments are recorded on the
     * event in order.
     */
    public final LogEvent generateLogEvent(Throwable throwable, String parameter1, String parameter2) {
      String msg =  createParameterizedText(new String[] { parameter1, parameter2 });
      LogEvent logEvent = new LogEvent(msg, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[] {parameter1, parameter2});
      if (throwable != null) {
        logEvent.setStackTrace(throwable);
      }
      return logEvent;
    }

    public final void log(MIRLogger logger, Throwable throwable, String parameter1, String parameter2) {
      logger.log(generateLogEvent(throwable, parameter1, parameter2));
    }

    public final void log(String parameter1, String parameter2) {
      log(MIRLogger.getLogger(), null, parameter1, parameter2);
    }

    public final void log(MIRLogger logger, String parameter1, String parameter2) {
      log(logger, null, parameter1, parameter2);
    }

    public final void log(Throwable throwable, String parameter1, String parameter2) {
      log(MIRLogger.getLogger(), throwable, parameter1, parameter2);
    }
    public final String getMessage(String parameter1, String parameter2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] {parameter1, parameter2});
    }
  }

  /**
   * Its template shows {0} and then {1}, so the first argument belongs in the first slot and the
   * second in the second.
   */
  public static final MessageInstance_String_String SLFC_USE_ACCESS_TOKEN;
  

  /**
   * Message with no arguments. It formats with an empty array, and its event-building method does
   * not call setParameters at all.
   */
  public static class MessageInstance extends MessageLiteral {



    public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(id, name, text, parameters, level, causes);
    }
    
    @Override
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }

    @Override
    public final String toString() {
      return createParameterizedText(new String[] { });
    }
    /**
     * Unlike the typed variants, this leaves the event's parameters unset because there are no
     * arguments to record.
     */
    public final LogEvent generateLogEvent(Throwable throwable) {
      String msg =  createParameterizedText(new String[] { });
      LogEvent logEvent = new LogEvent(msg, getLevel(), getGlobalCode(), null);
      if (throwable != null) {
        logEvent.setStackTrace(throwable);
      }
      return logEvent;
    }

    public final void log(MIRLogger logger, Throwable throwable) {
      logger.log(generateLogEvent(throwable));
    }

    /**
     * Uses the default logger and no throwable; log(logger) and log(throwable) each fill in the
     * other missing piece in the same way.
     */
    public final void log() {
      log(MIRLogger.getLogger(), null);
    }

    public final void log(MIRLogger logger) {
      log(logger, null);
    }

    public final void log(Throwable throwable) {
      log(MIRLogger.getLogger(), throwable);
    }
    /**
     * Produces the same bracketed-code layout as the other types, wrapped around text that is
     * formatted with no arguments.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { });
    }
  }

  /**
   * Each message's numeric id is its first constructor argument. Through getGlobalCode it becomes,
   * for example, MBC_SLFS_30.
   */
  public static final MessageInstance SLFC_ACCESS_TOKEN_IS_EMPTY;
  public static final MessageInstance_String_String SLFC_USER_IS_EMPTY;
  public static final MessageInstance_String_String SLFC_RETRIVIE_ACCESS_TOKEN;
  public static final MessageInstance SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN;
  public static final MessageInstance_String SLFC_FOUND_ACCESS_TOKEN;
  public static final MessageInstance SLFC_INSTANCE_URL_NOT_FOUND;
  public static final MessageInstance_String_String SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL;
  public static final MessageInstance SLFC_CONNECTING;
  public static final MessageInstance SLFC_RETRIEVING_OBJECTS;
  

  
  static {
    // Created first, because every add call below writes to it.
    ALL_LITERALS = new ArrayList<TextLiteral>();
    // Passes null for parameters, which matches a text with no placeholders.
    SALESFORCEOBJECTS_DESCRIPTION = new TextInstance("SalesForceObjectsImportDescription", "SALESFORCEOBJECTS_DESCRIPTION", " This bridge authenticates the consumer and retrieves available physical metadata (e.g., Tables).\nIt uses the username-password authentication flow that assumes the consumer already has the user's credentials.\n\nWhen you do not have username-password authentication parameter values but have an access token and your Salesforce instance URL you can  specify them using the Miscellaneous parameter (see its description for details). In this case, you still need to fill all mandatory parameters with some text that will be ignored.\n\nIn the event that users will be submitting Salesforce Documents, certain security settings must be configured to allow this access on Standard Objects and Custom Objects.\nTo configure permissions:\n- Within Salesforce, click on Setup and then click on Manage Users\n- Under the Manage Users tree click on Profiles\n- Once the Profiles appear on the right, select which Profile you want to edit and click on the Edit link next to the corresponding profile\n\nStandard Objects: Ensure that the \"Documents\" section has the Read permissions selected.\nCustom Objects: Ensure that the Read permissions selected for each custom objects.\n", null);
    
    // Every option default is an empty string, and each one is created here before the option that
    // uses it.
    SLFS_INSTANCE_URL_DEFAULT = new TextInstance("SLFS_INSTANCE_URL_DEFAULT", "SLFS_INSTANCE_URL_DEFAULT", "", null);
    SLFS_USER_DEFAULT = new TextInstance("SLFS_USER_DEFAULT", "SLFS_USER_DEFAULT", "", null);
    SLFS_PASSWORD_DEFAULT = new TextInstance("SLFS_PASSWORD_DEFAULT", "SLFS_PASSWORD_DEFAULT", "", null);
    SLFS_CONSUMER_KEY_DEFAULT = new TextInstance("SLFS_CONSUMER_KEY_DEFAULT", "SLFS_CONSUMER_KEY_DEFAULT", "", null);
    SLFS_CONSUMER_SECRET_DEFAULT = new TextInstance("SLFS_CONSUMER_SECRET_DEFAULT", "SLFS_CONSUMER_SECRET_DEFAULT", "", null);
    SLFS_OBJECTS_DEFAULT = new TextInstance("SLFS_OBJECTS_DEFAULT", "SLFS_OBJECTS_DEFAULT", "", null);
    SLFS_MISCELLANEOUS_DEFAULT = new TextInstance("SLFS_MISCELLANEOUS_DEFAULT", "SLFS_MISCELLANEOUS_DEFAULT", "", null);
    
    
    // Each option constructor takes a name, a key, two label strings, an option type, a help text,
    // null, and finally its default text literal.
    SLFS_INSTANCE_URL = new BridgeOptionLiteral("SLFS_INSTANCE_URL", "SLFS_INSTANCE_URL", "Instance/My Domain URL", "Instance/My Domain URL", "String",  "  The Salesforce login endpoint URL.\n  By default (when the value is empty) it is https://login.salesforce.com.\n   You can use your company' instance URL (such as https://na30.salesforce.com) or My Domain URL (such as https://myCompanyName.my.salesforce.com/). ", null, SLFS_INSTANCE_URL_DEFAULT);

    SLFS_USER = new BridgeOptionLiteral("SLFS_USER", "SLFS_USER", "User", "User", "String",  " The user name on whose behalf the connection is being made. ", null, SLFS_USER_DEFAULT);

    // The two secret options use the type "Password", while the other options use "String", except
    // for the objects list.
    SLFS_PASSWORD = new BridgeOptionLiteral("SLFS_PASSWORD", "SLFS_PASSWORD", "Password", "Password", "Password",  " The user's password on whose behalf the connection is being made ", null, SLFS_PASSWORD_DEFAULT);

    SLFS_CONSUMER_KEY = new BridgeOptionLiteral("SLFS_CONSUMER_KEY", "SLFS_CONSUMER_KEY", "Consumer Key", "Consumer Key", "String",  " The Consumer Key from the connected app definition. ", null, SLFS_CONSUMER_KEY_DEFAULT);

    SLFS_CONSUMER_SECRET = new BridgeOptionLiteral("SLFS_CONSUMER_SECRET", "SLFS_CONSUMER_SECRET", "Consumer Secret", "Consumer Secret", "Password",  " The Consumer Secret from the connected app definition. ", null, SLFS_CONSUMER_SECRET_DEFAULT);

    // The type "Repository_Subset" sets this option apart from the plain string options. Its help
    // text describes a comma-separated list of names that may contain wildcards, where an empty
    // list means all objects.
    SLFS_OBJECTS = new BridgeOptionLiteral("SLFS_OBJECTS", "SLFS_OBJECTS", "Objects", "Objects", "Repository_Subset",  "List of object names, like 'object1, object2'. \n An empty list means that all available objects. \nYou can specify object names as a wieldcard pattern: 'topic?' , '*topic*' or 'topic_?,*topic*'. ", null, SLFS_OBJECTS_DEFAULT);
    // The help text documents letter-prefixed switches. Among them are -access_token and
    // -instance_url, and the access-token messages below refer to these.
    SLFS_MISCELLANEOUS = new BridgeOptionLiteral("SLFS_MISCELLANEOUS", "SLFS_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String",  "Specify miscellaneous options identified with a -letter and value. \n\nFor example, -m 4G\n\n-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n -v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n-access_token the Salesforce access token\nIt is a 'long' case-sensitive alphanumeric key that is used to temporary (minutes or hours) access Salesforce. When an access token expires, attempts to use it fail. In Salesforce terms, the access token is a session ID (SID), much like a session cookie on other systems. It must be protected against misuse.\n-instance_url your Salesforce insatance URL (e.g. -instance_url https://na73.salesforce.com)\n", null, SLFS_MISCELLANEOUS_DEFAULT);
    
    
    // A debug message whose template is just {0}, so it prints whatever single string it is given.
    DBG_MSG = new MessageInstance_String("10", "DBG_MSG", "{0}", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    // Declares two string parameters, 0 and 1, which match the {0} and {1} slots of its template.
    SLFC_USE_ACCESS_TOKEN = new MessageInstance_String_String("20", "SLFC_USE_ACCESS_TOKEN", "Import using access token: {0}. Instance name: {1}.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
    
    // The no-argument messages pass null for both the parameter array and the causes.
    SLFC_ACCESS_TOKEN_IS_EMPTY = new MessageInstance("30", "SLFC_ACCESS_TOKEN_IS_EMPTY", "Access token is empty.", null, "DEBUG", null);
    
    SLFC_USER_IS_EMPTY = new MessageInstance_String_String("40", "SLFC_USER_IS_EMPTY", "User is empty. Try to get URL for authentication using client id: '{0}' and redirect URL: '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "STATUS", null);
    
    
    
    
    // The two parameters fill, in order, the access token slot and the instance name slot.
    SLFC_RETRIVIE_ACCESS_TOKEN = new MessageInstance_String_String("70", "SLFC_RETRIVIE_ACCESS_TOKEN", "Retrivie access token: '{0}' and instance name: '{1}'.", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
    
    // Logged at ERROR level, and its text points the user to the Instance/My Domain URL option.
    SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN = new MessageInstance("80", "SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN", "Can not retrivie access token. Make sure you specify proper Instance/My Domain URL", null, "ERROR", null);

    SLFC_FOUND_ACCESS_TOKEN = new MessageInstance_String("90", "SLFC_FOUND_ACCESS_TOKEN", "Found access token '{0}'. Others parameters are ignored", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", "") }, "DEBUG", null);

    
    // Its text names the miscellaneous option as the place to supply the instance URL.
    SLFC_INSTANCE_URL_NOT_FOUND = new MessageInstance("100", "SLFC_INSTANCE_URL_NOT_FOUND", "You should specify 'instance url' in the miscellaneous parameter. Use syntax: instance_url='value'", null, "ERROR", null);

    
    SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL = new MessageInstance_String_String("110", "SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL", "Found Access token = '{0}' and Instance URL = '{1}'", new TextLiteralParameter[] { new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "") }, "DEBUG", null);
    
    
    
    // The STATUS level is used for progress text such as this, and DEBUG for the diagnostic
    // messages.
    SLFC_CONNECTING = new MessageInstance("120", "SLFC_CONNECTING", "Connecting to Salesforce...", null, "STATUS", null);
    
    SLFC_RETRIEVING_OBJECTS = new MessageInstance("130", "SLFC_RETRIEVING_OBJECTS", "Retrieving objects...", null, "STATUS", null);
  
    
    // Option and message literals are stored through the raw list type
    ALL_LITERALS.add(SALESFORCEOBJECTS_DESCRIPTION);
    // Each option's default goes into the list ahead of the option that wraps it, and the messages
    // follow after all options, in the same order they are declared.
    ALL_LITERALS.add(SLFS_INSTANCE_URL_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_INSTANCE_URL);
    ALL_LITERALS.add(SLFS_USER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_USER);
    ALL_LITERALS.add(SLFS_PASSWORD_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_PASSWORD);
    ALL_LITERALS.add(SLFS_CONSUMER_KEY_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_CONSUMER_KEY);
    ALL_LITERALS.add(SLFS_CONSUMER_SECRET_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_CONSUMER_SECRET);
    ALL_LITERALS.add(SLFS_OBJECTS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_OBJECTS);
    ALL_LITERALS.add(SLFS_MISCELLANEOUS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(SLFS_MISCELLANEOUS);
    ((ArrayList) ALL_LITERALS).add(DBG_MSG);
    ((ArrayList) ALL_LITERALS).add(SLFC_USE_ACCESS_TOKEN);
    ((ArrayList) ALL_LITERALS).add(SLFC_ACCESS_TOKEN_IS_EMPTY);
    ((ArrayList) ALL_LITERALS).add(SLFC_USER_IS_EMPTY);
    ((ArrayList) ALL_LITERALS).add(SLFC_RETRIVIE_ACCESS_TOKEN);
    ((ArrayList) ALL_LITERALS).add(SLFC_CAN_NOT_RETRIVIE_ACCESS_TOKEN);
    ((ArrayList) ALL_LITERALS).add(SLFC_FOUND_ACCESS_TOKEN);
    ((ArrayList) ALL_LITERALS).add(SLFC_INSTANCE_URL_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(SLFC_FOUND_ACCESS_TOKEN_INSTANCE_URL);
    ((ArrayList) ALL_LITERALS).add(SLFC_CONNECTING);
    ((ArrayList) ALL_LITERALS).add(SLFC_RETRIEVING_OBJECTS);
    // Placed last so that localization runs only after all twenty-six literals are in the list
    // that listAllTextLiterals returns. If it ran earlier, it would see an incomplete list.
    new MBC_SLFS().loadLocalizations();
  }
  
  
  /**
   * Hands over the shared static list itself, so whatever a caller does to the returned list is
   * seen by every instance.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
