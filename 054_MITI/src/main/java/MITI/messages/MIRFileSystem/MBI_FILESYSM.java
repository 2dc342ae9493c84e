/*
 * Declares the localizable texts, bridge options and messages of a file-system import bridge as
 * static constants. Class initialization adds each constant to one shared list and then loads
 * localizations for them. TextInstance renders text that takes no arguments.
 * MessageInstance_String fills in one string argument, puts the collection prefix in front of its
 * code, and turns the result into LogEvent objects sent to an MIRLogger. Declaration order
 * matters: the list is built before the static block fills it and loading begins.
 */
package MITI.messages.MIRFileSystem;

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
 * This is an auxiliary code-snippet for properties and messages' localization.
 */
public class MBI_FILESYSM extends TextLiteralsCollection {
  /**
   * Literal whose text takes no parameters; every instance shown passes null for its parameters.
   */
  public static class TextInstance extends ParameterizedTextLiteral {

    public TextInstance(String txageId, String text, String defaultText, TextLiteralParameter[] parameters) {
      super(txageId, text, defaultText, parameters);
    }
    
    // No parameters to substitute
    @Override
    public final String toString() {
      // An empty argument array is enough because these texts declare no parameters to substitute.
      return this.createParameterizedText(new String[0]);
    }
  }
  
  
  /**
   * Message literal that takes exactly one String argument, which fills the placeholder with index
   * 0.
   */
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String code, String text, String defaultText, TextLiteralParameter[] parameters, 
                                   String level, PossibleCause[] causes) {
      super(code, text, defaultText, parameters, level, causes);
    }
    
    @Override
    public String getGlobalCode() {
      // Joins the class prefix and the base code with an underscore. If the base code is "2", the
      // result is "MBI_FILESYSM_2".
      return prefix() + "_" + super.getGlobalCode();
    }
    
    public final String toString(String arg0) {
      return createParameterizedText(new String[] { arg0 });
    }
    
    public final LogEvent generateLogEvent(Throwable cause, String arg0) {
      String message = toString(arg0);
      // The event gets the message text after substitution plus the prefixed global code, and null
      // as its last argument.
      final LogEvent event = new LogEvent(message, this.getLevel(), getGlobalCode(), null);
      event.setParameters(new String[] { arg0 });
      // A stack trace is attached only when a cause is given. The overloads without a cause pass
      // null, so their events carry no trace.
      if (cause != null) {
        event.setStackTrace(cause);
      }
      return event;
    }
    
    public final void log(MIRLogger targetLogger, Throwable cause, String arg0) {
      LogEvent event = generateLogEvent(cause, arg0);
      targetLogger.log(event);
    }
    
    /**
     * Sends the event to the logger returned by MIRLogger.getLogger(), with no cause.
     */
    public final void log(String arg0) {
      log(MIRLogger.getLogger(), null, arg0);
    }

    public final void log(MIRLogger targetLogger, String arg0) {
      log(targetLogger, null, arg0);
    }
    
    public final void log(Throwable cause, String arg0) {
      log(MIRLogger.getLogger(), cause, arg0);
    }
    
    public final String getMessage(String arg0) {
      // Puts the prefixed code in brackets before the substituted text, for example
      // "[MBI_FILESYSM_2] " followed by the text.
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { arg0 });
    }
  }
  
  public static String prefix() {
    return PREFIX;
  }
  
  public String getPrefix() {
    return prefix();
  }
  
  /**
   * This identifier is fixed and is separate from PREFIX, which only shapes the global codes of
   * messages.
   */
  protected String getDocumentId() {
    return "MIRFileSystemImport";
  }
  
  protected ArrayList<TextLiteral> listAllTextLiterals() {
    return ALL_LITERALS;
  }

  /**
   * Declared before the static block, so it already exists when the block adds the literals to it.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  public static final TextInstance BRIDGE_SPEC_FILESYSTEM_IMPORT_DESCRIPTION = new TextInstance("FileSystemImportDescription", "BRIDGE_SPEC_FILESYSTEM_IMPORT_DESCRIPTION", " IMPORTING FROM FILESYSTEM\n\nThis bridge supports the following file formats:\n - Flat File (CSV)\n - Open Office Excel (XSLX)\n - COBOL Copybook\n - JSON (JavaScript Object Notation)\n - Apache Avro\n - Apache Parquet\n - Apache ORC\n - W3C XML\n - Positional File (POS)\n \n as well as the compressed versions of the above formats:\n - ZIP (as a compression format, not as archive format)\n - BZIP\n - GZIP\n - LZ4\n - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n \n Please refer to the individual parameter's tool tips for more detailed examples.\n\n",null);

  public static final TextInstance BP_ROOT_DIR_DEFAULT = new TextInstance("BP_ROOT_DIR_DEFAULT", "BP_ROOT_DIR_DEFAULT", "", null);

  /**
   * The empty-default TextInstance from the previous line is passed as this option's default
   * value.
   */
  public static final BridgeOptionLiteral BP_ROOT_DIR = new BridgeOptionLiteral("BP_ROOT_DIR","BP_ROOT_DIR","Root directory","Root directory", "Repository_Model","Enter the directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.",null,BP_ROOT_DIR_DEFAULT );

  public static final TextInstance BP_LOCAL_ROOT_DIR_DEFAULT = new TextInstance("BP_LOCAL_ROOT_DIR_DEFAULT", "BP_LOCAL_ROOT_DIR_DEFAULT", "", null);

  public static final BridgeOptionLiteral BP_LOCAL_ROOT_DIR = new BridgeOptionLiteral("BP_LOCAL_ROOT_DIR","BP_LOCAL_ROOT_DIR","Root directory","Root directory", "Directory","Enter the directory containing metadata files or specify it using browsing tool. Bridge provides up to 3 level browsing depth.",null,BP_LOCAL_ROOT_DIR_DEFAULT );

  public static final TextInstance BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT = new TextInstance("BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT", "BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT", "", null);

  public static final BridgeOptionLiteral BP_PARTITIONING_SAMPLE_SAIZE = new BridgeOptionLiteral("BP_PARTITIONING_SAMPLE_SAIZE","BP_PARTITIONING_SAMPLE_SAIZE","Partition file number","Partition file number", "Numeric","Number of files to scan during data-partitioning directories analyze. This parameter doesn't work when 'Partition directories' parameter is specified.",null,BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT );

  /**
   * The default text is just "{0}", so the output is exactly the single argument, logged at INFO
   * level.
   */
  public static final MessageInstance_String LOG4J_MSG = new MessageInstance_String("1", "LOG4J_MSG", "{0}", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
      }, "INFO", null);

  /**
   * "{0}" appears twice in this text, and both places are filled by the same single argument.
   * Logged at WARNING level.
   */
  public static final MessageInstance_String FORMAT_DISABLED = new MessageInstance_String("2", "FORMAT_DISABLED", "{0} native libraries depend on missing jars that have known vulnerabilities and not available in the installation. If you would like to the bridge to handle {0} files you need to copy these JAR files to the \\java\\Hadoop directory.", new TextLiteralParameter[] {
        new TextLiteralParameter("0", "String", ""),
      }, "WARNING", null);

  static {
    /* Add all literals to collection */
    ALL_LITERALS.add(BRIDGE_SPEC_FILESYSTEM_IMPORT_DESCRIPTION);
    ALL_LITERALS.add(BP_ROOT_DIR_DEFAULT);
    ALL_LITERALS.add(BP_ROOT_DIR);
    ALL_LITERALS.add(BP_LOCAL_ROOT_DIR_DEFAULT);
    ALL_LITERALS.add(BP_LOCAL_ROOT_DIR);
    ALL_LITERALS.add(BP_PARTITIONING_SAMPLE_SAIZE_DEFAULT);
    ALL_LITERALS.add(BP_PARTITIONING_SAMPLE_SAIZE);
    ALL_LITERALS.add(LOG4J_MSG);
    // Every constant is added before the loading call that follows. This way the list that
    // listAllTextLiterals returns is already complete when loadLocalizations runs on the new
    // instance.
    ALL_LITERALS.add(FORMAT_DISABLED);
    /* Load dictionary */
    new MBI_FILESYSM().loadLocalizations();
  }
  
  /**
   * This is a compile-time constant, so its value is inlined. prefix() can use it even though it
   * is declared after the static block.
   */
  private final static String PREFIX = "MBI_FILESYSM";
}
