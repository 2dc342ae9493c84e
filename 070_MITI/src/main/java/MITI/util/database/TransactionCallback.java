/*
 * Holds one process-wide callback that Transaction calls after a successful commit, passing the
 * sets of identifiers it collected, to refresh last modification times and the search index.
 */
package MITI.util.database;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.Set;

/**
 * update the last modification time for a model (meta database), if any.
 */
public abstract class TransactionCallback
{
    /**
     * Only one callback is kept: a later register call replaces the earlier one, and get returns
     * null until register is called.
     */
    private static TransactionCallback callback;

    protected static void register(TransactionCallback callback)
    {
        TransactionCallback.callback = callback;
    }
    
    protected static TransactionCallback get()
    {
        return callback;
    }

    protected abstract void updateLastModificationTime(Set<ObjectIdentifier> objectIdentifiers);
    
    protected abstract void updateSearch(Set<ObjectIdentifier> objectIdentifiers);
}
