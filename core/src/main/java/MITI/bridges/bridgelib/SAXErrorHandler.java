package MITI.bridges.bridgelib;

import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reports the problems an XML parser meets to a logger: a warning is logged and parsing goes on;
 * an error or a fatal error stops the parse.
 */
public class SAXErrorHandler implements ErrorHandler {
	private final MIRLogger logger;

	public SAXErrorHandler(MIRLogger logger) {
		this.logger = logger;
	}

	@Override
	public void warning(SAXParseException e) throws SAXException {
		BLIB.DBG_DEBUG.log(logger, describe(e));
	}

	@Override
	public void error(SAXParseException e) throws SAXException {
		throw e;
	}

	@Override
	public void fatalError(SAXParseException e) throws SAXException {
		throw e;
	}

	private static String describe(SAXParseException e) {
		return (e.getSystemId() != null ? e.getSystemId() : "") + "[" + e.getLineNumber() + ":" + e.getColumnNumber() + "] " + e.getMessage();
	}
}
