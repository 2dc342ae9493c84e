/*
 * Holds the top-level flags and root of a model view and turns them into a JSON object string in
 * toString. toString writes the scalar flags, the lineage availability, the profile and tab
 * fields, and then the root converted by AppHelper.createJson with a per-class key list. Callers
 * build it with one of two constructors: one takes a tree node, the other takes a display object
 * and an ETL flag. They then set the remaining public fields directly before calling toString.
 */
package MITI.web.common.models;

import MITI.web.common.AppHelper;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Root data of a model as sent to the web application, serialized to JSON by
 * {@link #toString()}.
 */
public class UIModelRootData {
	/**
	 * Static list of JSON key names, in the same form as the keys arrays of UITreeNode and
	 * UIDisplayObject that toString hands to AppHelper.createJson.
	 */
	public static String[] keys = { "contentType", "isMultiModel", "isEtl",
			"isLightweight", "rootNode", "summaryNode", "detailedNode",
			"diagramsCount", "modelType", "modelProfile", "lineageAvailable",
			"profileToFix", "tabName", "dataLineageAvailable",
			"summaryLineageAvailable", "transformationLineageAvailable",
			"scope" };
	public int contentType = 0;
	public boolean isMultiModel = false;
	public boolean isEtl = false;
	public boolean isLightweight = false;
	public UIDisplayObject rootDisplayObject = null;
	public UITreeNode rootNode = null;
	public int diagramsCount = 0;
	public String modelType;
	public String scope;
	public boolean dataLineageAvailable = false;
	public boolean summaryLineageAvailable = false;
	public boolean transformationLineageAvailable = false;
	public String modelProfile = "";
	/**
	 * toString writes this field under the key profileToFix, so the field name and the JSON key
	 * are spelled differently.
	 */
	public String porfileToFix = "";
	public String tabName;

	/**
	 * Constructor for node based UI model
	 * 
	 * @param isMultiModel
	 * @param rootNode
	 * @param summaryNode
	 * @param detailedNode
	 */
	public UIModelRootData(boolean isMultiModel, UITreeNode rootNode,
			UITreeNode summaryNode, UITreeNode detailedNode) {
		this.isMultiModel = isMultiModel;
		this.rootNode = rootNode;
	}

	/**
	 * Constructor for object based UI model
	 * 
	 * @param isMultiModel
	 * @param rootDisplayObject
	 */
	public UIModelRootData(boolean isMultiModel,
			UIDisplayObject rootDisplayObject, boolean isEtl) {
		this.isMultiModel = isMultiModel;
		this.rootDisplayObject = rootDisplayObject;
		this.isEtl = isEtl;
	}

	@Override
	public String toString() {
		try {
			JSONStringer json = new JSONStringer();
			json.object();
			json.key("contentType").value(contentType);
			json.key("isMultiModel").value(isMultiModel);
			json.key("isEtl").value(isEtl);
			json.key("isLightweight").value(isLightweight);
			json.key("diagramsCount").value(diagramsCount);

			json.key("dataLineageAvailable").value(dataLineageAvailable);
			json.key("summaryLineageAvailable").value(summaryLineageAvailable);
			json.key("transformationLineageAvailable").value(
					transformationLineageAvailable);

			json.key("modelProfile").value(modelProfile);
			json.key("profileToFix").value(porfileToFix);
			json.key("tabName").value(tabName);

			json.key("rootNode").value(
					AppHelper.createJson(rootNode, UITreeNode.keys));
			// Object-based models built with the second constructor supply their root as a display
			// object, which is serialized with UIDisplayObject.keys instead of UITreeNode.keys.
			if (rootDisplayObject != null)
				json.key("rootNode").value(
						AppHelper.createJson(rootDisplayObject,
								UIDisplayObject.keys));
			json.endObject();
			return json.toString();
		} catch (JSONException e) {
			// Any JSONException from the writer becomes an error string built from its message, so
			// toString returns text instead of throwing.
			return AppHelper.createJsonizedError(e.getMessage());
		}
	}
}
