/*
 * Gathers the details of a content in a bean filled only through setters and list getters. There
 * is no constructor that reads a source object, so every scalar stays null or 0 until it is set.
 * The four lists are created with the object and have no setters, so callers fill them by adding
 * to the lists the getters return, which are the object's own lists.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The details page of a content: its name, kind, description, times, path, stewards, labels and
 * security. Kinds of content with more to show extend it.
 */
public class UIContentDetails {
    private ObjectIdentifier contentId;
    private String name;
    /**
     * The numeric kind and its displayType text are set separately, and nothing here keeps the two
     * consistent.
     */
    private int type;
    private String displayType;
    private String description;
    private long creationTime;
    private long modificationTime;
    private String path;
    /**
     * Each list starts empty rather than null, so readers can iterate over it without a null check
     * even when nothing was added.
     */
    private List<ObjectIdentifier> stewardIds = new ArrayList<ObjectIdentifier>();
    private List<String> labels = new ArrayList<String>();
    private List<UISecurityGrant> securityGrants = new ArrayList<UISecurityGrant>();
    /**
     * The roles are raw Integer values kept apart from securityGrants, and nothing here ties a
     * role to a grant.
     */
    private List<Integer> securityRoles = new ArrayList<Integer>();

    public ObjectIdentifier getContentId() {
        return contentId;
    }

    public void setContentId(ObjectIdentifier contentId) {
        this.contentId = contentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getModificationTime() {
        return modificationTime;
    }

    public void setModificationTime(long modificationTime) {
        this.modificationTime = modificationTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<ObjectIdentifier> getStewardIds() {
        return stewardIds;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<UISecurityGrant> getSecurityGrants() {
        return securityGrants;
    }

    public List<Integer> getSecurityRoles() {
        return securityRoles;
    }
}
