/*
 * Holds the on/off choices a repository view reads to decide which kinds of repository objects to
 * list; every flag is independent and starts false, so callers turn on only what they want shown.
 */
package MITI.server.services.repositoryview;

/**
 * Which kinds of repository objects a repository view shows: versions, models, glossaries, data
 * mappings, semantic mappings and configurations. A new filter shows none.
 */
public class Filter {
	/**
	 * Each flag is read and written only through its own getter and setter; nothing here ties one
	 * flag to another, so showing versions does not imply showing models.
	 */
	private boolean showVersions;
	private boolean showModels;
	private boolean showGlossarys;
	private boolean showDataMappings;
	private boolean showSemanticMappings;
	private boolean showConfigurations;

	public boolean isShowVersions() {
		return showVersions;
	}

	public void setShowVersions(boolean showVersions) {
		this.showVersions = showVersions;
	}

	public boolean isShowModels() {
		return showModels;
	}

	public void setShowModels(boolean showModels) {
		this.showModels = showModels;
	}

	public boolean isShowGlossarys() {
		return showGlossarys;
	}

	public void setShowGlossarys(boolean showGlossarys) {
		this.showGlossarys = showGlossarys;
	}

	public boolean isShowDataMappings() {
		return showDataMappings;
	}

	public void setShowDataMappings(boolean showDataMappings) {
		this.showDataMappings = showDataMappings;
	}

	public boolean isShowSemanticMappings() {
		return showSemanticMappings;
	}

	public void setShowSemanticMappings(boolean showSemanticMappings) {
		this.showSemanticMappings = showSemanticMappings;
	}

	public boolean isShowConfigurations() {
		return showConfigurations;
	}

	public void setShowConfigurations(boolean showConfigurations) {
		this.showConfigurations = showConfigurations;
	}
}
