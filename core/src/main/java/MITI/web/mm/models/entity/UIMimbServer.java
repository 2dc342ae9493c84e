/*
 * Copies an integration server's fields into values of its own in the constructor. There are no
 * setters, so the object reflects the server as it was when built.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.integrationserver.MimbServer;

/**
 * An integration server (server or agent) as the pages list it.
 */
public class UIMimbServer {
    private ObjectIdentifier id;
    private String name;
    private String description;
    private String url;
    private String type;
    private boolean compress;
    private boolean defaultServer;

    public UIMimbServer(MimbServer server) {
        this.id = server.getId();
        this.name = server.getName();
        this.description = server.getDescription();
        this.url = server.getUrl();
        // The type is stored as its toString text, or as null when the server has no type, so
        // callers get a string rather than the type object.
        this.type = server.getType() != null ? server.getType().toString() : null;
        this.compress = server.isCompress();
        // defaultServer holds the server's isDefault flag, copied once.
        this.defaultServer = server.isDefault();
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public boolean isCompress() {
        return compress;
    }

    public boolean isDefaultServer() {
        return defaultServer;
    }
}
