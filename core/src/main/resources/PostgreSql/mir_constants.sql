/*
 * Schemas of the database code, and the constants it shares.
 */
CREATE SCHEMA util;
CREATE SCHEMA system;
CREATE SCHEMA repo;

/* Model of the repository objects (users, groups, contents, versions) */
CREATE OR REPLACE FUNCTION util.root_model_id() RETURNS INTEGER AS $$
	SELECT -1
$$ IMMUTABLE LANGUAGE SQL;

/* Status of an operation session that runs */
CREATE OR REPLACE FUNCTION util.operation_running() RETURNS INTEGER AS $$
	SELECT 0
$$ IMMUTABLE LANGUAGE SQL;
