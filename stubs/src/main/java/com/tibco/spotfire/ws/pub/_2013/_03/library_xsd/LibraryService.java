package com.tibco.spotfire.ws.pub._2013._03.library_xsd;

import java.rmi.RemoteException;

/**
 * Stands in for the Spotfire Server's library web service as its client (the vendor's generated
 * client type) offers it: the root item of the library and the items a folder holds.
 */
public interface LibraryService
{
	LibraryItem getRootItem() throws RemoteException;

	LibraryItem[] getChildItems(LibraryItemId id) throws RemoteException;
}
