package MITI.server.services.glossary.workflow;

/**
 * A glossary workflow: its statuses, each with the roles that may act and the actions each role
 * has in that status.
 */
public class Workflow implements Cloneable {
	private String name;
	private WorkflowStatus[] statuses = new WorkflowStatus[0];

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public WorkflowStatus[] getStatuses() {
		return statuses;
	}

	public void setStatuses(WorkflowStatus[] statuses) {
		this.statuses = statuses;
	}

	/**
	 * A deep copy: the statuses, roles and actions are copied, so disabling an action of the copy
	 * leaves this workflow as it is.
	 */
	@Override
	public Workflow clone() {
		Workflow copy = new Workflow();
		copy.name = name;
		copy.statuses = new WorkflowStatus[statuses.length];
		for (int i = 0; i < statuses.length; i++)
			copy.statuses[i] = statuses[i].copy();
		return copy;
	}
}
