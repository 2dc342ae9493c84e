/*
 * Encodes the create, delete and read-lines requests for log files as XML elements in the log
 * namespace, and copies the answered handle or log lines into the result objects. The create
 * answer yields a log file handle, and the delete and read-lines requests each carry such a
 * handle.
 */
package MITI.sf.client.rest;

import MITI.providers.log.LogServiceProvider;
import MITI.sf.client.axis.gen.CreateLogFileRequest;
import MITI.sf.client.axis.gen.CreateLogFileResponse;
import MITI.sf.client.axis.gen.DeleteLogFileRequest;
import MITI.sf.client.axis.gen.DeleteLogFileResponse;
import MITI.sf.client.axis.gen.GetLogLinesRequest;
import MITI.sf.client.axis.gen.LogType;
import MITI.util.xml.SoapUtil;

import java.rmi.RemoteException;

import org.w3c.dom.Element;

/**
 * The requests of the log service of a bridge agent for its log files as XML, and its answers
 * read back (see LogServiceProvider).
 */
public class LogRest {

	private LogRest() {
	}

	public static String createXmlRequest(Object request) {
		String ns = SoapUtil.NS_LOG;
		Element e;
		if (request instanceof CreateLogFileRequest) {
			e = MimbRestUtil.newRequest(ns, LogServiceProvider.CREATE_LOG_FILE_REQUEST);
		} else if (request instanceof DeleteLogFileRequest) {
			e = MimbRestUtil.newRequest(ns, LogServiceProvider.DELETE_LOG_FILE_REQUEST);
			MimbRestUtil.setAttribute(e, LogServiceProvider.ATTR_LOG_FILE_HANDLE, ((DeleteLogFileRequest) request).getLogFileHandle());
		} else if (request instanceof GetLogLinesRequest) {
			GetLogLinesRequest r = (GetLogLinesRequest) request;
			e = MimbRestUtil.newRequest(ns, LogServiceProvider.GET_LOG_LINES_REQUEST);
			MimbRestUtil.setAttribute(e, LogServiceProvider.ATTR_LOG_FILE_HANDLE, r.getLogFileHandle());
			// Position, maximum count and log level are all sent unconditionally, whatever their
			// values.
			MimbRestUtil.setAttribute(e, LogServiceProvider.ATTR_POSITION, r.getPosition());
			MimbRestUtil.setAttribute(e, LogServiceProvider.ATTR_MAX_COUNT, r.getMaxCount());
			MimbRestUtil.setAttribute(e, LogServiceProvider.ATTR_LOG_LEVEL, r.getLogLevel());
		} else {
			throw new IllegalArgumentException(request.getClass().getName());
		}
		return MimbRestUtil.toXml(e);
	}

	/**
	 * Results of unlisted types are left unchanged, without error.
	 */
	public static void parseXmlResponse(Element response, Object result) throws RemoteException {
		if (result instanceof CreateLogFileResponse) {
			MimbRestUtil.checkResponse(response, LogServiceProvider.CREATE_LOG_FILE_RESPONSE);
			((CreateLogFileResponse) result).setLogFileHandle(response.getAttribute(LogServiceProvider.ATTR_LOG_FILE_HANDLE));
		} else if (result instanceof DeleteLogFileResponse) {
			MimbRestUtil.checkResponse(response, LogServiceProvider.DELETE_LOG_FILE_RESPONSE);
		} else if (result instanceof LogType) {
			MimbRestUtil.checkResponse(response, LogServiceProvider.ELM_LOG);
			LogType log = MimbRestUtil.parseLog(response);
			((LogType) result).setMessage(log.getMessage());
			((LogType) result).setHasMore(log.isHasMore());
		}
	}
}
