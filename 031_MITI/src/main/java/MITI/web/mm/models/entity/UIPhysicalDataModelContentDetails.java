package MITI.web.mm.models.entity;

/**
 * Documentable content details plus an auto-archive flag, which stays false until set.
 */
public class UIPhysicalDataModelContentDetails extends UIDocumentableContentDetails {
	private boolean autoArchive;
	
	public UIPhysicalDataModelContentDetails() {
		// no-arg constructor
	}

	/**
	 * @return the autoArchive
	 */
	public boolean isAutoArchive() {
		return autoArchive;
	}

	/**
	 * @param autoArchive the autoArchive to set
	 */
	public void setAutoArchive(boolean autoArchive) {
		this.autoArchive = autoArchive;
	}
}
