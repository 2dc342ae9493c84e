package MITI.server.services.businessview;

/**
 * A glossary workflow action offered in the business area.
 */
public class WorkflowAction {
	private String id;
	private String name;

	public WorkflowAction(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
