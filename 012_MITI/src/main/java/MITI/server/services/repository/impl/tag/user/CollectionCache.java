/*
 * Caches user collections, the shareable tags whose stored type equals -10, and builds new ones
 * from a name, grantees and an owner.
 */
package MITI.server.services.repository.impl.tag.user;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserCollection;
import MITI.server.services.repository.impl.database.RepositoryDataSource;

import java.util.Collection;

public class CollectionCache extends ShareableTagCache<UserCollection> {

    public CollectionCache(RepositoryDataSource ds) throws ServiceException {
        super(ds, -10);
    }

    @Override
    protected UserCollection buildTag(int id, UserCollection tag) {
        return new UserCollection(id, tag);
    }

    public UserCollection addCollection(String name, Collection<ObjectIdentifier> granteeIds, ObjectIdentifier userId) throws ServiceException {
        // add replaces the placeholder id 0 with the counter value. Creation and modification
        // times start equal, and null is returned if the insert affects no rows.
        UserCollection collection = new UserCollection(0);
        collection.setName(name);
        collection.setSharedWithGranteeIds(granteeIds);
        collection.setUserId(userId);
        collection.setCreationTime(System.currentTimeMillis());
        collection.setModificationTime(collection.getCreationTime());

        return add(collection, null);
    }
}
