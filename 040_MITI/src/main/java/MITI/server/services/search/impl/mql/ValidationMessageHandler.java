package MITI.server.services.search.impl.mql;

import MITI.messages.MIRSearch.SEARCH;
import MITI.server.services.common.ServiceException;
import MITI.server.services.search.ValidationMessage;
import MITI.util.text.MessageLiteral;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.antlr.v4.runtime.Token;

/**
 * This class provides log handling for the query parsing.
 */
public class ValidationMessageHandler {
    /**
     * Messages are kept in the order they are logged.
     */
    private List<ValidationMessage> messages = null;
    private boolean isValidation = false;

    public ValidationMessageHandler() {
        messages = new ArrayList<ValidationMessage>();
    }

    /**
     * Get Validation Messages object
     * 
     * @return the logged messages
     */
    public List<ValidationMessage> getValidationMessages() {
        // This returns the live list rather than a copy, so later messages appear in it and
        // changes by callers affect checkError.
        return messages;
    }

	public void logMessageForParserException(final Token token, final String message) {
		// The token must not be null, because its text is read.
		logMessage(MessageLiteral.ERROR, SEARCH.ERR_MQL_PARSER_EXCEPTION.getMessage(message, token.getText()));
	}

	/**
	 * Logs the MQL parser error.
	 * @param expected
	 * @param actual
	 */
	public void logMessageForParserError(final String expected, final String actual) {
		logMessage(MessageLiteral.ERROR, SEARCH.ERR_MQL_PARSING.getMessage(expected, actual));
	}

	/**
	 * Logs the syntax error.
	 * @param syntaxError
	 */
	public void logMessageForSyntaxError(final String syntaxError) {
		logMessage(MessageLiteral.ERROR, SEARCH.ERR_MQL_SYNTAX_ERROR.getMessage(syntaxError));
	}

    /**
     * Log the invalid attribute name filter
     * 
     * @param fieldType - field or node type
     * @param fieldName - the unknown attribute name
     * @param expression - the filter expression
     * @param expressionIgnored - whether the filter expression is ignored
     */
    public void logMessageForUnknownAttribute(final String fieldType, final String fieldName, final String expression, final boolean expressionIgnored) {

        // The message takes the field name before the field type, which is the reverse of the
        // parameter order.
        this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_MQL_ATTRIBUTE_NAME_NOT_EXIST.getMessage(fieldName, fieldType));
        // The ignored-filter warning is added only when an expression is given and it was dropped.
        if (expression != null && expressionIgnored) {
            this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_ATTRIBUTE_FILTER_IGNORED.getMessage(fieldType, expression));
        }
    }

	/**
	 * Log the invalid distinct
	 * @param attribute
	 * @param value
	 */
	public void logMessageForInvalidDistinct(final String attribute, final String value) {
		logMessage(MessageLiteral.ERROR, SEARCH.ERR_MQL_INVALID_DISTINCT.getMessage(attribute, value));
	}

    /**
     * Log the not exists filter
     * 
     * @param fieldType - field or node type
     * @param fieldName - the unknown filter value
     */
    public void logMessageForUnknownValue(final String fieldType, final String fieldName) {
        // The value goes before the field type in the message.
        this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_MQL_FILTER_VALUE_NOT_EXIST.getMessage(fieldName, fieldType));
    }

    /**
     * Log the processing error
     */
    public void logMessageForProcessingError(final String fieldType, final Exception ex) {
        // getMessage() can be null for an exception created without a message.
        this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_MQL_PROCESS_FILTER.getMessage(fieldType, ex.getMessage()));
    }

    /**
     * Log the invalid filter value
     */
    public void logMessageForInvalidValue(final String fieldType, final String filterValue, final String fieldValue) {
        this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_MQL_INVALID_FILTER_VALUE.getMessage(fieldType, filterValue, fieldValue));
    }

    /**
     * Log the attribute filter is not applicable to steward
     * 
     * @param filterName - Steward filter name
     */
    public void logMessageForInvalidStewardFilter(final String filterName) {
        this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_MQL_STEWARD_FILTER_IGNORED.getMessage(filterName));
    }

    /**
     * This message should be logged when a user value is passed as filter for steward field but its not a steward
     * 
     * @param fieldName
     * @param fieldValue
     */
    public void logMessageForUserNotSteward(final String fieldName, final String fieldValue) {
        // The message takes the value first and the field name second.
        this.logMessage(MessageLiteral.WARNING, SEARCH.WARN_STEWARD_FILTER_VALUE_IS_NOT_STEWARD.getMessage(fieldValue, fieldName));
    }

    public void checkError() throws ServiceException {
        // When isValidation is set, errors stay in the list and are not thrown.
        if (!isValidation) {
            checkError(messages);
        }
    }
    
    /**
     * Only ERROR messages throw, and the first one in list order supplies the exception text.
     * Warnings never throw.
     */
    public static void checkError(Collection<ValidationMessage> messages ) throws ServiceException {
    	
        for (ValidationMessage message : messages) {
            if (message.getLevel() == MessageLiteral.ERROR) {
                throw new ServiceException(message.getMessage());
            }
        }
    }

    /**
     * Only the ERROR level makes checkError throw. Any other level is only recorded.
     */
    public void logMessage(int level, String messages) {
        this.messages.add(new ValidationMessage(level, messages));
    }
}
