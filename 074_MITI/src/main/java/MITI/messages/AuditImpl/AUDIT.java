/*
 * Defines the audit message catalog: a fixed set of message literals, each with a code, name, text
 * template, parameter descriptions and a level, grouped by how many string parameters they take.
 * Each group is a nested class that can render its text plainly, render it prefixed with a
 * bracketed global code, or build a LogEvent tied to a session and a repository object. A static
 * block at the end collects every constant into one list and then triggers loading of
 * localizations, so every constant must exist before that block runs. The inherited collection
 * reads the list back through listAllTextLiterals.
 */
package MITI.messages.AuditImpl;

import MITI.server.services.common.LogEvent;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.text.MessageLiteral;
import MITI.util.text.PossibleCause;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

/**
 * Holds only static state; instances exist to give the inherited collection access to the prefix,
 * document id and literal list.
 */
public class AUDIT extends TextLiteralsCollection
{

    /**
     * Declared before the message constants so it is already initialized when the static block at
     * the bottom fills it; moving it below that block would leave it null there.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral> ();
    /**
     * @return the messages prefix
     */
    public static String prefix ()
    {
        // PREFIX is a constant string, so its value is inlined here even though it is declared
        // further down the class.
        return AUDIT.PREFIX;
    }

    /**
     * @return the messages prefix
     */
    @Override
    public String getPrefix ()
    {
        return AUDIT.PREFIX;
    }

    @Override
    protected String getDocumentId ()
    {
         // Identifier of the document this collection belongs to, distinct from the AUDIT prefix.
         return "MIRAudit";
    }

    /**
     * This class is for literals with no parameters
     */
    public static class MessageInstance extends MessageLiteral
    {

        public MessageInstance (final String a_CODE, final String a_NAME,
            final String a_TEXT, final TextLiteralParameter[] a_PARAMETERS,
            final String a_LEVEL, final PossibleCause[] a_CAUSES)
        {
            super (a_CODE, a_NAME, a_TEXT, a_PARAMETERS, a_LEVEL, a_CAUSES);
        }
        
        @Override
        public String getGlobalCode()
        {
            // Prepends AUDIT_ to whatever code the inherited method yields, so audit codes are
            // distinct from other collections that build their codes the same way.
            return "AUDIT_" + super.getGlobalCode ();
        }


        @Override
        final public String toString ()
        {
            // Passes an empty array because this literal has no placeholders.
            return this.createParameterizedText (new String[0]);
        }


        final public LogEvent generateLogEvent (SessionHandle a_session, ObjectIdentifier a_obiectIdentifier)
        {
            String l_text = this.createParameterizedText (new String[0]);
            // The level and global code come from the literal itself; the last LogEvent argument
            // is always null here.
            LogEvent l_logEvent = new LogEvent (l_text, this.getLevel (),
                this.getGlobalCode (),
                null);
            // Dereferences a_obiectIdentifier on the next lines, so a null identifier throws
            // NullPointerException.
            l_logEvent.setSessionId (a_session);
            l_logEvent.setLogObjectModelId (a_obiectIdentifier.getModelId ());
            l_logEvent.setLogObjectId (a_obiectIdentifier.getObjectId ());
            return l_logEvent;
        }


        final public String getMessage ()
        {
            // Produces the text behind its bracketed global code, as "[" + global code + "] " +
            // text.
            return "[" + this.getGlobalCode () + "] " + this.createParameterizedText (new String[0]);
        }
    }

    /**
     * Constructed with null parameter and cause arrays, matching the no-parameter class it uses.
     */
    public static final MessageInstance ERR_NOT_AUTHORIZED =
        new MessageInstance ("1",
            "ERR_NOT_AUTHORIZED",
            "User is not authorized.",
            null,
            "ERROR",
            null);

    /**
     * This class is for messages with two string parameters
     */
    public static class MessageInstance_String_String extends MessageLiteral
    {

        public MessageInstance_String_String (final String a_CODE,
            final String a_NAME, final String a_TEXT,
            final TextLiteralParameter[] a_PARAMETERS, final String a_LEVEL,
            final PossibleCause[] a_CAUSES)
        {
            super (a_CODE, a_NAME, a_TEXT, a_PARAMETERS, a_LEVEL, a_CAUSES);
        }
        
        @Override
        public String getGlobalCode()
        {
            return "AUDIT_" + super.getGlobalCode ();
        }


        /**
         * This two-argument toString is an overload, not an override, so calling plain toString()
         * on this class still uses the inherited version.
         */
        final public String toString (final java.lang.String a_parameter_1,
            final java.lang.String a_parameter_2)
        {
            // Argument order must match the placeholder indexes in the template: a_parameter_1
            // fills {0} and a_parameter_2 fills {1}.
            return this.createParameterizedText (new String[]
                {
                    a_parameter_1, a_parameter_2
                });
        }


        final public LogEvent generateLogEvent (SessionHandle a_session, ObjectIdentifier a_obiectIdentifier,
                final java.lang.String a_parameter_1, final java.lang.String a_parameter_2)
        {
            String l_text = this.createParameterizedText (new String[]
                {
                    a_parameter_1, a_parameter_2
                });
            // Same construction as the no-parameter variant; only the parameterized text differs.
            LogEvent l_logEvent = new LogEvent (l_text,
                this.getLevel (), this.getGlobalCode (), null);
            l_logEvent.setSessionId (a_session);
            l_logEvent.setLogObjectModelId (a_obiectIdentifier.getModelId ());
            l_logEvent.setLogObjectId (a_obiectIdentifier.getObjectId ());
            return l_logEvent;
        }


        final public String getMessage (final java.lang.String a_parameter_1,
            final java.lang.String a_parameter_2)
        {
            // Same bracketed form as the no-parameter getMessage, with both arguments substituted
            // into the text.
            return "[" + this.getGlobalCode () + "] " + this.createParameterizedText (new String[]
                   {a_parameter_1, a_parameter_2});
        }
    }

    /**
     * For example, arguments "A" and "B" fill the template as "Moved this object from [A] to [B]."
     */
    public final static MessageInstance_String_String MOVE_OBJECT =
        new MessageInstance_String_String ("108", "MOVE_OBJECT",
            "Moved this object from [{0}] to [{1}].",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter ("0",
                    "String", ""),
                new TextLiteralParameter ("1",
                    "String", "")
            },
            "INFO", null);

        /**
     * This class is for messages with three string parameters
     */
    public static class MessageInstance_String_String_String extends MessageLiteral
    {

        public MessageInstance_String_String_String (final String a_CODE,
            final String a_NAME, final String a_TEXT,
            final TextLiteralParameter[] a_PARAMETERS, final String a_LEVEL,
            final PossibleCause[] a_CAUSES)
        {
            super (a_CODE, a_NAME, a_TEXT, a_PARAMETERS, a_LEVEL, a_CAUSES);
        }
        
        @Override
        public String getGlobalCode()
        {
            return "AUDIT_" + super.getGlobalCode ();
        }


        /**
         * Three-argument overload; a_parameter_3 fills the {2} placeholder.
         */
        final public String toString (final java.lang.String a_parameter_1,
            final java.lang.String a_parameter_2, final java.lang.String a_parameter_3)
        {
            return this.createParameterizedText (new String[]
                {
                    a_parameter_1, a_parameter_2, a_parameter_3
                });
        }


        final public LogEvent generateLogEvent (SessionHandle a_session, ObjectIdentifier a_obiectIdentifier,
                final java.lang.String a_parameter_1, final java.lang.String a_parameter_2,
                final java.lang.String a_parameter_3)
        {
            String l_text = this.createParameterizedText (new String[]
                {
                    a_parameter_1, a_parameter_2, a_parameter_3
                });
            LogEvent l_logEvent = new LogEvent (l_text,
                this.getLevel (), this.getGlobalCode (), null);
            l_logEvent.setSessionId (a_session);
            l_logEvent.setLogObjectModelId (a_obiectIdentifier.getModelId ());
            l_logEvent.setLogObjectId (a_obiectIdentifier.getObjectId ());
            return l_logEvent;
        }


        /**
         * Same bracketed form as the other getMessage methods, with all three arguments
         * substituted into the text.
         */
        final public String getMessage (final java.lang.String a_parameter_1,
            final java.lang.String a_parameter_2, final java.lang.String a_parameter_3)
        {
            return "[" + this.getGlobalCode () + "] " + this.createParameterizedText (new String[]
                   {
                       a_parameter_1, a_parameter_2, a_parameter_3
                   });
        }
    }

    /**
     * The third argument fills the unbracketed {2} position after the word id.
     */
    public final static MessageInstance_String_String_String LINK_OBJECT =
        new MessageInstance_String_String_String ("109", "LINK_OBJECT",
            "Created a link of type [{0}] to [{1}] with id {2}.",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter ("0",
                    "String", ""),
                new TextLiteralParameter ("1",
                    "String", ""),
                new TextLiteralParameter ("2",
                    "String", "")
            },
            "INFO", null);

    /**
     * The first argument names the object that moved and the second the destination, unlike
     * MOVE_OBJECT, whose first argument is the source.
     */
    public final static MessageInstance_String_String MOVE_OBJECT_TO_PARENT =
        new MessageInstance_String_String ("116", "MOVE_OBJECT_TO_PARENT",
            "Moved object [{0}] to [{1}].",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter ("0",
                    "String", ""),
                new TextLiteralParameter ("1",
                    "String", "")
            },
            "INFO", null);

    /**
     * Here the second argument is the place the object left.
     */
    public final static MessageInstance_String_String MOVE_OBJECT_FROM_PARENT =
        new MessageInstance_String_String ("117", "MOVE_OBJECT_FROM_PARENT",
            "Moved object [{0}] from [{1}].",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter ("0",
                    "String", ""),
                new TextLiteralParameter ("1",
                    "String", "")
            },
            "INFO", null);
    
    /**
     * Unlike the MOVE templates, this text ends with no period.
     */
    public final static MessageInstance_String_String COMMIT_OBJECT =
        new MessageInstance_String_String ("122", "COMMIT_OBJECT",
            "Committed object with name [{0}] of type [{1}]",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter ("0",
                    "String", ""),
                new TextLiteralParameter ("1",
                    "String", "")
            },
            "INFO", null);

    /**
     * Same two-argument shape as COMMIT_OBJECT, under a different code and name.
     */
    public final static MessageInstance_String_String REVERT_OBJECT =
        new MessageInstance_String_String ("123", "REVERT_OBJECT",
            "Reverted object with name [{0}] of type [{1}]",
            new TextLiteralParameter[]
            {
                new TextLiteralParameter ("0",
                    "String", ""),
                new TextLiteralParameter ("1",
                    "String", "")
            },
            "INFO", null);
    
    /**
     * The messages' prefix.
     */
    private static final String PREFIX = "AUDIT";

    /**
     * Registers all defined text literal instances and loads their
     * localizations.
     */
    static
    {
        // Runs after every constant above in textual order, so each add receives a constructed
        // literal; a new constant must be both declared above this block and added here to be
        // listed.
        ALL_LITERALS.add (ERR_NOT_AUTHORIZED);
        ALL_LITERALS.add (MOVE_OBJECT);
        ALL_LITERALS.add (LINK_OBJECT);
        ALL_LITERALS.add (MOVE_OBJECT_TO_PARENT);
        ALL_LITERALS.add (MOVE_OBJECT_FROM_PARENT);
        ALL_LITERALS.add (COMMIT_OBJECT);
        ALL_LITERALS.add (REVERT_OBJECT);
        // Called only after the list is complete, so anything it reads through listAllTextLiterals
        // already holds all seven literals; this runs once, during class initialization.
        new AUDIT ().loadLocalizations ();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals ()
    {
        // Returns the shared static list itself, so every AUDIT instance sees the same seven
        // entries.
        return ALL_LITERALS;
    }
}
