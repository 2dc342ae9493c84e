/*
 * Holds one entity box as a mutable bean extending DiagramNode, adding entity-only settings and an
 * ordered list of columns. Two enum fields start at fixed values, UNDEFINED and TABLE, while
 * displayOptions and displayType start null. No method validates or derives anything.
 */
package MITI.web.common.models.diagram;

import MITI.sdk.diagrams.EntityDisplayOptions.EntityDisplayType;

import java.util.ArrayList;
import java.util.List;

/**
 * A table or entity on a diagram, with its columns.
 */
public class DiagramEntity extends DiagramNode {
	private boolean autoSize;
	private String description;
	private String owner;
	private boolean rounded;
	/**
	 * Reads UNDEFINED until set. The setter can still store null.
	 */
	private DiagramEntityDimensionalType dimensionalType = DiagramEntityDimensionalType.UNDEFINED;
	/**
	 * Starts as TABLE, so only an explicit setClassType(VIEW) marks the entity as a view.
	 */
	private DiagramEntityClassType classType = DiagramEntityClassType.TABLE;
	private EntityDisplayOptions displayOptions;
	/**
	 * Starts null like displayOptions. Any fallback to the diagram's default display type happens
	 * outside this class.
	 */
	private EntityDisplayType displayType;
	/**
	 * A live list: getColumns returns it for in-place edits, and setColumns swaps the reference
	 * without copying.
	 */
	private List<DiagramColumn> columns = new ArrayList<DiagramColumn>();

	public boolean isAutoSize() {
		return autoSize;
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public boolean isRounded() {
		return rounded;
	}

	public void setRounded(boolean rounded) {
		this.rounded = rounded;
	}

	public DiagramEntityDimensionalType getDimensionalType() {
		return dimensionalType;
	}

	public void setDimensionalType(DiagramEntityDimensionalType dimensionalType) {
		this.dimensionalType = dimensionalType;
	}

	public DiagramEntityClassType getClassType() {
		return classType;
	}

	public void setClassType(DiagramEntityClassType classType) {
		this.classType = classType;
	}

	/**
	 * Null when the entity takes the diagram's default options.
	 */
	public EntityDisplayOptions getDisplayOptions() {
		return displayOptions;
	}

	public void setDisplayOptions(EntityDisplayOptions displayOptions) {
		this.displayOptions = displayOptions;
	}

	public EntityDisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(EntityDisplayType displayType) {
		this.displayType = displayType;
	}

	public List<DiagramColumn> getColumns() {
		return columns;
	}

	public void setColumns(List<DiagramColumn> columns) {
		this.columns = columns;
	}
}
