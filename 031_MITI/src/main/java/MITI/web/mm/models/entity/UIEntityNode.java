/*
 * Entity with two extra node fields: the parent entity id, which is null until set, and a leaf
 * flag that starts false.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * Container for navigation tree node's data.
 */
public class UIEntityNode extends UIEntity {

    private ObjectIdentifier parentEntityId;
    private boolean leaf = false;

    /**
     * Goes through UIEntity(Entity), which copies every attribute of the entity.
     */
    public UIEntityNode(Entity entity) {
        super(entity);
    }

    public UIEntityNode() {}

    public ObjectIdentifier getParentEntityId() {
        return parentEntityId;
    }

    public void setParentEntityId(ObjectIdentifier parentEntityId) {
        this.parentEntityId = parentEntityId;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }
}
