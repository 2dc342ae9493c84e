package MITI.server.services.configuration;

import MITI.server.services.common.mir.ObjectIdentifier;

/**
 * A content of a configuration that does not validate: its errors and warnings, with the version
 * and the external content it stands for.
 */
public class InvalidConfigContent {
	private final ObjectIdentifier configContentId;
	private final String name;
	private final ObjectIdentifier versionId;
	private final ObjectIdentifier externalContentId;
	private final String[] errors;
	private final String[] warnings;

	public InvalidConfigContent(ObjectIdentifier configContentId, String name, ObjectIdentifier versionId, ObjectIdentifier externalContentId,
			String[] errors, String[] warnings) {
		this.configContentId = configContentId;
		this.name = name;
		this.versionId = versionId;
		this.externalContentId = externalContentId;
		this.errors = errors;
		this.warnings = warnings;
	}

	public ObjectIdentifier getConfigContentId() {
		return configContentId;
	}

	public String getName() {
		return name;
	}

	public ObjectIdentifier getVersionId() {
		return versionId;
	}

	public ObjectIdentifier getExternalContentId() {
		return externalContentId;
	}

	/** The errors; null when there are none. */
	public String[] getErrors() {
		return errors;
	}

	/** The warnings; null when there are none. */
	public String[] getWarnings() {
		return warnings;
	}
}
