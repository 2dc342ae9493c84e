/*
 * Holds the metadata of one model version for the UI. This covers the identifiers of the version
 * and its model, the server-side version type, name, description, read-only, lightweight and
 * multi-model flags, creation time, model type, profile ids and attached content. The only
 * constructor takes the version identifier and name, and every other field keeps the Java default
 * of null, false or zero until its setter is called. The versionType field names the server
 * VersionType in full, because the simple name would resolve to the VersionType enum declared in
 * this same package.
 */
package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;

public class UIVersion  {

	private UIContent content;
	private ObjectIdentifier versionId ;
	private MITI.server.services.businessview.VersionType versionType ;
	private String name ; 
	private String description ; 
	private boolean readOnly ;
	private boolean lightweight ;
	/**
	 * Stays 0 until setCreationTime is called; the class neither converts nor formats it.
	 */
	private long creationTime ;
	private ObjectIdentifier modelId ;
	private int modelType ;
	private int technicalProfileId ;
	private int businessProfileId ;
	
	private boolean multiModel ; 
	
	/**
	 * Declaring this constructor removes the implicit no-argument one, so every instance must be
	 * given an id and a name up front, unlike most sibling UI classes here.
	 */
	public UIVersion( ObjectIdentifier id , String name ){
		this.versionId = id ; 
		this.name = name ; 
	}
	
	public UIContent getContent() {
		return content;
	}
	public void setContent(UIContent content) {
		this.content = content;
	}
	public ObjectIdentifier getVersionId() {
		return versionId;
	}
	public void setVersionId(ObjectIdentifier versionId) {
		this.versionId = versionId;
	}
	public MITI.server.services.businessview.VersionType getVersionType() {
		return versionType;
	}
	public void setVersionType(MITI.server.services.businessview.VersionType versionType) {
		this.versionType = versionType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isReadOnly() {
		return readOnly;
	}
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public boolean isLightweight() {
		return lightweight;
	}
	public void setLightweight(boolean lightweight) {
		this.lightweight = lightweight;
	}
	public long getCreationTime() {
		return creationTime;
	}
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}
	public ObjectIdentifier getModelId() {
		return modelId;
	}
	public void setModelId(ObjectIdentifier modelId) {
		this.modelId = modelId;
	}
	public int getModelType() {
		return modelType;
	}
	public void setModelType(int modelType) {
		this.modelType = modelType;
	}
	public int getTechnicalProfileId() {
		return technicalProfileId;
	}
	public void setTechnicalProfileId(int technicalProfileId) {
		this.technicalProfileId = technicalProfileId;
	}
	public int getBusinessProfileId() {
		return businessProfileId;
	}
	public void setBusinessProfileId(int businessProfileId) {
		this.businessProfileId = businessProfileId;
	}
	public boolean isMultiModel() {
		return multiModel;
	}
	public void setMultiModel(boolean multiModel) {
		this.multiModel = multiModel;
	}

}
