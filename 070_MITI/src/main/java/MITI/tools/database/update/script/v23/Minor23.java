/*
 * Replaces the old search tables with new search_temp and search_attribute tables, built
 * differently for each database. The two old mir_search tables are always dropped first. Oracle
 * then gets CLOB-valued tables with B-tree and Oracle Text indexes. Every other database type
 * takes the SQL Server branch, which uses identity keys, a computed text column and a full-text
 * catalog. Each statement runs in sequence through the inherited executeDDL.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.23. Search tables
 * - replace old search tables with new search_temp and search_attribute tables
 */
public class Minor23 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// drop temporary table
		executeDDL("DROP TABLE mir_search_temp");

		// drop attribute table
		executeDDL("DROP TABLE mir_search_attribute");
		// Only ORACLE is tested here, so any other database type falls through to the SQL Server
		// statements.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// create new tables for Oracle
			executeDDL("CREATE TABLE search_temp (" +
			"	model_id 		INTEGER NOT NULL," +
			"	object_id		INTEGER NOT NULL," +
			"	system_type		INTEGER NOT NULL," +
			"	ref_object_id	INTEGER," +
			"	entity_type 	INTEGER NOT NULL," +
			"	business_type 	INTEGER," +
			"	val 			CLOB)");
			// This index is not unique, so search_temp may hold several rows for the same model
			// and object.
			executeDDL("CREATE INDEX idx_search_temp ON search_temp(model_id, object_id)");

			executeDDL("CREATE TABLE search_attribute (" +
			"	model_id 		INTEGER NOT NULL," +
			"	object_id		INTEGER NOT NULL," +
			"	system_type		INTEGER NOT NULL," +
			"	ref_object_id	INTEGER," +
			"	entity_type 	INTEGER NOT NULL," +
			"	business_type 	INTEGER," +
			"	val 			CLOB)");
			// A second row with the same model, object, system type and referenced object fails to
			// insert.
			executeDDL("CREATE UNIQUE INDEX idx_search_attribute ON search_attribute (model_id, object_id, system_type, ref_object_id)");
			// Supports reverse lookups: from a referenced object back to the rows that point at
			// it.
			executeDDL("CREATE INDEX idx_search_ref_reverse ON search_attribute (model_id, ref_object_id, system_type)");
			executeDDL("CREATE INDEX idx_search_tech ON search_attribute (model_id, entity_type)");
			// Together with idx_search_tech, lets a model's rows be filtered by business type or
			// entity type without a full scan.
			executeDDL("CREATE INDEX idx_search_biz ON search_attribute (model_id, business_type)");
			// text index with FILTER BY, falling back to one without it if that fails
			executeDDL("DECLARE BEGIN "+
			"	EXECUTE IMMEDIATE(' "+
			"		CREATE INDEX idx_search_text ON search_attribute (val) INDEXTYPE IS CTXSYS.CONTEXT "+
			"			FILTER BY model_id, system_type, entity_type, business_type "+
			"			PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')'); "+
			"EXCEPTION WHEN OTHERS THEN "+
			"	EXECUTE IMMEDIATE(' "+
			"		CREATE INDEX idx_search_text ON search_attribute (val) INDEXTYPE IS CTXSYS.CONTEXT "+
			"			PARAMETERS(''MEMORY 100m SYNC(ON COMMIT)'')'); "+
			"END;");

		} else { // MS SQL
			// The identity id doubles as the primary key, because the full-text index below needs
			// a single-column unique key. val2 replaces underscores with spaces so words split
			// there, e.g. 'customer_name' is indexed as 'customer name'.
			executeDDL(
			"CREATE TABLE search_attribute (" +
			"	id					INTEGER IDENTITY(1,1) NOT NULL," +
			"	modification_time	TIMESTAMP," +
			"	model_id			INTEGER NOT NULL," +
			"	object_id			INTEGER NOT NULL," +
			"	system_type			INTEGER NOT NULL," +
			"	ref_object_id		INTEGER," +
			"	entity_type			INTEGER NOT NULL," +
			"	business_type		INTEGER," +
			"	val					NVARCHAR(MAX)," +
			"	val2				AS REPLACE(val, '_', ' ')," +
			"	CONSTRAINT pk_search_attribute PRIMARY KEY (id)," +
			")");
			// Lets rows be selected by when they last changed.
			executeDDL("CREATE INDEX idx_search_timestamp ON search_attribute (modification_time)");
			// On SQL Server this index is not unique, unlike the Oracle one, so duplicate
			// combinations are accepted.
			executeDDL("CREATE INDEX idx_search_attribute ON search_attribute (model_id, object_id, system_type, ref_object_id)");
			// This reverse index leaves out system_type, unlike its Oracle counterpart.
			executeDDL("CREATE INDEX idx_search_ref_reverse ON search_attribute (model_id, ref_object_id)");
			// The catalog must exist before the full-text index that names it is created.
			executeDDL("CREATE FULLTEXT CATALOG mir_text_catalog");
			// Indexes val2 with the neutral language, keyed by pk_search_attribute.
			// CHANGE_TRACKING AUTO keeps the index current as rows change.
			executeDDL("CREATE FULLTEXT INDEX ON search_attribute(val2 Language 0X0) KEY INDEX pk_search_attribute ON mir_text_catalog WITH CHANGE_TRACKING AUTO");

			executeDDL(
			"CREATE TABLE search_temp (" +
			"	id				INTEGER IDENTITY(1,1) NOT NULL," +
			"	model_id		INTEGER NOT NULL," +
			"	object_id		INTEGER NOT NULL," +
			"	system_type		INTEGER NOT NULL," +
			"	ref_object_id	INTEGER," +
			"	entity_type		INTEGER NOT NULL," +
			"	business_type	INTEGER," +
			"	val				NVARCHAR(MAX)," +
			")");
			// Indexing on (model_id, id) lets one model's rows be read in identity, i.e.
			// insertion, order.
			executeDDL("CREATE INDEX idx_search_temp ON search_temp (model_id, id)");
		}
	}

}
