/*
 * Carries the data of one search hit as public mutable fields, alongside a static keys list that
 * names them in labelled groups. The six-argument constructor fills the model and object identity.
 * The no-argument constructor leaves every field at its default, and callers set fields directly.
 */
package MITI.web.common.models;

/**
 * This class contains the data of a single search result.
 */
public class UISearchResult {
	/**
	 * Entries are grouped by the inline comments, with localId first, followed by reference,
	 * permission, path, map and parent-related names.
	 */
	public static String[] keys = { "localId",
			// MiRef
			"s_modelId", "s_modelName", "s_objId", "s_objPath",
			"s_objIdInDiagram", "s_objType", "s_objTypeName", "s_objName",
			"s_cName", "s_cType", "s_iconName", "s_profile", "s_matches",
			// Permissions
			"s_showLineage", "s_showContentLineage",
			"s_showSemanticDefinition", "s_showSemanticUsage",
			"s_showDiagram",
			// Other Fields
			"s_path", "s_leaf",
			// Map
			"hasMap", "isPartialMap",
			// Extra
			"s_instanceOf", "s_parentName", "s_parentType", "s_entityType" };

	public int localId;
	public String s_modelId;
	public String s_modelName;
	public String s_cName;
	public String s_cType;
	public String s_objId;
	public String s_objPath;
	public String s_objIdInDiagram;
	public String s_objType;
	public String s_objTypeName;
	public String s_objName;
	public String s_iconName;
	public String s_profile;

	public String s_entityType;

	// Lineage
	public boolean s_showLineage = false; // Data Lineage View
	public boolean s_showContentLineage = false; // Content Lineage View
	public boolean s_showSemanticDefinition = false; // Semantic Definition
														// View
	public boolean s_showSemanticUsage = false; // Semantic Usage View
	public boolean s_showDiagram = false;

	// Other Fields
	public String s_path;
	public boolean s_leaf;

	public boolean hasMap;
	public boolean isPartialMap;

	public String s_instanceOf;
	public String s_parentName;
	public String s_parentType;

	public UISearchResult(int localId, String s_modelId, String s_objId,
			String s_objType, String s_objTypeName, String s_objName) {
		this.localId = localId;
		this.s_modelId = s_modelId;
		this.s_objId = s_objId;
		// The in-diagram id starts as a copy of s_objId, and it can be reassigned later through
		// the public field.
		this.s_objIdInDiagram = s_objId;
		this.s_objType = s_objType;
		this.s_objTypeName = s_objTypeName;
		this.s_objName = s_objName;
	}

	/**
	 * Leaves references null, flags false and localId 0 until callers assign them.
	 */
	public UISearchResult() {

	}
}
