package MITI.server.services.repository;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.contents.ContentType;
import MITI.server.services.repository.profiles.RepositoryProfile;
import MITI.server.services.repository.profiles.RepositoryProfiles;

/**
 * A model version as the model cache knows it: its content type (a ContentType value), the
 * profiles its technical and business objects follow, and its state.
 */
public class ModelInfo extends ObjectIdentifier {
	private static final long serialVersionUID = 1L;

	private int type;
	private int technicalProfileId;
	private int businessProfileId;
	private boolean saved = true;
	private boolean archived;
	private boolean cached;
	private boolean traceable;

	/**
	 * The information of a model not named yet, for the call that records it for a model.
	 */
	public ModelInfo() {
	}

	public ModelInfo(ObjectIdentifier id) {
		super(id);
	}

	/**
	 * A copy of the model's information.
	 */
	public ModelInfo(ModelInfo model) {
		super(model);
		type = model.type;
		technicalProfileId = model.technicalProfileId;
		businessProfileId = model.businessProfileId;
		saved = model.saved;
		archived = model.archived;
		cached = model.cached;
		traceable = model.traceable;
	}

	/**
	 * The content type, one of the ContentType values.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	/**
	 * The name of the business profile, or of the content type when the profile is unknown.
	 */
	public String businessProfileName() {
		RepositoryProfile profile = RepositoryProfiles.getProfile(businessProfileId);
		return profile != null ? profile.getProfileName() : ContentType.getContentTypeName(type);
	}

	/**
	 * Whether the model's content has been saved in the repository (the default for a new
	 * model's information).
	 */
	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	public boolean isArchived() {
		return archived;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	/**
	 * Whether the model's objects are kept in the model cache (store models).
	 */
	public boolean isCached() {
		return cached;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}

	public boolean isTraceable() {
		return traceable;
	}

	public void setTraceable(boolean traceable) {
		this.traceable = traceable;
	}

	public boolean _isEditableModel() {
		return ContentType.isEditableModel(type);
	}

	public boolean _isStoreModel() {
		return ContentType.isStoreModel(type);
	}

	public boolean _isMultiModel() {
		return ContentType.isMultiModel(type);
	}

	public boolean _isMappingModel() {
		return ContentType.isMappingModel(type);
	}
}
