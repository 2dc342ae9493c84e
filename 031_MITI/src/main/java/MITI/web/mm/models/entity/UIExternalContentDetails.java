/*
 * Extends the harvestable content details with five options for external content (marking new
 * versions as default, lightweight mode, version compare, description copy and documentation
 * propagation) plus an external viewer. Every flag starts false and the viewer starts null. The
 * class only stores these values, with no checks or links between them, so any mix of flags can be
 * set.
 */
package MITI.web.mm.models.entity;

public class UIExternalContentDetails extends UIHarvestableContentDetails {

    private boolean markNewVersionsAsDefault;
    private boolean lightweight;
    private boolean compareVersions;
    private boolean copyDescription;
    private boolean propagateDocumentation;
    private UIExternalViewer externalViewer;
    
    public boolean isMarkNewVersionsAsDefault() {
        return markNewVersionsAsDefault;
    }

    public void setMarkNewVersionsAsDefault(boolean markNewVersionsAsDefault) {
        this.markNewVersionsAsDefault = markNewVersionsAsDefault;
    }

    public boolean isLightweight() {
        return lightweight;
    }

    public void setLightweight(boolean lightweight) {
        this.lightweight = lightweight;
    }

    public boolean isCompareVersions() {
        return compareVersions;
    }

    public void setCompareVersions(boolean compareVersions) {
        this.compareVersions = compareVersions;
    }
    
    public boolean isCopyDescription() {
        return copyDescription;
    }

    public void setCopyDescription(boolean copyDescription) {
        this.copyDescription = copyDescription;
    }

    public boolean isPropagateDocumentation() {
        return propagateDocumentation;
    }

    public void setPropagateDocumentation(boolean propagateDocumentation) {
        this.propagateDocumentation = propagateDocumentation;
    }

    /**
     * Returns the stored reference, so changes made through it show in this object.
     */
    public UIExternalViewer getExternalViewer() {
        return externalViewer;
    }

    public void setExternalViewer(UIExternalViewer externalViewer) {
        this.externalViewer = externalViewer;
    }    
}
