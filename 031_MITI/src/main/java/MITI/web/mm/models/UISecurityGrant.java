/*
 * Role view of a security or workflow grant. Either constructor copies only the role id and
 * display name, leaving the user and child-grant lists empty for the caller to fill.
 */
package MITI.web.mm.models;

import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.web.common.models.UIMIRObject;

import java.util.ArrayList;

public class UISecurityGrant {
  private ArrayList<UIUserRole> userGroup = new ArrayList<UIUserRole>();
  private ArrayList<UIMIRObject> childrenGrant = new ArrayList<UIMIRObject>();
  private int roleId;
  private String roleName;

  public UISecurityGrant(WorkflowGrant grant) {
    this.roleId = grant.getRole().getId();
    this.roleName = grant.getRole().getDisplayName();
  }

  public UISecurityGrant(SecurityGrant grant) {
    this.roleId = grant.getRole().getId();
    this.roleName = grant.getRole().getDisplayName();
  }

  public int getRoleId() {
    return roleId;
  }

  public void setRoleId(int roleId) {
    this.roleId = roleId;
  }

  public String getRoleName() {
    return roleName;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  /**
   * Returns the live list, so members added through it show up in this grant; the setter replaces
   * the list outright.
   */
  public ArrayList<UIUserRole> getUserGroup() {
    return userGroup;
  }

  public void setUserGroup(ArrayList<UIUserRole> userGroup) {
    this.userGroup = userGroup;
  }

  public ArrayList<UIMIRObject> getChildrenGrant() {
    return childrenGrant;
  }

  public void setChildrenGrant(ArrayList<UIMIRObject> childrenGrant) {
    this.childrenGrant = childrenGrant;
  }

}
