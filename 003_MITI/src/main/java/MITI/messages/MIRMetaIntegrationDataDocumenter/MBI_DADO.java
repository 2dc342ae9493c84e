/*
 * Declares the localizable texts for a data-model backup import: a bridge description, three
 * option literals each with a default text, and twelve log messages with levels. Three nested
 * message classes take zero, one or two string arguments. Each renders its arguments into text,
 * qualifies its code with PREFIX, and builds a LogEvent sent to a given or the default MIRLogger.
 * The one- and two-argument classes also record the raw arguments on the event. A static block
 * registers every literal in ALL_LITERALS and then calls loadLocalizations on an instance that is
 * not kept; listAllTextLiterals returns that shared list.
 */
package MITI.messages.MIRMetaIntegrationDataDocumenter;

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
  * The class for managing localized MIR messages and labels for 'Data Backup Importer'.
 */
public class MBI_DADO extends TextLiteralsCollection {
  /**
   * Static fields and the static block run in textual order. This list and every literal field
   * below therefore exist before the block at the end adds them.
   */
  private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
  /**
   * Joined with an underscore in front of every message's global code, and returned by both
   * prefix() and getPrefix().
   */
  private static final String PREFIX = "MBI_DADO";
  
  /**
   * Static form of getPrefix, for callers without an instance.
   */
  public static String prefix() {
    return PREFIX;
  }
  /**
   * Instance form required by the base class; it returns the same constant as prefix().
   */
  public String getPrefix() {
    return PREFIX;
  }
  protected String getDocumentId() {
    return "MIRMetaIntegrationDataDocumenterImport";
  }
  
  /**
   * Argument-free text literal; every instance below passes null parameters.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String id, String name, String text, TextLiteralParameter[] parameters) {
      super(id, name, text, parameters);
    }
    /**
     * Always renders with an empty argument array.
     */
    public final String toString() {
      return createParameterizedText( new String [] {
       } );
      
    }
  }  
  
  // Parameterized text literals
  public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT_DESCRIPTION =  new TextInstance(
    /* ID */                "MetaIntegrationDataDocumenterImportDescription",
    /* Name */              "BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT_DESCRIPTION",
    /* English_Text */      "This bridge imports a Data Model from a backup file in BKP format.",
    /* Parameters */        null        );
  /**
   * Declared before BP_FILE because static fields initialize in order and the option's constructor
   * takes it as its default. Each option below follows the same pairing.
   */
  public static final TextInstance BP_FILE_DEFAULT =  new TextInstance(
    /* ID */                "BP_FILE_DEFAULT",
    /* Name */              "BP_FILE_DEFAULT",
    /* English_Text */      "",
    /* Parameters */        null        );
  /**
   * The only option whose type string is "File"; the other two use "String".
   */
  public static final BridgeOptionLiteral BP_FILE =  new BridgeOptionLiteral( 
    /* ID */                "BP_FILE",
    /* Name */              "BP_FILE",
    /* displayText */       "File",
    /* description */       "File",
    /* type */              "File",
    /* shortHelp */         "Specify the input file.",
    /* tag */               null,
    /* defaultValue */      BP_FILE_DEFAULT);  
  public static final TextInstance BP_SUBSET_DEFAULT =  new TextInstance(
    /* ID */                "BP_SUBSET_DEFAULT",
    /* Name */              "BP_SUBSET_DEFAULT",
    /* English_Text */      "",
    /* Parameters */        null        );
  public static final BridgeOptionLiteral BP_SUBSET =  new BridgeOptionLiteral( 
    /* ID */                "BP_SUBSET",
    /* Name */              "BP_SUBSET",
    /* displayText */       "Subset",
    /* description */       "Subset",
    /* type */              "String",
    /* shortHelp */         "Specify the Subject Areas or Diagrams to subset.",
    /* tag */               null,
    /* defaultValue */      BP_SUBSET_DEFAULT);  
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT =  new TextInstance(
    /* ID */                "BP_MISCELLANEOUS_DEFAULT",
    /* Name */              "BP_MISCELLANEOUS_DEFAULT",
    /* English_Text */      "",
    /* Parameters */        null        );
  /**
   * Its short help holds a newline followed by spaces, so it spans two lines when shown as is, and
   * it names the -pppd flag.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS =  new BridgeOptionLiteral( 
    /* ID */                "BP_MISCELLANEOUS",
    /* Name */              "BP_MISCELLANEOUS",
    /* displayText */       "Miscellaneous",
    /* description */       "Miscellaneous",
    /* type */              "String",
    /* shortHelp */         "Specify the miscellaneous parameters.\n-pppd enables the DI/ETL post-processor processing of DI/ETL designs in order to create the design connections and connection data sets.\n      ",
    /* tag */               null,
    /* defaultValue */      BP_MISCELLANEOUS_DEFAULT);  
  
  // Message with 0 parameters
  public static class MessageInstance extends MessageLiteral {
    /**
     * Zero-argument message; the level string and possible causes are passed straight to the base
     * class.
     */
    public MessageInstance(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
      super(id, name, text, parameters, level, possibleCauses);
    }
    /**
     * Qualifies the inherited code with this collection's prefix. For example, an inherited code
     * of 1 gives MBI_DADO_1. getMessage and every LogEvent use this qualified form.
     */
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    public final String toString() {
      return createParameterizedText( new String [] {
       } );
      
    }
    /**
     * Builds the event from the rendered text, level and qualified code, with null as the last
     * constructor argument. A stack trace is attached only when ex is not null. Unlike the
     * parameterized classes, it sets no parameter list.
     */
    public final LogEvent generateLogEvent(Throwable ex) {
      String text = createParameterizedText(new String[]{});
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      if (ex != null)
        logEvent.setStackTrace(ex);
      return logEvent;
    }
    /**
     * Every log overload ends here. Those without a logger use MIRLogger.getLogger(), and those
     * without ex pass null.
     */
    public final void log(MIRLogger logger, Throwable ex) {
      LogEvent le = generateLogEvent(ex);
      logger.log(le);
    }
    public final void log() {
      MIRLogger logger = MIRLogger.getLogger();
      log(logger, null);
    }
    public final void log(MIRLogger logger) {
      log(logger, null);
    }
    public final void log(Throwable ex) {
      MIRLogger logger = MIRLogger.getLogger();
      log(logger, ex);
    }
    /**
     * Returns the qualified code in square brackets, then a space, then the rendered text.
     */
    public final String getMessage() {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String [] {
       } );
      
    }
  }
  /**
   * Exception : \t WRONG FILE FORMAT : supplied file does not contain any model.
   */
  public static final MessageInstance WRONG_FILE_FORMAT =  new MessageInstance(
    /* ID */                "1",
    /* Name */              "WRONG_FILE_FORMAT",
    /* English_Text */      "The file does not contain any model, please check the file format is correct.",
    /* Parameters */        null,
    /* Level */             "FATAL",
    /* Possible cause */  null
  );  
  /**
   * STATUS-level progress message, like IMPORTING_MODEL and the two processing messages.
   */
  public static final MessageInstance PARSING_XML_FILE =  new MessageInstance(
    /* ID */                "2",
    /* Name */              "PARSING_XML_FILE",
    /* English_Text */      "Parsing the xml file...",
    /* Parameters */        null,
    /* Level */             "STATUS",
    /* Possible cause */  null
  );  
  public static final MessageInstance PROCESSING_RELATIONSHIPS =  new MessageInstance(
    /* ID */                "3",
    /* Name */              "PROCESSING_RELATIONSHIPS",
    /* English_Text */      "Processing relationships...",
    /* Parameters */        null,
    /* Level */             "STATUS",
    /* Possible cause */  null
  );  
  
  // Message with 1 parameters
  public static class MessageInstance_String extends MessageLiteral {
    /**
     * One-argument message; its single string is passed as the only element of the argument array.
     */
    public MessageInstance_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
      super(id, name, text, parameters, level, possibleCauses);
    }
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    public final String toString(String param_name) {
      return createParameterizedText( new String [] {
       param_name      } );
      
    }
    /**
     * Like the zero-argument version, but it also stores the raw argument on the event through
     * setParameters, next to the rendered text.
     */
    public final LogEvent generateLogEvent(Throwable ex, String param_name) {
      String text = createParameterizedText(new String[]{ param_name });
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[]{param_name});
      if (ex != null)
        logEvent.setStackTrace(ex);
      return logEvent;
    }
    public final void log(MIRLogger logger, Throwable ex, String param_name) {
      LogEvent le = generateLogEvent(ex, param_name);
      logger.log(le);
    }
    /**
     * These overloads mirror the zero-argument class, with param_name always last.
     */
    public final void log(String param_name) {
      MIRLogger logger = MIRLogger.getLogger();
      log(logger, null, param_name);
    }
    public final void log(MIRLogger logger, String param_name) {
      log(logger, null, param_name);
    }
    public final void log(Throwable ex, String param_name) {
      MIRLogger logger = MIRLogger.getLogger();
      log(logger, ex, param_name);
    }
    public final String getMessage(String param_name) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String [] {
       param_name      } );
      
    }
  }
  /**
   * WARNING-level message whose single argument, the relationship name, is meant for placeholder
   * {0} of the text.
   */
  public static final MessageInstance_String RELATIONSHIP_WITH_NO_EXPRESSION =  new MessageInstance_String(
    /* ID */                "4",
    /* Name */              "RELATIONSHIP_WITH_NO_EXPRESSION",
    /* English_Text */      "Relationship '{0}' has no expression specified.",
    /* Parameters */        new TextLiteralParameter [] { 
    /* name */   new TextLiteralParameter(
    /* id*/                   "0",
    /* type*/                 "String",
    /* comment*/              ""),
   },
    /* Level */             "WARNING",
    /* Possible cause */  null
  );  
  public static final MessageInstance PROCESSING_DIAGRAMS =  new MessageInstance(
    /* ID */                "5",
    /* Name */              "PROCESSING_DIAGRAMS",
    /* English_Text */      "Processing diagrams...",
    /* Parameters */        null,
    /* Level */             "STATUS",
    /* Possible cause */  null
  );  
  
  // Message with 2 parameters
  public static class MessageInstance_String_String extends MessageLiteral {
    /**
     * Two-argument message. The array order param_tag, param_tag_id is the order of placeholders
     * {0} and {1}, so callers must keep that order.
     */
    public MessageInstance_String_String(String id, String name, String text, TextLiteralParameter[] parameters, String level, PossibleCause[] possibleCauses) {
      super(id, name, text, parameters, level, possibleCauses);
    }
    public String getGlobalCode() {
      return PREFIX + "_" + super.getGlobalCode();
    }
    public final String toString(String param_tag, String param_tag_id) {
      return createParameterizedText( new String [] {
       param_tag,   param_tag_id      } );
      
    }
    /**
     * Stores both raw arguments, in the same order, as the event's parameters.
     */
    public final LogEvent generateLogEvent(Throwable ex, String param_tag, String param_tag_id) {
      String text = createParameterizedText(new String[]{ param_tag,  param_tag_id });
      LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
      logEvent.setParameters(new String[]{param_tag, param_tag_id});
      if (ex != null)
        logEvent.setStackTrace(ex);
      return logEvent;
    }
    public final void log(MIRLogger logger, Throwable ex, String param_tag, String param_tag_id) {
      LogEvent le = generateLogEvent(ex, param_tag, param_tag_id);
      logger.log(le);
    }
    public final void log(String param_tag, String param_tag_id) {
      MIRLogger logger = MIRLogger.getLogger();
      log(logger, null, param_tag, param_tag_id);
    }
    public final void log(MIRLogger logger, String param_tag, String param_tag_id) {
      log(logger, null, param_tag, param_tag_id);
    }
    public final void log(Throwable ex, String param_tag, String param_tag_id) {
      MIRLogger logger = MIRLogger.getLogger();
      log(logger, ex, param_tag, param_tag_id);
    }
    /**
     * Bracketed qualified code, a space, then the text rendered from both arguments.
     */
    public final String getMessage(String param_tag, String param_tag_id) {
      return "[" + getGlobalCode() + "] " + createParameterizedText( new String [] {
       param_tag,   param_tag_id      } );
      
    }
  }
  /**
   * This class is reused by several two-argument messages. The array comments label the arguments
   * tag and tag_id here, and differently below, while the method parameters stay param_tag and
   * param_tag_id.
   */
  public static final MessageInstance_String_String UNKNOWN_TAG =  new MessageInstance_String_String(
    /* ID */                "6",
    /* Name */              "UNKNOWN_TAG",
    /* English_Text */      "{0} : Skipping the unknown tag '{1}'",
    /* Parameters */        new TextLiteralParameter [] { 
    /* tag */   new TextLiteralParameter(
    /* id*/                   "0",
    /* type*/                 "String",
    /* comment*/              ""),
   
    /* tag_id */   new TextLiteralParameter(
    /* id*/                   "1",
    /* type*/                 "String",
    /* comment*/              ""),
   },
    /* Level */             "WARNING",
    /* Possible cause */  null
  );  
  /**
   * FATAL, like WRONG_FILE_FORMAT; its argument is the model type actually found.
   */
  public static final MessageInstance_String UNEXPECTED_MODEL_TYPE =  new MessageInstance_String(
    /* ID */                "7",
    /* Name */              "UNEXPECTED_MODEL_TYPE",
    /* English_Text */      "This file contains a model of unexpected type: {0}",
    /* Parameters */        new TextLiteralParameter [] { 
    /* actual_model_type */   new TextLiteralParameter(
    /* id*/                   "0",
    /* type*/                 "String",
    /* comment*/              ""),
   },
    /* Level */             "FATAL",
    /* Possible cause */  null
  );  
  public static final MessageInstance IMPORTING_MODEL =  new MessageInstance(
    /* ID */                "8",
    /* Name */              "IMPORTING_MODEL",
    /* English_Text */      "Importing model...",
    /* Parameters */        null,
    /* Level */             "STATUS",
    /* Possible cause */  null
  );  
  /**
   * DEBUG level, as DELETING_OBJECT is, unlike the STATUS progress messages.
   */
  public static final MessageInstance SUBSETTING_MODEL =  new MessageInstance(
    /* ID */                "9",
    /* Name */              "SUBSETTING_MODEL",
    /* English_Text */      "Subsetting model...",
    /* Parameters */        null,
    /* Level */             "DEBUG",
    /* Possible cause */  null
  );  
  /**
   * Both arguments are labelled name in the array comments. The first goes before the quoted
   * second in the text.
   */
  public static final MessageInstance_String_String DELETING_OBJECT =  new MessageInstance_String_String(
    /* ID */                "10",
    /* Name */              "DELETING_OBJECT",
    /* English_Text */      "Deleting {0} '{1}'",
    /* Parameters */        new TextLiteralParameter [] { 
    /* name */   new TextLiteralParameter(
    /* id*/                   "0",
    /* type*/                 "String",
    /* comment*/              ""),
   
    /* name */   new TextLiteralParameter(
    /* id*/                   "1",
    /* type*/                 "String",
    /* comment*/              ""),
   },
    /* Level */             "DEBUG",
    /* Possible cause */  null
  );  
  /**
   * The source and destination warnings share argument order: relationship name first,
   * multiplicity second.
   */
  public static final MessageInstance_String_String WRN_SOURCE_MULTIPLICITY =  new MessageInstance_String_String(
    /* ID */                "11",
    /* Name */              "WRN_SOURCE_MULTIPLICITY",
    /* English_Text */      "Relationship '{0}' source multiplicity is '{1}'",
    /* Parameters */        new TextLiteralParameter [] { 
    /* name */   new TextLiteralParameter(
    /* id*/                   "0",
    /* type*/                 "String",
    /* comment*/              ""),
   
    /* multiplicity */   new TextLiteralParameter(
    /* id*/                   "1",
    /* type*/                 "String",
    /* comment*/              ""),
   },
    /* Level */             "WARNING",
    /* Possible cause */  null
  );  
  public static final MessageInstance_String_String WRN_DESTINATION_MULTIPLICITY =  new MessageInstance_String_String(
    /* ID */                "12",
    /* Name */              "WRN_DESTINATION_MULTIPLICITY",
    /* English_Text */      "Relationship '{0}' destination multiplicity is '{1}'",
    /* Parameters */        new TextLiteralParameter [] { 
    /* name */   new TextLiteralParameter(
    /* id*/                   "0",
    /* type*/                 "String",
    /* comment*/              ""),
   
    /* multiplicity */   new TextLiteralParameter(
    /* id*/                   "1",
    /* type*/                 "String",
    /* comment*/              ""),
   },
    /* Level */             "WARNING",
    /* Possible cause */  null
  );  
  
  // Add instances in the list
  static {
            // Adds every literal declared above exactly once, 19 in all, starting with the
            // description.
            ALL_LITERALS.add(BRIDGE_SPEC_METAINTEGRATIONDATADOCUMENTER_IMPORT_DESCRIPTION);
            ALL_LITERALS.add(BP_FILE_DEFAULT);      ALL_LITERALS.add(BP_FILE);      ALL_LITERALS.add(BP_SUBSET_DEFAULT);      ALL_LITERALS.add(BP_SUBSET);      ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);      ALL_LITERALS.add(BP_MISCELLANEOUS);      ALL_LITERALS.add(WRONG_FILE_FORMAT);      ALL_LITERALS.add(PARSING_XML_FILE);      ALL_LITERALS.add(PROCESSING_RELATIONSHIPS);      ALL_LITERALS.add(RELATIONSHIP_WITH_NO_EXPRESSION);      ALL_LITERALS.add(PROCESSING_DIAGRAMS);      ALL_LITERALS.add(UNKNOWN_TAG);      ALL_LITERALS.add(UNEXPECTED_MODEL_TYPE);      ALL_LITERALS.add(IMPORTING_MODEL);      ALL_LITERALS.add(SUBSETTING_MODEL);      ALL_LITERALS.add(DELETING_OBJECT);      ALL_LITERALS.add(WRN_SOURCE_MULTIPLICITY);      ALL_LITERALS.add(WRN_DESTINATION_MULTIPLICITY);  
    // Runs only after all adds, so anything it reads from listAllTextLiterals already holds all 19
    // literals.
    new MBI_DADO().loadLocalizations();
  }
  
  /**
   * Returns the shared static list itself, so every instance sees the same entries and a change
   * made through it affects all of them.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }
  
  
  
  
  
  
  
}
