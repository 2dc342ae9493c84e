/*
 * Creates the full-text search storage: a search_entity_temp table of (model_id, object_id) pairs,
 * a search_entity table holding name, physical name, description, UDP and comment text, and text
 * indexes over them. Oracle gets a CTX CONTEXT index fed from several columns. PostgreSQL gets
 * tsvector columns filled by a trigger and indexed with GIN. SQL Server gets an identity key and a
 * full-text index in the mir_text_catalog catalog, which this script does not create. Any other
 * database type leaves the schema unchanged.
 */
package MITI.tools.database.update.script.v26;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * Create search_entity table & text indexes
 */
public class Minor01 extends UpdateScript {

	@Override
	protected void update() throws SQLException {

		// In each branch the tables are created first, because the index, trigger and full-text
		// statements that follow name search_entity directly.
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			executeDDL("CREATE TABLE search_entity_temp (" + "	model_id 		INTEGER NOT NULL," //
					+ "	object_id		INTEGER NOT NULL," //
					+ "	CONSTRAINT pk_search_entity_temp PRIMARY KEY (model_id, object_id)" //
					+ ")");

			// The dummy char(1) column holds no text; the CONTEXT index below is declared on it,
			// and the datastore preference supplies the real text from the five CLOB columns.
			executeDDL("CREATE TABLE search_entity (" //
					+ "	model_id 		INTEGER NOT NULL," //
					+ "	object_id		INTEGER NOT NULL," //
					+ "	entity_type 	INTEGER," //
					+ "	business_type 	INTEGER," //

					+ "	name CLOB," //
					+ "	physicalName CLOB," //
					+ "	description CLOB," //
					+ "	udps CLOB," //
					+ "	comments CLOB," //
					+ "	dummy char(1)," //
					+ "	CONSTRAINT pk_search_entity PRIMARY KEY (model_id, object_id)" //
					+ ")");

			// Create the index structure
			executeCall("{ call CTX_DDL.CREATE_PREFERENCE('search_entity_ds', 'MULTI_COLUMN_DATASTORE') }");
			// A multi-column datastore joins these five columns into one document per row and
			// wraps each value in a tag named after its column, which the section group then maps
			// to sections.
			executeCall("{ call CTX_DDL.SET_ATTRIBUTE('search_entity_ds', 'columns', 'name, physicalName, description, udps, comments') }");
			executeCall("{ call CTX_DDL.CREATE_SECTION_GROUP ('search_entity_sg', 'basic_section_group') }");
			// Field sections let searches target name, physicalName or description separately; the
			// preference and the section group must exist before CREATE INDEX names them in
			// PARAMETERS.
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'name', 'name') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'physicalName', 'physicalName') }");
			executeCall("{ call CTX_DDL.ADD_FIELD_SECTION ('search_entity_sg', 'description', 'description') }");
			// udps and comments are zone sections, which may nest; the third argument is the tag
			// that opens the section, here udp and annotation, which differ from the section
			// names.
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'udps', 'udp') }");
			executeCall("{ call CTX_DDL.ADD_ZONE_SECTION ('search_entity_sg', 'comments', 'annotation') }");

			// Create the index itself
			executeDDL("CREATE INDEX idx_search_entity_text ON search_entity (dummy) INDEXTYPE IS CTXSYS.CONTEXT" //
					+ "	FILTER BY model_id, entity_type" //
					+ "	PARAMETERS('DATASTORE search_entity_ds SECTION GROUP search_entity_sg MEMORY 100m SYNC(ON COMMIT)')");
		} //
		else if (getDatabaseType().equals(MIRDataSource.DatabaseType.POSTGRESQL)) {
			// Temporary table to store the search_entity object IDs before their insertion into search_entity
			executeDDL("CREATE TABLE search_entity_temp (" //
					+ "	model_id 		INTEGER NOT NULL," //
					+ "	object_id		INTEGER NOT NULL," //
					+ "	CONSTRAINT pk_search_entity_temp PRIMARY KEY (model_id, object_id)" //
					+ ")");

			// Create search_entity table with tsvector columns
			executeDDL("CREATE TABLE search_entity (" //
					+ "	model_id 		INTEGER NOT NULL," //
					+ "	object_id		INTEGER NOT NULL," //
					+ "	entity_type 	INTEGER," //
					+ "	business_type 	INTEGER," //

					+ "	name 			TEXT," //
					+ "	physicalName 	TEXT," //
					+ "	description 	TEXT," //
					+ "	udps 			XML," //
					+ "	comments		XML," //
					+ "	text_weighted 	TSVECTOR," //
					+ "	text_weighted_udps TSVECTOR," //
					+ "	text_weighted_comments TSVECTOR," //
					+ "	CONSTRAINT pk_search_entity PRIMARY KEY (model_id, object_id)" //
					+ ")");

			// Create a stored procedure to update tsvector columns 
			executeDDL("CREATE OR REPLACE FUNCTION search_entity_ft_trigger() RETURNS trigger"//
					+ "	AS $$" //
					+ "	BEGIN" //
					+ "	new.text_weighted :=  " //
					+ "	setweight(to_tsvector('english',coalesce(new.name, '')), 'A') || " //
					+ "							setweight(to_tsvector('english',coalesce(new.physicalName,'')), 'B') || " //
					+ "							setWeight(to_tsvector('english',coalesce(new.description,'')), 'C');" //
					+ "	new.text_weighted_udps := " //
					+ "	setweight(to_tsvector('english',coalesce(new.udps::TEXT, '')), 'D');" //
					+ "	new.text_weighted_comments :=" //
					+ "	setweight(to_tsvector('english',coalesce(new.comments::TEXT, '')), 'D');" //
					+ "	return new;" //
					+ "	END" //
					+ "	$$ language plpgsql;");

			// Create a trigger to update tsvector automatically
			executeDDL("CREATE TRIGGER search_tsvectorupdate BEFORE INSERT OR UPDATE ON search_entity FOR EACH ROW EXECUTE PROCEDURE search_entity_ft_trigger()");

			// Indexes
			executeDDL("CREATE INDEX idx_search_tech_entity ON search_entity (model_id, entity_type)");
			// B-tree indexes pairing model_id with entity_type or business_type let searches
			// filter by model and type without reading the text vectors.
			executeDDL("CREATE INDEX idx_search_biz_entity ON search_entity (model_id, business_type)");
			// Each tsvector column gets its own GIN index. The trigger fills these columns on
			// every insert or update, weighting name A, physicalName B, description C, and UDPs
			// and comments D. Its coalesce to '' turns a null column into an empty vector, so it
			// cannot make the concatenated vector null.
			executeDDL("CREATE INDEX idx_search_entity_text ON search_entity USING gin(text_weighted)");
			executeDDL("CREATE INDEX idx_search_entity_text_udps ON search_entity USING gin(text_weighted_udps)");
			executeDDL("CREATE INDEX idx_search_entity_text_comments ON search_entity USING gin(text_weighted_comments)");
		} //
		else if (getDatabaseType().equals(MIRDataSource.DatabaseType.SQLSERVER)) {
			// Temporary table to store the search_entity object IDs before their insertion into search_entity
			executeDDL("CREATE TABLE search_entity_temp (" //
					+ "	model_id			INTEGER NOT NULL," //
					+ "	object_id			INTEGER NOT NULL," //
					+ "	CONSTRAINT pk_search_entity_temp PRIMARY KEY (model_id, object_id)" //
					+ ")");

			// Create search_entity table
			executeDDL("create table search_entity (" //
					+ "	id					INTEGER IDENTITY(1,1) NOT NULL," //
					+ "	MODEL_ID 			INTEGER NOT NULL," //
					+ "	OBJECT_ID			INTEGER NOT NULL," //
					+ "	entity_type			INTEGER NOT NULL," //
					+ "	business_type		INTEGER NULL," //
					+ "	name				NVARCHAR(MAX)," //
					+ "	physicalName		NVARCHAR(MAX)," //
					+ "	description			NVARCHAR(MAX)," //
					+ "	udps				XML," //
					+ "	comments			XML," //
					+ "	CONSTRAINT pk_search_entity PRIMARY KEY (id)" //
					+ ")");

			// Create the full text index in the mir_text_catalog catalog
			executeDDL("CREATE FULLTEXT INDEX ON search_entity(name Language 0X0, physicalName Language 0X0, description Language 0X0, udps Language 0X0, comments Language 0X0) " //
					+ "	KEY INDEX pk_search_entity ON mir_text_catalog WITH CHANGE_TRACKING AUTO");
		}
	}
}
