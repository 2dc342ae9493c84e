/*
 * Groups the options for browsing entities: which entity types and parent types apply, how they
 * are displayed, which attribute filters and property descriptors are offered, and six flags for
 * extra detail to include.
 */
package MITI.server.services.businessview;

import MITI.server.services.common.external.EntityType;

import java.util.ArrayList;
import java.util.List;

public class BrowseSettings {
	/**
	 * The list fields have no setters; callers add to the list the getter returns, which is this
	 * object's own instance, so any holder of this object sees the change.
	 */
	private List<EntityType> entityTypes = new ArrayList<EntityType>();

	/**
	 * Unlike the lists, this array starts null and is replaced whole by the setter, which stores
	 * the caller's array reference.
	 */
	private int[] parentEntityTypes;

	private List<DisplayEntityType> displayTypes = new ArrayList<DisplayEntityType>();

	private List<AttributeFilterDescriptor> attributeFilterDescriptors = new ArrayList<AttributeFilterDescriptor>();

	private List<EntityPropertyDescriptor> propertyDescriptors = new ArrayList<EntityPropertyDescriptor>();

	/**
	 * The only flag that defaults to true; the other five start false.
	 */
	private boolean withContext = true;
	private boolean withSemanticTypes;
	private boolean withStewards;
	private boolean withTerm;
	private boolean withColumnStatistics;
	private boolean withColumnHistogram;
	
	public List<EntityType> getEntityTypes() {
		return entityTypes;
	}

	public int[] getParentEntityTypes() {
		return parentEntityTypes;
	}

	public void setParentEntityTypes(int[] parentEntityTypes) {
		this.parentEntityTypes = parentEntityTypes;
	}

	public List<DisplayEntityType> getDisplayTypes() {
		return displayTypes;
	}

	public List<AttributeFilterDescriptor> getAttributeFilterDescriptors() {
		return attributeFilterDescriptors;
	}

	public List<EntityPropertyDescriptor> getPropertyDescriptors() {
		return propertyDescriptors;
	}

	public boolean isWithContext() {
		return withContext;
	}

	public void setWithContext(boolean value) {
		this.withContext = value;
	}

	public boolean isWithSemanticTypes() {
		return withSemanticTypes;
	}

	public void setWithSemanticTypes(boolean value) {
		this.withSemanticTypes = value;
	}

	public boolean isWithStewards() {
		return withStewards;
	}

	public void setWithStewards(boolean value) {
		this.withStewards = value;
	}

	public boolean isWithTerm() {
		return withTerm;
	}

	public void setWithTerm(boolean value) {
		this.withTerm = value;
	}

	public boolean isWithColumnStatistics() {
		return withColumnStatistics;
	}

	public void setWithColumnStatistics(boolean withColumnStatistics) {
		this.withColumnStatistics = withColumnStatistics;
	}

	public boolean isWithColumnHistogram() {
		return withColumnHistogram;
	}

	public void setWithColumnHistogram(boolean value) {
		this.withColumnHistogram = value;
	}
}
