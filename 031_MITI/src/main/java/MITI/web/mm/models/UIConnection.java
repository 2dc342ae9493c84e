/*
 * Describes one object's connection, meaning the store and schema it is linked to, for the UI.
 * Alongside that link it holds candidate schema and possibility lists, optional stitching rules,
 * and flags for state, editing, ignoring and usage. The constructor fills only the object identity
 * and connection type, and callers set every other field directly.
 */
package MITI.web.mm.models;

import java.util.ArrayList;

/**
 * Class to wrap connection info 
 */
public class UIConnection {

    public static String[] keys = {"objectId", "objectName", "objectType", "contentType", "connectionType", 
        "connectedStoreId", "connectedStoreName", "connectedStoreConfigContentId", "connectedSchemaId", 
        "connectedSchemaName", "schemas", "possibilities", "connectionState", "editableSchema", "stitchingRules",
        "ignored", "connectionUsage", "isAbstract", "isEditable", "isDocumentable", "isSemantic", "stitchingId", "storeConnectionId"};

    public String objectId = null;
    public String objectName = null;
    public String objectType = null;
    public String contentType = null;
    public String connectionType = null;
    public String connectedStoreId = null;
    public String connectedStoreName = null;
    public String connectedSchemaId = null;
    public String connectedSchemaName = null;
    public int connectionState = 0;
    /**
     * editableSchema starts as true while the other flags start as false, so a schema counts as
     * editable unless a caller clears it.
     */
    public boolean editableSchema = true;
    public boolean ignored = false;
    public boolean isDocumentable = false;
    public boolean isEditable = false;
    /**
     * The schemas and possibilities lists start empty and non-null, so callers can add to them
     * without a null check.
     */
    public ArrayList<UIPossibility> schemas = new ArrayList<>();
    public ArrayList<UIPossibility> possibilities = new ArrayList<>();
    /**
     * Unlike the two lists above it, stitchingRules starts as null and stays null until a caller
     * assigns a list.
     */
    public ArrayList<UIStitchingRule> stitchingRules;
    public String stitchingId = null;
    public String connectedStoreConfigContentId;
    public byte connectionUsage;
    public boolean isAbstract;
    public boolean isSemantic;
    public String storeConnectionId = null;
    
    public UIConnection(String objectId, String objectName, String objectType, String connectionType) {
        this.objectId = objectId;
        this.objectName = objectName;
        this.objectType = objectType;
        this.connectionType = connectionType;
    }
}
