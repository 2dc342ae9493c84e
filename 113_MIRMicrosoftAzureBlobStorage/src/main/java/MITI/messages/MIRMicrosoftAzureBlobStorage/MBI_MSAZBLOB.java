/*
 * Declares the text literals for an Azure Blob Storage import bridge: one bridge description, five
 * configurable options each paired with a default text, and two single-parameter log messages. All
 * of them are static constants, so they are built in declaration order when the class loads. The
 * static block then gathers them into one shared list and calls loadLocalizations on a fresh
 * instance. listAllTextLiterals gives that list back to the inherited TextLiteralsCollection code.
 * Message literals format their text, turn it into a LogEvent and send it to a MIRLogger.
 */
package MITI.messages.MIRMicrosoftAzureBlobStorage;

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
 * Groups the literals under the prefix MBI_MSAZBLOB; the static prefix() and the instance
 * getPrefix() both return the same constant.
 */
public class MBI_MSAZBLOB extends TextLiteralsCollection { 
  public static String prefix() { return PREFIX; }
  /**
   * Declared above every literal and above the static block, because static initializers run in
   * textual order; placed lower, the list would still be null when the block adds to it.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    public MBI_MSAZBLOB() {}
  private static final String PREFIX = "MBI_MSAZBLOB";
  public String getPrefix() { return PREFIX; }
  protected String getDocumentId() { return "MIRMicrosoftAzureBlobStorage"; }

  /**
   * A text literal with no runtime arguments, used for the description and the option defaults.
   */
  public static class TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String paramKey, String paramName, String paramDefaultText, TextLiteralParameter[] paramParameters) {
      super(paramKey, paramName, paramDefaultText, paramParameters);
    }

    public final String toString() {
      // Passes an empty argument array because these literals are built with null parameters, so
      // there is nothing to substitute.
      return createParameterizedText(new String[0]);
    }
  }

  public static final TextInstance BRIDGE_SPEC_MSAZBLOB_IMPORT_DESCRIPTION = 
    new TextInstance("MicrosoftAzureBlobStorageImportDescription",
              "BRIDGE_SPEC_MSAZBLOB_IMPORT_DESCRIPTION",
              " IMPORTING FROM Microsoft Azure Blob Storage Service.\n\n" + 
              "This bridge establishes a connection with a choosed bucket in order to extract the physical metadata." + " " + 
              "  It is critical that the parameters are filled correctly in order to satisfy the local connection requirements on the client workstation that runs the bridge." + 
              "   " + 
              "\nThis bridge supports the following file formats:\n" + 
              " - Flat File (CSV)\n" + 
              " - Open Office Excel (XSLX)\n" + 
              " - COBOL Copybook\n" + 
              " - JSON (JavaScript Object Notation)\n" + 
              " - Apache Avro\n" + 
              " - Apache Parquet\n" + 
              " - Apache ORC\n" + 
              " - W3C XML\n" + 
              " \n as well as the compressed versions of the above formats:\n" + 
              " - ZIP (as a compression format, not as archive format)\n" + 
              " - BZIP\n" + 
              " - GZIP\n" + 
              " - LZ4\n" + 
              " - Snappy (as standard Snappy format, not as Hadoop native Snappy format)\n" + 
              " \n" + 
              "Please refer to the individual parameter's tool tips for more detailed examples. ", 
              null);
  /**
   * Each option's default literal is declared just above the option, so the static field is
   * already set when it is passed in; declared after, the option would receive null.
   */
  public static final TextInstance BP_ROOT_DIR_DEFAULT = new TextInstance("BP_ROOT_DIR_DEFAULT", "BP_ROOT_DIR_DEFAULT", "", null);
  /**
   * Arguments run key, name, two labels, a type word, tooltip text, null and the default literal;
   * here the type word is Repository_Subset, while the other options use String or Password.
   */
  public static final BridgeOptionLiteral BP_ROOT_DIR = new BridgeOptionLiteral("BP_ROOT_DIR", "BP_ROOT_DIR", "Root directory", "Root directory", "Repository_Subset", 
    "Set directory containing metadata files or specify it using browsing tool.\n" + 
    "        \n" + 
    "        \n" + 
    "        Bridge uses only wasbs protocol to load files. \n" + 
    "        f.e. wasbs://container_01@user.blob.core.windows.net/Folder_01/Samples", null, BP_ROOT_DIR_DEFAULT);
  public static final TextInstance BP_REGION_DEFAULT = new TextInstance("BP_REGION_DEFAULT", "BP_REGION_DEFAULT", "", null);
  public static final BridgeOptionLiteral BP_REGION = new BridgeOptionLiteral("BP_REGION", "BP_REGION", "Region", "Region", "String", 
    "Specify region to browse buckets. Default is us-east-1", null, BP_REGION_DEFAULT);
  public static final TextInstance BP_STORAGE_ACCOUNT_DEFAULT = new TextInstance("BP_STORAGE_ACCOUNT_DEFAULT", "BP_STORAGE_ACCOUNT_DEFAULT", "", null);
  public static final BridgeOptionLiteral BP_STORAGE_ACCOUNT = new BridgeOptionLiteral("BP_STORAGE_ACCOUNT", "BP_STORAGE_ACCOUNT", "Storage account", "Storage account", "String", 
    "An Azure storage account provides a unique namespace in the cloud to store and access your data objects in Azure Storage.", 
    null, BP_STORAGE_ACCOUNT_DEFAULT);
  public static final TextInstance BP_ACCESS_KEY_DEFAULT = new TextInstance("BP_ACCESS_KEY_DEFAULT", "BP_ACCESS_KEY_DEFAULT", "", null);
  /**
   * Marked with the type word Password, unlike the plain String options.
   */
  public static final BridgeOptionLiteral BP_ACCESS_KEY = new BridgeOptionLiteral("BP_ACCESS_KEY", "BP_ACCESS_KEY", "Storage access key", "Storage access key", "Password", 
    "A String that represents the Base-64-encoded 512-bit storage account access key, which are used for authentication when the storage is accessed.", 
    null, BP_ACCESS_KEY_DEFAULT);
  public static final TextInstance BP_MISCELLANEOUS_DEFAULT = new TextInstance("BP_MISCELLANEOUS_DEFAULT", "BP_MISCELLANEOUS_DEFAULT", "", null);
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("BP_MISCELLANEOUS", "BP_MISCELLANEOUS", "Miscellaneous", "Miscellaneous", "String", 
    "Specify miscellaneous options identified with a -letter and value. \n" + 
    "\n" + 
    "For example, -m 4G -f 100 -j -Dname=value -Xms1G \n" + 
    "\n" + 
    "-m the maximum Java memory size whole number (e.g. -m 4G or -m 2500M ).\n" + 
    " -s import system objects that are skipped by default (e.g. -s) \n" + 
    "-v set environment variable(s) (e.g. -v var1=value -v var2=\"value with spaces\").\n" + 
    "-j the last option that is followed by Java command line options (e.g. -j -Dname=value -Xms1G).\n", 
    null, BP_MISCELLANEOUS_DEFAULT);

  /**
   * A message with one string parameter, carrying a code, a level and optional possible causes.
   */
  public static class MessageInstance_String extends MessageLiteral {
    public MessageInstance_String(String paramCode, String paramName, String paramDefaultText, TextLiteralParameter[] paramParameters, String paramLevel, PossibleCause[] paramPossibleCauses) {
      super(paramCode, paramName, paramDefaultText, paramParameters, paramLevel, paramPossibleCauses);
    }

    /**
     * Puts the collection prefix in front of the base code; if the base returned 20, the result
     * would be MBI_MSAZBLOB_20.
     */
    public String getGlobalCode() { return "MBI_MSAZBLOB_" + super.getGlobalCode(); }

    public final String toString(String paramString) {
      return createParameterizedText(new String[] { paramString });
    }

    /**
     * Formats the text once and also stores the raw argument on the event as its parameter array,
     * so the event keeps both the finished text and the value that filled it.
     */
    public final LogEvent generateLogEvent(Throwable paramThrowable, String paramString) {
      String str = createParameterizedText(new String[] { paramString });
      LogEvent localLogEvent = new LogEvent(str, getLevel(), getGlobalCode(), null);
      localLogEvent.setParameters(new String[] { paramString });
      // A stack trace is attached only when a throwable is given; the overloads that take no
      // throwable pass null and skip this.
      if (paramThrowable != null) {
        localLogEvent.setStackTrace(paramThrowable);
      }
      return localLogEvent;
    }

    /**
     * Every other log overload ends here, so each one builds its event through generateLogEvent.
     */
    public final void log(MIRLogger paramLogger, Throwable paramThrowable, String paramString) {
      paramLogger.log(generateLogEvent(paramThrowable, paramString));
    }

    /**
     * Uses the logger from MIRLogger.getLogger() and no throwable.
     */
    public final void log(String paramString) {
      log(MIRLogger.getLogger(), null, paramString);
    }

    public final void log(MIRLogger paramLogger, String paramString) {
      log(paramLogger, null, paramString);
    }

    public final void log(Throwable paramThrowable, String paramString) {
      log(MIRLogger.getLogger(), paramThrowable, paramString);
    }

    public final String getMessage(String paramString)
    {
      // Returns the text with the global code in brackets in front, for example
      // BP_LISTED_CONTAINER with "c1" gives "[global code] List c1 container."
      return "[" + getGlobalCode() + "] " + createParameterizedText(new String[] { paramString });
    }
  }

  /**
   * The text is just {0}, so the caller's string is logged unchanged at DEBUG level under code 10.
   */
  public static final MessageInstance_String MSG_DBG = 
    new MessageInstance_String("10", "MSG_DBG", "{0}", 
    new TextLiteralParameter[] { 
    new TextLiteralParameter("0", "String", "") }, 
    "DEBUG", null);
  /**
   * Logged at STATUS level with the container name in {0}.
   */
  public static final MessageInstance_String BP_LISTED_CONTAINER = 
    new MessageInstance_String("20", "BP_LISTED_CONTAINER", 
    "List {0} container.", 
    new TextLiteralParameter[] { 
    new TextLiteralParameter("0", "String", "") }, 
    "STATUS", null);
  static
  {
    // Option and message literals are stored through the raw list type
    ALL_LITERALS.add(BRIDGE_SPEC_MSAZBLOB_IMPORT_DESCRIPTION);
    // Each default literal is added directly before the option that uses it, keeping every pair
    // together in the list.
    ALL_LITERALS.add(BP_ROOT_DIR_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_ROOT_DIR);
    ALL_LITERALS.add(BP_REGION_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_REGION);
    ALL_LITERALS.add(BP_STORAGE_ACCOUNT_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_STORAGE_ACCOUNT);
    ALL_LITERALS.add(BP_ACCESS_KEY_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_ACCESS_KEY);
    ALL_LITERALS.add(BP_MISCELLANEOUS_DEFAULT);
    ((ArrayList) ALL_LITERALS).add(BP_MISCELLANEOUS);
    ((ArrayList) ALL_LITERALS).add(MSG_DBG);
    ((ArrayList) ALL_LITERALS).add(BP_LISTED_CONTAINER);
    // Runs only after all literals have been added, so anything this instance reads through
    // listAllTextLiterals sees the full list.
    MBI_MSAZBLOB localLocalizations = new MBI_MSAZBLOB();
    localLocalizations.loadLocalizations();
  }

  /**
   * Hands back the shared static list itself, the same one the static block filled, for every
   * instance.
   */
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }
}
