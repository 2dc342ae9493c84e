/*
 * Holds one LDAP query definition: its id, name, search root, filter, role and group DN. The
 * constructor sets every field, in the same order as keys.
 */
package MITI.web.mm.models;

public class UILdapQuery {
    
    public static String[] keys = {"ldapId", "name", "root", "filter", "role", "groupDN"};

    public String ldapId;
    public String name;
    public String root;
    public String filter;
    public String role;
    public String groupDN;
    
    public UILdapQuery(String ldapId, String name, String root, String filter, String role, String groupDN) {
        this.ldapId = ldapId;
        this.name = name;
        this.root = root;
        this.filter = filter;
        this.role = role;
        this.groupDN = groupDN;
    }
}
