/*
 * Copies LDAP server settings into plain fields for the settings page, from either a server type
 * or a configured server. Both constructors share setAttributes for the six attribute values. No
 * field changes after construction, since there are no setters.
 */
package MITI.web.mm.models;

import MITI.server.services.authentication.ldap.LdapAttributes;
import MITI.server.services.authentication.ldap.LdapServer;
import MITI.server.services.authentication.ldap.LdapServerType;

/**
 * An LDAP server as the settings page shows and sends it back: its type, host, account, the
 * attributes users and groups are read from, and the page size. Made from a type alone, it
 * carries that type's default attributes.
 */
public class UILdapServer {
    private String type;
    private String host;
    private String username;
    private String password;
    private String login;
    private String name;
    private String email;
    private String desc;
    private String groupMember;
    private String groupSearch;
    /**
     * Stays 0 when built from a type, and host, username and password stay null; only the server
     * constructor sets them.
     */
    private int pageSize;

    public UILdapServer(LdapServerType type) {
        // The type must not be null: its name and default attributes are read at once.
        this.type = type.getName();
        setAttributes(type.getAttributes());
    }

    public UILdapServer(LdapServer server) {
        // A server with no type gives a null type name here rather than failing.
        this.type = server.getType() != null ? server.getType().getName() : null;
        this.host = server.getUrl();
        this.username = server.getUserName();
        this.password = server.getPassword();
        this.pageSize = server.getPageSize();
        setAttributes(server.getAttributes());
    }

    /**
     * Null attributes leave login, name, email, desc, groupMember and groupSearch all null;
     * otherwise each is copied, and desc takes the description.
     */
    private void setAttributes(LdapAttributes attributes) {
        if (attributes != null) {
            this.login = attributes.getLogin();
            this.name = attributes.getName();
            this.email = attributes.getEmail();
            this.desc = attributes.getDescription();
            this.groupMember = attributes.getGroupMember();
            this.groupSearch = attributes.getGroupSearch();
        }
    }

    public String getType() {
        return type;
    }

    public String getHost() {
        return host;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getDesc() {
        return desc;
    }

    public String getGroupMember() {
        return groupMember;
    }

    public String getGroupSearch() {
        return groupSearch;
    }

    public int getPageSize() {
        return pageSize;
    }
}
