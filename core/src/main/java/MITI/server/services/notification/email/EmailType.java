package MITI.server.services.notification.email;

/**
 * The format of an email; its name is the folder of its templates.
 */
public enum EmailType {
	TEXT("text"), HTML("html");

	private final String name;

	EmailType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
