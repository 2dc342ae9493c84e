/*
 * Collects role grants as a map from a security role's display name to the names of the groups
 * holding it. addRole creates each group set on first use as a TreeSet, so groups come out sorted
 * and a repeated group is stored once; the default TreeMap also sorts the role names.
 */
package MITI.web.mm.servlets.rest.v1.admin;

import MITI.server.services.authorization.Roles;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Class representing a SecurityGrant
 */
public class SecurityGrant
{
  private Map<String, Set<String>> roles = new TreeMap<String, Set<String>>();

  public Map<String, Set<String>> getRoles()
  {
    return roles;
  }

  public void setRoles(Map<String, Set<String>> roles)
  {
    this.roles = roles;
  }

  public void addRole(int role, String group)
  {
    String domain = Roles.getSecurityRole(role).getDisplayName();
    Set<String> groups = roles.get(domain);
    if (groups == null)
    {
      groups = new TreeSet<String>();
      roles.put(domain, groups);
    }
    groups.add(group);
  }
}
