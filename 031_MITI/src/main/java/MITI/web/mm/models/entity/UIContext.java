/*
 * Ties one entity id to a list of UIStableEntity items. The list starts empty and has no setter,
 * so callers add to the list that getEntities returns.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class UIContext {
    private ObjectIdentifier entityId;
    private List<UIStableEntity> entities = new ArrayList<>();
    
    public UIContext(ObjectIdentifier id){
        this.entityId = id;
    }

    public ObjectIdentifier getEntityId() {
        return entityId;
    }

    public void setEntityId(ObjectIdentifier entityId) {
        this.entityId = entityId;
    }

    public List<UIStableEntity> getEntities() {
        return entities;
    }        
}
