/*
 * Holds a worksheet as a bean built with the no-argument constructor and filled through setters
 * and list getters. The five lists start empty and have no setters, so callers fill them by adding
 * to the lists the getters return. The search text, the semantic flag and the search properties
 * sit beside the where clause, the filters and the category names. All of them are set
 * independently, and nothing here derives one from another or keeps them in step.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.tag.user.Worksheet.DisplayMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A worksheet as the pages show it: its query (columns, where clause and the filters and search
 * read from it, sort order), its owner and the grantees it is shared with.
 */
public class UIWorksheet {
    /**
     * sortOrder stays null until setSortOrder is called, so a reader must allow for no order being
     * chosen.
     */
    public enum SortOrder { ASCENDING, DESCENDING, RELEVANCE }

    /**
     * As an int field it starts at 0 in a new instance, not -1.
     */
    private int worksheetId;
    private String name;
    private String description;
    private long creationTime;
    private long modificationTime;
    /**
     * The display mode uses the Worksheet's own DisplayMode enum directly instead of a copy
     * defined here.
     */
    private DisplayMode displayMode;
    private String where;
    private SortOrder sortOrder;
    /**
     * The owner and the favorite flag stay null and false until their setters run.
     */
    private UIGrantee user;
    private boolean favorite;
    private String searchText;
    private boolean semanticSearch;
    /**
     * Each list is created with the instance so its getter never returns null, even for a
     * worksheet with no columns, filters or shares.
     */
    private List<UIGrantee> sharedWithGrantees = new ArrayList<UIGrantee>();
    private List<String> selectColumnNames = new ArrayList<String>();
    private List<UIFilter> filters = new ArrayList<UIFilter>();
    private List<String> categoryNames = new ArrayList<String>();
    private List<String> searchProperties = new ArrayList<String>();

    /**
     * -1 for a worksheet that is not stored.
     */
    public int getWorksheetId() {
        return worksheetId;
    }

    /**
     * A caller building a worksheet that is not stored sets -1 here itself, since the field does
     * not start at -1.
     */
    public void setWorksheetId(int worksheetId) {
        this.worksheetId = worksheetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(long creationTime) {
        this.creationTime = creationTime;
    }

    public long getModificationTime() {
        return modificationTime;
    }

    public void setModificationTime(long modificationTime) {
        this.modificationTime = modificationTime;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public SortOrder getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }

    public UIGrantee getUser() {
        return user;
    }

    public void setUser(UIGrantee user) {
        this.user = user;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public boolean isSemanticSearch() {
        return semanticSearch;
    }

    public void setSemanticSearch(boolean semanticSearch) {
        this.semanticSearch = semanticSearch;
    }

    public List<UIGrantee> getSharedWithGrantees() {
        return sharedWithGrantees;
    }

    public List<String> getSelectColumnNames() {
        return selectColumnNames;
    }

    public List<UIFilter> getFilters() {
        return filters;
    }

    public List<String> getCategoryNames() {
        return categoryNames;
    }

    public List<String> getSearchProperties() {
        return searchProperties;
    }
}
