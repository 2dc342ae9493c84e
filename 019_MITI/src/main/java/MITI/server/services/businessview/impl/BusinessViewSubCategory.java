/*
 * A sub-category belongs to the single parent category passed to its constructor. It holds mutable
 * lists of display types, entity types and profile IDs, which callers fill through the getters.
 */
package MITI.server.services.businessview.impl;

import MITI.server.services.businessview.DisplayEntityType;
import MITI.server.services.common.external.EntityType;

import java.util.ArrayList;
import java.util.List;

public class BusinessViewSubCategory {

    private BusinessViewCategory category;

    private String displayName;
    private List<DisplayEntityType> displayTypes = new ArrayList<DisplayEntityType>();

    private List<Integer> profileIds = new ArrayList<Integer>();
    private List<EntityType> entityTypes = new ArrayList<EntityType>();

    public BusinessViewSubCategory(BusinessViewCategory category) {
        this.category = category;
    }

    public BusinessViewCategory getCategory() {
        return category;
    }

    public String getName() {
        // Qualified by the parent's display name, so category "A" and sub-category "B" give "A.B";
        // this needs a non-null category.
        return category.getDisplayName() + "." + displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<DisplayEntityType> getDisplayTypes() {
        return displayTypes;
    }

    public List<EntityType> getEntityTypes() {
        return entityTypes;
    }

    public int[] getEntityTypeIds() {
        // IDs come out in entity type list order, with duplicates kept.
        return ExplorerHelper.getEntityTypeIds(entityTypes);
    }

    /**
     * Matches on ID only, unlike ExplorerHelper.containsEntityType, which also compares the system
     * type.
     */
    public boolean containsEntityType(int entityTypeId) {
        for (EntityType entityType : entityTypes) {
            if (entityType.getId() == entityTypeId) {
                return true;
            }
        }
        return false;
    }

    public List<Integer> getProfileIds() {
        return profileIds;
    }
}
