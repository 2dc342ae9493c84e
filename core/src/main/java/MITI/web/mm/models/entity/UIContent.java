package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.text.Collator;

/**
 * A content (model, configuration, mapping ...) as the pages list it: with its description,
 * native type, repository path, default version and whether the session may change it. Contents
 * sort by name in the order of the default locale.
 */
public class UIContent extends UIBaseEntity implements Comparable<UIContent> {
    private String description;
    private String nativeType;
    private String path;
    private ObjectIdentifier defaultVersionId;
    private boolean writable;

    public UIContent(Entity entity) {
        super(entity);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNativeType() {
        return nativeType;
    }

    public void setNativeType(String nativeType) {
        this.nativeType = nativeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Null when the content has no default (published) version or it was not looked up.
     */
    public ObjectIdentifier getDefaultVersionId() {
        return defaultVersionId;
    }

    public void setDefaultVersionId(ObjectIdentifier defaultVersionId) {
        this.defaultVersionId = defaultVersionId;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    @Override
    public int compareTo(UIContent other) {
        String name = getName() == null ? "" : getName();
        String otherName = other.getName() == null ? "" : other.getName();
        return Collator.getInstance().compare(name, otherName);
    }
}
