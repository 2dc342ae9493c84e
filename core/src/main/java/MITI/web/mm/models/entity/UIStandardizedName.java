package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * The name that the naming standard gives an entity, and which of its names it is for.
 */
public class UIStandardizedName {
    public enum Target { NAME, BUSINESS_NAME }

    private ObjectIdentifier entityId;
    private String name;
    private Target target;

    public UIStandardizedName(ObjectIdentifier entityId, String name, Target target) {
        this.entityId = entityId;
        this.name = name;
        this.target = target;
    }

    public ObjectIdentifier getEntityId() {
        return entityId;
    }

    public String getName() {
        return name;
    }

    public Target getTarget() {
        return target;
    }
}
