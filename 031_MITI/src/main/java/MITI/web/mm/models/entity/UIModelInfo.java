package MITI.web.mm.models.entity;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.ModelInfo;
import MITI.server.services.repository.contents.ContentType;

/**
 * Flat web-layer snapshot of a repository ModelInfo. Every field is read once at construction, and
 * the setters never write back to the source.
 */
public class UIModelInfo {

	private ObjectIdentifier modelId;
	private int modelType;
	private int technicalProfileId;
	private int businessProfileId;
	private boolean archived;
	private boolean saved;
	private boolean cached;
	private boolean traceable;
	private boolean multiModel;
	
	/**
	 * Leaves modelId null, all ints 0 and all flags false.
	 */
	public UIModelInfo() {
		
	}
	
	public UIModelInfo(ModelInfo modelInfo) {
		// ModelInfo is itself an ObjectIdentifier, so the info object is stored as the id. This is
		// the same reference, not a separate copy.
		this.modelId = modelInfo;
		this.modelType = modelInfo.getType();
		this.technicalProfileId = modelInfo.getTechnicalProfileId();
		this.businessProfileId = modelInfo.getBusinessProfileId();
		this.archived = modelInfo.isArchived();
		this.saved = modelInfo.isSaved();
		this.cached = modelInfo.isCached();
		this.traceable = modelInfo.isTraceable();
		// multiModel is derived from the type code only here. setModelType does not recompute it,
		// so the two can disagree if only one is changed later.
		this.multiModel = ContentType.isMultiModel(modelInfo.getType());
	}
	
	/**
	 * @return the modelId
	 */
	public ObjectIdentifier getModelId() {
		return modelId;
	}
	/**
	 * @param modelId the modelId to set
	 */
	public void setModelId(ObjectIdentifier modelId) {
		this.modelId = modelId;
	}
	/**
	 * @return the modelType
	 */
	public int getModelType() {
		return modelType;
	}
	/**
	 * @param modelType the modelType to set
	 */
	public void setModelType(int modelType) {
		this.modelType = modelType;
	}
	/**
	 * @return the technicalProfileId
	 */
	public int getTechnicalProfileId() {
		return technicalProfileId;
	}
	/**
	 * @param technicalProfileId the technicalProfileId to set
	 */
	public void setTechnicalProfileId(int technicalProfileId) {
		this.technicalProfileId = technicalProfileId;
	}
	/**
	 * @return the businessProfileId
	 */
	public int getBusinessProfileId() {
		return businessProfileId;
	}
	/**
	 * @param businessProfileId the businessProfileId to set
	 */
	public void setBusinessProfileId(int businessProfileId) {
		this.businessProfileId = businessProfileId;
	}
	/**
	 * @return the archived
	 */
	public boolean isArchived() {
		return archived;
	}
	/**
	 * @param archived the archived to set
	 */
	public void setArchived(boolean archived) {
		this.archived = archived;
	}
	/**
	 * @return the saved
	 */
	public boolean isSaved() {
		return saved;
	}
	/**
	 * @param saved the saved to set
	 */
	public void setSaved(boolean saved) {
		this.saved = saved;
	}
	/**
	 * @return the cached
	 */
	public boolean isCached() {
		return cached;
	}
	/**
	 * @param cached the cached to set
	 */
	public void setCached(boolean cached) {
		this.cached = cached;
	}
	/**
	 * @return the traceable
	 */
	public boolean isTraceable() {
		return traceable;
	}
	/**
	 * @param traceable the traceable to set
	 */
	public void setTraceable(boolean traceable) {
		this.traceable = traceable;
	}
	
	public boolean isMultiModel() {
		return multiModel;
	}
	
	public void setMultiModel(boolean multiModel) {
		this.multiModel = multiModel;
	}
	
}
