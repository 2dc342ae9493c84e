/*
 * Rewrites stored stitching rules for attribute definitions 446 and 424 from properties text into
 * the form StitchingRule.serialize produces. update first reads every non-empty value into four
 * parallel lists and closes the query. Then, for each row, it parses the text with
 * parseStitchingRules, copies the entries that name a supplier into a StitchingRule, and writes
 * the serialized rule back to the same row.
 */
package MITI.tools.database.update.script.v20;

import MITI.server.services.common.mir.StitchingRule;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.io.IOException;
import java.io.StringReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Converts stored stitching rules from the old properties format to the
 * serialized StitchingRule format.
 */
public class Minor53 extends UpdateScript {
    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {
        // Prepared once and reused for every row; the four parameters identify exactly the row the
        // value was read from.
        PreparedStatement updateStatement = getConnection().prepareStatement("update mir_meta_attribute set val=? where model_id=? and class_id=? and attribute_definition_id=?");
        PreparedStatement selectStatement = getConnection().prepareStatement("select model_id, class_id, attribute_definition_id, val from mir_meta_attribute where attribute_definition_id in (446, 424)");
        // The lists stay aligned: index i in each describes the same attribute row, so values are
        // appended to all four together.
        ArrayList<Integer> modelIds = new ArrayList<Integer>();
        ArrayList<Integer> classIds = new ArrayList<Integer>();
        ArrayList<Short> attributeDefinitionIds = new ArrayList<Short>();
        ArrayList<String> values = new ArrayList<String>();
        try {
	        ResultSet resultSet = selectStatement.executeQuery();
	        try {
		        // Rows are buffered instead of updated while the result set is open, so the
		        // updates run only after the query is closed.
		        while(resultSet.next()) {
		        	int modelId = resultSet.getInt(1);
		        	int classId = resultSet.getInt(2);
		        	short attributeDefinitionId = resultSet.getShort(3);
		        	String value = resultSet.getString(4);
		        	// Null or empty values are skipped and stay unchanged in the table.
		        	if (value != null && value.length() > 0) {
			        	modelIds.add(modelId);
			        	classIds.add(classId);
			        	attributeDefinitionIds.add(attributeDefinitionId);
			        	values.add(value);
		        	}
		        }
	        } finally {
	        	DbUtil.close(resultSet);
	        }
        } finally {
        	DbUtil.close(selectStatement);
        }
        for (int i = 0; i < modelIds.size(); ++i) {
        	int modelId = modelIds.get(i);
        	int classId = classIds.get(i);
        	short attributeDefinitionId = attributeDefinitionIds.get(i);
        	StitchingRuleEntry[] rules = MITI.tools.database.update.script.v20.Minor53.parseStitchingRules(values.get(i));
        	StitchingRule rule = new StitchingRule();
        	// Entries whose supplier was the not-set marker carry a null supplier and are dropped,
        	// so their client gets no mapping.
        	for (StitchingRuleEntry entry : rules) {
        		if (entry.getSupplierPackageName() != null)
        			rule.addMappedSchema(entry.getClientPackageName(), entry.getSupplierPackageName());
        	}
        	updateStatement.setString(1, rule.serialize());
        	updateStatement.setInt(2, modelId);
        	updateStatement.setInt(3, classId);
        	updateStatement.setShort(4, attributeDefinitionId);
        	updateStatement.executeUpdate();
        }
    }
    

	/**
	 * Splits string into stitching rule entries.
	 * @param value collapsed string.
	 * @return Array of StitchingRuleEntry.
	 */
	private static StitchingRuleEntry[] parseStitchingRules(String value) {
		// Null input yields null, which update never passes because it skips null values.
		if (value == null) {
			return null;
		}
		ArrayList<StitchingRuleEntry> entries = new ArrayList<StitchingRuleEntry>();
		try {
			Properties rules = new Properties();
			// Properties.load reads key=value lines. For the text A=B plus a line =X it yields the
			// keys A and the empty string, mapped to B and X.
			rules.load(new StringReader(value));
			for (String name : rules.stringPropertyNames()) {
				StitchingRuleEntry entry = new StitchingRuleEntry();
				entry.setClientPackageName(name);
				String supplier = (String)rules.get(name);
				if (supplier.equals(StitchingRuleEntry.NOT_SET_CONNECTION_PACKAGE_VALUE)) {
					entry.setSupplierPackageName(null);
				}
				else {
					entry.setSupplierPackageName(supplier);
				}
				// The entry whose key is the empty string is put at the front. The others follow
				// in the iteration order of stringPropertyNames.
				if (name.equals(StitchingRuleEntry.DEFAULT_CONNECTION_PACKAGE_NAME)) {
					entries.add(0, entry);
				} else {
					entries.add(entry);
				}
			}
		} catch (IOException ex) {
		}
		// If load throws, the loop never runs and an empty array is returned, which update turns
		// into a rule with no mappings.
		return entries.toArray(new StitchingRuleEntry[entries.size()]);
	}

	/**
	 * Holds one parsed line: the key as client package and the value as supplier, or null for the
	 * marker value.
	 */
	private static class StitchingRuleEntry {

		public static final String NOT_SET_CONNECTION_PACKAGE_VALUE = "__MITI_NOT_SET_CONNECTION_PACKAGE__";

		public static final String DEFAULT_CONNECTION_PACKAGE_NAME = "";

		private String clientPackageName;

		private String supplierPackageName;

		/**
		 * Gets client package name.
		 * @return client package name.
		 */
		public String getClientPackageName() {
			return this.clientPackageName;
		}

		/**
		 * Sets new value for client package name.
		 * @param clientPackageName
		 * 				client package name.
		 */
		public void setClientPackageName(String clientPackageName) {
			this.clientPackageName = clientPackageName;
		}

		/**
		 * Returns supplier package name.
		 * @return supplier package name.
		 */
		public String getSupplierPackageName() {
			return this.supplierPackageName;
		}

		/**
		 * Sets supplier package name.
		 * @param supplierPackageName
		 * 				supplier package name.
		 */
		public void setSupplierPackageName(String supplierPackageName) {
			this.supplierPackageName = supplierPackageName;
		}
	}
}
