/*
 * Declares the calls on the agent's temporary files and directories: create, delete, append
 * content, read content at an offset, and list. MimbUtil.downloadFile reads a file through
 * getTemporaryFileContent in parts of 1024 * 1024 bytes. appendTemporaryFile adds content to the
 * end of a file and answers with the file's new length.
 */
package MITI.sf.client.axis.gen;

import java.rmi.RemoteException;

/**
 * The operations of the file access service of a bridge agent: its temporary files.
 */
public interface FileAccess {

	GenerateTemporaryFileResponse generateTemporaryFile(GenerateTemporaryFileRequest params) throws RemoteException, MimbAgentFault;

	GenerateTemporaryDirectoryResponse generateTemporaryDirectory(GenerateTemporaryDirectoryRequest params) throws RemoteException, MimbAgentFault;

	DeleteTemporaryFileResponse deleteTemporaryFile(DeleteTemporaryFileRequest params) throws RemoteException, MimbAgentFault;

	DeleteTemporaryDirectoryResponse deleteTemporaryDirectory(DeleteTemporaryDirectoryRequest params) throws RemoteException, MimbAgentFault;

	AppendTemporaryFileResponse appendTemporaryFile(AppendTemporaryFileType params) throws RemoteException, MimbAgentFault;

	GetTemporaryFileContentType getTemporaryFileContent(GetTemporaryFileContentRequest params) throws RemoteException, MimbAgentFault;

	ListTemporaryFilesResponse listTemporaryFiles(ListTemporaryFilesRequest params) throws RemoteException, MimbAgentFault;
}
