/*
 * Declares the localizable texts for a bridge that exports metadata through a BI server's COM/OLE
 * API: the bridge description, the user-facing options with their default values and enumerated
 * choices, and the coded log messages. Each constant is built once during class initialization.
 * The static block at the end then collects every constant into ALL_LITERALS, which
 * listAllTextLiterals returns to the inherited collection logic, and finally calls
 * loadLocalizations on a new instance. Three nested MessageLiteral subclasses differ only in
 * taking zero, one or two String arguments; each turns those arguments into plain text, a
 * LogEvent, or a message prefixed with its code, and each has one log method that every other log
 * overload calls.
 */
package MITI.messages.MIRMicroStrategy;

import MITI.messages.MIRModelBridge.MBCM;
import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.BridgeOptionEnumerationLiteral;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * This class is both the holder of the static constants and, through the single instance made at
 * the end of the static block, the object on which the inherited localization loading runs. Adding
 * a text takes three steps: declare the constant, declare any default or enumeration literal it
 * refers to above it, and add it to ALL_LITERALS in the static block. Java rejects a forward
 * reference by simple name inside a static initializer, so a default that is declared below its
 * option fails to compile rather than passing null.
 */
public class MBE_MSTR extends TextLiteralsCollection
{
  /**
   * Shared registry of every literal in this class, filled only in the static block. It is
   * declared before all other constants, so the list exists when that block runs.
   * listAllTextLiterals returns this same list object on every call, so any caller that adds to
   * the returned list changes what every later caller sees.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  /**
   * Key prefix read by prefix(), getPrefix() and the getGlobalCode overrides of all three message
   * classes. Changing it changes every code that getMessage and generateLogEvent report.
   */
  private static final String PREFIX = "MBE_MSTR";
  /** The unique prefix for all textLiterals local keys of this class.*/
  public static String prefix() {
    // Static form that can be used without an instance; it returns the same constant as getPrefix.
    return PREFIX;
  }
  /** This method could be different from the static prefix method, for exemple when multiple textLiteral's keys are inner classes to the current one. */
  public String getPrefix() {
    // Instance form that a subclass could override. Here it returns the same value as prefix(), so
    // the two give the same result unless one of them is changed.
    return PREFIX;
  }
  /**
   * Identifies the document these texts belong to for the inherited base. It is a separate value
   * from PREFIX; changing one does not change the other.
   */
  protected String getDocumentId() {
    return "MIRMicroStrategyExport";
  }
  
  
  /*****************************************************
   * This class is a link between source code and i18n message resources 
   ****************************************************/
  public static class TextInstance extends ParameterizedTextLiteral
  {
    /**
     * Passes the definition id, the key, the en_US default text and the parameter list unchanged
     * to ParameterizedTextLiteral. Every TextInstance built in this class passes null for the
     * parameters, so none of them has placeholders to fill.
     */
    public TextInstance(final String definitionId, final String okey, final String defaultTemplate,
        final TextLiteralParameter[] parameters) {
          super(definitionId, okey, defaultTemplate, parameters);
    }
    /**
     * Because this method is final, a subclass cannot override it. Turning an instance into a
     * String, as string concatenation does, gives the inherited parameterized text built with no
     * arguments rather than Object's identity string.
     */
    public final String toString() {
      return createParameterizedText();
    }
  }
  

  /** 
   * Bundle en_US MicroStrategyExportDescription=The bridge relies on the MicroStrategy Intelligence Server COM/OLE API in order to export metadata.  Therefore, MicroStrategy must be properly installed on the computer executing this bridge.\n\nPlease note, MicroStrategy database corruption may be a problem for the proper function of this bridge.   Such corruption may be reported in the MicroStrategy log file: C:\\Program Files\\Common Files\\MicroStrategy\\Log\\DSSErrors.log.  MicroStrategy support is aware of this issue and provides a ScanMD program which may be used to cleanup these errors.   Be sure to always run the ScanMD program before using this bridge.
   */
  // *********PROPERTIES*****************
  public static final TextInstance MICROSTRATEGY70EXPORT_DESCRIPTION =
    new TextInstance("MicroStrategyExportDescription","MICROSTRATEGY70EXPORT_DESCRIPTION","The bridge relies on the MicroStrategy Intelligence Server COM/OLE API in order to export metadata.  Therefore, MicroStrategy must be properly installed on the computer executing this bridge.\n\nPlease note, MicroStrategy database corruption may be a problem for the proper function of this bridge.   Such corruption may be reported in the MicroStrategy log file: C:\\Program Files\\Common Files\\MicroStrategy\\Log\\DSSErrors.log.  MicroStrategy support is aware of this issue and provides a ScanMD program which may be used to cleanup these errors.   Be sure to always run the ScanMD program before using this bridge.",
      null);
 
  /** 
   * Bundle en_US BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT=MicroStrategy Tutorial (Direct)
   */
  public static final TextInstance BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT =
    new TextInstance("BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT","BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT","MicroStrategy Tutorial (Direct)", null);
 
  /** 
   * Bundle en_US BP_LOGIN_PROJECT_SOURCE_NAME=Login Project Source name
   */
  public static final BridgeOptionLiteral BP_LOGIN_PROJECT_SOURCE_NAME =
    new BridgeOptionLiteral("BP_LOGIN_PROJECT_SOURCE_NAME","BP_LOGIN_PROJECT_SOURCE_NAME","Login Project Source name","Login Project Source name","String", "Enter here the MicroStrategy Project Source name you are interested in connecting to.\n\nA Project Source is a connection to a repository located on a local or remote Intelligence Server, which holds connectivity to a Data Warehouse, and contains a number of metadata Projects operating on this Data Warehouse.\n\nThe list of Project Sources accessible from this computer is stored in the Windows Registry.\nIf you wish to connect to a remote Intelligence Server that has not yet been registered on the local computer (a Project Source pointing to this Intelligence Server is not yet defined), please use the MicroStrategy software to create this Project Source beforehand.\n", null,BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT);
 
  /** 
   * Bundle en_US BP_LOGIN_PROJECT_NAME_DEFAULT=My new project
   */
  public static final TextInstance BP_LOGIN_PROJECT_NAME_DEFAULT =
    new TextInstance("BP_LOGIN_PROJECT_NAME_DEFAULT","BP_LOGIN_PROJECT_NAME_DEFAULT","My new project", null);
 
  /** 
   * Bundle en_US BP_LOGIN_PROJECT_NAME=Login Project name
   */
  public static final BridgeOptionLiteral BP_LOGIN_PROJECT_NAME =
    new BridgeOptionLiteral("BP_LOGIN_PROJECT_NAME","BP_LOGIN_PROJECT_NAME","Login Project name","Login Project name","String", "Enter here the Project name you are interested in exporting to, for the chosen Project Source.\n\nA project with this name will be created in the Intelligence Server designated by the Project Source option.\n", null,BP_LOGIN_PROJECT_NAME_DEFAULT);
 
  /** 
   * Bundle en_US BP_LOGIN_USER_DEFAULT=Administrator
   */
  public static final TextInstance BP_LOGIN_USER_DEFAULT =
    new TextInstance("BP_LOGIN_USER_DEFAULT","BP_LOGIN_USER_DEFAULT","Administrator", null);
 
  /** 
   * Bundle en_US BP_LOGIN_USER=Login user
   */
  public static final BridgeOptionLiteral BP_LOGIN_USER =
    new BridgeOptionLiteral("BP_LOGIN_USER","BP_LOGIN_USER","Login user","Login user","String", "Enter here the user id used to connect to the Project Source.\n", null,BP_LOGIN_USER_DEFAULT);
 
  /** 
   * Bundle en_US BP_LOGIN_PASSWORD_DEFAULT=
   */
  public static final TextInstance BP_LOGIN_PASSWORD_DEFAULT =
    new TextInstance("BP_LOGIN_PASSWORD_DEFAULT","BP_LOGIN_PASSWORD_DEFAULT","", null);
 
  /** 
   * Bundle en_US BP_LOGIN_PASSWORD=Login password
   */
  public static final BridgeOptionLiteral BP_LOGIN_PASSWORD =
    new BridgeOptionLiteral("BP_LOGIN_PASSWORD","BP_LOGIN_PASSWORD","Login password","Login password","Password", "Enter here the password used to connect to the Project Source.\n", null,BP_LOGIN_PASSWORD_DEFAULT);
 
  /** 
   * Bundle en_US BP_DATABASE_INSTANCE_NAME_DEFAULT=
   */
  public static final TextInstance BP_DATABASE_INSTANCE_NAME_DEFAULT =
    new TextInstance("BP_DATABASE_INSTANCE_NAME_DEFAULT","BP_DATABASE_INSTANCE_NAME_DEFAULT","", null);
 
  /** 
   * Bundle en_US BP_DATABASE_INSTANCE_NAME=Database Instance Name
   */
  public static final BridgeOptionLiteral BP_DATABASE_INSTANCE_NAME =
    new BridgeOptionLiteral("BP_DATABASE_INSTANCE_NAME","BP_DATABASE_INSTANCE_NAME","Database Instance Name","Database Instance Name","Repository_Model", "Please define a Database Instance object pointing to your data warehouse before running this bridge.\n\nFor example you can create the Database Instance object using the Database Instance Wizard in the MicroStrategy Desktop application.\n\nOnce the Database Instance is created, it will be available in the 'Administration / Database Instance Manager' folder of the current Intelligence Server.\n\nSpecify in this option the name of the Database Instance to be used to connect to the data warehouse.\n", null,BP_DATABASE_INSTANCE_NAME_DEFAULT);
 
  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL=As defined by source model
   */
  public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL =
    new TextLiteral("As defined by source model","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL","As defined by source model");
  /** Enumeration literal constant for the translated text "As defined by source model" */
  public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL=0; 

  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA=Autodetect from relational schema
   */
  public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA =
    new TextLiteral("Autodetect from relational schema","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA","Autodetect from relational schema");
  /** Enumeration literal constant for the translated text "Autodetect from relational schema" */
  public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA=1; 

  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS=Manually specified Facts and Dimensions
   */
  public static final TextLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS =
    new TextLiteral("Manually specified Facts and Dimensions","BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS","Manually specified Facts and Dimensions");
  /** Enumeration literal constant for the translated text "Manually specified Facts and Dimensions" */
  public static final int _BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS=2; 
 
  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_ENUM=
   */
  public static final BridgeOptionEnumerationLiteral BP_DIMENSIONAL_MODELING_DETECTION_ENUM =
    new BridgeOptionEnumerationLiteral("BP_DIMENSIONAL_MODELING_DETECTION_ENUM","BP_DIMENSIONAL_MODELING_DETECTION_ENUM","", new TextLiteral[]{BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL,BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA,BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS});
 
  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION=Dimensional modeling detection
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION =
    new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION","BP_DIMENSIONAL_MODELING_DETECTION","Dimensional modeling detection","Dimensional modeling detection","Enumerated", "When using this bridge to convert a data model created in a data modeling or ETL tool and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions.\n\nThis parameter controls how the tables dimensional role (fact, dimension, outrigger) is to be detected, even if the source model did not specify tables dimensional role.\n\n'As defined by source model' - Use the tables dimensional role if defined by the source model.\n\n'Autodetect from relational schema' - Automatic detection of fact and dimension tables, based on Foreign keys.\n\nThis algorithm considers tables with only incoming Foreign keys as fact tables.\n\nTables with outgoing foreign keys are considered dimension tables or outrigger tables depending on the minimum distance (number of foreign key relationships) to a fact table.\n\nTables with no Foreign key relationships to any other tables are considered as dimension tables.\n\n'Manually specified Facts and Dimensions' - Manually specify the fact and dimension tables.\n\n'Disabled' - No forward engineering to OLAP occurs.\n", BP_DIMENSIONAL_MODELING_DETECTION_ENUM,BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);
 
  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT=
   */
  public static final TextInstance BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT =
    new TextInstance("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT","BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT","", null);
 
  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES=Dimensional modeling detection Fact tables
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES =
    new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES","BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES","Dimensional modeling detection Fact tables","Dimensional modeling detection Fact tables","String", "When using this bridge to convert a data model created in a data modeling or ETL tool and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions.\n\nYou can specify the list of fact tables of your model in this option, and the bridge will consider them as a fact when generating dimensions and measures. For example: dbo.Fact1; Fact2\n\nThis option is useful if the source tool does not support this notion of table dimensional role, and can be used to work around the limitations of the source tool.\n\nThe behavior of this option can be combined with the 'Dimensional modeling detection Dimension tables' option, so that some tables are handled as facts and the others as dimensions. ", null,BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
 
  /** 
   * Bundle en_US BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES=Dimensional modeling detection Dimension tables
   */
  public static final BridgeOptionLiteral BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES =
    new BridgeOptionLiteral("BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES","BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES","Dimensional modeling detection Dimension tables","Dimensional modeling detection Dimension tables","Boolean", "When using this bridge to convert a data model created in a data modeling or ETL tool and forward engineer it to an OLAP/BI model, the dimensional role that has been specified for each table (fact, dimension, outrigger) is used by the bridge to infer how those tables are converted into BI facts and dimensions.\n\nYou can specify in this option if the bridge should assume that all tables are dimensions.\n\n'True' - The bridge assumes that all tables are dimensions\n'False' - The bridge uses the dimensional role specified on each table, if any.\n\nThe option's default value is True\n\nThis option is useful if the source tool does not support this notion of table dimensional role, and can be used to work around the limitations of the source tool.\n\nThe behavior of this option can be combined with the 'Dimensional modeling detection Fact tables' option, so that some tables are handled as facts and the others as dimensions. ", MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_TRUE);
 
  /** 
   * Bundle en_US BP_VERBOSITY=Verbosity
   */
  public static final BridgeOptionLiteral BP_VERBOSITY =
    new BridgeOptionLiteral("BP_VERBOSITY","BP_VERBOSITY","Verbosity","Verbosity","Boolean", "This parameter controls the dimensional modeling forward engineering verbosity level.\n\n'False' - Normal verbosity.\n'True' - Additional information is printed in the log.\n", MBCM.BOOLEAN_ENUM,MBCM.BOOLEAN_ENUM_VALUE_TRUE);
 
  /** 
   * Bundle en_US BP_VERSION_ENUM_AUTO_DETECT=Auto detect
   */
  public static final TextLiteral BP_VERSION_ENUM_AUTO_DETECT =
    new TextLiteral("Auto detect","BP_VERSION_ENUM_AUTO_DETECT","Auto detect");
  /** Enumeration literal constant for the translated text "Auto detect" */
  public static final int _BP_VERSION_ENUM_AUTO_DETECT=0; 

  /** 
   * Bundle en_US BP_VERSION_ENUM_10_5_0=10.5 to 10.x
   */
  public static final TextLiteral BP_VERSION_ENUM_10_5_0 =
    new TextLiteral("10.5.0","BP_VERSION_ENUM_10_5_0","10.5 to 10.x");
  /** Enumeration literal constant for the translated text "10.5 to 10.x" */
  public static final int _BP_VERSION_ENUM_10_5_0=1; 

  /** 
   * Bundle en_US BP_VERSION_ENUM_9_0_0=9.x to 10.4
   */
  public static final TextLiteral BP_VERSION_ENUM_9_0_0 =
    new TextLiteral("9.0.0","BP_VERSION_ENUM_9_0_0","9.x to 10.4");
  /** Enumeration literal constant for the translated text "9.x to 10.4" */
  public static final int _BP_VERSION_ENUM_9_0_0=2; 

  /** 
   * Bundle en_US BP_VERSION_ENUM_8_0_0=8.0.0 to 8.1.2
   */
  public static final TextLiteral BP_VERSION_ENUM_8_0_0 =
    new TextLiteral("8.0.0","BP_VERSION_ENUM_8_0_0","8.0.0 to 8.1.2");
  /** Enumeration literal constant for the translated text "8.0.0 to 8.1.2" */
  public static final int _BP_VERSION_ENUM_8_0_0=3; 

  /** 
   * Bundle en_US BP_VERSION_ENUM_7_5_2=7.5.2
   */
  public static final TextLiteral BP_VERSION_ENUM_7_5_2 =
    new TextLiteral("7.5.2","BP_VERSION_ENUM_7_5_2","7.5.2");
  /** Enumeration literal constant for the translated text "7.5.2" */
  public static final int _BP_VERSION_ENUM_7_5_2=4; 

  /** 
   * Bundle en_US BP_VERSION_ENUM_7_5_0=7.5.0
   */
  public static final TextLiteral BP_VERSION_ENUM_7_5_0 =
    new TextLiteral("7.5.0","BP_VERSION_ENUM_7_5_0","7.5.0");
  /** Enumeration literal constant for the translated text "7.5.0" */
  public static final int _BP_VERSION_ENUM_7_5_0=5; 

  /** 
   * Bundle en_US BP_VERSION_ENUM_7_0=7.0
   */
  public static final TextLiteral BP_VERSION_ENUM_7_0 =
    new TextLiteral("7.0","BP_VERSION_ENUM_7_0","7.0");
  /** Enumeration literal constant for the translated text "7.0" */
  public static final int _BP_VERSION_ENUM_7_0=6; 
 
  /** 
   * Bundle en_US BP_VERSION_ENUM=
   */
  public static final BridgeOptionEnumerationLiteral BP_VERSION_ENUM =
    new BridgeOptionEnumerationLiteral("BP_VERSION_ENUM","BP_VERSION_ENUM","", new TextLiteral[]{BP_VERSION_ENUM_AUTO_DETECT,BP_VERSION_ENUM_10_5_0,BP_VERSION_ENUM_9_0_0,BP_VERSION_ENUM_8_0_0,BP_VERSION_ENUM_7_5_2,BP_VERSION_ENUM_7_5_0,BP_VERSION_ENUM_7_0});
 
  /** 
   * Bundle en_US BP_VERSION=Version
   */
  public static final BridgeOptionLiteral BP_VERSION =
    new BridgeOptionLiteral("BP_VERSION","BP_VERSION","Version","Version","Enumerated", "Select here the version of MicroStrategy you want to use.\n", BP_VERSION_ENUM,BP_VERSION_ENUM_AUTO_DETECT);
 
  /** 
   * Bundle en_US MSTR_E_CANNOT_START_MICROSTRATEGY=Cannot initialize MicroStrategy COM API. Error code={0}. Message: {1}
   */
  public static class MessageInstance_String_String extends MessageLiteral
  {

    /**
     * Each constant of this type passes two TextLiteralParameter entries named 0 and 1, both of
     * type String with an empty third value, to match the {0} and {1} in its template. It also
     * passes a level string, which is FATAL, WARNING or STATUS in this class, and null for the
     * possible causes.
     */
    public MessageInstance_String_String(final String definitionId, final String okey, final String defaultTemplate,
        final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
         super(definitionId, okey, defaultTemplate, parameters, level, possibleCauses);
    }

    /**
     * Adds PREFIX and an underscore in front of the inherited code, so messages from this class
     * carry their own namespace. generateLogEvent and getMessage both read the code through this
     * override, so the prefix also appears in log events.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
  
    /**
     * The two values must be given in placeholder order, and that order differs between messages.
     * For MSTR_E_CANNOT_RETRIEVE_PROJECT the first value is the project and the second the project
     * source. For FOUND_N_TABLES the first is the table count, already turned into a String, and
     * the second is the database instance name.
     */
    public final String toString(final String param0, final String param1) {
      return createParameterizedText(param0, param1);
    }
   
    /**
     * Builds one event from the same parameterized text that toString returns, tagged with this
     * message's level and its prefixed code. The fourth LogEvent argument is null in all three
     * message classes.
     */
    public final LogEvent generateLogEvent(final Throwable t, final String parameter0, final String parameter1) {
      String message = createParameterizedText(parameter0, parameter1);
      LogEvent logEvent = new LogEvent(message,getLevel(),getGlobalCode(),null);
      // Stores the raw arguments next to the formatted text, in the same order as the
      // placeholders, so the event still holds them after formatting.
      logEvent.setParameters(new String[]{parameter0, parameter1});
      // The throwable is optional. When it is null the event gets no stack trace, which is what
      // the log overloads without a Throwable argument rely on when they pass null.
      if (t!=null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    /**
     * Every other log overload in this class ends here, so this is the only place that hands an
     * event to a logger. The logger argument is used as given, with no null check.
     */
    public final void log(final MIRLogger logger,final Throwable t, final String parameter0, final String parameter1) {
      logger.log(generateLogEvent(t, parameter0, parameter1));
    }
    /**
     * Uses the logger returned by MIRLogger.getLogger() and attaches no stack trace.
     */
    public final void log(final String parameter0, final String parameter1) {
      log(MIRLogger.getLogger(),null, parameter0, parameter1);
    }
    /**
     * Uses the caller's logger and attaches no stack trace.
     */
    public final void log(final MIRLogger logger,final String parameter0, final String parameter1) {
      log(logger,null, parameter0, parameter1);
    }
    /**
     * Uses the default logger and passes the throwable on, so generateLogEvent attaches its stack
     * trace when it is not null.
     */
    public final void log(final Throwable t,final String parameter0, final String parameter1) {
      log(MIRLogger.getLogger(),t, parameter0, parameter1);
    }
    /**
     * The result always starts with [MBE_MSTR_ because getGlobalCode adds PREFIX and an underscore
     * in front of the inherited code. The code is closed with "] " and followed by the same
     * formatted text that toString gives.
     */
    public final String getMessage(final String parameter0, final String parameter1) {
      return "["+ getGlobalCode() +"] " + createParameterizedText(parameter0, parameter1);
    }
  }
  /**
   * Fatal message with two String parameters, an error code and an error text. Because both are
   * declared as String, a numeric error code has to be turned into a String before it is passed to
   * toString, log or getMessage.
   */
  public static final MessageInstance_String_String MSTR_E_CANNOT_START_MICROSTRATEGY =
    new MessageInstance_String_String("3","MSTR_E_CANNOT_START_MICROSTRATEGY","Cannot initialize MicroStrategy COM API. Error code={0}. Message: {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_STARTED_MICROSTRATEGY=Started MicroStrategy API
   */
  public static class MessageInstance extends MessageLiteral
  {

    /**
     * Same constructor shape as the other two message classes. Every constant of this type passes
     * null for the parameters, since none of their templates has a placeholder. Their levels are
     * STATUS, WARNING, ERROR or FATAL.
     */
    public MessageInstance(final String definitionId, final String okey, final String defaultTemplate,
        final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
         super(definitionId, okey, defaultTemplate, parameters, level, possibleCauses);
    }

    /**
     * Same prefixing as in the parameterized classes. It is repeated here because each nested
     * class overrides getGlobalCode separately, so a change to the code format has to be made in
     * all three classes.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
  
    /**
     * Unlike the parameterized classes, toString takes no arguments here, so concatenating a
     * constant such as MSTR_E_EXPORTING_TABLES into a string gives its formatted text directly.
     */
    public final String toString() {
      return createParameterizedText();
    }
   
    /**
     * No setParameters call is made because there are no arguments to record. Apart from that, the
     * event is built in the same way as in the parameterized classes, with a stack trace only when
     * t is not null.
     */
    public final LogEvent generateLogEvent(final Throwable t) {
      String message = createParameterizedText();
      LogEvent logEvent = new LogEvent(message,getLevel(),getGlobalCode(),null);
      if (t!=null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    /**
     * The only overload that calls the logger. The three overloads below only supply the default
     * logger, a null throwable, or both.
     */
    public final void log(final MIRLogger logger,final Throwable t) {
      logger.log(generateLogEvent(t));
    }
    /**
     * Shortest form, using the default logger and no stack trace.
     */
    public final void log() {
      log(MIRLogger.getLogger(),null);
    }
    /**
     * Uses the caller's logger and no stack trace.
     */
    public final void log(final MIRLogger logger) {
      log(logger,null);
    }
    /**
     * Uses the default logger and attaches the stack trace of t when t is not null.
     */
    public final void log(final Throwable t) {
      log(MIRLogger.getLogger(),t);
    }
    /**
     * Starts with [MBE_MSTR_ for the same reason as the other getMessage methods, followed by the
     * fixed text.
     */
    public final String getMessage() {
      return "["+ getGlobalCode() +"] " + createParameterizedText();
    }
  }
  /**
   * Status-level message built from MessageInstance because its template has no placeholder, so it
   * is logged with no arguments.
   */
  public static final MessageInstance MSTR_E_STARTED_MICROSTRATEGY =
    new MessageInstance("4","MSTR_E_STARTED_MICROSTRATEGY","Started MicroStrategy API", null,"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE=Could not find the Project Source '{0}'
   */
  public static class MessageInstance_String extends MessageLiteral
  {

    /**
     * Variant with one placeholder. Each constant of this type declares a single
     * TextLiteralParameter named 0 that matches {0} in its template. Its levels in this class
     * range over FATAL, STATUS, ERROR, WARNING and INFO.
     */
    public MessageInstance_String(final String definitionId, final String okey, final String defaultTemplate,
        final TextLiteralParameter[] parameters, final String level, final PossibleCause[] possibleCauses) {
         super(definitionId, okey, defaultTemplate, parameters, level, possibleCauses);
    }

    /**
     * Prefixes the inherited code exactly as the other two nested classes do.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
  
    /**
     * The single value fills {0}. For FOUND_NO_TABLES that value is the database instance name,
     * whereas the two-argument FOUND_N_TABLES takes the count first and the instance name second.
     */
    public final String toString(final String param0) {
      return createParameterizedText(param0);
    }
   
    /**
     * Records a one-element parameter array next to the formatted text. A throwable that is not
     * null adds its stack trace.
     */
    public final LogEvent generateLogEvent(final Throwable t, final String parameter0) {
      String message = createParameterizedText(parameter0);
      LogEvent logEvent = new LogEvent(message,getLevel(),getGlobalCode(),null);
      logEvent.setParameters(new String[]{parameter0});
      if (t!=null) {
        logEvent.setStackTrace(t);
      }
      return logEvent;
    }
    /**
     * All the other log overloads of this class end here.
     */
    public final void log(final MIRLogger logger,final Throwable t, final String parameter0) {
      logger.log(generateLogEvent(t, parameter0));
    }
    /**
     * Uses the default logger and no throwable.
     */
    public final void log(final String parameter0) {
      log(MIRLogger.getLogger(),null, parameter0);
    }
    /**
     * Uses the caller's logger and no throwable.
     */
    public final void log(final MIRLogger logger,final String parameter0) {
      log(logger,null, parameter0);
    }
    /**
     * Uses the default logger and attaches the stack trace of t when t is not null.
     */
    public final void log(final Throwable t,final String parameter0) {
      log(MIRLogger.getLogger(),t, parameter0);
    }
    /**
     * Starts with the bracketed, prefixed code, followed by the template with its one value filled
     * in.
     */
    public final String getMessage(final String parameter0) {
      return "["+ getGlobalCode() +"] " + createParameterizedText(parameter0);
    }
  }
  /**
   * Fatal message for when the named project source cannot be found. MSTR_E_FOUND_PROJECTSOURCE
   * uses the same one-parameter form at STATUS level, so the two messages cover failure and
   * success for the same project source name.
   */
  public static final MessageInstance_String MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE =
    new MessageInstance_String("5","MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE","Could not find the Project Source '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_FOUND_PROJECTSOURCE=Found Project Source '{0}'
   */
  public static final MessageInstance_String MSTR_E_FOUND_PROJECTSOURCE =
    new MessageInstance_String("6","MSTR_E_FOUND_PROJECTSOURCE","Found Project Source '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_PROJECTSOURCE_LOGIN_FAILED=Failed to login to the Project Source '{0}'
   */
  public static final MessageInstance_String MSTR_E_PROJECTSOURCE_LOGIN_FAILED =
    new MessageInstance_String("7","MSTR_E_PROJECTSOURCE_LOGIN_FAILED","Failed to login to the Project Source '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS=Login to the Project Source '{0}' successful
   */
  public static final MessageInstance_String MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS =
    new MessageInstance_String("8","MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS","Login to the Project Source '{0}' successful", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_CANNOT_RETRIEVE_PROJECT=Could not find the Project '{0}' in the current Project Source '{1}'
   */
  public static final MessageInstance_String_String MSTR_E_CANNOT_RETRIEVE_PROJECT =
    new MessageInstance_String_String("9","MSTR_E_CANNOT_RETRIEVE_PROJECT","Could not find the Project '{0}' in the current Project Source '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING", null);


  /** 
   * Bundle en_US MSTR_E_FOUND_PROJECT=The Project '{0}' already exists, please specify another name
   */
  public static final MessageInstance_String MSTR_E_FOUND_PROJECT =
    new MessageInstance_String("10","MSTR_E_FOUND_PROJECT","The Project '{0}' already exists, please specify another name", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR", null);


  /** 
   * Bundle en_US MSTR_E_CREATING_PROJECT=Creating Project '{0}' ...
   */
  public static final MessageInstance_String MSTR_E_CREATING_PROJECT =
    new MessageInstance_String("11","MSTR_E_CREATING_PROJECT","Creating Project '{0}' ...", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_PROJECT_CREATION_FAILED=Failed to create Project '{0}'. {1}
   */
  public static final MessageInstance_String_String MSTR_E_PROJECT_CREATION_FAILED =
    new MessageInstance_String_String("12","MSTR_E_PROJECT_CREATION_FAILED","Failed to create Project '{0}'. {1}", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_PROJECT_CREATION_SUCCESS=Created Project '{0}' successfully
   */
  public static final MessageInstance_String MSTR_E_PROJECT_CREATION_SUCCESS =
    new MessageInstance_String("13","MSTR_E_PROJECT_CREATION_SUCCESS","Created Project '{0}' successfully", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_PROJECT_LOGIN_FAILED=Failed to login to the Project '{0}'
   */
  public static final MessageInstance_String MSTR_E_PROJECT_LOGIN_FAILED =
    new MessageInstance_String("14","MSTR_E_PROJECT_LOGIN_FAILED","Failed to login to the Project '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_PROJECT_LOGIN_SUCCESS=Login to the Project '{0}' successful
   */
  public static final MessageInstance_String MSTR_E_PROJECT_LOGIN_SUCCESS =
    new MessageInstance_String("15","MSTR_E_PROJECT_LOGIN_SUCCESS","Login to the Project '{0}' successful", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"INFO", null);


  /** 
   * Bundle en_US MSTR_E_DBINSTANCE_NOT_FOUND=Could not find Database Instance named '{0}'
   */
  public static final MessageInstance_String MSTR_E_DBINSTANCE_NOT_FOUND =
    new MessageInstance_String("16","MSTR_E_DBINSTANCE_NOT_FOUND","Could not find Database Instance named '{0}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_DBINSTANCE_ERROR=An error occured while setting up the Database Instance
   */
  public static final MessageInstance MSTR_E_DBINSTANCE_ERROR =
    new MessageInstance("17","MSTR_E_DBINSTANCE_ERROR","An error occured while setting up the Database Instance", null,"WARNING", null);


  /** 
   * Bundle en_US MSTR_E_CATALOG_UPDATE_ERROR=An error occured while accessing the Warehouse Catalog
   */
  public static final MessageInstance MSTR_E_CATALOG_UPDATE_ERROR =
    new MessageInstance("18","MSTR_E_CATALOG_UPDATE_ERROR","An error occured while accessing the Warehouse Catalog", null,"ERROR", null);


  /** 
   * Bundle en_US MSTR_E_CATALOG_NOT_FOUND=Could not find the Warehouse Catalog object, please initialize it first.
   */
  public static final MessageInstance MSTR_E_CATALOG_NOT_FOUND =
    new MessageInstance("19","MSTR_E_CATALOG_NOT_FOUND","Could not find the Warehouse Catalog object, please initialize it first.", null,"FATAL", null);


  /** 
   * Bundle en_US MSTR_E_EXPORTING_TABLES=Exporting Tables...
   */
  public static final MessageInstance MSTR_E_EXPORTING_TABLES =
    new MessageInstance("20","MSTR_E_EXPORTING_TABLES","Exporting Tables...", null,"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_EXPORTING_TABLE_FAILED=Failed to export the table '{0}', please check the Database and Connection.
   */
  public static final MessageInstance_String MSTR_E_EXPORTING_TABLE_FAILED =
    new MessageInstance_String("21","MSTR_E_EXPORTING_TABLE_FAILED","Failed to export the table '{0}', please check the Database and Connection.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"WARNING", null);


  /** 
   * Bundle en_US MSTR_E_EXPORTING_COLUMNS=Exporting Columns...
   */
  public static final MessageInstance MSTR_E_EXPORTING_COLUMNS =
    new MessageInstance("22","MSTR_E_EXPORTING_COLUMNS","Exporting Columns...", null,"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_EXPORTING_ATTRIBUTES=Exporting Attributes and Facts...
   */
  public static final MessageInstance MSTR_E_EXPORTING_ATTRIBUTES =
    new MessageInstance("23","MSTR_E_EXPORTING_ATTRIBUTES","Exporting Attributes and Facts...", null,"STATUS", null);


  /** 
   * Bundle en_US MSTR_E_CONNECTED_TO_SERVER_VERSION=Connected to server '{0}' version '{1}'
   */
  public static final MessageInstance_String_String MSTR_E_CONNECTED_TO_SERVER_VERSION =
    new MessageInstance_String_String("25","MSTR_E_CONNECTED_TO_SERVER_VERSION","Connected to server '{0}' version '{1}'", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"STATUS", null);


  /** 
   * Bundle en_US COULD_NOT_DETECT_MSTR_INSTALLATION=Could not detect MicroStrategy installation. Please verify the MicroStrategy client software is correctly installed.
   */
  public static final MessageInstance COULD_NOT_DETECT_MSTR_INSTALLATION =
    new MessageInstance("26","COULD_NOT_DETECT_MSTR_INSTALLATION","Could not detect MicroStrategy installation. Please verify the MicroStrategy client software is correctly installed.", null,"ERROR", null);


  /** 
   * Bundle en_US COULD_NOT_DETECT_CLIENT_VERSION=Could not detect MicroStrategy client version.
   */
  public static final MessageInstance COULD_NOT_DETECT_CLIENT_VERSION =
    new MessageInstance("27","COULD_NOT_DETECT_CLIENT_VERSION","Could not detect MicroStrategy client version.", null,"WARNING", null);


  /** 
   * Bundle en_US DETECTED_CLIENT_VERSION=Detected MicroStrategy client version '{0}' (Release '{1}')
   */
  public static final MessageInstance_String_String DETECTED_CLIENT_VERSION =
    new MessageInstance_String_String("28","DETECTED_CLIENT_VERSION","Detected MicroStrategy client version '{0}' (Release '{1}')", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"STATUS", null);


  /** 
   * Bundle en_US VERSION_MISMATCH=Bridge version '{0}' may not work with MicroStrategy client version '{1}'.
   */
  public static final MessageInstance_String_String VERSION_MISMATCH =
    new MessageInstance_String_String("29","VERSION_MISMATCH","Bridge version '{0}' may not work with MicroStrategy client version '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"WARNING", null);


  /** 
   * Bundle en_US UNKNOWN_CLIENT_VERSION=MicroStrategy version '{0}' is not recognized by this bridge. Please specify the version explicitly.
   */
  public static final MessageInstance_String UNKNOWN_CLIENT_VERSION =
    new MessageInstance_String("30","UNKNOWN_CLIENT_VERSION","MicroStrategy version '{0}' is not recognized by this bridge. Please specify the version explicitly.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"ERROR", null);


  /** 
   * Bundle en_US FOUND_NO_TABLES=No tables detected in the database instance '{0}', please check the Database and Connection.
   */
  public static final MessageInstance_String FOUND_NO_TABLES =
    new MessageInstance_String("31","FOUND_NO_TABLES","No tables detected in the database instance '{0}', please check the Database and Connection.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"WARNING", null);


  /** 
   * Bundle en_US FOUND_N_TABLES=Detected {0} table(s) in the database instance '{1}'.
   */
  public static final MessageInstance_String_String FOUND_N_TABLES =
    new MessageInstance_String_String("32","FOUND_N_TABLES","Detected {0} table(s) in the database instance '{1}'.", new TextLiteralParameter[]{new TextLiteralParameter("0","String",""),new TextLiteralParameter("1","String","")},"STATUS", null);


  /** 
   * Bundle en_US TRUNCATED_DESCRIPTION=The description for '{0}' is longer than 250 characters and was truncated.
   */
  public static final MessageInstance_String TRUNCATED_DESCRIPTION =
    new MessageInstance_String("33","TRUNCATED_DESCRIPTION","The description for '{0}' is longer than 250 characters and was truncated.", new TextLiteralParameter[]{new TextLiteralParameter("0","String","")},"WARNING", null);


  
  /**
   * All the properties, attributes of this class
   */
  static {
    // This block runs after every constant above has been initialized, because Java runs static
    // field initializers and static blocks in source order and this block comes last. A constant
    // declared below the block would be added here as null.
    ALL_LITERALS.add(MICROSTRATEGY70EXPORT_DESCRIPTION);
    // Each default TextInstance is added just before the option that uses it, in the same order as
    // the declarations above.
    ALL_LITERALS.add(BP_LOGIN_PROJECT_SOURCE_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_PROJECT_SOURCE_NAME);
    ALL_LITERALS.add(BP_LOGIN_PROJECT_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_PROJECT_NAME);
    ALL_LITERALS.add(BP_LOGIN_USER_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_USER);
    ALL_LITERALS.add(BP_LOGIN_PASSWORD_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_LOGIN_PASSWORD);
    ALL_LITERALS.add(BP_DATABASE_INSTANCE_NAME_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DATABASE_INSTANCE_NAME);
    // Enumeration choices are added before the BridgeOptionEnumerationLiteral that groups them.
    // Their int constants, 0 to 2, equal their positions in that enumeration's array. For example,
    // AUTODETECT_FROM_RELATIONAL_SCHEMA is element 1 of the array and its int constant is 1, so
    // reordering the array without updating the ints would pair indexes with the wrong choice.
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AS_DEFINED_BY_SOURCE_MODEL);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_AUTODETECT_FROM_RELATIONAL_SCHEMA);
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM_MANUALLY_SPECIFIED_FACTS_AND_DIMENSIONS);
    ((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION);
    // Only the fact-tables option has its own default literal here. The dimension-tables and
    // verbosity options take their enumeration and default from MBCM.BOOLEAN_ENUM, which is
    // declared elsewhere, so nothing extra is added for them.
    ALL_LITERALS.add(BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION_FACT_TABLES);
    ((ArrayList) ALL_LITERALS).add(BP_DIMENSIONAL_MODELING_DETECTION_DIMENSION_TABLES);
    ((ArrayList) ALL_LITERALS).add(BP_VERBOSITY);
    // The seven version choices run from index 0, auto detect, to index 6, the 7.0 entry, in the
    // same order as the BP_VERSION_ENUM array. BP_VERSION uses the index 0 literal as its default.
    ALL_LITERALS.add(BP_VERSION_ENUM_AUTO_DETECT);
    // The first constructor string of this literal, 10.5.0, differs from its en_US text, 10.5 to
    // 10.x. The 9.0.0 and 8.0.0 entries differ in the same way, while the 7.5.2, 7.5.0 and 7.0
    // entries use identical strings in both places.
    ALL_LITERALS.add(BP_VERSION_ENUM_10_5_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_9_0_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_8_0_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_7_5_2);
    ALL_LITERALS.add(BP_VERSION_ENUM_7_5_0);
    ALL_LITERALS.add(BP_VERSION_ENUM_7_0);
    ((ArrayList) ALL_LITERALS).add(BP_VERSION_ENUM);
    ((ArrayList) ALL_LITERALS).add(BP_VERSION);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CANNOT_START_MICROSTRATEGY);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_STARTED_MICROSTRATEGY);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CANNOT_RETRIEVE_PROJECTSOURCE);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_FOUND_PROJECTSOURCE);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_PROJECTSOURCE_LOGIN_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_PROJECTSOURCE_LOGIN_SUCCESS);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CANNOT_RETRIEVE_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_FOUND_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CREATING_PROJECT);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_PROJECT_CREATION_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_PROJECT_CREATION_SUCCESS);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_PROJECT_LOGIN_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_PROJECT_LOGIN_SUCCESS);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_DBINSTANCE_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_DBINSTANCE_ERROR);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CATALOG_UPDATE_ERROR);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CATALOG_NOT_FOUND);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_EXPORTING_TABLES);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_EXPORTING_TABLE_FAILED);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_EXPORTING_COLUMNS);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_EXPORTING_ATTRIBUTES);
    ((ArrayList) ALL_LITERALS).add(MSTR_E_CONNECTED_TO_SERVER_VERSION);
    ((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_MSTR_INSTALLATION);
    ((ArrayList) ALL_LITERALS).add(COULD_NOT_DETECT_CLIENT_VERSION);
    ((ArrayList) ALL_LITERALS).add(DETECTED_CLIENT_VERSION);
    ((ArrayList) ALL_LITERALS).add(VERSION_MISMATCH);
    ((ArrayList) ALL_LITERALS).add(UNKNOWN_CLIENT_VERSION);
    ((ArrayList) ALL_LITERALS).add(FOUND_NO_TABLES);
    ((ArrayList) ALL_LITERALS).add(FOUND_N_TABLES);
    ((ArrayList) ALL_LITERALS).add(TRUNCATED_DESCRIPTION);

    (new MBE_MSTR()).loadLocalizations();
  }

  /**
   * Returns the static list filled above, the same object on every call. Because the static block
   * adds every literal before its final loadLocalizations call, the list is complete by the time
   * that call runs.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
