/*
 * Stand-in for a class of the data-quality library (Talend data quality 6.3.5 / data preparation
 * 2.5.2), which no registry serves: only the members the program calls, written from its callers.
 */
package org.talend.dataquality.semantic.model;

import java.util.ArrayList;
import java.util.List;

/** A semantic category: its id, name, label, description, creator, type, validation mode and children. */
public class DQCategory {

	private final String id;
	private String name;
	private String label;
	private String creator;
	private String description;
	private Boolean completeness;
	private ValidationMode validationMode;
	private CategoryType type;
	private List<DQCategory> children = new ArrayList<>();

	public DQCategory(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getCompleteness() {
		return completeness;
	}

	public void setCompleteness(Boolean completeness) {
		this.completeness = completeness;
	}

	public ValidationMode getValidationMode() {
		return validationMode;
	}

	public void setValidationMode(ValidationMode validationMode) {
		this.validationMode = validationMode;
	}

	public CategoryType getType() {
		return type;
	}

	public void setType(CategoryType type) {
		this.type = type;
	}

	public List<DQCategory> getChildren() {
		return children;
	}

	public void setChildren(List<DQCategory> children) {
		this.children = children;
	}
}
