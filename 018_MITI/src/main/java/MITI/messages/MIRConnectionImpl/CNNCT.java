/*
 * Defines a catalog of eight connection-stitching messages (errors, a status line, a debug line
 * and two warnings), each a static constant grouped by the number and types of its arguments. Each
 * argument shape has its own nested MessageLiteral subclass. Its typed toString, getMessage and
 * log methods pack the arguments into a String array in call order and pass it to
 * createParameterizedText. Every log overload ends in a single overload per class: the shorter
 * forms supply MIRLogger.getLogger() or a null Throwable, then generateLogEvent builds the
 * LogEvent that goes to the logger. A static block at the end registers all constants in one
 * shared list and then loads localizations.
 */
package MITI.messages.MIRConnectionImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Instances hold no state of their own; each reports the same prefix, document id and literal
 * list, so the instance created in the static block is not kept.
 */
public class CNNCT extends TextLiteralsCollection {

  /**
   * Static access for callers without an instance; returns the same value as getPrefix.
   */
  public static String prefix() {
    return PREFIX;
  }

  public String getPrefix() {
    return PREFIX;
  }

  /**
   * Fixed identifier handed to the base collection; it matches the last package segment rather
   * than the class name.
   */
  protected String getDocumentId() {
    return "MIRConnectionImpl";
  }

  /**
   * Static initializers run in text order, so this list exists before the constants below are
   * built and before the final static block fills it with exactly eight entries.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
  /**
   * A compile-time constant, so the nested classes' getGlobalCode can read it at any point during
   * class initialization.
   */
  private static final String PREFIX = "CNNCT";

  //================================================================
  // MessageInstance_String
  //================================================================
  public static class MessageInstance_String extends MessageLiteral {
    /**
     * Shape for one String argument, used by ERR_INVALID_ARGUMENT_VALUE, ERR_INVALID_CONNECTION
     * and both semantic-mapping warnings; every constant built with it passes null possibleCauses.
     */
    public MessageInstance_String( String code, String name, String text,
      TextLiteralParameter params[], String level, PossibleCause possibleCauses[] ) {

      super( code, name, text, params, level, possibleCauses );
    }

    /**
     * Puts "CNNCT_" in front of whatever code the base class returns; getMessage and
     * generateLogEvent both use this prefixed form.
     */
    public String getGlobalCode() {
      return CNNCT.PREFIX + "_" + super.getGlobalCode();
    }

    /**
     * Formats only and logs nothing; the single argument becomes element 0 of the array, matching
     * the parameter declared as "0".
     */
    public final String toString( String p1 ) {
      return createParameterizedText( new String[]{ p1 } );
    }

    /**
     * Builds the event without sending it, so a caller can inspect or route it before logging.
     */
    public final LogEvent generateLogEvent( Throwable e, String p1 ) {
      String message = createParameterizedText( new String[]{ p1 } );
      // Message, level and prefixed code are fixed here; the last constructor argument is passed
      // as null.
      LogEvent logEvent = new LogEvent( message, getLevel(), getGlobalCode(), null );

      // A separate array hands the raw argument to the event alongside the already formatted text.
      logEvent.setParameters(new String[]{ p1 });

      // The shorter log overloads pass a null Throwable, which leaves the stack trace unset.
      if ( e != null )
        logEvent.setStackTrace( e );

      return logEvent;
    }

    /**
     * The only overload that reaches a logger; the three below supply defaults and delegate here.
     */
    public final void log( MIRLogger logger, Throwable e, String p1 ) {
      logger.log( generateLogEvent( e, p1 ) );
    }

    /**
     * Uses the logger from MIRLogger.getLogger() and no exception.
     */
    public final void log( String p1 ) {
      log( MIRLogger.getLogger(), null, p1 );
    }

    public final void log( MIRLogger logger, String p1 ) {
      log( logger, null, p1 );
    }

    public final void log( Throwable e, String p1 ) {
      log( MIRLogger.getLogger(), e, p1 );
    }

    /**
     * Same text as toString, preceded by the bracketed global code, giving the form "[<global
     * code>] <text>".
     */
    public final String getMessage( String p1 ) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[]{ p1 } );
    }
  }

  //================================================================
  // ERR_INVALID_ARGUMENT_VALUE
  //================================================================
  public static final MessageInstance_String ERR_INVALID_ARGUMENT_VALUE
    = new MessageInstance_String(
        "1",
        "ERR_INVALID_ARGUMENT_VALUE",
        "Invalid input parameter: {0}",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", "")
        }, "ERROR", null);

  //================================================================
  // ERR_INVALID_CONNECTION
  //================================================================
  public static final MessageInstance_String ERR_INVALID_CONNECTION
    = new MessageInstance_String(
        "3",
        "ERR_INVALID_CONNECTION",
        "Invalid connection object for stitching: {0}",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", "")
        }, "ERROR", null);

  //================================================================
  // MessageInstance_String_String
  //================================================================
  public static class MessageInstance_String_String extends MessageLiteral {
    /**
     * Shape for two String arguments, used only by ERR_CANNOT_FIND_CONNECTION_STORE_IN_MM; p1 goes
     * first in the array, matching parameter "0" (the store name in its text), and p2 matches "1"
     * (the connection).
     */
    public MessageInstance_String_String( String code, String name, String text,
      TextLiteralParameter params[], String level, PossibleCause possibleCauses[] ) {

      super( code, name, text, params, level, possibleCauses );
    }

    public String getGlobalCode() {
      return CNNCT.PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString( String p1, String p2 ) {
      return createParameterizedText( new String[]{ p1, p2 } );
    }

    public final LogEvent generateLogEvent( Throwable e, String p1, String p2 ) {
      String message = createParameterizedText( new String[]{ p1, p2 } );
      LogEvent logEvent = new LogEvent( message, getLevel(), getGlobalCode(), null );

      // Both arguments are stored as given, in the same order as in the formatted text.
      logEvent.setParameters(new String[]{ p1, p2 });

      if ( e != null )
        logEvent.setStackTrace( e );

      return logEvent;
    }

    /**
     * The only overload that reaches a logger; the other log forms default the logger or the
     * Throwable and land here.
     */
    public final void log( MIRLogger logger, Throwable e, String p1, String p2 ) {
      logger.log( generateLogEvent( e, p1, p2 ) );
    }

    public final void log( String p1, String p2 ) {
      log( MIRLogger.getLogger(), null, p1, p2 );
    }

    public final void log( MIRLogger logger, String p1, String p2 ) {
      log( logger, null, p1, p2 );
    }

    public final void log( Throwable e, String p1, String p2 ) {
      log( MIRLogger.getLogger(), e, p1, p2 );
    }

    public final String getMessage( String p1, String p2 ) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[]{ p1, p2 } );
    }
  }

  //================================================================
  // ERR_CANNOT_FIND_CONNECTION_STORE_IN_MM
  //================================================================
  public static final MessageInstance_String_String ERR_CANNOT_FIND_CONNECTION_STORE_IN_MM
    = new MessageInstance_String_String(
        "4",
        "ERR_CANNOT_FIND_CONNECTION_STORE_IN_MM",
        "Cannot find connection store with name '{0}' in client multi-model for connection: {1}",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", "")
        }, "ERROR", null);

  //================================================================
  // MessageInstance_int_int_int
  //================================================================
  public static class MessageInstance_int_int_int extends MessageLiteral {
    /**
     * Shape for three int arguments, used only by MSG_STITCHING_IN_MM at level "STATUS". Each int
     * is converted with String.valueOf before formatting, so log(1, 100, 250) passes
     * {"1","100","250"} for the progress text's {0}, {1} and {2}.
     */
    public MessageInstance_int_int_int( String code, String name, String text,
      TextLiteralParameter params[], String level, PossibleCause possibleCauses[] ) {

      super( code, name, text, params, level, possibleCauses );
    }

    public String getGlobalCode() {
      return CNNCT.PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString( int p1, int p2, int p3 ) {
      return createParameterizedText( new String[]{ String.valueOf( p1 ),
                String.valueOf(p2), String.valueOf(p3) } );
    }

    public final LogEvent generateLogEvent( Throwable e, int p1, int p2, int p3 ) {
      String message = createParameterizedText( new String[]{ String.valueOf( p1 ),
                String.valueOf(p2), String.valueOf(p3) });
      LogEvent logEvent = new LogEvent( message, getLevel(), getGlobalCode(), null );

      // The conversion is repeated rather than reusing the array above, so the event gets its own
      // parameter array.
      logEvent.setParameters(new String[]{ String.valueOf( p1 ),
              String.valueOf( p2 ), String.valueOf( p3 ) } );

      if ( e != null )
        logEvent.setStackTrace( e );

      return logEvent;
    }

    /**
     * The only overload that reaches a logger; the int-only and logger-only forms pass defaults
     * into it.
     */
    public final void log( MIRLogger logger, Throwable e, int p1, int p2, int p3 ) {
      logger.log( generateLogEvent( e, p1, p2, p3 ) );
    }

    public final void log( int p1, int p2, int p3 ) {
      log( MIRLogger.getLogger(), null, p1, p2, p3 );
    }

    public final void log( MIRLogger logger, int p1, int p2, int p3 ) {
      log( logger, null, p1, p2, p3 );
    }

    public final void log( Throwable e, int p1, int p2, int p3 ) {
      log( MIRLogger.getLogger(), e, p1, p2, p3 );
    }

    /**
     * Converts the ints again in the same order, so the bracketed message lines up with toString's
     * text.
     */
    public final String getMessage( int p1, int p2, int p3 ) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[]{ String.valueOf( p1 ),
              String.valueOf( p2 ), String.valueOf( p3 ) } );
    }
  }

  //================================================================
  // MSG_STITCHING_IN_MM
  //================================================================
  public static final MessageInstance_int_int_int MSG_STITCHING_IN_MM
    = new MessageInstance_int_int_int(
        "5",
        "MSG_STITCHING_IN_MM",
        "Processing connections {0} to {1} of {2}...",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "int", ""),
          new TextLiteralParameter("1", "int", ""),
          new TextLiteralParameter("2", "int", "")
        }, "STATUS", null);

  //================================================================
  // MessageInstance_String_String_String_String
  //================================================================
  public static class MessageInstance_String_String_String_String extends MessageLiteral {
    /**
     * Shape for four String arguments, used only by ERR_STITCHING_DETECTED. The array keeps p1 to
     * p4 at indices 0 to 3, but that template reads {2}, {1}, {0}, {3}: p3 names the connection,
     * p2 the model holding it, p1 the model it references and p4 the failure detail. Swapping p1
     * and p2 would invert the sentence.
     */
    public MessageInstance_String_String_String_String( String code, String name, String text,
      TextLiteralParameter params[], String level, PossibleCause possibleCauses[] ) {

      super( code, name, text, params, level, possibleCauses );
    }

    public String getGlobalCode() {
      return CNNCT.PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString( String p1, String p2, String p3, String p4 ) {
      return createParameterizedText( new String[]{ p1, p2, p3, p4 } );
    }

    public final LogEvent generateLogEvent( Throwable e, String p1, String p2, String p3, String p4 ) {
      String message = createParameterizedText( new String[]{ p1, p2, p3, p4 } );
      LogEvent logEvent = new LogEvent( message, getLevel(), getGlobalCode(), null );

      // Raw values are stored in call order, not in the order the template shows them.
      logEvent.setParameters(new String[]{ p1, p2, p3, p4 });

      if ( e != null )
        logEvent.setStackTrace( e );

      return logEvent;
    }

    /**
     * The only overload that reaches a logger; the other log forms delegate here with defaults.
     */
    public final void log( MIRLogger logger, Throwable e, String p1, String p2, String p3, String p4 ) {
      logger.log( generateLogEvent( e, p1, p2, p3, p4 ) );
    }

    public final void log( String p1, String p2, String p3, String p4 ) {
      log( MIRLogger.getLogger(), null, p1, p2, p3, p4 );
    }

    public final void log( MIRLogger logger, String p1, String p2, String p3, String p4 ) {
      log( logger, null, p1, p2, p3, p4 );
    }

    public final void log( Throwable e, String p1, String p2, String p3, String p4 ) {
      log( MIRLogger.getLogger(), e, p1, p2, p3, p4 );
    }

    public final String getMessage( String p1, String p2, String p3, String p4 ) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[]{ p1, p2, p3, p4 } );
    }
  }

  //================================================================
  // ERR_STITCHING_DETECTED
  //================================================================
  public static final MessageInstance_String_String_String_String ERR_STITCHING_DETECTED
    = new MessageInstance_String_String_String_String(
        "7",
        "ERR_STITCHING_DETECTED",
        "Failed to stitch the connection '{2}' in the model '{1}' referencing the model '{0}'. Some lineage metadata will not be available: {3}",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""),
          new TextLiteralParameter("2", "String", ""),
          new TextLiteralParameter("3", "String", "")
        }, "ERROR", null);

  //================================================================
  // MessageInstance_String_String_String
  //================================================================
  public static class MessageInstance_String_String_String extends MessageLiteral {
    /**
     * Shape for three String arguments, used only by DBG_STITCHING_START at level "DEBUG": p1 is
     * the client, p2 the supplier and p3 the rule name.
     */
    public MessageInstance_String_String_String( String code, String name, String text,
      TextLiteralParameter params[], String level, PossibleCause possibleCauses[] ) {

      super( code, name, text, params, level, possibleCauses );
    }

    public String getGlobalCode() {
      return CNNCT.PREFIX + "_" + super.getGlobalCode();
    }

    public final String toString( String p1, String p2, String p3 ) {
      return createParameterizedText( new String[]{ p1, p2, p3 } );
    }

    public final LogEvent generateLogEvent( Throwable e, String p1, String p2, String p3 ) {
      String message = createParameterizedText( new String[]{ p1, p2, p3 } );
      LogEvent logEvent = new LogEvent( message, getLevel(), getGlobalCode(), null );

      // Raw values are stored unchanged, in call order.
      logEvent.setParameters(new String[]{ p1, p2, p3 });

      if ( e != null )
        logEvent.setStackTrace( e );

      return logEvent;
    }

    /**
     * The only overload that reaches a logger; the shorter forms fill in MIRLogger.getLogger() or
     * a null Throwable.
     */
    public final void log( MIRLogger logger, Throwable e, String p1, String p2, String p3 ) {
      logger.log( generateLogEvent( e, p1, p2, p3 ) );
    }

    public final void log( String p1, String p2, String p3 ) {
      log( MIRLogger.getLogger(), null, p1, p2, p3 );
    }

    public final void log( MIRLogger logger, String p1, String p2, String p3 ) {
      log( logger, null, p1, p2, p3 );
    }

    public final void log( Throwable e, String p1, String p2, String p3 ) {
      log( MIRLogger.getLogger(), e, p1, p2, p3 );
    }

    public final String getMessage( String p1, String p2, String p3 ) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String[]{ p1, p2, p3 } );
    }
  }

  //================================================================
  // DBG_STITCHING_START
  //================================================================
  public static final MessageInstance_String_String_String DBG_STITCHING_START
    = new MessageInstance_String_String_String(
        "8",
        "DBG_STITCHING_START",
        "Started stitching client '{0}' to supplier '{1}' using '{2}' rule",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", ""),
          new TextLiteralParameter("1", "String", ""),
          new TextLiteralParameter("2", "String", "")
        }, "DEBUG", null);

  //================================================================
  // WRN_SEMANTIC_STITCHING_MISSING_SOURCE
  //================================================================
  public static final MessageInstance_String WRN_SEMANTIC_STITCHING_MISSING_SOURCE
    = new MessageInstance_String(
        "9",
        "WRN_SEMANTIC_STITCHING_MISSING_SOURCE",
        "Detected stitching warnings: Source object {0} of semantic mapping is missing. Some lineage metadata will not be available.",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", "")
        }, "WARNING", null);

  //================================================================
  // WRN_SEMANTIC_STITCHING_MISSING_DESTINATION
  //================================================================
  public static final MessageInstance_String WRN_SEMANTIC_STITCHING_MISSING_DESTINATION
    = new MessageInstance_String(
        "10",
        "WRN_SEMANTIC_STITCHING_MISSING_DESTINATION",
        "Detected stitching warnings: Destination object {0} of semantic mapping is missing. Some lineage metadata will not be available.",
        new TextLiteralParameter[] {
          new TextLiteralParameter("0", "String", "")
        }, "WARNING", null);

  /**
   * Returns the shared static list itself rather than a copy, so every instance reports the same
   * eight literals and any change made through it affects all of them.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }

  // Register all literals, then load their localized texts
  static {
    // Each constant is already built here because its field initializer comes earlier in the
    // class; moving this block above the constants would add nulls. The order of the adds sets the
    // list order.
    ALL_LITERALS.add( ERR_INVALID_ARGUMENT_VALUE );
    ALL_LITERALS.add( ERR_INVALID_CONNECTION );
    ALL_LITERALS.add( ERR_CANNOT_FIND_CONNECTION_STORE_IN_MM );
    ALL_LITERALS.add( MSG_STITCHING_IN_MM );
    ALL_LITERALS.add( ERR_STITCHING_DETECTED );
    ALL_LITERALS.add( DBG_STITCHING_START );
    ALL_LITERALS.add( WRN_SEMANTIC_STITCHING_MISSING_SOURCE );
    ALL_LITERALS.add( WRN_SEMANTIC_STITCHING_MISSING_DESTINATION );

    // Runs only after all eight adds, so the list is complete when localization loading starts;
    // the instance is used only for this call.
    new CNNCT().loadLocalizations();
  }
}
