/*
 * Pairs a content version (vId, vName, vType) with its content (cId, cName, cType, cNativeType)
 * plus profile, messages, connection and workflow flags. Each constructor fills a different subset
 * of these fields, and the rest stay null or false.
 */
package MITI.web.mm.models;

/**
 * Class to pass Content and their Content Versions
 */
public class UIContentVersionObject {

    public static String[] keys = {"vName", "vId", "vType", "cName", "cId", "cType", "cNativeType", "defProfile", "warningMessage", "errorMessage", "connection", "connectionId", "workflowEnabled", "targetInStitching"};

    public String vName;
    public String vId;
    public String vType;
    public String cName;
    public String cId;
    public String cType;
    public String cNativeType;
    public String defProfile;
    public String warningMessage;
    public String errorMessage = null;
    public String connection;
    public Object connectionId;
    public boolean workflowEnabled = false;
    public boolean targetInStitching = false;
    
    public UIContentVersionObject() {
    }
    
    /**
     * Arguments come id first and then name for both the version and the content, which is the
     * reverse of the order of the assignments below. Callers must follow the parameter order.
     */
    public UIContentVersionObject(String vId, String vName, String cId, String cName) {
        this.vName = vName;
        this.vId = vId;
        this.cName = cName;
        this.cId = cId;
    }
        
    /**
     * This constructor leaves the content fields null and sets only the version's id, name and
     * type.
     */
    public UIContentVersionObject(String vId, String vName, String vType) {
        this.vName = vName;
        this.vId = vId;
        this.vType = vType;
    }
    
    public UIContentVersionObject(String vId, String vName, String vType, String cId, String cName, String cType, String cNativeType) {
        this.vName = vName;
        this.vId = vId;
        this.vType = vType;
        this.cName = cName;
        this.cId = cId;
        this.cType = cType;
        this.cNativeType = cNativeType;
    }

    public void setDefProfile(String defProfile) {
        this.defProfile = defProfile;
    }        
}
