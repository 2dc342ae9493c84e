package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * A bridge run that failed: its error code (the first error of its log) and its log.
 */
public class MimbErrorResponse extends RemoteException {

	private static final long serialVersionUID = 1L;

	private final String errorCode;
	private final LogType log;

	/** An answer that could not be read. */
	public MimbErrorResponse() {
		this(null, new LogType());
	}

	public MimbErrorResponse(String errorCode, LogType log) {
		super(errorCode);
		this.errorCode = errorCode;
		this.log = log;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public LogType getLog() {
		return log;
	}
}
