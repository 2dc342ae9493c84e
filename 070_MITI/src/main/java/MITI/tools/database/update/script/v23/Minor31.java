package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;

import java.sql.SQLException;

/**
 * 2.3.31 Fix foreign key for annotated objects
 */
public class Minor31 extends UpdateScript {

	/**
	 * The drop comes first because the key keeps its name; afterwards deleting an annotation
	 * removes its mappings, while paths stay untouched.
	 */
	@Override
	protected void update() throws SQLException {
		// drop bad foreign key
		executeDDL("ALTER TABLE annotated_object DROP CONSTRAINT fk_annotated_annotation");
		// create correct foreign key with cascading delete (when annotation is deleted, also annotated object mappings should be deleted)
		executeDDL("ALTER TABLE annotated_object ADD CONSTRAINT fk_annotated_annotation FOREIGN KEY (annotation_id) REFERENCES annotation ON DELETE CASCADE");
	}

}
