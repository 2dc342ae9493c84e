package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * The operations of the file browse service of a bridge agent.
 */
public interface FileBrowse {

	GetDirectoryContentResponse getDirectoryContent(GetDirectoryContentRequest arg) throws RemoteException, MimbAgentFault;
}
