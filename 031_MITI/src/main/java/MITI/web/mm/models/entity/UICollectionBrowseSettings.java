/*
 * Bundles a set of entity ids with one BrowseSettings value so both travel in one object. There is
 * no constructor logic, so both fields stay null until their setters are called.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BrowseSettings;
import MITI.server.services.common.mir.ObjectIdentifier;

public class UICollectionBrowseSettings {
    private ObjectIdentifier[] entityIds;
    private BrowseSettings browseSettings;

    public ObjectIdentifier[] getEntityIds() {
        return entityIds;
    }

    public void setEntityIds(ObjectIdentifier[] entityIds) {
        this.entityIds = entityIds;
    }

    public BrowseSettings getBrowseSettings() {
        return browseSettings;
    }

    public void setBrowseSettings(BrowseSettings browseSettings) {
        this.browseSettings = browseSettings;
    }
    
    
}
