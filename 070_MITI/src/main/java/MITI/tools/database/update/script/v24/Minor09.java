/*
 * Adds five attribute definitions, 493 to 497, to class definition 1 with non-searchable defaults,
 * tolerating failure. It then adds attribute 498 'Settings' to class 199 with a default and an
 * empty value for every model -1 object of that class.
 */
package MITI.tools.database.update.script.v24;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

public class Minor09 extends UpdateScript {

    /**
     * @{inheritDoc}
     */
    @Override
	protected void update() throws SQLException {
    	// if it's a second run we catch exceptions (attribute already exist)
    	try {
        	// All ten inserts share one try block, so the first one that throws skips the rest;
        	// for example, if 493 exists, 494 to 497 and every default row are never attempted.
        	executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (493, 1, 'Author', 'String', '')");
        	executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (494, 1, 'Importance', 'String', '')");
        	executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (495, 1, 'ModificationTime', 'Date', '')");
        	executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (496, 1, 'NativeId', 'String', '')");
        	executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (497, 1, 'Status', 'String', '')");

        	// These default rows come after the five definitions they reference.
        	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (1, 494, 0)");
           	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (1, 497, 0)");
           	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (1, 493, 0)");
           	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (1, 495, 0)");
           	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (1, 496, 0)");
    	} catch(SQLException ex) {
    		// ignored
    	}
    	
    	// store settings
		executeStatement("INSERT INTO mir_definition_attribute (attribute_definition_id, class_definition_id, name, datatype, default_value) VALUES (498, 199, 'Settings', 'String', '')");
    	// These statements are outside the try, so any SQLException from them reaches the caller.
    	executeStatement("INSERT INTO mir_definition_default (class_definition_id, attribute_definition_id, can_search) VALUES (199, 498, 0)");
    	// Back-fills an empty val row for each existing class 199 object of model -1, so those
    	// objects carry the new attribute.
    	executeStatement("INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) SELECT model_id, class_id, 498, class_definition_id, '' FROM mir_meta_class WHERE model_id=-1 AND class_definition_id=199");
	}

}
