package MITI.server.services.authorization;

/**
 * A role a user plays in the workflow of glossary terms.
 */
public class WorkflowRole {
	private int id;
	private String displayName;

	public WorkflowRole(int id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public int getId() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}
}
