/*
 * Defines the fixed short strings used as element and attribute names in the backup XML, grouped
 * as element names, identifier attributes, type and profile keys, common value attributes and
 * model-level attributes. Every value is distinct from every other. If a file is written with one
 * value and read with another, the names no longer match, so a value should stay the same once
 * files using it exist.
 */
package MITI.bridges.ModelBackup;

/**
 * All xml tag literals used by Model Backup Import and Export bridges
 */
public class Xml {
    
    // documnet structure
    public static final String MODEL                = "M";
    public static final String CONTENT              = "C";
    public static final String ENTITY               = "E";
    public static final String ATTRIBUTE            = "A";
    public static final String CUSTOM_ATTRIBUTE     = "CA";
    public static final String RELATIONSHIP         = "R";
    public static final String EXTERNAL_RELATIONSHIP = "ER";
    public static final String TAG                  = "T";
    public static final String STITCHING            = "S";
    public static final String DIAGRAM              = "D";
    public static final String DATA_PACKAGING_LINK  = "DPL";
    public static final String LINEAGE_LINK         = "LL";
    
    // attributes
    public static final String MODEL_ID             = "m";
    /**
     * MODEL_ID "m" and MODEL "M" differ only by case. XML names are case-sensitive, so they count
     * as different names.
     */
    public static final String OBJECT_ID            = "o";
    public static final String SRC_OBJECT_ID        = "s";
    public static final String DST_OBJECT_ID        = "d";
    public static final String TAG_ID               = "t";
    
    // types
    public static final String ATTRIBUTE_TYPE       = "at";
    /**
     * Type and profile keys are all two letters, so none equals a one-letter attribute even where
     * the first letter is shared, as with TAG_TYPE "tt" and TAG_ID "t".
     */
    public static final String BUSINESS_TYPE        = "bt";
    public static final String ENTITY_TYPE          = "et";
    public static final String GROUP_TYPE           = "gt";
    public static final String LINK_TYPE            = "lt"; 
    public static final String MODEL_TYPE           = "mt";
    public static final String RELATIONSHIP_TYPE    = "rt";
    public static final String SYSTEM_TYPE          = "st";
    public static final String TAG_TYPE             = "tt";
    public static final String TECHNICAL_PROFILE    = "tp";
    public static final String BUSINESS_PROFILE     = "bp";
    
    // common attributes
    public static final String NAME                 = "n";
    public static final String VALUE                = "v";
    public static final String POSITION             = "p";
    public static final String FLAGS                = "f";
    

    
    // model attributes
    public static final String NATIVE_ID            = "ni";
    public static final String IMPORT_DATE          = "id";
    public static final String MODEL_KEY            = "mk";
    
    public static final String MATCHING_RULE        = "mr";
    
    public static final String TAG_STATUS           = "ts";
    
    

}
