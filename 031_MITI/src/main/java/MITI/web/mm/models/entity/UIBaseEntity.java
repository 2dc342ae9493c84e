/*
 * Carries an entity's id, name, numeric type, system type and display type label for the web
 * layer. The constructors differ in how much they fill. The Entity constructor sets all five from
 * the entity and its entity type. The id-and-name constructors leave systemType at 0 and
 * displayType null, and the two-argument one also leaves type at 0.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

public class UIBaseEntity {
    
    private String name;
    private ObjectIdentifier entityId;
    private int type;
    private int systemType;
    private String displayType;   
    
    /**
     * systemType stays 0 and displayType stays null here, so callers needing them must use the
     * setters.
     */
    public UIBaseEntity(ObjectIdentifier entityId, String name, int type) {
        this.entityId = entityId;
        this.name = name;
        this.type = type;        
    }
    
    public UIBaseEntity(ObjectIdentifier entityId, String name){
        this.entityId = entityId;
        this.name = name;
    }
    
    /**
     * Both the entity and its getEntityType() must be non-null, or a NullPointerException is
     * thrown. Note that type takes the entity type's id, not a value on the entity itself.
     */
    public UIBaseEntity(Entity entity){
        this.entityId = entity.getId();
        this.name = entity.getName();
        this.systemType = entity.getEntityType().getSystemType();
        this.type = entity.getEntityType().getId();
        this.displayType = entity.getEntityType().getDisplayName();
    }
    
    public UIBaseEntity(){
        
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ObjectIdentifier getEntityId() {
        return entityId;
    }

    public void setEntityId(ObjectIdentifier entityId) {
        this.entityId = entityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }    

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }        

    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }        
}
