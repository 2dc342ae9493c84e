/*
 * Holds a source version and a destination version as two separate fields. Both start null, are
 * only set through their setters, and are never checked against each other.
 */
package MITI.web.mm.models.entity;

/**
 * Model that is used to contain a pair of versions.
 */
public class UIMappingInfo {

    private UIVersion sourceVersion;
    private UIVersion destinationVersion;

    public UIVersion getSourceVersion() {
        return sourceVersion;
    }

    public void setSourceVersion(UIVersion sourceVersion) {
        this.sourceVersion = sourceVersion;
    }

    public UIVersion getDestinationVersion() {
        return destinationVersion;
    }

    public void setDestinationVersion(UIVersion destinationVersion) {
        this.destinationVersion = destinationVersion;
    }
}
