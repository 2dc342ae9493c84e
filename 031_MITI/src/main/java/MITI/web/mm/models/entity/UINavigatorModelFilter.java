package MITI.web.mm.models.entity;

import MITI.server.services.businessview.FilterOperator;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.mm.actions.explorer.ExplorerHelper;

import java.util.List;

/**
 * Model filter criteria for the navigator, read from request parameters.
 */
public class UINavigatorModelFilter {
	
	private String modelName;
	
	private List<ObjectIdentifier> modelsIds;
	
	private String[] categories;
	
	private String[] labels;
	
	private FilterOperator labelsOperator;
	
	private String[] stewards;
	
	private FilterOperator stewardsOperator;
	
	/**
	 * Leaves every field null, including both operators.
	 */
	public UINavigatorModelFilter() {
		// no-arg constructor
	}
	
	/**
	 * Any RequestParameterException from reading the parameters goes to the caller. No partially
	 * built filter is returned.
	 */
	public UINavigatorModelFilter(RequestParameters parameters) throws RequestParameterException {
		this.modelName = parameters.getString("modelName");
		this.categories = parameters.getStringArray("categories");
		// The request key is "modelIds" while the field is modelsIds. Renaming the field must keep
		// the key.
		this.modelsIds = parameters.getObjectIdentifierList("modelIds");
		this.labels = parameters.getStringArray("labels");
		// Both operators fall back to EQUALS_ALL when the request gives none.
		this.labelsOperator = ExplorerHelper.getFilterOperator(parameters, "labelsOperator", FilterOperator.EQUALS_ALL);
		this.stewards = parameters.getStringArray("stewards");
		this.stewardsOperator = ExplorerHelper.getFilterOperator(parameters, "stewardsOperator", FilterOperator.EQUALS_ALL);
	}

	/**
	 * @return the modelName
	 */
	public String getModelName() {
		return modelName;
	}

	/**
	 * @param modelName the modelName to set
	 */
	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	
	/**
	 * @return the modelsIds
	 */
	public List<ObjectIdentifier> getModelsIds() {
		return modelsIds;
	}

	/**
	 * @param modelsIds the modelsIds to set
	 */
	public void setModelsIds(List<ObjectIdentifier> modelsIds) {
		this.modelsIds = modelsIds;
	}

	/**
	 * @return the categories
	 */
	public String[] getCategories() {
		return categories;
	}

	/**
	 * @param categories the categories to set
	 */
	public void setCategories(String[] categories) {
		this.categories = categories;
	}

	/**
	 * @return the labels
	 */
	public String[] getLabels() {
		return labels;
	}

	/**
	 * @param labels the labels to set
	 */
	public void setLabels(String[] labels) {
		this.labels = labels;
	}

	/**
	 * @return the labelsOperator
	 */
	public FilterOperator getLabelsOperator() {
		return labelsOperator;
	}

	/**
	 * @param labelsOperator the labelsOperator to set
	 */
	public void setLabelsOperator(FilterOperator labelsOperator) {
		this.labelsOperator = labelsOperator;
	}

	/**
	 * @return the stewards
	 */
	public String[] getStewards() {
		return stewards;
	}

	/**
	 * @param stewards the stewards to set
	 */
	public void setStewards(String[] stewards) {
		this.stewards = stewards;
	}

	/**
	 * @return the stewardsOperator
	 */
	public FilterOperator getStewardsOperator() {
		return stewardsOperator;
	}

	/**
	 * @param stewardsOperator the stewardsOperator to set
	 */
	public void setStewardsOperator(FilterOperator stewardsOperator) {
		this.stewardsOperator = stewardsOperator;
	}
}
