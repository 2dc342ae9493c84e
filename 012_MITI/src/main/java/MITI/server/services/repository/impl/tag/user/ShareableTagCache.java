/*
 * Caches per-user shareable tags of one type, by id and, for each owner, by name, and checks
 * ownership and sharing on reads. The constructor loads every stored tag of this type and indexes
 * each one through createTag, which add in UserTagCache also calls, so every indexing path goes
 * through buildTag. Reads return buildTag results, and all map access holds the lock on the cache
 * map.
 */
package MITI.server.services.repository.impl.tag.user;

import MITI.server.services.common.ServiceException;
import MITI.server.services.common.tag.user.ShareableTag;
import MITI.server.services.common.tag.user.UserTag;
import MITI.server.services.repository.impl.database.RepositoryDataSource;
import MITI.server.services.repository.impl.database.statement.tag.user.ListAllUserTags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ShareableTagCache <T extends ShareableTag> extends UserTagCache<T> {

    protected Map<Integer,T> cache = new TreeMap<Integer,T>();
    /**
     * Maps an owner's user object id to that owner's tags by name, so names are unique only within
     * one owner.
     */
    protected Map<Integer,Map<String,T>> lookup = new TreeMap<Integer,Map<String,T>>();

    protected ShareableTagCache(RepositoryDataSource ds, int type) throws ServiceException {
        super(ds, type);

        ListAllUserTags statement = new ListAllUserTags(type, null, null);

        ds.executeStatement(statement);

        synchronized (cache) {
            for (UserTag tag : statement.getResults()) {
                // The results are filtered on type again, so only tags whose type equals this
                // cache's type are indexed.
                if (tag.getType() == type) {
                    createTag(tag.getId(), (T) tag);
                }
            }
        }
    }

    protected abstract T buildTag(int id, T tag);

    public void delete(T tag) {
        synchronized (cache) {
            cache.remove(tag.getId());

            // The name entry is removed from the map of the owner recorded in the passed tag,
            // under the passed tag's name.
            Map<String,T> ln = lookup.get(tag.getUserId().getObjectId());

            if (ln != null) {
                ln.remove(tag.getName());
            }
        }
    }

    public void update(T tag) {
        synchronized (cache) {
            T existing = cache.get(tag.getId());

            // Only cached tags are updated. Deleting the existing entry first clears its old owner
            // and name index, so a rename or owner change leaves no old name entry.
            if (existing != null) {
                delete(existing);
                createTag(tag.getId(), tag);
            }
        }
    }

    public T get(int user_id, int id , boolean shared_is_ok) {
        synchronized (cache) {
            T tag = cache.get(id);

            if (tag != null) {
                // Owners always get their own tag; other users get it only when shared_is_ok is
                // set and the tag is public.
                if ((tag.getUserId().getObjectId() == user_id) || (shared_is_ok && tag.isPublic())) {
                    return buildTag(tag.getId(), tag);
                }
            }
        }

        return null;
    }

    public T get(int user_id, String name) {
        synchronized (cache) {
            // Name lookup searches only the given user's own tags, so shared tags of other owners
            // are not found here.
            Map<String,T> ln = lookup.get(user_id);

            if (ln != null) {
                T tag = ln.get(name);

                if (tag != null) {
                    return buildTag(tag.getId(), tag);
                }
            }
        }

        return null;
    }

    public Collection<T> list(int user_id, String text, boolean shared_is_ok) {
        Collection<T> results = new ArrayList<T>();

        Pattern pattern = null;
        if (text != null) {
            // The text is quoted, so it matches literally and case-insensitively anywhere in the
            // name or description. For example, "a.b" matches "XA.BY" but not "axb".
            pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        }

        synchronized (cache) {
            Collection<T> to_search = null;

            if (user_id == 0) { // get ALL tags for all users
                to_search = cache.values();
            } else {
                Map<String,T> ln = lookup.get(user_id);

                if (ln != null) {
                    to_search = ln.values();
                } else {
                    to_search = Collections.emptyList();
                }
            }

            for (ShareableTag tag : to_search) {
                // With shared_is_ok set, only public tags are kept, even among the user's own
                // tags.
                if (shared_is_ok && !tag.isPublic()) {
                    continue;
                }

                if (pattern != null) {
                    Matcher matcher = pattern.matcher(tag.getName());

                    if (!matcher.find()) {
                        matcher = pattern.matcher(tag.getDescription());

                        if (!matcher.find()) {
                            continue;
                        }
                    }
                }

                results.add(buildTag(tag.getId(), (T) tag));
            }
        }

        return results;
    }

    @Override
    protected T createTag(int id, T tag) {
        T new_tag = buildTag(id, tag);

        synchronized (cache) {
            cache.put(id, new_tag);

            // Indexed under the owner's object id, creating that owner's map on first use. A
            // second tag with the same owner and name replaces the name entry.
            Map<String,T> ln = lookup.get(new_tag.getUserId().getObjectId());

            if (ln == null) {
                ln = new HashMap<String,T>();
                lookup.put(new_tag.getUserId().getObjectId(), ln);
            }

            ln.put(new_tag.getName(), new_tag);
        }

        return new_tag;
    }
}
