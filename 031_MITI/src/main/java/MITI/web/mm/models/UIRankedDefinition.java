/*
 * Holds one ranked definition hit. The constructor sets the version, content, object and
 * description fields.
 */
package MITI.web.mm.models;

import java.util.ArrayList;

/**
 * Class to wrap ranked definition search results
 */
public class UIRankedDefinition {
    
    public static String[] keys = {"versionId", "contentName", "objectId", "objectType", "objectName", "description", "synonyms", "parentName", "parentId", "longDesc", "hasLineage"};

    public String versionId;
    public String contentName;
    public String objectId;
    public String objectType;
    public String objectName;
    public String description;
    /**
     * synonyms stays null until a caller assigns a list. parentName, parentId and longDesc are
     * also unset, while hasLineage starts as true.
     */
    public ArrayList<UIRelatedTerm> synonyms = null;
    public String parentName;
    public String parentId;
    public String longDesc;
    public boolean hasLineage = true;
    
    public UIRankedDefinition(String versionId, String contentName, String objectId, String objectType, String objectName, String description) {
        this.versionId = versionId;
        this.contentName = contentName;
        this.objectId = objectId;
        this.objectType = objectType;
        this.objectName = objectName;
        this.description = description;
    }
}
