/*
 * On Oracle only, rebuilds the text-index preference and section group of search_entity and
 * creates idx_search_entity_text with them.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Update search_entity table & text indexes
 */
public class Minor02 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// Drop any existing preference and section group of the Oracle text index (CTX)
			executeCallIgnoreError("{ call CTX_DDL.DROP_PREFERENCE('search_entity_ds') }");
			// The drops use executeCallIgnoreError, so they succeed whether or not the objects
			// from Minor01 exist; the create calls after them use executeCall and stop on error.
			executeCallIgnoreError("{ call CTX_DDL.DROP_SECTION_GROUP ('search_entity_sg') }");

			// The recreated preference and sections match those of Minor01, including the udp and
			// annotation zone tags.
			executeCall("{ call CTX_DDL.CREATE_PREFERENCE('search_entity_ds', 'MULTI_COLUMN_DATASTORE') }");
			executeCall("{ call CTX_DDL.SET_ATTRIBUTE('search_entity_ds', 'columns', 'name, physicalName, description, udps, comments') }");
			executeCall("{ call CTX_DDL.CREATE_SECTION_GROUP ('search_entity_sg', 'basic_section_group') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'name', 'name') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'physicalName', 'physicalName') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'description', 'description') }");
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'udps', 'udp') }");
			// The index is created last because its PARAMETERS clause names both the datastore and
			// the section group.
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'comments', 'annotation') }");

			// Create the index itself
			executeDDL("CREATE INDEX idx_search_entity_text ON search_entity (dummy) INDEXTYPE IS CTXSYS.CONTEXT" //
					+ "	FILTER BY model_id, entity_type" //
					+ "	PARAMETERS('DATASTORE search_entity_ds SECTION GROUP search_entity_sg MEMORY 100m SYNC(ON COMMIT)')");
		}
	}
}
