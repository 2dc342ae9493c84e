package MITI.server.services.glossary.workflow;

/**
 * An action a role may take in a status, when the object's state meets the condition (any state
 * when there is none); a disabled action is not offered.
 */
public class WorkflowAction {
	private final String id;
	private final String name;
	private final String condition;
	private boolean disabled;

	public WorkflowAction(String id, String name, String condition) {
		this.id = id;
		this.name = name;
		this.condition = condition;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCondition() {
		return condition;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setIsDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	WorkflowAction copy() {
		WorkflowAction copy = new WorkflowAction(id, name, condition);
		copy.disabled = disabled;
		return copy;
	}
}
