package MITI.server.services.repositoryview;

import MITI.server.services.common.external.EntityType;

/**
 * A repository object (folder, content, version) as the repository view shows it, with the type,
 * name and native type of its content, whether it is a version and a multi-model content, and for
 * a content or version: its model type, its latest and default versions, the creation time of a
 * version, whether it is the default or an archived version, whether it can be documented and
 * whether it is lightweight (kept without its full model).
 */
public class DisplayRepoObject extends DisplayEntity {
	private int contentType;
	private String contentNativeType;
	private boolean version;
	private boolean multiModel;
	private String contentName = "";
	private boolean content;
	private int modelType;
	private long creationTime;
	private DisplayObjectIdentifier latestVersion;
	private DisplayObjectIdentifier defaultVersion;
	private boolean defaultVersionFlag;
	private boolean archivedVersion;
	private boolean documentableContent;
	private boolean lightweight;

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

	/** The name of the content; "" when it has none. */
	public String getContentName() {
		return contentName;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName == null ? "" : contentName;
	}

	public boolean isContent() {
		return content;
	}

	public void setContent(boolean content) {
		this.content = content;
	}

	public int getModelType() {
		return modelType;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public DisplayObjectIdentifier getLatestVersion() {
		return latestVersion;
	}

	public void setLatestVersion(DisplayObjectIdentifier latestVersion) {
		this.latestVersion = latestVersion;
	}

	public DisplayObjectIdentifier getDefaultVersion() {
		return defaultVersion;
	}

	public void setDefaultVersion(DisplayObjectIdentifier defaultVersion) {
		this.defaultVersion = defaultVersion;
	}

	public boolean isDefaultVersion() {
		return defaultVersionFlag;
	}

	public void setDefaultVersion(boolean defaultVersion) {
		this.defaultVersionFlag = defaultVersion;
	}

	public boolean isArchivedVersion() {
		return archivedVersion;
	}

	public void setArchivedVersion(boolean archivedVersion) {
		this.archivedVersion = archivedVersion;
	}

	public boolean isDocumentableContent() {
		return documentableContent;
	}

	public void setDocumentableContent(boolean documentableContent) {
		this.documentableContent = documentableContent;
	}

	public boolean isLightweight() {
		return lightweight;
	}

	public void setLightweight(boolean lightweight) {
		this.lightweight = lightweight;
	}
}
