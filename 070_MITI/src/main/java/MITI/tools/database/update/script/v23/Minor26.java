/*
 * Creates model_info, fills it from mir_context, then drops mir_context, so the insert must run
 * before the drop. The insert maps model_type and store_type to a new code: type 2 with store type
 * 3 gives 102, type 286 with store type 5 gives 203, and unlisted types give 101. profile_id
 * becomes technical_id, and model_ids and stitching_ids start as NULL.
 */
package MITI.tools.database.update.script.v23;

import MITI.tools.database.update.script.UpdateScript;
import MITI.util.database.MIRDataSource;

import java.sql.SQLException;

/**
 * 2.3.26 Model descriptors
 */
public class Minor26 extends UpdateScript {

	@Override
	protected void update() throws SQLException {
		// create table for SQL Server and Oracle
		if (getDatabaseType().equals(MIRDataSource.DatabaseType.ORACLE)) {
			// model_id is the primary key, so a duplicate model_id in mir_context makes the
			// migrating insert fail.
			executeDDL("CREATE TABLE model_info ("+
			"	model_id		INTEGER NOT NULL,"+
			"	model_type		INTEGER NOT NULL,"+
			"	technical_id	INTEGER NOT NULL,"+
			"	business_id		INTEGER NOT NULL,"+
			"	can_search		INTEGER NOT NULL,"+
			"	model_ids 		CLOB,"+
			"	stitching_ids 	CLOB,"+
			"	CONSTRAINT pk_model_info PRIMARY KEY (model_id))");
		} else {
			// Matches the Oracle table except that VARCHAR(MAX) replaces CLOB for the two id-list
			// columns.
			executeDDL("CREATE TABLE model_info ("+
			"	model_id		INTEGER NOT NULL,"+
			"	model_type		INTEGER NOT NULL,"+
			"	technical_id	INTEGER NOT NULL,"+
			"	business_id		INTEGER NOT NULL,"+
			"	can_search		INTEGER NOT NULL,"+
			"	model_ids 		VARCHAR(MAX),"+
			"	stitching_ids 	VARCHAR(MAX),"+
			"	CONSTRAINT pk_model_info PRIMARY KEY (model_id))");
		}
		// migrate from context table
		executeStatement(
		"INSERT INTO model_info(model_id, model_type, technical_id, business_id, can_search, model_ids, stitching_ids)"+
		"	SELECT model_id,"+
		"	(CASE model_type"+
		"		WHEN 2 THEN (CASE store_type WHEN 1 THEN 103 WHEN 2 THEN 105 WHEN 3 THEN 102 WHEN 4 THEN 104 ELSE 101 END)"+
		"		WHEN 286 THEN (CASE store_type WHEN 0 THEN 201 WHEN 1 THEN 202 ELSE 203 END)"+
		"		WHEN 274 THEN 302"+
		"		WHEN 266 THEN 303"+
		"		WHEN 276 THEN 404"+
		"		WHEN 210 THEN 403"+
		"		WHEN 258 THEN 405"+
		"		WHEN 271 THEN 407"+
		"		WHEN 156 THEN 305"+
		"		ELSE 101 END)"+
		"		, profile_id, business_id, can_search, NULL, NULL FROM mir_context");

		// drop context table
		executeDDL("DROP TABLE mir_context");
	}

}
