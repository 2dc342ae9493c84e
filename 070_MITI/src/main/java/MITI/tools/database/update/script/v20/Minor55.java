/*
 * Adds three attribute definitions and their search defaults, then turns association 599 on model
 * -1 into attribute values. It maps each target of association 395 to the source class linking to
 * it, and collects the targets of association 599. Each mapped target then gets Editable (449) or
 * Archived (448) set to true, depending on whether it is a 599 target. Only after all inserts are
 * the 599 associations and their definition deleted, because the second query reads them.
 */
package MITI.tools.database.update.script.v20;

import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.DbUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

/**
 * Adds the MatchingRule, Archived and Editable attributes and replaces
 * association 599 with the Archived/Editable attribute values.
 */
public class Minor55 extends UpdateScript {
    /**
     * {@inheritDoc}
     */
    @Override
    protected void update() throws SQLException {
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (447, 216, 'MatchingRule', 'Short', '0')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (448, 31, 'Archived', 'Boolean', 'false')");
        executeStatement("INSERT INTO MIR_DEFINITION_ATTRIBUTE (ATTRIBUTE_DEFINITION_ID, CLASS_DEFINITION_ID, NAME, DATATYPE, DEFAULT_VALUE) VALUES (449, 31, 'Editable', 'Boolean', 'false')");
        // CAN_SEARCH 0 marks each new attribute as not searchable for the listed class
        // definitions.
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (31, 448, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (31, 449, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (169, 448, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (169, 449, 0)");
        executeStatement("INSERT INTO MIR_DEFINITION_DEFAULT (CLASS_DEFINITION_ID, ATTRIBUTE_DEFINITION_ID, CAN_SEARCH) VALUES (216, 447, 0)");
        
        // Keyed by the 'to' side of association 395, with the 'from' class as value. When several
        // sources point at one target, the last row read wins.
        HashMap<ObjectDefinition, ObjectDefinition> childToParentTypeMap = new HashMap<ObjectDefinition, ObjectDefinition>();
        // Keyed by the 'to' side of association 599 with the 'from' side as value; only the keys
        // are used below.
        HashMap<ObjectIdentifier, ObjectIdentifier> parentToChildMap = new HashMap<ObjectIdentifier, ObjectIdentifier>();
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
	        // The scalar subquery fetches the class definition of the target, giving four columns:
	        // source id, source definition, target id and target definition. Sources with
	        // definition 311 are excluded.
	        pst = getConnection().prepareStatement("SELECT c.class_id, c.class_definition_id, l.to_class_id, " +
	        		"        (SELECT class_definition_id from mir_meta_class where model_id=l.to_model_id and class_id=l.to_class_id)" +
	        		"	FROM mir_meta_class c INNER JOIN mir_meta_association l" +
	        		"	  ON (c.model_id=l.from_model_id and c.class_id=l.from_class_id) " +
	        		"	WHERE c.model_id=-1" +
	        		"	AND c.class_definition_id != 311" +
	        		"		AND association_definition_id=395");
	        rs = pst.executeQuery();
	        while(rs.next()) {
	        	ObjectDefinition childDefinition = new ObjectDefinition(-1, rs.getInt(1), (short) rs.getInt(2));
	        	childToParentTypeMap.put(new ObjectDefinition(-1, rs.getInt(3), (short) rs.getInt(4)), childDefinition);
	        }
	        
	        rs.close();
	        pst.close();
	        
	        
	        pst = getConnection().prepareStatement("SELECT from_class_id, to_class_id FROM mir_meta_association " +
	        		"WHERE from_model_id=-1 AND association_definition_id=599");
	        rs = pst.executeQuery();
	        while(rs.next()) {
	        	ObjectIdentifier parent = new ObjectIdentifier(-1, rs.getInt(1));
	        	parentToChildMap.put(new ObjectIdentifier(-1, rs.getInt(2)), parent);
	        }
            rs.close();
	        
	        Statement st = getConnection().createStatement();
	        String sql;
	        // Each target gets at most one attribute row. A target that is also a 599 target gets
	        // Editable unless its source has definition 308, and every other target gets Archived.
	        for (ObjectDefinition key : childToParentTypeMap.keySet()) {
	        	ObjectDefinition parentType = childToParentTypeMap.get(key);
	        	// The lookup treats the ObjectDefinition as an ObjectIdentifier, so it matches
	        	// only where equals and hashCode agree across the two types.
	        	ObjectIdentifier keyAsIdentifier = key;
	        	if (parentToChildMap.containsKey(keyAsIdentifier)) {
	        		if (parentType.getObjectType() == 308) {
	        			continue;
	        		}
	        		// The SQL is built from integers the queries returned, and class_definition_id
	        		// takes the target's own definition.
	        		sql = "INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES (" +
	        				"-1, " + key.getObjectId() + ", 449, " + key.getObjectType() + ", 'true')";
	        		st.execute(sql);
	        	}else {
	        		sql = "INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES (" +
	        				"-1, " + key.getObjectId() + ", 448, " + key.getObjectType() + ", 'true')";
	        		st.execute(sql);
	        	}
	        }
	        
	        // The association rows are removed before their definition row, so no 599 association
	        // is left pointing at a removed definition.
	        executeStatement("DELETE FROM MIR_META_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=599");
	        executeStatement("DELETE FROM MIR_DEFINITION_ASSOCIATION WHERE ASSOCIATION_DEFINITION_ID=599");
	        
        } finally {
        	// Closes whichever result set and statement were opened last, also when a query
        	// throws.
        	DbUtil.close(rs);
        	DbUtil.close(pst);
        }
    }
}
