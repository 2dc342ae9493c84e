package MITI.server.services.notification.email;

/**
 * What an email tells; its name is the name of its template file.
 */
public enum EmailTemplateType {
	GLOSSARY("glossary"), IMPORT_SUCCEEDED("import_succeeded"), IMPORT_FAILED("import_failed");

	private final String name;

	EmailTemplateType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
