package MITI.server.services.repositoryview;

import MITI.server.services.common.external.EntityType;

/**
 * A repository object (folder, content, version) as the repository view shows it, with the type
 * and native type of its content, and whether it is a version and a multi-model content.
 */
public class DisplayRepoObject extends DisplayEntity {
	private int contentType;
	private String contentNativeType;
	private boolean version;
	private boolean multiModel;

	public DisplayRepoObject(DisplayObjectIdentifier id, String name, EntityType type, int objectType, String objectTypeName, int systemType) {
		super(id, name, type, objectType, objectTypeName, systemType);
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public String getContentNativeType() {
		return contentNativeType;
	}

	public void setContentNativeType(String contentNativeType) {
		this.contentNativeType = contentNativeType;
	}

	public boolean isVersion() {
		return version;
	}

	public void setVersion(boolean version) {
		this.version = version;
	}

	public boolean isMultiModel() {
		return multiModel;
	}

	public void setMultiModel(boolean multiModel) {
		this.multiModel = multiModel;
	}
}
