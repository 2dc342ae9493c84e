package MITI.messages.MIRAvro;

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
 * Class providing access to the string tables used by the Avro import bridge.
 */
@SuppressWarnings("nls")
public class MBI_AVRO extends TextLiteralsCollection
{


  /**
   * Must stay above the static block, which fills it during class initialisation in textual order.
   */
  private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();

  private static final String PREFIX	= "MBI_AVRO";

  /**
   * Return the prefix of this string table
   *
   * @return The prefix
   */
  public static String prefix()
  {
    return PREFIX;
  }

  @Override
  public String getPrefix()
  {
    return PREFIX;
  }
  
  @Override
  protected String getDocumentId()
  {
    return "MIRAvroImport";
  }
  
  /**
   * Plain text literal; toString substitutes any parameters, and a null parameter array means
   * there are none.
   */
  public static class TextInstance extends ParameterizedTextLiteral
	{

		public TextInstance(String name, String literalId,
		    String defaultValue, TextLiteralParameter[] parameters)
	{
		super(name, literalId, defaultValue, parameters);
	}

	/**
	 * Returns this message as a string. Substitutes any parameters used.
	 */
	@Override
	public final String toString()
	{
		return createParameterizedText();
	}


	}

  public static final TextInstance BRIDGE_SPEC_AVRO_IMPORT_DESCRIPTION =
  		new TextInstance("AvroImportDescription", "BRIDGE_SPEC_AVRO_IMPORT_DESCRIPTION", " IMPORTING FROM AVRO\n\nThis bridge is loading metadata from Avro files.  \n Please refer to the individual parameter's tool tips for more detailed examples.\n\n", null);

public static class MessageInstance extends MessageLiteral
{

  public MessageInstance(String name, String literalId, String message,
      TextLiteralParameter[] parameters, String label, PossibleCause[] possibleCauses)
  {
    super(name, literalId, message, parameters, label, possibleCauses);
  }
  
  /**
   * Prefixes the base code with the table prefix, giving "MBI_AVRO_" followed by the base code.
   */
  @Override
  public String getGlobalCode()
  {
    return PREFIX + "_" + super.getGlobalCode();
  }

  /**
   * Returns this message as a string. Substitutes any parameters used.
   */
  @Override
  public final String toString()
  {
    return createParameterizedText();
  }

  /**
   * Creates this message as a LogEvent object. The stackTrace is set when it is passed
   * a non-null Throwable.
   *
   * @param t
   *          - Throwable object (possibly null) used to set the stack trace.
   *
   * @return Corresponding LogEvent.
   */
  public final LogEvent generateLogEvent(Throwable t)
  {
    final String message = this.createParameterizedText();
    // The level comes from the literal and the global code carries the table prefix; no stack
    // trace is attached unless a throwable is passed.
    final LogEvent event = new LogEvent(message,getLevel(), this.getGlobalCode(), null);

    if( t!= null)
    {
      event.setStackTrace(t);
    }
    return event;
  }

  /**
   * Logs this message with the Exception object supplied.
   *
   * @param logger
   *          - Target MIRLogger.
   *
   * @param t
   *          - Throwable object (possibly null) used to set the stack trace.
   */
  public final void log(MIRLogger logger, Throwable t)
  {
    logger.log(this.generateLogEvent(t));
  }

  /**
   * <p>Logs this message using the default logger.</p>
   */
  public final void log()
  {
    log(MIRLogger.getLogger(), null);
  }

  /**
   * <p>Logs this message to the specified logger</p>
   *
   * @param logger MIRLogger to log this message to
   */
  public final void log(MIRLogger logger)
  {
    log(logger, null);
  }

  /**
   * <p>Logs this message to the default logger with the stack from the throwable object.</p>
   *
   * @param t The throwable object.
   */
  public final void log(Throwable t)
  {
    log(MIRLogger.getLogger(), t);
  }

  /**
   * Returns this message's text as a string.
   *
   * @return The text of this message with parameters substituted.
   */
  public final String getMessage()
  {
    // The result has the form "[MBI_AVRO_<code>] text", so callers can tell which table a message
    // came from.
    return "[" + getGlobalCode() + "] " + createParameterizedText();
  }


}

public static final MessageInstance MSG_TEST_EXECUTED =
  new MessageInstance("2", "MSG_TEST_EXECUTED", "Testing the connection", null, "STATUS", null);

  /**
   * Every literal defined above must be added here, because listAllTextLiterals returns only this
   * list.
   */
  static
  {
    ALL_LITERALS.add(BRIDGE_SPEC_AVRO_IMPORT_DESCRIPTION);

    ALL_LITERALS.add(MSG_TEST_EXECUTED);

    // Runs after the list is filled, so loading localizations sees every literal.
    new MBI_AVRO().loadLocalizations();
  }

  @Override
  protected ArrayList<TextLiteral> listAllTextLiterals()
  {
    return ALL_LITERALS;
  }

}
