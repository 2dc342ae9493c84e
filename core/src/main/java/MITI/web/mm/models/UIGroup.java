package MITI.web.mm.models;

import MITI.server.services.authorization.UserGroup;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.mm.models.entity.UIBaseEntity;

/**
 * A user group as the group administration shows it: name, description, email, its default
 * configuration (none for the administration UI), whether it is an administrator group, and its
 * users' names joined by commas.
 */
public class UIGroup {
    private ObjectIdentifier id;
    private String name;
    private String description;
    private String email;
    private boolean business;
    private boolean steward;
    private boolean admin;
    private UIBaseEntity defaultConfig;
    private String user;

    public UIGroup(UserGroup group) {
        this.id = group.getId();
        this.name = group.getName();
        this.description = group.getDescription();
        this.business = group.isBusiness();
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isBusiness() {
        return business;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSteward() {
        return steward;
    }

    public void setSteward(boolean steward) {
        this.steward = steward;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public UIBaseEntity getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(UIBaseEntity defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    /**
     * Null when the group lists no users.
     */
    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
