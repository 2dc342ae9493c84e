package MITI.license.info;

/**
 * The features a licence can grant, by their id in licences. INVALID stands for no feature.
 */
public enum FeatureCode {
	INVALID(-1),
	SECURITY_MANAGEMENT(1),
	VERSION_MANAGEMENT(2),
	CONFIGURATION_MANAGEMENT(3),
	LOCAL_DOCUMENTATION(4),
	PHYSICAL_DATA_MODEL(5),
	BUSINESS_GLOSSARY_REPORT(6),
	SEMANTIC_TYPES(7),
	DATA_SAMPLING_AND_DATA_PROFILING(8),
	REPOSITORY_CUSTOM_ATTRIBUTES(9),
	REPOSITORY_AUTOMATION_SCRIPTS(10),
	REMOTE_IMPORT_EXPORT_SERVER(11);

	private final int id;

	FeatureCode(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
