/*
 * On Oracle only, recreates the search_entity section group and rebuilds idx_search_entity_text,
 * filtering by model_id, entity_type and business_type.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Recreate the Oracle search_entity section group and text index
 */
public class Minor04 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// Only the section group is dropped, and the preference search_entity_ds is reused, so it
		// must already exist. DROP INDEX runs without ignoring errors, so the index must exist
		// too.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// drop obsolete section group
			executeCallIgnoreError("{ call CTX_DDL.DROP_SECTION_GROUP ('search_entity_sg') }");

			// re-add updated section group
			executeCall("{ call CTX_DDL.CREATE_SECTION_GROUP ('search_entity_sg', 'basic_section_group') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'name', 'name') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'physicalName', 'physicalName') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'description', 'description') }");
			// The zone tags here are udp and comment, where Minor03 used udps and comments; the
			// rebuilt index takes whatever tags the section group holds when it is created.
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'udps', 'udp') }");
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'comments', 'comment') }");

			// Drop index
			executeDDL("DROP INDEX idx_search_entity_text");

			// re-create re-indexed index
			executeDDL("CREATE INDEX idx_search_entity_text ON search_entity (dummy) INDEXTYPE IS CTXSYS.CONTEXT" //
					+ "	FILTER BY model_id, entity_type, business_type " //
					+ "	PARAMETERS('DATASTORE search_entity_ds SECTION GROUP search_entity_sg MEMORY 100m SYNC(ON COMMIT)')");
		}
	}
}
