/*
 * Holds one tree node's identity, display, permission, lineage and parent data as public fields,
 * plus a static keys list of JSON names. The full constructor sets identity and display fields and
 * derives id, pDisplayName and iconName from its arguments. Other fields are assigned afterwards,
 * either directly or through setPermission. Nodes sort with compareTo or compareToByCName, and
 * equality and hashing use only id.
 */
package MITI.web.common.models;

import MITI.sdk.MIRElementType;

/**
 * Tree node data as sent to the web application.
 */
public class UITreeNode implements Comparable<UITreeNode> {
	/**
	 * Static list of JSON key names, which UIModelRootData passes to AppHelper.createJson when
	 * serializing its root node.
	 */
	public static String[] keys = { "id", "objectId", "text", "mitiType",
			"attributeType", "systemType", "cType", "leaf", "instanceOf",
			"pDisplayName", "pEntityType", "pIconName",
			// mirref attributes
			"linkName", "iconName", "modelId", "refPath", "refNode",
			"defVersion", "hasModel",
			// Lineage Related
			"showLineage", "showContentLineage", "showSemanticDefinition",
			"showSemanticUsage", "showDiagram",
			// expanded tree node reference
			"nativeId", "elementType", "subsetable", "groupName",
			"pGroupIconName",
			// TreeMatches
			"versionName", "cName", "canView", "canUpdate", "canAdmin",
			"isLatest", "isImmutable", "isArchived", "createTime", "isInternal",
			"pProfile", "state", "hasMap", "unresolved", "defaultId",
			"latestId", "objectPath", "modelElementType", "nativeType",
			"isDeletable", "multimodelVersionId", "physicalName", "entityType",
			"scope", "invalidObject" };

	// used by equals and hashCode
	public String id;
	public String objectId;
	public String text;
	public String mitiType;
	public String attributeType;
	public String systemType;
	public String entityType;
	public String cType;
	public String linkName;
	public boolean leaf;
	public boolean defVersion;
	public String versionName;
	public boolean isLatest;
	public String iconName = null;
	public String modelId;
	public String refPath = null;
	public boolean refNode = false;
	public boolean hasModel = false;
	public String scope;

	// Lineage
	public boolean showLineage = false; // Data Lineage View
	public boolean showContentLineage = false; // Content Lineage View
	public boolean showSemanticDefinition = false; // Semantic Definition View
	public boolean showSemanticUsage = false; // Semantic Usage View
	public boolean showDiagram = false;

	// Parent information
	public String instanceOf = null;
	public String pProfile = null;
	public String pDisplayName = null;
	public String pIconName = null;
	public String pEntityType = null;

	public String nativeId;
	public short elementType;
	public boolean subsetable;
	public String groupName;
	public String pGroupIconName;

	public String cName;
	public boolean canView;
	public boolean canUpdate;
	public boolean canAdmin;
	public String createTime;
	public boolean isImmutable = false;
	public boolean isArchived = false;
	public boolean isDeletable = false;
	public boolean isInternal = false;
	public int state;
	public boolean unresolved = false;

	public boolean hasMap;
	public String defaultId;
	public String latestId;
	public String objectPath;
	public String modelElementType;
	public String nativeType;

	public String multimodelVersionId = null;
	public String physicalName;
	public boolean invalidObject = false;

	/**
	 * Create a new node.
	 * 
	 * @param modelId
	 * @param objectId
	 * @param text
	 * @param mitiType
	 * @param cType
	 * @param linkName
	 * @param leaf
	 * @param defVersion
	 */
	public UITreeNode(String modelId, String objectId, String text,
			String mitiType, String cType, String linkName, boolean leaf,
			boolean defVersion) {
		this.modelId = modelId;
		this.objectId = objectId;
		// id mirrors objectId here, so equals and hashCode work on a node made with this
		// constructor.
		this.id = objectId;
		this.text = text;
		this.mitiType = mitiType;
		// The parent display name starts as the node's own type string.
		this.pDisplayName = mitiType;
		this.cType = cType;
		this.linkName = linkName;
		this.leaf = leaf;
		this.defVersion = defVersion;

		// The icon name is the type string with surrounding whitespace removed, and stays null
		// when the type is null.
		this.iconName = ((this.mitiType == null) ? null : this.mitiType.trim());
	}

	/**
	 * Sets the three permission flags together, replacing any earlier values.
	 */
	public void setPermission(boolean canView, boolean canUpdate,
			boolean canAdmin) {
		this.canView = canView;
		this.canUpdate = canUpdate;
		this.canAdmin = canAdmin;
	}

	/**
	 * Leaves id null, so equals and hashCode throw NullPointerException on such a node until id is
	 * assigned.
	 */
	public UITreeNode() {
		super();
	}

	/**
	 * Nodes of the same mitiType compare by text, ignoring case. Otherwise a node whose type
	 * parses to 0xC3 comes first, then one parsing to 0xCD, and any other pair falls back to text.
	 * For example, a 0xCD node sorts before a node of another type even when its text is later
	 * alphabetically. mitiType and text must be non-null on both nodes.
	 */
	@Override
	public int compareTo(UITreeNode uiTreeNode) {
		// element types 0xC3 and then 0xCD sort before all other types
		if (mitiType.equals(uiTreeNode.mitiType))
			return text.compareToIgnoreCase(uiTreeNode.text);
		if (MIRElementType.parseString(mitiType) == 0xC3)
			return -1;
		if (MIRElementType.parseString(uiTreeNode.mitiType) == 0xC3)
			return 1;
		if (MIRElementType.parseString(mitiType) == 0xCD)
			return -1;
		if (MIRElementType.parseString(uiTreeNode.mitiType) == 0xCD)
			return 1;
		return text.compareToIgnoreCase(uiTreeNode.text);
	}

	/**
	 * Follows the same type ordering as compareTo but breaks ties and falls back on cName, so
	 * cName must be non-null on both nodes.
	 */
	public int compareToByCName(UITreeNode uiTreeNode) {
		// element types 0xC3 and then 0xCD sort before all other types
		if (mitiType.equals(uiTreeNode.mitiType))
			return cName.compareToIgnoreCase(uiTreeNode.cName);
		if (MIRElementType.parseString(mitiType) == 0xC3)
			return -1;
		if (MIRElementType.parseString(uiTreeNode.mitiType) == 0xC3)
			return 1;
		if (MIRElementType.parseString(mitiType) == 0xCD)
			return -1;
		if (MIRElementType.parseString(uiTreeNode.mitiType) == 0xCD)
			return 1;
		return cName.compareToIgnoreCase(uiTreeNode.cName);
	}

	/**
	 * Only id decides equality, so two nodes with the same id are equal whatever their other
	 * fields hold, and hashCode agrees with this.
	 */
	@Override
	public boolean equals(Object uiTreeNode) {
		UITreeNode node = (UITreeNode) uiTreeNode;
		return id.equals(node.id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
