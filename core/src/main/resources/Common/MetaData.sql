/*
 * Content of a new repository: the repository root object, the system and administrator users,
 * the built-in groups (the two users are administrators), the repository model's information,
 * the tag id counters and the product version row (the database version row is written by the
 * script that creates the database).
 *
 * Objects of the repository model -1: class definitions 156 (repository), 176 (user) and 170
 * (user group). Attributes: 174 name, 65 description, 415 authentication mode, 295 full name,
 * 296 e-mail, 420 distinguished name, 265 password (MD5 of the password, in hexadecimal),
 * 445 named user, 523 locked, 492 steward, 263 business group.
 * The administrator's first password is "Administrator".
 */

INSERT INTO mir_meta_class (model_id, class_id, class_definition_id, entity_type, object_name) VALUES
	(-1, -1, 156, 156, 'Repository'),
	(-1, -2, 176, 176, 'System'),
	(-1, -4, 176, 176, 'Administrator'),
	(-1, -3, 170, 170, 'Administrators'),
	(-1, -5, 170, 170, 'Application Administrators'),
	(-1, -6, 170, 170, 'Security Administrators');

INSERT INTO mir_meta_attribute (model_id, class_id, attribute_definition_id, class_definition_id, val) VALUES
	(-1, -1, 174, 156, 'Repository'),
	(-1, -1, 65, 156, ''),
	(-1, -1, 415, 156, 'Native'),
	(-1, -2, 174, 176, 'System'),
	(-1, -2, 65, 176, ''),
	(-1, -2, 295, 176, 'System'),
	(-1, -2, 296, 176, ''),
	(-1, -2, 420, 176, ''),
	(-1, -2, 265, 176, ''),
	(-1, -2, 445, 176, '0'),
	(-1, -2, 523, 176, 'false'),
	(-1, -2, 492, 176, 'false'),
	(-1, -4, 174, 176, 'Administrator'),
	(-1, -4, 65, 176, ''),
	(-1, -4, 295, 176, 'Administrator'),
	(-1, -4, 296, 176, ''),
	(-1, -4, 420, 176, ''),
	(-1, -4, 265, 176, md5('Administrator')),
	(-1, -4, 445, 176, '0'),
	(-1, -4, 523, 176, 'false'),
	(-1, -4, 492, 176, 'false'),
	(-1, -3, 174, 170, 'Administrators'),
	(-1, -3, 65, 170, ''),
	(-1, -3, 296, 170, ''),
	(-1, -3, 492, 170, 'false'),
	(-1, -3, 263, 170, 'false'),
	(-1, -5, 174, 170, 'Application Administrators'),
	(-1, -5, 65, 170, ''),
	(-1, -5, 296, 170, ''),
	(-1, -5, 492, 170, 'false'),
	(-1, -5, 263, 170, 'false'),
	(-1, -6, 174, 170, 'Security Administrators'),
	(-1, -6, 65, 170, ''),
	(-1, -6, 296, 170, ''),
	(-1, -6, 492, 170, 'false'),
	(-1, -6, 263, 170, 'false');

/* The Administrators group has the administrator and the system user as members (453) */
INSERT INTO mir_meta_association (from_model_id, from_class_id, association_definition_id, to_model_id, to_class_id, is_aggregation) VALUES
	(-1, -3, 453, -1, -4, 0),
	(-1, -3, 453, -1, -2, 0);

/*
 * The repository model (content type 305, the repository profile 2); object_id is the last id
 * given to an object of the model
 */
INSERT INTO model_info (model_id, model_type, technical_id, business_id, model_ids, stitching_ids, object_id, cached, saved) VALUES
	(-1, 305, 2, 2, NULL, NULL, 0, 0, 1);

/* Next ids of the global and user tags: labels, comments, semantic types, approvals, collections, worksheets */
INSERT INTO tag_cache (type, count, version) VALUES
	(-3, 1, 0),
	(-4, 1, 0),
	(-6, 1, 0),
	(-7, 1, 0),
	(-10, 1, 0),
	(-11, 1, 0);

INSERT INTO mir_system_version (major, minor, release, type) VALUES (0, 0, 0, 'PRODUCT VERSION');
