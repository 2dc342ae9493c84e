/*
 * Carries one configuration entry's content, version, base, multi-model and connection details as
 * public fields. The UI also needs its mapping entries, so the object owns a list of inner
 * UIConfigMapping records, and each record can render itself as a small object literal. Identity
 * rests only on cConfigContentId: equals and hashCode ignore every other field. Two instances with
 * the same config content id therefore count as one entry in a HashSet or as one key in a HashMap,
 * even if their names or versions differ. Other fields keep their Java defaults (null, false or 0)
 * until a caller assigns them.
 */
package MITI.web.mm.models;

import MITI.server.services.configuration.ConfigConnection;

import java.util.ArrayList;

/**
 * Class to wrap config objects for UI
 */
public class UIConfigObject {
    
    public static String[] keys = {"iconPath", "cContentId", "cContentName", "cContentType", "mitiType", 
        "cVersionId", "cVersionName", "cModelId", "cMappingModelId", "cConfigContentId", "cConfigContentName", 
        "cBaseId", "cBaseName", "cBaseConfigId", "cBaseConfigName", "cMultiModelId", "cMultiModelName", 
        "cMultiModelContentId", "cMultiModelContentName", "cPOC", "cNotes", "cVersionState", "cRequiresMigration", 
        "hasModel", "cImportBridge", "mappings", "isAbstract", "abstractType", "hasConnections", "connectionState", "isSemantic"};

    public String iconPath;
    public String cContentId;
    public String cContentName;
    public String cContentType;
    public String cVersionId;
    public String cModelId;
    public String cMappingModelId;
    public String cVersionName;
    public String cBaseId;
    public String cBaseName;
    public String cBaseConfigId;
    public String cBaseConfigName;
    public String cPOC;
    public String cNotes; 
    public String cVersionState;
    public String cMultiModelId;
    public String cMultiModelName;
    public String cMultiModelContentId;
    public String cMultiModelContentName;
    public boolean cRequiresMigration;
    public boolean hasModel = true;
    public boolean isAbstract = false;
    public String cStitchingName;
    public String cImportBridge;
    public ArrayList<UIConfigMapping> mappings = null;
    public String cConfigContentId;
    public String cConfigContentName;
    public boolean hasConnections;
    public int connectionState;
    public ConfigConnection[] connections;
    public boolean isSemantic;
    public String mitiType;
    public boolean isDocumentable;

    public UIConfigObject() {
        // The field initializer sets mappings to null first and then this line replaces it, so a
        // new instance always starts with an empty, non-null list that callers can add to at once.
        this.mappings = new ArrayList<UIConfigMapping>();
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing UIConfigObject
     * and is created with outer.new UIConfigMapping(...).
     */
    public class UIConfigMapping {

        public String mappingId;
        public String mappingName = null;
        public String mappingType = null;
    
        public UIConfigMapping(String mappingId, String mappingName, String mappingType) {
            this.mappingId =  mappingId;
            this.mappingName =  mappingName;
            this.mappingType =  mappingType;
        }
    
        /**
         * Builds an object literal with unquoted keys and double-quoted values. Single quotes in
         * mappingName and mappingType are escaped with a backslash, but mappingId is appended as
         * is. Both the name and the type must be non-null, because replace is called on them. For
         * example, id 7, name Bob's and type T give
         * {mappingId:"7",mappingName:"Bob\'s",mappingType:"T"}.
         */
        public String toString() {
            StringBuffer buffer = new StringBuffer();
            buffer.append("{");
            buffer.append("mappingId");
            buffer.append(":\"");
            buffer.append(this.mappingId);
            buffer.append("\",");
            buffer.append("mappingName");
            buffer.append(":\"");
            buffer.append(this.mappingName.replace("'", "\\'"));
            buffer.append("\",");
            buffer.append("mappingType");
            buffer.append(":\"");
            buffer.append(this.mappingType.replace("'", "\\'"));
            buffer.append("\"");
            buffer.append("}");
            return buffer.toString();
        }
    }
    
    /**
     * The hash uses only cConfigContentId, which keeps it consistent with equals. A null id hashes
     * to 31 (31 * 1 + 0); otherwise the result is 31 plus the string's hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cConfigContentId == null) ? 0 : cConfigContentId.hashCode()); 
        return result;
    }
    
    /**
     * The getClass comparison means that an instance of a subclass never equals a plain
     * UIConfigObject. Two null cConfigContentId values count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UIConfigObject other = (UIConfigObject) obj;
        if (cConfigContentId == null) {
            if (other.cConfigContentId != null)
                return false;
        } else if (!cConfigContentId.equals(other.cConfigContentId))
            return false;
        return true;
    }
}
