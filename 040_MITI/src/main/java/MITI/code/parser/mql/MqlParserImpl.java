/*
 * Sends parser errors that carry a RecognitionException to the ValidationMessageHandler given at
 * construction. Errors reported without an exception are dropped, and because super is never
 * called, the parser's registered error listeners never receive any report.
 */
package MITI.code.parser.mql;

import MITI.server.services.search.impl.mql.ValidationMessageHandler;

import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;

public class MqlParserImpl extends MqlParser{

	private ValidationMessageHandler handler;
	
	public MqlParserImpl(TokenStream input, ValidationMessageHandler handler) {
		super(input);
		this.handler = handler;
	}

	@Override
	public void notifyErrorListeners(Token offendingToken, String msg, RecognitionException e)
    {
		if (e != null) {
			handler.logMessageForParserException(offendingToken, msg);
		}
    }
}
