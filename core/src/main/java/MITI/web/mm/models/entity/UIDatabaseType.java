package MITI.web.mm.models.entity;

import MITI.server.services.documenter.pdm.Database;

/**
 * A kind of database a physical data model can be made for: its type and the name it is shown
 * under.
 */
public class UIDatabaseType {
    private String type;
    private String displayName;

    public UIDatabaseType(Database database) {
        this.type = database.getType() != null ? database.getType().getType() : null;
        this.displayName = database.getName();
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }
}
