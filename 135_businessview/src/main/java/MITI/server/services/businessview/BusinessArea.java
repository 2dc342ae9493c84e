/*
 * Describes one business area as a mutable bean in three groups: the configuration it rests on
 * (content, version and folder ids, names and flags), its areas of information (categories,
 * default search category, root menu items) and its own settings (home page, models, labels,
 * semantic types, stewards, workflow actions and custom tabs). Scalar properties have getter and
 * setter pairs. Each list is created empty when the object is built and has only a getter, so the
 * object is filled by adding to the returned lists.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.mir.ObjectIdentifier;

import java.util.ArrayList;
import java.util.List;

public class BusinessArea {
	/* * * * * Configuration Properties * * * * * */

	private ObjectIdentifier configContentId;

	/**
	 * Name and path of the configuration content are stored apart from configContentId; nothing
	 * here keeps the three consistent.
	 */
	private String configContentName;
	private String configContentPath;

	/**
	 * Plain flag, false until set.
	 */
	private boolean configAutoUpdate;

	/**
	 * Version id, name and editable flag have independent setters, so a caller switching versions
	 * sets each one itself.
	 */
	private ObjectIdentifier configVersionId;
	private String configVersionName;
	private boolean configVersionEditable;

	/**
	 * Folder id and its managable flag are stored apart from the content and version ids.
	 */
	private ObjectIdentifier configFolderId;
	private boolean configFolderManagable;

	/* * * * * Areas of Information * * * * * */

	private List<BusinessAreaCategory> categories = new ArrayList<BusinessAreaCategory>();

	/**
	 * Kept as a plain name rather than a reference into categories; nothing here checks that it
	 * matches one.
	 */
	private String defaultSearchCategoryName;

	/**
	 * Like every list field here, created empty and without a setter; callers fill it through the
	 * returned list.
	 */
	private List<MenuItem> rootMenuItems = new ArrayList<MenuItem>();

	/* * * * * Business Area Properties * * * * * */

	private String homePagePath;

	/**
	 * The explicit false equals the default; the is-prefixed field still yields the bean pair
	 * isHomepageFullscreen and setHomepageFullscreen.
	 */
	private boolean isHomepageFullscreen = false;

	/**
	 * Models, labels and semantic types start as empty lists, never null, so callers may iterate
	 * them without a null check.
	 */
	private List<ConfigurationModel> models = new ArrayList<ConfigurationModel>();

	private List<String> labels = new ArrayList<String>();

	private List<String> semanticTypes = new ArrayList<String>();

	/**
	 * Stewards, workflow actions and custom tabs start empty and are filled through their getters.
	 */
	private List<Steward> stewards = new ArrayList<Steward>();

	private List<WorkflowAction> workflowActions = new ArrayList<WorkflowAction>();

	private List<CustomUrlTab> customTabs = new ArrayList<CustomUrlTab>();

	public ObjectIdentifier getConfigVersionId() {
		return configVersionId;
	}

	public void setConfigVersionId(ObjectIdentifier configVersionId) {
		this.configVersionId = configVersionId;
	}

	public String getConfigContentName() {
		return configContentName;
	}

	public void setConfigContentName(String configContentName) {
		this.configContentName = configContentName;
	}

	public String getConfigContentPath() {
		return configContentPath;
	}

	public void setConfigContentPath(String configContentPath) {
		this.configContentPath = configContentPath;
	}

	public boolean isConfigAutoUpdate() {
		return configAutoUpdate;
	}

	public void setConfigAutoUpdate(boolean configAutoUpdate) {
		this.configAutoUpdate = configAutoUpdate;
	}

	public String getConfigVersionName() {
		return configVersionName;
	}

	public void setConfigVersionName(String configVersionName) {
		this.configVersionName = configVersionName;
	}

	public boolean isConfigVersionEditable() {
		return configVersionEditable;
	}

	public void setConfigVersionEditable(boolean configVersionEditable) {
		this.configVersionEditable = configVersionEditable;
	}

	public ObjectIdentifier getConfigContentId() {
		return configContentId;
	}

	public void setConfigContentId(ObjectIdentifier configContentId) {
		this.configContentId = configContentId;
	}

	public ObjectIdentifier getConfigFolderId() {
		return configFolderId;
	}

	public void setConfigFolderId(ObjectIdentifier configFolderId) {
		this.configFolderId = configFolderId;
	}

	public boolean isConfigFolderManagable() {
		return configFolderManagable;
	}

	public void setConfigFolderManagable(boolean value) {
		this.configFolderManagable = value;
	}

	public List<BusinessAreaCategory> getCategories() {
		return categories;
	}

	public String getDefaultSearchCategoryName() {
		return defaultSearchCategoryName;
	}

	public void setDefaultSearchCategoryName(String defaultSearchCategoryName) {
		this.defaultSearchCategoryName = defaultSearchCategoryName;
	}

	public List<MenuItem> getRootMenuItems() {
		return rootMenuItems;
	}

	public String getHomePagePath() {
		return homePagePath;
	}

	public void setHomePagePath(String homePagePath) {
		this.homePagePath = homePagePath;
	}

	public boolean isHomepageFullscreen() {
		return isHomepageFullscreen;
	}

	public void setHomepageFullscreen(boolean isHomepageFullscreen) {
		this.isHomepageFullscreen = isHomepageFullscreen;
	}

	public List<ConfigurationModel> getModels() {
		return models;
	}

	public List<String> getLabels() {
		return labels;
	}

	public List<String> getSemanticTypes() {
		return semanticTypes;
	}

	public List<Steward> getStewards() {
		return stewards;
	}

	public List<WorkflowAction> getWorkflowActions() {
		return workflowActions;
	}

	public List<CustomUrlTab> getCustomTabs() {
		return customTabs;
	}
}
