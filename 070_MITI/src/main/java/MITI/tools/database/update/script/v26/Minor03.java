package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * add business_type column in Oracle Search Entity index
 */
public class Minor03 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// Oracle only. FILTER BY is fixed when the index is created, so the index is dropped and
		// created again to add business_type. The datastore preference search_entity_ds is reused
		// unchanged.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// sync trigger to insert a 'NULL' character into an indexed column
			// 'dummy' to trigger the re-indexing
			executeStatement("CREATE OR REPLACE TRIGGER trg_search_entity BEFORE UPDATE ON search_entity  " //
					+ "	REFERENCING NEW AS new  " //
					+ "	FOR EACH ROW " //
					+ "	BEGIN " //
					+ "		:new.dummy := NULL; " //
					+ "	END; ");

			// drop obsolete section group
			executeCallIgnoreError("{ call CTX_DDL.DROP_SECTION_GROUP ('search_entity_sg') }");

			// re-add updated section group
			executeCall("{ call CTX_DDL.CREATE_SECTION_GROUP ('search_entity_sg', 'basic_section_group') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'name', 'name') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'physicalName', 'physicalName') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'description', 'description') }");
			// The zone tags become udps and comments, the same as their section names.
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'udps', 'udps') }");
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'comments', 'comments') }");

			// Drop index
			executeDDL("DROP INDEX idx_search_entity_text");

			// re-create re-indexed index
			executeDDL("CREATE INDEX idx_search_entity_text ON search_entity (dummy) INDEXTYPE IS CTXSYS.CONTEXT" //
					+ "	FILTER BY model_id, entity_type, business_type " //
					+ "	PARAMETERS('DATASTORE search_entity_ds SECTION GROUP search_entity_sg MEMORY 100m SYNC(ON COMMIT)')");
		}
	}
}
