/*
 * Holds one attachment's id, name, description, path and a version-specific flag as public fields;
 * the constructor sets only the first three, so path stays null and versionSpecific stays false
 * until assigned.
 */
package MITI.web.mm.models;

/**
 * Class to wrap file info for displaying on UI
 */
public class UIAttachment {
    
    public static String[] keys = {"id", "name", "description", "path", "versionSpecific"};
    
    public String id;
    public String name = null;
    public String description = null;
    public String path = null;
    public boolean versionSpecific = false;
    
    public UIAttachment(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
