package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.EntityDisplayOptions.AttributeDisplayType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the entities of a diagram show: the grid, and which parts of each attribute.
 */
public class EntityDisplayOptions {
	private boolean displayGrid;
	private Set<AttributeDisplayType> displayProperties = new LinkedHashSet<AttributeDisplayType>();

	public boolean isDisplayGrid() {
		return displayGrid;
	}

	public void setDisplayGrid(boolean displayGrid) {
		this.displayGrid = displayGrid;
	}

	public Set<AttributeDisplayType> getDisplayProperties() {
		return displayProperties;
	}

	public void setDisplayProperties(Set<AttributeDisplayType> displayProperties) {
		this.displayProperties = displayProperties;
	}
}
