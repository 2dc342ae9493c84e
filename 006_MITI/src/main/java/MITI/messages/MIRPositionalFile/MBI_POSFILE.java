package MITI.messages.MIRPositionalFile;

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
 * Text literals and log messages of the Positional file import bridge. Each message is a static
 * constant whose code, "1" to "10", must stay unique within this class, because the global code is
 * built from it.
 */
public class MBI_POSFILE extends TextLiteralsCollection
{

	/**
	 * This field must stay declared before the static block. Static initialisers run in textual
	 * order, and if this list were initialised later the adds would hit a null list.
	 */
	private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<>();
	/**
	 * Prefix for the keys referencing the literals of this class.
	 */
	private static final String PREFIX = "MBI_POSFILE";

	/**
	 * Returns prefix for the keys referencing the literals of this class.
	 *
	 * @return prefix
	 */
	public static String prefix()
	{
		// Static access to the same prefix that getPrefix returns, usable without an instance.
		return PREFIX;
	}

	/**
	 * Returns prefix for the keys referencing the literals of this class.
	 *
	 * @return prefix
	 */
	@Override
	public String getPrefix()
	{
		return PREFIX;
	}


	/**
	 * Identifier of the document this literal collection belongs to.
	 */
	protected String getDocumentId()
	{
		return "MIRPositionalFileImport";
	}

    //######## Text BRIDGE_SPEC_POSITIONALFILE_IMPORT_DESCRIPTION ########
    public static class TextInstance extends ParameterizedTextLiteral
    {

        public TextInstance(String code, String name, String text, TextLiteralParameter[] params)
        {
            super(code, name, text, params);

        }

        public final String toString()
        {

            // This literal has no parameters, so the argument array is empty.
            return this.createParameterizedText(new String[]
                {
            });
        }

    }

    /**
     * The bridge description shown to users. Its rules (a unique position of 1 or more,
     * all-or-none positions, widths used to compute positions when positions are absent) match the
     * error messages declared below. With widths 4 and 25 and no positions, the positions come out
     * as 1 and 5.
     */
    public static final TextInstance BRIDGE_SPEC_POSITIONALFILE_IMPORT_DESCRIPTION = new TextInstance("PositionalFileImportDescription", "BRIDGE_SPEC_POSITIONALFILE_IMPORT_DESCRIPTION", "This bridge can import the .pos format file. \n"
            + "\n"
            + "MIMB allows you to define the structure of a positional file by specifying it manually. \n"
            + "You do not need to change the name and path of the file. \n"
            + "You just need to define the list of columns it has and their positions using comma-separated values. \n"
            + "\n"
            + "The list of rules of the internal structure of a file: \n"
            + "- Format file must start with the following header: \n"
            + "column name, position, width, data type, comment \n"
            + "- All positions must be unique and greater than or equal to 1. \n"
            + "a,1 \n"
            + "b,5 \n"
            + "- The file format is invalid when some columns have positions and others don't. \n"
            + "a,1 \n"
            + "b, \n"
            + "c,5 \n"
            + "- When all columns do not have positions but have widths the application assumes "
            + " that columns are ordered and calculates positions based on widths. \n"
            + "a,,4 -> a,1,4 \n"
            + "b,,25 -> b,5,25 \n"
            + "- When the position is present the application uses widths for documentation only. \n"
            + "a,1,4 \n"
            + "b,5,25 \n"
            + "- Types and comments are used as documentation only. \n"
            + "a,1,4,int \n"
            + "b,5,25,char[25],identifier \n"
            + "", null);

    //######## Text BP_FILE_DEFAULT ########
    public static final TextInstance BP_FILE_DEFAULT = new TextInstance("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);

    //######## BridgeOption BP_FILE ########
    public static final BridgeOptionLiteral BP_FILE = new BridgeOptionLiteral("BP_FILE", "BP_FILE", "File", "File", "File", "The bridge uses the POS file as input.",
        null, BP_FILE_DEFAULT);

    //######## Message PARSING_POS_FILE ########
    public static class MessageInstance extends MessageLiteral
    {

        public MessageInstance(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)
        {
            super(code, name, text, params, level, causes);

        }

        public String getGlobalCode()
        {

            // Every message's global code is prefixed with this class's prefix. For example, an
            // inherited code of "4" gives "MBI_POSFILE_4". The prefix is written literally here,
            // so it must be kept equal to PREFIX.
            return "MBI_POSFILE" + "_" + super.getGlobalCode();
        }

        /**
         * Returns a String object representing this literal configuration.
         *
         * @return the configuration in the form of a string
         */
        public final String toString()
        {

            return this.createParameterizedText(new String[]
                {
            });
        }

        /**
         * Generates a log event for this literal configuration.
         *
         * @return generates the log event
         */
        public final LogEvent generateLogEvent(Throwable e)
        {

            String mgs = this.createParameterizedText(new String[]
            {
        });
            LogEvent logEvent = new LogEvent(mgs, this.getLevel(), this.getGlobalCode(), null);

        // A stack trace is attached only when a throwable is given. The no-throwable log overloads
        // pass null here.
        if (e != null) 
        {
            logEvent.setStackTrace(e);
             }
         return logEvent;

         }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, Throwable e)
        {

            logger.log(this.generateLogEvent(e));

        }

        /**
         * Logs this literal configuration.
         */
        public final void log()
        {

            this.log(MIRLogger.getLogger(), null);

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger)
        {

            this.log(logger, null);

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(Throwable e)
        {

            this.log(MIRLogger.getLogger(), e);

        }

        /**
         * Returns this literal in the form of a formatted text for messages.
         *
         * @return the literal as a string
         */
        public final String getMessage()
        {

            // Message form is "[" + global code + "] " + text. A message with code "1" prints as
            // "[<global code>] Parsing the pos file...".
            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]
                {
            });
        }
    }

    public static final MessageInstance PARSING_POS_FILE = new MessageInstance("1", "PARSING_POS_FILE", "Parsing the pos file...", null, "STATUS", null);

    //######## Message FILE_IO_ERROR ########
    public static class MessageInstance_String_String extends MessageLiteral
    {

        public MessageInstance_String_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)
        {
            super(code, name, text, params, level, causes);

        }

        public String getGlobalCode()
        {

            return "MBI_POSFILE" + "_" + super.getGlobalCode();
        }

        /**
         * Returns a String object representing this literal configuration.
         *
         * @return the configuration in the form of a string
         */
        public final String toString(String file, String exception)
        {

            return this.createParameterizedText(new String[]
                {
                    file, exception
            });
        }

        /**
         * Generates a log event for this literal configuration.
         *
         * @return generates the log event
         */
        public final LogEvent generateLogEvent(Throwable e, String file, String exception)
        {

            // The file name and exception text fill {0} and {1} in that order. Swapping the
            // arguments swaps them in the message.
            String mgs = this.createParameterizedText(new String[]
            {
            file, exception
        });
            LogEvent logEvent = new LogEvent(mgs, this.getLevel(), this.getGlobalCode(), null);

            // The raw parameters are also stored on the event, in the same order as the {0}, {1}
            // placeholders, alongside the already formatted text.
            logEvent.setParameters(new String[]
            {
            file, exception
        });

            if (e != null) {
            logEvent.setStackTrace(e);
        }
            return logEvent;

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, Throwable e, String file, String exception)
        {

            logger.log(this.generateLogEvent(e, file, exception));

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(String file, String exception)
        {

            // Uses the shared logger from MIRLogger.getLogger() and attaches no throwable.
            this.log(MIRLogger.getLogger(), null, file, exception);

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, String file, String exception)
        {

            this.log(logger, null, file, exception);

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(Throwable e, String file, String exception)
        {

            this.log(MIRLogger.getLogger(), e, file, exception);

        }

        /**
         * Returns this literal in the form of a formatted text for messages.
         *
         * @return the literal as a string
         */
        public final String getMessage(String file, String exception)
        {

            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]
                {
                    file, exception
            });
        }
    }

    public static final MessageInstance_String_String FILE_IO_ERROR = new MessageInstance_String_String("2", "FILE_IO_ERROR",
        "File input/output error. File: '{0}'. Exception: '{1}'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "String", ""), new TextLiteralParameter("1", "String", "")
        }, "FATAL", null);

    //######## Message COLUMN_NAME_IS_EMPTY ########
    public static class MessageInstance_int extends MessageLiteral
    {

        public MessageInstance_int(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)
        {
            super(code, name, text, params, level, causes);

        }

        public String getGlobalCode()
        {

            return "MBI_POSFILE" + "_" + super.getGlobalCode();
        }

        /**
         * Returns a String object representing this literal configuration.
         *
         * @return the configuration in the form of a string
         */
        public final String toString(int row)
        {

            // Row numbers are turned into text before formatting. Row 3 yields "Row 3: 'Column
            // Name' is empty."
            return this.createParameterizedText(new String[]
                {
                    String.valueOf(row)
            });
        }

        /**
         * Generates a log event for this literal configuration.
         *
         * @return generates the log event
         */
        public final LogEvent generateLogEvent(Throwable e, int row)
        {

            String mgs = this.createParameterizedText(new String[]
            {
            String.valueOf(row)
        });
            LogEvent logEvent = new LogEvent(mgs, this.getLevel(), this.getGlobalCode(), null);

            logEvent.setParameters(new String[]
            {
            String.valueOf(row)
        });

            if (e != null) {
            logEvent.setStackTrace(e);
        }
            return logEvent;

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, Throwable e, int row)
        {

            logger.log(this.generateLogEvent(e, row));

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(int row)
        {

            this.log(MIRLogger.getLogger(), null, row);

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, int row)
        {

            this.log(logger, null, row);

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(Throwable e, int row)
        {

            this.log(MIRLogger.getLogger(), e, row);

        }

        /**
         * Returns this literal in the form of a formatted text for messages.
         *
         * @return the literal as a string
         */
        public final String getMessage(int row)
        {

            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]
                {
                    String.valueOf(row)
            });
        }
    }

    public static final MessageInstance_int COLUMN_NAME_IS_EMPTY = new MessageInstance_int("3", "COLUMN_NAME_IS_EMPTY", "Row {0}: 'Column Name' is empty.",
            new TextLiteralParameter[]
            {
        new TextLiteralParameter("0", "int", "")
    }, "ERROR", null);

    //######## Message POSITION_LESS_THAN_ONE ########
    public static class MessageInstance_int_String extends MessageLiteral
    {

        public MessageInstance_int_String(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)
        {
            super(code, name, text, params, level, causes);

        }

        public String getGlobalCode()
        {

            return "MBI_POSFILE" + "_" + super.getGlobalCode();
        }

        /**
         * Returns a String object representing this literal configuration.
         *
         * @return the configuration in the form of a string
         */
        public final String toString(int row, String position)
        {

            return this.createParameterizedText(new String[]
                {
                    String.valueOf(row), position
            });
        }

        /**
         * Generates a log event for this literal configuration.
         *
         * @return generates the log event
         */
        public final LogEvent generateLogEvent(Throwable e, int row, String position)
        {

            String mgs = this.createParameterizedText(new String[]
            {
            String.valueOf(row), position
        });
            LogEvent logEvent = new LogEvent(mgs, this.getLevel(), this.getGlobalCode(), null);

            logEvent.setParameters(new String[]
            {
            String.valueOf(row), position
        });

            if (e != null) {
            logEvent.setStackTrace(e);
        }
            return logEvent;

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, Throwable e, int row, String position)
        {

            logger.log(this.generateLogEvent(e, row, position));

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(int row, String position)
        {

            this.log(MIRLogger.getLogger(), null, row, position);

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, int row, String position)
        {

            this.log(logger, null, row, position);

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(Throwable e, int row, String position)
        {

            this.log(MIRLogger.getLogger(), e, row, position);

        }

        /**
         * Returns this literal in the form of a formatted text for messages.
         *
         * @return the literal as a string
         */
        public final String getMessage(int row, String position)
        {

            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]
                {
                    String.valueOf(row), position
            });
        }
    }

    /**
     * The position is passed as text, so a value that is not a number can still be shown as given.
     * For example, row 2 with "0" gives "Row 2: The position '0' must be greater than or equal to
     * '1'."
     */
    public static final MessageInstance_int_String POSITION_LESS_THAN_ONE = new MessageInstance_int_String("4", "POSITION_LESS_THAN_ONE", "Row {0}: The position '{1}' must be greater than or equal to '1'.",
        new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "String", "")
        }, "ERROR", null);

    //######## Message POSITION_IS_INCORRECT ########
    public static final MessageInstance_int_String POSITION_IS_INCORRECT = new MessageInstance_int_String("5", "POSITION_IS_INCORRECT",
        "Row {0}: The position '{1}' is incorrect.", new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "String", "")
        }, "ERROR", null);

    //######## Message POSITION_IS_NOT_DEFINED ########
    public static final MessageInstance_int POSITION_IS_NOT_DEFINED = new MessageInstance_int("6", "POSITION_IS_NOT_DEFINED",
        "The row '{0}' doesn't have a position.", new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "int", "")
        }, "ERROR", null);

    //######## Message POSITION_MUST_BE_GREATER_THAN_PREVIOUS ########
    public static class MessageInstance_int_int_int extends MessageLiteral
    {

        public MessageInstance_int_int_int(String code, String name, String text, TextLiteralParameter[] params, String level, PossibleCause[] causes)
        {
            super(code, name, text, params, level, causes);

        }

        public String getGlobalCode()
        {

            return "MBI_POSFILE" + "_" + super.getGlobalCode();
        }

        /**
         * Returns a String object representing this literal configuration.
         *
         * @return the configuration in the form of a string
         */
        public final String toString(int row, int position, int previousPosition)
        {

            return this.createParameterizedText(new String[]
                {
                    String.valueOf(row), String.valueOf(position), String.valueOf(previousPosition)
            });
        }

        /**
         * Generates a log event for this literal configuration.
         *
         * @return generates the log event
         */
        public final LogEvent generateLogEvent(Throwable e, int row, int position, int previousPosition)
        {

            String mgs = this.createParameterizedText(new String[]
            {
            String.valueOf(row), String.valueOf(position), String.valueOf(previousPosition)
        });
            LogEvent logEvent = new LogEvent(mgs, this.getLevel(), this.getGlobalCode(), null);

            logEvent.setParameters(new String[]
            {
            String.valueOf(row), String.valueOf(position), String.valueOf(previousPosition)
        });

            if (e != null) {
            logEvent.setStackTrace(e);
        }
            return logEvent;

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, Throwable e, int row, int position, int previousPosition)
        {

            logger.log(this.generateLogEvent(e, row, position, previousPosition));

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(int row, int position, int previousPosition)
        {

            this.log(MIRLogger.getLogger(), null, row, position, previousPosition);

        }

        /**
         * Generates a log event and sends the event over the logger.
         *
         * @param logger the logger handling message transports
         */
        public final void log(MIRLogger logger, int row, int position, int previousPosition)
        {

            this.log(logger, null, row, position, previousPosition);

        }

        /**
         * Logs this literal configuration.
         */
        public final void log(Throwable e, int row, int position, int previousPosition)
        {

            this.log(MIRLogger.getLogger(), e, row, position, previousPosition);

        }

        /**
         * Returns this literal in the form of a formatted text for messages.
         *
         * @return the literal as a string
         */
        public final String getMessage(int row, int position, int previousPosition)
        {

            return "[" + this.getGlobalCode() + "] " + this.createParameterizedText(new String[]
                {
                    String.valueOf(row), String.valueOf(position), String.valueOf(previousPosition)
            });
        }
    }

    /**
     * All three arguments are ints. For example, log(4, 3, 5) formats as "Row 4: The position '3'
     * must be greater than previous position '5'."
     */
    public static final MessageInstance_int_int_int POSITION_MUST_BE_GREATER_THAN_PREVIOUS = new MessageInstance_int_int_int("7", "POSITION_MUST_BE_GREATER_THAN_PREVIOUS",
            "Row {0}: The position '{1}' must be greater than previous position '{2}'.",
            new TextLiteralParameter[]
            {
        new TextLiteralParameter("0", "int", ""), new TextLiteralParameter("1", "int", ""), new TextLiteralParameter("2", "int", "")
    }, "ERROR", null);

    //######## Message ALL_ROWS_MUST_HAVE_POSITIONS ########
    public static final MessageInstance_int ALL_ROWS_MUST_HAVE_POSITIONS = new MessageInstance_int("8", "ALL_ROWS_MUST_HAVE_POSITIONS",
            "The row '{0}' doesn't have a position. All rows must have positions if at least one row contains.",
            new TextLiteralParameter[]
            {
        new TextLiteralParameter("0", "int", "")
    }, "ERROR", null);

    //######## Message WIDTH_IS_NOT_DEFINED ########
    public static final MessageInstance_int WIDTH_IS_NOT_DEFINED = new MessageInstance_int("9", "WIDTH_IS_NOT_DEFINED",
        "The row '{0}' doesn't have a width.", new TextLiteralParameter[]
        {
            new TextLiteralParameter("0", "int", "")
        }, "ERROR", null);

    //######## Message ROW_MUST_NOT_HAVE_POSITION ########
    public static final MessageInstance_int ROW_MUST_NOT_HAVE_POSITION = new MessageInstance_int("10", "ROW_MUST_NOT_HAVE_POSITION",
            "The row '{0}' must not have a position because previous row doesn't have.",
            new TextLiteralParameter[]
            {
        new TextLiteralParameter("0", "int", "")
    }, "ERROR", null);

    //End of literals

    //Registers the literals and creates a new instance to load the localizations
    static
    {

        //Load literals.
        ALL_LITERALS.add(BRIDGE_SPEC_POSITIONALFILE_IMPORT_DESCRIPTION);
        // Literals are registered in declaration order, which becomes the order returned by
        // listAllTextLiterals. A new literal that is not added here is not part of the collection.
        ALL_LITERALS.add(BP_FILE_DEFAULT);
        ((ArrayList) ALL_LITERALS).add(BP_FILE);
        ((ArrayList) ALL_LITERALS).add(PARSING_POS_FILE);
        ((ArrayList) ALL_LITERALS).add(FILE_IO_ERROR);
        ((ArrayList) ALL_LITERALS).add(COLUMN_NAME_IS_EMPTY);
        ((ArrayList) ALL_LITERALS).add(POSITION_LESS_THAN_ONE);
        ((ArrayList) ALL_LITERALS).add(POSITION_IS_INCORRECT);
        ((ArrayList) ALL_LITERALS).add(POSITION_IS_NOT_DEFINED);
        ((ArrayList) ALL_LITERALS).add(POSITION_MUST_BE_GREATER_THAN_PREVIOUS);
        ((ArrayList) ALL_LITERALS).add(ALL_ROWS_MUST_HAVE_POSITIONS);
        ((ArrayList) ALL_LITERALS).add(WIDTH_IS_NOT_DEFINED);
        ((ArrayList) ALL_LITERALS).add(ROW_MUST_NOT_HAVE_POSITION);
        // This static block runs after every static field above it has been initialised, so all
        // literals are non-null when they are registered. Localizations are loaded once, when the
        // class is initialised, through a throwaway instance.
        new MBI_POSFILE().loadLocalizations();

    }

    /**
     * Collects all text literals for a bridge and returns them in a list.
     *
     * @return list containing all literals
     */
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {

        // Returns the shared static list itself, not a copy.
        return ALL_LITERALS;
    }
}
