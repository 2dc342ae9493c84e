/*
 * Copies each setting of an EmailServer into its own field in the constructor. There are no
 * setters, so the values stay as they were when the object was built, and later changes to the
 * server object are not seen here.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.notification.email.EmailServer;

/**
 * The email server settings as the settings page shows and sends them back.
 */
public class UIEmailServer {
    private ObjectIdentifier id;
    private String hostName;
    private int port;
    private String name;
    private String password;
    private String senderAddress;
    private String externalUrl;

    public UIEmailServer(EmailServer server) {
        this.id = server.getId();
        this.hostName = server.getHostName();
        this.port = server.getPort();
        // name holds the server's user name from getUserName, not a name for the server itself.
        this.name = server.getUserName();
        this.password = server.getPassword();
        this.senderAddress = server.getSenderAddress();
        // The external URL is copied as given, with no check or normalising here.
        this.externalUrl = server.getExternalUrl();
    }

    public ObjectIdentifier getId() {
        return id;
    }

    public String getHostName() {
        return hostName;
    }

    public int getPort() {
        return port;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getExternalUrl() {
        return externalUrl;
    }
}
