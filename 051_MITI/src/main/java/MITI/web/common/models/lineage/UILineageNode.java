/*
 * Represents one node of a lineage hierarchy. Each node keeps its children, an entity identifier,
 * a stable id, naming, type and description fields, modifiers, a level, trace types and display
 * capability flags. getDescendants flattens the subtree below a node into one list by recursing
 * through fillDescendants.
 */
package MITI.web.common.models.lineage;

import MITI.server.services.common.mir.ObjectIdentifier;

import flexjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class UILineageNode {
	/**
	 * Starts as an empty mutable list, which callers fill through getChildren because no setter
	 * exists.
	 */
	private List<UILineageNode> children = new ArrayList<UILineageNode>();
	private String name;
	private ObjectIdentifier entityId;
	private String stableId;
	private int type;
	private int systemType;
	private String displayType;
	private String physicalName;
	private String description;
	private int modifiers = 0;
	private int level = 0;
	/**
	 * Also starts empty and is filled through getTraceTypes.
	 */
	private List<String> traceTypes = new ArrayList<String>();

	private boolean canShowInDiagram;
	private boolean labelable;
	private boolean commentable;

	public List<UILineageNode> getChildren() {
		return children;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ObjectIdentifier getEntityId() {
		return entityId;
	}

	public void setEntityId(ObjectIdentifier entityId) {
		this.entityId = entityId;
	}

	public String getStableId() {
		return stableId;
	}

	public void setStableId(String stableId) {
		this.stableId = stableId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSystemType() {
		return systemType;
	}

	public void setSystemType(int systemType) {
		this.systemType = systemType;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public String getPhysicalName() {
		return physicalName;
	}

	public void setPhysicalName(String physicalName) {
		this.physicalName = physicalName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getModifiers() {
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public List<String> getTraceTypes() {
		return traceTypes;
	}

	public boolean isCanShowInDiagram() {
		return canShowInDiagram;
	}

	public void setCanShowInDiagram(boolean canShowInDiagram) {
		this.canShowInDiagram = canShowInDiagram;
	}

	public boolean isLabelable() {
		return labelable;
	}

	public void setLabelable(boolean labelable) {
		this.labelable = labelable;
	}

	public boolean isCommentable() {
		return commentable;
	}

	public void setCommentable(boolean commentable) {
		this.commentable = commentable;
	}

	/**
	 * The flexjson annotation keeps this derived list out of serialized output, so the subtree is
	 * not emitted a second time beside children. The node itself is not included in the result.
	 */
	@JSON(include = false)
	public List<UILineageNode> getDescendants() {
		List<UILineageNode> descendants = new ArrayList<UILineageNode>();
		fillDescendants(descendants, this);
		return descendants;
	}

	/**
	 * Adds each child and then recurses into it before moving on to the next sibling, giving
	 * depth-first pre-order. For example, a root with children A and B, where A has child C,
	 * yields A, C, B.
	 */
	private void fillDescendants(List<UILineageNode> descendants,
			UILineageNode node) {
		for (UILineageNode child : node.getChildren()) {
			descendants.add(child);
			fillDescendants(descendants, child);
		}
	}
}
