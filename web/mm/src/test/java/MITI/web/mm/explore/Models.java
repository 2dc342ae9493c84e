package MITI.web.mm.explore;

import org.json.JSONArray;
import org.json.JSONObject;

import MITI.web.mm.MMServer;

/**
 * Models the explorer's tests make through the program's own actions, in the configuration the
 * start makes: a physical data model (a schema with a table and its column, a view and its column)
 * and a glossary (a category with two terms).
 */
class Models {
	/** The version of the configuration the start makes. */
	static final String CONFIGURATION = "-1_4";

	final MMServer mm;
	String database, schema, table, column, view, viewColumn;
	String glossary, category, term;

	Models(MMServer mm) {
		this.mm = mm;
	}

	JSONObject json(String action, String... form) throws Exception {
		return new JSONObject(mm.text(action, form));
	}

	JSONArray array(String action, String... form) throws Exception {
		return new JSONArray(mm.text(action, form));
	}

	/** The root of the model of the content of the name in the configuration. */
	String root(String contentName) throws Exception {
		return mm.configured(contentName, "modelId");
	}

	Models physicalDataModel() throws Exception {
		mm.text("CreatePhysicalDataModelContent", "name", "Sales", "bridgeId", "OracleDatabase", "parentId", "-1_-1",
				"addToConfigId", CONFIGURATION);
		database = root("Sales");
		schema = mm.physicalDataModelObject(database, "Schema", "S1");
		table = mm.physicalDataModelObject(schema, "Table", "Customer");
		column = mm.physicalDataModelObject(table, "Column", "Name", "datatype", "VARCHAR(20)");
		view = mm.physicalDataModelObject(schema, "View", "CustomerView");
		viewColumn = mm.physicalDataModelObject(view, "ViewColumn", "Name", "datatype", "VARCHAR(20)");
		return this;
	}

	Models glossary() throws Exception {
		mm.text("CreateGlossaryContent", "name", "Terms", "parentId", "-1_-1", "addToConfigId", CONFIGURATION);
		glossary = root("Terms");
		category = json("CreateBusinessGlossaryObject", "parentEntityId", glossary, "objectType", "Category", "name", "Sales")
				.getString("entityId");
		term = json("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term", "name", "Customer",
				"description", "A buyer").getString("entityId");
		json("CreateBusinessGlossaryObject", "parentEntityId", category, "objectType", "Term", "name", "Customer Order");
		return this;
	}
}
