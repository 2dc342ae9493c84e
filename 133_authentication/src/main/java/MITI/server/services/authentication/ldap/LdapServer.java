/*
 * Describes a configured LDAP server on top of ExternalServer: directory type, page size,
 * attribute names, and named queries kept in insertion order. setType replaces the attributes
 * object, so edits made through getAttributes are lost on the next setType call.
 */
package MITI.server.services.authentication.ldap;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ExternalServer;

import java.util.Collection;
import java.util.LinkedHashMap;

public abstract class LdapServer extends ExternalServer {

    private LdapServerType type = LdapServerType.MicrosoftActiveDirectory;
    private int pageSize;
    /**
     * Until setType is called, every attribute is an empty string, even though the type defaults
     * to MicrosoftActiveDirectory.
     */
    private LdapAttributes attributes = new LdapAttributes("", "", "", "", "", "");
    /**
     * Insertion order drives getQueries. Adding a name that is already present replaces that query
     * but keeps its original position.
     */
    private LinkedHashMap<String, LdapQuery> queries = new LinkedHashMap<String, LdapQuery>();

    protected LdapServer(ObjectIdentifier id) {
        super(id, 0);
    }

    protected LdapServer(ExternalServer src) {
        super(src);
    }

    public LdapServerType getType() {
        return type;
    }

    // Resets the attributes to a copy of the type's defaults
    public void setType(LdapServerType type) {
        this.type = type;
        attributes = new LdapAttributes(type.getAttributes());
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public LdapAttributes getAttributes() {
        return attributes;
    }

    /**
     * The collection is a view backed by the map, so later addQuery and removeQuery calls show
     * through it.
     */
    public Collection<LdapQuery> getQueries() {
        return queries.values();
    }

    public void addQuery(LdapQuery query) {
        queries.put(query.getName(), query);
    }

    public LdapQuery getQuery(String name) {
        return queries.get(name);
    }

    public void removeQuery(String name) {
        queries.remove(name);
    }
}
