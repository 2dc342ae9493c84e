package MITI.web.mm.servlets.rest.json.Serializer;

/**
Semantic type data type enum to produce readable output
*/
public enum SemanticTypeDataTypeEnum {
    /**
     * Each constant carries a fixed human-readable label, returned by getDisplayName.
     */
    REGEXP("Regular Expression"),
    ENUM("Enumeration"),
    COMPOSITE("Composite");

    private final String displayName;
    
    private SemanticTypeDataTypeEnum(String displayName) {
        this.displayName = displayName;
    }
    
    public String getDisplayName() {
        return this.displayName;
    }
}
