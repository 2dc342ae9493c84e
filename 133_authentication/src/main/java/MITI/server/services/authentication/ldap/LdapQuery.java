/*
 * Plain mutable record for one LDAP query: name, group DN, search root, filter and role, reached
 * only through getters and setters.
 */
package MITI.server.services.authentication.ldap;

import MITI.server.services.common.mir.ObjectIdentifier;

public class LdapQuery {

    /**
     * No default, so name stays null until set. LdapServer.addQuery keys the query by this name at
     * insertion, so renaming it afterwards does not move the entry.
     */
    private String name;
    private String groupDn = "";
    private String searchRoot = "";
    private String filter = "";
    /**
     * Stays null until setRole is called.
     */
    private ObjectIdentifier role = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupDn() {
        return groupDn;
    }

    public void setGroupDn(String groupDn) {
        this.groupDn = groupDn;
    }

    public String getSearchRoot() {
        return searchRoot;
    }

    public void setSearchRoot(String searchRoot) {
        this.searchRoot = searchRoot;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public ObjectIdentifier getRole() {
        return role;
    }

    public void setRole(ObjectIdentifier role) {
        this.role = role;
    }

}
