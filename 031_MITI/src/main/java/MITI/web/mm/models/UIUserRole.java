/*
 * Grantee entry for a security grant. The constructor copies the grantee's id, and the inherited
 * flag stays false until setInherited is called.
 */
package MITI.web.mm.models;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.common.mir.ObjectIdentifier;

public class UIUserRole {
  private ObjectIdentifier id;
  private boolean innherited;

  public UIUserRole(Grantee uigrant) {
    this.id = uigrant.getId();
  }

  public ObjectIdentifier getId() {
    return id;
  }

  public void setId(ObjectIdentifier id) {
    this.id = id;
  }

  public boolean isInherited() {
    return innherited;
  }

  public void setInherited(boolean innherited) {
    this.innherited = innherited;
  }
}
