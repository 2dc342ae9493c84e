/*
 * Declares the text literals and log messages of one import bridge: a description text, two bridge
 * options with their default texts, and numbered messages at ERROR, WARNING and STATUS levels.
 * Each message is a static constant of a nested class picked by how many string arguments its text
 * takes (zero, one, two or four). Each class offers toString, getMessage, generateLogEvent and log
 * overloads that all pass those arguments, in order, as one array to createParameterizedText. The
 * static block registers every constant in ALL_LITERALS in declaration order, then calls
 * loadLocalizations on a new instance. listAllTextLiterals gives that same list back to the base
 * class, and every global code is the prefix, an underscore, then the base class's code.
 */
package MITI.messages.MIROracleFSAA;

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

public class MBI_OFSAA
extends  TextLiteralsCollection
{
  /**
   * Shared static list of every literal in the collection. It is declared before all constants, so
   * it already exists when the static block fills it, and listAllTextLiterals returns this object
   * itself rather than a copy.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  /**
   * Instance accessor over the same PREFIX constant that prefix() returns statically and that
   * every getGlobalCode override prepends.
   */
  public  String getPrefix    () {return PREFIX;}

  /**
   * Fixed identifier handed to the base class; unlike the global codes it does not include PREFIX.
   */
  protected  String getDocumentId()
  {
    return "MIROracleFSAAImport";
  }

  /**
   * Static counterpart of getPrefix, usable without an instance.
   */
  public static String prefix    () {return PREFIX;}
  /**
   * Returns the static list itself, so any change a caller makes to it is seen by every instance
   * of the collection.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
  /**
   * A compile-time constant, so it is inlined wherever used and is readable from the getGlobalCode
   * overrides and from prefix even though those appear earlier in the source.
   */
  private static final String PREFIX = "MBI_OFSAA";


  /**
   * Wraps a plain text that takes no arguments; used for the description and the two option
   * default texts.
   */
  public static class TextInstance extends ParameterizedTextLiteral
  {
  public TextInstance
    (String name, String fields, String text, TextLiteralParameter [] parameters)
  {
    super (name, fields,text, parameters);
  }
  /**
   * Renders with an empty argument array, so the text has no placeholders to fill.
   */
  public final String toString ()
  {
    return createParameterizedText(new String[0]);
  }
}

public static final TextInstance BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION =new TextInstance   (
    "OracleFSAAImportDescription","BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION"
  ,"\n"
  ,null);
/**
 * Must stay declared above BP_DIRECTORY_PATH, which takes it as its last constructor argument;
 * Java rejects that reference as an illegal forward reference otherwise.
 */
public static final TextInstance BP_DIRECTORY_PATH_DEFAULT = new TextInstance   (
     "BP_DIRECTORY_PATH_DEFAULT","BP_DIRECTORY_PATH_DEFAULT"
  ,""
  ,null);
/**
 * Bridge option whose final argument is the default-text literal declared just above; the
 * remaining strings are passed to BridgeOptionLiteral as they stand.
 */
public static final BridgeOptionLiteral BP_DIRECTORY_PATH = new BridgeOptionLiteral
    ("BP_DIRECTORY_PATH","BP_DIRECTORY_PATH",
    "Directory","Directory","Directory","Select a directory with XML files that contain EDD, ADI, Connector to import",null,BP_DIRECTORY_PATH_DEFAULT) ;
/**
 * Same ordering rule as BP_DIRECTORY_PATH_DEFAULT: it must precede BP_MISC, which uses it as its
 * default.
 */
public static final TextInstance BP_MISC_DEFAULT = new TextInstance   (
     "BP_MISC_DEFAULT","BP_MISC_DEFAULT"
  ,""
  ,null);
public static final BridgeOptionLiteral BP_MISC = new BridgeOptionLiteral
    ("BP_MISC","BP_MISC",
    "Miscellaneous","Miscellaneous","String","Miscellaneous parameters",null,BP_MISC_DEFAULT) ;

  /**
   * Message type whose text takes exactly one string argument, {0}; the other message classes
   * repeat these same members and differ only in how many arguments they take.
   */
  public static class MessageInstance_String extends MessageLiteral
  {
    /**
     * Every log event and every getMessage result from this class therefore carries PREFIX, an
     * underscore, and then whatever the base class reports as the global code.
     */
    public String getGlobalCode  ()
    {
      // Codes are qualified with the collection prefix
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    public MessageInstance_String
      (String code, String fields, String text, TextLiteralParameter[] parameters, String level,
      PossibleCause[] causes)
    {
      super (code, fields, text, parameters, level, causes);
    }
    
    public final String toString (String  p0)
    {
      return createParameterizedText (new String[]{p0});
    }
    
    /**
     * Builds the event in three steps: render the text with p0, create the event with this
     * message's level and prefixed global code, then attach the raw argument separately so the
     * event holds both the rendered text and the unformatted value.
     */
    public final LogEvent  generateLogEvent (Throwable  t, String  p0)
    {
      String msg  = createParameterizedText (new String[]{p0});
      
      LogEvent  logEvent  = new LogEvent (msg,  getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[]{  p0});
      // A null throwable is allowed and simply leaves the stack trace unset; this is how the
      // overloads without a Throwable reach this method.
      if (t != null)
      {
          logEvent.setStackTrace(t);
      }
      
      return  logEvent;
    }

    
    /**
     * The single place that hands an event to a logger; every shorter log overload routes through
     * it, so a change to how these messages are logged belongs here.
     */
    public final void  log  (MIRLogger  logger, Throwable  t, String  p0)
    {
      logger.log  (generateLogEvent (t, p0));
    }
    
    /**
     * Defaults to MIRLogger.getLogger() and no throwable.
     */
    public final void log (String  p0)
    {
      this.log  (MIRLogger.getLogger (), null,  p0);
    }
    
    public final void log (MIRLogger  logger, String  p0)
    {
      this.log  (logger, null,  p0);
    }
    
    public final void log (Throwable  t, String  p0)
    {
      this.log  (MIRLogger.getLogger(), t,  p0);
    }
    
    /**
     * Produces "[", the global code, "] " and then the rendered text; for example,
     * ERR_MISSING_REQUIRED_DIRECTORY.getMessage("/data") gives the bracketed code followed by its
     * text rendered with "/data" as {0}.
     */
    public final String  getMessage (String  p0)
    {
      return "[" + getGlobalCode() + "] " +createParameterizedText (new String[]{p0});
    }
    
  }

  /**
   * Codes in this collection are 1 and 5 through 22, each used once; every fields string equals
   * its constant's name, and every level is ERROR, WARNING or STATUS.
   */
  public static final MessageInstance_String ERR_MISSING_REQUIRED_DIRECTORY = new MessageInstance_String
    ("1","ERR_MISSING_REQUIRED_DIRECTORY","Could not find required directory: {0}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String WARN_UNDEFINED_TYPE = new MessageInstance_String
    ("5","WARN_UNDEFINED_TYPE","Undefined data type '{0}'."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"WARNING"
    ,null);
  public static final MessageInstance_String ERROR_CONNECTION_MAPPING_NO_SOURCE_ENTITY = new MessageInstance_String
    ("6","ERROR_CONNECTION_MAPPING_NO_SOURCE_ENTITY","Cannont find source entity '{0}'."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String ERROR_CONNECTION_MAPPING_NO_TARGET_ENTITY = new MessageInstance_String
    ("7","ERROR_CONNECTION_MAPPING_NO_TARGET_ENTITY","Cannont find target entity '{0}'."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);

  /**
   * Two-argument variant: p0 goes to index 0 and p1 to index 1 of the argument array, matching {0}
   * and {1} in the text, and generateLogEvent stores them in that same order.
   */
  public static class MessageInstance_String_String extends MessageLiteral
  {
    public String getGlobalCode  ()
    {
      // Codes are qualified with the collection prefix
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    public MessageInstance_String_String
      (String code, String fields, String text, TextLiteralParameter[] parameters,
      String level, PossibleCause[] causes)
    {
      super (code, fields, text, parameters, level, causes);
    }
    
    public final String toString (String  p0, String  p1)
    {
      return createParameterizedText (new String[]{p0, p1});
    }
    
    public final LogEvent  generateLogEvent (Throwable  t, String  p0, String  p1)
    {
      String msg  = createParameterizedText (new String[]{p0, p1});
      
      LogEvent  logEvent  = new LogEvent (msg,  getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[]{  p0,   p1});
      if (t != null)
      {
          logEvent.setStackTrace(t);
      }
      
      return  logEvent;
    }

    
    public final void  log  (MIRLogger  logger, Throwable  t, String  p0, String  p1)
    {
      logger.log  (generateLogEvent (t, p0, p1));
    }
    
    public final void log (String  p0, String  p1)
    {
      this.log  (MIRLogger.getLogger (), null,  p0,  p1);
    }
    
    public final void log (MIRLogger  logger, String  p0, String  p1)
    {
      this.log  (logger, null,  p0,  p1);
    }
    
    public final void log (Throwable  t, String  p0, String  p1)
    {
      this.log  (MIRLogger.getLogger(), t,  p0,  p1);
    }
    
    public final String  getMessage (String  p0, String  p1)
    {
      return "[" + getGlobalCode() + "] " +createParameterizedText (new String[]{p0, p1});
    }
    
  }

  /**
   * Example: ERROR_CONNECTION_MAPPING_NO_SOURCE_FIELD.log("COL", "T") logs at ERROR with the
   * argument array {"COL", "T"}, so the field name must come first and the entity second, as the
   * text expects.
   */
  public static final MessageInstance_String_String ERROR_CONNECTION_MAPPING_NO_SOURCE_FIELD = new MessageInstance_String_String
    ("8","ERROR_CONNECTION_MAPPING_NO_SOURCE_FIELD","Cannont find source field '{0}' on '{1}' entity."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""),  new TextLiteralParameter("1","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String_String ERROR_CONNECTION_MAPPING_NO_TARGET_FIELD = new MessageInstance_String_String
    ("9","ERROR_CONNECTION_MAPPING_NO_TARGET_FIELD","Cannont find target field '{0}' on '{1}' entity."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""),  new TextLiteralParameter("1","String","") }
    ,"ERROR"
    ,null);

  /**
   * Zero-argument variant for fixed texts. Unlike the other message classes, its generateLogEvent
   * never calls setParameters, and its constants pass null for the parameter list.
   */
  public static class MessageInstance extends MessageLiteral
  {
    public String getGlobalCode  ()
    {
      // Codes are qualified with the collection prefix
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    public MessageInstance
      (String code, String fields, String text, TextLiteralParameter[] parameters, String level,
      PossibleCause[] causes)
    {
      super (code, fields, text, parameters, level, causes);
    }
    
    public final String toString ()
    {
      return createParameterizedText (new String[0]);
    }
    
    public final LogEvent  generateLogEvent (Throwable  t)
    {
      String msg  = createParameterizedText (new String[0]);
      
      LogEvent  logEvent  = new LogEvent (msg,  getLevel(), getGlobalCode(), null);
      if (t != null)
      {
          logEvent.setStackTrace(t);
      }
      
      return  logEvent;
    }

    
    public final void  log  (MIRLogger  logger, Throwable  t)
    {
      logger.log  (generateLogEvent (t));
    }
    
    public final void log ()
    {
      this.log  (MIRLogger.getLogger (), null);
    }
    
    public final void log (MIRLogger  logger) 
    {
      this.log  (logger, null);
    }
    
    public final void log (Throwable  t)
    {
      this.log  (MIRLogger.getLogger(), t);
    }
    
    public final String  getMessage ()
    {
      return "[" + getGlobalCode() + "] " +createParameterizedText (new String[0]);
    }
    
  }

  /**
   * A STATUS message with no arguments, so callers use the MessageInstance overloads;
   * STATUS_IMPORTING below is the one-argument STATUS form.
   */
  public static final MessageInstance STATUS_IMPORTING_CONNECTORS = new MessageInstance
    ("10","STATUS_IMPORTING_CONNECTORS","Importing connectors"
    ,null
    ,"STATUS"
    ,null);
  public static final MessageInstance STATUS_IMPORTING_T2T = new MessageInstance
    ("11","STATUS_IMPORTING_T2T","Importing T2T"
    ,null
    ,"STATUS"
    ,null);
  public static final MessageInstance_String ERROR_CAN_NOT_FIND_EDD = new MessageInstance_String
    ("12","ERROR_CAN_NOT_FIND_EDD","Can not find EDD id={0}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String ERROR_CAN_NOT_FIND_ADI = new MessageInstance_String
    ("13","ERROR_CAN_NOT_FIND_ADI","Can not find ADI id={0}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String ERROR_CAN_NOT_FIND_SOURCE_ENITY = new MessageInstance_String
    ("14","ERROR_CAN_NOT_FIND_SOURCE_ENITY","Can not find source entity id={0}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  /**
   * Here the second argument follows the file name and a period, so callers pass the file first
   * and the detail text second.
   */
  public static final MessageInstance_String_String ERROR_PARSING_FILE = new MessageInstance_String_String
    ("15","ERROR_PARSING_FILE","Can not parse file {0}. {1}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""),  new TextLiteralParameter("1","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String ERROR_ZERO_FILE = new MessageInstance_String
    ("16","ERROR_ZERO_FILE","File '{0}' has zero length."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String ERROR_CAN_NOT_FIND_EDS = new MessageInstance_String
    ("17","ERROR_CAN_NOT_FIND_EDS","Can not find external data source  '{0}'."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  public static final MessageInstance_String STATUS_IMPORTING = new MessageInstance_String
    ("18","STATUS_IMPORTING","Importing {0}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"STATUS"
    ,null);

  /**
   * Four-argument variant; its only constant here is WARN_DUPLICATE_OBJECT_NAME. Arguments keep
   * the order p0 to p3 in the rendered text, in the stored parameters and in getMessage.
   */
  public static class MessageInstance_String_String_String_String extends MessageLiteral
  {
    public String getGlobalCode  ()
    {
      // Codes are qualified with the collection prefix
      return PREFIX + "_" + super.getGlobalCode();
    }
    
    public MessageInstance_String_String_String_String
      (String code, String fields, String text, TextLiteralParameter[] parameters,
      String level, PossibleCause[] causes)
    {
      super (code, fields, text, parameters, level, causes);
    }
    
    public final String toString (String  p0, String  p1, String  p2, String  p3)
    {
      return createParameterizedText (new String[]{p0, p1, p2, p3});
    }
    
    public final LogEvent  generateLogEvent (Throwable  t, String  p0, String  p1, String  p2,
      String  p3)
    {
      String msg  = createParameterizedText (new String[]{p0, p1, p2, p3});
      
      LogEvent  logEvent  = new LogEvent (msg,  getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[]{  p0,   p1,   p2,   p3});
      if (t != null)
      {
          logEvent.setStackTrace(t);
      }
      
      return  logEvent;
    }

    
    public final void  log  (MIRLogger  logger, Throwable  t, String  p0, String  p1, String  p2,
      String  p3)
    {
      logger.log  (generateLogEvent (t, p0, p1, p2, p3));
    }
    
    public final void log (String  p0, String  p1, String  p2, String  p3)
    {
      this.log  (MIRLogger.getLogger (), null,  p0,  p1,  p2,  p3);
    }
    
    public final void log (MIRLogger  logger, String  p0, String  p1, String  p2, String  p3)
    {
      this.log  (logger, null,  p0,  p1,  p2,  p3);
    }
    
    public final void log (Throwable  t, String  p0, String  p1, String  p2, String  p3)
    {
      this.log  (MIRLogger.getLogger(), t,  p0,  p1,  p2,  p3);
    }
    
    public final String  getMessage (String  p0, String  p1, String  p2, String  p3)
    {
      return "[" + getGlobalCode() + "] " +createParameterizedText (new String[]{p0, p1, p2, p3});
    }
    
  }

  /**
   * Callers pass the two object ids first and their two file locations second, since {2} and {3}
   * follow the ids in the text.
   */
  public static final MessageInstance_String_String_String_String WARN_DUPLICATE_OBJECT_NAME = new MessageInstance_String_String_String_String
    ("19","WARN_DUPLICATE_OBJECT_NAME","Duplicate name on object id {0} and {1}. FileLocation {2} and {3}"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""),  new TextLiteralParameter("1","String",""),  new TextLiteralParameter("2","String",""),  new TextLiteralParameter("3","String","") }
    ,"WARNING"
    ,null);
  /**
   * A two-argument WARNING: the folder group name goes first as {0} and the location second as
   * {1}.
   */
  public static final MessageInstance_String_String WARN_DUPLICATE_FOLDER_GROUP_NAME = new MessageInstance_String_String
    ("20","WARN_DUPLICATE_FOLDER_GROUP_NAME","Duplicate folder group name {0} detected at {1}. Folder excluded."
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String",""),  new TextLiteralParameter("1","String","") }
    ,"WARNING"
    ,null);
  public static final MessageInstance_String STATUS_LOADING_FOLDER = new MessageInstance_String
    ("21","STATUS_LOADING_FOLDER","Loading '{0}' folder"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"STATUS"
    ,null);
  public static final MessageInstance_String ERROR_FOLDER_NOT_FOUND = new MessageInstance_String
    ("22","ERROR_FOLDER_NOT_FOUND","Requested folder '{0}' not found"
    ,new TextLiteralParameter[]{ new TextLiteralParameter("0","String","") }
    ,"ERROR"
    ,null);
  /**
   * Must stay after every constant declaration; reading any of them here before it is declared
   * would not compile, because that is an illegal forward reference.
   */
  static
  {
    // The list order is the order of these add calls, which follows declaration order. A new
    // literal needs both a constant above and an add call here, or listAllTextLiterals will not
    // return it.
    ALL_LITERALS.add(BRIDGE_SPEC_ORACLEFSAA_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_DIRECTORY_PATH_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DIRECTORY_PATH);
    ALL_LITERALS.add(BP_MISC_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MISC);

    ((ArrayList) ALL_LITERALS).add(ERR_MISSING_REQUIRED_DIRECTORY);
    ((ArrayList) ALL_LITERALS).add(WARN_UNDEFINED_TYPE);
    ((ArrayList) ALL_LITERALS).add(ERROR_CONNECTION_MAPPING_NO_SOURCE_ENTITY);
    ((ArrayList) ALL_LITERALS).add(ERROR_CONNECTION_MAPPING_NO_TARGET_ENTITY);
    ((ArrayList) ALL_LITERALS).add(ERROR_CONNECTION_MAPPING_NO_SOURCE_FIELD);
    ((ArrayList) ALL_LITERALS).add(ERROR_CONNECTION_MAPPING_NO_TARGET_FIELD);
    ((ArrayList) ALL_LITERALS).add(STATUS_IMPORTING_CONNECTORS);
    ((ArrayList) ALL_LITERALS).add(STATUS_IMPORTING_T2T);
    ((ArrayList) ALL_LITERALS).add(ERROR_CAN_NOT_FIND_EDD);
    ((ArrayList) ALL_LITERALS).add(ERROR_CAN_NOT_FIND_ADI);
    ((ArrayList) ALL_LITERALS).add(ERROR_CAN_NOT_FIND_SOURCE_ENITY);
    ((ArrayList) ALL_LITERALS).add(ERROR_PARSING_FILE);
    ((ArrayList) ALL_LITERALS).add(ERROR_ZERO_FILE);
    ((ArrayList) ALL_LITERALS).add(ERROR_CAN_NOT_FIND_EDS);
    ((ArrayList) ALL_LITERALS).add(STATUS_IMPORTING);
    ((ArrayList) ALL_LITERALS).add(WARN_DUPLICATE_OBJECT_NAME);
    ((ArrayList) ALL_LITERALS).add(WARN_DUPLICATE_FOLDER_GROUP_NAME);
    ((ArrayList) ALL_LITERALS).add(STATUS_LOADING_FOLDER);
    ((ArrayList) ALL_LITERALS).add(ERROR_FOLDER_NOT_FOUND);
    // Runs once, during class initialization and after the last add call, so the list that this
    // instance reaches through listAllTextLiterals is already complete.
    new MBI_OFSAA ().loadLocalizations();
  }

}
