/*
 * Flattens a BusinessGroup into a bean for the web layer. The name and both type numbers come from
 * the group's type, not from the group itself. The empty flag, relationship-type flag, browse
 * settings and leaf entity types are copied from the group. getId derives a string key from
 * systemType and type instead of storing one.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.businessview.BrowseSettings;
import MITI.server.services.businessview.BusinessGroup;

public class UIBusinessGroup {
    private String name;
    private int type;
    private int systemType;
    private boolean empty = false;
    private boolean showRelationshipType = false;
    private BrowseSettings browseSettings;
    private int[] leafEntityTypes;

    public UIBusinessGroup(BusinessGroup group){
        // The display name of the group type becomes this bean's name.
        this.name = group.getGroupType().getDisplayName();
        this.systemType = group.getGroupType().getSystemType();
        this.type = group.getGroupType().getId();
        this.empty = group.isEmpty();
        this.showRelationshipType = group.isShowRelationshipType();
        // Both values are stored as the group returns them, with no copy made in this constructor.
        this.browseSettings = group.getBrowseSettings();
        this.leafEntityTypes = group.getLeafEntityTypes();
    }        
    
    public UIBusinessGroup(){
        
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Computed on each call from the two numbers joined by an underscore; systemType 2 and type 15
     * give "2_15". There is no stored id or setter, so changing either number through its setter
     * changes the key.
     */
    public String getId() {
        return this.systemType + "_" + this.type;
    }
    
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isShowRelationshipType() {
        return showRelationshipType;
    }

    public void setShowRelationshipType(boolean showRelationshipType) {
        this.showRelationshipType = showRelationshipType;
    }

    public BrowseSettings getBrowseSettings() {
        return browseSettings;
    }

    public void setBrowseSettings(BrowseSettings browseSettings) {
        this.browseSettings = browseSettings;
    }

    public int[] getLeafEntityTypes() {
        return leafEntityTypes;
    }

    public void setLeafEntityTypes(int[] leafEntityTypes) {
        this.leafEntityTypes = leafEntityTypes;
    }        
}
