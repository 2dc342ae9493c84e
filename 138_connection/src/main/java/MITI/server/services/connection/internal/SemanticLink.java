/*
 * Describes both ends of a semantic link, and each end is given three ways: a string form, the
 * identifier of the containing content, and a HashId for the object. Instances are built with the
 * no-argument constructor and then filled through setters. Every field is null until it is set.
 * getSemanticLinks returns these objects in arrays.
 */
package MITI.server.services.connection.internal;

import MITI.server.services.common.ids.HashId;
import MITI.server.services.common.mir.ObjectIdentifier;

public class SemanticLink {
    private String srcObjectString;
    private ObjectIdentifier srcContentId;
    private HashId srcObjectId;
    private String dstObjectString;
    private ObjectIdentifier dstContentId;
    private HashId dstObjectId;

    public SemanticLink() {
        super();
    }

    public String getSrcObjectString() {
        return srcObjectString;
    }

    /**
     * Despite the parameter name, this stores only the string form; the HashId end is set
     * separately through setSrcObjectId.
     */
    public void setSrcObjectString(String srcObjectId) {
        this.srcObjectString = srcObjectId;
    }

    public HashId getSrcObjectId() {
        return srcObjectId;
    }

    public void setSrcContentId(ObjectIdentifier srcContentId) {
        this.srcContentId = srcContentId;
    }

    public void setSrcObjectId(HashId srcObjectId) {
        this.srcObjectId = srcObjectId;
    }

    public ObjectIdentifier getSrcContentId() {
        return srcContentId;
    }

    public String getDstObjectString() {
        return dstObjectString;
    }

    /**
     * As on the source side, this stores the string form only; setDstObjectId sets the HashId.
     */
    public void setDstObjectString(String dstObjectId) {
        this.dstObjectString = dstObjectId;
    }

    public ObjectIdentifier getDstContentId() {
        return dstContentId;
    }

    public void setDstContentId(ObjectIdentifier dstContentId) {
        this.dstContentId = dstContentId;
    }

    public HashId getDstObjectId() {
        return dstObjectId;
    }

    public void setDstObjectId(HashId dstObjectId) {
        this.dstObjectId = dstObjectId;
    }
}
