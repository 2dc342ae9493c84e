/*
 * Tables of the repository, as of the database version the PostgreSQL data source declares.
 * Times are stored in UTC. Each statement starts with one of the prefixes PostgreSqlDbScript
 * reads and ends with a ';' at the end of a line.
 */

CREATE TABLE mir_system_version (
	major		INTEGER NOT NULL,
	minor		INTEGER NOT NULL,
	release		INTEGER NOT NULL,
	type		VARCHAR(64) NOT NULL
);

CREATE TABLE mir_system_license (
	lic			TEXT,
	ts			TIMESTAMP NOT NULL
);

/* Objects, attributes and links of the repository model (model -1) and of stored models */
CREATE TABLE mir_meta_class (
	model_id			INTEGER NOT NULL,
	class_id			INTEGER NOT NULL,
	class_definition_id	INTEGER NOT NULL,
	entity_type			INTEGER,
	object_name			TEXT,
	CONSTRAINT pk_meta_class PRIMARY KEY (model_id, class_id)
);
CREATE INDEX idx_meta_class_def ON mir_meta_class (model_id, class_definition_id);

CREATE TABLE mir_meta_attribute (
	model_id				INTEGER NOT NULL,
	class_id				INTEGER NOT NULL,
	attribute_definition_id	INTEGER NOT NULL,
	class_definition_id		INTEGER NOT NULL,
	val						TEXT,
	system_type				INTEGER GENERATED ALWAYS AS (CASE attribute_definition_id
		WHEN 174 THEN 1
		WHEN 106 THEN 2
		WHEN 206 THEN 4
		WHEN 394 THEN 6
		WHEN 425 THEN 6
		WHEN  65 THEN 7
		WHEN 359 THEN 9
		WHEN 339 THEN 9
		WHEN 304 THEN 304
		WHEN 305 THEN 305
		WHEN 306 THEN 306
		WHEN 307 THEN 307
		WHEN 310 THEN 310
		WHEN 310 THEN 301
		ELSE NULL END) STORED,
	CONSTRAINT pk_meta_attribute PRIMARY KEY (model_id, class_id, attribute_definition_id)
);
CREATE INDEX idx_attribute_sys ON mir_meta_attribute (model_id, class_id, system_type);
CREATE INDEX idx_attribute_def ON mir_meta_attribute (model_id, attribute_definition_id);

CREATE TABLE mir_meta_association (
	from_model_id				INTEGER NOT NULL,
	from_class_id				INTEGER NOT NULL,
	association_definition_id	INTEGER NOT NULL,
	to_model_id					INTEGER NOT NULL,
	to_class_id					INTEGER NOT NULL,
	is_aggregation				SMALLINT NOT NULL
);
CREATE INDEX idx_association_from ON mir_meta_association (from_model_id, from_class_id, association_definition_id, to_model_id, to_class_id);
CREATE INDEX idx_association_to ON mir_meta_association (to_model_id, to_class_id, association_definition_id);

CREATE TABLE mir_custom_attribute (
	model_id			INTEGER NOT NULL,
	class_id			INTEGER NOT NULL,
	udp_id				INTEGER NOT NULL,
	udp_name			VARCHAR(255),
	class_definition_id	INTEGER NOT NULL,
	val					TEXT,
	CONSTRAINT pk_cust_att PRIMARY KEY (model_id, class_id, udp_id)
);
CREATE INDEX idx_cust_att_udp ON mir_custom_attribute (model_id, udp_id);

CREATE TABLE mir_attachment (
	model_id	INTEGER NOT NULL,
	class_id	INTEGER NOT NULL,
	data		BYTEA,
	CONSTRAINT pk_attachment PRIMARY KEY (model_id, class_id)
);

CREATE TABLE mir_lineage_link (
	from_model_id	INTEGER NOT NULL,
	from_object_id	INTEGER NOT NULL,
	to_model_id		INTEGER NOT NULL,
	to_object_id	INTEGER NOT NULL,
	model_id		INTEGER NOT NULL,
	object_id		INTEGER NOT NULL,
	mapping_type	INTEGER NOT NULL,
	CONSTRAINT pk_lineage_link PRIMARY KEY (model_id, object_id, from_model_id, from_object_id, to_model_id, to_object_id, mapping_type)
);
CREATE INDEX idx_lineage_link_from ON mir_lineage_link (from_model_id, from_object_id, mapping_type);
CREATE INDEX idx_lineage_link_to ON mir_lineage_link (to_model_id, to_object_id, mapping_type);
CREATE INDEX idx_lineage_link_model ON mir_lineage_link (model_id, from_model_id, to_model_id);

/* Sessions, operations and their log */
CREATE TABLE mir_session (
	session_id			SERIAL NOT NULL,
	parent_session_id	INTEGER,
	user_id				INTEGER,
	user_name			TEXT,
	login_time			TIMESTAMP NOT NULL,
	logout_time			TIMESTAMP,
	CONSTRAINT pk_session PRIMARY KEY (session_id)
);
CREATE INDEX idx_mir_session_fkey ON mir_session (parent_session_id);

CREATE TABLE mir_operation (
	session_id			INTEGER NOT NULL,
	operation_type		VARCHAR(255),
	operation_status	INTEGER NOT NULL,
	operation_model_id	INTEGER,
	operation_object_id	INTEGER,
	CONSTRAINT pk_oper_session_id PRIMARY KEY (session_id)
);

CREATE TABLE mir_log_event (
	sequence_num	BIGSERIAL NOT NULL,
	session_id		INTEGER NOT NULL,
	time			TIMESTAMP NOT NULL,
	thread_id		VARCHAR(32),
	code			VARCHAR(64),
	type			INTEGER NOT NULL,
	text			TEXT,
	stacktrace		TEXT,
	model_id		INTEGER,
	object_id		INTEGER,
	CONSTRAINT pk_log_event PRIMARY KEY (sequence_num)
);
CREATE INDEX idx_log_session_id ON mir_log_event (session_id, type);

CREATE TABLE audit_event (
	id			SERIAL NOT NULL,
	model_id	INTEGER NOT NULL,
	object_id	INTEGER NOT NULL,
	user_id		INTEGER NOT NULL,
	time		TIMESTAMP NOT NULL,
	type		INTEGER NOT NULL,
	sub_type	INTEGER,
	related_id	INTEGER,
	message		TEXT,
	CONSTRAINT pk_audit PRIMARY KEY (id)
);
CREATE INDEX idx_audit_object ON audit_event (model_id, object_id, type);
CREATE INDEX idx_audit_user ON audit_event (user_id, type);

CREATE TABLE mir_text (
	id			SERIAL NOT NULL,
	time		TIMESTAMP NOT NULL,
	data		TEXT,
	CONSTRAINT pk_text PRIMARY KEY (id)
);

/* Stored models */
CREATE TABLE model_info (
	model_id		INTEGER NOT NULL,
	model_type		INTEGER NOT NULL,
	technical_id	INTEGER NOT NULL,
	business_id		INTEGER NOT NULL,
	model_ids		TEXT,
	stitching_ids	TEXT,
	object_id		INTEGER,
	cached			INTEGER,
	saved			INTEGER,
	CONSTRAINT pk_model_info PRIMARY KEY (model_id)
);

CREATE TABLE model_cache (
	model_id	INTEGER NOT NULL,
	checksum	VARCHAR(256),
	model		BYTEA,
	CONSTRAINT pk_model_cache PRIMARY KEY (model_id)
);

CREATE TABLE entity (
	model_id		INTEGER NOT NULL,
	object_id		INTEGER NOT NULL,
	system_type		INTEGER,
	entity_type		INTEGER,
	business_type	INTEGER,
	object_name		TEXT,
	CONSTRAINT pk_entity PRIMARY KEY (model_id, object_id)
);
CREATE INDEX idx_entity_business ON entity (model_id, business_type);
CREATE INDEX idx_entity_type ON entity (model_id, entity_type);

CREATE TABLE attribute (
	model_id		INTEGER NOT NULL,
	object_id		INTEGER NOT NULL,
	system_type		INTEGER,
	attribute_type	INTEGER,
	business_type	INTEGER,
	position		INTEGER NOT NULL,
	val				TEXT
);
CREATE INDEX idx_att_ids ON attribute (model_id, object_id);
CREATE INDEX idx_att_sys_type ON attribute (model_id, system_type, object_id);
CREATE INDEX idx_att_att_type ON attribute (model_id, attribute_type, object_id);

CREATE TABLE relationship (
	src_model_id		INTEGER NOT NULL,
	src_object_id		INTEGER NOT NULL,
	dst_model_id		INTEGER NOT NULL,
	dst_object_id		INTEGER NOT NULL,
	system_type			INTEGER NOT NULL,
	group_type			INTEGER NOT NULL,
	relationship_type	INTEGER,
	business_type		INTEGER,
	position			INTEGER NOT NULL
);
CREATE INDEX idx_rel_grp ON relationship (src_model_id, src_object_id, group_type, position);
CREATE INDEX idx_rel_sys ON relationship (dst_model_id, dst_object_id, system_type);

CREATE TABLE data_packaging (
	model_id		INTEGER NOT NULL,
	src_object_id	INTEGER NOT NULL,
	dst_object_id	INTEGER NOT NULL,
	link_type		SMALLINT NOT NULL,
	flags			INTEGER NOT NULL,
	CONSTRAINT pk_data_packaging PRIMARY KEY (model_id, src_object_id, link_type, dst_object_id)
);
CREATE INDEX idx_data_packaging ON data_packaging (model_id, link_type, dst_object_id);

CREATE TABLE diagram (
	model_id	INTEGER NOT NULL,
	object_id	INTEGER NOT NULL,
	is_editable	SMALLINT NOT NULL,
	edit_level	INTEGER NOT NULL,
	diagram		TEXT,
	CONSTRAINT pk_diagram PRIMARY KEY (model_id, object_id)
);

CREATE TABLE object_hash (
	model_id	INTEGER NOT NULL,
	object_id	INTEGER NOT NULL,
	hash_id		BYTEA NOT NULL,
	CONSTRAINT pk_object_hash PRIMARY KEY (model_id, object_id)
);
CREATE INDEX idx_object_hash ON object_hash (model_id, hash_id);

/* Security */
CREATE TABLE roles (
	model_id		INTEGER NOT NULL,
	object_id		INTEGER NOT NULL,
	role_id			INTEGER NOT NULL,
	user_group_id	INTEGER NOT NULL,
	CONSTRAINT pk_roles PRIMARY KEY (model_id, object_id, role_id, user_group_id)
);

CREATE TABLE stewards (
	model_id		INTEGER NOT NULL,
	object_id		INTEGER NOT NULL,
	user_group_id	INTEGER NOT NULL,
	CONSTRAINT pk_stewards PRIMARY KEY (model_id, object_id, user_group_id)
);

CREATE TABLE custom_attribute (
	id				SERIAL NOT NULL,
	name			TEXT,
	user_group_id	INTEGER,
	xml				TEXT,
	CONSTRAINT pk_custom_attribute PRIMARY KEY (id)
);

/* Tags */
CREATE TABLE tag_cache (
	type	INTEGER NOT NULL,
	count	INTEGER NOT NULL,
	version	INTEGER NOT NULL,
	CONSTRAINT pk_tag_cache PRIMARY KEY (type)
);

CREATE TABLE global_tag (
	tag_id		INTEGER NOT NULL,
	tag_type	INTEGER NOT NULL,
	text		TEXT,
	CONSTRAINT pk_global_tag PRIMARY KEY (tag_id, tag_type)
);

CREATE TABLE user_tag (
	tag_id				INTEGER NOT NULL,
	tag_type			INTEGER NOT NULL,
	user_id				INTEGER NOT NULL,
	creation_time		TIMESTAMP NOT NULL,
	modification_time	TIMESTAMP NOT NULL,
	text				TEXT,
	CONSTRAINT pk_user_tag PRIMARY KEY (tag_id, tag_type, user_id)
);

CREATE TABLE tag_model_object (
	model_id	INTEGER NOT NULL,
	object_id	INTEGER NOT NULL,
	tag_id		INTEGER NOT NULL,
	tag_type	INTEGER NOT NULL,
	status		INTEGER,
	CONSTRAINT pk_tag_model_object PRIMARY KEY (model_id, object_id, tag_id, tag_type)
);
CREATE INDEX idx_tag_model_object ON tag_model_object (tag_id, tag_type);

CREATE TABLE tag_content_object (
	tag_id		INTEGER NOT NULL,
	tag_type	INTEGER NOT NULL,
	content_id	INTEGER NOT NULL,
	hash_id		BYTEA NOT NULL,
	status		INTEGER,
	CONSTRAINT pk_tag_content_object PRIMARY KEY (tag_id, tag_type, content_id, hash_id)
);

/* Content (version independent) attributes, relationships, diagrams and semantic links */
CREATE TABLE content_attribute (
	content_id		INTEGER NOT NULL,
	hash_id			BYTEA NOT NULL,
	system_type		INTEGER NOT NULL,
	attribute_type	INTEGER NOT NULL,
	val				TEXT,
	CONSTRAINT pk_content_attribute PRIMARY KEY (content_id, hash_id, system_type, attribute_type)
);

CREATE TABLE content_relationship (
	src_content_id	INTEGER NOT NULL,
	src_hash_id		BYTEA NOT NULL,
	dst_content_id	INTEGER NOT NULL,
	dst_hash_id		BYTEA NOT NULL,
	system_type		INTEGER NOT NULL,
	hash_id			BYTEA NOT NULL,
	val				TEXT,
	CONSTRAINT pk_content_relationship PRIMARY KEY (src_content_id, hash_id, system_type)
);
CREATE INDEX idx_src_content_relationship ON content_relationship (src_content_id, src_hash_id, system_type);
CREATE INDEX idx_dst_content_relationship ON content_relationship (dst_content_id, dst_hash_id, system_type);

CREATE TABLE content_diagram (
	content_id	INTEGER NOT NULL,
	hash_id		BYTEA NOT NULL,
	diagram		TEXT,
	CONSTRAINT pk_content_diagram PRIMARY KEY (content_id, hash_id)
);

CREATE TABLE semantic_link (
	model_id			INTEGER NOT NULL,
	src_content_id		INTEGER,
	src_object_hash_id	BYTEA,
	src_object_path		TEXT,
	dst_content_id		INTEGER,
	dst_object_hash_id	BYTEA,
	dst_object_path		TEXT
);
CREATE INDEX idx_semantic_link_src ON semantic_link (model_id, src_content_id, src_object_hash_id);
CREATE INDEX idx_semantic_link_dst ON semantic_link (model_id, dst_content_id, dst_object_hash_id);
