/*
 * Holds one explorer configuration: its categories with their sub-categories and display types,
 * the homepage settings, menu items, and list actions. setCategories is the only place that
 * rebuilds the name lookup maps and the position maps from the category tree. Changing the list
 * returned by getCategories does not update them, so setCategories must run before any lookup.
 * getDisplayTypes turns filter names into display types through those maps and hands them to
 * mergeDisplayTypes. There, types with the same display name are combined and the result is
 * sorted. getEntityTypes flattens that merged result into a plain int array.
 */
package MITI.server.services.businessview.impl;

import MITI.server.services.businessview.DisplayEntityType;
import MITI.server.services.businessview.MenuItem;
import MITI.server.services.common.external.EntityType;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ExplorerSetup {
    private String name;
    private String homepagePath;
    private boolean isHomepageFullscreen = false;
    private List<String> configurationPaths = new ArrayList();
    private List<BusinessViewCategory> categories = new ArrayList();
    private List<BusinessViewSubCategory> majorSubCategories = new ArrayList();
    private String defaultSearchCategoryName = null;

    private List<MenuItem> rootMenuItems = new ArrayList();

    /**
     * These three name maps are filled only by setCategories. If two entries share a name, the
     * later one in the category tree overwrites the earlier one.
     */
    private Map<String, BusinessViewCategory> categoriesMap = new HashMap();
    private Map<String, BusinessViewSubCategory> subCategoriesMap = new HashMap();
    private Map<String, DisplayEntityType> displayTypesMap = new HashMap();

    private List<ActionDescriptor> defaultListActionTypes = new ArrayList();
    /**
     * A TreeMap with no comparator sorts by natural ordering, so every EntityType key must be
     * comparable to the others or put will throw.
     */
    private Map<EntityType, ActionDescriptor[]> overrideListActionTypesMap = new TreeMap();

    /**
     * Both position maps give zero-based numbers in the order each key is first met while
     * setCategories walks the tree. A key that repeats keeps its first number.
     */
    private Map<String, Integer> profileNamesPositionsMap = new HashMap<String, Integer>();
    private Map<Integer, Integer> entityTypePositionsMap = new HashMap<Integer, Integer>();

    /**
     * Returns the live list. There is no setter, so callers fill it through this reference.
     */
    public List<String> getConfigurationPaths() {
        return this.configurationPaths;
    }

    public List<BusinessViewCategory> getCategories() {
        return this.categories;
    }

    /**
     * Replaces the category list and rebuilds every derived map from it. Passing null leaves all
     * the maps empty.
     */
    public void setCategories(List<BusinessViewCategory> categories) {
        this.categories = categories;

        // Clearing first stops entries from an earlier category list from surviving the rebuild.
        this.categoriesMap.clear();
        this.subCategoriesMap.clear();
        this.displayTypesMap.clear();
        this.entityTypePositionsMap.clear();
        this.profileNamesPositionsMap.clear();

        if (categories != null) {
            int entityTypePosition = 0;
            int profileNamePosition = 0;
            for (BusinessViewCategory category : categories) {
                this.categoriesMap.put(category.getName(), category);
                for (BusinessViewSubCategory subCategory : category.getSubCategories()) {
                    this.subCategoriesMap.put(subCategory.getName(), subCategory);
                    for (DisplayEntityType displayType : subCategory.getDisplayTypes()) {
                        this.displayTypesMap.put(displayType.getName(), displayType);
                    }

                    // Example: sub-categories with ids [5,3] then [3,7] give 5→0, 3→1, 7→2. The
                    // second 3 is skipped because it is already mapped.
                    for (int entityTypeId : subCategory.getEntityTypeIds()) {
                        if (!this.entityTypePositionsMap.containsKey(entityTypeId)) {
                            this.entityTypePositionsMap.put(entityTypeId, entityTypePosition);
                            entityTypePosition++;
                        }
                    }
                }

                for (Integer profileId : category.getProfileIds()) {
                    // Positions are keyed by profile name, not by id, so two ids that resolve to
                    // the same name share one position.
                    String profileName = ProfileHelper.getProfileName(profileId);
                    if (!this.profileNamesPositionsMap.containsKey(profileName)) {
                        this.profileNamesPositionsMap.put(profileName, profileNamePosition);
                        profileNamePosition++;
                    }
                }
            }
        }
    }

    public String getDefaultSearchCategoryName() {
        return defaultSearchCategoryName;
    }

    public void setDefaultSearchCategoryName(String defaultSearchCategoryName) {
        this.defaultSearchCategoryName = defaultSearchCategoryName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomepagePath() {
        return this.homepagePath;
    }

    public void setHomepagePath(String homepagePath) {
        this.homepagePath = homepagePath;
    }

    public boolean isHomepageFullscreen() {
        return this.isHomepageFullscreen;
    }

    public void setHomepageFullscreen(boolean isHomepageFullscreen) {
        this.isHomepageFullscreen = isHomepageFullscreen;
    }

    public List<BusinessViewSubCategory> getMajorSubCategories() {
        return this.majorSubCategories;
    }

    public BusinessViewCategory getCategory(String categoryName) {
        // A null name gives null straight away, with no map lookup.
        if (categoryName == null) {
            return null;
        }
        return (BusinessViewCategory)this.categoriesMap.get(categoryName);
    }

    public BusinessViewSubCategory getSubCategory(String subCategoryName) {
        if (subCategoryName == null) {
            return null;
        }
        return (BusinessViewSubCategory)this.subCategoriesMap.get(subCategoryName);
    }

    public DisplayEntityType getDisplayType(String typeName) {
        if (typeName == null) {
            return null;
        }
        return (DisplayEntityType)this.displayTypesMap.get(typeName);
    }

    public List<DisplayEntityType> getDisplayTypes(String[] filters) {
        // Null or empty filters give a new empty list, not null.
        if ((filters == null) || (filters.length == 0)) {
            return new ArrayList();
        }
        List<DisplayEntityType> ret = new ArrayList();
        for (String filter : filters) {
            // a filter may name a category, a sub-category or a single display type
            BusinessViewCategory category = getCategory(filter);
            // The checks run in order category, then sub-category, then display type. A name that
            // matches a category is never tried as a sub-category, and names that match nothing
            // are ignored.
            if (category != null) {
                for (BusinessViewSubCategory subCategory : category.getSubCategories()) {
                    ret.addAll(subCategory.getDisplayTypes());
                }
            } else {
                BusinessViewSubCategory subCategory = getSubCategory(filter);
                if (subCategory != null) {
                    ret.addAll(subCategory.getDisplayTypes());
                } else {
                    DisplayEntityType type = getDisplayType(filter);
                    if (type != null) {
                        ret.add(type);
                    }
                }
            }
        }
        return mergeDisplayTypes(ret);
    }

    public List<DisplayEntityType> mergeDisplayTypes(List<DisplayEntityType> displayTypes) {
        // retMap finds the combined entry for a display name, and ret keeps the entries in
        // first-seen order until the sort.
        Map<String, DisplayEntityType> retMap = new HashMap();
        List<DisplayEntityType> ret = new ArrayList();

        // types sharing a display name are combined into one with the union of their entity types
        for (DisplayEntityType type : displayTypes) {
            String typeName = type.getDisplayName();
            DisplayEntityType ret_type = (DisplayEntityType)retMap.get(typeName);
            if (ret_type == null) {
                // Each result is a new object with the display name as both arguments. Ids are
                // added to this new object, so the input types' id lists are not changed by the
                // merge.
                ret_type = new DisplayEntityType(typeName, typeName);
                ret_type.getEntityTypes().addAll(type.getEntityTypes());
                retMap.put(typeName, ret_type);
                ret.add(ret_type);
            } else {
                for (int entityTypeId : type.getEntityTypes()) {
                    // Only ids from later types are checked for duplicates. The first type's ids
                    // are copied as they are, so for example A{1,2} followed by A{2,3} gives
                    // A{1,2,3}.
                    if (!ret_type.getEntityTypes().contains(Integer.valueOf(entityTypeId))) {
                        ret_type.getEntityTypes().add(Integer.valueOf(entityTypeId));
                    }
                }
            }
        }

        // Sorts by display name with the default-locale Collator, which is fetched again on each
        // comparison. The order is therefore locale-sensitive rather than plain code-point order.
        Collections.sort(ret, new Comparator<DisplayEntityType>()
        {
            public int compare(DisplayEntityType displayEntityType, DisplayEntityType displayEntityType1)
            {
                return Collator.getInstance().compare(displayEntityType.getDisplayName(), displayEntityType1.getDisplayName());
            }
        });
        return ret;
    }

    public int[] getEntityTypes(String[] filters) {
        List<Integer> entityTypesList = new ArrayList();

        // Ids come out in sorted display-name order. An id listed under two different display
        // names appears twice in the array.
        for (DisplayEntityType type : getDisplayTypes(filters)) {
            for (int entityType : type.getEntityTypes()) {
                entityTypesList.add(Integer.valueOf(entityType));
            }
        }

        int[] entityTypes = new int[entityTypesList.size()];
        for (int i = 0; i < entityTypesList.size(); i++) {
            entityTypes[i] = ((Integer)entityTypesList.get(i)).intValue();
        }

        return entityTypes;
    }

    public List<MenuItem> getRootMenuItems() {
        return this.rootMenuItems;
    }

    public List<ActionDescriptor> getDefaultListActionTypes() {
        return this.defaultListActionTypes;
    }

    public Map<EntityType, ActionDescriptor[]> getOverrideListActionTypesMap() {
        return this.overrideListActionTypesMap;
    }

    public Map<Integer, Integer> getEntityTypePositionsMap() {
        return this.entityTypePositionsMap;
    }

    public Map<String, Integer> getProfileNamesPositionsMap() {
        return this.profileNamesPositionsMap;
    }

    public Set<Integer> getProfileIds() {
        Set<Integer> ret = new HashSet();
        // Collects the profile ids of all categories into a set, so an id used by several
        // categories appears once.
        for (BusinessViewCategory category : getCategories()) {
            ret.addAll(category.getProfileIds());
        }
        return ret;
    }
}
