/*
 * Builds a glossary tree node from an Entity and adds glossary term fields, steward fields,
 * user-defined property pairs and parent grants. The constructor fills the identity, display text
 * and type fields that it inherits from UITreeNode, and callers set the term and steward strings
 * afterward. compareToByOther lets a sort use any one of the term columns, chosen by name.
 */
package MITI.web.mm.models;

import MITI.server.services.common.external.Entity;
import MITI.web.common.AppHelper;
import MITI.web.common.ObjectIdentifierHelper;
import MITI.web.common.models.NameValuePair;
import MITI.web.common.models.UITreeNode;
import MITI.web.mm.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to wrap glossary objects based on UITreeNode tree structure
 */
public class UIGlossaryObject extends UITreeNode {

    public static String[] keys = {"id", "objectId", "text", "mitiType", "attributeType", "systemType", "cType", "leaf", "instanceOf", "pDisplayName", "pIconName", "linkName", "iconName", 
        "modelId", "refPath", "refNode", "defVersion", "hasModel", "showLineage", "showContentLineage", "showSemanticDefinition", "showSemanticUsage", "showDiagram", "nativeId", "elementType", 
        "subsetable", "groupName", "pGroupIconName", "cName", "canView", "canUpdate", "canAdmin", "isLatest", "isImmutable", "isArchived",  "createTime", "isInternal", "pProfile", 
        "state", "hasMap", "unresolved", "defaultId", "latestId", "objectPath", "modelElementType", "nativeType", "isDeletable", "multimodelVersionId", "physicalName", "term_status", 
        "term_type", "term_abbr", "term_alt_abbr", "term_usage", "term_example", "term_isQualifier", "term_datatype", "udp", "steward_name", "steward_id", "parentGrants"};
    
    public String term_status, term_type, term_abbr, term_alt_abbr, term_usage, term_example, term_isQualifier, term_datatype;
    public String steward_name, steward_id;
    public List<NameValuePair> udp = new ArrayList<>();
    public List<NameValuePair> parentGrants = new ArrayList<>();

    /**
     * The object id is serialized through ObjectIdentifierHelper, and the display text comes from
     * AppHelper.processName, applied to the entity's name and type. attributeType and systemType
     * are stored as the string forms of the entity type's id and system type.
     */
    public UIGlossaryObject(Entity obj) {
        this.objectId = ObjectIdentifierHelper.serializeObjectIdentifier(obj.getId());
        this.text = AppHelper.processName(obj.getName(), obj.getEntityType());
        this.mitiType = Helper.getMitiType(obj.getEntityType());
        this.attributeType = String.valueOf(obj.getEntityType().getId());
        this.systemType = String.valueOf(obj.getEntityType().getSystemType());
    }

    //this function for other fields sorting
    public int compareToByOther(UIGlossaryObject t, String columnName) {
        // The column name must match a term field exactly, since equals is case-sensitive. The
        // values are then compared ignoring case, so "Business" and "business" give 0. The
        // matching term field must be non-null on both objects, because compareToIgnoreCase is
        // called on one value and given the other.
        if(columnName.equals("term_status"))
            return this.term_status.compareToIgnoreCase(t.term_status);
        if(columnName.equals("term_type"))
            return this.term_type.compareToIgnoreCase(t.term_type);
        if(columnName.equals("term_abbr"))
            return this.term_abbr.compareToIgnoreCase(t.term_abbr);
        if(columnName.equals("term_alt_abbr"))
            return this.term_alt_abbr.compareToIgnoreCase(t.term_alt_abbr);
        if(columnName.equals("term_usage"))
            return this.term_usage.compareToIgnoreCase(t.term_usage);
        if(columnName.equals("term_example"))
            return this.term_example.compareToIgnoreCase(t.term_example);
        if(columnName.equals("term_isQualifier"))
            return this.term_isQualifier.compareToIgnoreCase(t.term_isQualifier);
        if(columnName.equals("term_datatype"))
            return this.term_datatype.compareToIgnoreCase(t.term_datatype); 
        // Any other column name, including one that names a non-term field, makes every pair
        // compare as equal. A stable sort then leaves the order unchanged.
        return 0;
    }
}
