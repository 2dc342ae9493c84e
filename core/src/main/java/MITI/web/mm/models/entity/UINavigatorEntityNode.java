package MITI.web.mm.models.entity;

import MITI.server.services.common.external.Entity;

/**
 * A node of the navigator tree: a navigator entity that knows whether it has children.
 */
public class UINavigatorEntityNode extends UINavigatorEntity {
    private boolean leaf;

    public UINavigatorEntityNode(Entity entity) {
        super(entity);
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }
}
