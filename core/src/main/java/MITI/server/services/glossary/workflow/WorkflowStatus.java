package MITI.server.services.glossary.workflow;

/**
 * A status of a workflow and the roles that may act on an object in it.
 */
public class WorkflowStatus {
	private final String id;
	private final String name;
	private WorkflowRole[] roles = new WorkflowRole[0];

	public WorkflowStatus(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public WorkflowRole[] getRoles() {
		return roles;
	}

	public void setRoles(WorkflowRole[] roles) {
		this.roles = roles;
	}

	WorkflowStatus copy() {
		WorkflowStatus copy = new WorkflowStatus(id, name);
		copy.roles = new WorkflowRole[roles.length];
		for (int i = 0; i < roles.length; i++)
			copy.roles[i] = roles[i].copy();
		return copy;
	}
}
