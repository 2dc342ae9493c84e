/*
 * Defines the three remote-request error messages (timeout, agent offline, general error), each
 * with an id code, a name, a text template, optional parameters and the level ERROR. Two nested
 * kinds cover messages with no parameters and with one string parameter; both turn the template
 * into text, a LogEvent, a logged event or a bracketed message. Static initializers run in textual
 * order: the literals are built, then added to ALL_LITERALS, then a throwaway instance loads
 * localizations.
 */
package MITI.messages.MIRRemoteRequestImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class RREQ
extends TextLiteralsCollection {

  /**
   * Static registry shared by every instance; listAllTextLiterals returns this same list, so
   * changes made through it change the registry.
   */
  private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  /**
   * Used by the static prefix(), the instance getPrefix() and both nested classes when they build
   * global codes.
   */
  private final static String PREFIX = "RREQ";

  /**
   * Static so the static nested message classes can read the prefix without an RREQ instance.
   */
  public static String prefix() {
    return PREFIX;
  }
  
  public String getPrefix() {
    return PREFIX;
  }

  protected String getDocumentId() {
    return "MIRRemoteRequestImpl";
  }


  /** Message without parameters */
  public static class MessageInstance
  extends MessageLiteral {

    public MessageInstance(String idCode, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(idCode, name, text, parameters, level, causes);
    }

    /**
     * Joins the prefix, an underscore and the base class code; if the base code were "1", the
     * result would be "RREQ_1".
     */
    public String getGlobalCode() {
      String fullCode = RREQ.prefix() + "_" + super.getGlobalCode();
      return fullCode;
    }

    /** Creates text message by replacing parameters within brackets with given parameters */
    public final String toString() {
      // Passes an empty argument array because this message kind declares no parameters.
      String s = createParameterizedText(new String[] {});
      return s;
    }

    /** Generates the log event for given parameters */
    public final LogEvent generateLogEvent(Throwable exception) {
      String s = createParameterizedText(new String[] {});
      // The event carries the text, level and prefixed global code; a stack trace is attached only
      // when an exception is given.
      LogEvent e = new LogEvent(s, getLevel(), getGlobalCode(), null);
      if (exception!=null) {
        e.setStackTrace(exception);
      }
      return e;
    }

    /** Logs the generated event with the given logger */
    public final void log(MIRLogger logger, Throwable exception) {
      // The logger is not checked, so a null logger fails with a NullPointerException at the log
      // call.
      MIRLogger _logger = logger;
      LogEvent event = generateLogEvent(exception);
      _logger.log(event);
    }
    
    /**
     * The short overloads fill in the default MIRLogger.getLogger() and/or a null exception, then
     * delegate to log(logger, exception).
     */
    public final void log() {
      log(MIRLogger.getLogger(), null);      
    }
    public final void log(MIRLogger logger) {
      log(logger, null);      
    }
    public final void log(Throwable exception) {
      log(MIRLogger.getLogger(), exception);      
    }

    public final String getMessage() {
      String s = createParameterizedText(new String[] {});
      // Prefixes the text with the global code in brackets, so ERR_TIMEOUT reads "[" + its global
      // code + "] Response was not received in time." if the template has no placeholders to fill.
      return "[" + getGlobalCode() + "] " + s;
    }

  }


  /**
   * Id code "1", no parameters and no possible causes.
   */
  public static final MessageInstance ERR_TIMEOUT = new MessageInstance("1", "ERR_TIMEOUT", "Response was not received in time.",
                                                                        null, "ERROR", null);


  /** Message with one string parameter */
  public static class MessageInstance_String
  extends MessageLiteral {

    public MessageInstance_String(String idCode, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes) {
      super(idCode, name, text, parameters, level, causes);
    }

    public String getGlobalCode() {
      String fullCode = RREQ.prefix() + "_" + super.getGlobalCode();
      return fullCode;
    }

    /** Creates text message by replacing parameters within brackets with given parameters */
    public final String toString(String param0) {
      // The single argument fills the {0} placeholder declared by the parameter named "0".
      String s = createParameterizedText(new String[] {param0});
      return s;
    }

    /** Generates the log event for given parameters */
    public final LogEvent generateLogEvent(Throwable exception, String param0) {
      String s = createParameterizedText(new String[] {param0});
      LogEvent e = new LogEvent(s, getLevel(), getGlobalCode(), null);
      // Unlike the no-parameter kind, the raw argument is also stored on the event, next to the
      // filled-in text.
      e.setParameters(new String[] {param0});
      if (exception!=null) {
        e.setStackTrace(exception);
      }
      return e;
    }

    /** Logs the generated event with the given logger */
    public final void log(MIRLogger logger, Throwable exception, String param0) {
      MIRLogger _logger = logger;
      LogEvent event = generateLogEvent(exception, param0);
      _logger.log(event);
    }
    
    /**
     * The overloads mirror the no-parameter class but always pass param0 through.
     */
    public final void log(String param0) {
      log(MIRLogger.getLogger(), null, param0);      
    }
    public final void log(MIRLogger logger, String param0) {
      log(logger, null, param0);      
    }
    public final void log(Throwable exception, String param0) {
      log(MIRLogger.getLogger(), exception, param0);      
    }

    public final String getMessage(String param0) {
      String s = createParameterizedText(new String[] {param0});
      return "[" + getGlobalCode() + "] " + s;
    }

  }


  /**
   * For example, log("agentA") builds the text "Remote agent 'agentA' is not ready to accept
   * requests." and logs it with the default logger.
   */
  public static final MessageInstance_String ERR_REMOTE_AGENT_IS_OFFLINE = new MessageInstance_String("2", "ERR_REMOTE_AGENT_IS_OFFLINE", "Remote agent '{0}' is not ready to accept requests.",
                                                                                    new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
                                                                                    "ERROR", null);

  /**
   * Carries any detail text in {0}, for example "General error: " followed by the argument.
   */
  public static final MessageInstance_String ERR_GENERAL_ERROR = new MessageInstance_String("3", "ERR_GENERAL_ERROR", "General error: {0}",
                                                                                    new TextLiteralParameter[] {new TextLiteralParameter("0", "String", "")},
                                                                                    "ERROR", null);

  
  static {
    // Runs after the three constants above exist, so none of the added entries is null.
    ALL_LITERALS.add(ERR_TIMEOUT);
    
    ALL_LITERALS.add(ERR_REMOTE_AGENT_IS_OFFLINE);
    
    ALL_LITERALS.add(ERR_GENERAL_ERROR);
    
  }
  
  
  /**
   * Public no-argument constructor, used by the localization block below.
   */
  public RREQ() {
  }
  
  
  static {
    // Runs after the registration block, so ALL_LITERALS already holds all three literals when
    // loadLocalizations is called.
    RREQ _t = new RREQ();
    _t.loadLocalizations();
  }
    
  
  /**
   * Returns the shared static list itself.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }

  
}
