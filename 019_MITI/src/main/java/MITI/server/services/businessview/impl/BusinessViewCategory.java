/*
 * Groups sub-categories under one named category and derives combined profile and entity type IDs
 * from them. Every query walks the live sub-category list at call time, so results reflect
 * sub-categories added later through getSubCategories.
 */
package MITI.server.services.businessview.impl;

import MITI.bridges.profiles.ProfileIds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BusinessViewCategory {

    private String name;
    private String displayName;
    private String groupName;
    /**
     * Returned directly by getSubCategories, which is how callers fill the category, since there
     * is no add method.
     */
    private List<BusinessViewSubCategory> subCategories = new ArrayList<BusinessViewSubCategory>();
    /**
     * Stays false unless setSearchOnly is called.
     */
    private boolean searchOnly = false;

    public BusinessViewCategory() {
        // default constructor
    }

    public BusinessViewCategory(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<BusinessViewSubCategory> getSubCategories() {
        return subCategories;
    }

    public List<Integer> getProfileIds() {
        // A List rather than a Set keeps IDs in first-seen order across sub-categories, while the
        // contains() check drops duplicates.
        List<Integer> profileIds = new ArrayList<Integer>();
        for (BusinessViewSubCategory subCategory : subCategories) {
            for (Integer profileId : subCategory.getProfileIds()) {
                if (!profileIds.contains(profileId)) {
                    profileIds.add(profileId);
                }
            }
        }
        // A file profile pulls in the directory profile too: a lone sub-category with only
        // FILE_SYSTEM__FILE yields both IDs here, yet containsProfile(FILE_SYSTEM__DIRECTORY)
        // still returns false because it does not apply this rule.
        if (profileIds.contains(ProfileIds.FILE_SYSTEM__FILE) &&
            !profileIds.contains(ProfileIds.FILE_SYSTEM__DIRECTORY)) {
            profileIds.add(ProfileIds.FILE_SYSTEM__DIRECTORY);
        }
        return profileIds;
    }

    public boolean containsProfile(int profileId) {
        for (BusinessViewSubCategory subCategory : subCategories) {
            if (subCategory.getProfileIds().contains(profileId)) {
                return true;
            }
        }
        return false;
    }

    public boolean isSearchOnly() {
        return searchOnly;
    }

    public void setSearchOnly(boolean searchOnly) {
        this.searchOnly = searchOnly;
    }

    /**
     * Same union as getEntityTypeIds, but kept as a Set for callers that need membership tests.
     */
    public Set<Integer> getEntityTypeIdsSet() {
        Set<Integer> entityTypeIds = new HashSet<Integer>();
        for (BusinessViewSubCategory subCategory : getSubCategories()) {
            int[] subCategoryEntityTypeIds = subCategory.getEntityTypeIds();
            for (int entityTypeId : subCategoryEntityTypeIds) {
                entityTypeIds.add(entityTypeId);
            }
        }
        return entityTypeIds;
    }

    public int[] getEntityTypeIds() {
        Set<Integer> entityTypeIdsSet = new HashSet<Integer>();
        for (BusinessViewSubCategory subCategory : getSubCategories()) {
            int[] subCategoryEntityTypeIds = subCategory.getEntityTypeIds();
            for (int entityTypeId : subCategoryEntityTypeIds) {
                entityTypeIdsSet.add(entityTypeId);
            }
        }
        // Array order follows HashSet iteration, not sub-category order, and an ID shared by
        // several sub-categories appears once.
        int[] entityTypeIds = new int[entityTypeIdsSet.size()];
        int i = 0;
        for (Integer integer : entityTypeIdsSet) {
            entityTypeIds[i] = integer;
            i++;
        }
        return entityTypeIds;
    }

    public String toString() {
        return "[" + displayName + "]";
    }
}
