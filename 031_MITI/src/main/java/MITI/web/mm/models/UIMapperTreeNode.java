/*
 * Extends UITreeNode with the fields a mapping tree row needs: the mapped object's name and id,
 * the operation, the type, the parent object id, the relationship type and a few display flags.
 * The constructor passes all of its arguments to the super constructor.
 */
package MITI.web.mm.models;

import MITI.web.common.models.UITreeNode;

public class UIMapperTreeNode extends UITreeNode {
    
    public static String[] keys = {"mapNodeId", "objectId", "pObjectId", "text", "mitiType", "cType", "type", "leaf", "instanceOf", "pDisplayName", "pIconName", "pEntityType",
        "linkName", "iconName", "modelId", "refPath", "refNode", "defVersion", "hasModel", "showLineage", "nativeId", "elementType", "subsetable", "groupName", "pGroupIconName", 
        "cName", "isLatest", "isImmutable", "state", "bulk", "hasMap", "unresolved", "mappedObj", "operation", "mappedObjId", "physicalName", "relationshipType",
        "s_showLineage", "s_showSemanticDefinition", "s_showSemanticUsage"};

    /**
     * The string fields start as empty strings rather than null, so UIMapperTreeNodeComparator can
     * call compareToIgnoreCase on mappedObj and operation as long as no caller sets them to null.
     */
    public String mappedObj = "";
    public String mappedObjId = "";
    public String operation = "";
    public String type = "";
    public String pObjectId;
    public int relationshipType;
    public Boolean s_showLineage = false;
    public Boolean s_showSemanticDefinition = false;
    public Boolean s_showSemanticUsage = false;
    public Boolean bulk = false;
    
    public UIMapperTreeNode(String id, String objectId, String pObjectId, String text, String mitiType, String cType, boolean leaf, boolean hasMap) {
        super(id, objectId, pObjectId, text, mitiType, cType, leaf, hasMap);
    }
}
