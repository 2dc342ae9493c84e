/*
 * Provides the counter-based insert shared by per-user tag caches. A tag gets the current counter
 * value as its id and is stored with an optional model id. The counter is advanced and stored only
 * when the insert reports affected rows.
 */
package MITI.server.services.repository.impl.tag.user;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.tag.UpdateTagCacheCount;
import MITI.server.services.repository.impl.database.statement.tag.user.CreateUserTag;
import MITI.server.services.repository.impl.tag.TagCache;

public abstract class UserTagCache <T extends UserTag> extends TagCache<T> {

    protected UserTagCache(RepositoryDataSource ds, int type) throws ServiceException {
        super(ds, type);
    }

    public T add(T tag, ObjectIdentifier model_id) throws ServiceException {
        synchronized(this) {
            // With count 42 the tag gets id 42. After a successful insert, 43 is written back;
            // otherwise null is returned and count stays 42.
            UserTag new_tag = createTag(count, tag);

            // save to db
            CreateUserTag statement = new CreateUserTag(new_tag, model_id);
            ds.executeStatement(statement);

            if (statement.getCount() > 0) {
                // increase count cache
                ds.executeStatement(new UpdateTagCacheCount(type, ++count));

                return (T) new_tag;
            }

            return null;
        }
    }

    protected abstract T createTag(int id, T tag);
}
