/*
 * Defines one collection of web-side messages and UI strings, each built once as a static constant
 * and registered in a shared list. Messages come in three MessageLiteral subclasses that differ
 * only in how many string values they take (none, one or two). Each subclass builds its text,
 * global code and LogEvent in the same way, and its log overloads send that event to a logger. The
 * static block runs after every constant is built; it fills ALL_LITERALS and then calls
 * loadLocalizations on a fresh instance. listAllTextLiterals hands back that same list.
 */
package MITI.messages.MIMB;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This is the <code>TextLiteralsCollection</code> class that holds the definition of
 * the <code>MessageLiteral</code> and <code>TextLiteral</code> instances,
 * for general text messages and exceptions, and UI texts and tool tips.
 */
public class MIMBWEB extends TextLiteralsCollection
{
    // --- General variables ---
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

    /**
     * The prefix is returned by both the static prefix() and the instance getPrefix(). The
     * "MIMBWEB_" that the getGlobalCode overrides prepend is a separate literal, so editing PREFIX
     * alone leaves global codes unchanged.
     */
    private static final String PREFIX = "MIMBWEB";
    public static String prefix() { return PREFIX; }
    public String getPrefix() { return PREFIX; }

    /**
     * Returns an id that differs from PREFIX in letter case, so the two values cannot be swapped
     * for each other.
     */
    protected String getDocumentId()
    {
      return "MIMBWeb";
    }

    // Message definitions
  // ---MessageLiteral Subclass 'MessageInstance'---------------------------------------------
  public static class MessageInstance extends MessageLiteral
  {
    /**
     * Message with no value to fill in; every field is handed unchanged to MessageLiteral.
     * Instances of this class are the constants with a null parameter array.
     */
    public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
    {
      super(id, name, text, parameters, level, causes);
    }

    // Global codes are prefixed with the collection prefix.
    public String getGlobalCode() {
      // Prepends the collection tag to whatever MessageLiteral builds. For example, if the base
      // code were C, the result is "MIMBWEB_C", and that prefixed form is what getMessage and
      // generateLogEvent use.
      return "MIMBWEB_" + super.getGlobalCode();
    }

	public final String toString()
	{
	return (createParameterizedText());
	}

	/**
	 * Builds the event from the formatted text, the stored level string and the prefixed code, and
	 * passes null as the fourth argument. Unlike the one- and two-value subclasses, no parameter
	 * array is set, because there are no values.
	 */
	public final LogEvent generateLogEvent(Throwable ex)
	{
	  String text = createParameterizedText();
	  LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
	  // The stack trace is attached only when a throwable is given; the no-exception log overloads
	  // pass null, so their events carry text, level and code only.
	  if (ex != null)
	  logEvent.setStackTrace(ex);
	  return logEvent;
	}

	public final void log(MIRLogger logger, Throwable ex)
	{
	logger.log(generateLogEvent(ex));
	}

	/**
	 * Convenience overload that fills in the defaults: the logger comes from MIRLogger.getLogger()
	 * and the exception is null. Every log overload ends in log(MIRLogger, Throwable).
	 */
	public final void log()
	{
	MIRLogger logger = MIRLogger.getLogger();
	log(logger, null);
	}

	public final void log(MIRLogger logger)
	{
	log(logger, null);
	}

	public final void log(Throwable ex)
	{
	MIRLogger logger = MIRLogger.getLogger();
	log(logger, ex);
	}

	public final String getMessage()
	{
	// Produces "[code] text". For ERR_READ_FILE with a base code C this gives "[MIMBWEB_C] reading
	// imported file", provided the text has nothing to substitute.
	return ("[" + getGlobalCode() + "] " + toString());
	}
  };

// === MessageInstances definition ============================================================
    public static final MessageInstance ERR_READ_FILE =
        new MessageInstance("3", "ERR_READ_FILE", "reading imported file",
            null, "ERROR", null);

    public static final MessageInstance ERR_FIND_OBJECT =
        new MessageInstance("9", "ERR_FIND_OBJECT", "finding object",
            null, "ERROR", null);

    public static final MessageInstance ERR_GET_STATUS = 
            new MessageInstance("12", "ERR_GET_STATUS", "getting execution status",
                null, "ERROR", null);

    // --- MessageLiteral Subclass 'MessageInstance_String'-------------------------------------------
    public static class MessageInstance_String extends MessageLiteral
    {
      /**
       * Message that takes exactly one string value, matching a template with a single "{0}" and
       * one parameter entry with id "0".
       */
      public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
      {
        super(id, name, text, parameters, level, causes);
      }

      // Global codes are prefixed with the collection prefix.
      public String getGlobalCode() {
        return "MIMBWEB_" + super.getGlobalCode();
      }

      /**
       * Unlike the no-value class, this does not override Object.toString(); the value must be
       * passed in, so a plain toString() call falls through to the inherited version.
       */
      public final String toString(String value)
      {
        return(createParameterizedText(value));
      }

      /**
       * Same steps as the no-value form, plus the raw value is stored on the event as a
       * one-element parameter array alongside the formatted text.
       */
      public final LogEvent generateLogEvent(Throwable ex, String value)
      {
        String text = createParameterizedText(value);
        LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
        logEvent.setParameters(new String[] {value});
        if (ex != null)
          logEvent.setStackTrace(ex);
        return logEvent;
      }

      public final void log(MIRLogger logger, Throwable ex, String value)
      {
        logger.log(generateLogEvent(ex, value));
      }

      /**
       * Uses the shared logger from MIRLogger.getLogger() and no exception, then delegates to the
       * three-argument log.
       */
      public final void log(String value)
      {
        MIRLogger logger = MIRLogger.getLogger();
        log(logger, null, value);
      }

      public final void log(MIRLogger logger, String value)
      {
        log(logger, null, value);
      }

      public final void log(Throwable ex, String value)
      {
        MIRLogger logger = MIRLogger.getLogger();                          
        log(logger, ex, value);
      }
      
    /**
     * Example: ERR_READ_MIR.getMessage("a.mir") returns "[" + the prefixed code + "] " followed by
     * the text that createParameterizedText builds from "a.mir" and the "Could not read MIR file
     * '{0}'" template.
     */
    public final String getMessage(String value)
    {
      return("[" + getGlobalCode() + "] " + toString(value));
    }

    };

    /**
     * Every one-value constant declares one TextLiteralParameter with id "0" and type "String",
     * matching the single "{0}" in its text.
     */
    public static final MessageInstance_String ERR_READ_MIR =
        new MessageInstance_String("14", "ERR_READ_MIR", "Could not read MIR file '{0}'",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    /**
     * The level is given as a plain string; the constants here use only "ERROR" and "INFO", and
     * generateLogEvent reads it back through getLevel().
     */
    public static final MessageInstance INFO_SESSION_EXPIRE =
        new MessageInstance("21", "INFO_SESSION_EXPIRE", "The session has expired. Please refresh the browser.",
            null, "INFO", null);

    public static final MessageInstance_String ERR_APPLICATION_EXCEPTION =
        new MessageInstance_String("24", "ERR_APPLICATION_EXCEPTION","Application Exception: {0}",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    public static final MessageInstance_String ERR_UNKNOW_HOST =
        new MessageInstance_String("25", "ERR_UNKNOW_HOST","Unknown remote server - {0}",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    public static final MessageInstance_String ERR_CONNECTION_FAILURE =
        new MessageInstance_String("26", "ERR_CONNECTION_FAILURE","Failed to connect to remote server {0}. Please check if remote server is running and setup to accept your request.",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    public static final MessageInstance_String ERR_ACCESS_FAILURE =
        new MessageInstance_String("27", "ERR_ACCESS_FAILURE","Failed to access remote server {0}. Please check if web application is setup to accept your request ",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    /**
     * Plain message with no placeholder, so it uses the no-value class even though its text is a
     * full sentence.
     */
    public static final MessageInstance ERR_EMPTY_BROWSE_PATH =
        new MessageInstance("32", "ERR_EMPTY_BROWSE_PATH", "The server browse path is empty.  Please contact your system administrator to populate the server browse path in conf.properties.",
            null, "ERROR", null);

    public static final MessageInstance ERR_RECOG_CLIENT =
        new MessageInstance("33", "ERR_RECOG_CLIENT", "recognizing client",
            null, "ERROR", null);

    public static final MessageInstance INFO_TRY_AGAIN =
        new MessageInstance("34", "INFO_TRY_AGAIN", "Refresh the browser and try again.",
            null, "INFO", null);
    
    /**
     * Marked "INFO" although it reports a failed lookup; the level string alone decides what
     * generateLogEvent records.
     */
    public static final MessageInstance_String INFO_NO_ID =
        new MessageInstance_String("35", "INFO_NO_ID", "Could not get object by id '{0}'.",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "INFO", null);
    
    public static final MessageInstance ERR_MIMB_NOBRIDGES = 
            new MessageInstance("36", "ERR_MIMB_NOBRIDGES", "There are no active bridges in the MIMB service.",
                null, "ERROR", null);
    
    public static final MessageInstance_String ERR_MIMB_WRONG_PROFILE =
        new MessageInstance_String("37", "ERR_MIMB_WRONG_PROFILE", "The profile '{0}' is not compatible with the imported model. Please select another profile.",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    /**
     * This field names MessageInstance_String_String before that class appears further down. That
     * is legal, because a nested class is its own class and not a field in textual initialisation
     * order.
     */
    public static final MessageInstance_String_String ERR_MIMB_WRONG_PROFILE_TO_OPEN_MODEL =
        new MessageInstance_String_String("38", "ERR_MIMB_WRONG_PROFILE_TO_OPEN_MODEL", "Cannot open object '{0}' with profile '{1}'. Please try another profile.",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", ""),
            }, "ERROR", null);
    
    // --- MessageLiteral Subclass 'MessageInstance_String_String'-------------------------------------------
    public static class MessageInstance_String_String extends MessageLiteral
    {
      /**
       * Message taking two string values, in order, for "{0}" and "{1}"; otherwise it mirrors
       * MessageInstance_String step for step.
       */
      public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] causes)
      {
        super(id, name, text, parameters, level, causes);
      }

      // Global codes are prefixed with the collection prefix.
      public String getGlobalCode() {
        return "MIMBWEB_" + super.getGlobalCode();
      }

      public final String toString(String value0, String value1)
      {
        return(createParameterizedText(value0, value1));
      }

      public final LogEvent generateLogEvent(Throwable ex, String value0, String value1)
      {
        String text = createParameterizedText(value0, value1);
        LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
        // Both raw values are stored in argument order, so index 0 of the event's parameters
        // matches "{0}" and index 1 matches "{1}".
        logEvent.setParameters(new String[] {value0, value1});
        if (ex != null)
          logEvent.setStackTrace(ex);
        return logEvent;
      }

      public final void log(MIRLogger logger, Throwable ex, String value0, String value1)
      {
        logger.log(generateLogEvent(ex, value0, value1));
      }

      /**
       * Default logger and no exception; value0 and value1 keep their positions all the way to the
       * event.
       */
      public final void log(String value0, String value1)
      {
        MIRLogger logger = MIRLogger.getLogger();
        log(logger, null, value0, value1);
      }

      public final void log(MIRLogger logger, String value0, String value1)
      {
        log(logger, null, value0, value1);
      }

      public final void log(Throwable ex, String value0, String value1)
      {
        MIRLogger logger = MIRLogger.getLogger();                          
        log(logger, ex, value0, value1);
      }
      
    public final String getMessage(String value0, String value1)
    {
      return("[" + getGlobalCode() + "] " + toString(value0, value1));
    }

    };

    // MIMB Action Servlet Messages
    public static final MessageInstance_String MSG_ACTION_SERVLET_STATS =
        new MessageInstance_String("39", "MSG_ACTION_SERVLET_STATS", "MIMBActionsServlet - {0} actions were loaded",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "INFO", null);

    public static final MessageInstance_String ERR_ACTION_SERVLET_DUPLICATE_ACTION =
        new MessageInstance_String("40", "ERR_ACTION_SERVLET_DUPLICATE_ACTION", "MIMBActionsServlet - Action '{0}' is already loaded",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);

    /**
     * The second value is the detail of the failure that is placed after the colon; the first is
     * the action name in quotes.
     */
    public static final MessageInstance_String_String ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION =
        new MessageInstance_String_String("41", "ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION", "MIMBActionsServlet - Something went wrong while instanciating '{0}' action: {1}",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", ""),
                new TextLiteralParameter("1", "String", "")
            }, "ERROR", null);

    public static final MessageInstance_String ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST =
        new MessageInstance_String("42", "ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST", "MIMBActionsServlet - Action '{0}' does not exist",
            new TextLiteralParameter[] {
                new TextLiteralParameter("0", "String", "")
            }, "ERROR", null);
    
//=== TextInstances definition =================================================================================
    public static class TextInstance extends ParameterizedTextLiteral
    {
      /**
       * UI text without level, code or logging; only the parameterised-text base is used. Each
       * constant below passes the same string as id and name, and a null parameter array.
       */
      public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters)
      {
        super(id, name, text, parameters);
      }

      /**
       * Final override, so printing or concatenating a TextInstance yields its text. Subclasses
       * cannot change that.
       */
      public final String toString()
      {
        return(createParameterizedText());
      }
    };

    public static final TextInstance UI_ALL =
        new TextInstance("UI_ALL", "UI_ALL", "All", null);
    public static final TextInstance UI_VENDOR_NAME =
        new TextInstance("UI_VENDOR_NAME", "UI_VENDOR_NAME", "Vendor Name", null);
    public static final TextInstance UI_TOOL_NAME =
        new TextInstance("UI_TOOL_NAME", "UI_TOOL_NAME", "Tool Name", null);
    
    public static final TextInstance UI_BRIDGE_NAME =
        new TextInstance("UI_BRIDGE_NAME", "UI_BRIDGE_NAME", "Bridge Name", null);

    public static final TextInstance UI_TRACE_LINEAGE =
        new TextInstance("UI_TRACE_LINEAGE", "UI_TRACE_LINEAGE", "Trace Lineage", null);
    public static final TextInstance UI_VIEW_MODEL =
        new TextInstance("UI_VIEW_MODEL", "UI_VIEW_MODEL", "View Model", null);
    public static final TextInstance UI_SHOW_LINKS =
        new TextInstance("UI_SHOW_LINKS", "UI_SHOW_LINKS", "Show Links", null);
    public static final TextInstance UI_SHOW_METADATA_TYPES =
        new TextInstance("UI_SHOW_METADATA_TYPES", "UI_SHOW_METADATA_TYPES", "Show Metadata Types", null);
    public static final TextInstance UI_FIND_BY_PATH =
        new TextInstance("UI_FIND_BY_PATH", "UI_FIND_BY_PATH", "Find by Path", null);
    public static final TextInstance UI_FIND =
        new TextInstance("UI_FIND", "UI_FIND", "Find", null);
    public static final TextInstance UI_PROPERTIES =
        new TextInstance("UI_PROPERTIES", "UI_PROPERTIES", "Properties", null);
    public static final TextInstance UI_SHOW_ORIGINAL_MODEL =
        new TextInstance("UI_SHOW_ORIGINAL_MODEL", "UI_SHOW_ORIGINAL_MODEL", "Show Original Model", null);
    public static final TextInstance UI_FULL_SCREEN =
        new TextInstance("UI_FULL_SCREEN", "UI_FULL_SCREEN", "Full Screen", null);
    public static final TextInstance MSG_APP_MIRWEB_APP_TITLE =
        new TextInstance("MSG_APP_MIRWEB_APP_TITLE", "MSG_APP_MIRWEB_APP_TITLE",
            "Meta Integration\u00AE Model Bridge (MIMB)", null);

    /**
     * The leading space and the leading dots are part of the stored text.
     */
    public static final TextInstance MSG_SUBSETTING =
        new TextInstance("MSG_SUBSETTING", "MSG_SUBSETTING", " Subsetting...", null);

    public static final TextInstance TIP_OPEN_DIAGRAM =
        new TextInstance("TIP_OPEN_DIAGRAM", "TIP_OPEN_DIAGRAM", "Open this Diagram.", null);
    /**
     * The trailing space is kept in the stored text, as is the text of every other literal here.
     */
    public static final TextInstance TIP_FIND_IN =
        new TextInstance("TIP_FIND_IN", "TIP_FIND_IN", "Find in ", null);
    public static final TextInstance TIP_THIS_MODEL =
        new TextInstance("TIP_THIS_MODEL", "TIP_THIS_MODEL", "this model", null);
    public static final TextInstance TIP_SHOW_ORIGINAL_MODEL =
        new TextInstance("TIP_SHOW_ORIGINAL_MODEL", "TIP_SHOW_ORIGINAL_MODEL", "Show complete model without subset", null);
    public static final TextInstance TIP_TAB_DISABLED_FOR_MULTIMODEL =
        new TextInstance("TIP_TAB_DISABLED_FOR_MULTIMODEL", "TIP_TAB_DISABLED_FOR_MULTIMODEL", "Tab is disabled for multi-model.", null);
    public static final TextInstance TIP_STOP_SUBSET =
        new TextInstance("TIP_STOP_SUBSET", "TIP_STOP_SUBSET", "Stop subset", null);

    //=== END TEXT litterals definition =================================================================================

    static
    {
      // ==== Add all messages and Text Instances to list =============================
      // ==== MessageLiterals
      ALL_LITERALS.add(ERR_READ_FILE);
      // Additions keep declaration order. Any constant left out of this block is still usable
      // directly, but it is absent from listAllTextLiterals and so from whatever loadLocalizations
      // processes.
      ALL_LITERALS.add(ERR_FIND_OBJECT);
      ALL_LITERALS.add(ERR_GET_STATUS);
      ALL_LITERALS.add(ERR_READ_MIR);
      ALL_LITERALS.add(INFO_SESSION_EXPIRE);
      ALL_LITERALS.add(ERR_APPLICATION_EXCEPTION);
      ALL_LITERALS.add(ERR_UNKNOW_HOST);
      ALL_LITERALS.add(ERR_CONNECTION_FAILURE);
      ALL_LITERALS.add(ERR_ACCESS_FAILURE);
      ALL_LITERALS.add(ERR_EMPTY_BROWSE_PATH);
      ALL_LITERALS.add(ERR_RECOG_CLIENT);
      ALL_LITERALS.add(INFO_TRY_AGAIN);
      ALL_LITERALS.add(INFO_NO_ID);
      ALL_LITERALS.add(ERR_MIMB_NOBRIDGES);
      ALL_LITERALS.add(ERR_MIMB_WRONG_PROFILE);
      ALL_LITERALS.add(ERR_MIMB_WRONG_PROFILE_TO_OPEN_MODEL);

      // The four action-servlet messages are grouped apart but go into the same list as the
      // messages above; the list holds 20 messages in total.
      ALL_LITERALS.add(MSG_ACTION_SERVLET_STATS);
      ALL_LITERALS.add(ERR_ACTION_SERVLET_DUPLICATE_ACTION);
      ALL_LITERALS.add(ERR_ACTION_SERVLET_CANNOT_INSTANCIATE_ACTION);
      ALL_LITERALS.add(ERR_ACTION_SERVLET_ACTION_DOESNT_EXIST);
      
      // === TextLiterals
      ALL_LITERALS.add(UI_ALL);
      // Text literals follow the messages in the same list, 21 of them, so the list ends with 41
      // entries.
      ALL_LITERALS.add(UI_VENDOR_NAME);
      ALL_LITERALS.add(UI_TOOL_NAME);
      ALL_LITERALS.add(UI_BRIDGE_NAME);
      ALL_LITERALS.add(UI_TRACE_LINEAGE);
      ALL_LITERALS.add(UI_VIEW_MODEL);
      ALL_LITERALS.add(UI_SHOW_LINKS);
      ALL_LITERALS.add(UI_SHOW_METADATA_TYPES);
      ALL_LITERALS.add(UI_FIND_BY_PATH);
      ALL_LITERALS.add(UI_FIND);
      ALL_LITERALS.add(UI_PROPERTIES);
      ALL_LITERALS.add(UI_SHOW_ORIGINAL_MODEL);
      ALL_LITERALS.add(UI_FULL_SCREEN);
      ALL_LITERALS.add(MSG_APP_MIRWEB_APP_TITLE);
      ALL_LITERALS.add(MSG_SUBSETTING);
      ALL_LITERALS.add(TIP_OPEN_DIAGRAM);
      ALL_LITERALS.add(TIP_FIND_IN);
      ALL_LITERALS.add(TIP_THIS_MODEL);
      ALL_LITERALS.add(TIP_SHOW_ORIGINAL_MODEL);
      ALL_LITERALS.add(TIP_TAB_DISABLED_FOR_MULTIMODEL);
      ALL_LITERALS.add(TIP_STOP_SUBSET);
      // Runs last, once the list holds every literal, on a throwaway instance. Because this static
      // block sits after all field initialisers, no constant is still null when it is added or
      // when localisations are loaded.
      new MIMBWEB().loadLocalizations();
    }


  /**
   * Returns the live static list itself, not a copy, so all instances share it and a caller that
   * changes it changes it for every user.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
    {
      return ALL_LITERALS;
    }

}
