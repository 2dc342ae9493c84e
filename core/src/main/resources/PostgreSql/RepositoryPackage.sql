/*
 * Repository maintenance.
 */

/*
 * Deletes the content of a stored model: its objects, attributes, relationships, links, tags,
 * diagrams and hashes; with a non-zero p_all also its model information and cached model.
 */
CREATE OR REPLACE FUNCTION repo.deleteModel(p_model_id INTEGER, p_all INTEGER) RETURNS VOID AS $$
BEGIN
	DELETE FROM tag_model_object WHERE model_id = p_model_id;
	DELETE FROM stewards WHERE model_id = p_model_id;
	DELETE FROM roles WHERE model_id = p_model_id;
	DELETE FROM object_hash WHERE model_id = p_model_id;
	DELETE FROM diagram WHERE model_id = p_model_id;
	DELETE FROM data_packaging WHERE model_id = p_model_id;
	DELETE FROM mir_lineage_link WHERE model_id = p_model_id;
	DELETE FROM semantic_link WHERE model_id = p_model_id;
	DELETE FROM relationship WHERE src_model_id = p_model_id;
	DELETE FROM attribute WHERE model_id = p_model_id;
	DELETE FROM entity WHERE model_id = p_model_id;
	DELETE FROM mir_custom_attribute WHERE model_id = p_model_id;
	DELETE FROM mir_meta_association WHERE from_model_id = p_model_id;
	DELETE FROM mir_meta_attribute WHERE model_id = p_model_id;
	DELETE FROM mir_meta_class WHERE model_id = p_model_id;
	IF p_all <> 0 THEN
		DELETE FROM model_cache WHERE model_id = p_model_id;
		DELETE FROM model_info WHERE model_id = p_model_id;
	END IF;
END
$$ LANGUAGE plpgsql;

/*
 * Deletes what stored models left behind: rows of models that have no model information any
 * more.
 */
CREATE OR REPLACE FUNCTION repo.deleteUnused() RETURNS VOID AS $$
BEGIN
	DELETE FROM tag_model_object t WHERE t.model_id <> util.root_model_id() AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM object_hash t WHERE NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM diagram t WHERE t.model_id <> util.root_model_id() AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM data_packaging t WHERE NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM mir_lineage_link t WHERE t.model_id <> util.root_model_id() AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM relationship t WHERE t.src_model_id <> util.root_model_id() AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.src_model_id);
	DELETE FROM attribute t WHERE t.model_id <> util.root_model_id() AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM entity t WHERE t.model_id <> util.root_model_id() AND NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
	DELETE FROM model_cache t WHERE NOT EXISTS (SELECT * FROM model_info m WHERE m.model_id = t.model_id);
END
$$ LANGUAGE plpgsql;

/* The name of a repository object */
CREATE OR REPLACE FUNCTION repo.getUdpName(INTEGER, INTEGER) RETURNS TEXT AS $$
	SELECT c.object_name FROM mir_meta_class c WHERE c.model_id = $1 AND c.class_id = $2
$$ LANGUAGE SQL;

/*
 * Copies the stored model of a version into another model: its objects, attributes,
 * relationships (those within the model lead within the copy), data packaging, lineage links,
 * diagrams, hashes and tags.
 */
CREATE OR REPLACE FUNCTION repo.copyModel(p_from_model_id INTEGER, p_to_model_id INTEGER) RETURNS VOID AS $$
BEGIN
	INSERT INTO entity (model_id, object_id, system_type, entity_type, business_type, object_name)
		SELECT p_to_model_id, object_id, system_type, entity_type, business_type, object_name FROM entity WHERE model_id = p_from_model_id;
	INSERT INTO attribute (model_id, object_id, system_type, attribute_type, business_type, position, val)
		SELECT p_to_model_id, object_id, system_type, attribute_type, business_type, position, val FROM attribute WHERE model_id = p_from_model_id;
	INSERT INTO relationship (src_model_id, src_object_id, dst_model_id, dst_object_id, system_type, group_type, relationship_type, business_type, position)
		SELECT p_to_model_id, src_object_id, CASE WHEN dst_model_id = p_from_model_id THEN p_to_model_id ELSE dst_model_id END, dst_object_id,
			system_type, group_type, relationship_type, business_type, position FROM relationship WHERE src_model_id = p_from_model_id;
	INSERT INTO data_packaging (model_id, src_object_id, dst_object_id, link_type, flags)
		SELECT p_to_model_id, src_object_id, dst_object_id, link_type, flags FROM data_packaging WHERE model_id = p_from_model_id;
	INSERT INTO mir_lineage_link (from_model_id, from_object_id, to_model_id, to_object_id, model_id, object_id, mapping_type)
		SELECT CASE WHEN from_model_id = p_from_model_id THEN p_to_model_id ELSE from_model_id END, from_object_id,
			CASE WHEN to_model_id = p_from_model_id THEN p_to_model_id ELSE to_model_id END, to_object_id, p_to_model_id, object_id, mapping_type
			FROM mir_lineage_link WHERE model_id = p_from_model_id;
	INSERT INTO diagram (model_id, object_id, is_editable, edit_level, diagram)
		SELECT p_to_model_id, object_id, is_editable, edit_level, diagram FROM diagram WHERE model_id = p_from_model_id;
	INSERT INTO object_hash (model_id, object_id, hash_id)
		SELECT p_to_model_id, object_id, hash_id FROM object_hash WHERE model_id = p_from_model_id;
	INSERT INTO tag_model_object (model_id, object_id, tag_id, tag_type, status)
		SELECT p_to_model_id, object_id, tag_id, tag_type, status FROM tag_model_object WHERE model_id = p_from_model_id;
END
$$ LANGUAGE plpgsql;
