/*
 * Holds the localizable text for a metadata export bridge as static literals of one collection: a
 * long description, the user-facing options with their choices and defaults, and the log messages
 * the bridge emits. Each option literal pairs a label and help text with either a choice list or a
 * free-text default. Each choice also has an int constant equal to its position in that list.
 * Message literals are typed by how many arguments they take and whether those are strings or
 * ints, so callers can render text, build log events, or log directly. A static block runs after
 * every field is set, registers the literals in one shared list exposed through
 * listAllTextLiterals, and then calls loadLocalizations on a new instance.
 */
package MITI.messages.MIRBoDesigner;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.TextLiteral;

/**
 * Collection of the bridge's literals. Instances hold no state of their own: all per-collection
 * data is static, so every instance reports the same prefix, document id and literal list. The
 * nested classes only wrap the inherited parameterized-text machinery with typed signatures.
 */
public class MBE_BODSR extends MITI.util.text.TextLiteralsCollection
{
  /**
   * The single registry of literals, filled once by the static block at the end of the class. It
   * must be declared before every literal field: static initializers run in text order, so it
   * already exists when the block adds to it. Entries are kept in the order they are added.
   */
  private static final java.util.ArrayList<TextLiteral> ALL_LITERALS=new java.util.ArrayList<TextLiteral>();
  /**
   * Key prefix shared by this collection. The same text is hard-coded again in each message
   * class's getGlobalCode, so changing it here alone leaves the message codes on the old prefix.
   */
  private static final String PREFIX="MBE_BODSR";

  /**
   * Static accessor, so code can learn the prefix without creating an instance. It returns the
   * same constant as getPrefix, so the two always agree.
   */
  public static String prefix()
  {
    return PREFIX;
  }

  /**
   * Instance form of prefix(), overriding the inherited hook. It ignores the instance and returns
   * the static constant.
   */
  public String getPrefix()
  {
    return PREFIX;
  }

  /**
   * Fixed identifier handed to the inherited collection logic. It is independent of PREFIX, so the
   * prefix and the document id can be changed separately.
   */
  protected String getDocumentId()
  {
    return "MIRBoDesignerExport";
  }

  /**
   * Plain text literal with no placeholders used at run time. The description and the option
   * defaults are TextInstance objects, and every one in this file is built with null parameters.
   */
  public static class TextInstance extends MITI.util.text.ParameterizedTextLiteral
  { public TextInstance(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters){super(generatedName,key,defaultMessageText,parameters);}
    /**
     * Declared final so every TextInstance renders through the no-argument createParameterizedText
     * and subclasses cannot change that. Code that concatenates or prints the literal therefore
     * gets the resolved text, not an identity string.
     */
    public final String toString(){return super.createParameterizedText();}
  }

  /**
   * Message with no arguments. Unlike the parameterized variants, its log events carry no
   * parameter array, because there is nothing to record.
   */
  public static class MessageInstance extends MITI.util.text.MessageLiteral
  {
    /**
     * Takes, in order: a short code name, the lookup key, the fallback text, the parameter
     * descriptors (null here), a level tag such as "STATUS" or "ERROR", and possible causes. It
     * passes all of them straight to the base class.
     */
    public MessageInstance(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    /**
     * Qualifies the base code with this collection's prefix. This keeps codes from different
     * collections that reuse the same short code apart in logs. Each message class repeats the
     * same override.
     */
    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * Final, so the rendered text is fixed across this class: string conversion and log events
     * both go through the no-argument createParameterizedText.
     */
    public final java.lang.String toString(){return super.createParameterizedText();}

    /**
     * Builds an event from three things: the rendered text, the level the base class reports, and
     * the prefixed global code. The fourth constructor argument is left null. Nothing is sent to a
     * logger here, so callers can inspect or route the event themselves.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause)
    {
      String message=toString();
      // The event is given the overridden global code rather than the base one, so logged entries
      // carry the collection prefix.
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // The stack trace is attached only when a throwable is supplied. A null cause yields an
      // event with just the message, level and code.
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    /**
     * Every log overload ends here. It builds the event through generateLogEvent and hands it to
     * the given logger, so the event's text, level and code are always the same whichever overload
     * was used.
     */
    public final void log(MITI.util.log.MIRLogger logger,Throwable cause)
    {
      logger.log(generateLogEvent(cause));
    }

    /**
     * Uses the logger returned by MIRLogger.getLogger() and no cause. It is the common form for
     * plain progress messages.
     */
    public final void log()
    { this.log(MITI.util.log.MIRLogger.getLogger(),null);
    }

    /**
     * Sends to a caller-chosen logger without a throwable, so no stack trace is attached.
     */
    public final void log(MITI.util.log.MIRLogger logger)
    { this.log(logger,null);
    }

    /**
     * Sends to the default logger and attaches the throwable's stack trace when it is not null.
     */
    public final void log(Throwable cause)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause);
    }

    /**
     * Returns the text with the code in brackets in front. For BO_E_SAVING_UNIVERSE the result is
     * "[MBE_BODSR_" followed by the base code, then "] ", then the rendered text. It does not log
     * anything.
     */
    public final java.lang.String getMessage()
    {
      return "["+getGlobalCode()+"] "+this.toString();
    }
  }

  /**
   * Message taking one string argument. It fills the single placeholder and also records the raw
   * argument on the log event, so log consumers can read the value without parsing it out of the
   * text.
   */
  public static class MessageInstance_String extends MITI.util.text.MessageLiteral
  {
    public MessageInstance_String(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * Renders the text with the argument. For BO_E_TABLE_NOT_FOUND with "SALES", and {0} filled by
     * the first argument, the result is "Could not find table 'SALES' after refresh".
     */
    public final java.lang.String toString(java.lang.String param1){return super.createParameterizedText(param1);}

    /**
     * Same event-building path as the no-argument class, plus one extra step that stores the
     * argument on the event.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,java.lang.String param1)
    {
      String message=toString(param1);
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // Records the argument unchanged in a one-element array, in parallel with the rendered
      // message. Log readers can then match on the value itself rather than on localized text that
      // may change with the locale.
      ret.setParameters(new String[]{param1});
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    /**
     * Central one-argument logging path. The other one-argument overloads fill in the default
     * logger and/or a null cause and delegate here.
     */
    public final void log(MITI.util.log.MIRLogger logger,Throwable cause,java.lang.String param1)
    {
      logger.log(generateLogEvent(cause,param1));
    }

    /**
     * Default logger, no cause. Because the overloads differ only in their leading arguments,
     * passing a String first selects this method rather than the one taking a Throwable.
     */
    public final void log(java.lang.String param1)
    { this.log(MITI.util.log.MIRLogger.getLogger(),null,param1);
    }

    /**
     * Explicit logger, no stack trace.
     */
    public final void log(MITI.util.log.MIRLogger logger,java.lang.String param1)
    { this.log(logger,null,param1);
    }

    /**
     * Default logger with an optional throwable; a null cause attaches no stack trace.
     */
    public final void log(Throwable cause,java.lang.String param1)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause,param1);
    }

    /**
     * Returns "[" + prefixed code + "] " + rendered text. For BO_E_LOGIN_FAILED with "admin" that
     * is the bracketed code followed by "Failed to login as 'admin', check the login parameters",
     * assuming {0} is filled by index.
     */
    public final java.lang.String getMessage(java.lang.String param1)
    {
      return "["+getGlobalCode()+"] "+this.toString(param1);
    }
  }

  /**
   * Message taking two string arguments, which fill {0} and {1} by position. Several error
   * messages use the second argument to carry a detail message from the tool being driven.
   */
  public static class MessageInstance_String_String extends MITI.util.text.MessageLiteral
  {
    public MessageInstance_String_String(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * Both arguments are passed to createParameterizedText in declaration order. Swapping them at
     * a call site silently swaps the two values in the text.
     */
    public final java.lang.String toString(java.lang.String param1,java.lang.String param2){return super.createParameterizedText(param1,param2);}

    /**
     * Builds the event and keeps both raw arguments in a two-element array in the same order as
     * the placeholders, so entry 0 matches {0} and entry 1 matches {1}.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,java.lang.String param1,java.lang.String param2)
    {
      String message=toString(param1,param2);
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // Parameter order is fixed by the array literal. For BO_E_CONNECTION_TEST_FAILED with ("DW",
      // "timeout") the event stores ["DW", "timeout"].
      ret.setParameters(new String[]{param1,param2});
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    /**
     * Central two-argument logging path. The shorter overloads below default the logger to
     * MIRLogger.getLogger() and the cause to null before calling it.
     */
    public final void log(MITI.util.log.MIRLogger logger,Throwable cause,java.lang.String param1,java.lang.String param2)
    {
      logger.log(generateLogEvent(cause,param1,param2));
    }

    public final void log(java.lang.String param1,java.lang.String param2)
    { this.log(MITI.util.log.MIRLogger.getLogger(),null,param1,param2);
    }

    public final void log(MITI.util.log.MIRLogger logger,java.lang.String param1,java.lang.String param2)
    { this.log(logger,null,param1,param2);
    }

    public final void log(Throwable cause,java.lang.String param1,java.lang.String param2)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause,param1,param2);
    }

    /**
     * Adds the bracketed code in front of the two-argument text without logging it, for use in
     * exception messages or dialogs.
     */
    public final java.lang.String getMessage(java.lang.String param1,java.lang.String param2)
    {
      return "["+getGlobalCode()+"] "+this.toString(param1,param2);
    }
  }

  /**
   * Message taking three string arguments. The repository upload confirmations and the table-count
   * message use it.
   */
  public static class MessageInstance_String_String_String extends MITI.util.text.MessageLiteral
  {
    public MessageInstance_String_String_String(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * Fills placeholders {0} to {2} from the three arguments in order. The template decides where
     * each appears in the sentence, and that need not follow index order.
     */
    public final java.lang.String toString(java.lang.String param1,java.lang.String param2,java.lang.String param3){return super.createParameterizedText(param1,param2,param3);}

    /**
     * The event receives the rendered message, the level, the prefixed code, and then the three
     * raw arguments in argument order.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,java.lang.String param1,java.lang.String param2,java.lang.String param3)
    {
      String message=toString(param1,param2,param3);
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // Array order follows argument order, not the order in which the placeholders appear in the
      // text. For SCHEMA_CONTAINS_N_TABLES the stored array still starts with the schema name.
      ret.setParameters(new String[]{param1,param2,param3});
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    public final void log(MITI.util.log.MIRLogger logger,Throwable cause,java.lang.String param1,java.lang.String param2,java.lang.String param3)
    {
      logger.log(generateLogEvent(cause,param1,param2,param3));
    }

    public final void log(java.lang.String param1,java.lang.String param2,java.lang.String param3)
    { this.log(MITI.util.log.MIRLogger.getLogger(),null,param1,param2,param3);
    }

    public final void log(MITI.util.log.MIRLogger logger,java.lang.String param1,java.lang.String param2,java.lang.String param3)
    { this.log(logger,null,param1,param2,param3);
    }

    public final void log(Throwable cause,java.lang.String param1,java.lang.String param2,java.lang.String param3)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause,param1,param2,param3);
    }

    /**
     * Returns the bracketed code and the rendered three-argument text, with no logging.
     */
    public final java.lang.String getMessage(java.lang.String param1,java.lang.String param2,java.lang.String param3)
    {
      return "["+getGlobalCode()+"] "+this.toString(param1,param2,param3);
    }
  }

  /**
   * Message taking four string arguments. The two upload-failure messages use it, with the fourth
   * argument holding a trailing detail.
   */
  public static class MessageInstance_String_String_String_String extends MITI.util.text.MessageLiteral
  {
    public MessageInstance_String_String_String_String(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * Fills {0} to {3} in order. Passing null for the detail argument goes to
     * createParameterizedText unchanged; this class does not replace it.
     */
    public final java.lang.String toString(java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4){return super.createParameterizedText(param1,param2,param3,param4);}

    /**
     * Same pattern as the smaller variants, with a four-element parameter array.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4)
    {
      String message=toString(param1,param2,param3,param4);
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // The stored parameters mirror the four arguments exactly and are not trimmed or checked, so
      // an empty detail string is recorded as it is.
      ret.setParameters(new String[]{param1,param2,param3,param4});
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    public final void log(MITI.util.log.MIRLogger logger,Throwable cause,java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4)
    {
      logger.log(generateLogEvent(cause,param1,param2,param3,param4));
    }

    public final void log(java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4)
    { this.log(MITI.util.log.MIRLogger.getLogger(),null,param1,param2,param3,param4);
    }

    public final void log(MITI.util.log.MIRLogger logger,java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4)
    { this.log(logger,null,param1,param2,param3,param4);
    }

    public final void log(Throwable cause,java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause,param1,param2,param3,param4);
    }

    /**
     * Returns the bracketed code and the four-argument text, with no logging.
     */
    public final java.lang.String getMessage(java.lang.String param1,java.lang.String param2,java.lang.String param3,java.lang.String param4)
    {
      return "["+getGlobalCode()+"] "+this.toString(param1,param2,param3,param4);
    }
  }

  /**
   * Message taking four int arguments. Each int is converted to its decimal string before
   * rendering, and again when it is recorded on the log event.
   */
  public static class MessageInstance_int_int_int_int extends MITI.util.text.MessageLiteral
  {
    public MessageInstance_int_int_int_int(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * Every int is formatted with String.valueOf, so negatives keep their sign and no grouping
     * separators are added. For STAT_CREATED_OBJECTS with (3, 12, 2, 1) the text would read
     * "Created 3 Classes, 12 Objects, 2 Filters, 1 Custom Hierarchies.", assuming index
     * substitution.
     */
    public final java.lang.String toString(int param1,int param2,int param3,int param4){return super.createParameterizedText(String.valueOf(param1),String.valueOf(param2),String.valueOf(param3),String.valueOf(param4));}

    /**
     * Converts the counts twice: once inside toString for the message, and once for the parameter
     * array. Both conversions use String.valueOf, so the stored strings match what appears in the
     * text.
     */
    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,int param1,int param2,int param3,int param4)
    {
      String message=toString(param1,param2,param3,param4);
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // For the call (3, 12, 2, 1) the event stores ["3", "12", "2", "1"].
      ret.setParameters(new String[]{String.valueOf(param1),String.valueOf(param2),String.valueOf(param3),String.valueOf(param4)});
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    public final void log(MITI.util.log.MIRLogger logger,Throwable cause,int param1,int param2,int param3,int param4)
    {
      logger.log(generateLogEvent(cause,param1,param2,param3,param4));
    }

    public final void log(int param1,int param2,int param3,int param4)
    { this.log(MITI.util.log.MIRLogger.getLogger(),null,param1,param2,param3,param4);
    }

    public final void log(MITI.util.log.MIRLogger logger,int param1,int param2,int param3,int param4)
    { this.log(logger,null,param1,param2,param3,param4);
    }

    public final void log(Throwable cause,int param1,int param2,int param3,int param4)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause,param1,param2,param3,param4);
    }

    /**
     * Returns the bracketed code and the rendered counts, with no logging.
     */
    public final java.lang.String getMessage(int param1,int param2,int param3,int param4)
    {
      return "["+getGlobalCode()+"] "+this.toString(param1,param2,param3,param4);
    }
  }

  /**
   * Message taking one int argument, converted with String.valueOf both for the text and for the
   * recorded parameter.
   */
  public static class MessageInstance_int extends MITI.util.text.MessageLiteral
  {
    public MessageInstance_int(String generatedName,String key,String defaultMessageText,MITI.util.text.TextLiteralParameter[] parameters,String level,MITI.util.text.PossibleCause[] causes){super(generatedName,key,defaultMessageText,parameters,level,causes);}

    @Override
    public String getGlobalCode(){return "MBE_BODSR_"+super.getGlobalCode();}

    /**
     * For STAT_UPDATED_OBJECTS with 7, and {0} filled by index, the result is "Updated 7
     * Objects."; 0 gives "Updated 0 Objects.".
     */
    public final java.lang.String toString(int param1){return super.createParameterizedText(String.valueOf(param1));}

    public final MITI.server.services.common.LogEvent generateLogEvent(Throwable cause,int param1)
    {
      String message=toString(param1);
      MITI.server.services.common.LogEvent ret=new MITI.server.services.common.LogEvent(message,super.getLevel(),getGlobalCode(),null);
      // Stores the decimal form as a one-element array, so the event keeps the number as text, not
      // as an int.
      ret.setParameters(new String[]{String.valueOf(param1)});
      if(cause!=null) ret.setStackTrace(cause);
      return ret;
    }

    public final void log(MITI.util.log.MIRLogger logger,Throwable cause,int param1)
    {
      logger.log(generateLogEvent(cause,param1));
    }

    public final void log(int param1)
    { this.log(MITI.util.log.MIRLogger.getLogger(),null,param1);
    }

    public final void log(MITI.util.log.MIRLogger logger,int param1)
    { this.log(logger,null,param1);
    }

    public final void log(Throwable cause,int param1)
    { this.log(MITI.util.log.MIRLogger.getLogger(),cause,param1);
    }

    /**
     * Returns the bracketed code and the rendered text for the single count, with no logging.
     */
    public final java.lang.String getMessage(int param1)
    {
      return "["+getGlobalCode()+"] "+this.toString(param1);
    }
  }

  /**
   * Returns the static registry itself, not a copy, so every instance sees the same list and any
   * change made through the returned reference is shared.
   */
  protected java.util.ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }

  /**
   * Has no state to set up. The static block uses it once to get an instance for loading
   * localizations.
   */
  public MBE_BODSR()
  {
    super();
  }

  /**
   * Long help text for the bridge as a whole. It is built with no parameters, so its rendered text
   * comes only from the key or the fallback text.
   */
  public static final TextInstance BODESIGNER_EXPORT_DESCRIPTION=new TextInstance("BoDesignerExportDescription","BODESIGNER_EXPORT_DESCRIPTION","This bridge relies on the Business Objects Designer OLE/COM API in order to export metadata to a Universe.  Therefore, SAP Business Objects Universe Designer must be properly installed on the computer executing this bridge.\n\nIf unsure whether Designer is installed properly, be sure to check the following:\n- Designer must be executable as a windows application on the machine which the bridge is running on.  It generally is installed as part of the BO \"desktop\" tools.\n- for the API to work, Designer must be executable as a COM/ActiveX component, i.e., the Designer COM/ActiveX component must be properly registered.  You may check that a key exists in the windows registry in HKEY_CLASSES_ROOT\\Designer.Application.\n\nAlso, at bridge runtime be sure that you have:\n- valid login access to a BO repository server (the bridge must login to the BO platform)\n- a valid database connection to the data warehouse for the model you want to convert.\n\nAdditional notes:\n- The database connection is only necessary if you wish to change the database schema (tables).   The connection is not required if you simply wish to update descriptions, for example.\n- For BO 5.x, 6.x, 11.5, 12.x, 14.x there is the option of connecting to the server in standalone (no CMS) mode, if the bridge is running on the server.\n- For BO 11.0 there is no standalone mode and you must have a valid login.\n\n\nFREQUENTLY ASKED QUESTIONS\n\nQ: What username and password should I supply into the BO login window?\nA: If your company is using a network installation of Business Objects with a BO Repository managing users and access rights,  please provide a BO username and password, the same way you would open the universe with BO Designer.  If you are not sure about which username and password to use, you should contact your company BO system administrator (supervisor).\n\nQ: The bridge fails to complete for an unknown reason, what can I do ?\nA: Please try to run the bridge again with parameter 'Execution mode' set to 'Interactive'.  The application may display an error in a pop-up window.\n\nQ: How should I understand the warning message: The Connection 'DB' is not working?\nA: This indicates that the database connection specified for the universe is not working.  Please check the universe connection is working properly in Designer.  The bridge uses the database connection to insert tables, columns and joins into the universe. Read the description of the bridge connection parameter for more details.\n\nQ: Can this bridge run from an application server as a Windows service?\nA: No, BO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.  Please make sure that if running from a remote bridge server, it is configured to run as a regular desktop application, not as a service.\n\n\nKNOWN LIMITATIONS\n\n- The names of classes and objects in BO Designer are limited to 35 characters.  Consequently, names may be truncated and/or suffixed by numbers in the generated BO universe to address this limitation.\n\n- BO Designer allows one to organize objects in a tree of classes.  However, the namespace of classes is global, all classes must be uniquely named within the entire universe, rather than within a parent class.  Consequently, names of classes may be truncated and/or suffixed by numbers in the generated BO universe to address this limitation.\n\n- All BI design tools have limited dimensional modeling capabilities based on the underlying technology.  For example, BO Designer supports joins at the physical data layer, but does not support joins at the logical or business layer.  Consequently, some aspects of the original dimensional model may be re-engineered or lost during conversion.\n",null);
  /**
   * Default value holder for the file option below. Each free-text option in this file gets its
   * own default TextInstance, declared just before the option so the option's constructor receives
   * a field that is already set.
   */
  public static final TextInstance BP_FILE_DEFAULT=new TextInstance("BP_FILE_DEFAULT","BP_FILE_DEFAULT","",null);
  /**
   * Arguments are: code name, key, two display labels, a type tag ("File" here), help text, a
   * choice list (null for free-text options), and the default. Checking every option in this file:
   * the choice list is non-null exactly when the type tag is "Enumerated" or "Boolean".
   */
  public static final BridgeOptionLiteral BP_FILE=new BridgeOptionLiteral("BP_FILE","BP_FILE","File","File","File","Specify here the path to the universe file.\n",null,BP_FILE_DEFAULT);
  public static final TextInstance BP_REPOSITORY_NAME_DEFAULT=new TextInstance("BP_REPOSITORY_NAME_DEFAULT","BP_REPOSITORY_NAME_DEFAULT","",null);
  /**
   * Free-text option with the "String" tag and no choice list. Its default is the TextInstance
   * declared on the line above.
   */
  public static final BridgeOptionLiteral BP_REPOSITORY_NAME=new BridgeOptionLiteral("BP_REPOSITORY_NAME","BP_REPOSITORY_NAME","System","System","String","Enter here the name of the Business Objects repository to login to.\n\n- For Business Objects version 11.x and 12.x (XI), 14.x (XI R4) it is the name of the Central Management Server.  This server will be used to login, by default on port 6400. For example: localhost.  If the CMS server is configured in a Cluster environment, the cluster name may be specified with the following syntax: cms:port@cluster.  For example: localhost:6400@MYCLUSTER\n\n- For Business Objects version 5.x and 6.x, it is the name of the repository defined by the Supervisor application, for example: bomain.  If this parameter is empty, Designer will perform an Offline login.  A standalone installation of Business Objects does not require you to login.\n",null,BP_REPOSITORY_NAME_DEFAULT);
  public static final TextInstance BP_REPOSITORY_USER_NAME_DEFAULT=new TextInstance("BP_REPOSITORY_USER_NAME_DEFAULT","BP_REPOSITORY_USER_NAME_DEFAULT","",null);
  /**
   * Same shape as the repository name option: a "String" tag, no choices, and its own default
   * TextInstance.
   */
  public static final BridgeOptionLiteral BP_REPOSITORY_USER_NAME=new BridgeOptionLiteral("BP_REPOSITORY_USER_NAME","BP_REPOSITORY_USER_NAME","User name","User name","String","A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.  A standalone installation of BO does not require such identification.  For example: supervisor\n\nIf you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login username and password.\n\nIn order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this option value.",null,BP_REPOSITORY_USER_NAME_DEFAULT);
  public static final TextInstance BP_REPOSITORY_USER_PASSWORD_DEFAULT=new TextInstance("BP_REPOSITORY_USER_PASSWORD_DEFAULT","BP_REPOSITORY_USER_PASSWORD_DEFAULT","",null);
  /**
   * Uses the "Password" type tag rather than "String". Apart from that it has the same free-text
   * shape and its own default literal.
   */
  public static final BridgeOptionLiteral BP_REPOSITORY_USER_PASSWORD=new BridgeOptionLiteral("BP_REPOSITORY_USER_PASSWORD","BP_REPOSITORY_USER_PASSWORD","Password","Password","Password","A repository installation of Business Objects (BO) requires the user to identify himself/herself using a login.  A standalone installation of BO does not require such identification.\n\nIf you omit the username or password, a BO Login dialog box will be displayed, in which you should enter your usual BO login user name and password.\n\nIn order to avoid Designer to prompt the Login dialog box when running this bridge remotely on a server, you should fill this parameter value.",null,BP_REPOSITORY_USER_PASSWORD_DEFAULT);
  
  /**
   * First choice of the table/join algorithm. Each choice is a TextLiteral created with the
   * constructor that takes code name, key and display text, and each is paired with the int
   * constant that follows it.
   */
  public static final TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED=new TextLiteral("Unchanged","BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED","Unchanged");
  /**
   * Choice index constants are numbered from 0 in the same order as the literals in the
   * enumeration array. Reordering that array without renumbering would make the ints point at the
   * wrong choices.
   */
  public static final int _BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED=0;
  public static final TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE=new TextLiteral("Create all and Refresh from database","BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE","Create all and Refresh from database");
  public static final int _BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE=1;
  public static final TextLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL=new TextLiteral("Recreate all","BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL","Recreate all");
  public static final int _BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL=2;
  /**
   * Choice list in index order: Unchanged is 0, Create-all-and-refresh is 1, and Recreate-all is
   * 2. Its third argument is the same label value for every enumeration in this file.
   */
  public static final BridgeOptionEnumerationLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM=new BridgeOptionEnumerationLiteral("BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM","BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM","",new TextLiteral[]{BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED,BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE,BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL});
  /**
   * Enumerated option whose default is the choice at index 1 (create all and refresh), which
   * matches the help text's "(default)" marker.
   */
  public static final BridgeOptionLiteral BP_DATA_MODEL__TABLE_JOIN__ALGORITHM=new BridgeOptionLiteral("BP_DATA_MODEL__TABLE_JOIN__ALGORITHM","BP_DATA_MODEL__TABLE_JOIN__ALGORITHM","Data model (Table/Join) algorithm","Data model (Table/Join) algorithm","Enumerated","Specify whether Tables and Joins should be exported to the universe.\n\n'Unchanged' - The universe's Tables and Joins are left unchanged.\n'Create all and Refresh from database' - Add to the universe the new Tables and Joins defined in the source model and refresh existing tables against the database connection (default).\n'Recreate all' - Remove all existing Tables, Joins and Contexts from the universe, and replace them with new ones defined in the source model.\n",BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM,BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE);
  /**
   * Connection type choices, indexed Personal 0, Shared 1, Secured 2 in the order of the array
   * below.
   */
  public static final TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL=new TextLiteral("Personal","BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL","Personal");
  public static final int _BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL=0;
  public static final TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED=new TextLiteral("Shared","BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED","Shared");
  public static final int _BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED=1;
  public static final TextLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED=new TextLiteral("Secured","BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED","Secured");
  public static final int _BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED=2;
  /**
   * The array order must match the constants: _…_PERSONAL = 0, _…_SHARED = 1, _…_SECURED = 2.
   */
  public static final BridgeOptionEnumerationLiteral BP_DATA_MODEL_CONNECTION_TYPE_ENUM=new BridgeOptionEnumerationLiteral("BP_DATA_MODEL_CONNECTION_TYPE_ENUM","BP_DATA_MODEL_CONNECTION_TYPE_ENUM","",new TextLiteral[]{BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL,BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED,BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED});
  /**
   * Defaults to the Secured choice, index 2, which matches the help text.
   */
  public static final BridgeOptionLiteral BP_DATA_MODEL_CONNECTION_TYPE=new BridgeOptionLiteral("BP_DATA_MODEL_CONNECTION_TYPE","BP_DATA_MODEL_CONNECTION_TYPE","Data model connection type","Data model connection type","Enumerated","Specify the Connection type as it was defined in Business Objects Designer.\nThe bridge needs to know the BO Connection name to create new Tables and Joins in the universe. \n\nNote that the list of connections available at runtime depends on the authentication mode you use to login in Designer.\nIf you login as 'Enterprise' authentication mode (against a BO CMS repository), you should define and use a connection of 'Secured' type.\nIf you login as 'Standalone' authentication mode (no BO CMS repository involved), you should define and use a connection of 'Shared' type.\nIn general, connections of 'Personal' type are not recommended, they usually do not work via the COM automation API.\n\n'Personal' - Personal connections restrict data access to the universe creator and the computer on which it was created.  They are stored in the PDAC.LSI file located in the LSI folder in the Business Objects installation path, for example:  C:\\Program Files\\Business Objects\\BusinessObjects Enterprise 12\\win32_x86\\pdac.lsi .\n'Shared' - Shared connections allow data access to all users.  They are stored in the SDAC.LSI file located in the LSI folder in the Business Objects installation path, for example:  C:\\Program Files\\Business Objects\\BusinessObjects Enterprise 12\\win32_x86\\sdac.lsi .\n'Secured' - Secured connections centralize and control access to data. It is the safest type of connection, and should used be to protect access to sensitive data.  They are stored in the BusinessObjects repository. You must use secured connections if you want to distribute universes through the CMS. (default).\n",BP_DATA_MODEL_CONNECTION_TYPE_ENUM,BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED);
  /**
   * Default holder for the connection-name option. It follows the free-text pattern even though
   * the option's type tag differs.
   */
  public static final TextInstance BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT=new TextInstance("BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT","BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT","",null);
  /**
   * Uses the "Repository_Model" type tag. Like the "String" and "File" options, it has no choice
   * list and has a TextInstance default rather than a choice literal.
   */
  public static final BridgeOptionLiteral BP_DATA_MODEL_CONNECTION_TO_RDBMS=new BridgeOptionLiteral("BP_DATA_MODEL_CONNECTION_TO_RDBMS","BP_DATA_MODEL_CONNECTION_TO_RDBMS","Data model connection to RDBMS","Data model connection to RDBMS","Repository_Model","Specify the Connection name as it was defined in Business Objects Designer.  The bridge needs to know the BO Connection name to create new Tables and Joins in the universe. This is a mandatory parameter.\nThe connection is necessary when creating a new universe file. When updating an existing universe file, this parameter is not used, the connection of the universe is not changed. \nNote that the list of connections available at runtime depends on the authentication mode you use to login in Designer.\nIf you login as 'Enterprise' authentication mode (against a BO CMS repository), you should define and use a connection of 'Secured' type.\nIf you login as 'Standalone' authentication mode (no BO CMS repository involved), you should define and use a connection of 'Shared' type.\nIn general, connections of 'Personal' type are not recommended, they usually do not work via the COM automation API.\n\nWhen executing this bridge on a remote bridge server, the connection should be valid and working on the remote server.\nPlease note that if the bridge is running on a remote server, this bridge server should be configured to run as an application, not as a windows service.\nBO Designer is a desktop application, running the Designer COM api and this bridge as a service is not supported.\n\nWhen using a connection based on an ODBC data source, make sure the ODBC DSN is correctly defined on the machine running the bridge.\n\nWhen using a 64 bits version of Windows with BO Designer which is a 32 bits application, use the 32 bits ODBC manager (C:\\Windows\\SysWOW64\\odbcad32.exe) to define the DSN.\nDo not use the 64 bits ODBC manager (C:\\Windows\\System32\\odbcad32.exe) on a Windows 64 bits, as the BO Designer 32 bits application will not work with the DSN.\n",null,BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT);
  /**
   * Boolean options take their choice list and default from MBCM, not from this class. Those
   * shared literals are never added to ALL_LITERALS here. This one defaults to the false value.
   */
  public static final BridgeOptionLiteral BP_DATA_MODEL_OUTER_JOINS=new BridgeOptionLiteral("BP_DATA_MODEL_OUTER_JOINS","BP_DATA_MODEL_OUTER_JOINS","Data model Outer Joins","Data model Outer Joins","Boolean","Most modeling and ETL tools only define the metadata of foreign keys and do not specify the type of SQL join (inner or outer) that should be defined in Business Intelligence tools.\n\nThis parameter controls the type of joins which are generated for each foreign key relationship.\n'False' - Use only Inner joins for foreign key relationships (Default).\n'True' - Use the foreign key relationship optionality (optional versus mandatory) to determine if an 'Inner' or 'Outer' join should be used.\n",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  
  /**
   * Dimensional role detection choices, indexed 0 to 2 in the order they appear in the array
   * below.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL=new TextLiteral("Only as defined by source model","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL","Only as defined by source model");
  public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL=0;
  public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA=new TextLiteral("Autodetect additional Facts and Dimensions","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA","Autodetect additional Facts and Dimensions");
  public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA=1;
  public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS=new TextLiteral("Manually specified additional Facts and Dimensions","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS","Manually specified additional Facts and Dimensions");
  public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS=2;
  /**
   * Choice array order: as defined by source model 0, autodetect 1, manually specified 2.
   */
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODELING_DETECTION_ENUM","BP_DIMENSIONAL_MODELING_DETECTION_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL,BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA,BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS});
  /**
   * Defaults to the autodetect choice, index 1.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION=new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION","BP_DIMENSIONAL_MODELING_DETECTION","Dimensional modeling detection","Dimensional modeling detection","Enumerated","When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is always used by the bridge to infer how those tables are converted into BI facts and dimensions.\n\nThis parameter controls how additional table's dimensional role (fact, dimension, outrigger) is to be detected, if the source model did not specify that table's dimensional role.\n\n'Only as defined by source model' - Use the tables dimensional role if defined by the source model.\n\n'Autodetect additional Facts and Dimensions' - Automatic detection of fact and dimension tables from the relational schema, based on foreign keys.  This algorithm considers tables with only incoming foreign keys as fact tables.  Tables with outgoing foreign keys are considered dimension tables or outrigger tables depending on the minimum distance (number of foreign key relationships) to a fact table.  Tables with no foreign key relationships to any other tables are considered to be dimension tables.\n\n'Manually specified additional Facts and Dimensions' - Manually specify the fact and dimension tables.\n",BP_DIMENSIONAL_MODELING_DETECTION_ENUM,BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
  /**
   * Default holder for the fact-table list option that follows.
   */
  public static final TextInstance BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT=new TextInstance("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT","BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT","",null);
  /**
   * Free-text "String" option. The help text gives the value as a semicolon-separated list of
   * table names. This class only stores the literal and does no parsing.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES=new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES","BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES","Dimensional modeling detection Fact tables","Dimensional modeling detection Fact tables","String","When using this bridge to convert a data model created in a data modeling or ETL tool then and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions. Specify the list of fact tables of your model in this parameter, and the bridge will consider those tables as fact tables when generating dimensions and measures. For example: dbo.Fact1; Fact2.\n \nThis parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n\nThe behavior of this parameter may be combined with the 'Dimensional modeling detection Dimension tables' parameter, so that some tables are handled as facts and the others as dimensions.",null,BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
  /**
   * A Boolean option with no default holder of its own: its choices and default come from MBCM,
   * and the default is the true value, matching the help text.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES=new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES","BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES","Dimensional modeling detection Dimension tables","Dimensional modeling detection Dimension tables","Boolean","When using this bridge to convert a data model created in a data modeling or ETL tool and then forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions. You may use this parameter to control whether the bridge should assume that all tables are dimensions.\n\n'True' - The bridge assumes that all tables are dimensions\n'False' - The bridge uses the dimensional role specified on each table, if any.\n\nThe parameter's default value is 'True'. \nThis parameter is useful if the source tool does not support this notion of table dimensional role, and may be used to work around the limitations of the source tool.\n\nThe behavior of this parameter may be combined with the 'Dimensional modeling detection Fact tables' parameter, so that some tables are handled as facts and the others as dimensions.",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_TRUE);
  
  /**
   * Layer-count choices, indexed one 0 and two 1.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE=new TextLiteral("one","BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE","one");
  public static final int _BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO=new TextLiteral("two","BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO","two");
  public static final int _BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO=1;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_LAYERS_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_LAYERS_ENUM","BP_DIMENSIONAL_MODEL_LAYERS_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE,BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO});
  /**
   * Defaults to the single-layer choice at index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_LAYERS=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_LAYERS","BP_DIMENSIONAL_MODEL_LAYERS","Dimensional model layers","Dimensional model layers","Enumerated","Specify how many layers of Classes and Objects to manage in the universe.\n\n'one' - only one layer of Classes and Objects referring to the database schema tables and columns is created.\n'two' - one private layer of hidden Classes and Objects referring to the database schema tables and columns is created, and one public layer of Classes and Objects referring to the private layer Classes and Objects is created.\n\nThis technique involving two layers may be used to better support update of a universe, and also separate objects available to report builders from objects used for internal universe implementation.",BP_DIMENSIONAL_MODEL_LAYERS_ENUM,BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE);
  
  /**
   * Object/class algorithm choices: Unchanged 0, Create only 1, Update 2.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED=new TextLiteral("Unchanged","BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED","Unchanged");
  public static final int _BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY=new TextLiteral("Create only","BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY","Create only");
  public static final int _BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY=1;
  public static final TextLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE=new TextLiteral("Update","BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE","Update");
  public static final int _BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE=2;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM","BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED,BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY,BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE});
  /**
   * Defaults to Create only, index 1, matching the help text.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM","BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM","Dimensional model (Object/Class) algorithm","Dimensional model (Object/Class) algorithm","Enumerated","Specify how the dimensions should be exported to Classes and Objects in the universe.\n\n'Unchanged' - The universe's Classes and Objects are left unchanged.\n'Create only' - Create new Classes and Objects, leave the existing ones unchanged.\n'Update' - Update the existing Classes and Objects according to the selected update mode.\n\nThe default algorithm is 'Create only'.\n",BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM,BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY);
  /**
   * Update mode choices, indexed in array order: create/replace 0, replace all 1, update objects
   * properties 2. The odd triple underscore in the name is kept as written, because the
   * registration below refers to the field by that exact name.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE=new TextLiteral("Create / Replace","BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE","Create / Replace");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL=new TextLiteral("Replace all","BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL","Replace all");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL=1;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES=new TextLiteral("Update Objects properties","BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES","Update Objects properties");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES=2;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM","BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE,BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL,BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES});
  /**
   * Defaults to the create/replace choice at index 0, matching the help text.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_MODE=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_UPDATE_MODE","BP_DIMENSIONAL_MODEL_UPDATE_MODE","Dimensional model update mode","Dimensional model update mode","Enumerated","Specify how the dimensions should be exported to Classes and Objects in the universe.\n\n'Create / Replace' - Create new Classes and Objects, replacing the existing ones with the same name.\n'Replace all' - Delete all current Classes and Objects and replace them with new ones.\n'Update Objects properties' - Update the properties of all current Objects based on matching and update criteria.\n\nThe default algorithm is 'Create / Replace'.\n",BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM,BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE);
  /**
   * Matching criteria choices: strict 0, single column 1, multiple column 2.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING=new TextLiteral("Strict column matching","BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING","Strict column matching");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING=new TextLiteral("Single column matching","BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING","Single column matching");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING=1;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING=new TextLiteral("Multiple column matching","BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING","Multiple column matching");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING=2;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM","BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING,BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING,BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING});
  /**
   * Defaults to strict column matching at index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA","BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA","Dimensional model update matching criteria","Dimensional model update matching criteria","Enumerated","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. In this mode, the existing universe Objects' properties are updated with new properties provided by the source model. This parameter controls which measures and dimensions are updated with new properties of objects defined in the source model.\n\n'Strict column matching' - The universe Object is updated based on a strict matching of its expression. For example, only measures defined by a strict \"measure=Table.Column\" equality will get updated with properties of that column.\n'Single column matching' - The universe Object is updated if its expression involves a single column. For example, measures defined by \"measure=Sum(Table.Column)\" or \"measure=Table.Column/365\" will get updated with properties of that column.\n'Multiple column matching' - The universe Object is updated for each column involved in its expression.  For example, a measure defined by \"measure=Table.Column1-Table.Column2\" is updated with properties of both Column1 and Column2. This matching criteria may be used to concatenate the description of each column involved in a measure expression.\n\nThe default algorithm is 'Strict column matching'.\n",BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM,BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING);
  /**
   * Object name update choices: No change 0, Update 1.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE=new TextLiteral("No change","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE","No change");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE=new TextLiteral("Update","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE","Update");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE=1;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE});
  /**
   * Defaults to No change, index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME","Dimensional model update object name","Dimensional model update object name","Enumerated","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with a column in the source model, its name may be replaced by the column business name defined in the source model.\n\n'No change' - The universe Object name is kept unchanged.\n'Update' - The universe Object name is replaced by the column business name.\n\nThe default algorithm is 'No change'.\n",BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE);
  /**
   * Object type update choices with the same two-value shape: No change 0, Update 1.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE=new TextLiteral("No change","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE","No change");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE=new TextLiteral("Update","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE","Update");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE=1;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE});
  /**
   * Defaults to No change, index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE","Dimensional model update object type","Dimensional model update object type","Enumerated","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with a column in the source model, its type (measure vs dimension) may be replaced by the column dimensional role defined in the source model.\n\n'No change' - The universe Object type is kept unchanged.\n'Update' - The universe Object type is replaced by the column dimensional role.\n\nThe default algorithm is 'No change'.\n",BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE);
  /**
   * Description update choices. This is the only object-update enumeration with a third value: No
   * change 0, Update 1, Append 2.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE=new TextLiteral("No change","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE","No change");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE=new TextLiteral("Update","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE","Update");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE=1;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND=new TextLiteral("Append","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND","Append");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND=2;
  /**
   * Array order matches the constants, so index 2 selects Append.
   */
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND});
  /**
   * Defaults to No change, index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION","Dimensional model update object description","Dimensional model update object description","Enumerated","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with column(s) in the source model, its description may be replaced by the column(s) description defined in the source model.\n\n'No change' - The universe Object description is kept unchanged.\n'Update' - The universe Object description is replaced by the column description.\n'Append' - The universe Object description gets appended with the column(s) description, if they are different.\n\nThe default algorithm is 'No change'.\n",BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE);
  /**
   * Datatype update choices: No change 0, Update 1.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE=new TextLiteral("No change","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE","No change");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE=new TextLiteral("Update","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE","Update");
  public static final int _BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE=1;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE});
  /**
   * Defaults to No change, index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE","BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE","Dimensional model update object datatype","Dimensional model update object datatype","Enumerated","This parameter applies when 'Dimensional model (Object/Class) algorithm' is set to 'Update Objects properties'. Once a universe Object has been matched with a column in the source model, its datatype may be replaced by the column datatype defined in the source model.\n\n'No change' - The universe Object datatype is kept unchanged.\n'Update' - The universe Object datatype is replaced by the column datatype.\n\nThe default algorithm is 'No change'.\n",BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM,BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE);
  /**
   * Boolean option that defaults to MBCM's true value, which matches "(Default)" on the True line
   * of the help text.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_HIERARCHIES=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_HIERARCHIES","BP_DIMENSIONAL_MODEL_HIERARCHIES","Dimensional model Hierarchies","Dimensional model Hierarchies","Boolean","Specify if the OLAP hierarchies defined in the source tool should be exported.\n\n'False' - Do not export hierarchies.\n'True' - Export hierarchies (Default).\n",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_TRUE);
  
  /**
   * Naming convention choices: Unchanged 0, upper case 1, lower case 2.
   */
  public static final TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED=new TextLiteral("Unchanged","BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED","Unchanged");
  public static final int _BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED=0;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE=new TextLiteral("Convert to Upper Case","BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE","Convert to Upper Case");
  public static final int _BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE=1;
  public static final TextLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE=new TextLiteral("Convert to Lower Case","BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE","Convert to Lower Case");
  public static final int _BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE=2;
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM=new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM","BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM","",new TextLiteral[]{BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED,BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE,BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE});
  /**
   * Defaults to Unchanged at index 0.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS","BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS","Dimensional model naming conventions","Dimensional model naming conventions","Enumerated","Specifies how to generate the names in the Universe:\n\n'Unchanged' - Use the names as defined in the source tool.\n'Convert to Upper Case' - Convert the names to upper case.\n'Convert to Lower Case' - Convert the names to lower case.\n\nThe names are also truncated to 35 characters which is the maximum length allowed in Designer.",BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM,BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED);
  /**
   * Boolean option that defaults to MBCM's false value.
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES=new BridgeOptionLiteral("BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES","BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES","Dimensional model fact join objects","Dimensional model fact join objects","Boolean","Indicates whether the bridge should generate a business layer objects for fact table columns involved in joins as defined in the original (physical) dimensional model.  By default, the bridge assumes that fact table columns involved in joins should be represented at the physical layer only.  E.g., a fact dimension should be only represented in the business layer with a Class/Folder and its measures.  This parameter allows control over this behavior.\n\n'False' - Do not generate business layer objects for fact columns involved in joins.\n'True' - Generate business layer objects for fact table columns involved in joins.\n",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  /**
   * Boolean option that defaults to false.
   */
  public static final BridgeOptionLiteral BP_VERBOSITY=new BridgeOptionLiteral("BP_VERBOSITY","BP_VERBOSITY","Verbosity","Verbosity","Boolean","This parameter controls the dimensional modeling forward engineering verbosity level.\n\n'False' - Normal verbosity.\n'True' - Additional information is printed in the log.\n",MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_FALSE);
  
  /**
   * Execution mode choices: Silent 0, Interactive 1.
   */
  public static final TextLiteral BP_SILENT_EXECUTION_ENUM_SILENT=new TextLiteral("Silent","BP_SILENT_EXECUTION_ENUM_SILENT","Silent");
  public static final int _BP_SILENT_EXECUTION_ENUM_SILENT=0;
  public static final TextLiteral BP_SILENT_EXECUTION_ENUM_INTERACTIVE=new TextLiteral("Interactive","BP_SILENT_EXECUTION_ENUM_INTERACTIVE","Interactive");
  public static final int _BP_SILENT_EXECUTION_ENUM_INTERACTIVE=1;
  public static final BridgeOptionEnumerationLiteral BP_SILENT_EXECUTION_ENUM=new BridgeOptionEnumerationLiteral("BP_SILENT_EXECUTION_ENUM","BP_SILENT_EXECUTION_ENUM","",new TextLiteral[]{BP_SILENT_EXECUTION_ENUM_SILENT,BP_SILENT_EXECUTION_ENUM_INTERACTIVE});
  /**
   * Defaults to Silent at index 0, matching the help text.
   */
  public static final BridgeOptionLiteral BP_SILENT_EXECUTION=new BridgeOptionLiteral("BP_SILENT_EXECUTION","BP_SILENT_EXECUTION","Silent execution","Silent execution","Enumerated","Specify here whether to execute in interactive or silent mode.\n\n'Silent' - The application runs in silent mode, pop-up windows and message boxes are blocked. This mode does not require user intervention, but may cause execution termination with unknown error.\n\n'Interactive' - The application runs in interactive mode, allowing pop-up windows and message boxes. This mode may require user intervention to acknowledge pop-up windows, and allows the user to resolve issues during execution.\n\nThe default execution mode is 'Silent'.\n",BP_SILENT_EXECUTION_ENUM,BP_SILENT_EXECUTION_ENUM_SILENT);
  /**
   * Default holder for the export-to-repository option that follows.
   */
  public static final TextInstance BP_EXPORT_TO_REPOSITORY_DEFAULT=new TextInstance("BP_EXPORT_TO_REPOSITORY_DEFAULT","BP_EXPORT_TO_REPOSITORY_DEFAULT","",null);
  /**
   * Free-text "String" option. It uses a TextInstance default and no choice list.
   */
  public static final BridgeOptionLiteral BP_EXPORT_TO_REPOSITORY=new BridgeOptionLiteral("BP_EXPORT_TO_REPOSITORY","BP_EXPORT_TO_REPOSITORY","Export to repository","Export to repository","String","After the universe has been generated, the universe may be automatically exported to the BusinessObjects repository. Specify here a valid location within the BusinessObjects repository where the universe will be exported.\nFor BusinessObjects XI, specify a universe folder path, for example: / \n\nFor BusinessObjects 5.x or 6.x, specify a universe domain name, for example: Universes \n\nIf this parameter is left empty, the generated universe file is NOT exported to the repository.\n",null,BP_EXPORT_TO_REPOSITORY_DEFAULT);
  
  /**
   * Authentication mode choices, the largest enumeration here, indexed 0 to 4 in the order of the
   * array below.
   */
  public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE=new TextLiteral("Enterprise","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE","Enterprise");
  public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE=0;
  public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP=new TextLiteral("LDAP","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP","LDAP");
  public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP=1;
  public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD=new TextLiteral("Windows AD","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD","Windows AD");
  public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD=2;
  public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT=new TextLiteral("Windows NT","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT","Windows NT");
  public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT=3;
  public static final TextLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE=new TextLiteral("Standalone","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE","Standalone");
  public static final int _BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE=4;
  /**
   * Array order: Enterprise 0, LDAP 1, Windows AD 2, Windows NT 3, Standalone 4. The int constants
   * above use the same numbering.
   */
  public static final BridgeOptionEnumerationLiteral BP_REPOSITORY_AUTHENTICATION_MODE_ENUM=new BridgeOptionEnumerationLiteral("BP_REPOSITORY_AUTHENTICATION_MODE_ENUM","BP_REPOSITORY_AUTHENTICATION_MODE_ENUM","",new TextLiteral[]{BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE,BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP,BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD,BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT,BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE});
  /**
   * Defaults to Enterprise at index 0, matching the help text.
   */
  public static final BridgeOptionLiteral BP_REPOSITORY_AUTHENTICATION_MODE=new BridgeOptionLiteral("BP_REPOSITORY_AUTHENTICATION_MODE","BP_REPOSITORY_AUTHENTICATION_MODE","Authentication mode","Authentication mode","Enumerated","Select the login authentication mode to be performed.\n\nThis parameter is applicable to version 11.0 and later versions.  Versions 5.x and 6.x do not have such mode.\n\n'Enterprise' - Business Objects Enterprise login.\n'LDAP' - Login using an LDAP server.\n'Windows AD' - Login using a Windows Active Directory server.\n'Windows NT' - Login using a Windows NT domain server.\n'Standalone' - Standalone login (no CMS).\n\nThe default authentication mode is 'Enterprise'.",BP_REPOSITORY_AUTHENTICATION_MODE_ENUM,BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
  

  /**
   * First message literal. Each message passes a short code string, a key equal to the field name,
   * fallback text, typed parameter descriptors, a level tag and null causes. Each descriptor's
   * index names the placeholder it fills.
   */
  public static final MessageInstance_String
  BO_E_TABLE_NOT_FOUND=new MessageInstance_String("1","BO_E_TABLE_NOT_FOUND","Could not find table '{0}' after refresh",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);

  /**
   * Same one-string shape as the previous message, but with the "ERROR" level tag.
   */
  public static final MessageInstance_String
  BO_E_FAILED_EXPORTING_ALIAS_TABLE=new MessageInstance_String("2","BO_E_FAILED_EXPORTING_ALIAS_TABLE","Failed to export Alias Table '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);

  public static final MessageInstance_String
  BO_E_DERIVED_TABLE_NOT_FOUND=new MessageInstance_String("3","BO_E_DERIVED_TABLE_NOT_FOUND","Could not find derived table '{0}' after refresh",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);

  /**
   * Uses the "FATAL" level tag and two string parameters, one for an error code and one for a
   * message, both declared as "String".
   */
  public static final MessageInstance_String_String
  BO_E_CANNOT_START_BODESIGNER=new MessageInstance_String_String("4","BO_E_CANNOT_START_BODESIGNER","Could not initialize Business Objects Designer API. Error code={0}. Message: {1}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"FATAL",null);

  /**
   * A message with no arguments passes null for its parameter descriptors, because its text has no
   * placeholders.
   */
  public static final MessageInstance
  BO_E_STARTED_BODESIGNER=new MessageInstance("5","BO_E_STARTED_BODESIGNER","Started Business Objects Designer API",null,"STATUS",null);

  /**
   * A no-argument "ERROR" message. Its text is fixed, so log and getMessage produce the same
   * sentence on every call.
   */
  public static final MessageInstance
  BO_E_MISSING_CONNECTION=new MessageInstance("6","BO_E_MISSING_CONNECTION","Value of mandatory '\"BO_RDB_CONNECTION_NAME\"' parameter is missing. Please specify.",null,"ERROR",null);

  /**
   * "INFO" level message with two strings: a connection type and a list of names. The list is
   * passed in as one already-formatted string.
   */
  public static final MessageInstance_String_String
  BO_E_AVAILABLE_CONNECTIONS=new MessageInstance_String_String("7","BO_E_AVAILABLE_CONNECTIONS","Business Objects Designer available {0} connections are: {1}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"INFO",null);

  public static final MessageInstance_String_String
  BO_E_CONNECTION_TEST_FAILED=new MessageInstance_String_String("8","BO_E_CONNECTION_TEST_FAILED","The Connection '{0}' is not working. {1}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"WARNING",null);

  public static final MessageInstance_String_String
  BO_E_UNABLE_TO_CREATE_UNIVERSE=new MessageInstance_String_String("9","BO_E_UNABLE_TO_CREATE_UNIVERSE","Could not create the universe '{0}'. {1}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"FATAL",null);

  public static final MessageInstance_String
  BO_E_UNABLE_TO_OPEN_UNIVERSE=new MessageInstance_String("10","BO_E_UNABLE_TO_OPEN_UNIVERSE","Could not open the universe '{0}'. Please check its access rights",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"FATAL",null);

  public static final MessageInstance_String
  BO_E_EXPORTING_UNIVERSE=new MessageInstance_String("11","BO_E_EXPORTING_UNIVERSE","Exporting universe '{0}'...",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance
  BO_E_EXPORTING_TABLES=new MessageInstance("12","BO_E_EXPORTING_TABLES","Exporting Tables and Columns ...",null,"STATUS",null);

  public static final MessageInstance
  BO_E_EXPORTING_JOINS=new MessageInstance("13","BO_E_EXPORTING_JOINS","Exporting Joins ...",null,"STATUS",null);

  public static final MessageInstance
  BO_E_EXPORTING_DIMENSIONS=new MessageInstance("14","BO_E_EXPORTING_DIMENSIONS","Exporting dimensional model...",null,"STATUS",null);

  public static final MessageInstance_String
  BO_E_FAILED_EXPORTING_DERIVED_TABLE=new MessageInstance_String("15","BO_E_FAILED_EXPORTING_DERIVED_TABLE","Failed to export Derived Table '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);

  public static final MessageInstance
  BO_E_SAVING_UNIVERSE=new MessageInstance("16","BO_E_SAVING_UNIVERSE","Saving universe ...",null,"STATUS",null);

  /**
   * A "WARNING" message whose only placeholder comes at the end, so an empty argument leaves the
   * sentence complete.
   */
  public static final MessageInstance_String
  BO_E_EMPTY_UNIVERSE=new MessageInstance_String("17","BO_E_EMPTY_UNIVERSE","No Table is available via the connection's current schema. {0}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);

  public static final MessageInstance_String
  BO_E_CURRENT_OWNER=new MessageInstance_String("18","BO_E_CURRENT_OWNER","The universe's current schema is '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String
  BO_E_CURRENT_QUALIFIER=new MessageInstance_String("19","BO_E_CURRENT_QUALIFIER","The universe's current qualifier is '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String_String
  BO_E_CANNOT_DETECT_TABLE=new MessageInstance_String_String("20","BO_E_CANNOT_DETECT_TABLE","Table '{0}' could not be located in schema '{1}' via the connection",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"WARNING",null);

  public static final MessageInstance_String
  BO_E_CANNOT_DETECT_COLUMN=new MessageInstance_String("21","BO_E_CANNOT_DETECT_COLUMN","Column '{0}' could not be located via the connection",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"WARNING",null);

  public static final MessageInstance
  BO_E_EXPORTING_HIERARCHIES=new MessageInstance("22","BO_E_EXPORTING_HIERARCHIES","Exporting Hierarchies ...",null,"STATUS",null);

  public static final MessageInstance_String
  BO_E_EXPORTED_TABLE=new MessageInstance_String("23","BO_E_EXPORTED_TABLE","Exported Table '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance
  BO_E_EXPORTING_COLUMNS=new MessageInstance("24","BO_E_EXPORTING_COLUMNS","Exporting Columns ...",null,"STATUS",null);

  public static final MessageInstance_String
  BO_E_EXPORTED_ALIAS_TABLE=new MessageInstance_String("25","BO_E_EXPORTED_ALIAS_TABLE","Exported Alias Table '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String
  BO_E_LOGIN_FAILED=new MessageInstance_String("26","BO_E_LOGIN_FAILED","Failed to login as '{0}', check the login parameters",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"FATAL",null);

  public static final MessageInstance_String
  BO_E_LOGIN_SUCCESSFUL=new MessageInstance_String("27","BO_E_LOGIN_SUCCESSFUL","Successfully logged in as '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String
  BO_E_FAILED_EXPORTING_TABLE=new MessageInstance_String("28","BO_E_FAILED_EXPORTING_TABLE","Failed to export Table '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);

  public static final MessageInstance_String
  BO_E_EXPORTED_DERIVED_TABLE=new MessageInstance_String("29","BO_E_EXPORTED_DERIVED_TABLE","Exported Derived Table '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String
  BO_E_CONNECTED_VERSION=new MessageInstance_String("30","BO_E_CONNECTED_VERSION","Connected to Business Objects Designer version {0}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String_String
  BO_E_EXPORTING_PACKAGE=new MessageInstance_String_String("31","BO_E_EXPORTING_PACKAGE","Exporting Package '{0}' as Class '{1}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"STATUS",null);

  public static final MessageInstance_String_String
  BO_E_EXPORTING_DIMENSION=new MessageInstance_String_String("32","BO_E_EXPORTING_DIMENSION","Exporting Dimension '{0}' as Class '{1}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"STATUS",null);

  public static final MessageInstance_String_String
  BO_E_EXPORTING_HIERARCHY=new MessageInstance_String_String("33","BO_E_EXPORTING_HIERARCHY","Exporting Hierarchy '{0}' as Custom Hierarchy '{1}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"STATUS",null);

  public static final MessageInstance_String_String
  BO_E_SKIP_JOIN_ATTRIBUTE=new MessageInstance_String_String("34","BO_E_SKIP_JOIN_ATTRIBUTE","Skipping attribute '{0}' of dimension '{1}' (Fact dimension attribute involved in join)",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String","")},"INFO",null);

  public static final MessageInstance_String
  BO_E_FOLDER_NOT_FOUND=new MessageInstance_String("35","BO_E_FOLDER_NOT_FOUND","Could not find universe folder '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);

  /**
   * Three-string "STATUS" message. Its three descriptors are indexed 0 to 2, in the same order the
   * text uses them.
   */
  public static final MessageInstance_String_String_String
  BO_E_UPLOADED_UNIVERSE_FOLDER=new MessageInstance_String_String_String("36","BO_E_UPLOADED_UNIVERSE_FOLDER","Successfully exported Universe '{0}' to the folder '{1}' of repository '{2}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"STATUS",null);

  public static final MessageInstance_String_String_String
  BO_E_UPLOADED_UNIVERSE_DOMAIN_REPO=new MessageInstance_String_String_String("37","BO_E_UPLOADED_UNIVERSE_DOMAIN_REPO","Successfully exported Universe '{0}' to the domain '{1}' of repository '{2}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"STATUS",null);

  /**
   * Four-string "FATAL" message. The fourth descriptor fills the trailing detail placeholder after
   * the fixed sentence.
   */
  public static final MessageInstance_String_String_String_String
  BO_E_UNABLE_TO_UPLOAD_UNIVERSE_FOLDER=new MessageInstance_String_String_String_String("38","BO_E_UNABLE_TO_UPLOAD_UNIVERSE_FOLDER","Could not export Universe '{0}' to the folder '{1}' of repository '{2}'. {3}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String",""),new MITI.util.text.TextLiteralParameter("3","String","")},"FATAL",null);

  public static final MessageInstance_String_String_String_String
  BO_E_UNABLE_TO_UPLOAD_UNIVERSE_DOMAIN_REPO=new MessageInstance_String_String_String_String("39","BO_E_UNABLE_TO_UPLOAD_UNIVERSE_DOMAIN_REPO","Could not export Universe '{0}' to the domain '{1}' of repository '{2}'. {3}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String",""),new MITI.util.text.TextLiteralParameter("3","String","")},"FATAL",null);

  public static final MessageInstance_String
  BO_E_TESTING_CONNECTION=new MessageInstance_String("40","BO_E_TESTING_CONNECTION","Testing connection '{0}'...",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance_String
  BO_E_LOOKUP_CONNECTION=new MessageInstance_String("41","BO_E_LOOKUP_CONNECTION","Retrieving connection '{0}'...",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  public static final MessageInstance
  COULD_NOT_DETECT_BO_INSTALLATION=new MessageInstance("42","COULD_NOT_DETECT_BO_INSTALLATION","Could not detect Designer installation. Please verify the software is correctly installed.",null,"ERROR",null);

  public static final MessageInstance
  COULD_NOT_DETECT_BO_VERSION=new MessageInstance("43","COULD_NOT_DETECT_BO_VERSION","Could not detect Designer version.",null,"WARNING",null);

  public static final MessageInstance_String
  DETECTED_BO_VERSION=new MessageInstance_String("44","DETECTED_BO_VERSION","Detected Designer version '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  /**
   * Like every message, this one receives its short code as the first constructor argument, and
   * getGlobalCode adds the collection prefix to the base code.
   */
  public static final MessageInstance_String
  UNKNOWN_BO_VERSION=new MessageInstance_String("46","UNKNOWN_BO_VERSION","Designer version '{0}' is not recognized by this bridge. Please specify the version explicitly.",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);

  public static final MessageInstance_String
  CONNECTION_NOT_FOUND=new MessageInstance_String("47","CONNECTION_NOT_FOUND","Could not find connection '{0}'",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"ERROR",null);

  public static final MessageInstance
  CREATING_PUBLIC_LAYER=new MessageInstance("48","CREATING_PUBLIC_LAYER","Creating public layer",null,"STATUS",null);

  public static final MessageInstance
  CREATING_PRIVATE_LAYER=new MessageInstance("49","CREATING_PRIVATE_LAYER","Creating private layer",null,"STATUS",null);

  public static final MessageInstance
  DELETING_PRIVATE_LAYER=new MessageInstance("50","DELETING_PRIVATE_LAYER","Deleting private layer",null,"STATUS",null);

  public static final MessageInstance
  UPDATING_PUBLIC_LAYER=new MessageInstance("51","UPDATING_PUBLIC_LAYER","Updating public layer",null,"STATUS",null);

  public static final MessageInstance
  UPDATING_DIMENSIONAL_MODEL=new MessageInstance("52","UPDATING_DIMENSIONAL_MODEL","Updating dimensional model",null,"STATUS",null);

  public static final MessageInstance
  PERSONAL_CONNECTION=new MessageInstance("53","PERSONAL_CONNECTION","The connection is of Personal type and may not work correctly, Shared or Secured connection types are recommended.",null,"WARNING",null);

  public static final MessageInstance_String
  BO_E_RETRIEVING_SCHEMA_TABLES=new MessageInstance_String("54","BO_E_RETRIEVING_SCHEMA_TABLES","Retrieving tables from owner schema '{0}'...",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String","")},"STATUS",null);

  /**
   * The only four-int message. Its descriptors are typed "int", so callers use the int overloads
   * and the counts are converted to text inside the class.
   */
  public static final MessageInstance_int_int_int_int
  STAT_CREATED_OBJECTS=new MessageInstance_int_int_int_int("55","STAT_CREATED_OBJECTS","Created {0} Classes, {1} Objects, {2} Filters, {3} Custom Hierarchies.",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","int",""),new MITI.util.text.TextLiteralParameter("1","int",""),new MITI.util.text.TextLiteralParameter("2","int",""),new MITI.util.text.TextLiteralParameter("3","int","")},"STATUS",null);

  /**
   * Single-int message for the number of updated objects, declared with one "int" descriptor.
   */
  public static final MessageInstance_int
  STAT_UPDATED_OBJECTS=new MessageInstance_int("56","STAT_UPDATED_OBJECTS","Updated {0} Objects.",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","int","")},"STATUS",null);

  /**
   * Its text places {1} before {0}. With index-based filling, the table count must be passed as
   * the second argument and the schema name as the first, for example ("DW", "12", "") to report
   * 12 tables in schema DW.
   */
  public static final MessageInstance_String_String_String
  SCHEMA_CONTAINS_N_TABLES=new MessageInstance_String_String_String("57","SCHEMA_CONTAINS_N_TABLES","Found {1} available table(s) in schema '{0}'. {2}",new MITI.util.text.TextLiteralParameter[] {new MITI.util.text.TextLiteralParameter("0","String",""),new MITI.util.text.TextLiteralParameter("1","String",""),new MITI.util.text.TextLiteralParameter("2","String","")},"INFO",null);

  // Registers every literal once all fields above are initialized, then loads the localizations.
  // Option and message literals are added through the raw list type.
  static
  {
    // Registration follows field declaration order, and options are added right after their
    // default or choice literals. Because this block comes after every field, none of the values
    // added here is still null.
    ALL_LITERALS.add(BODESIGNER_EXPORT_DESCRIPTION);
    // Free-text defaults are added through the typed list. The option that uses each default is
    // added on the following line.
    ALL_LITERALS.add(BP_FILE_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_FILE);
    ALL_LITERALS.add(BP_REPOSITORY_NAME_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_REPOSITORY_NAME);
    ALL_LITERALS.add(BP_REPOSITORY_USER_NAME_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_REPOSITORY_USER_NAME);
    ALL_LITERALS.add(BP_REPOSITORY_USER_PASSWORD_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_REPOSITORY_USER_PASSWORD);
    // Choice literals of an enumeration are added first, then the enumeration, then the option, so
    // each group sits together in the registry.
    ALL_LITERALS.add(BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_UNCHANGED);
    ALL_LITERALS.add(BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_CREATE_ALL_AND_REFRESH_FROM_DATABASE);
    ALL_LITERALS.add(BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM_RECREATE_ALL);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DATA_MODEL__TABLE_JOIN__ALGORITHM_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DATA_MODEL__TABLE_JOIN__ALGORITHM);
    ALL_LITERALS.add(BP_DATA_MODEL_CONNECTION_TYPE_ENUM_PERSONAL);
    ALL_LITERALS.add(BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SHARED);
    ALL_LITERALS.add(BP_DATA_MODEL_CONNECTION_TYPE_ENUM_SECURED);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DATA_MODEL_CONNECTION_TYPE_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DATA_MODEL_CONNECTION_TYPE);
    ALL_LITERALS.add(BP_DATA_MODEL_CONNECTION_TO_RDBMS_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DATA_MODEL_CONNECTION_TO_RDBMS);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DATA_MODEL_OUTER_JOINS);
    // Detection choices in index order, followed by their enumeration and option.
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES);
    // Layer choices, enumeration and option. After them come the object-update groups, each
    // following the same three-step pattern.
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_LAYERS_ENUM_ONE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_LAYERS_ENUM_TWO);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_LAYERS_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_LAYERS);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UNCHANGED);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_CREATE_ONLY);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM_UPDATE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL__OBJECT_CLASS__ALGORITHM);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_CREATE___REPLACE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_REPLACE_ALL);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM_UPDATE_OBJECTS_PROPERTIES);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_MODE_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_MODE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_STRICT_COLUMN_MATCHING);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_SINGLE_COLUMN_MATCHING);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM_MULTIPLE_COLUMN_MATCHING);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_MATCHING_CRITERIA);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_NO_CHANGE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM_UPDATE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_NAME);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_NO_CHANGE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM_UPDATE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_TYPE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_NO_CHANGE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_UPDATE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM_APPEND);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DESCRIPTION);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_NO_CHANGE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM_UPDATE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_UPDATE_OBJECT_DATATYPE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_HIERARCHIES);
    // Naming convention choices. After them come the remaining Boolean options and the execution
    // mode group.
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_UNCHANGED);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_UPPER_CASE);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM_CONVERT_TO_LOWER_CASE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_NAMING_CONVENTIONS);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_DIMENSIONAL_MODEL_FACT_ATTRIBUTES);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_VERBOSITY);
    // Execution mode choices, then their enumeration and option, then the export-repository
    // default and option.
    ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM_SILENT);
    ALL_LITERALS.add(BP_SILENT_EXECUTION_ENUM_INTERACTIVE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_SILENT_EXECUTION_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_SILENT_EXECUTION);
    ALL_LITERALS.add(BP_EXPORT_TO_REPOSITORY_DEFAULT);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_EXPORT_TO_REPOSITORY);
    // Authentication choices come last among the options. Every message literal follows them
    // through the raw list.
    ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_ENTERPRISE);
    ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_LDAP);
    ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_AD);
    ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_WINDOWS_NT);
    ALL_LITERALS.add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM_STANDALONE);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_REPOSITORY_AUTHENTICATION_MODE_ENUM);
    ((java.util.ArrayList)ALL_LITERALS).add(BP_REPOSITORY_AUTHENTICATION_MODE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_TABLE_NOT_FOUND);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_FAILED_EXPORTING_ALIAS_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_DERIVED_TABLE_NOT_FOUND);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CANNOT_START_BODESIGNER);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_STARTED_BODESIGNER);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_MISSING_CONNECTION);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_AVAILABLE_CONNECTIONS);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CONNECTION_TEST_FAILED);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_UNABLE_TO_CREATE_UNIVERSE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_UNABLE_TO_OPEN_UNIVERSE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_UNIVERSE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_TABLES);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_JOINS);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_DIMENSIONS);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_FAILED_EXPORTING_DERIVED_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_SAVING_UNIVERSE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EMPTY_UNIVERSE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CURRENT_OWNER);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CURRENT_QUALIFIER);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CANNOT_DETECT_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CANNOT_DETECT_COLUMN);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_HIERARCHIES);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTED_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_COLUMNS);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTED_ALIAS_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_LOGIN_FAILED);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_LOGIN_SUCCESSFUL);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_FAILED_EXPORTING_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTED_DERIVED_TABLE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_CONNECTED_VERSION);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_PACKAGE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_DIMENSION);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_EXPORTING_HIERARCHY);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_SKIP_JOIN_ATTRIBUTE);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_FOLDER_NOT_FOUND);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_UPLOADED_UNIVERSE_FOLDER);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_UPLOADED_UNIVERSE_DOMAIN_REPO);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_UNABLE_TO_UPLOAD_UNIVERSE_FOLDER);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_UNABLE_TO_UPLOAD_UNIVERSE_DOMAIN_REPO);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_TESTING_CONNECTION);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_LOOKUP_CONNECTION);
    ((java.util.ArrayList)ALL_LITERALS).add(COULD_NOT_DETECT_BO_INSTALLATION);
    ((java.util.ArrayList)ALL_LITERALS).add(COULD_NOT_DETECT_BO_VERSION);
    ((java.util.ArrayList)ALL_LITERALS).add(DETECTED_BO_VERSION);
    ((java.util.ArrayList)ALL_LITERALS).add(UNKNOWN_BO_VERSION);
    ((java.util.ArrayList)ALL_LITERALS).add(CONNECTION_NOT_FOUND);
    ((java.util.ArrayList)ALL_LITERALS).add(CREATING_PUBLIC_LAYER);
    ((java.util.ArrayList)ALL_LITERALS).add(CREATING_PRIVATE_LAYER);
    ((java.util.ArrayList)ALL_LITERALS).add(DELETING_PRIVATE_LAYER);
    ((java.util.ArrayList)ALL_LITERALS).add(UPDATING_PUBLIC_LAYER);
    ((java.util.ArrayList)ALL_LITERALS).add(UPDATING_DIMENSIONAL_MODEL);
    ((java.util.ArrayList)ALL_LITERALS).add(PERSONAL_CONNECTION);
    ((java.util.ArrayList)ALL_LITERALS).add(BO_E_RETRIEVING_SCHEMA_TABLES);
    ((java.util.ArrayList)ALL_LITERALS).add(STAT_CREATED_OBJECTS);
    ((java.util.ArrayList)ALL_LITERALS).add(STAT_UPDATED_OBJECTS);
    ((java.util.ArrayList)ALL_LITERALS).add(SCHEMA_CONTAINS_N_TABLES);

    // Created only after the registry is complete, so if the inherited localization loader reads
    // listAllTextLiterals it sees every entry. The instance is not kept after this block.
    MBE_BODSR embeddedTextLiteralsCollection=new MBE_BODSR();
    // Loads localizations once, while the class is being initialized. Because class initialization
    // runs only once per class loader, this call also runs only once per loader.
    embeddedTextLiteralsCollection.loadLocalizations();
  }

}
