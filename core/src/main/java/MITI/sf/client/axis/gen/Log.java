package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * The operations of the log service of a bridge agent: its log files.
 */
public interface Log {

	CreateLogFileResponse createLogFile(CreateLogFileRequest arg) throws RemoteException, MimbAgentFault;

	DeleteLogFileResponse deleteLogFile(DeleteLogFileRequest arg) throws RemoteException, MimbAgentFault;

	LogType getLogLines(GetLogLinesRequest arg) throws RemoteException, MimbAgentFault;
}
