/*
 * Copies the id, name, description, times and public flag out of a UserCollection once, in the
 * constructor, and keeps no link back to it. The owner and the favorite flag are not read from the
 * collection: they stay null and false until setUser and setFavorite are called. The shared-with
 * list starts empty and has no setter, so grantees are added to the list that
 * getSharedWithGrantees returns.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.tag.user.UserCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's collection of objects: its name, description, times, owner and the grantees it is
 * shared with.
 */
public class UICollection {
    private int id;
    private String name;
    private String description;
    /**
     * Both times are copied as the long values the collection gives, with no conversion here.
     */
    private long creationTime;
    private long modificationTime;
    private boolean publicCollection;
    private UIGrantee user;
    private boolean favorite;
    /**
     * Created with each instance so the getter never returns null, even for a collection shared
     * with no one.
     */
    private List<UIGrantee> sharedWithGrantees = new ArrayList<UIGrantee>();

    public UICollection(UserCollection collection) {
        this.id = collection.getId();
        this.name = collection.getName();
        this.description = collection.getDescription();
        this.creationTime = collection.getCreationTime();
        this.modificationTime = collection.getModificationTime();
        this.publicCollection = collection.isPublic();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getModificationTime() {
        return modificationTime;
    }

    public boolean isPublicCollection() {
        return publicCollection;
    }

    public UIGrantee getUser() {
        return user;
    }

    public void setUser(UIGrantee user) {
        this.user = user;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<UIGrantee> getSharedWithGrantees() {
        return sharedWithGrantees;
    }
}
