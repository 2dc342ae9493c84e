/*
 * Turns a User into the row the user administration shows. The constructor copies the account
 * fields from the User, and everything else, such as groups, LDAP data and usage figures, is
 * filled by setters afterwards. compareTo orders users by name so that a list of them can be
 * sorted.
 */
package MITI.web.mm.models;

import MITI.server.services.authorization.User;
import MITI.server.services.businessview.Property;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * A user as the user administration shows it: account, groups, usage figures and custom
 * attributes. Users sort by name.
 */
public class UIUser implements Comparable<UIUser> {
    private ObjectIdentifier id;
    private String name;
    private String fullname;
    private String description;
    private String email;
    private String distinguishedName;
    private boolean namedUser;
    private boolean ldap;
    private boolean steward;
    private boolean locked;
    /**
     * Stays null, like distinguishedName, until a setter fills it; the constructor does not read
     * groups from the User.
     */
    private String group;
    /**
     * This and the counters and times below start at 0 and are only replaced through their
     * setters; nothing in this class adds to them.
     */
    private int activeSessionCount;
    private long lastUsed;
    private int totalSessionCount;
    private int operationCount;
    private long totalSessionTime;
    private long totalOperationTime;
    /**
     * Starts empty; getProperties returns this same list, and setProperties replaces it, so a null
     * passed there is returned as is.
     */
    private List<Property> properties = new ArrayList<Property>();

    /**
     * Copies six fields; namedUser, ldap and steward stay false until their setters are called.
     */
    public UIUser(User user) {
        this.id = user.getId();
        this.name = user.getName();
        this.fullname = user.getFullName();
        this.description = user.getDescription();
        this.email = user.getEmail();
        // locked has no setter, so it keeps the value the User had when this object was built.
        this.locked = user.isLocked();
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFullname() {
        return fullname;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getDistinguishedName() {
        return distinguishedName;
    }

    public void setDistinguishedName(String distinguishedName) {
        this.distinguishedName = distinguishedName;
    }

    public boolean isNamedUser() {
        return namedUser;
    }

    public void setNamedUser(boolean namedUser) {
        this.namedUser = namedUser;
    }

    public boolean isLdap() {
        return ldap;
    }

    public void setLdap(boolean ldap) {
        this.ldap = ldap;
    }

    public boolean isSteward() {
        return steward;
    }

    public void setSteward(boolean steward) {
        this.steward = steward;
    }

    /**
     * The names of the user's groups joined by commas; null for none.
     */
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getActiveSessionCount() {
        return activeSessionCount;
    }

    public void setActiveSessionCount(int activeSessionCount) {
        this.activeSessionCount = activeSessionCount;
    }

    /**
     * 0 when the user never logged in.
     */
    public long getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    public int getTotalSessionCount() {
        return totalSessionCount;
    }

    public void setTotalSessionCount(int totalSessionCount) {
        this.totalSessionCount = totalSessionCount;
    }

    public int getOperationCount() {
        return operationCount;
    }

    public void setOperationCount(int operationCount) {
        this.operationCount = operationCount;
    }

    public long getTotalSessionTime() {
        return totalSessionTime;
    }

    public void setTotalSessionTime(long totalSessionTime) {
        this.totalSessionTime = totalSessionTime;
    }

    public long getTotalOperationTime() {
        return totalOperationTime;
    }

    public void setTotalOperationTime(long totalOperationTime) {
        this.totalOperationTime = totalOperationTime;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    /**
     * By name, ignoring case; a null name comes first.
     */
    @Override
    public int compareTo(UIUser other) {
        // Handles null names before compareToIgnoreCase, which would throw on a null receiver or
        // argument: two nulls give 0, a null here gives -1, and a null only in other gives 1.
        if (name == null || other.name == null)
            return name == null ? (other.name == null ? 0 : -1) : 1;
        // For example, "alice" against "Bob" is negative, and "bob" against "BOB" is 0, so names
        // that differ only in case sort as equal.
        return name.compareToIgnoreCase(other.name);
    }
}
