package MITI.sf.client.axis.gen;

/**
 * A bridge run: the import bridge, and the export bridge the imported model is exported with
 * (none for a run that only imports).
 */
public class RunMimbType {

	private BridgeRunConfigurationType _import;
	private BridgeRunConfigurationType export;
	private ValidationLevelType validationLevel;
	private Integer logLevel;
	private String userIdentity;

	public BridgeRunConfigurationType get_import() {
		return _import;
	}

	public void set_import(BridgeRunConfigurationType _import) {
		this._import = _import;
	}

	public BridgeRunConfigurationType getExport() {
		return export;
	}

	public void setExport(BridgeRunConfigurationType export) {
		this.export = export;
	}

	public ValidationLevelType getValidationLevel() {
		return validationLevel;
	}

	public void setValidationLevel(ValidationLevelType validationLevel) {
		this.validationLevel = validationLevel;
	}

	public Integer getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(Integer logLevel) {
		this.logLevel = logLevel;
	}

	/** The user the bridges run for. */
	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}
}
