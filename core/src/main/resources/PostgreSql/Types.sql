/*
 * Database types of MITI.util.database.types: OBJID_RECORD (ObjIdRecord), a (model id, object
 * id) pair; its array type objid_record[] is the OBJID_TABLE that statements bind.
 */
CREATE TYPE objid_record AS (
	model_id	INTEGER,
	object_id	INTEGER
);
