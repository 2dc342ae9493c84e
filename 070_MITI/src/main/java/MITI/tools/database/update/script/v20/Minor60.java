/*
 * Rebuilds the primary key of mir_labeled_object on (model_id, class_id, label_id), replaces
 * idx_labeled_object with two indexes, one led by label_id and one by path_id, and adds a
 * (model_id, udp_id) index on mir_custom_attribute. The update override picks one of two statement
 * sequences from getDatabaseType(), and both run the same steps in the same order through
 * executeDDL.
 */
package MITI.tools.database.update.script.v20;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

public class Minor60 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

        // Rebuild the labeled object primary key and indexes; only the DROP INDEX syntax differs per database.
        if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
            // The old key is dropped before the key of the same name pk_labeled_object is added
            // again; adding it while the old one still exists would clash on the constraint name.
            executeDDL("ALTER TABLE mir_labeled_object DROP CONSTRAINT pk_labeled_object");
            executeDDL("DROP INDEX idx_labeled_object");
            // With model_id leading the new key, idx_labeled_object_label covers lookups that
            // start from label_id instead.
            executeDDL("ALTER TABLE mir_labeled_object ADD CONSTRAINT pk_labeled_object PRIMARY KEY (model_id, class_id, label_id)");
            executeDDL("CREATE INDEX idx_labeled_object_label ON mir_labeled_object (label_id, model_id)");
            executeDDL("CREATE INDEX idx_labeled_object_path ON mir_labeled_object (path_id, label_id)");

            // Also add new index on Custom Attribute UDPs
            executeDDL("CREATE INDEX idx_cust_att_udp ON mir_custom_attribute (model_id, udp_id)");
        } else {
            executeDDL("ALTER TABLE mir_labeled_object DROP CONSTRAINT pk_labeled_object");
            // This branch names the table in DROP INDEX, while the Oracle branch drops the index
            // by name alone.
            executeDDL("DROP INDEX idx_labeled_object ON mir_labeled_object");
            executeDDL("ALTER TABLE mir_labeled_object ADD CONSTRAINT pk_labeled_object PRIMARY KEY (model_id, class_id, label_id)");
            executeDDL("CREATE INDEX idx_labeled_object_label ON mir_labeled_object (label_id, model_id)");
            executeDDL("CREATE INDEX idx_labeled_object_path ON mir_labeled_object (path_id, label_id)");

            // Also add new index on Custom Attribute UDPs
            executeDDL("CREATE INDEX idx_cust_att_udp ON mir_custom_attribute (model_id, udp_id)");
        }

	}

}
