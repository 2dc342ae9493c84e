package MITI.server.services.glossary;

/**
 * How many terms of a glossary are in a workflow status for a role and a security group.
 */
public class WorkflowStatistics {
	private final int roleId;
	private final int securityGroupId;
	private final String status;
	private final int count;

	public WorkflowStatistics(int roleId, int securityGroupId, String status, int count) {
		this.roleId = roleId;
		this.securityGroupId = securityGroupId;
		this.status = status;
		this.count = count;
	}

	public int getRoleId() {
		return roleId;
	}

	public int getSecurityGroupId() {
		return securityGroupId;
	}

	public String getStatus() {
		return status;
	}

	public int getCount() {
		return count;
	}
}
