package MITI.util.text;

import MITI.server.services.common.LogEvent;
import MITI.util.log.MIRLogger;

/**
 * A numbered message at a level. The levels run from FATAL (most severe) to DEBUG; a logger at a
 * level passes the messages at that level and the more severe ones.
 */
public class MessageLiteral extends ParameterizedTextLiteral {
	public static final int NONE = 0;
	public static final int FATAL = 1;
	public static final int ERROR = 2;
	public static final int WARNING = 3;
	public static final int STATUS = 4;
	public static final int INFO = 5;
	public static final int DEBUG = 6;
	public static final String[] LEVEL_TEXT = { "NONE", "FATAL", "ERROR", "WARNING", "STATUS", "INFO", "DEBUG" };

	private final String number;
	private final int level;
	private final PossibleCause[] possibleCauses;

	public MessageLiteral(String number, String name, String defaultText, TextLiteralParameter[] parameters, String level,
			PossibleCause[] possibleCauses) {
		super(number, name, defaultText, parameters);
		this.number = number;
		this.level = parseLevel(level);
		this.possibleCauses = possibleCauses == null ? new PossibleCause[0] : possibleCauses;
	}

	/** The level whose text is given, NONE for an unknown text. */
	public static int parseLevel(String levelText) {
		for (int i = 0; i < LEVEL_TEXT.length; i++) {
			if (LEVEL_TEXT[i].equalsIgnoreCase(levelText)) {
				return i;
			}
		}
		return NONE;
	}

	/** The text of a level, the one of NONE for an unknown level. */
	public static String convertLevelToText(int level) {
		return level >= 0 && level < LEVEL_TEXT.length ? LEVEL_TEXT[level] : LEVEL_TEXT[NONE];
	}

	public String getGlobalCode() {
		return number;
	}

	public int getLevel() {
		return level;
	}

	public PossibleCause[] getPossibleCauses() {
		return possibleCauses;
	}

	/**
	 * The message with its parameters filled in order by the text of the values, after its global
	 * code: "[code] text".
	 */
	public String getMessage(Object[] values) {
		String[] texts = null;
		if (values != null) {
			texts = new String[values.length];
			for (int i = 0; i < values.length; i++) {
				texts[i] = String.valueOf(values[i]);
			}
		}
		return "[" + getGlobalCode() + "] " + createParameterizedText(texts);
	}

	/**
	 * Logs the message with its parameters filled in order by the text of the values, at its level,
	 * to the current thread's logger.
	 */
	public void log(Object[] values) {
		String[] texts = new String[values == null ? 0 : values.length];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = String.valueOf(values[i]);
		}
		LogEvent event = new LogEvent(createParameterizedText(texts), getLevel(), getGlobalCode(), null);
		event.setParameters(texts);
		MIRLogger.getLogger().log(event);
	}
}
