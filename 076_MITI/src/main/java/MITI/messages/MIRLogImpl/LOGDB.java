/*
 * Defines a message catalog that holds one error message, ERR_NOT_AUTHORIZED, and gives it a
 * global code prefixed with "LOGDB". The static block adds the literal to ALL_LITERALS, the list
 * that listAllTextLiterals returns, and then calls loadLocalizations on a fresh instance.
 * MessageInstance turns a literal into plain text, a bracketed message, or a LogEvent that it
 * hands to a MIRLogger.
 */
package MITI.messages.MIRLogImpl;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class LOGDB extends TextLiteralsCollection {
	/**
	 * Static registry of every literal in this catalog; each new literal must be added to it in
	 * the static block.
	 */
	private final static ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
	private final static String PREFIX = "LOGDB";
	public static String prefix() {return PREFIX;}
	@Override public String getPrefix() {return PREFIX;}
	@Override protected String getDocumentId() {return "MIRLogImpl";}

	public static class MessageInstance extends MessageLiteral {
		public MessageInstance(String code, String name, String text, TextLiteralParameter[] params, String logLevel, PossibleCause[] causes) {
			super(code, name, text, params, logLevel, causes);
		}

		@Override
		public String getGlobalCode() {
			// Joins the prefix to the inherited code with an underscore; for example, a base code
			// of 2 becomes LOGDB_2.
			return PREFIX+"_"+super.getGlobalCode();
		}

		@Override
		public final String toString() {
			return createParameterizedText(new String[] {});
		}

		public final LogEvent generateLogEvent(Throwable e) {
			// The literal takes no parameters, so an empty argument array is passed.
			String text = createParameterizedText(new String[] {});
			LogEvent logEvent = new LogEvent(text, getLevel(), getGlobalCode(), null);
			// The stack trace is attached only when an exception is given, so a null e yields an
			// event with no trace.
			if (e != null) {
				logEvent.setStackTrace(e);
			}
			return logEvent;
		}

		public final void log(MIRLogger logger, Throwable e) {
			logger.log(generateLogEvent(e));
		}

		/**
		 * The shorter overloads all route through log(logger, e), defaulting to
		 * MIRLogger.getLogger() and to no exception.
		 */
		public final void log() {
			log(MIRLogger.getLogger(), null);
		}

		public final void log(MIRLogger logger) {
			log(logger, null);
		}

		public final void log(Throwable e) {
			log(MIRLogger.getLogger(), e);
		}

		public final String getMessage() {
			// The result has the form "[global code] text", the same text that toString returns.
			return "["+getGlobalCode()+"] "+createParameterizedText(new String[] {});
		}
	}

	public final static MessageInstance ERR_NOT_AUTHORIZED=new MessageInstance(
		"2",
		"ERR_NOT_AUTHORIZED",
		"User is not authorized.",
		null,
		"ERROR",
		null);

	static { ALL_LITERALS.add(ERR_NOT_AUTHORIZED);new LOGDB().loadLocalizations(); }

	@Override
	protected ArrayList<TextLiteral> listAllTextLiterals() {
		return ALL_LITERALS;
	}
}
