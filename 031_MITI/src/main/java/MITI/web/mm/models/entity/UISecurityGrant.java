/*
 * Describes one role together with the ids of the grantees that hold it directly and, kept
 * separate, those that hold it by inheritance. The constructors taking a WorkflowGrant or a
 * SecurityGrant copy the role id, the role's display name and both grantee id lists in the same
 * way. The constructor taking an id and a name leaves both lists empty for callers to fill through
 * the getters.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.authorization.Grantee;
import MITI.server.services.authorization.SecurityGrant;
import MITI.server.services.authorization.WorkflowGrant;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class UISecurityGrant {
	
	private int roleId;
	
	private String roleName;
	
	/**
	 * Ids are appended in source order with no removal of duplicates, so an id found in both the
	 * direct and the inherited source lists ends up in both fields.
	 */
	private List<ObjectIdentifier> granteeIds = new ArrayList<ObjectIdentifier>();
	
	private List<ObjectIdentifier> inheritedGranteeIds = new ArrayList<ObjectIdentifier>();
	
	public UISecurityGrant(int roleId, String roleName) {
		this.roleId = roleId;
		this.roleName = roleName;
	}
	
	/**
	 * getRole() is read twice, so the grant's role must be non-null.
	 */
	public UISecurityGrant(WorkflowGrant securityGrant) {
		this.roleId = securityGrant.getRole().getId();
		this.roleName = securityGrant.getRole().getDisplayName();
		for (Grantee grantee : securityGrant.getUserGroups()) {
			granteeIds.add(grantee.getId());
		}
		for (Grantee grantee : securityGrant.getInheritedUserGroups()) {
			inheritedGranteeIds.add(grantee.getId());
		}
	}
	
	public UISecurityGrant(SecurityGrant securityGrant) {
		this.roleId = securityGrant.getRole().getId();
		this.roleName = securityGrant.getRole().getDisplayName();
		for (Grantee grantee : securityGrant.getUserGroups()) {
			granteeIds.add(grantee.getId());
		}
		for (Grantee grantee : securityGrant.getInheritedUserGroups()) {
			inheritedGranteeIds.add(grantee.getId());
		}
	}
	

	/**
	 * @return the roleId
	 */
	public int getRoleId() {
		return roleId;
	}

	/**
	 * @param roleId the roleId to set
	 */
	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * @param roleName the roleName to set
	 */
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	/**
	 * @return the granteeIds
	 */
	public List<ObjectIdentifier> getGranteeIds() {
		return granteeIds;
	}

	/**
	 * @return the inheritedGranteeIds
	 */
	public List<ObjectIdentifier> getInheritedGranteeIds() {
		return inheritedGranteeIds;
	}
}
