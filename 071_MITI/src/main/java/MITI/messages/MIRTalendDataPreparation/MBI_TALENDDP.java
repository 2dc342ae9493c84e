/*
 * Message catalog for the Talend Data Preparation import: it declares the bridge description, the
 * option literals with their defaults and the log messages, collects them in ALL_LITERALS and
 * hands that list to the TextLiteralsCollection base through listAllTextLiterals. Message classes
 * are split by argument count; each formats its arguments into text, prefixes its global code with
 * MBI_TALENDDP, and builds LogEvent objects that its log overloads pass to a MIRLogger. The static
 * block runs last in class initialization, so every constant exists before it is registered and
 * before loadLocalizations is called.
 */
package MITI.messages.MIRTalendDataPreparation;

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

public class MBI_TALENDDP
extends TextLiteralsCollection
{
  /**
   * Declared before every constant and the static block, so it is already allocated when the block
   * adds to it; static fields initialize in textual order.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();

  /**
   * Static access to the same value getPrefix returns, for callers that have no instance.
   */
  public static String prefix()
  {
    return PREFIX;
  }

  public String getPrefix()
  {
    return PREFIX;
  }

  /**
   * The document id is the import bridge's name, not PREFIX.
   */
  protected String getDocumentId()
  {
    return "MIRTalendDataPreparationImport";
  }

  /**
   * A compile-time constant, so its value is inlined wherever it is used, including prefix() and
   * getPrefix() declared above it.
   */
  private static final String PREFIX = "MBI_TALENDDP";


  /**
   * Text literal with no arguments, used here for the bridge description and the option default
   * values.
   */
  public static class TextInstance
  extends ParameterizedTextLiteral
  {
    public TextInstance(String literalId, String globalCode,
                          String description, TextLiteralParameter[] parameters)
    {
      super( literalId, globalCode, description, parameters );
    }


    /**
     * Formats with an empty argument array, matching the null parameter list these literals are
     * built with.
     */
    public final String toString()
    {
      return createParameterizedText( new String[ 0 ] );
    }
  }


  /**
   * Message literal taking one string argument; the two- and four-argument classes below repeat
   * the same pattern with more arguments.
   */
  public static class MessageInstance_String
  extends MessageLiteral
  {
    public MessageInstance_String(String literalId, String globalCode,
                                    String description, TextLiteralParameter[] parameters,
                                    String loglevel, PossibleCause[] causes)
    {
      super( literalId, globalCode, description, parameters, loglevel, causes );
    }


    /**
     * Qualifies the code with the catalog prefix, e.g. DBG reports MBI_TALENDDP_DBG; both LogEvent
     * and getMessage use this qualified form.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }


    /**
     * Formats the text only: no logging and no code prefix, unlike getMessage.
     */
    public final String toString(String arg1)
    {
      return createParameterizedText( new String[] { arg1 } );
    }


    /**
     * Every log overload ends in this builder: the formatted text and the raw argument are both
     * stored, level and qualified code come from the literal, and a stack trace is attached only
     * when t is not null.
     */
    public final LogEvent generateLogEvent(Throwable t, String arg1)
    {
      String text =
        createParameterizedText( new String[] {
          arg1 } );
      LogEvent lce = new LogEvent( text, getLevel(), getGlobalCode(), null );
      lce.setParameters( new String[] {
          arg1 } );
      if(t != null) {
        lce.setStackTrace( t );
      }
      return lce;
    }


    /**
     * The shorter log overloads below fill in MIRLogger.getLogger() and/or a null Throwable and
     * end here.
     */
    public final void log(MIRLogger logger, Throwable t, String arg1)
    {
      logger.log( generateLogEvent( t, arg1 ) );
    }


    /**
     * Uses the default logger from MIRLogger.getLogger() and attaches no stack trace.
     */
    public final void log(String arg1)
    {
      log( MIRLogger.getLogger(), (Throwable)null, arg1);
    }


    public final void log(MIRLogger logger, String arg1)
    {
      log( logger, (Throwable)null, arg1);
    }


    public final void log(Throwable t, String arg1)
    {
      log( MIRLogger.getLogger(), t, arg1);
    }


    /**
     * Returns the bracketed qualified code followed by the formatted text, e.g.
     * "[MBI_TALENDDP_WARN_UNDEFINED_FEATURE_TYPE] " plus the message, without logging anything.
     */
    public final String getMessage(String arg1) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[] { arg1 } );
    }

  }


  /**
   * Two-argument variant; arg1 and arg2 are passed in that order both to createParameterizedText
   * and as the LogEvent parameters.
   */
  public static class MessageInstance_String_String
  extends MessageLiteral
  {
    public MessageInstance_String_String(String literalId, String globalCode,
                                           String description, TextLiteralParameter[] parameters,
                                           String loglevel, PossibleCause[] causes)
    {
      super( literalId, globalCode, description, parameters, loglevel, causes );
    }


    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }


    public final String toString(String arg1, String arg2)
    {
      return createParameterizedText( new String[] { arg1, arg2 } );
    }


    /**
     * Same steps as the one-argument builder, with both arguments stored in order as event
     * parameters.
     */
    public final LogEvent generateLogEvent(Throwable t, String arg1, String arg2)
    {
      String text =
        createParameterizedText( new String[] {
          arg1, arg2
         } );
      LogEvent lce = new LogEvent( text, getLevel(), getGlobalCode(), null );
      lce.setParameters( new String[] {
          arg1, arg2
         } );
      if(t != null) {
        lce.setStackTrace( t );
      }
      return lce;
    }


    public final void log(MIRLogger logger, Throwable t, String arg1, String arg2)
    {
      logger.log( generateLogEvent( t, arg1, arg2 ) );
    }


    public final void log(String arg1, String arg2)
    {
      log( MIRLogger.getLogger(), (Throwable)null, arg1, arg2);
    }


    public final void log(MIRLogger logger, String arg1, String arg2)
    {
      log( logger, (Throwable)null, arg1, arg2);
    }


    public final void log(Throwable t, String arg1, String arg2)
    {
      log( MIRLogger.getLogger(), t, arg1, arg2);
    }


    public final String getMessage(String arg1, String arg2) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[] { arg1, arg2 } );
    }

  }


  /**
   * Four-argument variant, used by the two service-request error messages.
   */
  public static class MessageInstance_String_String_String_String
  extends MessageLiteral
  {
    public MessageInstance_String_String_String_String(String literalId, String globalCode,
                                                         String description, TextLiteralParameter[] parameters,
                                                         String loglevel, PossibleCause[] causes)
    {
      super( literalId, globalCode, description, parameters, loglevel, causes );
    }


    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }


    public final String toString(String arg1, String arg2, String arg3, String arg4)
    {
      return createParameterizedText( new String[] { arg1, arg2, arg3, arg4 } );
    }


    public final LogEvent generateLogEvent(Throwable t, String arg1, String arg2, String arg3, String arg4)
    {
      String text =
        createParameterizedText( new String[] {
          arg1, arg2, arg3, arg4
         } );
      LogEvent lce = new LogEvent( text, getLevel(), getGlobalCode(), null );
      lce.setParameters( new String[] {
          arg1, arg2, arg3, arg4
         } );
      if(t != null) {
        lce.setStackTrace( t );
      }
      return lce;
    }


    public final void log(MIRLogger logger, Throwable t, String arg1, String arg2, String arg3, String arg4)
    {
      logger.log( generateLogEvent( t, arg1, arg2, arg3, arg4 ) );
    }


    public final void log(String arg1, String arg2, String arg3, String arg4)
    {
      log( MIRLogger.getLogger(), (Throwable)null, arg1, arg2, arg3, arg4);
    }


    public final void log(MIRLogger logger, String arg1, String arg2, String arg3, String arg4)
    {
      log( logger, (Throwable)null, arg1, arg2, arg3, arg4);
    }


    public final void log(Throwable t, String arg1, String arg2, String arg3, String arg4)
    {
      log( MIRLogger.getLogger(), t, arg1, arg2, arg3, arg4);
    }


    public final String getMessage(String arg1, String arg2, String arg3, String arg4) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[] { arg1, arg2, arg3, arg4 } );
    }

  }


  public static final TextInstance BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT_DESCRIPTION = new TextInstance(
    "TalendDataPreparationImportDescription",
    "BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT_DESCRIPTION",
    "Reads Talend Data Preparation using REST API.\n",
    null);
  /**
   * Each option default is its own TextInstance, declared before the option literal that
   * references it, because the compiler rejects a forward reference by simple name in a static
   * initializer.
   */
  public static final TextInstance BP_SERVER_URL_DEFAULT = new TextInstance(
    "BP_SERVER_URL_DEFAULT",
    "BP_SERVER_URL_DEFAULT",
    "http://dataprep.example:9999/",
    null);
  public static final BridgeOptionLiteral BP_SERVER_URL = new BridgeOptionLiteral(
    "BP_INSTALL_DIR",
    "BP_SERVER_URL",
    "Url",
    "Url",
    "String",
    "Talend Data Preparation server url.\n",
    null,
    BP_SERVER_URL_DEFAULT
    );
  public static final TextInstance BP_LOGIN_DEFAULT = new TextInstance(
    "BP_LOGIN_DEFAULT",
    "BP_LOGIN_DEFAULT",
    "user@mail.example",
    null);
  public static final BridgeOptionLiteral BP_LOGIN = new BridgeOptionLiteral(
    "BP_LOGIN",
    "BP_LOGIN",
    "Login",
    "Login",
    "String",
    "Login to access API",
    null,
    BP_LOGIN_DEFAULT
    );
  public static final TextInstance BP_PWD_DEFAULT = new TextInstance(
    "BP_PWD_DEFAULT",
    "BP_PWD_DEFAULT",
    "<password>",
    null);
  /**
   * Its type string is "Password" rather than "String", unlike the other options.
   */
  public static final BridgeOptionLiteral BP_PWD = new BridgeOptionLiteral(
    "BP_PWD",
    "BP_PWD",
    "Password",
    "Password",
    "Password",
    "Password.\n",
    null,
    BP_PWD_DEFAULT
    );
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance(
    "BP_MISCELLANEOUS_DEFAULT",
    "BP_MISCELLANEOUS_DEFAULT",
    "",
    null);
  /**
   * The help text documents two semicolon-separated switches, -dump with a path and -pppd; this
   * class only holds the text.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral(
    "BP_MISCELLANEOUS",
    "BP_MISCELLANEOUS",
    "Miscellaneous",
    "Miscellaneous",
    "String",
    "Additional semicolon separated parameters for debug purposes.\n" +
    "   -dump [path] saves all request data into folder structure for offline debug import\n" +
    " -pppd: enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n      ",
    null,
    BP_MISCELLANEOUS_DEFAULT
    );
  /**
   * Messages from here on take a sequential id, a log level string (DEBUG, WARNING, STATUS, ERROR
   * or INFO) and null for possible causes.
   */
  public static final MessageInstance_String DBG = new MessageInstance_String(
    "1",
    "DBG",
    ". {0}",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "")
    }
  ,
    "DEBUG",
    null
    );
  public static final MessageInstance_String WARN_UNDEFINED_FEATURE_TYPE = new MessageInstance_String(
    "2",
    "WARN_UNDEFINED_FEATURE_TYPE",
    "Undefined data type '{0}'.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "")
    }
  ,
    "WARNING",
    null
    );
  public static final MessageInstance_String_String WARN_CAN_NOT_IMPORT_TYPE = new MessageInstance_String_String(
    "3",
    "WARN_CAN_NOT_IMPORT_TYPE",
    "Can not import {0} type '{1}'.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),
      new TextLiteralParameter("1", "String", "")
    }
  ,
    "WARNING",
    null
    );
  public static final MessageInstance_String STATUS_IMPORTING_PREPARATION = new MessageInstance_String(
    "4",
    "STATUS_IMPORTING_PREPARATION",
    "Importing '{0}' preparation...",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "")
    }
  ,
    "STATUS",
    null
    );
  public static final MessageInstance_String STATUS_IMPORTING_FOLDER = new MessageInstance_String(
    "5",
    "STATUS_IMPORTING_FOLDER",
    "Importing '{0}' Folder...",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "")
    }
  ,
    "STATUS",
    null
    );
  public static final MessageInstance_String_String ERROR_PREPARATION_IMPORT_FAILED = new MessageInstance_String_String(
    "6",
    "ERROR_PREPARATION_IMPORT_FAILED",
    "Failed to import '{0}' preparation. {1}",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),
      new TextLiteralParameter("1", "String", "")
    }
  ,
    "ERROR",
    null
    );
  public static final MessageInstance_String_String_String_String ERROR_SERVICE_REQUEST_FAILED = new MessageInstance_String_String_String_String(
    "7",
    "ERROR_SERVICE_REQUEST_FAILED",
    "Service request failed '{0} {1} '. Code {2}. Reason {3}.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),
      new TextLiteralParameter("1", "String", ""),
      new TextLiteralParameter("2", "String", ""),
      new TextLiteralParameter("3", "String", "")
    }
  ,
    "ERROR",
    null
    );
  public static final MessageInstance_String_String_String_String ERROR_READING_RESPONSE_VALUE = new MessageInstance_String_String_String_String(
    "8",
    "ERROR_READING_RESPONSE_VALUE",
    "Service request failed '{0} {1} '. Failed read value {2}. Exception {3}.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),
      new TextLiteralParameter("1", "String", ""),
      new TextLiteralParameter("2", "String", ""),
      new TextLiteralParameter("3", "String", "")
    }
  ,
    "ERROR",
    null
    );
  public static final MessageInstance_String_String ERROR_COULD_NOT_LOGIN = new MessageInstance_String_String(
    "9",
    "ERROR_COULD_NOT_LOGIN",
    "Could not login. Code {0}. Reason '{1}'",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),
      new TextLiteralParameter("1", "String", "")
    }
  ,
    "ERROR",
    null
    );
  public static final MessageInstance_String INFO_IMPORTING_ACTION = new MessageInstance_String(
    "10",
    "INFO_IMPORTING_ACTION",
    "Importing '{0}' action...",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "")
    }
  ,
    "INFO",
    null
    );
  public static final MessageInstance_String_String WARNING_FAILED_TO_DUMP = new MessageInstance_String_String(
    "11",
    "WARNING_FAILED_TO_DUMP",
    "Failed to dump into {0}. Error {1}",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", ""),
      new TextLiteralParameter("1", "String", "")
    }
  ,
    "WARNING",
    null
    );
  public static final MessageInstance_String WARNING_UNSUPPORTED_STEP_TYPE = new MessageInstance_String(
    "12",
    "WARNING_UNSUPPORTED_STEP_TYPE",
    "Step type '{0}' is unsupported. Lineage can be incorrect.",
    new TextLiteralParameter[] {
      new TextLiteralParameter("0", "String", "")
    }
  ,
    "WARNING",
    null
    );

  /**
   * Must come after the constants it registers, since they cannot be read by simple name before
   * their declarations; list order follows declaration order.
   */
  static
  {
    ALL_LITERALS.add( BRIDGE_SPEC_TALENDDATAPREPARATION_IMPORT_DESCRIPTION );
    ALL_LITERALS.add( BP_SERVER_URL_DEFAULT);
    ALL_LITERALS.add( BP_SERVER_URL);
    ALL_LITERALS.add( BP_LOGIN_DEFAULT);
    ALL_LITERALS.add( BP_LOGIN);
    ALL_LITERALS.add( BP_PWD_DEFAULT);
    ALL_LITERALS.add( BP_PWD);
    ALL_LITERALS.add( BP_MISCELLANEOUS_DEFAULT);
    ALL_LITERALS.add( BP_MISCELLANEOUS);
    ALL_LITERALS.add( DBG );
    ALL_LITERALS.add( WARN_UNDEFINED_FEATURE_TYPE );
    ALL_LITERALS.add( WARN_CAN_NOT_IMPORT_TYPE );
    ALL_LITERALS.add( STATUS_IMPORTING_PREPARATION );
    ALL_LITERALS.add( STATUS_IMPORTING_FOLDER );
    ALL_LITERALS.add( ERROR_PREPARATION_IMPORT_FAILED );
    ALL_LITERALS.add( ERROR_SERVICE_REQUEST_FAILED );
    ALL_LITERALS.add( ERROR_READING_RESPONSE_VALUE );
    ALL_LITERALS.add( ERROR_COULD_NOT_LOGIN );
    ALL_LITERALS.add( INFO_IMPORTING_ACTION );
    ALL_LITERALS.add( WARNING_FAILED_TO_DUMP );
    ALL_LITERALS.add( WARNING_UNSUPPORTED_STEP_TYPE );

    // Called only once all 21 literals are in the list; a new instance is created because the
    // block itself is static.
    new MBI_TALENDDP().loadLocalizations();
  }


  /**
   * Returns the shared static list itself, so every instance reports the same 21 literals.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
}
