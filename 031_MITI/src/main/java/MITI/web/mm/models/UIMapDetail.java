/*
 * Holds one mapping's operation, description, status and related objects.
 */
package MITI.web.mm.models;

import MITI.web.common.models.UIMIRObject;

import java.util.List;

public class UIMapDetail {
    
    public static String[] keys = {"mOperation", "mDescription", "mObjects", "mStatus"};
    
    public String mOperation; 
    public String mDescription;
    public int mStatus; 
    public List<UIMIRObject> mObjects;  
    
    /**
     * The arguments are description and then operation, the reverse of the field order. mStatus
     * stays 0 and mObjects stays null.
     */
    public UIMapDetail(String description, String operation) {
        this.mOperation = operation;
        this.mDescription = description;
    }
        
    public UIMapDetail() {
    }
}
