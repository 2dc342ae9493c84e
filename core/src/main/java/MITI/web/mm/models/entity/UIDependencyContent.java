/*
 * Describes one side of a dependency as a bean of seven fields, each filled only by its setter
 * after the no-argument constructor. Unset references stay null and contentType stays 0. The
 * content fields and the version fields are set independently, and nothing here checks that the
 * version belongs to the content.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * One end of a dependency between contents: the content, its kind and the version concerned.
 */
public class UIDependencyContent {
    private ObjectIdentifier contentId;
    private String contentName;
    /**
     * The kind is held three ways, as a numeric type, a native type string and display text, and
     * each is set on its own with no check that they agree.
     */
    private int contentType;
    private String contentNativeType;
    private String contentDisplayType;
    private ObjectIdentifier versionId;
    private String versionName;

    public ObjectIdentifier getContentId() {
        return contentId;
    }

    public void setContentId(ObjectIdentifier contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentNativeType() {
        return contentNativeType;
    }

    public void setContentNativeType(String contentNativeType) {
        this.contentNativeType = contentNativeType;
    }

    public String getContentDisplayType() {
        return contentDisplayType;
    }

    public void setContentDisplayType(String contentDisplayType) {
        this.contentDisplayType = contentDisplayType;
    }

    /**
     * Null when the dependency concerns no particular version.
     */
    public ObjectIdentifier getVersionId() {
        return versionId;
    }

    public void setVersionId(ObjectIdentifier versionId) {
        this.versionId = versionId;
    }

    /**
     * versionName is set apart from versionId, so one can be filled while the other stays null.
     */
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
