/*
 * Carries the settings of a subset run as mutable fields with no checks. StartMimbExtendedRequest
 * wraps it with a process id to start it as a process. Unlike RunMimbType, it has a subset and no
 * log level.
 */
package MITI.sf.client.axis.gen;

/**
 * A bridge run that exports a subset of the imported model.
 */
public class RunMimbExtendedRequest {

	private BridgeRunConfigurationType _import;
	private BridgeRunConfigurationType export;
	private ValidationLevelType validationLevel;
	private String userIdentity;
	/**
	 * The design packages whose objects the export keeps; it is null until set, since no default
	 * is given.
	 */
	private RunMimbExtendedRequestSubset subset;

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

	public String getUserIdentity() {
		return userIdentity;
	}

	public void setUserIdentity(String userIdentity) {
		this.userIdentity = userIdentity;
	}

	public RunMimbExtendedRequestSubset getSubset() {
		return subset;
	}

	public void setSubset(RunMimbExtendedRequestSubset subset) {
		this.subset = subset;
	}

}
