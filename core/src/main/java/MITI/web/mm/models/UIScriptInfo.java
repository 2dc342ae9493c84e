package MITI.web.mm.models;

import MITI.server.services.operation.ScriptDefinition;
import MITI.web.common.models.UIBaseObject;

/**
 * A user script as the script list shows it: name, description, the event and object type it is
 * listed for, and when it was last changed.
 */
public class UIScriptInfo extends UIBaseObject {
    private String description;
    private boolean mitiScript;
    private String eventType;
    private String objectType;
    private String lastModified;

    public UIScriptInfo(ScriptDefinition script) {
        super(script.getName());
        this.description = script.getDescription();
        this.mitiScript = script.isMitiScript();
    }

    public String getDescription() {
        return description;
    }

    public boolean isMitiScript() {
        return mitiScript;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Null when the script is listed for all object types.
     */
    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Null for the product's own scripts.
     */
    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
