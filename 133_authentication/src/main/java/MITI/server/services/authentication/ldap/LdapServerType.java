/*
 * Lists the supported LDAP directory kinds, each pairing a display name with default attribute
 * names and a group filter. getByName matches the display name, not the constant name, and returns
 * Custom for anything it does not recognise.
 */
package MITI.server.services.authentication.ldap;

public enum LdapServerType {
    /**
     * Each constant holds one shared LdapAttributes instance. Custom starts with the same values
     * as IbmTivoli.
     */
    MicrosoftActiveDirectory("Microsoft Active Directory", new LdapAttributes("sAMAccountName", "cn", "MAIL", "DESCRIPTION", "member", "(objectClass=group)")),
    OpenLdap("Open Ldap", new LdapAttributes("uid", "cn", "MAIL", "DESCRIPTION", "member", "(objectClass=groupOfNames)")),
    IbmTivoli("Ibm Tivoli", new LdapAttributes("uid", "cn", "MAIL", "DESCRIPTION", "uniquemember", "(objectClass=group)")),
    NovellEdirectory("Novell Edirectory", new LdapAttributes("uid", "cn", "MAIL", "DESCRIPTION", "member", "(objectClass=group)")),
    SunSystemDirectory("Sun System Directory", new LdapAttributes("uid", "cn", "MAIL", "DESCRIPTION", "uniqueMember", "(objectClass=groupOfUniqueNames)")),
    Custom("Custom", new LdapAttributes("uid", "cn", "MAIL", "DESCRIPTION", "uniquemember", "(objectClass=group)"));

    private String name;
    private LdapAttributes attributes;

    LdapServerType(String name, LdapAttributes attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return name;
    }

    public LdapAttributes getAttributes() {
        return attributes;
    }

    // Falls back to Custom for unknown names
    public static LdapServerType getByName(String name) {
        for (LdapServerType type : LdapServerType.values()) {
            // For example, "Open Ldap" returns OpenLdap, while "OpenLdap" or null matches nothing
            // and falls through to Custom.
            if (type.name.equals(name)) {
                return type;
            }
        }
        return LdapServerType.Custom;
    }
}
