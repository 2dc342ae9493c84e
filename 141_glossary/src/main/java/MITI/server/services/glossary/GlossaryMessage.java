/*
 * Holds an immutable message text with an int severity type, as returned in arrays by
 * Glossary.validateCSV. toString appends a label chosen by comparing the type with MessageLiteral
 * constants.
 */
package MITI.server.services.glossary;

import MITI.util.text.MessageLiteral;

public class GlossaryMessage {
    private final String  message;
    private final int type;

    /**
     * Yields a null message and type 0.
     */
    public GlossaryMessage() {
        this( null, 0 );
    }

    public GlossaryMessage( String message, int type )
    {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return this.message;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        String typeName;
        // The checks run in order and the first match wins. Any type matching none of them is
        // labelled undefined.
        if ( type == MessageLiteral.ERROR || type == MessageLiteral.FATAL ) {
            typeName = "error";
        }
        else if ( type == MessageLiteral.WARNING ) {
            typeName = "warning";
        }
        else if ( type == MessageLiteral.INFO || type == MessageLiteral.STATUS ) {
            typeName = "message";
        }
        else if ( type == MessageLiteral.DEBUG ) {
            typeName = "debug";
        }
        else {
            typeName = "undefined";
        }

        // For example, "Bad row" with WARNING prints "Bad row(warning)", and a null message prints
        // as "null".
        return message + "(" + typeName + ")";
    }
}
