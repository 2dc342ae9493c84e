/*
 * Sessions and database maintenance.
 */

/* Seconds from the first time to the second */
CREATE OR REPLACE FUNCTION system.timeDiffSec(TIMESTAMP, TIMESTAMP) RETURNS INTEGER AS $$
	SELECT CAST(FLOOR(EXTRACT(EPOCH FROM ($2 - $1))) AS INTEGER)
$$ IMMUTABLE LANGUAGE SQL;

/*
 * Opens a session of a user (NULL for none) and returns its id. A session with an operation
 * type is an operation session (of the parent session) on the given object.
 */
CREATE OR REPLACE FUNCTION system.createSession(p_user_id INTEGER, p_parent_session_id INTEGER, p_operation_type VARCHAR, p_object objid_record) RETURNS INTEGER AS $$
DECLARE
	v_session_id INTEGER;
BEGIN
	INSERT INTO mir_session (parent_session_id, user_id, user_name, login_time)
		VALUES (p_parent_session_id, p_user_id,
			(SELECT c.object_name FROM mir_meta_class c WHERE c.model_id = util.root_model_id() AND c.class_id = p_user_id),
			timezone('UTC', now()))
		RETURNING session_id INTO v_session_id;
	IF p_operation_type IS NOT NULL THEN
		INSERT INTO mir_operation (session_id, operation_type, operation_status, operation_model_id, operation_object_id)
			VALUES (v_session_id, p_operation_type, util.operation_running(), (p_object).model_id, (p_object).object_id);
	END IF;
	RETURN v_session_id;
END
$$ LANGUAGE plpgsql;

/*
 * Refreshes the planner statistics of the repository tables (the index maintenance of this
 * database).
 */
CREATE OR REPLACE FUNCTION system.maintainIndex(p_session_id INTEGER, p_reorganize INTEGER, p_rebuild INTEGER, p_min_pages INTEGER) RETURNS VOID AS $$
DECLARE
	v_table RECORD;
BEGIN
	FOR v_table IN SELECT tablename FROM pg_tables WHERE schemaname = current_schema() LOOP
		EXECUTE format('ANALYZE %I', v_table.tablename);
	END LOOP;
END
$$ LANGUAGE plpgsql;
