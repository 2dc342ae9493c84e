/*
 * Declares the text literals for an ORC import and registers each one in a static list. It then
 * calls loadLocalizations on a new instance when the class initializes. The nested TextInstance
 * and MessageInstance types render their parameterized text through toString. MessageInstance also
 * builds a LogEvent from itself and logs it to a given logger or to the default one.
 */
package MITI.messages.MIRApacheOrc;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class  MBI_ORC  extends TextLiteralsCollection
{
  /**
   * Shared across instances: listAllTextLiterals hands out this same list, which the static block
   * fills once.
   */
  private static final ArrayList<TextLiteral>   ALL_LITERALS = new ArrayList();
  private static final String                           PREFIX = "MBI_ORC";

  public static String    prefix() {        return PREFIX;    }
  public String  getPrefix() { return PREFIX; }

  protected String  getDocumentId() { return "MIRApacheOrcImport"; }
  public static class  TextInstance extends ParameterizedTextLiteral {
    public TextInstance(String text_literal_name, String msg_code, String text_literal_en, TextLiteralParameter[] pars) { super(text_literal_name, msg_code, text_literal_en, pars); }

    public final String toString() { return createParameterizedText(); }
  }

  public static final TextInstance BRIDGE_SPEC_APACHEORC_IMPORT_DESCRIPTION = new TextInstance("ApacheOrcImportDescription", "BRIDGE_SPEC_APACHEORC_IMPORT_DESCRIPTION", " IMPORTING FROM ORC\n\nThis bridge is loading metadata from Orc files. \n Please refer to the individual parameter's tool tips for more detailed examples.\n\n", null);

  public static class  MessageInstance extends MessageLiteral {
    public MessageInstance(String code, String msg_code, String text_literal_en, TextLiteralParameter[] pars, String _level_name, PossibleCause[] _cause) { super(code, msg_code, text_literal_en, pars, _level_name, _cause); }


    /**
     * Prepends "MBI_ORC_" to the inherited code, and the prefixed code is what log events and
     * getMessage show.
     */
    public String getGlobalCode() {  return "MBI_ORC_" + super.getGlobalCode(); }

    public final String toString() { return createParameterizedText(); }
    public final LogEvent generateLogEvent(Throwable e) { String msg = createParameterizedText();
      LogEvent evt = new LogEvent(msg, getLevel(), getGlobalCode(), null);
      // A stack trace is attached only when a throwable is given, so passing null logs just the
      // message.
      if (e != null) evt.setStackTrace(e);
      return evt; }

    public final void log(MIRLogger logger, Throwable e) { logger.log(generateLogEvent(e)); }
    /**
     * Each overload delegates to log(logger, e), using MIRLogger.getLogger() when no logger is
     * passed and null when no throwable is passed.
     */
    public final void log() { log(MIRLogger.getLogger(), null); }
    public final void log(MIRLogger logger) { log(logger, null); }
    public final void log(Throwable e) { log(MIRLogger.getLogger(), e); }

    public final String getMessage() { return "[" + getGlobalCode() + "] " + createParameterizedText(); }
  }

  public static final MessageInstance MSG_TEST_EXECUTED = new MessageInstance("2", "MSG_TEST_EXECUTED", "Testing the connection", null, "STATUS", null);


  static  {
    ALL_LITERALS.add(BRIDGE_SPEC_APACHEORC_IMPORT_DESCRIPTION);

    ALL_LITERALS.add(MSG_TEST_EXECUTED); 
   


    // The static fields above are initialized before this block runs, so both literals are already
    // in the list when loadLocalizations is called.
    MBI_ORC objInst = new MBI_ORC();
    objInst.loadLocalizations();
  }

  protected ArrayList<TextLiteral>  listAllTextLiterals() {
    return ALL_LITERALS;
  }
}
