/*
 * Keeps an in-memory index of the global tags of one type, by id and by name, in step with the
 * database. Each changing method checks names against the index, runs its database statements and
 * then updates both maps while holding the lock on the cache map. reload clears and refills that
 * map in place, so the lock object stays the same. get and list hand out what createTag(int, T)
 * builds from a cached tag rather than the cached instance. Subclasses supply the tag factories
 * and the hooks run after an update or delete.
 */
package MITI.server.services.repository.impl.tag.global;

import MITI.messages.MIRDbUtil.SVRUTL;
import MITI.server.services.common.IllegalNameException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.global.GlobalTag;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.tag.UntagContentObject;
import MITI.server.services.repository.impl.database.statement.tag.UntagModelObject;
import MITI.server.services.repository.impl.database.statement.tag.UpdateGlobalTag;
import MITI.server.services.repository.impl.database.statement.tag.UpdateTagCacheCount;
import MITI.server.services.repository.impl.database.statement.tag.global.CreateGlobalTag;
import MITI.server.services.repository.impl.database.statement.tag.global.DeleteGlobalTag;
import MITI.server.services.repository.impl.database.statement.tag.global.ListGlobalTags;
import MITI.server.services.repository.impl.tag.TagCache;
import MITI.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class GlobalTagCache<T extends GlobalTag> extends TagCache<T> {

    /**
     * Tags by id. As a TreeMap it makes list return tags in ascending id order, and it is the lock
     * for every access to both maps.
     */
    protected Map<Integer,T> cache = new TreeMap<Integer,T>();
    /**
     * Tags by name. add and update keep names unique across this cache.
     */
    protected Map<String,T> lookup = new HashMap<String,T>();

    protected GlobalTagCache(RepositoryDataSource ds, int type) throws ServiceException {
        super(ds, type);

        // reload runs inside this constructor, so subclass createTag implementations are called
        // before the subclass's own field initializers and constructor body have run.
        reload();
    }

    public void reload() throws ServiceException {
        ListGlobalTags statement = new ListGlobalTags(type);

        // The query runs before the lock is taken, so readers are blocked only while the maps are
        // rebuilt from the results.
        ds.executeStatement(statement);

        synchronized (cache) {
            cache.clear();
            lookup.clear();
            for (Pair p : statement.getResults ()) {
                // Each result pair holds the id in obj1 and the name in obj2. A tag for which the
                // factory returns null is left out of both maps.
                T curtag = createTag((Integer) p.obj1, (String) p.obj2);

                if (curtag != null) {
                    addTag(curtag);
                }
            }
        }
    }

    /**
     * Factory method for instantiating the tag of the correct type with loaded info
     */
    protected abstract T createTag(int id, String name);

    /**
     * factory method for instantiating the tag of the correct type with updated info
     */
    protected abstract T createTag(int id, T tag);

    /** save changes */
    protected abstract void updateTag(T oldTag, T newTag);

    /** permanently delete the tag */
    protected abstract void deleteTag(T tag);

    public T add(T tag) throws ServiceException {
        T new_tag = null;

        synchronized (cache) {
            // The name is checked before the counter moves, so a duplicate name takes up no id.
            if (lookup.containsKey(tag.getName())) {
                throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
            }

            // The new id is the current counter value, which then advances. For example, with
            // count 7 the tag gets id 7, and 8 is written back to the count table below.
            new_tag = createTag(count++, tag);

            ds.executeStatement (new CreateGlobalTag(new_tag));

            addTag(new_tag);

            // update table
            ds.executeStatement(new UpdateTagCacheCount(type, count));
        }

        return new_tag;
    }

    public void update(T tag) throws ServiceException {
        synchronized (cache) {
            T old_tag = cache.get(tag.getId());

            // A name check is needed only on rename. Dropping the old name entry frees that name
            // and keeps lookup from holding two names for one id.
            if (!old_tag.getName().equals(tag.getName())) {
                if (lookup.containsKey(tag.getName())) {
                    throw new IllegalNameException(SVRUTL.ERR_NAME_ALREADY_EXISTS.getMessage());
                }

                lookup.remove(old_tag.getName());
            }

            T new_tag = createTag(tag.getId(), tag);

            ds.executeStatement(new UpdateGlobalTag(new_tag));

            // remove old tag, add new one (enables lookup by name to work)
            addTag(new_tag);

            // The subclass hook sees both versions after the database row and both maps already
            // hold the new one.
            updateTag(old_tag, new_tag);
        }
    }

    public void delete(int id) throws ServiceException {
        synchronized (cache) {
            T tag = cache.get(id);

            // An unknown id does nothing.
            if (tag != null) {
                // elements pointing to this tag are removed before the actual tag
                ds.executeStatement(new UntagModelObject(tag, null));
                ds.executeStatement(new UntagContentObject(tag, 0, null));

                // The tag row is deleted only after the model and content references to it are
                // gone.
                ds.executeStatement(new DeleteGlobalTag(tag));

                // remove from tag cache
                removeTag(tag);

                // release cache to sub-class, can permanently remove tag
                deleteTag(tag);
            }
        }
    }

    public T get(int id) {
        T tag = null;

        synchronized (cache) {
            tag = cache.get(id);
        }

        if (tag != null) {
            // Built after the lock is released, from the reference taken under it.
            return createTag(tag.getId(), tag);
        }

        return null;
    }

    public T get(String name) {
        T tag = null;

        synchronized (cache) {
            tag = lookup.get(name);
        }

        if (tag != null) {
            return createTag(tag.getId(), tag);
        }

        return null;
    }

    public boolean exists(String name) {
        synchronized (cache) {
            return lookup.containsKey(name);
        }
    }

    public Collection<T> list() {
        Collection<T> results = new ArrayList<T>();

        synchronized (cache) {
            for (T t : cache.values()) {
                results.add(createTag(t.getId(), t));
            }
        }

        return results;
    }

    /**
     * Putting by id replaces any earlier entry for that id, which update relies on. Java locks are
     * reentrant, so callers already holding the lock can call this.
     */
    private void addTag(T tag) {
        synchronized (cache) {
            cache.put(tag.getId(), tag);
            lookup.put(tag.getName(), tag);
        }
    }

    private void removeTag(T tag) {
        synchronized (cache) {
            cache.remove(tag.getId());
            lookup.remove(tag.getName());
        }
    }

}
