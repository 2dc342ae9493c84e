/*
 * Turns a server audit event into a flat bean for the web layer. The converting constructor copies
 * the time, type, subtype, subtype description and message as they are. It wraps the user, object
 * and related object in UIAuditObject only when the event supplies them. The no-arg constructor
 * and the setters let an instance be built field by field instead. dataType is never read from the
 * event, so it stays STRING unless setDataType is called.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.audit.AuditEvent;
import MITI.server.services.audit.AuditEventType;
import MITI.server.services.businessview.PropertyDataType;

public class UIAuditEvent {
    private long time;
    private UIAuditObject user;
    private UIAuditObject object;
    private AuditEventType type;
    private int subType;
    private String subTypeDescription;
    private UIAuditObject relatedObject;
    private String message;
    /**
     * The converting constructor never assigns this field, so every instance reports STRING until
     * setDataType changes it.
     */
    private PropertyDataType dataType = PropertyDataType.STRING;
    
    public UIAuditEvent(AuditEvent event){
        this.time = event.getTime();
        // Each wrapped reference is null-checked on its own, so a missing user, object or related
        // object stays null rather than being wrapped. Readers of these getters must handle null
        // for each of the three.
        if(event.getUser() != null){
            this.user = new UIAuditObject(event.getUser());        
        }
        if(event.getObject() != null){
            this.object = new UIAuditObject(event.getObject());
        }
        this.type = event.getType();
        this.subType = event.getSubType();
        this.subTypeDescription = event.getSubTypeDescription();
        if(event.getRelatedObject() != null){
            this.relatedObject = new UIAuditObject(event.getRelatedObject());
        }
        this.message = event.getMessage();        
    }
    
    /**
     * Leaves time and subType at 0 and every reference null, while dataType keeps its STRING
     * default.
     */
    public UIAuditEvent(){
        
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public UIAuditObject getUser() {
        return user;
    }

    public void setUser(UIAuditObject user) {
        this.user = user;
    }

    public UIAuditObject getObject() {
        return object;
    }

    public void setObject(UIAuditObject object) {
        this.object = object;
    }

    public AuditEventType getType() {
        return type;
    }

    public void setType(AuditEventType type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getSubTypeDescription() {
        return subTypeDescription;
    }

    public void setSubTypeDescription(String subTypeDescription) {
        this.subTypeDescription = subTypeDescription;
    }

    public UIAuditObject getRelatedObject() {
        return relatedObject;
    }

    public void setRelatedObject(UIAuditObject relatedObject) {
        this.relatedObject = relatedObject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }    

    public PropertyDataType getDataType() {
        return dataType;
    }

    public void setDataType(PropertyDataType dataType) {
        this.dataType = dataType;
    }
}
