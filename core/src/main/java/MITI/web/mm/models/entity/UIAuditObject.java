package MITI.web.mm.models.entity;

import MITI.server.services.audit.AuditObject;
import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A user or object an audit event names, and whether it has been deleted since.
 */
public class UIAuditObject {
    private ObjectIdentifier id;
    private String name;
    private boolean deleted;

    public UIAuditObject(AuditObject object) {
        this.id = object.getId();
        this.name = object.getName();
        this.deleted = object.isDeleted();
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
