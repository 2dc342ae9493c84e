package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

/**
 * A fault answered by a service of the bridge agent: its fault code and its error message.
 */
public class MimbAgentFault extends RemoteException {

	private static final long serialVersionUID = 1L;

	private final QName faultCode;
	private final String errorMessage;

	public MimbAgentFault(QName faultCode, String errorMessage) {
		super(errorMessage);
		this.faultCode = faultCode;
		this.errorMessage = errorMessage;
	}

	/** The fault code, such as ERROR_LICENSE for a refused license. */
	public QName getFaultCode() {
		return faultCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
