/*
 * Pairs a role id with its actions in one status; setActions keeps the caller's array itself, not
 * a copy.
 */
package MITI.server.services.glossary.workflow;

/**
 * A role of a workflow status and the actions it has there.
 */
public class WorkflowRole {
	private String id;
	private WorkflowAction[] actions = new WorkflowAction[0];

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public WorkflowAction[] getActions() {
		return actions;
	}

	public void setActions(WorkflowAction[] actions) {
		this.actions = actions;
	}

	/**
	 * Copies the array and every action, so disabling an action of the copy leaves this role
	 * unchanged.
	 */
	WorkflowRole copy() {
		WorkflowRole copy = new WorkflowRole();
		copy.id = id;
		copy.actions = new WorkflowAction[actions.length];
		for (int i = 0; i < actions.length; i++)
			copy.actions[i] = actions[i].copy();
		return copy;
	}
}
